/*
 * Holds the login-device answer. The top level has status and message, the DataBean holds the
 * list, and each ListBean is one login with the device maker, the device id and the time.
 */
package com.example.administrator.yidiankuang.bean.mine;

import java.util.List;

/**
 * The devices the user logged in from, newest first.
 */
public class UserLoginDeviceData {
    private int status;
    private String message;
    private DataBean data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String deviceManufacturer;
            private String deviceUUID;
            /**
             * Time text as sent. Nothing here sorts the list, so the newest-first order is the
             * order of the answer.
             */
            private String add_time;

            public String getDeviceManufacturer() {
                return deviceManufacturer;
            }

            public String getDeviceUUID() {
                return deviceUUID;
            }

            public String getAdd_time() {
                return add_time;
            }
        }
    }
}
