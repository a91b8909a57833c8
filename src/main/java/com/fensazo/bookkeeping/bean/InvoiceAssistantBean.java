/*
 * Data model for one stored invoice title, a DBFlow BaseModel whose fields are read and written
 * only through plain getters and setters with no checks. Alongside the invoice details it carries
 * an owner id and a synchronization status. That status records whether the record is in step or
 * what kind of local change it holds.
 */
package com.fensazo.bookkeeping.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.util.Date;

/**
 * 描述： 发票收据助手（发票抬头）
 */
public class InvoiceAssistantBean extends BaseModel {
    private int ia_id;//id
    private long ia_timestamp; // 时间戳
    private String ia_name; // 名称
    private String ia_tax_number; // 税号
    private String ia_unit_address; // 单位地址
    private String ia_telephone_number; // 电话号码
    private String ia_bank_account; // 开户银行
    private String ia_bank_account_number; // 银行账户
    private String ia_user_id; // 所属用户ID（未登录为appid）
    private Date ia_date; // 日期
    private int ia_synchronization_status; // 同步状态 0 已同步 1 新增 2 修改 3 删除

    @Override
    public String toString() {
        // Lists all eleven fields in declaration order, and string fields are quoted, so a null
        // one prints as 'null' inside its quotes.
        return "InvoiceAssistantBean{" +
                "ia_id=" + ia_id +
                ", ia_timestamp=" + ia_timestamp +
                ", ia_name='" + ia_name + '\'' +
                ", ia_tax_number='" + ia_tax_number + '\'' +
                ", ia_unit_address='" + ia_unit_address + '\'' +
                ", ia_telephone_number='" + ia_telephone_number + '\'' +
                ", ia_bank_account='" + ia_bank_account + '\'' +
                ", ia_bank_account_number='" + ia_bank_account_number + '\'' +
                ", ia_user_id='" + ia_user_id + '\'' +
                ", ia_date=" + ia_date +
                ", ia_synchronization_status=" + ia_synchronization_status +
                '}';
    }

    public int getIa_id() {
        return ia_id;
    }

    public void setIa_id(int ia_id) {
        this.ia_id = ia_id;
    }

    public long getIa_timestamp() {
        return ia_timestamp;
    }

    public void setIa_timestamp(long ia_timestamp) {
        this.ia_timestamp = ia_timestamp;
    }

    public String getIa_name() {
        return ia_name;
    }

    public void setIa_name(String ia_name) {
        this.ia_name = ia_name;
    }

    public String getIa_tax_number() {
        return ia_tax_number;
    }

    public void setIa_tax_number(String ia_tax_number) {
        this.ia_tax_number = ia_tax_number;
    }

    public String getIa_unit_address() {
        return ia_unit_address;
    }

    public void setIa_unit_address(String ia_unit_address) {
        this.ia_unit_address = ia_unit_address;
    }

    public String getIa_telephone_number() {
        return ia_telephone_number;
    }

    public void setIa_telephone_number(String ia_telephone_number) {
        this.ia_telephone_number = ia_telephone_number;
    }

    public String getIa_bank_account() {
        return ia_bank_account;
    }

    public void setIa_bank_account(String ia_bank_account) {
        this.ia_bank_account = ia_bank_account;
    }

    public String getIa_bank_account_number() {
        return ia_bank_account_number;
    }

    public void setIa_bank_account_number(String ia_bank_account_number) {
        this.ia_bank_account_number = ia_bank_account_number;
    }

    public String getIa_user_id() {
        return ia_user_id;
    }

    public void setIa_user_id(String ia_user_id) {
        this.ia_user_id = ia_user_id;
    }

    public Date getIa_date() {
        return ia_date;
    }

    public void setIa_date(Date ia_date) {
        this.ia_date = ia_date;
    }

    public int getIa_synchronization_status() {
        return ia_synchronization_status;
    }

    /**
     * Any int is accepted here, not only the four states listed on the field.
     */
    public void setIa_synchronization_status(int ia_synchronization_status) {
        this.ia_synchronization_status = ia_synchronization_status;
    }
}
