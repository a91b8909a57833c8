/*
 * Binds StatisticsExpenditureBean rows. Each row shows the expense type, a color swatch, the entry
 * count with the total amount, and the share of the total as a percentage, with amount and share
 * in the two-decimal format from CommonUtils.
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
public class StatisticsExpenditureAdapter extends BaseQuickAdapter<StatisticsExpenditureBean, BaseViewHolder> {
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


    public StatisticsExpenditureAdapter(Context context, int layoutResId, List<StatisticsExpenditureBean> data) {
        super(layoutResId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, StatisticsExpenditureBean item) {
        // Math.random() * 8 + 1 lies in [1, 9), so the cast gives 1 through 8; for example, 0.5
        // gives 5. A new color is drawn every time a row is bound.
        int index = (int) (Math.random() * 8 + 1);
        holder.setText(R.id.statistics_expenditure_item_type, item.getSe_type());
        holder.setBackgroundColor(R.id.statistics_expenditure_item_v1, context.getResources().getColor(colorPalette[index]));
        holder.setText(R.id.statistics_expenditure_item_data, item.getSe_size() + "笔   " + CommonUtils.createTwoDecimalFormat().format(item.getSe_total_amount()));
        // The proportion passes through the two-decimal format before the % sign is appended.
        holder.setText(R.id.statistics_expenditure_item_total_proportion, CommonUtils.createTwoDecimalFormat().format(item.getSe_total_proportion()) + "%");
    }



}
