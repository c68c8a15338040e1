package com.example.administrator.yidiankuang.bean.mine;

/**
 * The answer to checking the pay password: success tells whether it matched, msg says why not.
 */
public class CheckPayPwdData {
    private boolean success;
    private String msg;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }
}
