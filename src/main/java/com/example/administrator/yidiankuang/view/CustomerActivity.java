/*
 * Customer-service screen with two phone entries. Tapping either one opens the system dialer with
 * that number filled in; no call is placed automatically. The class is marked deprecated.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.util.BaseActivity;

@Deprecated
public class CustomerActivity extends BaseActivity {
    @Override
    protected void onViewClick(View v) {
        // `ACTION_DIAL` only opens the dialer with the number entered, so no call permission is
        // needed.
        Intent intent = new Intent(Intent.ACTION_DIAL);
        switch (v.getId()) {
            case R.id.tv_phone:
                Uri data = Uri.parse("tel:" + "13000000000");
                intent.setData(data);

                startActivity(intent);
                break;
            case R.id.tv_phone_z:
                // Reuses the `data` variable declared in the previous case. A switch body is a
                // single block scope in Java, so declaring it again would not compile.
                data = Uri.parse("tel:" + "(000) 0000 0000");
                intent.setData(data);

                startActivity(intent);
                break;
        }
    }

    @Override
    protected void setBindData(Bundle bundle) throws Exception {
        // The activity itself is the click listener, and both views route to `onViewClick`, which
        // tells them apart by id.
        findViewById(R.id.tv_phone).setOnClickListener(this);
        findViewById(R.id.tv_phone_z).setOnClickListener(this);
    }

    @Override
    protected int getLayoutview() {
        return R.layout.activity_customer;
    }

    @Override
    public String setTitleName() {
        return "客服中心";
    }
}
