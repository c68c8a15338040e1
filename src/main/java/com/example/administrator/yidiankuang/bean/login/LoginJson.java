package com.example.administrator.yidiankuang.bean.login;

/**
 * The login answer: status 1 with the user's data, another status with message.
 */
public class LoginJson {
    private int status;
    private String message;
    private LoginData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public LoginData getData() {
        return data;
    }
}
