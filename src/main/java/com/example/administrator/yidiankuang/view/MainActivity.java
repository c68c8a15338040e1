/*
 * Switches among four tab pages from a RadioGroup: onCheckedChanged maps the checked id to its
 * index in TAB_IDS, and showFragment hides the current page, then adds or shows the chosen one.
 * Pages are made lazily by createFragment and kept in fragments. current is shared by showFragment
 * and switchFragmentSilent. setBindData also starts a version check whose answer can open a
 * dialog.
 */
package com.example.administrator.yidiankuang.view;

import android.os.Bundle;
import android.view.View;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.version.VersionInfoJson;
import com.example.administrator.yidiankuang.controller.MiningController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.BaseStartActivity;
import com.example.administrator.yidiankuang.util.FLdialog.SYDialog;

/**
 * The main screen: a bottom tab bar over four tabs, Recommend, Mining, Discover and Mine. Each
 * tab's fragment is made when the tab is first shown and kept after that.
 */
public class MainActivity extends BaseActivity implements RadioGroup.OnCheckedChangeListener {
    /**
     * The order here gives each tab's index, which must match the cases in createFragment.
     */
    private static final int[] TAB_IDS = {R.id.tab_recommend, R.id.tab_mining, R.id.tab_discover, R.id.tab_mine};
    /**
     * One slot per tab, null until that tab is first shown.
     */
    private final Fragment[] fragments = new Fragment[TAB_IDS.length];
    private RadioGroup tabs;
    /**
     * -1 means no page is shown yet, so the first showFragment has nothing to hide.
     */
    private int current = -1;

    @Override
    protected int getLayoutview() {
        return R.layout.activity_main;
    }

    @Override
    protected void setBindData(Bundle bundle) throws Exception {
        tabs = findViewById(R.id.main_tabs);
        // The listener is set before check, so checking the first tab runs onCheckedChanged and
        // shows page 0.
        tabs.setOnCheckedChangeListener(this);
        tabs.check(TAB_IDS[0]);
        checkVersion();
    }

    /** Asks the server for the newest version and tells the user when it is newer than this one. */
    private void checkVersion() {
        new MiningController(this).getVersionCode(new CommonInterface1() {
            @Override
            public void sucess(Object data) throws Exception {
                VersionInfoJson.VersionInfoData version = (VersionInfoJson.VersionInfoData) data;
                // The dialog opens only when the server's code is strictly greater: server 12
                // against an installed 11 shows it, but 11 against 11 does not.
                if (version.getVersion_code() > getPackageManager().getPackageInfo(getPackageName(), 0).versionCode) {
                    new SYDialog.Builder(MainActivity.this).setTitle("温馨提示")
                            .setContent("发现新版本 " + version.getVersion_name()).show();
                }
            }

            // A failed check shows nothing.
            @Override
            public void failed(Object data) {
            }
        });
    }

    private Fragment createFragment(int index) {
        switch (index) {
            case 0: return new RecommedFragment();
            case 1: return new MinigFragment();
            case 2: return new DiscoverFragment();
            case 3: return new MineFragment();
            default:
                // With only indexes 0 to 3 in TAB_IDS this is not reached; on null, showFragment
                // adds nothing.
                return null;
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TAB_IDS.length; i++) {
            // An id not in TAB_IDS shows no page.
            if (TAB_IDS[i] == checkedId) {
                showFragment(i);
            }
        }
    }

    private void showFragment(int index) {
        // Checking the tab already shown does nothing, so no empty transaction is committed.
        if (index == current) return;
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (current >= 0 && fragments[current] != null) {
            transaction.hide(fragments[current]);
        }
        // First visit: the new page is added to main_content. Later visits only show the page kept
        // in fragments.
        if (fragments[index] == null) {
            fragments[index] = createFragment(index);
            if (fragments[index] != null) {
                transaction.add(R.id.main_content, fragments[index]);
            }
        } else {
            transaction.show(fragments[index]);
        }
        // This does not throw when state is already saved, but the change may be lost.
        transaction.commitAllowingStateLoss();
        // Set even when no fragment was made, so the next switch skips the hide for a null slot.
        current = index;
    }

    /**
     * Shows the tab at index and checks its button without going through the tab listener.
     */
    public void switchFragmentSilent(int index) {
        // With the listener removed, check does not reach onCheckedChanged, and the page is shown
        // directly below. index must be 0 to 3, or TAB_IDS throws.
        tabs.setOnCheckedChangeListener(null);
        tabs.check(TAB_IDS[index]);
        tabs.setOnCheckedChangeListener(this);
        showFragment(index);
    }

    @Override
    public void onBackPressed() {
        BaseStartActivity.twoFinish(this);
    }

    @Override
    protected void onViewClick(View v) {

    }
}
