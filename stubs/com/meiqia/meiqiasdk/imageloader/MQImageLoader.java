package com.meiqia.meiqiasdk.imageloader;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.DrawableRes;

/**
 * Stand-in for the Meiqia chat SDK's MQImageLoader (a chat service not available here): what an
 * image loader given to MQImage.setImageLoader implements, showing an image in an ImageView and
 * downloading one as a Bitmap.
 */
public abstract class MQImageLoader {

    /**
     * Shows the image at path in imageView at width x height px, with loadingResId while it loads
     * and failResId if it fails; listener (may be null) is told when it is shown.
     */
    public abstract void displayImage(Activity activity, ImageView imageView, String path,
                                      @DrawableRes int loadingResId, @DrawableRes int failResId,
                                      int width, int height, MQDisplayImageListener listener);

    /**
     * Downloads the image at path and hands it to listener as a Bitmap.
     */
    public abstract void downloadImage(Context context, String path, MQDownloadImageListener listener);

    public interface MQDisplayImageListener {
        void onSuccess(View view, String path);
    }

    public interface MQDownloadImageListener {
        void onSuccess(String path, Bitmap bitmap);

        void onFailed(String path);
    }
}
