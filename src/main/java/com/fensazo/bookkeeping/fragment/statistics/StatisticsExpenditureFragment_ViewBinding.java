/*
 * Binds the expenditure statistics views into a StatisticsExpenditureFragment and releases them.
 * The constructor fills eight fields from the inflated layout, and unbind nulls the same eight. No
 * listeners are attached, so there is nothing else to detach.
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

/**
 * @Filename   : StatisticsExpenditureFragment_ViewBinding
 * @Description: 统计支出
 */
public class StatisticsExpenditureFragment_ViewBinding implements Unbinder {
  /**
   * Bound fragment; unbind nulls it, so a repeated call throws.
   */
  private StatisticsExpenditureFragment target;

  public StatisticsExpenditureFragment_ViewBinding(StatisticsExpenditureFragment target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view is not of the given class, so every one
    // of these views must exist in the layout passed in.
    target.statisticsExpenditureTvPrompt = Utils.findRequiredViewAsType(source, R.id.statistics_expenditure_tv_prompt, "field 'statisticsExpenditureTvPrompt'", TextView.class);
    target.statisticsExpenditureTvAmount = Utils.findRequiredViewAsType(source, R.id.statistics_expenditure_tv_amount, "field 'statisticsExpenditureTvAmount'", TextView.class);
    target.statisticsExpenditureLl1 = Utils.findRequiredViewAsType(source, R.id.statistics_expenditure_ll1, "field 'statisticsExpenditureLl1'", LinearLayout.class);
    target.statisticsExpenditurePieChart = Utils.findRequiredViewAsType(source, R.id.statistics_expenditure_pie_chart, "field 'statisticsExpenditurePieChart'", PieChart.class);
    target.statisticsExpenditureRecyclerview = Utils.findRequiredViewAsType(source, R.id.statistics_expenditure_recyclerview, "field 'statisticsExpenditureRecyclerview'", RecyclerView.class);
    target.statisticsExpenditureNoAccountingRecord = Utils.findRequiredViewAsType(source, R.id.statistics_expenditure_no_accounting_record, "field 'statisticsExpenditureNoAccountingRecord'", LinearLayout.class);
    target.statisticsYes = Utils.findRequiredViewAsType(source, R.id.statistics_yes, "field 'statisticsYes'", LinearLayout.class);
    target.statisticsNo = Utils.findRequiredViewAsType(source, R.id.statistics_no, "field 'statisticsNo'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    StatisticsExpenditureFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Nulled first so the guard above catches a second unbind. After this the fragment's view
    // fields are null and must not be used until it binds again.
    this.target = null;

    target.statisticsExpenditureTvPrompt = null;
    target.statisticsExpenditureTvAmount = null;
    target.statisticsExpenditureLl1 = null;
    target.statisticsExpenditurePieChart = null;
    target.statisticsExpenditureRecyclerview = null;
    target.statisticsExpenditureNoAccountingRecord = null;
    target.statisticsYes = null;
    target.statisticsNo = null;
  }
}
