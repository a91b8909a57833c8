package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Answer of the new-version check: hasnew, and the download address of the newer version.
 */
public class GetNewBean {

    /**
     * Field names are the JSON keys. Gson fills them by name, so renaming one leaves it at its
     * default.
     */
    private boolean hasnew;
    private String downurl;

    public boolean isHasnew() {
        return hasnew;
    }

    public String getDownurl() {
        return downurl;
    }

    @Override
    public String toString() {
        return "GetNewBean{hasnew=" + hasnew + ", downurl='" + downurl + "'}";
    }
}
