/*
 * Shows a page in the X5 WebView with JavaScript on. A plain WebViewClient keeps navigation inside
 * the view, a chrome client copies each page title to the header, and a bridge named "Android"
 * lets the page end the screen with a result. Back first steps through the page history.
 */
package com.example.administrator.yidiankuang.view;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.webkit.JavascriptInterface;

import com.example.administrator.yidiankuang.R;
import com.example.administrator.yidiankuang.util.BaseActivity;
import com.example.administrator.yidiankuang.util.webview.WebViewJavaScriptFunction;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * Shows the page whose address comes in the "key_url" extra; the page's title goes to the header.
 * A page calls Android.onJsFunctionCalled("agree") when the user agrees to it, which returns
 * "key_agree" to the screen that opened it.
 */
public class WebViewActivity extends BaseActivity {
    private WebView webView;

    @Override
    protected int getLayoutview() {
        return R.layout.activity_webview;
    }

    @Override
    protected void setBindData(Bundle bundle) throws Exception {
        webView = findViewById(R.id.web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        // Without a client, links would leave this view for another app.
        webView.setWebViewClient(new WebViewClient());
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                // If setTitle fails, the error is logged and the page keeps loading.
                try {
                    setTitle(title);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        webView.addJavascriptInterface(new WebViewJavaScriptFunction() {
            @JavascriptInterface
            @Override
            public void onJsFunctionCalled(String tag) {
                // Any other tag is ignored.
                if ("agree".equals(tag)) {
                    // Bridge calls come on a thread other than the main one, so the result and
                    // finish are posted to the UI thread.
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            setResult(RESULT_OK, new Intent().putExtra("key_agree", true));
                            finish();
                        }
                    });
                }
            }
        }, "Android");
        webView.loadUrl(getIntent().getStringExtra("key_url"));
    }

    @Override
    public void onBackPressed() {
        // webView is null if setBindData never ran.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onViewClick(View v) {

    }
}
