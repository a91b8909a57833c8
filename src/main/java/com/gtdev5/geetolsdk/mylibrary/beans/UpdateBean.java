/*
 * Read-only holder of the update answer; only getters are exposed, and the nested objects and
 * lists stay null when the answer did not fill them.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

import java.util.List;

/**
 * Answer of the update call: membership state, goods, ads, switches, contact and the app's
 * server-side settings.
 */
public class UpdateBean {

    private Vip vip;
    /**
     * A Boolean rather than a boolean, so it can be null, and unboxing it without a check would
     * throw.
     */
    private Boolean issucc;
    private String msg;
    private String code;
    private List<Ads> ads;
    private List<Gds> gds;
    private List<Swt> swt;
    private Contract contract;
    private String hpurl;
    private String share_url;
    private Config config;

    public Vip getVip() {
        return vip;
    }

    public Boolean getIssucc() {
        return issucc;
    }

    public String getMsg() {
        return msg;
    }

    public String getCode() {
        return code;
    }

    public List<Ads> getAds() {
        return ads;
    }

    public List<Gds> getGds() {
        return gds;
    }

    public List<Swt> getSwt() {
        return swt;
    }

    public Contract getContract() {
        return contract;
    }

    public String getHpurl() {
        return hpurl;
    }

    public String getShare_url() {
        return share_url;
    }

    public Config getConfig() {
        return config;
    }

    /**
     * Server-side app settings; only wxid is held.
     */
    public static class Config {
        private String wxid;

        public String getWxid() {
            return wxid;
        }
    }

    @Override
    public String toString() {
        // Summarises only the status, the vip fields and the number of goods; a null vip prints
        // null and a null gds list prints 0.
        return "UpdateBean{issucc=" + issucc + ", msg='" + msg + "', code='" + code + "', vip="
                + (vip == null ? null : "isout=" + vip.isIsout() + ",viplevel=" + vip.getViplevel() + ",time=" + vip.getTime())
                + ", gds=" + (gds == null ? 0 : gds.size()) + "}";
    }
}
