/*
 * Shows the user's recent login devices in a vertical list. setBindData builds the RecyclerView
 * with DevicesAdapter, then asks LoginController for the list using the token and user_id
 * available to this activity. On success the result replaces the adapter's data, and a failure
 * leaves the list empty. Each row shows the device's manufacturer, with a suffix added when the
 * row's UUID equals this device's Android ID.
 */
package com.example.administrator.yidiankuang.view;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bigkoo.svprogresshud.SVProgressHUD;
import com.blankj.utilcode.util.DeviceUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.bean.mine.UserLoginDeviceData;
import com.example.administrator.yidiankuang.controller.LoginController;
import com.example.administrator.yidiankuang.myinterface.CommonInterface1;
import com.example.administrator.yidiankuang.util.BaseActivity;

import java.util.List;

/**
 * 登录设备列表
 */

public class LoginDeviceActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private DevicesAdapter devicesAdapter;
    private LoginController loginController;

    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        loginController = new LoginController(this, new SVProgressHUD(this));
        recyclerView = findViewById(R.id.lv_latest_devices);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(layoutManager);
        devicesAdapter = new DevicesAdapter(R.layout.item_device);
        recyclerView.setAdapter(devicesAdapter);

        // The user id is turned into a string for the request. The success callback casts the
        // result to a list of ListBean, so the controller has to return exactly that type.
        loginController.getLatestDevices(new CommonInterface1() {
            @Override
            public void sucess(Object o) throws Exception {
                List<UserLoginDeviceData.DataBean.ListBean> listBeanList = (List<UserLoginDeviceData.DataBean.ListBean>) o;
                devicesAdapter.setNewData(listBeanList);
            }

            @Override
            public void failed(Object o) throws Exception {

            }
        }, token, user_id + "");
    }

    @Override
    protected int getLayoutview() {
        return R.layout.activity_login_device;
    }

    @Override
    public String setTitleName() {
        return "登录设备";
    }

    private class DevicesAdapter extends BaseQuickAdapter<UserLoginDeviceData.DataBean.ListBean, BaseViewHolder> {

        public DevicesAdapter(@LayoutRes int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder baseViewHolder, UserLoginDeviceData.DataBean.ListBean listBean) {
            // The Android ID is read for each row and compared with equals against the row's UUID.
            // Only a match gets the suffix appended to the manufacturer name.
            TextView deviceName = (TextView) baseViewHolder.getView(R.id.tv_device_brand);
            String deviceManufacturer = listBean.getDeviceManufacturer();
            String androidID = DeviceUtils.getAndroidID();
            if (androidID.equals(listBean.getDeviceUUID())){
                deviceName.setText(deviceManufacturer + "（本机）");
            } else {
                deviceName.setText(deviceManufacturer);
            }
            // The second line repeats the manufacturer after the add time, separated by two
            // spaces, so it reads as the time, a gap, then the brand.
            TextView dateTime = (TextView) baseViewHolder.getView(R.id.tv_details);
            dateTime.setText(listBean.getAdd_time() + "  " + deviceManufacturer);
        }
    }

    @Override
    protected void onViewClick(View v) {

    }
}
