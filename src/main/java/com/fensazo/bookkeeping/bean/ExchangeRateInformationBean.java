/*
 * Plain DBFlow model for one currency's rate, stored and loaded through
 * ExchangeRateInformationBean_Table, which maps each field to the column of the same name.
 * Extending BaseModel gives the bean its own save, update and delete calls.
 */
package com.fensazo.bookkeeping.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * 描述： 汇率信息（按货币名称保存的最新汇率）
 */
public class ExchangeRateInformationBean extends BaseModel {
    /**
     * Stays 0 until the first insert, after which the table adapter writes the key SQLite assigned
     * through setErif_id; exists treats 0 as not stored.
     */
    private int erif_id;//id
    private String erif_name; // 币种全称
    private String erif_abbreviation; // 简称，如 USD
    private double erif_renminbi; // 人民币兑该货币
    private double erif_torenminbi; // 1 该货币兑人民币

    public int getErif_id() {
        return erif_id;
    }

    public void setErif_id(int erif_id) {
        this.erif_id = erif_id;
    }

    public String getErif_name() {
        return erif_name;
    }

    public void setErif_name(String erif_name) {
        this.erif_name = erif_name;
    }

    public String getErif_abbreviation() {
        return erif_abbreviation;
    }

    public void setErif_abbreviation(String erif_abbreviation) {
        this.erif_abbreviation = erif_abbreviation;
    }

    public double getErif_renminbi() {
        return erif_renminbi;
    }

    public void setErif_renminbi(double erif_renminbi) {
        this.erif_renminbi = erif_renminbi;
    }

    public double getErif_torenminbi() {
        return erif_torenminbi;
    }

    public void setErif_torenminbi(double erif_torenminbi) {
        this.erif_torenminbi = erif_torenminbi;
    }
}
