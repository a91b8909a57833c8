package com.fensazo.bookkeeping.bean;

import b.d.a.c.a.g.c_2;

/**
 * Child row of a RecentBill01Bean group; item type 1 sets it apart from header rows.
 */
public class RecentBill02Bean implements c_2 {

    private WritePenBean writePenBean;
    @Override
    public int getItemType() {
        return 1;
    }

    public WritePenBean getWritePenBean() {
        return writePenBean;
    }

    public void setWritePenBean(WritePenBean writePenBean) {
        this.writePenBean = writePenBean;
    }
}
