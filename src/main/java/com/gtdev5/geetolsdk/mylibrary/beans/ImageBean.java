package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * One picture of a feedback message: its address (full URL, or a path on the app server).
 */
public class ImageBean {

    /**
     * Named as the JSON key. It is null when the answer carries no path.
     */
    private String path;

    public String getPath() {
        return path;
    }
}
