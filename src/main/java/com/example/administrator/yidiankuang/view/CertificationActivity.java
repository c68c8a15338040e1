/*
 * Placeholder screen that shows the certification layout, binding no data and reacting to no
 * clicks.
 */
package com.example.administrator.yidiankuang.view;

import android.os.Bundle;
import android.view.View;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.util.BaseActivity;

public class CertificationActivity extends BaseActivity {

    @Override
    protected int getLayoutview() {
        return R.layout.activity_certification;
    }

    /**
     * Nothing is read from the intent or the saved state, so the layout is only displayed.
     */
    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {

    }

    @Override
    protected void onViewClick(View v) {

    }
}
