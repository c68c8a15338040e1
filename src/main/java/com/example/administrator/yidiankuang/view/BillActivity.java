/*
 * Shows the user's asset bills as four swipeable pages under a tab strip. title and arrayList are
 * matched by index: the first tab shows the recharge bills, then withdrawals, coin withdrawals and
 * sales. initMagicindcator builds the tab strip, and a tab click moves the ViewPager. The pager's
 * scroll events are passed back to the MagicIndicator so the underline and clipped title colour
 * follow the swipe. Both fragments and tabs get the same user_id and token from BaseActivity.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.FragmentAdapter;

import java.util.ArrayList;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ClipPagerTitleView;

public class BillActivity extends BaseActivity {
    @BindView(R.id.bill_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.bill_viewpage)
    ViewPager viewPager;
    /**
     * Its length sets the tab count, so it must match the number of fragments added in
     * setBindData.
     */
    private String[] title = new String[]{"充值", "提现", "提币","代售"};
    private ArrayList<Fragment> arrayList;


    @Override
    public int getLayoutview() {
        return R.layout.activity_bill;
    }

    @Override
    public String setTitleName() {
        return "资产账单";
    }

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        initMagicindcator();    //处理指示器
        arrayList = new ArrayList<>();
        // Each page is built with the user id as a string and the token; the order must follow
        // title.
        arrayList.add(RechargeBillFragment.newInstance(user_id + "", token));
        arrayList.add(WithdrawBillFragment.newInstance(user_id + "", token));
        arrayList.add(CoinFragment.newInstance(user_id + "", token));
        arrayList.add(SaleBillFragment.newInstance(user_id+"",token));
        // FragmentAdapter backs the pager with arrayList in insertion order.
        FragmentAdapter adapter = new FragmentAdapter(getSupportFragmentManager(),arrayList);
        viewPager.setAdapter(adapter);
    }

    public void initMagicindcator() throws Exception {
        CommonNavigator navigator = new CommonNavigator(getBaseContext());
        navigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return title.length;
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int position) {
                ClipPagerTitleView clipPagerTitleView = new ClipPagerTitleView(context);
                // position indexes title directly, so it runs from 0 to title.length - 1.
                clipPagerTitleView.setText(title[position]);
                clipPagerTitleView.setTextColor(Color.parseColor("#b5bfca"));
                clipPagerTitleView.setClipColor(Color.parseColor("#d79c33"));
                clipPagerTitleView.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        // Reads viewPager when clicked, so it works even though the pager adapter
                        // is set after this method returns.
                        viewPager.setCurrentItem(position);
                    }
                });

                return clipPagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                linePagerIndicator.setColors(Color.parseColor("#facf82"));
                return linePagerIndicator;
            }
        });
        // Adjust mode spreads the tabs to fill the strip's width instead of letting it scroll.
        navigator.setAdjustMode(true);
        navigator.setClickable(true);
        magicIndicator.setNavigator(navigator);

        // MagicIndicator does not watch the pager itself; without these forwards the indicator
        // would not move on a swipe.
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

    @Override
    protected void onViewClick(View v) {

    }
}
