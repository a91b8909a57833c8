/*
 * Holds one currency entry with a name, abbreviation, two rates, a pingying string and a type
 * code. Every string getter and setter turns null into "", and the numbers are stored unchanged.
 */
package com.fensazo.bookkeeping.bean;

import java.io.Serializable;

public class SwitchCurrencyPingyingBean implements Serializable {

    /**
     * Starts at 0 until setType is called.
     */
    private int type = 0;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    private String erif_name;
    private String erif_abbreviation;
    private double erif_renminbi;
    private double erif_torenminbi;
    /**
     * Kept next to the name and returned as "" when unset.
     */
    private String pingying;

    public String getErif_abbreviation() {
        return erif_abbreviation == null ? "" : erif_abbreviation;
    }

    public String getErif_name() {
        return erif_name == null ? "" : erif_name;
    }

    public double getErif_renminbi() {
        return erif_renminbi;
    }

    public double getErif_torenminbi() {
        return erif_torenminbi;
    }

    public String getPingying() {
        return pingying == null ? "" : pingying;
    }

    public void setErif_abbreviation(String erif_abbreviation) {
        this.erif_abbreviation = erif_abbreviation == null ? "" : erif_abbreviation;
    }

    public void setErif_name(String erif_name) {
        this.erif_name = erif_name == null ? "" : erif_name;
    }

    public void setErif_renminbi(double erif_renminbi) {
        this.erif_renminbi = erif_renminbi;
    }

    public void setErif_torenminbi(double erif_torenminbi) {
        this.erif_torenminbi = erif_torenminbi;
    }

    public void setPingying(String pingying) {
        this.pingying = pingying == null ? "" : pingying;
    }

    /**
     * Prints the raw fields, so strings that were never set show as 'null' rather than the ""
     * their getters return.
     */
    @Override
    public String toString() {
        return "SwitchCurrencyPingyingBean{" +
                "erif_name='" + erif_name + '\'' +
                ", erif_abbreviation='" + erif_abbreviation + '\'' +
                ", erif_renminbi=" + erif_renminbi +
                ", erif_torenminbi=" + erif_torenminbi +
                ", pingying='" + pingying + '\'' +
                ", type=" + type +
                '}';
    }
}
