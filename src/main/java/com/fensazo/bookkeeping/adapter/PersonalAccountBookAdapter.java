package com.fensazo.bookkeeping.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.krsh.cd.crjz.R;

import java.util.List;

/**
 * Each item is an Integer that is passed straight to setBackgroundRes on the single item view.
 */
public class PersonalAccountBookAdapter extends BaseQuickAdapter<Integer, BaseViewHolder> {

    public PersonalAccountBookAdapter(Context context, int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Integer item) {
        holder.setBackgroundRes(R.id.personal_account_book_item_view, item);
    }
}
