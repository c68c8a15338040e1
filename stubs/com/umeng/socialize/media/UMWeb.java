package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's UMWeb (a share service not available here): a web page to
 * share (its address is not kept: nothing is ever shared here).
 */
public class UMWeb extends BaseMediaObject {

    public UMWeb(String url) {
    }
}
