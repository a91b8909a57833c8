/*
 * Getter-only holder for the user fields read after authorization; without setters or a
 * constructor, strings stay null and sex stays 0 unless written directly.
 */
package com.fensazo.bookkeeping.bean;

/**
 * 描述： 微信用户信息（微信授权后返回的 userinfo）
 */
public class WxMessageBean {
    private String openid;
    private String nickname;
    private int sex;
    private String headimgurl;
    private String unionid;

    public String getOpenid() {
        return openid;
    }

    public String getNickname() {
        return nickname;
    }

    public int getSex() {
        return sex;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public String getUnionid() {
        return unionid;
    }
}
