/*
 * Shows the amount of a remittance order, passed in as the "money" extra, and opens the Meiqia
 * customer chat when the confirm button is tapped.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.glide.MQGlideImageLoader;
import com.meiqia.meiqiasdk.imageloader.MQImage;
import com.meiqia.meiqiasdk.util.MQIntentBuilder;

public class QiyeActivity extends BaseActivity {

    @BindView(R.id.tv_sure)
    TextView tv_sure;
    @BindView(R.id.money)
    TextView tv_money;
    private String moeny;
    @Override
    protected void setBindData(Bundle savedInstanceState) throws Exception {
        setViewClickListener(this,tv_sure);
        // A missing extra leaves moeny null, which string concatenation shows as "￥null".
        moeny = getIntent().getStringExtra("money");
        tv_money.setText("￥"+moeny);
    }

    @Override
    protected void onViewClick(View view) {
        switch(view.getId()){
            case R.id.tv_sure:
                // The SDK's image loader is set to the Glide-based one before the chat screen is
                // built and started.
                MQImage.setImageLoader(MQGlideImageLoader.getInstance());
                Intent intent = new MQIntentBuilder(this).build();
                startActivity(intent);
                break;
        }
    }

    @Override
    protected int getLayoutview() {
        return R.layout.activity_qiye;
    }

    @Override
    public String setTitleName() {
        return "汇款订单";
    }
}
