/*
 * Holds the open-status reply: a code string plus a nested DataBean carrying openStatus, and
 * neither class has setters or a value constructor.
 */
package com.fensazo.bookkeeping.bean;

/**
 * 描述： 开放状态接口（getPs）返回，code 为 "0" 表示成功
 */
public class AuthBean {
    private String code;
    private DataBean data;

    public String getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        private String openStatus;

        public String getOpenStatus() {
            return openStatus;
        }
    }
}
