package com.fensazo.bookkeeping.adapter;

import b.d.a.c.a.c_2;
import b.d.a.c.a.d_2;

import com.fensazo.bookkeeping.bean.EditTitleBean;
import com.krsh.cd.crjz.R;

import java.util.List;

public class EditTitleAdapter extends c_2<EditTitleBean, d_2> {

    public EditTitleAdapter(int layoutResId, List<EditTitleBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void p(d_2 helper, EditTitleBean item) {
        // The drawable resource comes from the item, so every bean must carry a valid drawable id
        // or loading it throws.
        helper.j(R.id.eti_item_civ, w_2.getResources().getDrawable(item.getImg()));
    }
}
