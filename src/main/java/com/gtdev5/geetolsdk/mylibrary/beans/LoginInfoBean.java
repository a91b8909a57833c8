/*
 * Read-only sign-in answer: the status fields sit at top level and the user details in the nested
 * Data.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * Answer of a sign-in: issucc plus the signed-in user (id, key, head image).
 */
public class LoginInfoBean {

    private boolean issucc;
    private String msg;
    private String code;
    private Data data;

    public boolean isIssucc() {
        return issucc;
    }

    public Data getData() {
        return data;
    }

    /**
     * Holds user_id, ukey and headimg; getData returns null when no data part was filled.
     */
    public static class Data {
        private String user_id;
        private String ukey;
        private String headimg;

        public String getUser_id() {
            return user_id;
        }

        public String getUkey() {
            return ukey;
        }

        public String getHeadimg() {
            return headimg;
        }
    }
}
