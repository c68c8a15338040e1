/*
 * Shows a swipeable pager of three fixed images and handles no clicks. SafeAdapter makes one
 * ImageView for each page when the pager asks for it and removes it from the container when the
 * pager destroys that page. Because instantiateItem returns the view itself, isViewFromObject can
 * compare the two by identity.
 */
package com.example.administrator.yidiankuang.view;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.util.BaseActivity;

/**
 * 只是一个展示页面
 */
public class SafeActivity extends BaseActivity {

    @BindView(R.id.safe_viewpager)
    ViewPager viewPager;
    @Override
    public int getLayoutview() {
        return R.layout.activity_safe;
    }

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        viewPager.setAdapter(new SafeAdapter());
    }

    @Override
    protected void onViewClick(View view) {
    }

    @Override
    public String setTitleName() {
        return "安全保障";
    }

    class SafeAdapter extends PagerAdapter {
        /**
         * The positions 0, 1 and 2 index this array, so its length must match getCount.
         */
        int[] images = new int[]{R.mipmap.safe_law, R.mipmap.safe_major, R.mipmap.safe_acount};

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView imageView = new ImageView(getBaseContext());
            // The image is set as the background, so it stretches to the view's bounds.
            imageView.setBackground(getResources().getDrawable(images[position]));
            container.addView(imageView);
            return imageView;
        }

        @Override
        public int getCount() {
            // The count is fixed at 3 rather than read from images.length. If the array shrinks,
            // images[position] throws.
            return 3;
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }
    }
}
