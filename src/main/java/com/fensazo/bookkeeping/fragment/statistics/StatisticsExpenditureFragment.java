/*
 * Shows one month's expenditure broken down by source, as a pie chart and a list. updateData
 * queries that month's type-0 bills and sums them. It then groups them under every distinct source
 * found among all type-0 records and writes each source's count, amount and whole-percent share
 * into the statistics list that the list adapter also shows; the same shares become the pie
 * slices. onCreateView must bind the views and build the adapter and chart before the first load,
 * setMonth lets the caller switch months, and onResume forces a reload of the month already shown.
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
 * @Filename   : StatisticsExpenditureFragment
 * @Description: 支出
 */
public class StatisticsExpenditureFragment extends BaseFragment implements OnChartValueSelectedListener {

    /**
     * Returned by ButterKnife.bind in onCreateView; onDestroyView calls unbind on it, after which
     * the bound view fields are null.
     */
    Unbinder unbinder;

    private StatisticsExpenditureSimpleAdapter adapter;

    /**
     * Month last requested, as a "yyyy-MM" string; updateData skips all work when asked for the
     * same month again, and onResume nulls it to force a reload.
     */
    private String currentMonth;

    /**
     * Replaced by the query result on each load; the clear before that only empties the old list.
     */
    private List<WritePenBean> records = new ArrayList<>();
    private List<String> sourceTypes = new ArrayList<>();//支出来源种类

    /**
     * Sum of this month's amounts, used as the denominator for every per-source share.
     */
    private double totalAmount = 0;//总金额


    /**
     * This is the same list instance the adapter is built with and later given through setNewData,
     * so clearing or filling it changes what the list shows.
     */
    private List<StatisticsExpenditureBean> statistics = new ArrayList<>();

    @BindView(R.id.statistics_expenditure_pie_chart)
    PieChart statisticsExpenditurePieChart;//饼状图

    @BindView(R.id.statistics_expenditure_tv_amount)
    TextView statisticsExpenditureTvAmount;//支出总金额

    @BindView(R.id.statistics_expenditure_tv_prompt)
    TextView statisticsExpenditureTvPrompt;//支出

    @BindView(R.id.statistics_expenditure_ll1)
    LinearLayout statisticsExpenditureLl1;
    @BindView(R.id.statistics_expenditure_no_accounting_record)
    LinearLayout statisticsExpenditureNoAccountingRecord;//空

    @BindView(R.id.statistics_expenditure_recyclerview)
    RecyclerView statisticsExpenditureRecyclerview;

    @BindView(R.id.statistics_yes)
    LinearLayout statisticsYes;
    @BindView(R.id.statistics_no)
    LinearLayout statisticsNo;


    @SuppressLint("WrongConstant")
    private void setupRecyclerView() {
        // Must run before the first updateData, which calls into the adapter.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        statisticsExpenditureRecyclerview.setLayoutManager(layoutManager);
        // 创建Adapter，并指定数据集
        adapter = new StatisticsExpenditureSimpleAdapter(getActivity(), R.layout.statistics_expenditure_item, statistics);
        // 设置Adapter
        statisticsExpenditureRecyclerview.setAdapter(adapter);
        adapter.openLoadAnimation(2);
        adapter.isFirstOnly(false);
        adapter.bindToRecyclerView(statisticsExpenditureRecyclerview);
    }

