/*
 * Read-only record of one invited friend with nickname, avatar and state, and no setters or value
 * constructor to fill it.
 */
package com.fensazo.bookkeeping.bean;

/**
 * 描述： 分享邀请的微信好友（昵称、头像、激活状态 1 已激活）
 */
public class WechatShareBean {
    private String wechat_nick;
    private String wechat_head;
    private int state;

    public String getWechat_nick() {
        return wechat_nick;
    }

    public String getWechat_head() {
        return wechat_head;
    }

    public int getState() {
        return state;
    }
}
