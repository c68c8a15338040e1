package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

import androidx.annotation.DrawableRes;

/**
 * Stand-in for the Umeng share SDK's UMImage (a share service not available here): an image to
 * share, from a resource or a bitmap (not kept: nothing is ever shared here).
 */
public class UMImage extends BaseMediaObject {

    public UMImage(Context context, @DrawableRes int resourceId) {
    }

    public UMImage(Context context, Bitmap bitmap) {
    }
}
