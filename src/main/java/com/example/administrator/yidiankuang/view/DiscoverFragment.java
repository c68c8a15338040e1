/*
 * Discover tab that holds two child fragments, a market page and a flash-news page, in a
 * `ViewPager`. A `MagicIndicator` title bar sits above the pager. `onCreateView` binds the views,
 * fills the pager, then builds the indicator. The titles and the pages are matched by index:
 * position 0 is the market page and position 1 is the flash page. The indicator is driven by
 * forwarding the pager's scroll and selection events to it, and tapping a title selects that page.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.util.FragmentAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class DiscoverFragment extends BaseFragment {
    @BindView(R.id.discover_vp)
    ViewPager viewPager;
    @BindView(R.id.discover_indicator)
    MagicIndicator magicIndicator;
    FragmentManager fragmentManager;
    ArrayList<Fragment> fgdata;
    /**
     * The order must match `fgdata`: index 0 labels `FragmentMarket` and index 1 labels
     * `FragmentFlash`.
     */
    String[] title = new String[]{"行情", "快讯"};

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so layout parameters on the root element are not applied
        // against a container.
        View view = inflater.inflate(R.layout.fragment_discover, null, false);
        // Binding must happen before the init methods, because both use `viewPager` and
        // `magicIndicator`.
        ButterKnife.bind(this, view);
        try {
            initViewpager();
            initMagicindcator();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    public void initViewpager() throws Exception {
        // The pages are this fragment's children, so they go and come back with its view.
        fragmentManager = getChildFragmentManager();
        fgdata = new ArrayList<>();
        fgdata.add(new FragmentMarket());
        fgdata.add(new FragmentFlash());
        FragmentAdapter fragmentAdapter = new FragmentAdapter(fragmentManager, fgdata);
        viewPager.setAdapter(fragmentAdapter);

    }

    public void initMagicindcator() throws Exception {
        CommonNavigator commonNavigator = new CommonNavigator(getContext());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                // The tab count comes from the title array, not from `fgdata`, so the two lists
                // must have the same length.
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                clipPagerTitleView.setText(title[index]);
                clipPagerTitleView.setTextColor(Color.WHITE);
                // `ClipPagerTitleView` draws the part of the title under the moving indicator in
                // this color and the rest in white.
                clipPagerTitleView.setClipColor(Color.parseColor("#d79c33"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // `index` is final, so each title's listener keeps its own position and
                        // selects that page.
                        viewPager.setCurrentItem(index);
                    }
                });
                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setColors(Color.parseColor("#d79c33"));
                return indicator;
            }
        });
        // Adjust mode spreads the two titles evenly across the indicator's width instead of sizing
        // each to its text.
        commonNavigator.setAdjustMode(true);
        commonNavigator.setClickable(true);
        magicIndicator.setNavigator(commonNavigator);
        // `setOnPageChangeListener` replaces any single listener set before. Forwarding all three
        // callbacks keeps the indicator line and title colors in step with swipes as well as taps.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                magicIndicator.onPageScrolled(position, positionOffset, positionOffsetPixels);
            }

            @Override
            public void onPageSelected(int position) {
                magicIndicator.onPageSelected(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                magicIndicator.onPageScrollStateChanged(state);
            }
        });
    }
}
