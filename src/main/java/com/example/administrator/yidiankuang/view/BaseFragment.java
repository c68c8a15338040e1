package com.example.administrator.yidiankuang.view;

import android.content.Intent;

import com.gyf.barlibrary.ImmersionBar;
import com.gyf.barlibrary.SimpleImmersionFragment;

/**
 * Base for fragments that sets a light-text status bar and can open a URL in WebViewActivity.
 */
public class BaseFragment extends SimpleImmersionFragment {
    @Override
    public void initImmersionBar() {
        ImmersionBar.with(this).statusBarDarkFont(false).init();
    }

    public void toWebView(String url){
        Intent intent =new Intent(getActivity(), WebViewActivity.class);
        // WebViewActivity reads the address from the "key_url" extra, so the key must match there.
        intent.putExtra("key_url",url);
        startActivity(intent);
    }


}
