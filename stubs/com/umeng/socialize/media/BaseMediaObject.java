package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's BaseMediaObject (a share service not available here): what
 * is shared, with its title, description and thumbnail. Nothing is ever shared here, so they are
 * not kept.
 */
public abstract class BaseMediaObject {

    public void setTitle(String title) {
    }

    public void setDescription(String description) {
    }

    public void setThumb(UMImage thumb) {
    }
}