    /**
     * Sets the chart's appearance once; the data is supplied later by updateData.
     */
    private void configurePieChart() {
        // Configure pie chart
        statisticsExpenditurePieChart.setUsePercentValues(true);
        // With percent values on, the chart draws each slice as its share of the sum of all entry
        // values.
        statisticsExpenditurePieChart.getDescription().setEnabled(false);
        statisticsExpenditurePieChart.setExtraOffsets(5, 10, 5, 5);

        statisticsExpenditurePieChart.setDragDecelerationFrictionCoef(0.95f);

        statisticsExpenditurePieChart.setDrawCenterText(false);//显示图中间的自定义字符串
        statisticsExpenditurePieChart.setDrawHoleEnabled(false);
        statisticsExpenditurePieChart.setTransparentCircleColor(Color.BLACK);
        statisticsExpenditurePieChart.setTransparentCircleAlpha(110);

        statisticsExpenditurePieChart.setHoleRadius(58f);
        statisticsExpenditurePieChart.setTransparentCircleRadius(61f);

        statisticsExpenditurePieChart.setRotationAngle(0);
        // enable rotation of the chart by touch
        statisticsExpenditurePieChart.setRotationEnabled(true);
        statisticsExpenditurePieChart.setHighlightPerTapEnabled(true);

        Legend l = statisticsExpenditurePieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setWordWrapEnabled(true);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);

