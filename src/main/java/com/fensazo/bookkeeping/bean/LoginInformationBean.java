/*
 * Holds one user's login details. Each string getter and setter turns null into "", so callers
 * always read non-null text, while user_id and wechat are plain numbers.
 */
package com.fensazo.bookkeeping.bean;

public class LoginInformationBean {
    private long user_id;
    private String ukey;
    private String headimg;
    private String nickname;
    private String name;
    private int wechat;

    public String getHeadimg() {
        return headimg == null ? "" : headimg;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public String getNickname() {
        return nickname == null ? "" : nickname;
    }

    public String getUkey() {
        return ukey == null ? "" : ukey;
    }

    public long getUser_id() {
        return user_id;
    }

    public int getWechat() {
        return wechat;
    }

    public void setHeadimg(String headimg) {
        // Normalizing on write as well as on read means the field holds "" after any setter call.
        this.headimg = headimg == null ? "" : headimg;
    }

    public void setName(String name) {
        this.name = name == null ? "" : name;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname == null ? "" : nickname;
    }

    public void setUkey(String ukey) {
        this.ukey = ukey == null ? "" : ukey;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public void setWechat(int wechat) {
        this.wechat = wechat;
    }

    /**
     * Prints the raw fields, so a string that was never set shows as "null" here even though its
     * getter returns "".
     */
    @Override
    public String toString() {
        return "LoginInformationBean{" +
                "user_id=" + user_id +
                ", ukey='" + ukey + '\'' +
                ", headimg='" + headimg + '\'' +
                ", nickname='" + nickname + '\'' +
                ", name='" + name + '\'' +
                ", wechat=" + wechat +
                '}';
    }
}
