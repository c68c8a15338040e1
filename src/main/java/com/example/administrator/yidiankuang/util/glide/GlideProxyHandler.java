package com.example.administrator.yidiankuang.util.glide;

import android.util.Log;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * The handler of a GlideWith proxy: logs each call and hands it to the wrapped object, so a
 * failure inside it surfaces as its own exception.
 */
public class GlideProxyHandler implements InvocationHandler {
    private final Object target;

    public GlideProxyHandler(Object target) {
        this.target = target;
    }

    @Override
    public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
        Log.d("GlideProxyHandler", method.getName());
        try {
            return method.invoke(target, args);
        } catch (InvocationTargetException e) {
            throw e.getCause();
        }
    }
}
