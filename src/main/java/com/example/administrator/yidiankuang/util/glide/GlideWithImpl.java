/*
 * Builds one Glide request per call: an optional placeholder is added to the options, then the
 * source is loaded into the view.
 */
package com.example.administrator.yidiankuang.util.glide;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * GlideWith through Glide.
 */
public class GlideWithImpl implements GlideWith {

    @Override
    public void show(Context context, String url, int placeholder, ImageView imageView) {
        // A fresh RequestOptions is made on each call; a placeholder of 0 means none is set.
        RequestOptions options = new RequestOptions();
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        Glide.with(context).load(url).apply(options).into(imageView);
    }

    @Override
    public void setGlideBuilder(Context context, Object path, int placeholder, ImageView imageView, RequestOptions options) {
        if (placeholder != 0) {
            // The returned options are the ones used. With a placeholder of 0, the caller's
            // options are applied as given.
            options = options.placeholder(placeholder);
        }
        Glide.with(context).load(path).apply(options).into(imageView);
    }
}
