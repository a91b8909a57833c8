/*
 * Data model for one bill, a DBFlow BaseModel whose twelve fields map one-to-one onto the columns
 * built by WritePenBean_Table. Each field has a plain getter and setter with no checks. The table
 * adapter reads them when binding statements and sets them when loading a row. wp_data is held as
 * a Date, and the adapter turns it into a number through a Date converter only when storing it.
 */
package com.fensazo.bookkeeping.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * 描述： 记账流水（账单）
 * Serializable so a bill, or a list of bills, can be passed to the details and edit screens.
 */
public class WritePenBean extends BaseModel implements Serializable {
    /**
     * Starts at 0, which WritePenBean_Table treats as unsaved; after an insert the adapter writes
     * the key SQLite assigned through setWp_id.
     */
    private int wp_id;//id
    private long wp_timestamp; // 时间戳（账单的唯一标识）
    private double wp_amount_money; // 金额
    private int wp_type; // 类型 0 支出 1 收入
    private String wp_source_use; // 来源与用途（分类名称）
    private String wp_saccount_type; // 资产账户
    private String wp_book_id; // 账本时间戳
    private String wp_remarks; // 备注
    /**
     * Null is allowed: the adapter stores NULL for it, and on load a missing or null column comes
     * back as null through the converter.
     */
    private Date wp_data; // 记账日期
    private String wp_user_id; // 所属用户ID（未登录为appid）
    /**
     * A primitive long stored as an INTEGER column, read back as 0 when the column is absent or
     * null.
     */
    private long user_id; // 记账成员的服务器用户ID
    private int wp_synchronization_status; // 同步状态 0 已同步 1 新增 2 修改 3 删除

    @Override
    public String toString() {
        // Lists all twelve fields in declaration order, and string fields are quoted, so a null
        // remark prints as 'null'.
        return "WritePenBean{" +
                "wp_id=" + wp_id +
                ", wp_timestamp=" + wp_timestamp +
                ", wp_amount_money=" + wp_amount_money +
                ", wp_type=" + wp_type +
                ", wp_source_use='" + wp_source_use + '\'' +
                ", wp_saccount_type='" + wp_saccount_type + '\'' +
                ", wp_book_id='" + wp_book_id + '\'' +
                ", wp_remarks='" + wp_remarks + '\'' +
                ", wp_data=" + wp_data +
                ", wp_user_id='" + wp_user_id + '\'' +
                ", user_id=" + user_id +
                ", wp_synchronization_status=" + wp_synchronization_status +
                '}';
    }

    public int getWp_id() {
        return wp_id;
    }

    public void setWp_id(int wp_id) {
        this.wp_id = wp_id;
    }

    public long getWp_timestamp() {
        return wp_timestamp;
    }

    public void setWp_timestamp(long wp_timestamp) {
        this.wp_timestamp = wp_timestamp;
    }

    public double getWp_amount_money() {
        return wp_amount_money;
    }

    /**
     * No check is made, so any value, zero or negative included, is kept as given.
     */
    public void setWp_amount_money(double wp_amount_money) {
        this.wp_amount_money = wp_amount_money;
    }

    public int getWp_type() {
        return wp_type;
    }

    public void setWp_type(int wp_type) {
        this.wp_type = wp_type;
    }

    public String getWp_source_use() {
        return wp_source_use;
    }

    public void setWp_source_use(String wp_source_use) {
        this.wp_source_use = wp_source_use;
    }

    public String getWp_saccount_type() {
        return wp_saccount_type;
    }

    public void setWp_saccount_type(String wp_saccount_type) {
        this.wp_saccount_type = wp_saccount_type;
    }

    public String getWp_book_id() {
        return wp_book_id;
    }

    public void setWp_book_id(String wp_book_id) {
        this.wp_book_id = wp_book_id;
    }

    public String getWp_remarks() {
        return wp_remarks;
    }

    public void setWp_remarks(String wp_remarks) {
        this.wp_remarks = wp_remarks;
    }

    public Date getWp_data() {
        return wp_data;
    }

    /**
     * Keeps the given Date instance itself, so later changes to that object show in the bean.
     */
    public void setWp_data(Date wp_data) {
        this.wp_data = wp_data;
    }

    public String getWp_user_id() {
        return wp_user_id;
    }

    public void setWp_user_id(String wp_user_id) {
        this.wp_user_id = wp_user_id;
    }

    public long getUser_id() {
        return user_id;
    }

    public void setUser_id(long user_id) {
        this.user_id = user_id;
    }

    public int getWp_synchronization_status() {
        return wp_synchronization_status;
    }

    public void setWp_synchronization_status(int wp_synchronization_status) {
        this.wp_synchronization_status = wp_synchronization_status;
    }
}
