/*
 * Builds the whole pad in code. Each digit key appends to one input buffer, and delete removes its
 * last digit. The six boxes are redrawn from that buffer after every change. The listener hears
 * the finished password, a close and a forget; with no listener set, these are dropped.
 */
package com.lzj.pass.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/**
 * Stand-in for the pay password pad of com.lzj.pass.dialog (not served in this API): a close
 * key, six boxes that show a dot per typed digit, a "forget" text and a keypad of the digits 0-9
 * and delete. The keys are clickable views tagged with their digit ("0".."9") or "delete"; the
 * close key is tagged "close" and the forget text "forget". Only the members the app calls.
 */
public class PayPassView extends LinearLayout {

    public interface OnPayClickListener {
        void onPassFinish(String passContent);

        void onPayClose();

        void onPayForget();
    }

    private static final int LENGTH = 6;

    private final TextView[] boxes = new TextView[LENGTH];
    private final TextView forget;
    private final StringBuilder input = new StringBuilder();
    private OnPayClickListener listener;

    public PayPassView(Context context) {
        super(context);
        setOrientation(VERTICAL);
        setBackgroundColor(Color.WHITE);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        TextView close = text(context, "×", 24, Color.GRAY);
        close.setTag("close");
        close.setPadding(dp(16), dp(8), dp(16), dp(8));
        close.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onPayClose();
            }
        });
        header.addView(close);
        TextView title = text(context, "请输入支付密码", 16, Color.BLACK);
        header.addView(title, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        // Balances the close key so that the title sits in the middle.
        header.addView(new View(context), new LayoutParams(dp(48), 1));
        addView(header);

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setPadding(dp(16), dp(8), dp(16), dp(8));
        for (int i = 0; i < LENGTH; i++) {
            TextView box = text(context, "", 20, Color.BLACK);
            GradientDrawable border = new GradientDrawable();
            border.setColor(Color.WHITE);
            border.setStroke(dp(1), Color.parseColor("#cccccc"));
            box.setBackground(border);
            boxes[i] = box;
            boxRow.addView(box, new LayoutParams(0, dp(44), 1));
        }
        addView(boxRow);

        forget = text(context, "忘记密码", 14, Color.parseColor("#4a90e2"));
        forget.setTag("forget");
        forget.setGravity(Gravity.END);
        forget.setPadding(dp(16), dp(4), dp(16), dp(12));
        forget.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) listener.onPayForget();
            }
        });
        addView(forget, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        String[] keys = {"1", "2", "3", "4", "5", "6", "7", "8", "9", "", "0", "delete"};
        LinearLayout pad = new LinearLayout(context);
        pad.setOrientation(VERTICAL);
        pad.setBackgroundColor(Color.parseColor("#d0d3d9"));
        for (int row = 0; row < 4; row++) {
            LinearLayout line = new LinearLayout(context);
            for (int col = 0; col < 3; col++) {
                final String key = keys[row * 3 + col];
                LayoutParams params = new LayoutParams(0, dp(52), 1);
                params.setMargins(1, 1, 1, 1);
                if (key.isEmpty()) {
                    line.addView(new View(context), params);
                    continue;
                }
                TextView button = text(context, key.equals("delete") ? "删除" : key, 22, Color.BLACK);
                button.setTag(key);
                button.setBackground(keyBackground());
                button.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (key.equals("delete")) {
                            delete();
                        } else {
                            type(key);
                        }
                    }
                });
                line.addView(button, params);
            }
            pad.addView(line);
        }
        addView(pad, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setForgetText(String text) {
        forget.setText(text);
    }

    /** @param size in sp */
    public void setForgetSize(float size) {
        forget.setTextSize(TypedValue.COMPLEX_UNIT_SP, size);
    }

    /** @param colorRes a colour resource id */
    public void setForgetColor(int colorRes) {
        forget.setTextColor(ContextCompat.getColor(getContext(), colorRes));
    }

    public void setPayClickListener(OnPayClickListener listener) {
        this.listener = listener;
    }

    /** The sixth digit hands the password to the listener; further digits wait for a delete. */
    private void type(String digit) {
        if (input.length() >= LENGTH) return;
        input.append(digit);
        showInput();
        if (input.length() == LENGTH && listener != null) {
            listener.onPassFinish(input.toString());
        }
    }

    private void delete() {
        if (input.length() == 0) return;
        input.deleteCharAt(input.length() - 1);
        showInput();
    }

    private void showInput() {
        for (int i = 0; i < LENGTH; i++) {
            boxes[i].setText(i < input.length() ? "●" : "");
        }
    }

    private TextView text(Context context, String text, float sp, int color) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sp);
        view.setTextColor(color);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private StateListDrawable keyBackground() {
        StateListDrawable states = new StateListDrawable();
        states.addState(new int[]{android.R.attr.state_pressed}, new ColorDrawable(Color.parseColor("#bfc3ca")));
        states.addState(new int[0], new ColorDrawable(Color.WHITE));
        return states;
    }

    private int dp(float value) {
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
