package com.example.administrator.yidiankuang.bean.mine;

/**
 * The user-info answer (getUserInfo, setNickName, setPayPwd): status 1 with the user's data,
 * another status with message.
 */
public class UserInfoJson {
    private int status;
    private String message;
    private UserInfoData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public UserInfoData getData() {
        return data;
    }
}
