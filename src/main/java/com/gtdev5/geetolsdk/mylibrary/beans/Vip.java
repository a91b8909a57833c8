package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Membership state of the user: isout is true when there is no running membership; time is the
 * expiry date (yyyy-MM-dd) and viplevel the kind of membership.
 */
public class Vip {

    private boolean isout;
    private String viplevel;
    private int count;
    /**
     * Text in yyyy-MM-dd form, or null when absent. Whether a membership is running is told by
     * isout, not by time.
     */
    private String time;

    public boolean isIsout() {
        return isout;
    }

    public String getViplevel() {
        return viplevel;
    }

    public int getCount() {
        return count;
    }

    public String getTime() {
        return time;
    }
}
