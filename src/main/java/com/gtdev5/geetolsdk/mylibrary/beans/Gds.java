/*
 * Read-only holder of one goods entry: id, name, pricing text, two background values, pay-way text
 * and a selection flag. No setters exist, so every value stays as the answer filled it.
 */
package com.gtdev5.geetolsdk.mylibrary.beans;

/**
 * One membership goods entry of the update answer (price as text, payway lists the pay channels).
 */
public class Gds {

    private int gid;
    private String name;
    /**
     * Price and original are strings, so callers must parse them before doing any arithmetic.
     */
    private String price;
    private String original;
    private String value;
    private String remark;
    private String bg1;
    private String bg2;
    private String payway;
    private boolean select;

    public int getGid() {
        return gid;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getOriginal() {
        return original;
    }

    public String getValue() {
        return value;
    }

    public String getRemark() {
        return remark;
    }

    public String getBg1() {
        return bg1;
    }

    public String getBg2() {
        return bg2;
    }

    public String getPayway() {
        return payway;
    }

    public boolean isSelect() {
        return select;
    }
}
