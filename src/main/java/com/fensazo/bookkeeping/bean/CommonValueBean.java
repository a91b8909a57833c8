/*
 * Generic result envelope that pairs a success flag, message and code with a payload of type T.
 * msg and code read back as "" when unset, while data may be null.
 */
package com.fensazo.bookkeeping.bean;

import java.io.Serializable;

public class CommonValueBean<T> implements Serializable{

    private boolean issucc;
    private String msg;
    private String code;
    /**
     * Serializing the envelope also serializes this field, so it fails with
     * NotSerializableException unless the runtime object is Serializable.
     */
    private T data;

    public String getCode() {
        return code == null ? "" : code;
    }

    public T getData() {
        return data;
    }

    public String getMsg() {
        return msg == null ? "" : msg;
    }

    public boolean issucc() {
        return issucc;
    }

    public void setCode(String code) {
        this.code = code == null ? "" : code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setIssucc(boolean issucc) {
        this.issucc = issucc;
    }

    public void setMsg(String msg) {
        this.msg = msg == null ? "" : msg;
    }

    @Override
    public String toString() {
        return "CommonValueBean{" +
                "issucc=" + issucc +
                ", msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }
}
