/*
 * Intro pager of four full-screen image pages, followed by a start button that opens the main
 * screen. setBindData builds the pages, hands them to a small PagerAdapter and listens for page
 * changes. Those changes keep the navigation indicator in step and show the start button only on
 * the last page. Tapping start launches MainActivity and finishes this activity, so Back does not
 * return here.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.util.BaseActivity;

import java.util.ArrayList;
import java.util.List;

public class AdvertiseActivity extends BaseActivity {
    private View startBtn;
    private ViewPager mViewPager;
    private NavigationView mNavigationView;


    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        startBtn = findViewById(R.id.btn_start);
        startBtn.setOnClickListener(this);
        mViewPager = findViewById(R.id.vp_advertise);
        mNavigationView = findViewById(R.id.nv);
        List<View> pages = new ArrayList<>();
        // Pages use mipmap images named bg_ad0 to bg_ad3, looked up by name at runtime;
        // getIdentifier returns 0 if one is missing, which leaves that page without a background.
        for (int i = 0; i < 4; i++) {
            View view = new View(this);
            int res = getResources().getIdentifier("bg_ad" + i, "mipmap",
                    getPackageName());
            view.setBackgroundResource(res);
            pages.add(view);
        }
        mViewPager.setAdapter(new AdAdapter(pages));
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // With four pages the button shows only at position 3; moving back hides it again.
                if (position == mViewPager.getAdapter().getCount() - 1) {
                    startBtn.setVisibility(View.VISIBLE);
                } else {
                    startBtn.setVisibility(View.INVISIBLE);
                }
                mNavigationView.setSelectPos(position);
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    @Override
    protected void onViewClick(View v) {
        if (v.getId() == R.id.btn_start) {
            startActivity(new Intent(this, MainActivity.class));
            finish();
        }
    }


    @Override
    protected int getLayoutview() {
        return R.layout.activity_advertise;
    }

    /**
     * Uses the page views themselves as page keys, so instantiateItem returns the view and
     * isViewFromObject compares by identity.
     */
    private class AdAdapter extends PagerAdapter {
        private List<View> views;

        public AdAdapter(List<View> views) {
            this.views = views;
        }

        @Override
        public int getCount() {
            return views == null ? 0 : views.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // Removes the view at this position only from the pager; the list keeps it, so
            // instantiateItem can add it back later.
            container.removeView(views.get(position));
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            container.addView(views.get(position));
            return views.get(position);
        }

    }
}
