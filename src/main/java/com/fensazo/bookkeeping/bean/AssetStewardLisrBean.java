/*
 * Groups one AssetStewardBean with a list of WritePenBean entries and two running totals, expenses
 * and revenue. It only stores what callers set and computes nothing itself. It is Serializable, so
 * Java serialization also needs the referenced bean and list contents to be serializable.
 */
package com.fensazo.bookkeeping.bean;

import java.io.Serializable;
import java.util.List;

public class AssetStewardLisrBean implements Serializable {
    private AssetStewardBean assetStewardBean;
    /**
     * The totals are doubles, so sums kept here may carry floating-point rounding.
     */
    private double total_expenses;
    private double total_revenue;
    /**
     * Stays null until set. The getter returns the same list reference, so changes made by callers
     * show up here.
     */
    private List<WritePenBean> writePenBeans;

    public AssetStewardBean getAssetStewardBean() {
        return assetStewardBean;
    }

    public double getTotal_expenses() {
        return total_expenses;
    }

    public double getTotal_revenue() {
        return total_revenue;
    }

    public List<WritePenBean> getWritePenBeans() {
        return writePenBeans;
    }

    public void setAssetStewardBean(AssetStewardBean assetStewardBean) {
        this.assetStewardBean = assetStewardBean;
    }

    public void setTotal_expenses(double total_expenses) {
        this.total_expenses = total_expenses;
    }

    public void setTotal_revenue(double total_revenue) {
        this.total_revenue = total_revenue;
    }

    public void setWritePenBeans(List<WritePenBean> writePenBeans) {
        this.writePenBeans = writePenBeans;
    }

    @Override
    public String toString() {
        return "AssetStewardLisrBean{" +
                "assetStewardBean=" + assetStewardBean +
                ", total_expenses=" + total_expenses +
                ", total_revenue=" + total_revenue +
                ", writePenBeans=" + writePenBeans +
                '}';
    }
}
