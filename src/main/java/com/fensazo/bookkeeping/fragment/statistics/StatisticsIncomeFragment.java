/*
 * Shows one month's income as a pie chart and a per-source list. onCreateView binds the views,
 * builds the list adapter and the chart, then loads the current month. updateMonth loads another
 * month on request, and onResume reloads the month already shown. loadMonthData sums the month's
 * records and makes one StatisticsExpenditureBean per source name, and the same beans feed both
 * the adapter and the pie entries. currentMonth is the shared guard that makes a repeat request
 * for the same month do nothing.
 */
package com.fensazo.bookkeeping.fragment.statistics;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.fragment.BaseFragment;
import com.raizlabs.android.dbflow.sql.language.NameAlias;
import com.raizlabs.android.dbflow.sql.language.OrderBy;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.fensazo.bookkeeping.adapter.StatisticsExpenditureSimpleAdapter;
import com.fensazo.bookkeeping.bean.StatisticsExpenditureBean;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.bean.WritePenBean_Table;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.dao.AccountRecordDao;
import com.krsh.cd.crjz.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.List;

/**
 * Income statistics page: for one "yyyy-MM" month it totals type-1 records, groups them by source,
 * and shows the result as a pie chart and a list. Chart selection callbacks are accepted but do
 * nothing.
 */
public class StatisticsIncomeFragment extends BaseFragment implements OnChartValueSelectedListener {
    /**
     * Adapter over the statistics list; it is created in setupRecyclerView, so it must exist
     * before loadMonthData calls setNewData on it.
     */
    private StatisticsExpenditureSimpleAdapter adapter;
    /**
     * Records of the loaded month as returned by queryBills; replaced on each load and scanned
     * once per source name to count and sum.
     */
    private List<WritePenBean> monthRecords = new ArrayList<>();
    /**
     * Distinct source names in the grouped query's order; that order sets the order of list rows
     * and pie slices.
     */
    private List<String> sourceNames = new ArrayList<>();
    /**
     * Sum of wp_amount_money over the month's records and the denominator of every row's
     * percentage.
     */
    private double totalAmount = 0.00;

    /**
     * The "yyyy-MM" month last passed to loadMonthData; a later call with an equal string returns
     * at once.
     */
    private String currentMonth;

    @BindView(R.id.statistics_income_tv_prompt)
    TextView statisticsIncomeTvPrompt;
    @BindView(R.id.statistics_income_tv_amount)
    TextView statisticsIncomeTvAmount;
    @BindView(R.id.statistics_income_yes)
    LinearLayout statisticsIncomeYes;
    @BindView(R.id.statistics_income_no)
    LinearLayout statisticsIncomeNo;
    @BindView(R.id.statistics_income_ll1)
    LinearLayout statisticsIncomeLl1;
    @BindView(R.id.statistics_income_pie_chart)
    PieChart statisticsIncomePieChart;
    @BindView(R.id.statistics_income_recyclerview)
    RecyclerView statisticsIncomeRecyclerview;
    @BindView(R.id.statistics_income_no_accounting_record)
    LinearLayout statisticsIncomeNoAccountingRecord;
    Unbinder unbinder;
    /**
     * One bean per source name; the same list object backs the adapter and is read to build the
     * pie entries.
     */
    private List<StatisticsExpenditureBean> statistics = new ArrayList<>();

    /**
     * 初始化饼图
     */
    private void setupPieChart() {
        // The pie shows percentages, with no description, hole or center text; the legend sits
        // below the chart, centered, and wraps across lines.
        statisticsIncomePieChart.setUsePercentValues(true);
        statisticsIncomePieChart.getDescription().setEnabled(false);
        statisticsIncomePieChart.setExtraOffsets(5, 10, 5, 5);
        statisticsIncomePieChart.setDragDecelerationFrictionCoef(0.95f);
        statisticsIncomePieChart.setDrawCenterText(false);
        statisticsIncomePieChart.setDrawHoleEnabled(false);
        statisticsIncomePieChart.setTransparentCircleColor(Color.BLACK);
        statisticsIncomePieChart.setTransparentCircleAlpha(110);
        statisticsIncomePieChart.setHoleRadius(58f);
        statisticsIncomePieChart.setTransparentCircleRadius(61f);
        statisticsIncomePieChart.setRotationAngle(0);
        statisticsIncomePieChart.setRotationEnabled(true);
        statisticsIncomePieChart.setHighlightPerTapEnabled(true);
        Legend legend = statisticsIncomePieChart.getLegend();
        legend.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        legend.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        legend.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        legend.setWordWrapEnabled(true);
        legend.setDrawInside(false);
        legend.setXEntrySpace(7f);
        legend.setYEntrySpace(0f);
        legend.setYOffset(0f);
        statisticsIncomePieChart.setOnChartValueSelectedListener(this);
        // Starts a 1400 ms animation on both axes when the chart is set up; later loads only call
        // invalidate, so new data is drawn without animation.
        statisticsIncomePieChart.animateXY(1400, 1400);
        // 不在chart上绘制分割文字，实际上就是entry的文字
        statisticsIncomePieChart.setDrawSliceText(false);
        statisticsIncomePieChart.setEntryLabelColor(Color.BLACK);
        statisticsIncomePieChart.setEntryLabelTextSize(12f);
    }

