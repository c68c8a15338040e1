/*
 * Loads images into an ImageView for the banner library's ImageLoader hook, going through a
 * dynamic GlideWith proxy that wraps GlideWithImpl in GlideProxyHandler.
 */
package com.example.administrator.yidiankuang.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.example.administrator.yidiankuang.util.glide.GlideProxyHandler;
import com.example.administrator.yidiankuang.util.glide.GlideWith;
import com.example.administrator.yidiankuang.util.glide.GlideWithImpl;
import com.youth.banner.loader.ImageLoader;

import java.lang.reflect.Proxy;

public class GlideImageLoader extends ImageLoader{

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        // A new proxy is built on each call; every GlideWith method called on it is routed through
        // GlideProxyHandler's invoke.
        GlideWith glideWith = (GlideWith) Proxy.newProxyInstance(GlideWith.class.getClassLoader(),
                new Class[]{GlideWith.class}, new GlideProxyHandler(new GlideWithImpl()));
        // Requests Glide's RoundedCorners transform with a 16 px corner radius.
        glideWith.setGlideBuilder(context,path,0,imageView,RequestOptions.bitmapTransform(new RoundedCorners(16)));

    }

    /**
     * Builds the same proxy and the same 16 px rounded-corner request as displayImage.
     */
    public void showBannerImage(Context context,Object path, ImageView imageView) {
        /**
         * 此处采用代理模式加载图片
         * */
        GlideWith glideWith = (GlideWith) Proxy.newProxyInstance(GlideWith.class.getClassLoader(),
                new Class[]{GlideWith.class}, new GlideProxyHandler(new GlideWithImpl()));
        glideWith.setGlideBuilder(context,path,0,imageView,RequestOptions.bitmapTransform(new RoundedCorners(16)));
    }
}
