package com.example.administrator.yidiankuang.util.FLdialog;

/**
 * A dialog as its button listeners see it: they get the dialog and close it themselves.
 */
public interface IDialog {
    void dismiss();

    interface OnClickListener {
        void onClick(IDialog dialog);
    }
}
