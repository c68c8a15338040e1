/*
 * Callback through which JavaScript notifies Java code, passing a tag.
 */
package com.example.administrator.yidiankuang.util.webview;

/**
 * JS与java的交互;
 */

public interface WebViewJavaScriptFunction  {
    public void onJsFunctionCalled(String tag);

}
