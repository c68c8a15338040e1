package com.lzy.okgo.callback;

import okhttp3.ResponseBody;

/**
 * Stand-in for OkGo's StringCallback: the body as text.
 */
public abstract class StringCallback extends AbsCallback<String> {

    @Override
    public String convertResponse(okhttp3.Response response) throws Throwable {
        ResponseBody body = response.body();
        return body == null ? null : body.string();
    }
}
