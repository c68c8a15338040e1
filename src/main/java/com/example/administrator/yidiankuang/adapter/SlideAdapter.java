/*
 * Feeds an image carousel to a ViewPager that reports a huge page count, so paging seems endless.
 * Each page index wraps onto the slide list by remainder. A fresh ImageView is loaded through
 * Glide for each page and removed from the pager when the pager destroys that page.
 */
package com.example.administrator.yidiankuang.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.example.administrator.yidiankuang.bean.slideshow.SlideData;

import java.util.ArrayList;
import java.util.List;

public class SlideAdapter extends PagerAdapter {
    List<SlideData> date;
    ArrayList<ImageView> im_list;
    Context context;


    public SlideAdapter(List<SlideData> date, ArrayList<ImageView> im_list, Context context) {
        this.date = date;
        this.im_list = im_list;
        this.context = context;
    }

    @Override
    public void destroyItem(@NonNull View container, int position, @NonNull Object object) {
        ((ViewPager) container).removeView((View) object);
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull View container, int position) {

        // Each page gets its own ImageView: with few images, pages that differ by date.size() are
        // alive at once.
        ImageView imageView = new ImageView(context);
        // Position 7 with 3 slides maps to slide 1; an empty slide list makes the remainder throw
        // ArithmeticException.
        Glide.with(context).load(date.get(position % date.size()).getImg()).into(imageView);
        Log.d("tag",date.get(position % date.size()).getImg());
        ((ViewPager) container).addView(imageView, 0);
        return imageView;
    }

    @Override
    public int getCount() {
        // With Integer.MAX_VALUE pages, swiping forward never reaches an end in practice; swiping
        // back still stops at page 0.
        return Integer.MAX_VALUE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Pages are matched by identity because instantiateItem returns the ImageView itself as
        // the page key.
        return view == object;
    }
}