    /**
     * 初始化recyclerview
     */
    @SuppressLint("WrongConstant")
    private void setupRecyclerView() {
        // Vertical list whose adapter shares the statistics list, so a reload only needs to refill
        // that list and notify the adapter.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        statisticsIncomeRecyclerview.setLayoutManager(manager);
        adapter = new StatisticsExpenditureSimpleAdapter(getContext(), R.layout.statistics_expenditure_item, statistics);
        statisticsIncomeRecyclerview.setAdapter(adapter);
        adapter.openLoadAnimation(2);
        adapter.isFirstOnly(false);
        adapter.bindToRecyclerView(statisticsIncomeRecyclerview);
    }

    /**
     * Throws ParseException when the month string cannot be parsed, and does nothing when month
     * equals currentMonth. currentMonth is set before parsing, so a month that failed to parse
     * still counts as loaded.
     */
    private void loadMonthData(String month) throws ParseException {
        if (month.equals(currentMonth)) {
            return;
        }
        currentMonth=month;
        statistics.clear();
        sourceNames.clear();
        monthRecords.clear();
        // The range runs from the parsed month to the parsed month that CommonUtils.getNextMonth
        // gives for it, both read with "yyyy-MM"; the type argument 1 matches the wp_type 1 used
        // in the grouped query below.
        monthRecords = AccountRecordDao.queryBills(1, CommonUtils.parseDate(month,"yyyy-MM"), CommonUtils.parseDate(CommonUtils.getNextMonth(month),"yyyy-MM"));
        // A month with no records skips all grouping and chart work and goes to the empty-state
        // branch.
        if (monthRecords.size() != 0) {
            // Reset only here, so the total is recomputed for each month that has records.
            totalAmount = 0;
            for (int i = 0; i < monthRecords.size(); i++) {
                totalAmount = totalAmount + monthRecords.get(i).getWp_amount_money();
            }
            // The source names come from all type-1 records in every month, grouped by
            // wp_source_use, not only from the selected month. Sources with no records this month
            // still get a row with size 0 and amount 0.
            Where query = SQLite.select().from(WritePenBean.class).where(WritePenBean_Table.wp_type.is(1));
            query.orderBy(OrderBy.fromNameAlias(NameAlias.of("wp_source_use")));
            query.groupBy(NameAlias.of("wp_source_use"));
            List<WritePenBean> list = query.queryList();
            // If the grouped query returns no rows, nothing below runs, and the views keep their
            // previous contents and visibility.
            if (list.size() != 0) {
                for (int i = 0; i < list.size(); i++) {
                    sourceNames.add(list.get(i).getWp_source_use());
                }
                // Each source scans every month record, so the work grows as the number of sources
                // times the number of records.
                for (int i = 0; i < sourceNames.size(); i++) {
                    String source = sourceNames.get(i);
                    int size = 0;
                    double amount = 0.00;
                    for (int j = 0; j < monthRecords.size(); j++) {
                        WritePenBean writePenBean = monthRecords.get(j);
                        if (source.equals(writePenBean.getWp_source_use())) {
                            size++;
                            amount += writePenBean.getWp_amount_money();
                        }
                    }
                    StatisticsExpenditureBean bean = new StatisticsExpenditureBean();
                    bean.setSe_size(size);
                    bean.setSe_total_amount(amount);
                    bean.setSe_type(source);
                    // The percentage is truncated to an int. An amount of 30 out of 90 gives 3000
                    // / 90 = 33.33, stored as 33, so the rows can sum to less than 100. If the
                    // total is 0, then 0 * 100 / 0 is NaN, and the int cast turns it into 0.
                    bean.setSe_total_proportion((int) (amount * 100 / totalAmount));
                    statistics.add(bean);
                }
                // This is the same list the adapter already holds; the notify call redraws the
                // rows.
                adapter.setNewData(statistics);
                adapter.notifyDataSetChanged();
                // Shows the raw double text, so 100 becomes "100.0" and 1500.5 becomes "1500.5".
                statisticsIncomeTvAmount.setText(totalAmount + "");
                statisticsIncomeYes.setVisibility(View.VISIBLE);
                statisticsIncomeNo.setVisibility(View.GONE);

                ArrayList<PieEntry> entries = new ArrayList<>();
                for (int i = 0; i < statistics.size(); i++) {
                    StatisticsExpenditureBean bean = statistics.get(i);
                    // Entry values are the truncated percentages. With percent values on, the
                    // chart divides each by their sum, so three entries of 33 each read 33.3%.
                    entries.add(new PieEntry(bean.getSe_total_proportion(), bean.getSe_type()));
                }
                PieDataSet dataSet = new PieDataSet(entries, "");
                dataSet.setSliceSpace(3f);
                dataSet.setSelectionShift(5f);
                //设置饼状图颜色
                ArrayList<Integer> colors = new ArrayList<>();
                for (int c : ColorTemplate.VORDIPLOM_COLORS) {
                    colors.add(c);
                }
                for (int c : ColorTemplate.JOYFUL_COLORS) {
                    colors.add(c);
                }
                for (int c : ColorTemplate.COLORFUL_COLORS) {
                    colors.add(c);
                }
                for (int c : ColorTemplate.LIBERTY_COLORS) {
                    colors.add(c);
                }
                for (int c : ColorTemplate.PASTEL_COLORS) {
                    colors.add(c);
                }
                colors.add(ColorTemplate.getHoloBlue());
                dataSet.setColors(colors);
                PieData data = new PieData(dataSet);
                // PercentFormatter adds a % sign to each slice value the chart has already turned
                // into a percentage.
                data.setValueFormatter(new PercentFormatter());
                data.setValueTextSize(11f);
                data.setValueTextColor(Color.WHITE);
                statisticsIncomePieChart.setData(data);
                // Clears any slice highlighted for the previous month before redrawing.
                statisticsIncomePieChart.highlightValues(null);
                statisticsIncomePieChart.invalidate();

                statisticsIncomePieChart.setVisibility(View.VISIBLE);
                statisticsIncomeRecyclerview.setVisibility(View.VISIBLE);
                statisticsIncomeNoAccountingRecord.setVisibility(View.GONE);
            }
        } else {
            // No records: hides the total, the chart and the list, and shows both empty-state
            // layouts.
            statisticsIncomeYes.setVisibility(View.GONE);
            statisticsIncomeNo.setVisibility(View.VISIBLE);
            statisticsIncomePieChart.setVisibility(View.GONE);
            statisticsIncomeRecyclerview.setVisibility(View.GONE);
            statisticsIncomeNoAccountingRecord.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Public way to switch months; a parse failure is printed and otherwise ignored.
     */
    public void updateMonth(String month){
        try {
            loadMonthData(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_income, container, false);
        // Binding must come first, because the setup methods and loadMonthData all use the bound
        // views.
        unbinder = ButterKnife.bind(this, view);
        // Adapter and chart setup come before the first load, which writes into both.
        setupRecyclerView();
        setupPieChart();
        try {
            // Loads the month of the current time, formatted as "yyyy-MM".
            loadMonthData(CommonUtils.getCurrentTime("yyyy-MM"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields to null; they must not be touched until the next onCreateView
        // binds them again.
        unbinder.unbind();
    }

    @Override
    public void onValueSelected(Entry e, Highlight h) {

    }

    @Override
    public void onNothingSelected() {

    }

    @Override
    public void onResume() {
        super.onResume();
        try {
            // Clears currentMonth so that the guard in loadMonthData lets the shown month reload
            // (a bill recorded meanwhile then shows).
            String month = currentMonth;
            currentMonth = null;
            loadMonthData(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
