/*
 * A deprecated static screen titled 帮助中心 that shows the activity_help layout, with the
 * data-binding and click hooks from BaseActivity left empty.
 */
package com.example.administrator.yidiankuang.view;

import android.os.Bundle;
import android.view.View;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.util.BaseActivity;

@Deprecated
public class HelpActivity extends BaseActivity {

    @Override
    public int getLayoutview() {
        return R.layout.activity_help;
    }

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {

    }

    @Override
    protected void onViewClick(View v) {

    }

    @Override
    public String setTitleName() {
        return "帮助中心";
    }
}
