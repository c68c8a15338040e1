package com.example.administrator.yidiankuang.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.request.RequestOptions;

/**
 * Loads a picture into an ImageView. Screens call it through a Proxy over GlideWithImpl, whose
 * GlideProxyHandler sees every call.
 */
public interface GlideWith {

    /**
     * Shows the picture at url, with placeholder (a drawable id, 0 for none) while it loads.
     */
    void show(Context context, String url, int placeholder, ImageView imageView);

    /**
     * Shows the picture at path with the given options, and placeholder (0 for none) while it
     * loads.
     */
    void setGlideBuilder(Context context, Object path, int placeholder, ImageView imageView, RequestOptions options);
}
