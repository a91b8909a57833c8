/*
 * Lists invoice entries with their title and tax number, and tints each row's marker background
 * with the theme color saved in AppPreferences.
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fensazo.bookkeeping.bean.InvoiceAssistantBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.krsh.cd.crjz.R;

import java.util.List;

public class InvoiceAssistantAdapter extends BaseQuickAdapter<InvoiceAssistantBean, BaseViewHolder> {

    private String themeColor;

    public InvoiceAssistantAdapter(Context context, int layoutResId, List<InvoiceAssistantBean> data) {
        super(layoutResId, data);
        // The theme color is read once here, so a later change shows only in a newly created
        // adapter.
        themeColor = AppPreferences.getInstance().getThemeColor();
    }

    @Override
    protected void convert(BaseViewHolder helper, InvoiceAssistantBean item) {
        if (item != null) {
            //发票抬头
            helper.setText(R.id.iai_name, item.getIa_name());
            //税号
            helper.setText(R.id.iai_tax_number, "税号：" + item.getIa_tax_number());
            //视图
            GradientDrawable background = (GradientDrawable) helper.getView(R.id.iai_vi).getBackground();
            // Color.parseColor throws IllegalArgumentException if the stored string cannot be
            // parsed as a color.
            background.setColor(Color.parseColor(themeColor));
        }
    }
}
