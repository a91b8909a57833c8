/*
 * Binds StatisticsExpenditureBean rows like StatisticsExpenditureAdapter: type, a random swatch
 * color, and count with a two-decimal total. The difference is that the proportion is printed as
 * the raw double followed by a % sign.
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fensazo.bookkeeping.bean.StatisticsExpenditureBean;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.krsh.cd.crjz.R;

import java.util.List;

/**
 * 支出统计列表适配器
 */
public class StatisticsExpenditureSimpleAdapter extends BaseQuickAdapter<StatisticsExpenditureBean, BaseViewHolder> {
    private Context context;
    /**
     * Ten color resources that convert indexes to color each row's swatch.
     */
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
    protected void convert(BaseViewHolder holder, StatisticsExpenditureBean item) {
        // The cast yields an index from 1 through 8, since Math.random() * 8 + 1 lies in [1, 9);
        // the color is redrawn on every bind.
        int index = (int) (Math.random() * 8 + 1);
        holder.setText(R.id.statistics_expenditure_item_type, item.getSe_type());
        holder.setBackgroundColor(R.id.statistics_expenditure_item_v1, context.getResources().getColor(colorPalette[index]));
        holder.setText(R.id.statistics_expenditure_item_data, item.getSe_size() + "笔   " + CommonUtils.createTwoDecimalFormat().format(item.getSe_total_amount()));
        // String concatenation uses Java's default double conversion, so 12.5 shows as 12.5% and
        // 10.0 as 10.0%.
        holder.setText(R.id.statistics_expenditure_item_total_proportion, item.getSe_total_proportion() + "%");
    }



}
