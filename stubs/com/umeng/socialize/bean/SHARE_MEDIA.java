package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share SDK's SHARE_MEDIA (a share service not available here): the
 * platforms the app shares to, each with the name shown in the chooser and the name of the app
 * it needs.
 */
public enum SHARE_MEDIA {
    SINA("新浪微博", "微博"),
    QQ("QQ", "QQ"),
    WEIXIN("微信", "微信"),
    WEIXIN_CIRCLE("微信朋友圈", "微信");

    private final String showWord;
    private final String appName;

    SHARE_MEDIA(String showWord, String appName) {
        this.showWord = showWord;
        this.appName = appName;
    }

    /**
     * The platform's name as the share chooser lists it.
     */
    public String getShowWord() {
        return showWord;
    }

    /**
     * The name of the app sharing to this platform goes through.
     */
    public String getAppName() {
        return appName;
    }
}
