package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

/**
 * Answer of the feedback list call: issucc, msg and the user's feedback items.
 */
public class ServiceBean {

    private boolean issucc;
    private String msg;
    private List<ServiceItemBean> data;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * Null when the answer has no data array, so check it before iterating.
     */
    public List<ServiceItemBean> getData() {
        return data;
    }
}
