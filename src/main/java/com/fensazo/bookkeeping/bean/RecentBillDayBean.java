package com.fensazo.bookkeeping.bean;

import com.chad.library.adapter.base.entity.AbstractExpandableItem;
import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.io.Serializable;

/**
 * Group header row in the recent-bills list; item type 0 and level 0, with RecentBillItemBean rows
 * as its children.
 */
public class RecentBillDayBean extends AbstractExpandableItem<RecentBillItemBean> implements MultiItemEntity, Serializable {
    /**
     * Null until setDate runs; getDate still returns an empty string then.
     */
    private String date;

    public String getDate() {
        return date == null ? "" : date;
    }

    @Override
    public int getItemType() {
        // Must stay different from RecentBillItemBean's type 1 so the list can tell headers from
        // bills.
        return 0;
    }

    @Override
    public int getLevel() {
        return 0;
    }

    public void setDate(String date) {
        // Null is stored as an empty string, so getDate never returns null.
        this.date = date == null ? "" : date;
    }
}
