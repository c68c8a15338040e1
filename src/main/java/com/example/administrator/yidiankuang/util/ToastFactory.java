/*
 * Holds one toast's settings in a shared instance and builds a new Toast from them on each show().
 * The setters only store values and return the same object so calls can chain. Settings last
 * between shows: a gravity set once applies to every later toast until it is changed. A caller
 * with a different application context replaces the instance, and that drops all settings.
 */
package com.example.administrator.yidiankuang.util;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

/**
 * Gives the app's one toast. Each show() replaces the toast that is still on screen.
 */
public class ToastFactory implements IToast {
    private static ToastFactory instance;
    private final Context context;
    private Toast toast;
    private String text = "";
    private View view;
    private long duration = Toast.LENGTH_SHORT;
    private Integer gravity;
    private int xOffset, yOffset;
    private float horizontalMargin, verticalMargin;

    private ToastFactory(Context context) {
        // The application context is kept so the shared instance holds no activity.
        this.context = context.getApplicationContext();
    }

    public static synchronized IToast getInstance(Context context) {
        // Compared by identity with the caller's application context.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new ToastFactory(context);
        }
        return instance;
    }

    @Override
    public void show() {
        // Cancelled first, so a new message replaces the old one instead of waiting behind it.
        cancel();
        // LENGTH_LONG (1) or a time over two seconds shows the long toast.
        int length = duration == Toast.LENGTH_LONG || duration > 2000 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
        // For example, a duration of 0 or 1500 gives the short toast, while 1 or 3000 gives the
        // long one.
        toast = Toast.makeText(context, text, length);
        if (view != null) toast.setView(view);
        if (gravity != null) toast.setGravity(gravity, xOffset, yOffset);
        // The margins default to 0 and are applied on every show.
        toast.setMargin(horizontalMargin, verticalMargin);
        toast.show();
    }

    @Override
    public void cancel() {
        if (toast != null) toast.cancel();
        toast = null;
    }

    @Override
    public IToast setText(String text) {
        // Null becomes empty text, since this value goes straight into makeText.
        this.text = text == null ? "" : text;
        return this;
    }

    @Override
    public IToast setView(View view) {
        this.view = view;
        return this;
    }

    @Override
    public IToast setDuration(long duration) {
        this.duration = duration;
        return this;
    }

    @Override
    public IToast setGravity(int gravity, int xOffset, int yOffset) {
        this.gravity = gravity;
        this.xOffset = xOffset;
        this.yOffset = yOffset;
        return this;
    }

    @Override
    public IToast setMargin(float horizontalMargin, float verticalMargin) {
        this.horizontalMargin = horizontalMargin;
        this.verticalMargin = verticalMargin;
        return this;
    }

    @Override
    public void makeTextShow(String text, long duration) {
        setText(text).setDuration(duration).show();
    }
}
