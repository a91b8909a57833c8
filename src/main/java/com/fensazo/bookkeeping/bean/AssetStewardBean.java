/*
 * Holds one asset record: an id, a timestamp, an amount, a customize flag, a name and a Date, each
 * with a getter and a setter. It extends DBFlow's BaseModel, which supplies save, update and
 * delete for the model, and it is Serializable, so it can be put into an Intent or Bundle. Only
 * the name maps null to an empty string.
 */
package com.fensazo.bookkeeping.bean;

import com.raizlabs.android.dbflow.structure.BaseModel;

import java.io.Serializable;
import java.util.Date;

/**
 * 描述： 资产管家
 */
public class AssetStewardBean extends BaseModel implements Serializable {
    private int as_id;//id
    private long as_timestamp; // 时间戳
    private double as_amount; // 金额
    private int as_customize; // 是否是自定义资产
    private String as_name; //资产名字
    private Date as_data;

    @Override
    public String toString() {
        return "AssetStewardBean{" +
                "as_id=" + as_id +
                ", as_timestamp=" + as_timestamp +
                ", as_amount=" + as_amount +
                ", as_customize=" + as_customize +
                ", as_name='" + as_name + '\'' +
                ", as_data=" + as_data +
                '}';
    }

    public int getAs_id() {
        return as_id;
    }

    public void setAs_id(int as_id) {
        this.as_id = as_id;
    }

    public long getAs_timestamp() {
        return as_timestamp;
    }

    public void setAs_timestamp(long as_timestamp) {
        this.as_timestamp = as_timestamp;
    }

    public double getAs_amount() {
        return as_amount;
    }

    public void setAs_amount(double as_amount) {
        this.as_amount = as_amount;
    }

    public int getAs_customize() {
        return as_customize;
    }

    public void setAs_customize(int as_customize) {
        this.as_customize = as_customize;
    }

    /**
     * Both getter and setter turn null into "", so the name read back is never null.
     */
    public String getAs_name() {

        return as_name == null ? "" : as_name;
    }

    public void setAs_name(String as_name) {
        this.as_name = as_name == null ? "" : as_name;
    }

    public Date getAs_data() {
        return as_data;
    }

    /**
     * Stores the caller's Date object itself, and the getter returns that same object, so later
     * changes to it show in this bean.
     */
    public void setAs_data(Date as_data) {
        this.as_data = as_data;
    }
}
