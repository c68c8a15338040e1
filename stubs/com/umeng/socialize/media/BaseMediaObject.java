package com.umeng.socialize.media;

/**
 * Stand-in for the Umeng share SDK's BaseMediaObject (a share service not available here): what
 * is shared, with its title, description and thumbnail.
 */
public abstract class BaseMediaObject {
    private String title;
    private String description;
    private UMImage thumb;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setThumb(UMImage thumb) {
        this.thumb = thumb;
    }
}
