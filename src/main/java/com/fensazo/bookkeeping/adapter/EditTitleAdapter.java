/*
 * Binds each EditTitleBean to a row by loading the drawable resource given by getImg into
 * eti_item_civ; the caller chooses the row layout.
 */
package com.fensazo.bookkeeping.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fensazo.bookkeeping.bean.EditTitleBean;
import com.krsh.cd.crjz.R;

import java.util.List;

public class EditTitleAdapter extends BaseQuickAdapter<EditTitleBean, BaseViewHolder> {

    public EditTitleAdapter(int layoutResId, List<EditTitleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, EditTitleBean item) {
        // getImg must be a valid drawable resource id, or getDrawable throws
        // Resources.NotFoundException.
        helper.setImageDrawable(R.id.eti_item_civ, mContext.getResources().getDrawable(item.getImg()));
    }
}
