package com.fensazo.bookkeeping.adapter;

import b.d.a.c.a.c_2;
import b.d.a.c.a.d_2;

import com.krsh.cd.crjz.R;

import java.util.List;

public class TypeSelectAdapter extends c_2<String, d_2> {
    private int selectedPosition = 0;

    public TypeSelectAdapter(List<String> data) {
        super(R.layout.su_item_typelayout, data);
    }

    @Override
    protected void p(d_2 helper, String item) {
        helper.l(R.id.tv_type, item);
        // The adapter position is read at bind time, so the tick follows the list position rather
        // than the item value.
        int position = helper.getAdapterPosition();
        if (position == selectedPosition) {
            helper.k(R.id.iv_icon, R.mipmap.su_xuanzhong);
        } else {
            helper.k(R.id.iv_icon, R.mipmap.su_weixuanzhong);

        }
    }

    /**
     * Only the old and new rows are rebound; when both positions are the same, that row is
     * refreshed twice.
     */
    public void setSelectedPosition(int position) {
        int oldSelectedPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldSelectedPosition);
        notifyItemChanged(selectedPosition);
    }
}
