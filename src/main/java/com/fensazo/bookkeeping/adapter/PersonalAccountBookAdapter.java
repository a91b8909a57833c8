package com.fensazo.bookkeeping.adapter;

import android.content.Context;

import b.d.a.c.a.c_2;
import b.d.a.c.a.d_2;

import com.krsh.cd.crjz.R;

import java.util.List;

/**
 * Each item is an Integer that is passed straight to h on the single item view.
 */
public class PersonalAccountBookAdapter extends c_2<Integer, d_2> {

    public PersonalAccountBookAdapter(Context context, int layoutResId, List<Integer> data) {
        super(layoutResId, data);
    }

    @Override
    protected void p(d_2 holder, Integer item) {
        holder.h(R.id.personal_account_book_item_view, item);
    }
}
