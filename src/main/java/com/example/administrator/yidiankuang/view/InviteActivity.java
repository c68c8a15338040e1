/*
 * An activity whose layout id is 0 and whose data-binding and click hooks from BaseActivity are
 * empty, so it adds no behavior of its own.
 */
package com.example.administrator.yidiankuang.view;

import android.os.Bundle;
import android.view.View;

import com.example.administrator.yidiankuang.util.BaseActivity;

public class InviteActivity extends BaseActivity {

    @Override
    public int getLayoutview() {
        return 0;
    }

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {

    }

    @Override
    protected void onViewClick(View v) {

    }
}
