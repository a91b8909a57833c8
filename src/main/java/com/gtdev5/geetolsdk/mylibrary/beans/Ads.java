/*
 * Read-only ad record with name, link, image and position; only getters exist, so values stay as
 * the answer filled them.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * One advertisement entry of the update answer.
 */
public class Ads {

    private String name;
    private String link;
    private int pos;
    private String img;

    public String getName() {
        return name;
    }

    public String getLink() {
        return link;
    }

    public int getPos() {
        return pos;
    }

    public String getImg() {
        return img;
    }
}
