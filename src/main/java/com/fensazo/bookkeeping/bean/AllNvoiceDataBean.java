/*
 * Holds one invoice user's details: a start time, a timestamp and six text fields for name, tax
 * number, address, phone, bank and account. The getter and setter of each of the six text fields
 * map null to an empty string, so those getters never return null. The start-time string and the
 * timestamp pass through unchanged. toString reads the fields directly rather than through the
 * getters.
 */
package com.fensazo.bookkeeping.bean;

/**
 * 描述：发票系统的类
 */
public class AllNvoiceDataBean {
    /**
     * 描述：添加发票 发票的开始使用时间
     */
    private String use_invoice_starting_time;

    /**
     * 描述：发票的时间戳
     */
    private long use_invoice_timestamp;

    /**
     * 描述：使用发票者的名字
     */
    private String use_invoice_name;

    /**
     * 描述：使用发票者的纳税人识别号
     */
    private String use_invoice_number;

    /**
     * 描述：使用发票者的单位地址
     */
    private String use_invoice_unit_address;

    /**
     * 描述：使用发票者的电话号码
     */
    private String use_invoice_telephone_number;

    /**
     * 描述：使用发票者的开户银行
     */
    private String use_invoice_bank;

    /**
     * 描述：使用发票者的银行账号
     */
    private String use_invoice_silver_account ;

    /**
     * Unlike the six text fields, null is stored and returned as is.
     */
    public String getUse_invoice_starting_time() {
        return use_invoice_starting_time;
    }

    public void setUse_invoice_starting_time(String use_invoice_starting_time) {
        this.use_invoice_starting_time = use_invoice_starting_time;
    }

    /**
     * A plain long, 0 until set.
     */
    public long getUse_invoice_timestamp() {
        return use_invoice_timestamp;
    }

    public void setUse_invoice_timestamp(long use_invoice_timestamp) {
        this.use_invoice_timestamp = use_invoice_timestamp;
    }

    /**
     * The getter maps null as well as the setter, because the field starts as null before any
     * setter runs.
     */
    public String getUse_invoice_name() {
        return use_invoice_name == null ? "" : use_invoice_name;
    }

    /**
     * Storing "" for null means toString prints '' instead of null once a setter has run.
     */
    public void setUse_invoice_name(String use_invoice_name) {
        this.use_invoice_name = use_invoice_name == null ? "" : use_invoice_name;
    }

    public String getUse_invoice_number() {
        return use_invoice_number == null ? "" : use_invoice_number;
    }

    public void setUse_invoice_number(String use_invoice_number) {
        this.use_invoice_number = use_invoice_number == null ? "" : use_invoice_number;
    }

    public String getUse_invoice_unit_address() {
        return use_invoice_unit_address == null ? "" : use_invoice_unit_address;
    }

    public void setUse_invoice_unit_address(String use_invoice_unit_address) {
        this.use_invoice_unit_address = use_invoice_unit_address == null ? "" : use_invoice_unit_address;
    }

    public String getUse_invoice_telephone_number() {
        return use_invoice_telephone_number == null ? "" : use_invoice_telephone_number;
    }

    public void setUse_invoice_telephone_number(String use_invoice_telephone_number) {
        this.use_invoice_telephone_number = use_invoice_telephone_number == null ? "" : use_invoice_telephone_number;
    }

    public String getUse_invoice_bank() {
        return use_invoice_bank == null ? "" : use_invoice_bank;
    }

    public void setUse_invoice_bank(String use_invoice_bank) {
        this.use_invoice_bank = use_invoice_bank == null ? "" : use_invoice_bank;
    }

    public String getUse_invoice_silver_account() {
        return use_invoice_silver_account == null ? "" : use_invoice_silver_account;
    }

    public void setUse_invoice_silver_account(String use_invoice_silver_account) {
        this.use_invoice_silver_account = use_invoice_silver_account == null ? "" : use_invoice_silver_account;
    }

    /**
     * Reads the raw fields, so a text field never set prints as 'null', and the start time is
     * printed without quotes.
     */
    @Override
    public String toString() {
        return "AllNvoiceDataBean{" +
                "use_invoice_timestamp=" + use_invoice_timestamp +
                ", use_invoice_starting_time=" + use_invoice_starting_time +
                ", use_invoice_name='" + use_invoice_name + '\'' +
                ", use_invoice_number='" + use_invoice_number + '\'' +
                ", use_invoice_unit_address='" + use_invoice_unit_address + '\'' +
                ", use_invoice_telephone_number='" + use_invoice_telephone_number + '\'' +
                ", use_invoice_bank='" + use_invoice_bank + '\'' +
                ", use_invoice_silver_account='" + use_invoice_silver_account + '\'' +
                '}';
    }
}
