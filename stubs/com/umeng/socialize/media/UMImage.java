package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;

/**
 * Stand-in for the Umeng share SDK's UMImage (a share service not available here): an image to
 * share, from a resource or a bitmap.
 */
public class UMImage extends BaseMediaObject {
    private final int resourceId;
    private final Bitmap bitmap;

    public UMImage(Context context, @DrawableRes int resourceId) {
        this.resourceId = resourceId;
        this.bitmap = null;
    }

    public UMImage(Context context, Bitmap bitmap) {
        this.resourceId = 0;
        this.bitmap = bitmap;
    }
}
