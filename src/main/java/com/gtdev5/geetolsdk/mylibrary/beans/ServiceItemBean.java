package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * One feedback item of the user: title, text, type, status (0/1 waiting, 2 replied, 99 solved).
 */
public class ServiceItemBean {

    private int id;
    private String title;
    private String describe;
    private String type;
    /**
     * Both 0 and 1 mean waiting, so a test for waiting must accept both values.
     */
    private int status;
    private String addtime;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getDescribe() {
        return describe;
    }

    public String getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public String getAddtime() {
        return addtime;
    }
}
