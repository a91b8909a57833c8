package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Plain server answer: issucc, msg, and code (a status code, or the value the call returns, such
 * as an SMS code).
 */
public class ResultBean {

    private boolean issucc;
    private String msg;
    private String code;

    public boolean isIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    /**
     * This is text, not a number. For some calls it carries the returned value, so compare it as a
     * string.
     */
    public String getCode() {
        return code;
    }

    @Override
    public String toString() {
        return "ResultBean{issucc=" + issucc + ", msg='" + msg + "', code='" + code + "'}";
    }
}
