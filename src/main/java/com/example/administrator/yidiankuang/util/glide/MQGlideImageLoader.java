/*
 * Connects the chat SDK's image loading to Glide. displayImage loads a picture into a view with
 * loading, failure and size options, and reports success to the SDK's listener. downloadImage
 * fetches a Bitmap with no view and reports either success or failure. getInstance creates the
 * single instance on its first call.
 */
package com.example.administrator.yidiankuang.util.glide;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.target.Target;
import com.bumptech.glide.request.transition.Transition;
import com.meiqia.meiqiasdk.imageloader.MQImageLoader;

/**
 * The image loader of the customer chat: shows and downloads its pictures through Glide. One
 * instance serves the whole app.
 */
public class MQGlideImageLoader extends MQImageLoader {
    private static MQGlideImageLoader instance;

    private MQGlideImageLoader() {
    }

    public static synchronized MQGlideImageLoader getInstance() {
        // Synchronized, so two threads calling at once still get the same instance.
        if (instance == null) {
            instance = new MQGlideImageLoader();
        }
        return instance;
    }

    @Override
    public void displayImage(Activity activity, final ImageView imageView, final String path, int loadingResId, int failResId,
                             int width, int height, final MQDisplayImageListener listener) {
        // Uses loadingResId while loading and failResId on error, and loads the picture at width
        // by height pixels.
        RequestOptions options = new RequestOptions().placeholder(loadingResId).error(failResId).override(width, height);
        Glide.with(activity).load(path).apply(options).listener(new RequestListener<Drawable>() {
            @Override
            public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                // Returning false lets Glide go on to show the failure drawable. The SDK's
                // listener is not told of failures here.
                return false;
            }

            @Override
            public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                // The listener hears of success first; returning false then lets Glide put the
                // drawable into the view.
                if (listener != null) {
                    listener.onSuccess(imageView, path);
                }
                return false;
            }
        }).into(imageView);
    }

    @Override
    public void downloadImage(Context context, final String path, final MQDownloadImageListener listener) {
        // Using the application context ties the load to the app, not to a screen, so it is not
        // cancelled when an activity stops.
        Glide.with(context.getApplicationContext()).asBitmap().load(path).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                listener.onSuccess(path, resource);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                listener.onFailed(path);
            }

            // There is nothing to release: the Bitmap was handed to the listener, and no view here
            // holds it.
            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }
}
