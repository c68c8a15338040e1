package com.lzj.pass.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

/**
 * Stand-in for PayPassDialog of com.lzj.pass.dialog (not served in this API): a dialog at the
 * bottom of the screen holding a PayPassView. It shows itself when it is made. Only the members
 * the app calls.
 */
public class PayPassDialog extends Dialog {
    private final PayPassView payPassView;

    public PayPassDialog(Activity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        payPassView = new PayPassView(activity);
        setContentView(payPassView);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        }
        show();
    }

    public PayPassView getPayViewPass() {
        return payPassView;
    }
}
