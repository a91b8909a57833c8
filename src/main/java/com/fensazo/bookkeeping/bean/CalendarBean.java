/*
 * Holds one row of calendar data for a list: amounts as doubles, time and source/use as text, and
 * an item type that the multi-item adapter reads through getItemType to pick a layout. The two
 * String fields are null-safe on both set and get, so an unset bean yields "" rather than null.
 * The numeric fields default to 0.
 */
package com.fensazo.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/*日历数据Bean*/

public class CalendarBean implements MultiItemEntity {

    /**
     * cb_time/ 时间
     * cb_type/ 类型
     * cb_balance_day /每天结余
     * cb_amount_money /总金额
     * cb_same_day_income  当前天收入
     * cb_same_say_expenditure 当前天支出
     * cb_source_use  来源/用途
     */

    private String cbTime;
    private int cbType;
    private double cbBalanceDay;
    private double cbAmountMoney;
    private double cbSameDayIncome;
    private double cbSameSayExpenditure;
    private String cbSourceUse;
    /**
     * Separate from cbType: only this value is returned by getItemType, so setting cbType alone
     * does not change how the row is laid out.
     */
    private int itemType;


    public double getCbAmountMoney() {
        return cbAmountMoney;
    }

    public double getCbBalanceDay() {
        return cbBalanceDay;
    }

    public double getCbSameDayIncome() {
        return cbSameDayIncome;
    }

    public double getCbSameSayExpenditure() {
        return cbSameSayExpenditure;
    }

    public String getCbSourceUse() {
        return cbSourceUse == null ? "" : cbSourceUse;
    }

    public String getCbTime() {
        return cbTime == null ? "" : cbTime;
    }

    public int getCbType() {
        return cbType;
    }


    /**
     * Required by MultiItemEntity; returns 0 until setItemType is called.
     */
    @Override
    public int getItemType() {
        return itemType;
    }

    public void setCbAmountMoney(double cbAmountMoney) {
        this.cbAmountMoney = cbAmountMoney;
    }

    public void setCbBalanceDay(double cbBalanceDay) {
        this.cbBalanceDay = cbBalanceDay;
    }

    public void setCbSameDayIncome(double cbSameDayIncome) {
        this.cbSameDayIncome = cbSameDayIncome;
    }

    public void setCbSameSayExpenditure(double cbSameSayExpenditure) {
        this.cbSameSayExpenditure = cbSameSayExpenditure;
    }

    public void setCbSourceUse(String cbSourceUse) {
        this.cbSourceUse = cbSourceUse == null ? "" : cbSourceUse;
    }

    public void setCbTime(String cbTime) {
        this.cbTime = cbTime == null ? "" : cbTime;
    }


    public void setCbType(int cbType) {
        this.cbType = cbType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
