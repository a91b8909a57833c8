package com.fensazo.bookkeeping.adapter;

import android.content.Context;

import b.d.a.c.a.c_2;
import b.d.a.c.a.d_2;

import com.fensazo.bookkeeping.bean.StatisticsExpenditureBean;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.krsh.cd.crjz.R;

import java.util.List;

/**
 * 支出统计列表适配器
 */
public class StatisticsExpenditureSimpleAdapter extends c_2<StatisticsExpenditureBean, d_2> {
    private Context context;
    private int[] colorPalette = {
            R.color.violet,
            R.color.darksalmon,
            R.color.tomato,
            R.color.burlywood,
            R.color.selected_time_text,
            R.color.date_picker_text_light,
            R.color.crimson,
            R.color.palevioletred,
            R.color.goldenrod,
            R.color.themeColor
    };


    public StatisticsExpenditureSimpleAdapter(Context context, int layoutResId, List<StatisticsExpenditureBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void p(d_2 holder, StatisticsExpenditureBean item) {
        // The value is always between 1 and 8, so palette entries 0 and 9 are never used, and the
        // colour can change when a row is rebound.
        int index = (int) (Math.random() * 8 + 1);
        holder.l(R.id.statistics_expenditure_item_type, item.getSe_type());
        holder.g(R.id.statistics_expenditure_item_v1, context.getResources().getColor(colorPalette[index]));
        holder.l(R.id.statistics_expenditure_item_data, item.getSe_size() + "笔   " + CommonUtils.createTwoDecimalFormat().format(item.getSe_total_amount()));
        // Unlike the amount, the proportion is shown exactly as the bean holds it, with no
        // two-decimal formatting.
        holder.l(R.id.statistics_expenditure_item_total_proportion, item.getSe_total_proportion() + "%");
    }



}
