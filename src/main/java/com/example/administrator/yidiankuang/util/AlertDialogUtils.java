/*
 * Shows a dialog that asks for the transaction password. It inflates the dialog_trans_pwd layout
 * and focuses its PasswordView. The confirm button passes the entered text to the given listener.
 */
package com.example.administrator.yidiankuang.util;

import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.app.AlertDialog;

import com.example.administrator.yidiankuang.R;

/**
 * 交易密码dialog
 */

public class AlertDialogUtils {
    private OnConfirmClickListner onConfirmClickListner;

    private AlertDialogUtils() {
        /** cannot be instantiated **/
        throw new AssertionError();
    }


    /**
     * 显示dialog
     *
     * @param context 上下文
     */
    public static void showDialog(final Context context, final OnConfirmClickListner onConfirmClickListner) {
        // A new dialog is built on every call; nothing is cached between calls.
        final AlertDialog dialog = new AlertDialog.Builder(context).create();

        dialog.setTitle("请输入交易密码");
        final View view = LayoutInflater.from(context).inflate(R.layout.dialog_trans_pwd, null);
        final PasswordView passwordView= view.findViewById(R.id.passwordView);
        passwordView.requestFocus();
        dialog.setView(view);
        //确定按钮响应事件
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                // The listener gets the password exactly as entered, even if empty, and the dialog
                // closes only after the listener returns.
                onConfirmClickListner.onConfirmClick(passwordView.getPassword());
                dialog.dismiss();
            }
        });
        //取消按钮响应事件
        dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    public static void showDialog1(final Context context, final OnConfirmClickListner onConfirmClickListner) {

    }


    /**
     * Called once per confirm press with the text from the PasswordView.
     */
    public interface OnConfirmClickListner {
        void onConfirmClick(String content);
    }
}
