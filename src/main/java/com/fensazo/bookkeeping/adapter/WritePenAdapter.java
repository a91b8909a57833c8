/*
 * Shows each WritePenBean as a row with its category, an expense or income label before the amount
 * formatted to two decimals, and its date formatted as "yyyy-MM-dd HH:mm".
 */
package com.fensazo.bookkeeping.adapter;

import android.content.Context;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;

import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.krsh.cd.crjz.R;

import java.util.List;

public class WritePenAdapter extends BaseQuickAdapter<WritePenBean, BaseViewHolder> {
    public WritePenAdapter(Context context, int layoutResId, List<WritePenBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, WritePenBean item) {
        if (item != null) {
            //类别
            helper.setText(R.id.fdi_category, item.getWp_source_use());
            //收支
            helper.setText(R.id.fdi_amount, (item.getWp_type() == 0 ? "支出:" : "收入:") + CommonUtils.createTwoDecimalFormat().format(item.getWp_amount_money()));
            //日期
            helper.setText(R.id.fdi_date, CommonUtils.formatDateByTypeFromDate(item.getWp_data(), 7, "yyyy-MM-dd HH:mm"));
        }
    }

}
