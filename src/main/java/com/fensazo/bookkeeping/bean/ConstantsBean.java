package com.fensazo.bookkeeping.bean;

import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.beans.Vip;

/**
 * 描述： 全局共享的会员数据（最近一次 update 接口返回）
 */
public class ConstantsBean {
    /**
     * 最近一次获取的更新数据
     */
    public static UpdateBean mUpdateBean;
    /**
     * 会员信息（mUpdateBean.getVip()）
     */
    public static Vip mVip;
    /**
     * Set while the update data carries a membership that has not run out, the same rule
     * PayResultHandler uses.
     */
    public static boolean vip;

    /**
     * Reads the flag from mUpdateBean: false when no update data or no membership object is held,
     * or when the membership is out (isout), as PayResultHandler sets it.
     */
    public static boolean isVip() {
        // Reads only mUpdateBean, not the vip or mVip fields, so it can differ from them until
        // they are updated.
        return mUpdateBean != null && mUpdateBean.getVip() != null && !mUpdateBean.getVip().isIsout();
    }
}
