package com.example.administrator.yidiankuang.bean.version;

/**
 * The answer to the app version check: status 1 with the newest version, another status with
 * message.
 */
public class VersionInfoJson {
    private int status;
    private String message;
    private VersionInfoData data;

    public int getStatus() {
        return status;
    }

    public String getMessage() {
        return message;
    }

    public VersionInfoData getData() {
        return data;
    }

    /**
     * The newest version: version_code is the number to compare with the installed one and
     * version_name the text shown.
     */
    public static class VersionInfoData {
        private int version_code;
        private String version_name;

        public int getVersion_code() {
            return version_code;
        }

        public String getVersion_name() {
            return version_name;
        }
    }
}
