package com.fensazo.bookkeeping.bean;

import b.d.a.c.a.g.a_2;
import b.d.a.c.a.g.c_2;

import java.io.Serializable;

/**
 * Group header row in the recent-bills list; item type 0 and level 0, with RecentBill02Bean rows
 * as its children.
 */
public class RecentBill01Bean extends a_2<RecentBill02Bean> implements c_2, Serializable {
    private String date;

    public String getDate() {
        return date == null ? "" : date;
    }

    @Override
    public int getItemType() {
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
