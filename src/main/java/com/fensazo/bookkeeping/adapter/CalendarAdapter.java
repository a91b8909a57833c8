/*
 * Binds CalendarBean records into a list with two layouts. The first row carries the day's income,
 * expenditure and balance totals together with its own record, and every later row shows a record
 * only. Both layouts share the same icon lookup: category name to resource id, with s_5 when the
 * name is missing. They also share one coloring rule, where cbType 0 uses the expenditure color
 * and any other value uses golden. Amounts go through a two-decimal formatter, and times go
 * through CommonUtils.formatDateByType.
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fensazo.bookkeeping.app.MyApplication;
import com.fensazo.bookkeeping.bean.CalendarBean;
import com.fensazo.bookkeeping.utils.CommonUtils;

import java.util.HashMap;
import java.util.List;

public class CalendarAdapter extends BaseMultiItemQuickAdapter<CalendarBean, BaseViewHolder> {

    /**
     * Category name to drawable resource id, taken from MyApplication.
     */
    private HashMap<String, Integer> iconMap = new HashMap<>();
    private Context context;

    public CalendarAdapter(Context context, int layoutResId, List<CalendarBean> data) {
        super(data);
        // Registers a layout for each view type returned by getDefItemViewType(); the keys must match the values
        // getDefItemViewType() returns.
        addItemType(1, com.krsh.cd.crjz.R.layout.calenar_top_item);
        addItemType(2, com.krsh.cd.crjz.R.layout.calenar_income_item);
        this.context = context;
        iconMap = MyApplication.getInstance().getIconMap();
    }

    /**
     * BaseQuickAdapter passes the data position here, so only position 0 gets the top layout; for
     * example, a list of 4 records yields view types 1, 2, 2, 2.
     */
    @Override
    protected int getDefItemViewType(int type) {
        if (type == 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, CalendarBean item) {
        // Branches on the view type chosen by getDefItemViewType, so case 1 runs only for the
        // first row.
        switch (helper.getItemViewType()) {
            case 1:
                // Only the top layout shows the day totals, read from the bean in the first row.
                helper.setText(com.krsh.cd.crjz.R.id.calendar_top_day_income, CommonUtils.createTwoDecimalFormat().format(item.getCbSameDayIncome()));
                helper.setText(com.krsh.cd.crjz.R.id.calendar_top_expenditure_day, CommonUtils.createTwoDecimalFormat().format(item.getCbSameSayExpenditure()));
                helper.setText(com.krsh.cd.crjz.R.id.calendar_top_balance_day, CommonUtils.createTwoDecimalFormat().format(item.getCbBalanceDay()));
                helper.setText(com.krsh.cd.crjz.R.id.calendar_top_time, CommonUtils.formatDateByType(item.getCbTime(), 5, "yyyy-MM-dd HH:mm"));
                helper.setText(com.krsh.cd.crjz.R.id.calendar_top_amount_money, CommonUtils.createTwoDecimalFormat().format(item.getCbAmountMoney()));
                // resId and drawable are declared in this case, but the whole switch shares one
                // scope, so case 2 reuses them by plain assignment. Wrapping this case in its own
                // braces would stop case 2 from compiling.
                Integer resId = iconMap.get(item.getCbSourceUse());
                Drawable drawable = null;
                if (resId != null) {
                    drawable = context.getResources().getDrawable(resId);
                } else {
                    drawable = context.getResources().getDrawable(com.krsh.cd.crjz.R.mipmap.s_5);
                }
                helper.setImageDrawable(com.krsh.cd.crjz.R.id.calendar_top_circle_image, drawable);

                // Type 0 colors time and amount with the expenditure color; any other type uses
                // golden.
                if (item.getCbType() == 0) {
                    helper.setTextColor(com.krsh.cd.crjz.R.id.calendar_top_time, context.getResources().getColor(com.krsh.cd.crjz.R.color.expenditure));
                    helper.setTextColor(com.krsh.cd.crjz.R.id.calendar_top_amount_money, context.getResources().getColor(com.krsh.cd.crjz.R.color.expenditure));
                } else {
                    helper.setTextColor(com.krsh.cd.crjz.R.id.calendar_top_time, context.getResources().getColor(com.krsh.cd.crjz.R.color.golden));
                    helper.setTextColor(com.krsh.cd.crjz.R.id.calendar_top_amount_money, context.getResources().getColor(com.krsh.cd.crjz.R.color.golden));
                }
                break;
            case 2:
                helper.setText(com.krsh.cd.crjz.R.id.calender_income_item_time, CommonUtils.formatDateByType(item.getCbTime(), 5, "yyyy-MM-dd HH:mm"));
                helper.setText(com.krsh.cd.crjz.R.id.calender_income_item_amount_money, CommonUtils.createTwoDecimalFormat().format(item.getCbAmountMoney()));

                // The same lookup as the top row, set on the record row's own icon view.
                resId = iconMap.get(item.getCbSourceUse());
                drawable = null;
                if (resId != null) {
                    drawable = context.getResources().getDrawable(resId);
                } else {
                    drawable = context.getResources().getDrawable(com.krsh.cd.crjz.R.mipmap.s_5);
                }
                helper.setImageDrawable(com.krsh.cd.crjz.R.id.calender_income_item_type, drawable);

                if (item.getCbType() == 0) {
                    helper.setTextColor(com.krsh.cd.crjz.R.id.calender_income_item_time, context.getResources().getColor(com.krsh.cd.crjz.R.color.expenditure));
                    helper.setTextColor(com.krsh.cd.crjz.R.id.calender_income_item_amount_money, context.getResources().getColor(com.krsh.cd.crjz.R.color.expenditure));
                } else {
                    helper.setTextColor(com.krsh.cd.crjz.R.id.calender_income_item_time, context.getResources().getColor(com.krsh.cd.crjz.R.color.golden));
                    helper.setTextColor(com.krsh.cd.crjz.R.id.calender_income_item_amount_money, context.getResources().getColor(com.krsh.cd.crjz.R.color.golden));
                }
                break;
        }
    }
}