        // entry label styling
        statisticsExpenditurePieChart.setOnChartValueSelectedListener(this);
        // Animates both axes over 1400 ms each when the chart is drawn.
        statisticsExpenditurePieChart.animateXY(1400, 1400);
        statisticsExpenditurePieChart.setDrawSliceText(false);//设置是否显示饼图中间的文字
        statisticsExpenditurePieChart.setEntryLabelColor(Color.BLACK);//饼图中间文字的颜色
        statisticsExpenditurePieChart.setEntryLabelTextSize(12f);//饼图中间文字的大小
    }

    /**
     * Tapping a slice highlights it, because per-tap highlighting is on, but triggers no other
     * action.
     */
    @Override
    public void onValueSelected(Entry e, Highlight h) {//点击饼图的监听事件

    }

    @Override
    public void onNothingSelected() {
    }

    /**
     * month must be a non-null "yyyy-MM" string, since it is compared with equals and parsed with
     * that pattern. currentMonth is stored before parsing, so it already holds the requested month
     * if a parse then throws.
     */
    private void updateData(String month) throws ParseException {
        if (month.equals(currentMonth)) return;
        currentMonth = month;


        statistics.clear();

        sourceTypes.clear();
        records.clear();

        // Fetches bills of type 0 between the parsed start of month and the parsed start of the
        // following month, as given by getNextMonth.
        records = AccountRecordDao.queryBills(0, CommonUtils.parseDate(month, "yyyy-MM"), CommonUtils.parseDate(CommonUtils.getNextMonth(month), "yyyy-MM"));
        // For an empty month, swap to the no-record layouts, hide the chart and list, and stop
        // before any totals or chart data are computed.
        if (records.size() == 0) {
            statisticsYes.setVisibility(View.GONE);
            statisticsNo.setVisibility(View.VISIBLE);
            statisticsExpenditurePieChart.setVisibility(View.GONE);
            statisticsExpenditureRecyclerview.setVisibility(View.GONE);
            statisticsExpenditureNoAccountingRecord.setVisibility(View.VISIBLE);
            return;
        }
        // Reset before summing so that amounts from a previous month are not carried over.
        totalAmount = 0;
        for (int i = 0; i < records.size(); i++) {
            totalAmount += records.get(i).getWp_amount_money();
        }
        // Selects the distinct source names over all type-0 records, not only this month's,
        // ordered by wp_source_use.
        Where where = SQLite.select().from(WritePenBean.class).where(WritePenBean_Table.wp_type.is(0));
        where.orderBy(OrderBy.fromNameAlias(NameAlias.of("wp_source_use")));
        where.groupBy(NameAlias.of("wp_source_use"));
        List<WritePenBean> list = where.queryList();
        // No type-0 record exists at all, so there are no sources to group by.
        if (list.size() == 0) {
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            sourceTypes.add(list.get(i).getWp_source_use());
        }
        // For each source, counts and sums only this month's records. A source seen only in other
        // months still gets an entry with count 0, amount 0 and share 0.
        for (int i = 0; i < sourceTypes.size(); i++) {
            String sourceType = sourceTypes.get(i);
            int size = 0;
            double amount = 0.0;
            for (int j = 0; j < records.size(); j++) {
                WritePenBean record = records.get(j);
                if (sourceType.equals(record.getWp_source_use())) {
                    size++;
                    amount += record.getWp_amount_money();
                }
            }

            StatisticsExpenditureBean statistic = new StatisticsExpenditureBean();
            statistic.setSe_size(size);
            statistic.setSe_total_amount(amount);
            statistic.setSe_type(sourceType);
            // The share is truncated to a whole percent: 50 of a total of 200 gives 25, but 100 of
            // 300 gives 33, so the shares can add up to less than 100.
            statistic.setSe_total_proportion((int) (amount * 100.0 / totalAmount));
            statistics.add(statistic);
        }
        // statistics is the adapter's own list, so setNewData hands it the same instance it
        // already holds.
        adapter.setNewData(statistics);
        adapter.notifyDataSetChanged();

        // The concatenation uses Double's string form, so a total of 150 shows as "150.0".
        statisticsExpenditureTvAmount.setText("" + totalAmount);
        statisticsYes.setVisibility(View.VISIBLE);
        statisticsNo.setVisibility(View.GONE);


        // Slice values are the truncated integer shares, and sources with a share of 0 still get
        // an entry.
        ArrayList<PieEntry> entries = new ArrayList<PieEntry>();

        for (int index = 0; index < statistics.size(); index++) {
            StatisticsExpenditureBean sb = statistics.get(index);
            entries.add(new PieEntry(sb.getSe_total_proportion(), sb.getSe_type()));
        }

        PieDataSet dataSet = new PieDataSet(entries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f);

        // add a lot of colors

        ArrayList<Integer> colors = new ArrayList<Integer>();

        // The palettes are appended end to end; when there are more slices than colors, the data
        // set reuses colors from the start of the list.
        for (int c : ColorTemplate.VORDIPLOM_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.JOYFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.COLORFUL_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.LIBERTY_COLORS)
            colors.add(c);

        for (int c : ColorTemplate.PASTEL_COLORS)
            colors.add(c);

        colors.add(ColorTemplate.getHoloBlue());

        dataSet.setColors(colors);

        PieData data = new PieData(dataSet);
        // PercentFormatter adds a percent sign to the values computed under setUsePercentValues.
        data.setValueFormatter(new PercentFormatter());
        data.setValueTextSize(11f);
        data.setValueTextColor(Color.BLACK);
        dataSet.setValueLinePart1OffsetPercentage(80.f);

        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.4f);

        dataSet.setValueTextColor(Color.RED);

        statisticsExpenditurePieChart.setData(data);

        // undo all highlights
        statisticsExpenditurePieChart.highlightValues(null);

        // Redraws the chart with the new data and the cleared highlight.
        statisticsExpenditurePieChart.invalidate();
        statisticsExpenditurePieChart.setVisibility(View.VISIBLE);
        statisticsExpenditureRecyclerview.setVisibility(View.VISIBLE);
        statisticsExpenditureNoAccountingRecord.setVisibility(View.GONE);


    }

    /**
     * Entry point for switching months; a ParseException from the month string is printed and not
     * rethrown.
     */
    public void setMonth(String month) {
        try {
            updateData(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_statistics_expenditure, container, false);

        // Binding must come first, because setupRecyclerView, configurePieChart and updateData all
        // use the bound views.
        unbinder = ButterKnife.bind(this, view);
        setupRecyclerView();
        configurePieChart();

        try {
            // The initial load is the current month, formatted with the same pattern that
            // updateData parses.
            String month = CommonUtils.getCurrentTime("yyyy-MM");
            updateData(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the bound view fields, so updateData must not run after this until the view is
        // created again.
        unbinder.unbind();
    }

    /**
     * Clears currentMonth so that updateData reloads the shown month (a bill recorded meanwhile
     * then shows).
     */
    @Override
    public void onResume() {
        // Runs after onCreateView, so the first resume reloads the month that was just loaded.
        super.onResume();
        try {
            String month = currentMonth;
            currentMonth = null;
            updateData(month);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

}
