/*
 * Base for the app's screens. onCreate inflates the subclass layout, binds views with ButterKnife,
 * loads the saved session from the "user" preferences and sets up the title bar, then calls
 * setBindData. Each of these phases sits in its own try block, so a failure is printed and the
 * next phase still runs. Clicks and handler messages go to subclass hooks, and onDestroy unbinds
 * views and clears pending messages.
 */
package com.example.administrator.yidiankuang.util;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.view.WebViewActivity;
import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.OSUtils;

import java.lang.ref.SoftReference;

public abstract class BaseActivity extends AppCompatActivity implements View.OnClickListener, Handler.Callback {
    /**
     * Request code used by toWebView, so onActivityResult can tell the web page's result apart
     * from others.
     */
    protected static final int REQUEST_WEB = 134;
    protected Handler handler;
    private Unbinder unbinder;
    public IToast iToast;
    public SharedPreferences sharedPreferences;
    public String token;
    public int user_id;
    public String paypwd;
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created before anything else, so the handler exists when setBindData runs; its messages
        // are passed on to this activity's handleMessage.
        handler = new InnerHandler(this);
        try {
            setContentView(getLayoutview());
            unbinder = ButterKnife.bind(this);
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            iToast = ToastFactory.getInstance(getApplicationContext());
            // If a read below throws, the later fields keep null or 0 and setTitle is skipped; the
            // getString and getInt fallbacks apply only when a key is absent.
            sharedPreferences=getSharedPreferences("user",MODE_PRIVATE);
            token=sharedPreferences.getString("token","???");
            user_id=sharedPreferences.getInt("user_id",0);
            paypwd=sharedPreferences.getString("paypwd","111");
            setTitle();
        }catch (Exception e){
            e.printStackTrace();
        }

        try {
            // Runs after the session fields are loaded, so subclasses can already read token and
            // user_id here.
            setBindData(savedInstanceState);
        }catch (Exception e){
            e.printStackTrace();
        }

        ImmersionBar.with(this).init();
    }

    protected abstract int getLayoutview();

    protected abstract void setBindData(Bundle bundle) throws Exception;

    public boolean isHaveTitle(){
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();
        if (OSUtils.isEMUI3_x()){
            ImmersionBar.with(this).init();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unbinder.unbind();
        ImmersionBar.with(this).destroy();
        sharedPreferences=null;
        iToast=null;
        // Passing null removes every pending callback and message, so none is delivered after the
        // activity is destroyed.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        ImmersionBar.with(this).init();
    }


    /*
     * 设置标题栏，点击标题关闭页面
     * */
    public void setTitle() throws Exception{
        TextView textView = findViewById(R.id.header_tv_title);
        // Text and close-on-click are set only when isHaveTitle stays true and the layout has the
        // view; the translucent status flag below is added either way.
        if (isHaveTitle() && textView!=null) {
            textView.setText(setTitleName());
            textView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
    }

    public String setTitleName() {
        return "";
    }

    /**
     * No null check here: a layout without header_tv_title makes findViewById return null and
     * setText throw.
     */
    public void setTitle(String title) throws Exception{
        TextView textView = (TextView) findViewById(R.id.header_tv_title);
        textView.setText(title);
    }

    @Deprecated
    @Override
    public void onClick(View v) {
        onViewClick(v);
    }

    protected abstract void onViewClick(View v);

    public void toWebView(String url){
        Intent intent = new Intent(this, WebViewActivity.class);
        intent.putExtra("key_url", url);
        startActivityForResult(intent, REQUEST_WEB);
    }

    @Override
    public boolean handleMessage(Message msg) {
        return false;
    }

    protected void setViewClickListener(View.OnClickListener clickListener,View... views){
        for (int i = 0; i < views.length; i++) {
            // Null views are skipped, and a null listener leaves every view untouched.
            if(views[i]!=null && clickListener!=null){
                views[i].setOnClickListener(clickListener);
            }
        }
    }
    class InnerHandler extends Handler{
        private Handler.Callback callback;
        public InnerHandler(Handler.Callback callback) {
            super();
            this.callback=new SoftReference<>(callback).get();
        }
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if(callback!=null)
                callback.handleMessage(msg);
        }
    }
}
