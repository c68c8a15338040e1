package com.bigkoo.svprogresshud.listener;

import com.bigkoo.svprogresshud.SVProgressHUD;

/**
 * Stand-in for SVProgressHUD's dismiss listener.
 */
public interface OnDismissListener {
    void onDismiss(SVProgressHUD hud) throws Exception;
}
