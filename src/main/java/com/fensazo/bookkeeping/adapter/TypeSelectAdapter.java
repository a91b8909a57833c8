/*
 * Shows a list of type strings where the row at selectedPosition gets the su_xuanzhong image and
 * every other row gets su_weixuanzhong.
 */
package com.fensazo.bookkeeping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.krsh.cd.crjz.R;

import java.util.List;

public class TypeSelectAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first row is marked until setSelectedPosition is called.
     */
    private int selectedPosition = 0;

    public TypeSelectAdapter(List<String> data) {
        super(R.layout.su_item_typelayout, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_type, item);
        // The holder's adapter position is compared with selectedPosition to choose the image.
        int position = helper.getAdapterPosition();
        if (position == selectedPosition) {
            helper.setImageResource(R.id.iv_icon, R.mipmap.su_xuanzhong);
        } else {
            helper.setImageResource(R.id.iv_icon, R.mipmap.su_weixuanzhong);

        }
    }

    /**
     * Rebinds both the old and the new row, so only the new one keeps the selected image. Passing
     * the current position rebinds that row twice.
     */
    public void setSelectedPosition(int position) {
        int oldSelectedPosition = selectedPosition;
        selectedPosition = position;
        notifyItemChanged(oldSelectedPosition);
        notifyItemChanged(selectedPosition);
    }
}
