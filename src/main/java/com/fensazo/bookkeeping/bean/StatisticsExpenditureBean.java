/*
 * Holds one row of expenditure statistics. Only se_type is normalized, with null becoming "". The
 * count, amount and proportion are stored as given, with no range checks.
 */
package com.fensazo.bookkeeping.bean;

public class StatisticsExpenditureBean {
    /*
     * 其中   "se_type"  表示账单的来源类型
     *        "se_size"      表示有多少笔
     *      "se_total_amount " 表示这种来源类型的总金额
     *      "se_total_proportion"  表示总金额中的占比
     */
    private String se_type;
    private int se_size;
    /**
     * The amount is a double while the proportion below is a float, so the proportion keeps less
     * precision.
     */
    private double se_total_amount;
    private float se_total_proportion;

    public int getSe_size() {
        return se_size;
    }

    public double getSe_total_amount() {
        return se_total_amount;
    }

    public float getSe_total_proportion() {
        return se_total_proportion;
    }

    public String getSe_type() {
        return se_type == null ? "" : se_type;
    }

    public void setSe_size(int se_size) {
        this.se_size = se_size;
    }

    public void setSe_total_amount(double se_total_amount) {
        this.se_total_amount = se_total_amount;
    }

    public void setSe_total_proportion(float se_total_proportion) {
        this.se_total_proportion = se_total_proportion;
    }

    public void setSe_type(String se_type) {
        this.se_type = se_type == null ? "" : se_type;
    }

    /**
     * Uses the raw se_type field, so an unset type prints as 'null' even though getSe_type returns
     * "".
     */
    @Override
    public String toString() {
        return "StatisticsExpenditureBean{" +
                "账单的来源类型='" + se_type + '\'' +
                ", 有多少笔=" + se_size +
                ", 这种来源类型的总金额=" + se_total_amount +
                ", 总金额中的占比=" + se_total_proportion +
                '}';
    }
}
