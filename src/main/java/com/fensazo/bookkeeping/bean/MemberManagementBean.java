/*
 * Holds one member entry. Only headimg is normalized, with null becoming "" on read and write;
 * tel, user_id and identity are plain numbers.
 */
package com.fensazo.bookkeeping.bean;

public class MemberManagementBean {
    private long tel;
    private String headimg;
    private int user_id;
    private int identity;

    public long getTel() {
        return tel;
    }

    public String getHeadimg() {
        return headimg == null ? "" : headimg;
    }

    public int getIdentity() {
        return identity;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setHeadimg(String headimg) {
        this.headimg = headimg == null ? "" : headimg;
    }

    public void setIdentity(int identity) {
        this.identity = identity;
    }

    public void setTel(long tel) {
        this.tel = tel;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }
}
