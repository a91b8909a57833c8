package com.fensazo.bookkeeping.bean;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * Child row of a RecentBillDayBean group; item type 1 sets it apart from header rows.
 */
public class RecentBillItemBean implements MultiItemEntity {

    /**
     * Null until setWritePenBean runs, and the getter returns it as it is.
     */
    private WritePenBean writePenBean;
    @Override
    public int getItemType() {
        // Must stay different from RecentBillDayBean's type 0.
        return 1;
    }

    public WritePenBean getWritePenBean() {
        return writePenBean;
    }

    public void setWritePenBean(WritePenBean writePenBean) {
        this.writePenBean = writePenBean;
    }
}
