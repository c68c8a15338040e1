package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's UMWeb (a share service not available here): a web page to
 * share.
 */
public class UMWeb extends BaseMediaObject {
    private final String url;

    public UMWeb(String url) {
        this.url = url;
    }
}
