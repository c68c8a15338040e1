/*
 * Builds and shows a titled prompt with a confirm button and an optional cancel button. Builder
 * keeps the title, message and listeners, and show() turns them into a new dialog each time it is
 * called. The setters only store values and return the same Builder, so calls chain and a later
 * call overwrites an earlier one. Nothing reaches the screen until show().
 */
package com.example.administrator.yidiankuang.util.FLdialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.example.administrator.yidiankuang.R;

/**
 * A prompt with a title, a message, and a confirm button and an optional cancel button. Built with
 * Builder; a button hands the dialog to its listener and does not close it by itself. The cancel
 * button is shown only when a negative listener is set.
 */
public class SYDialog extends Dialog implements IDialog {

    /**
     * Private, so a dialog is only made by Builder.show(), which fills in its content.
     */
    private SYDialog(Context context) {
        super(context);
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String content;
        private IDialog.OnClickListener positiveListener;
        private IDialog.OnClickListener negativeListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setPositiveButton(IDialog.OnClickListener listener) {
            this.positiveListener = listener;
            return this;
        }

        public Builder setNegativeButton(IDialog.OnClickListener listener) {
            this.negativeListener = listener;
            return this;
        }

        /**
         * Each call makes a new SYDialog from the current fields, so calling it twice puts two
         * dialogs on screen.
         */
        public SYDialog show() {
            final SYDialog dialog = new SYDialog(context);
            // This must come before setContentView, because Android refuses a window feature
            // requested after content is added.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setContentView(R.layout.layout_sy_dialog);
            Window window = dialog.getWindow();
            if (window != null) {
                // Replaces the window's default background with a transparent one, so only the
                // layout's own background is drawn.
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
            ((TextView) dialog.findViewById(R.id.sy_dialog_title)).setText(title);
            ((TextView) dialog.findViewById(R.id.sy_dialog_content)).setText(content);
            // The dialog is captured as final so the click listener can pass it on.
            dialog.findViewById(R.id.sy_dialog_positive).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (positiveListener != null) {
                        positiveListener.onClick(dialog);
                    } else {
                        // With no positive listener the confirm tap simply closes the dialog.
                        dialog.dismiss();
                    }
                }
            });
            View negative = dialog.findViewById(R.id.sy_dialog_negative);
            if (negativeListener == null) {
                // GONE rather than INVISIBLE, so the hidden cancel button takes no room in the
                // layout.
                negative.setVisibility(View.GONE);
            } else {
                negative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        negativeListener.onClick(dialog);
                    }
                });
            }
            // The dialog is shown before it is returned, so the caller gets one already on screen
            // and can keep it to dismiss later.
            dialog.show();
            return dialog;
        }
    }
}
