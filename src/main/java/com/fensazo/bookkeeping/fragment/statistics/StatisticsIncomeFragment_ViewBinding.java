/*
 * Fills the fragment's view fields from an inflated view and clears them again. The constructor
 * looks up each id in source and casts the result to the field's type. unbind sets the fields back
 * to null and drops the target, so a second unbind throws.
 */
package com.fensazo.bookkeeping.fragment.statistics;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.PieChart;
import com.krsh.cd.crjz.R;

public class StatisticsIncomeFragment_ViewBinding implements Unbinder {
    /**
     * The fragment whose fields are set; it becomes null after unbind, which is how a repeated
     * unbind is detected.
     */
    private StatisticsIncomeFragment target;

    public StatisticsIncomeFragment_ViewBinding(StatisticsIncomeFragment target, View source) {
        this.target = target;

        // Each lookup throws an IllegalStateException naming the quoted field when the id is
        // missing from the layout or the view has another type, so the layout must contain all
        // eight ids.
        target.statisticsIncomeTvPrompt = Utils.findRequiredViewAsType(source, R.id.statistics_income_tv_prompt, "field 'statisticsIncomeTvPrompt'", TextView.class);
        target.statisticsIncomeTvAmount = Utils.findRequiredViewAsType(source, R.id.statistics_income_tv_amount, "field 'statisticsIncomeTvAmount'", TextView.class);
        target.statisticsIncomeYes = Utils.findRequiredViewAsType(source, R.id.statistics_income_yes, "field 'statisticsIncomeYes'", LinearLayout.class);
        target.statisticsIncomeNo = Utils.findRequiredViewAsType(source, R.id.statistics_income_no, "field 'statisticsIncomeNo'", LinearLayout.class);
        target.statisticsIncomeLl1 = Utils.findRequiredViewAsType(source, R.id.statistics_income_ll1, "field 'statisticsIncomeLl1'", LinearLayout.class);
        target.statisticsIncomePieChart = Utils.findRequiredViewAsType(source, R.id.statistics_income_pie_chart, "field 'statisticsIncomePieChart'", PieChart.class);
        target.statisticsIncomeRecyclerview= Utils.findRequiredViewAsType(source, R.id.statistics_income_recyclerview, "field 'statisticsIncomeRecyclerview'", RecyclerView.class);
        target.statisticsIncomeNoAccountingRecord= Utils.findRequiredViewAsType(source, R.id.statistics_income_no_accounting_record, "field 'statisticsIncomeNoAccountingRecord'", LinearLayout.class);

    }

    @Override
    public void unbind() {
        StatisticsIncomeFragment target = this.target;
        // Guards against a second call, because the first call clears the target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.statisticsIncomeTvPrompt = null;
        target.statisticsIncomeTvAmount = null;
        target.statisticsIncomeYes = null;
        target.statisticsIncomeNo = null;
        target.statisticsIncomeLl1 = null;
        target.statisticsIncomePieChart = null;
        target.statisticsIncomeRecyclerview=null;
        target.statisticsIncomeNoAccountingRecord=null;
    }
}
