/*
 * Shows bookkeeping statistics for one period as a pie, bar or line chart, with a list of rows
 * underneath. Three state fields drive the screen: timeRange (year, month, week or day), billType
 * (支出 or 收入) and chartType. Every control changes one of them and then calls loadPieData,
 * loadBarData or loadLineData with selectedDate. Each loader clears the shared lists, works out a
 * start and end date, queries AccountRecordDao and rebuilds statisticsList, which the list
 * adapter, the axis formatters and the line marker all read. updateTimeLabels fills a horizontal
 * date strip for the month, week and day ranges, and taps on that strip feed selectedDate back
 * into the loaders.
 */
package com.fensazo.bookkeeping.fragment.main;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bumptech.glide.request.RequestOptions;

import app.ui.fragment.BaseFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.github.mikephil.charting.animation.Easing;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.PercentFormatter;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.model.GradientColor;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.fensazo.bookkeeping.activity.ShareActivity;
import com.fensazo.bookkeeping.adapter.ChooseStringAdapter;
import com.fensazo.bookkeeping.adapter.SpecificDateAdapter;
import com.fensazo.bookkeeping.adapter.StatisticsExpenditureAdapter;
import com.fensazo.bookkeeping.bean.ConstantsBean;
import com.fensazo.bookkeeping.bean.StatisticsExpenditureBean;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.custom.AmountValueFormatter;
import com.fensazo.bookkeeping.custom.ExpenditureTypeFormatter;
import com.fensazo.bookkeeping.custom.XYMarkerView;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.AccountRecordDao;
import com.fensazo.bookkeeping.widget.XYLineChartMarkerView;
import com.fensazo.bookkeeping.widget.datepicker.DateFormatter;
import com.fensazo.bookkeeping.widget.datepicker.DatePickerDialog;
import com.krsh.cd.crjz.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * 统计账目
 */
public class StatisticalBillFragment extends BaseFragment {
    /**
     * Pattern for selectedDate and for every date passed to the CommonUtils date helpers and
     * parseDate here; only the day-range branch of loadLineData parses with an hour-and-minute
     * pattern instead.
     */
    private static String DATE_FORMAT = "yyyy-MM-dd";
    @BindView(R.id.sb_tv_year)
    TextView sbTvYear;
    @BindView(R.id.sb_tv_month)
    TextView sbTvMonth;
    @BindView(R.id.sb_tv_week)
    TextView sbTvWeek;
    @BindView(R.id.sb_tv_day)
    TextView sbTvDay;
    @BindView(R.id.sb_select_date)
    TextView sbSelectDate;
    @BindView(R.id.sb_select_typr)
    LinearLayout sbSelectTypr;
    @BindView(R.id.sb_recyclerview)
    RecyclerView sbRecyclerview;
    @BindView(R.id.sb_typr)
    TextView sbTypr;
    @BindView(R.id.sb_amount)
    TextView sbAmount;
    @BindView(R.id.sb_qrxz)
    LinearLayout sbQrxz;
    @BindView(R.id.sb_ll)
    LinearLayout sbLl;
    @BindView(R.id.sb_vi1)
    View sbVi1;
    @BindView(R.id.sb_vi2)
    View sbVi2;
    @BindView(R.id.sb_vi3)
    View sbVi3;
    @BindView(R.id.sb_ll2)
    ConstraintLayout sbLl2;
    @BindView(R.id.sb_xia)
    ImageView sbXia;
    @BindView(R.id.sb_rqxia)
    ImageView sbRqxia;
    @BindView(R.id.sb_pie_chart)
    PieChart sbPieChart;
    @BindView(R.id.sb_switch_graphics)
    ImageView sbSwitchGraphics;
    @BindView(R.id.sb_ll5)
    LinearLayout sbLl5;
    @BindView(R.id.sb_hb_close)
    ImageView sbHbClose;
    @BindView(R.id.sb_hd)
    ImageView sbHd;
    @BindView(R.id.sb_bar_chart)
    BarChart sbBarChart;
    @BindView(R.id.sb_line_chart)
    LineChart sbLineChart;
    @BindView(R.id.sb_account_recyclerview)
    RecyclerView sbAccountRecyclerview;
    private Typeface typeface;
    private DatePickerDialog datePicker;
    private StatisticsExpenditureAdapter expenditureAdapter;
    private SpecificDateAdapter dateAdapter;
    Unbinder unbinder;
    /**
     * themeColorHex holds the preference string and themeColor its parsed value. applyTheme sets
     * both, and the tab branches in onViewClicked reuse themeColor, so they rely on applyTheme
     * having run in onCreateView first.
     */
    private String themeColorHex;
    private int themeColor;
    private int timeRange = 0;//0按照年，1按照月，2按照周，3按照天
    /**
     * billType goes straight into the AccountRecordDao queries. It is also the row index in
     * showTypePicker's two-item list, so the order 支出, 收入 there has to stay in step with these
     * values.
     */
    private int billType = 0;//0支出，1收入
    /**
     * chartType decides which loader every control calls. It also picks the switch icon, which
     * shows the chart type that the next tap on that icon will bring up.
     */
    private int chartType = 0;//0饼图，1条形图，2折线图
    /**
     * Date shared by the loaders, the picker and the date strip. Its initial value is used only by
     * the first initDatePicker call; loadPieData in onCreateView then replaces it with the current
     * date.
     */
    private String selectedDate = "2009-01-01";
    /**
     * Rows for the chart on screen. Each loader clears and refills this same list object, then
     * passes it to expenditureAdapter, the chart formatters and the line marker, so all of them
     * hold this one instance.
     */
    private List<StatisticsExpenditureBean> statisticsList = new ArrayList<>();
    /**
     * Distinct source/use names returned by the grouped query, in that query's order; only the pie
     * and bar loaders fill it.
     */
    private List<String> sourceUseList = new ArrayList<>();
    /**
     * Bills of billType in the current period. The loaders reassign it with each query result, so
     * the clear() before that only empties the previous list.
     */
    private List<WritePenBean> billList = new ArrayList<>();
    /**
     * Sum of billList amounts and the denominator of every proportion. It is reset only when the
     * query returns bills, so when a period has none it keeps the previous total.
     */
    private double totalAmount = 0;
    private boolean lightTheme = false;
    /**
     * Position in timeLabels to highlight and scroll to, set by updateTimeLabels from the month,
     * the matching week start or the day of the selected date.
     */
    private int selectedIndex = 0;
    /**
     * Each formatter is created once in its chart's init method, where it also feeds that chart's
     * marker; the loaders hand it new rows through setBeans.
     */
    private ExpenditureTypeFormatter barChartFormatter;
    private ExpenditureTypeFormatter lineChartFormatter;
    /**
     * Labels for the date strip, rebuilt by updateTimeLabels: the twelve months for the month
     * range, week start dates for the week range, and each day of the month for the day range. The
     * list stays empty for the year range.
     */
    private List<String> timeLabels = new ArrayList<>();
    private List<String> xLabels = new ArrayList<>();// X轴标签列表

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View view = inflater.inflate(R.layout.fragment_statistics_bill, container, false);
        // Binding must come first, because every later init step reads the @BindView fields, and
        // they stay null until this call.
        unbinder = ButterKnife.bind(this, view);
        // This one typeface is reused for the chart axes, legends and value labels configured in
        // the init methods below.
        typeface = Typeface.createFromAsset(getActivity().getAssets(), "OpenSans-Regular.ttf");
        // Glide loads the share-entry image into sbHd and caches the decoded resource on disk.
        RequestOptions requestOptions = new RequestOptions()
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
        com.bumptech.glide.Glide.with(this).load(R.mipmap.jz_hd).apply(requestOptions).into(sbHd);
        // 应用主题
        applyTheme();
        // The order here matters. initDatePicker writes the starting text into sbSelectDate,
        // initRecyclerViews creates dateAdapter, and updateTimeLabels reads that text and calls
        // dateAdapter. Calling it any earlier would use a null adapter.
        initDatePicker();
        initPieChart();
        initBarChart();
        initLineChart(); // 初始化折线图
        initRecyclerViews();
        updateTimeLabels();
        // The first load uses the pie chart and the year range, matching the defaults chartType 0
        // and timeRange 0. It also sets selectedDate to the current date.
        loadPieData(CommonUtils.getCurrentTime(DATE_FORMAT));
        // The picker is built again now that selectedDate holds the current date. Its upper bound
        // and the shown date therefore come from that date, not from the field's initial value
        // that the first call used.
        initDatePicker();
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings. refresh checks sbPieChart for null, so it does
        // nothing while the views are unbound.
        unbinder.unbind();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both share views are hidden each time the fragment resumes. No code in this class makes
        // them visible again.
        sbHd.setVisibility(View.GONE);
        sbHbClose.setVisibility(View.GONE);
    }

    @SuppressLint("ResourceAsColor")
    @OnClick({R.id.sb_tv_year, R.id.sb_tv_month, R.id.sb_tv_week, R.id.sb_tv_day, R.id.sb_select_date, R.id.sb_select_typr, R.id.sb_switch_graphics, R.id.sb_hb_close, R.id.sb_hd})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.sb_hd:
                //分享入口
                SoundManager.getInstance(getActivity()).playRejectSound();
                startPage(ShareActivity.class);
                break;
            case R.id.sb_hb_close:
                //关闭分享入口
                SoundManager.getInstance(getActivity()).playRejectSound();
                sbHbClose.setVisibility(View.GONE);
                sbHd.setVisibility(View.GONE);
                break;
            case R.id.sb_switch_graphics:
                //切换图表
                SoundManager.getInstance(getActivity()).playRejectSound();
                // Cycles pie → bar → line → pie. Each branch sets the icon of the chart one step
                // further on, so the icon previews the next tap, in the black variant when
                // lightTheme is set.
                if (chartType == 0) {
                    //切换到直方图
                    chartType = 1;
                    sbSwitchGraphics.setImageResource(lightTheme ? R.mipmap.albb_line_chart_black : R.mipmap.albb_line_chart);
                    loadBarData(selectedDate);
                } else if (chartType == 1) {
                    //切换到折线图
                    chartType = 2;
                    sbSwitchGraphics.setImageResource(lightTheme ? R.mipmap.albb_pie_chart_black : R.mipmap.albb_pie_chart);
                    loadLineData(selectedDate);
                } else if (chartType == 2) {
                    //切换到饼图
                    chartType = 0;
                    sbSwitchGraphics.setImageResource(lightTheme ? R.mipmap.albb_bar_chart_black : R.mipmap.albb_bar_chart);
                    loadPieData(selectedDate);
                }
                break;
            case R.id.sb_select_typr:
                //账目类型
                SoundManager.getInstance(getActivity()).playRejectSound();
                showTypePicker();
                break;
            case R.id.sb_select_date:
                //日期筛选
                SoundManager.getInstance(getActivity()).playRejectSound();
                // The picker opens on the date that was last loaded.
                datePicker.show(selectedDate);
                break;
            case R.id.sb_tv_year:
                //筛选年时间类型
                SoundManager.getInstance(getActivity()).playRejectSound();
                if (timeRange != 0) {
                    timeRange = 0;
                    // The selected tab gets theme-coloured text on a contrast background (black or
                    // white according to lightTheme), and the other tabs get the reverse. Each tab
                    // branch below repeats this four-way swap with its own tab as the selected
                    // one.
                    sbTvYear.setTextColor(themeColor);
                    sbTvMonth.setBackgroundColor(themeColor);
                    sbTvWeek.setBackgroundColor(themeColor);
                    sbTvDay.setBackgroundColor(themeColor);
                    int txColor;
                    if (lightTheme) {
                        txColor = getResources().getColor(R.color.black);
                        sbTvMonth.setTextColor(txColor);
                        sbTvWeek.setTextColor(txColor);
                        sbTvDay.setTextColor(txColor);
                        sbTvYear.setBackgroundColor(txColor);
                    } else {
                        txColor = getResources().getColor(R.color.white);
                        sbTvMonth.setTextColor(txColor);
                        sbTvWeek.setTextColor(txColor);
                        sbTvDay.setTextColor(txColor);
                        sbTvYear.setBackgroundColor(txColor);
                    }
                    // 更新时间标签
                    updateTimeLabels();
                    // updateTimeLabels has just copied the shown date into selectedDate unless
                    // that text was empty, so the reload uses the new range with that date.
                    if (chartType == 0) {
                        loadPieData(selectedDate);
                    } else if (chartType == 1) {
                        loadBarData(selectedDate);
                    } else {
                        loadLineData(selectedDate);
                    }
                }
                break;
            case R.id.sb_tv_month:
                //筛选月时间类型
                SoundManager.getInstance(getActivity()).playRejectSound();
                // Same pattern as the year tab, with timeRange 1 and the month tab styled as
                // selected; the strip then lists the twelve months.
                if (timeRange != 1) {
                    timeRange = 1;
                    sbTvYear.setBackgroundColor(themeColor);
                    sbTvMonth.setTextColor(themeColor);
                    sbTvWeek.setBackgroundColor(themeColor);
                    sbTvDay.setBackgroundColor(themeColor);
                    int txColor;
                    if (lightTheme) {
                        txColor = getResources().getColor(R.color.black);
                        sbTvYear.setTextColor(txColor);
                        sbTvWeek.setTextColor(txColor);
                        sbTvDay.setTextColor(txColor);
                        sbTvMonth.setBackgroundColor(txColor);
                    } else {
                        txColor = getResources().getColor(R.color.white);
                        sbTvYear.setTextColor(txColor);
                        sbTvWeek.setTextColor(txColor);
                        sbTvDay.setTextColor(txColor);
                        sbTvMonth.setBackgroundColor(txColor);
                    }
                    // 更新时间标签
                    updateTimeLabels();
                    if (chartType == 0) {
                        loadPieData(selectedDate);
                    } else if (chartType == 1) {
                        loadBarData(selectedDate);
                    } else {
                        loadLineData(selectedDate);
                    }
                }
                break;
            case R.id.sb_tv_week:
                //筛选周时间类型
                SoundManager.getInstance(getActivity()).playRejectSound();
                // Same pattern again, with timeRange 2, the week tab selected and a strip of week
                // start dates.
                if (timeRange != 2) {
                    timeRange = 2;
                    sbTvYear.setBackgroundColor(themeColor);
                    sbTvMonth.setBackgroundColor(themeColor);
                    sbTvWeek.setTextColor(themeColor);
                    sbTvDay.setBackgroundColor(themeColor);
                    int txColor;
                    if (lightTheme) {
                        txColor = getResources().getColor(R.color.black);
                        sbTvYear.setTextColor(txColor);
                        sbTvMonth.setTextColor(txColor);
                        sbTvDay.setTextColor(txColor);
                        sbTvWeek.setBackgroundColor(txColor);
                    } else {
                        txColor = getResources().getColor(R.color.white);
                        sbTvYear.setTextColor(txColor);
                        sbTvMonth.setTextColor(txColor);
                        sbTvDay.setTextColor(txColor);
                        sbTvWeek.setBackgroundColor(txColor);
                    }
                    // 更新时间标签
                    updateTimeLabels();
                    if (chartType == 0) {
                        loadPieData(selectedDate);
                    } else if (chartType == 1) {
                        loadBarData(selectedDate);
                    } else {
                        loadLineData(selectedDate);
                    }
                }
                break;
            case R.id.sb_tv_day:
                //筛选日时间类型
                SoundManager.getInstance(getActivity()).playRejectSound();
                if (timeRange != 3) {
                    timeRange = 3;
                    sbTvYear.setBackgroundColor(themeColor);
                    sbTvMonth.setBackgroundColor(themeColor);
                    sbTvWeek.setBackgroundColor(themeColor);
                    sbTvDay.setTextColor(themeColor);
                    int txColor;
                    if (lightTheme) {
                        txColor = getResources().getColor(R.color.black);
                        sbTvYear.setTextColor(txColor);
                        sbTvMonth.setTextColor(txColor);
                        sbTvWeek.setTextColor(txColor);
                        sbTvDay.setBackgroundColor(txColor);
                    } else {
                        txColor = getResources().getColor(R.color.white);
                        sbTvYear.setTextColor(txColor);
                        sbTvMonth.setTextColor(txColor);
                        sbTvWeek.setTextColor(txColor);
                        sbTvDay.setBackgroundColor(txColor);
                    }
                    // 更新时间标签
                    updateTimeLabels();
                    // This branch also reads the shown date itself. It is the same text that
                    // updateTimeLabels has already copied into selectedDate unless that text was
                    // empty. The bar and line branches read the text again rather than the field.
                    selectedDate = sbSelectDate.getText().toString();
                    if (chartType == 0) {
                        loadPieData(selectedDate);
                    } else if (chartType == 1) {
                        loadBarData(sbSelectDate.getText().toString());
                    } else {
                        loadLineData(sbSelectDate.getText().toString());
                    }
                }
                break;
        }
    }

    private void applyTheme() {
        // The chart switch icon is hidden when ConstantsBean.vip is true, which leaves whichever
        // chart type is already showing.
        sbSwitchGraphics.setVisibility(ConstantsBean.vip ? View.GONE : View.VISIBLE);
        themeColorHex = AppPreferences.getInstance().getThemeColor();
        // Color.parseColor throws IllegalArgumentException for a string it cannot read as a
        // colour, so the stored theme preference must hold a valid colour string.
        themeColor = Color.parseColor(themeColorHex);
        sbLl.setBackgroundColor(themeColor);
        sbLl2.setBackgroundColor(themeColor);
        sbLl5.setBackgroundColor(themeColor);
        // The year tab is styled as the selected one, which matches timeRange's default of 0. The
        // other tabs get theme-coloured backgrounds here and contrast text in the branch below.
        sbTvYear.setTextColor(themeColor);
        sbTvMonth.setBackgroundColor(themeColor);
        sbTvWeek.setBackgroundColor(themeColor);
        sbTvDay.setBackgroundColor(themeColor);
        sbAccountRecyclerview.setBackgroundColor(themeColor);
        // On a light theme colour, black text and divider colours are used, and on a dark one,
        // white. The switch icon is then chosen to match the current chartType.
        lightTheme = CommonUtils.isColorLight(themeColorHex);
        if (lightTheme) {
            int txColor = getResources().getColor(R.color.black);
            // The light branch uses a different background drawable for the date box; otherwise
            // the two branches differ only in black versus white.
            sbQrxz.setBackgroundResource(R.drawable.sb_date_break_bg);
            sbTypr.setTextColor(txColor);
            sbSelectDate.setTextColor(txColor);
            sbAmount.setTextColor(txColor);
            sbTvMonth.setTextColor(txColor);
            sbTvWeek.setTextColor(txColor);
            sbTvDay.setTextColor(txColor);
            sbXia.setColorFilter(txColor);
            sbRqxia.setColorFilter(txColor);
            sbVi1.setBackgroundColor(txColor);
            sbVi2.setBackgroundColor(txColor);
            sbVi3.setBackgroundColor(txColor);
            sbTvYear.setBackgroundColor(txColor);
            if (chartType == 0) {
                sbSwitchGraphics.setImageDrawable(getResources().getDrawable(R.mipmap.albb_bar_chart_black));
            } else if (chartType == 1) {
                sbSwitchGraphics.setImageDrawable(getResources().getDrawable(R.mipmap.albb_line_chart_black));
            } else {
                sbSwitchGraphics.setImageDrawable(getResources().getDrawable(R.mipmap.albb_pie_chart_black));
            }
        } else {
            int txColor = getResources().getColor(R.color.white);
            sbQrxz.setBackgroundResource(R.drawable.sb_date_bg);
            sbTypr.setTextColor(txColor);
            sbSelectDate.setTextColor(txColor);
            sbAmount.setTextColor(txColor);
            sbTvMonth.setTextColor(txColor);
            sbTvWeek.setTextColor(txColor);
            sbTvDay.setTextColor(txColor);
            sbXia.setColorFilter(txColor);
            sbRqxia.setColorFilter(txColor);
            sbVi1.setBackgroundColor(txColor);
            sbVi2.setBackgroundColor(txColor);
            sbVi3.setBackgroundColor(txColor);
            sbTvYear.setBackgroundColor(txColor);
            if (chartType == 0) {
                sbSwitchGraphics.setImageDrawable(getResources().getDrawable(R.mipmap.albb_bar_chart));
            } else if (chartType == 1) {
                sbSwitchGraphics.setImageDrawable(getResources().getDrawable(R.mipmap.albb_line_chart));
            } else {
                sbSwitchGraphics.setImageDrawable(getResources().getDrawable(R.mipmap.albb_pie_chart));
            }
        }
    }

    // 选择账目类型弹窗
    private void showTypePicker() {
        // A new full-screen popup is inflated from choose_type_item each time this is opened, and
        // nothing is kept between openings. The adapter is therefore given the current billType on
        // every call so that the right row shows as chosen.
        View currentView = LayoutInflater.from(getActivity()).inflate(R.layout.choose_type_item, null);
        RecyclerView recyclerView = currentView.findViewById(R.id.ct_item_recyclerview);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        ChooseStringAdapter chooseStringAdapter = new ChooseStringAdapter(getActivity(), recyclerView);
        recyclerView.setAdapter(chooseStringAdapter);
        List<String> mData = new ArrayList<>();
        mData.add("支出");
        mData.add("收入");
        // The list index equals the billType value: 0 for 支出 and 1 for 收入.
        chooseStringAdapter.setItems(mData, billType);
        TextView textView = currentView.findViewById(R.id.ct_item_cancel);
        int width = getResources().getDisplayMetrics().widthPixels;
        int height = getResources().getDisplayMetrics().heightPixels;
        // The popup covers the whole display. Setting a translucent background drawable, together
        // with focusable and outside-touchable, lets a tap outside the content or the back key
        // dismiss it.
        final PopupWindow popupWindow = new PopupWindow(currentView, width, height);
        popupWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        popupWindow.setAnimationStyle(R.style.AnimBottom);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        ColorDrawable cd = new ColorDrawable(0x30000000);
        popupWindow.setBackgroundDrawable(cd);
        popupWindow.showAtLocation(currentView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        textView.setOnClickListener(view -> {
            popupWindow.dismiss();
        });
        chooseStringAdapter.setOnItemSelectedListener(position -> {
            // Choosing the type already in use just closes the popup. A new type updates the
            // label, closes the popup and reloads the current chart with selectedDate. The strip
            // is left alone, since its labels depend only on the date and the range.
            if (billType == position) {
                popupWindow.dismiss();
            } else {
                billType = position;
                if (billType == 0) {
                    sbTypr.setText("支出");
                } else if (billType == 1) {
                    sbTypr.setText("收入");
                }
                popupWindow.dismiss();
                if (chartType == 0) {
                    loadPieData(selectedDate);
                } else if (chartType == 1) {
                    loadBarData(selectedDate);
                } else {
                    loadLineData(selectedDate);
                }
            }
        });
    }

    // 初始化日期筛选器
    private void initDatePicker() {
        // The selectable range runs from a fixed earliest date up to selectedDate. This method
        // must therefore run after selectedDate holds the newest date the user may pick.
        long minDate = DateFormatter.parseToMillis("2009-01-01", false);
        long maxDate = CommonUtils.parseToMillis(selectedDate, DATE_FORMAT);
        // Sets the shown date that updateTimeLabels later reads back, formatted by DateFormatter
        // with the same flag that the pick callback uses.
        sbSelectDate.setText(DateFormatter.formatMillis(maxDate, false));
        // On a pick, the shown date is updated first, then the current chart is reloaded with the
        // picked date, and only then are the strip labels rebuilt from the shown text. The loader
        // has already stored the date in selectedDate, so updateTimeLabels sees the same value.
        datePicker = new DatePickerDialog(getActivity(), time -> {
            sbSelectDate.setText(DateFormatter.formatMillis(time, false));
            if (chartType == 0) {
                loadPieData(DateFormatter.formatMillis(time, false));
            } else {
                String timeStr = DateFormatter.formatMillis(time, false);
                if (chartType == 1) {
                    loadBarData(timeStr);
                } else {
                    loadLineData(timeStr);
                }
            }
            updateTimeLabels();
        }, minDate, maxDate);
        datePicker.setSeparateWheels(true); //日期在弹窗中的不同滚轮
        datePicker.setScrollToLatest(false); //是否滚动到最近时间
        datePicker.setScrollLoop(true); //循环滚动
        datePicker.setContinuousScroll(true); //连续滚动（不会弹回来）
    }

    // 柱形图
    private void initBarChart() {
        sbBarChart.setDrawBarShadow(false);
        sbBarChart.setDrawValueAboveBar(true);//柱子上方是否显示数值
        sbBarChart.getDescription().setEnabled(false);//设置图表描述
        sbBarChart.setMaxVisibleValueCount(60);//若超过此数值则不绘制数字
        sbBarChart.setPinchZoom(true);//设置静止时候 X，Y轴能否同时缩放（false则X，Y轴单独缩放）
        sbBarChart.setDrawGridBackground(false);//表格后的背景（一层蓝色东西，盖在表格上面的）

        // The same formatter instance serves as the x-axis formatter and, further down, as the
        // marker's formatter. loadBarData passes it statisticsList through setBeans before it
        // builds the bars.
        barChartFormatter = new ExpenditureTypeFormatter(sbBarChart);

        XAxis xAxis = sbBarChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);//X轴位置
        xAxis.setTypeface(typeface);// 设置字体
        xAxis.setDrawGridLines(false);//画 x轴的每个点对应的线
        xAxis.setGranularity(1f);// 设置x轴标签的最小间隔
        // Bars sit at whole positions x = 1, 2, 3 and so on. Granularity 1 keeps labels on those
        // positions, and at most about seven labels are asked for.
        xAxis.setLabelCount(7);
        // 使用 barChartFormatter 来处理标签
        xAxis.setValueFormatter(barChartFormatter);

        // One AmountValueFormatter instance serves both y axes. Both axes start at zero and leave
        // 15 percent of space above the highest value.
        AmountValueFormatter custom = new AmountValueFormatter("￥");
        YAxis leftAxis = sbBarChart.getAxisLeft();
        leftAxis.setTypeface(typeface);
        leftAxis.setLabelCount(8, false);
        leftAxis.setValueFormatter(custom);
        leftAxis.setPosition(YAxis.YAxisLabelPosition.OUTSIDE_CHART);
        leftAxis.setSpaceTop(15f);
        leftAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        YAxis rightAxis = sbBarChart.getAxisRight();
        rightAxis.setDrawGridLines(false);
        rightAxis.setTypeface(typeface);
        rightAxis.setLabelCount(8, false);
        rightAxis.setValueFormatter(custom);
        rightAxis.setSpaceTop(15f);
        rightAxis.setAxisMinimum(0f); // this replaces setStartAtZero(true)

        Legend l = sbBarChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setForm(Legend.LegendForm.SQUARE);
        l.setFormSize(9f);
        // The legend is configured but disabled, so the settings around it have no visible effect
        // while it stays off.
        l.setEnabled(false);
        l.setTextSize(11f);
        l.setXEntrySpace(4f);
        //设置标记
        MarkerView mv = new XYMarkerView(getActivity(), barChartFormatter);
        mv.setChartView(sbBarChart); // For bounds control
        sbBarChart.setMarker(mv); // Set the marker to the chart
    }

    // 初始化折线图
    private void initLineChart() {
        sbLineChart.getDescription().setEnabled(true);
        sbLineChart.setDrawGridBackground(false);
        sbLineChart.getDescription().setText("");
        // 其他基础配置（字体、坐标轴等）
        lineChartFormatter = new ExpenditureTypeFormatter(sbLineChart);
        XAxis xAxis = sbLineChart.getXAxis();
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
        xAxis.setTypeface(typeface);
        xAxis.setDrawGridLines(false);
        xAxis.setDrawAxisLine(true);
        // This formatter is replaced in loadLineData by one that reads xLabels whenever the line
        // chart gets data. lineChartFormatter also feeds the marker created below.
        xAxis.setValueFormatter(lineChartFormatter);

        YAxis leftAxis = sbLineChart.getAxisLeft();
        leftAxis.setTypeface(typeface);
        leftAxis.setLabelCount(5, false);
        // Both y axes start at zero with five labels each. Only the left axis draws grid lines.
        leftAxis.setAxisMinimum(0f);

        YAxis rightAxis = sbLineChart.getAxisRight();
        rightAxis.setTypeface(typeface);
        rightAxis.setLabelCount(5, false);
        rightAxis.setDrawGridLines(false);
        rightAxis.setAxisMinimum(0f);

        Legend l = sbLineChart.getLegend();
        l.setForm(Legend.LegendForm.LINE);
        l.setTypeface(typeface);
        l.setTextSize(11f);
        l.setTextColor(Color.BLACK);
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.LEFT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        //设置标记
        MarkerView mv = new XYLineChartMarkerView(getActivity(), lineChartFormatter);
        // The marker is an XYLineChartMarkerView, and loadLineData depends on that type when it
        // casts getMarker() to pass rows in.
        mv.setChartView(sbLineChart); // For bounds control
        sbLineChart.setMarker(mv); // 设置标记视图
    }

    // 圆饼图
    private void initPieChart() {
        // In percent mode the chart shows each slice as its share of the sum of all entries.
        // loadPieData already passes percentages, so entries that add up to about 100 show close
        // to their own values.
        sbPieChart.setUsePercentValues(true);
        sbPieChart.getDescription().setEnabled(false);
        // setExtraOffsets is called twice; the later call, with 20 on the left and right and 0 at
        // the top and bottom, is the one that stays in effect.
        sbPieChart.setExtraOffsets(5, 10, 5, 5);
        sbPieChart.setDragDecelerationFrictionCoef(0.95f);// 设置摩擦系数
        sbPieChart.setExtraOffsets(20.f, 0.f, 20.f, 0.f);// 添加偏移
        // With the hole disabled, the hole and transparent-circle colours and radii below are
        // stored but not drawn while this setting stays off.
        sbPieChart.setDrawHoleEnabled(false);
        sbPieChart.setHoleColor(Color.WHITE);
        sbPieChart.setTransparentCircleColor(Color.WHITE);
        sbPieChart.setTransparentCircleAlpha(110);
        sbPieChart.setHoleRadius(58f);
        sbPieChart.setTransparentCircleRadius(61f);
        sbPieChart.setDrawCenterText(true);
        sbPieChart.setCenterTextColor(Color.GREEN);
        sbPieChart.setEntryLabelColor(getResources().getColor(R.color.themeColor));
        sbPieChart.setRotationAngle(0);
        sbPieChart.setRotationEnabled(true);
        sbPieChart.setHighlightPerTapEnabled(true);
        // The selection listener does nothing. Taps still highlight slices because
        // highlight-per-tap is enabled above.
        sbPieChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
            @Override
            public void onValueSelected(Entry e, Highlight h) {

            }

            @Override
            public void onNothingSelected() {

            }
        });

        // This animation runs once during setup; loadPieData starts its own animation after each
        // load.
        sbPieChart.animateY(1400, Easing.EaseInOutQuad);
        Legend l = sbPieChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.BOTTOM);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.CENTER);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(true);
        l.setForm(Legend.LegendForm.DEFAULT);
        l.setEnabled(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(0f);
        l.setYOffset(0f);
        l.setWordWrapEnabled(true);
        l.isDrawInsideEnabled();
        sbPieChart.setEntryLabelTypeface(typeface);
        sbPieChart.setEntryLabelTextSize(12f);
    }

    // 生成时间标签
    private void updateTimeLabels() {
        // Labels are cleared first. If the shown date is empty the method returns here, and the
        // strip adapter keeps its previous data.
        timeLabels.clear();
        String date = sbSelectDate.getText().toString();
        if (TextUtils.isEmpty(date)) return;
        // The shown text becomes selectedDate. A date picked in the strip, which does not change
        // that text, is therefore replaced whenever this method runs.
        selectedDate = date;
        // The year range has no strip, so the view is hidden. dateAdapter still receives the
        // emptied label list at the end of the method.
        if (timeRange == 0) {
            sbAccountRecyclerview.setVisibility(View.GONE);
        } else {
            sbAccountRecyclerview.setVisibility(View.VISIBLE);
            String labelPrefix;
            String weekStart;
            // Month range: twelve labels, the year prefix followed by -01 to -12. In this branch
            // weekStart holds the month number, and selectedIndex is that number minus one, so
            // month 7 selects index 6, the label ending in -07.
            if (timeRange == 1) {
                //获取年份
                labelPrefix = CommonUtils.formatDateByType(selectedDate, 2, DATE_FORMAT);
                //获取月份
                weekStart = CommonUtils.formatDateByType(selectedDate, 3, DATE_FORMAT);
                selectedIndex = Integer.parseInt(weekStart) - 1;
                LogUtils.log("月份：" + selectedIndex);
                for (int i = 1; i <= 12; i++) {
                    if (i < 10) {
                        timeLabels.add(labelPrefix + "-0" + i);
                    } else {
                        timeLabels.add(labelPrefix + "-" + i);
                    }
                }
            } else if (timeRange == 2) {
                //获取第一天开始的日期
                weekStart = CommonUtils.getDateBoundary(selectedDate, 0, false);
                //获取年份
                labelPrefix = CommonUtils.formatDateByType(selectedDate, 2, DATE_FORMAT);
                //获取星期几
                int startWeekday = CommonUtils.getDayOfWeek(weekStart, DATE_FORMAT);
                // Week range: weekStart starts at the year-range start boundary of selectedDate.
                // selectedWeekStart is selectedDate moved back to its day numbered 2, as the
                // loaders do for weeks: day 1 goes back 6 days and any other day goes back day - 2
                // days, so day 5 gives 2 - 5 = -3, three days back.
                int day = CommonUtils.getDayOfWeek(selectedDate, DATE_FORMAT);
                String selectedWeekStart = selectedDate;
                if (day != 2) {
                    if (day == 1) {
                        day = -6;
                    } else {
                        day = 2 - day;
                    }
                    selectedWeekStart = CommonUtils.addDays(selectedDate, day, DATE_FORMAT);
                }
                try {
                    if (startWeekday == 2) {
                        // Adds one label per week, 7 days apart, and stops as soon as the next
                        // week start falls in a different year than labelPrefix. The 100 limit only caps
                        // the loop, since a year holds at most 53 week starts.
                        for (int i = 0; i < 100; i++) {
                            timeLabels.add(weekStart);
                            Calendar nextCalendar = Calendar.getInstance();
                            //设置日期转化的格式
                            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
                            //设置日期对象
                            nextCalendar.setTime(sdf.parse(weekStart));
                            //日期+7
                            nextCalendar.add(Calendar.DATE, 7);
                            //获取新的日期（这时候日期已经增加7，要加一周）
                            String nextWeekStart = sdf.format(nextCalendar.getTime());
                            // The year is compared as text. labelPrefix must therefore be the plain year,
                            // with no padding, for this check to match.
                            if (labelPrefix.equals("" + nextCalendar.get(Calendar.YEAR))) {
                                //新日期仍在同一年，继续下一周
                                weekStart = nextWeekStart;
                                continue;
                            } else {
                                //新日期已跨年，结束
                                break;
                            }
                        }
                        // Finds the strip position of the selected week. If no label matches, for
                        // example when that week started before the first label, selectedIndex
                        // keeps whatever value it already had.
                        for (int i = 0; i < timeLabels.size(); i++) {
                            if (selectedWeekStart.equals(timeLabels.get(i))) {
                                selectedIndex = i;
                                break;
                            }
                        }
                    } else {
                        // Moves weekStart forward to the next day numbered 2. For day 1 that is 1
                        // day ahead, and otherwise 9 - startWeekday days ahead. For example, startWeekday = 4 goes
                        // forward 5 days, and 4 + 5 = 9 wraps to 2 in the next week.
                        if (startWeekday == 1) {
                            day = 1;
                        } else {
                            day = 9 - startWeekday;
                        }
                        Calendar calendar = Calendar.getInstance();
                        SimpleDateFormat formatter = new SimpleDateFormat(DATE_FORMAT);
                        calendar.setTime(formatter.parse(weekStart));
                        calendar.add(Calendar.DAY_OF_MONTH, day);
                        weekStart = formatter.format(calendar.getTime());
                        // Same labelling loop as in the branch above, but starting from the
                        // weekStart that has just been moved forward.
                        for (int i = 0; i < 100; i++) {
                            timeLabels.add(weekStart);
                            Calendar nextCalendar = Calendar.getInstance();
                            //设置日期转化的格式
                            SimpleDateFormat sdf = new SimpleDateFormat(DATE_FORMAT);
                            //设置日期对象
                            nextCalendar.setTime(sdf.parse(weekStart));
                            //日期+7
                            nextCalendar.add(Calendar.DATE, 7);
                            //获取新的日期（这时候日期已经增加7，要加一周）
                            String nextWeekStart = sdf.format(nextCalendar.getTime());
                            if (labelPrefix.equals("" + nextCalendar.get(Calendar.YEAR))) {
                                //新日期仍在同一年，继续下一周
                                weekStart = nextWeekStart;
                                continue;
                            } else {
                                //新日期已跨年，结束
                                break;
                            }
                        }
                        for (int i = 0; i < timeLabels.size(); i++) {
                            if (selectedWeekStart.equals(timeLabels.get(i))) {
                                selectedIndex = i;
                                break;
                            }
                        }
                    }
                } catch (ParseException e) {
                    // A parse failure is only printed. The labels gathered up to that point are
                    // still passed to the adapter below.
                    e.printStackTrace();
                }
            } else if (timeRange == 3) {
                //获取年月
                labelPrefix = CommonUtils.formatDateByType(selectedDate, 8, DATE_FORMAT);
                //获取天数
                int day = CommonUtils.getDaysInMonth(selectedDate, DATE_FORMAT);
                // Day range: one label per day of the month, made from the prefix plus a two-digit
                // day. The number from format type 4, minus one, becomes selectedIndex, so a value
                // of 15 selects index 14.
                weekStart = CommonUtils.formatDateByType(selectedDate, 4, DATE_FORMAT);
                selectedIndex = Integer.parseInt(weekStart) - 1;
                for (int i = 1; i <= day; i++) {
                    if (i < 10) {
                        timeLabels.add(labelPrefix + "-0" + i);
                    } else {
                        timeLabels.add(labelPrefix + "-" + i);
                    }
                }
            }
        }
        // The adapter gets the labels, range and index. The scroll is posted to the view's queue
        // so it runs after this update, once the RecyclerView can lay out the new items.
        dateAdapter.updateData(timeLabels, timeRange, selectedIndex);
        // 滚动到选中位置
        sbAccountRecyclerview.post(new Runnable() {
            @Override
            public void run() {
                dateAdapter.scrollToSelected();
            }
        });
    }

    // 初始化RecyclerView
    private void initRecyclerViews() {
        // 统计列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // Vertical list of statistics rows. Its adapter is built on statisticsList and shows
        // empty_layout when there are no rows.
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        sbRecyclerview.setLayoutManager(layoutManager);
        expenditureAdapter = new StatisticsExpenditureAdapter(getActivity(), R.layout.statistics_expenditure_item, statisticsList);
        sbRecyclerview.setAdapter(expenditureAdapter);
        expenditureAdapter.openLoadAnimation(2);
        expenditureAdapter.isFirstOnly(false);
        expenditureAdapter.bindToRecyclerView(sbRecyclerview);
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout, null);
        expenditureAdapter.setEmptyView(view);

        // 特定日期列表
        LinearLayoutManager dateLayoutManager = new LinearLayoutManager(getActivity());
        // Horizontal date strip filled by updateTimeLabels; it is hidden for the year range.
        dateLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        sbAccountRecyclerview.setLayoutManager(dateLayoutManager);
        dateAdapter = new SpecificDateAdapter(getActivity(), sbAccountRecyclerview);
        sbAccountRecyclerview.setAdapter(dateAdapter);
        // A strip tap sets selectedDate and reloads the current chart, but changes neither
        // sbSelectDate nor the labels. Month labels lack a day, so -01 is appended to form a full
        // DATE_FORMAT date, the first of that month. Week and day labels are full dates already.
        dateAdapter.setDateSelectedListener((date, position, v) -> {
            SoundManager.getInstance(getActivity()).playRejectSound();
            if (timeRange == 1) {
                date = date + "-01";
                selectedDate = date;
            } else if (timeRange == 2 || timeRange == 3) {
                selectedDate = date;
            }
            if (chartType == 0) {
                loadPieData(selectedDate);
            } else if (chartType == 1) {
                loadBarData(selectedDate);
            } else {
                loadLineData(selectedDate);
            }
        });
    }


    /*
     * 绘制直方图
     * date 日期，以该日期为起点，timeRange为时间范围，筛选账目
     * */
    private void loadBarData(String date) {
        // Shows only the bar chart, then rebuilds statisticsList with one row per source/use in
        // the period, sorted by share, and draws one bar per row.
        sbPieChart.setVisibility(View.GONE);
        sbBarChart.setVisibility(View.VISIBLE);
        sbLineChart.setVisibility(View.GONE);
        selectedDate = date;
        statisticsList.clear();
        sourceUseList.clear();
        billList.clear();
        String startTime = "";
        String endTime = "";
        // Week range: the start is selectedDate moved back to its day numbered 2 (day 1 goes back
        // 6 days, other days go back day - 2, so day 4 goes back 2), and the end is the week
        // boundary after that start. The other ranges take both ends from selectedDate with the
        // same type code, false for the start and true for the end.
        if (timeRange == 2) {
            //第几天
            int day = CommonUtils.getDayOfWeek(selectedDate, DATE_FORMAT);
            //第一天
            if (day == 1) {
                startTime = CommonUtils.addDays(selectedDate, -6, DATE_FORMAT);
            } else if (day == 2) {
                startTime = selectedDate;
            } else {
                startTime = CommonUtils.addDays(selectedDate, 2 - day, DATE_FORMAT);
            }
            endTime = CommonUtils.getDateBoundary(startTime, timeRange, true);
        } else {
            startTime = CommonUtils.getDateBoundary(selectedDate, timeRange, false);
            endTime = CommonUtils.getDateBoundary(selectedDate, timeRange, true);
        }
        Date startDate = CommonUtils.parseDate(startTime, DATE_FORMAT);
        Date endDate = CommonUtils.parseDate(endTime, DATE_FORMAT);
        // The result is used directly with size(), so the query is expected to return a list, even
        // an empty one, rather than null.
        billList = AccountRecordDao.queryBills(billType, startDate, endDate);
        if (billList.size() != 0) {
            totalAmount = 0;
            //总的金额，里面只加过一次
            for (int i = 0; i < billList.size(); i++) {
                totalAmount += billList.get(i).getWp_amount_money();
            }
            //所有种类的金额，查询的是账目来源与用途
            List<WritePenBean> sourceUseBillList = AccountRecordDao.queryGroupBySourceUse(billType, startDate, endDate);
            if (sourceUseBillList != null && sourceUseBillList.size() > 0) {
                for (int i = 0; i < sourceUseBillList.size(); i++) {
                    sourceUseList.add(sourceUseBillList.get(i).getWp_source_use());
                }
                // Counts and sums, for each grouped name, the bills in billList whose source/use
                // equals it. A bill whose name the grouped query did not return is counted in no
                // row.
                for (int j = 0; j < sourceUseList.size(); j++) {
                    String sourceUse = sourceUseList.get(j);
                    double amount = 0;
                    int size = 0;
                    for (int r = 0; r < billList.size(); r++) {
                        WritePenBean writePenBean = billList.get(r);
                        if (sourceUse.equals(writePenBean.getWp_source_use())) {
                            size++;
                            amount += writePenBean.getWp_amount_money();
                        }
                    }
                    StatisticsExpenditureBean bean = new StatisticsExpenditureBean();
                    bean.setSe_size(size);
                    bean.setSe_total_amount(amount);
                    bean.setSe_type(sourceUse);
                    //小数点后两位
                    float sbili = (float) ((amount * 10000 / totalAmount)) / 100;
                    bean.setSe_total_proportion(sbili);
                    statisticsList.add(bean);
                }
                //按照比例从大到小排序
                Collections.sort(statisticsList, (bean1, bean2) -> {
                    // Puts the largest share first. Ties return 0, and Collections.sort is stable,
                    // so equal rows keep the grouped query's order.
                    if (bean1.getSe_total_proportion() > bean2.getSe_total_proportion()) {
                        return -1;
                    } else if (bean1.getSe_total_proportion() < bean2.getSe_total_proportion()) {
                        return 1;
                    } else {
                        return 0;
                    }
                });
                expenditureAdapter.setNewData(statisticsList);
                expenditureAdapter.notifyDataSetChanged();
                //设置总的金额
                if (billType == 0) {
                    // The total is written only when rows were built. When statisticsList ends up
                    // empty, the else branch at the end writes a zero amount instead.
                    sbAmount.setText("支出：" + CommonUtils.createTwoDecimalFormat().format(totalAmount));
                } else if (billType == 1) {
                    sbAmount.setText("收入：" + CommonUtils.createTwoDecimalFormat().format(totalAmount));
                }
            }
        }

        // 更新格式化器数据
        if (barChartFormatter != null) {
            // Runs even with no rows, so the formatter and the marker that shares it see the
            // emptied list.
            barChartFormatter.setBeans(statisticsList);
        }
        ArrayList<BarEntry> yVals1 = new ArrayList<BarEntry>();
        for (int i = 0; i < statisticsList.size(); i++) {
            StatisticsExpenditureBean bean = statisticsList.get(i);
            float val = (float) (bean.getSe_total_amount());
            // Row i becomes the bar at x = i + 1, and its height is the amount, not the share.
            yVals1.add(new BarEntry(i + 1, val));
        }
        if (yVals1 != null && yVals1.size() > 0) {
            sbBarChart.setVisibility(View.VISIBLE);
            // With fewer than 8 rows, zero-height bars fill the following positions so the chart
            // keeps eight slots. Three rows give real bars at 1 to 3 and empty ones at 4 to 8.
            if (yVals1.size() < 8) {
                // 补足到8个柱子
                int count = yVals1.size();
                for (int r = 0; r < (8 - count); r++) {
                    yVals1.add(new BarEntry((count + r + 1), 0));
                }
            }
            // An existing data set only has its values replaced. The gradients, bar width and text
            // settings from the else branch are applied once, when the chart first gets data.
            if (sbBarChart.getData() != null && sbBarChart.getData().getDataSetCount() > 0) {
                BarDataSet set1 = (BarDataSet) sbBarChart.getData().getDataSetByIndex(0);
                set1.setValues(yVals1);
                sbBarChart.getData().notifyDataChanged();
                sbBarChart.notifyDataSetChanged();
            } else {
                BarDataSet set1 = new BarDataSet(yVals1, "");
                set1.setDrawIcons(false);
                int startColor1 = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_light);
                int startColor2 = ContextCompat.getColor(getActivity(), android.R.color.holo_blue_light);
                int startColor3 = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_light);
                int startColor4 = ContextCompat.getColor(getActivity(), android.R.color.holo_green_light);
                int startColor5 = ContextCompat.getColor(getActivity(), android.R.color.holo_red_light);
                int endColor1 = ContextCompat.getColor(getActivity(), android.R.color.holo_blue_dark);
                int endColor2 = ContextCompat.getColor(getActivity(), android.R.color.holo_purple);
                int endColor3 = ContextCompat.getColor(getActivity(), android.R.color.holo_green_dark);
                int endColor4 = ContextCompat.getColor(getActivity(), android.R.color.holo_red_dark);
                int endColor5 = ContextCompat.getColor(getActivity(), android.R.color.holo_orange_dark);
                // Five gradients, each running from a light holo colour to a darker one, which the
                // data set assigns to bars in turn.
                List<GradientColor> gradientColors = new ArrayList<>();
                gradientColors.add(new GradientColor(startColor1, endColor1));
                gradientColors.add(new GradientColor(startColor2, endColor2));
                gradientColors.add(new GradientColor(startColor3, endColor3));
                gradientColors.add(new GradientColor(startColor4, endColor4));
                gradientColors.add(new GradientColor(startColor5, endColor5));
                set1.setGradientColors(gradientColors);
                ArrayList<IBarDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                BarData data = new BarData(dataSets);
                data.setValueTextSize(10f);
                data.setValueTypeface(typeface);
                // A bar width of 0.9 on unit spacing leaves a 0.1 gap between neighbouring bars.
                data.setBarWidth(.9f);
                sbBarChart.setData(data);
            }
            // The zoom factor is bars/8, so 8 bars fit on screen and more can be scrolled. After
            // padding this is at least 1. For example, 12 bars give a zoom of 1.5. zoom scales the
            // current zoom, so the chart is first reset to fit the screen.
            float nums = yVals1.size()/8f;
            sbBarChart.fitScreen();
            sbBarChart.zoom(nums, 1, 0, 0);
            sbBarChart.invalidate();
            sbBarChart.animateXY(1000, 1000);
        } else {
            // Reached only when there are no rows. The chart is hidden, the adapter is told that
            // its list, already cleared above, has changed, and the amount reads zero.
            sbBarChart.setVisibility(View.GONE);
            expenditureAdapter.notifyDataSetChanged();
            if (billType == 0) {
                sbAmount.setText("支出：0.00");
            } else if (billType == 1) {
                sbAmount.setText("收入：0.00");
            }
        }
    }

    /*
     * 绘制折线图
     * date 日期，以该日期为起点，timeRange为时间范围
     * */
    private void loadLineData(String date) {
        // Shows only the line chart. When the period has bills, it builds one row per time slot
        // rather than per category: 12 months for a year, each day for a month, 7 days for a week
        // and 24 hours for a day. Empty slots get zero rows, so every position has a point.
        sbPieChart.setVisibility(View.GONE);
        sbBarChart.setVisibility(View.GONE);
        sbLineChart.setVisibility(View.VISIBLE);
        selectedDate = date;
        statisticsList.clear();
        sourceUseList.clear();
        billList.clear();
        // xLabels is refilled in step with statisticsList, so label k belongs to row k and to the
        // point at x = k + 1.
        xLabels.clear();
        String startTime = "";
        String endTime = "";
        if (timeRange == 2) {
            //第几天
            int day = CommonUtils.getDayOfWeek(selectedDate, DATE_FORMAT);
            //第一天
            if (day == 1) {
                startTime = CommonUtils.addDays(selectedDate, -6, DATE_FORMAT);
            } else if (day == 2) {
                startTime = selectedDate;
            } else {
                startTime = CommonUtils.addDays(selectedDate, 2 - day, DATE_FORMAT);
            }
            endTime = CommonUtils.getDateBoundary(startTime, timeRange, true);
        } else {
            startTime = CommonUtils.getDateBoundary(selectedDate, timeRange, false);
            endTime = CommonUtils.getDateBoundary(selectedDate, timeRange, true);
        }
        Date startDate = CommonUtils.parseDate(startTime, DATE_FORMAT);
        Date endDate = CommonUtils.parseDate(endTime, DATE_FORMAT);
        billList = AccountRecordDao.queryBills(billType, startDate, endDate);
        if (billList.size() != 0) {
            totalAmount = 0;
            //总的金额
            for (int i = 0; i < billList.size(); i++) {
                totalAmount += billList.get(i).getWp_amount_money();
            }
            // Year range: each month runs from strYear to its month-range end boundary, and that
            // end becomes the start of the next month. This adds twelve queries after the one for
            // the whole year, and every share uses the year's total as its denominator.
            if (timeRange == 0) {
                //按年统计
                String strYear = CommonUtils.getDateBoundary(selectedDate, timeRange, false);
                //获取年份
                String curYear = CommonUtils.formatDateByType(selectedDate, 2, DATE_FORMAT);
                for (int i = 1; i <= 12; i++) {
                    // Type 1 matches timeRange 1, so this is the month boundary that follows
                    // strYear.
                    String endOfMonth = CommonUtils.getDateBoundary(strYear, 1, true);
                    Date monthStart = CommonUtils.parseDate(strYear, DATE_FORMAT);
                    Date monthEnd = CommonUtils.parseDate(endOfMonth, DATE_FORMAT);
                    // 添加X轴标签
                    if (i < 10) {
                        xLabels.add(curYear + "-0" + i);
                    } else {
                        xLabels.add(curYear + "-" + i);
                    }
                    List<WritePenBean> monthData = AccountRecordDao.queryBills(billType, monthStart, monthEnd);
                    StatisticsExpenditureBean bean = new StatisticsExpenditureBean();
                    float sbili = 0;
                    if (monthData.size() != 0) {
                        double amount = 0;
                        for (WritePenBean bills : monthData) {
                            amount += bills.getWp_amount_money();
                        }
                        bean.setSe_size(monthData.size());
                        bean.setSe_total_amount(amount);
                        bean.setSe_type(i + "月");
                        // Same percentage formula as the bar rows: a month with 50 out of a yearly
                        // total of 400 gets 50 * 10000 / 400 / 100 = 12.5. Empty months keep 0.
                        sbili = (float) ((amount * 10000 / totalAmount)) / 100;
                    } else {
                        bean.setSe_size(0);
                        bean.setSe_total_amount(0);
                        bean.setSe_type(i + "月");
                    }
                    bean.setSe_total_proportion(sbili);
                    statisticsList.add(bean);
                    strYear = endOfMonth;
                }
            } else if (timeRange == 1) {
                //按月统计
                String strMonth = CommonUtils.getDateBoundary(selectedDate, timeRange, false);
                // Type 3 formatting gives the month number here. It is padded to two digits for
                // "MM-dd" labels.
                int monthNumber = Integer.parseInt(CommonUtils.formatDateByType(selectedDate, 3, DATE_FORMAT));
                String curMonth;
                if (monthNumber < 10) {
                    curMonth = "0" + monthNumber;
                } else {
                    curMonth = monthNumber + "";
                }
                // The loop runs once per day of strMonth's month. Each day is queried from
                // strMonth to its day-range end boundary, which becomes the next start.
                int monthLength = CommonUtils.getDaysInMonth(strMonth, DATE_FORMAT);
                // Labels are MM-dd built from the padded month number, so month 3 and day 7 give
                // 03-07. The same text is used as the row's type.
                for (int i = 1; i <= monthLength; i++) {
                    String endOfMonth = CommonUtils.getDateBoundary(strMonth, 3, true);
                    Date monthStart = CommonUtils.parseDate(strMonth, DATE_FORMAT);
                    Date monthEnd = CommonUtils.parseDate(endOfMonth, DATE_FORMAT);
                    List<WritePenBean> monthData = AccountRecordDao.queryBills(billType, monthStart, monthEnd);
                    StatisticsExpenditureBean bean = new StatisticsExpenditureBean();
                    float sbili = 0;
                    if (monthData.size() != 0) {
                        double amount = 0;
                        for (WritePenBean bills : monthData) {
                            amount += bills.getWp_amount_money();
                        }
                        bean.setSe_size(monthData.size());
                        bean.setSe_total_amount(amount);
                        sbili = (float) ((amount * 10000 / totalAmount)) / 100;
                    } else {
                        bean.setSe_size(0);
                        bean.setSe_total_amount(0);
                    }
                    bean.setSe_total_proportion(sbili);
                    // 添加X轴标签
                    if (i < 10) {
                        bean.setSe_type(curMonth + "-0" + i);
                        xLabels.add(curMonth + "-0" + i);
                    } else {
                        bean.setSe_type(curMonth + "-" + i);
                        xLabels.add(curMonth + "-" + i);
                    }
                    statisticsList.add(bean);
                    strMonth = endOfMonth;
                }
            } else if (timeRange == 2) {
                //按周统计
                String week = startTime;
                // Week range: starts at startTime, the week start computed above, and steps
                // through seven days the same way. Each day is labelled by format type 9 of its
                // date.
                for (int i = 1; i <= 7; i++) {
                    String endOfMonth = CommonUtils.getDateBoundary(week, 3, true);
                    Date monthStart = CommonUtils.parseDate(week, DATE_FORMAT);
                    Date monthEnd = CommonUtils.parseDate(endOfMonth, DATE_FORMAT);
                    LogUtils.log("周开始时间" + week + "===周结束时间" + endOfMonth);
                    List<WritePenBean> monthData = AccountRecordDao.queryBills(billType, monthStart, monthEnd);
                    StatisticsExpenditureBean bean = new StatisticsExpenditureBean();
                    float sbili = 0;
                    if (monthData.size() != 0) {
                        double amount = 0;
                        for (WritePenBean bills : monthData) {
                            amount += bills.getWp_amount_money();
                        }
                        bean.setSe_size(monthData.size());
                        bean.setSe_total_amount(amount);
                        sbili = (float) ((amount * 10000 / totalAmount)) / 100;
                    } else {
                        bean.setSe_size(0);
                        bean.setSe_total_amount(0);
                    }
                    bean.setSe_total_proportion(sbili);
                    // The type-9 text is used both as the x label and as the row's type, so the
                    // two always match.
                    String type = CommonUtils.formatDateByType(week, 9, DATE_FORMAT);
                    // 添加X轴标签
                    xLabels.add(type);
                    bean.setSe_type(type);
                    statisticsList.add(bean);
                    week = endOfMonth;
                }
            } else if (timeRange == 3) {
                //按天统计（一天24小时）
                for (int i = 0; i < 24; i++) {
                    // Each hour is queried from HH:00 to the next HH:00 with the yyyy-MM-dd HH:mm
                    // pattern, so selectedDate must be a plain DATE_FORMAT date for these strings
                    // to parse.
                    String timeStart;
                    String timeEnd;
                    if (i < 10) {
                        timeStart = selectedDate + " 0" + i + ":00";
                        // Only hours 0 to 8 need a padded end time. At i = 9 the end hour is 10,
                        // which already has two digits.
                        if (i < 9) {
                            timeEnd = selectedDate + " 0" + (i + 1) + ":00";
                        } else {
                            timeEnd = selectedDate + " " + (i + 1) + ":00";
                        }
                        // 添加X轴标签
                        xLabels.add("0" + i + ":00");
                    } else {
                        timeStart = selectedDate + " " + i + ":00";
                        timeEnd = selectedDate + " " + (i + 1) + ":00";
                        // 添加X轴标签
                        xLabels.add(i + ":00");
                    }
                    Date monthStart = CommonUtils.parseDate(timeStart, "yyyy-MM-dd HH:mm");
                    Date monthEnd = CommonUtils.parseDate(timeEnd, "yyyy-MM-dd HH:mm");
                    LogUtils.log("周开始时间" + timeStart + "===周结束时间" + timeEnd);
                    List<WritePenBean> monthData = AccountRecordDao.queryBills(billType, monthStart, monthEnd);
                    StatisticsExpenditureBean bean = new StatisticsExpenditureBean();
                    if (monthData.size() != 0) {
                        double amount = 0;
                        for (WritePenBean bills : monthData) {
                            amount += bills.getWp_amount_money();
                        }
                        bean.setSe_size(monthData.size());
                        bean.setSe_total_amount(amount);
                        float sbili = (float) ((amount * 10000 / totalAmount)) / 100;
                        bean.setSe_total_proportion(sbili);
                    } else {
                        bean.setSe_size(0);
                        bean.setSe_total_amount(0);
                        bean.setSe_total_proportion(0);
                    }
                    if (i < 10) {
                        bean.setSe_type("0" + i + ":00");
                    } else {
                        bean.setSe_type(i + ":00");
                    }
                    statisticsList.add(bean);
                }
            }
            expenditureAdapter.setNewData(statisticsList);
            //设置总的金额
            if (billType == 0) {
                sbAmount.setText("支出：" + CommonUtils.createTwoDecimalFormat().format(totalAmount));
            } else if (billType == 1) {
                sbAmount.setText("收入：" + CommonUtils.createTwoDecimalFormat().format(totalAmount));
            }
        }

        // 更新格式化器数据
        if (lineChartFormatter != null) {
            lineChartFormatter.setBeans(statisticsList);
        }
        // The marker receives the same row list as the formatter; the null check covers a chart
        // that has no marker set.
        XYLineChartMarkerView xyLineChartMarkerView = (XYLineChartMarkerView) sbLineChart.getMarker();
        if (xyLineChartMarkerView != null){
            xyLineChartMarkerView.setData(statisticsList);
        }

        ArrayList<Entry> yVals1 = new ArrayList<Entry>();
        for (int i = 0; i < statisticsList.size(); i++) {
            StatisticsExpenditureBean bean = statisticsList.get(i);
            float val = (float) (bean.getSe_total_amount());
            // Row i becomes the point at x = i + 1, matching xLabels index i in the formatter
            // below.
            yVals1.add(new Entry(i + 1, val));
        }
        if (yVals1 != null && yVals1.size() > 0) {
            LineDataSet set1;
            // On reuse only the values are swapped, and the set, the data and the chart are each
            // notified. The styling and the set label below are applied only when the data set is
            // first created.
            if (sbLineChart.getData() != null && sbLineChart.getData().getDataSetCount() > 0) {
                set1 = (LineDataSet) sbLineChart.getData().getDataSetByIndex(0);
                set1.setValues(yVals1);
                set1.notifyDataSetChanged();
                sbLineChart.getData().notifyDataChanged();
                sbLineChart.notifyDataSetChanged();
            } else {
                if (billType == 0) {
                    set1 = new LineDataSet(yVals1, "支出");
                } else {
                    set1 = new LineDataSet(yVals1, "收入");
                }
                set1.setDrawIcons(false);
                set1.setLineWidth(1f);
                set1.setCircleRadius(3f);
                set1.setDrawCircleHole(true);
                set1.setFormLineWidth(1f);
                set1.setFormLineDashEffect(new DashPathEffect(new float[]{10f, 5f}, 0f));
                set1.setFormSize(15.f);
                set1.setValueTextSize(9f);
                set1.enableDashedHighlightLine(10f, 5f, 0f);
                set1.setDrawFilled(false);
                ArrayList<ILineDataSet> dataSets = new ArrayList<>();
                dataSets.add(set1);
                LineData data = new LineData(dataSets);
                sbLineChart.setData(data);
            }
            // A new formatter is installed on each load. It maps x back to xLabels by subtracting
            // one, so x = 3 shows xLabels.get(2). Any x outside the list shows the number as text,
            // for example 30.0.
            sbLineChart.getXAxis().setValueFormatter(new ValueFormatter() {
                @Override
                public String getFormattedValue(float value) {
                    // 使用 xLabels 列表来获取对应的标签
                    if (xLabels != null && xLabels.size() > 0) {
                        float sourceIndex = value - 1;
                        if (sourceIndex >= 0 && sourceIndex < xLabels.size()){
                            return xLabels.get((int) (value) - 1);
                        }
                    }
                    return value + "";
                }
            });
            sbLineChart.animateX(750);
        } else {
            // No rows: the chart is hidden, the adapter is told its list was cleared, and the
            // amount reads zero.
            sbLineChart.setVisibility(View.GONE);
            expenditureAdapter.notifyDataSetChanged();
            if (billType == 0) {
                sbAmount.setText("支出：0.00");
            } else if (billType == 1) {
                sbAmount.setText("收入：0.00");
            }
        }
    }


    /*
     * 绘制饼图
     * date 日期，以该日期为起点，timeRange为时间范围
     *
     * */
    private void loadPieData(String date) {
        // Builds the same per-category rows as loadBarData, then turns them into pie slices,
        // folding small shares into one 其它 slice.
        sbPieChart.setVisibility(View.VISIBLE);
        sbBarChart.setVisibility(View.GONE);
        sbLineChart.setVisibility(View.GONE);
        selectedDate = date;
        statisticsList.clear();
        sourceUseList.clear();
        billList.clear();
        String startTime = "";
        String endTime = "";
        if (timeRange == 2) {
            //第几天
            int day = CommonUtils.getDayOfWeek(selectedDate, DATE_FORMAT);
            //第一天
            if (day == 1) {
                startTime = CommonUtils.addDays(selectedDate, -6, DATE_FORMAT);
            } else if (day == 2) {
                startTime = selectedDate;
            } else {
                startTime = CommonUtils.addDays(selectedDate, 2 - day, DATE_FORMAT);
            }
            endTime = CommonUtils.getDateBoundary(startTime, timeRange, true);
        } else {
            startTime = CommonUtils.getDateBoundary(selectedDate, timeRange, false);
            endTime = CommonUtils.getDateBoundary(selectedDate, timeRange, true);
        }
        LogUtils.log("开始时间:" + startTime + ";结束时间" + endTime);
        Date startDate = CommonUtils.parseDate(startTime, DATE_FORMAT);
        Date endDate = CommonUtils.parseDate(endTime, DATE_FORMAT);
        billList = AccountRecordDao.queryBills(billType, startDate, endDate);
        if (billList.size() != 0) {
            totalAmount = 0;
            //总的金额，里面只加过一次
            for (int i = 0; i < billList.size(); i++) {
                totalAmount += billList.get(i).getWp_amount_money();
            }
            //所有种类的金额，查询的是账目来源与用途
            List<WritePenBean> sourceUseBillList = AccountRecordDao.queryGroupBySourceUse(billType, startDate, endDate);
            if (sourceUseBillList != null && sourceUseBillList.size() > 0) {
                for (int i = 0; i < sourceUseBillList.size(); i++) {
                    sourceUseList.add(sourceUseBillList.get(i).getWp_source_use());
                }
                for (int j = 0; j < sourceUseList.size(); j++) {
                    String sourceUse = sourceUseList.get(j);
                    double amount = 0;
                    int size = 0;
                    for (int r = 0; r < billList.size(); r++) {
                        WritePenBean writePenBean = billList.get(r);
                        if (sourceUse.equals(writePenBean.getWp_source_use())) {
                            size++;
                            amount += writePenBean.getWp_amount_money();
                        }
                    }
                    StatisticsExpenditureBean bean = new StatisticsExpenditureBean();
                    bean.setSe_size(size);
                    bean.setSe_total_amount(amount);
                    bean.setSe_type(sourceUse);
                    //小数点后两位
                    float sbili = (float) ((amount * 10000 / totalAmount)) / 100;
                    bean.setSe_total_proportion(sbili);
                    statisticsList.add(bean);
                }
                //按照比例从大到小排序
                Collections.sort(statisticsList, (bean1, bean2) -> {
                    if (bean1.getSe_total_proportion() > bean2.getSe_total_proportion()) {
                        return -1;
                    } else if (bean1.getSe_total_proportion() < bean2.getSe_total_proportion()) {
                        return 1;
                    } else {
                        return 0;
                    }
                });
                expenditureAdapter.setNewData(statisticsList);
                expenditureAdapter.notifyDataSetChanged();
                //设置总的金额
                if (billType == 0) {
                    sbAmount.setText("支出：" + CommonUtils.createTwoDecimalFormat().format(totalAmount));
                } else if (billType == 1) {
                    sbAmount.setText("收入：" + CommonUtils.createTwoDecimalFormat().format(totalAmount));
                }
            }
        }

        // Only shares above 4 percent get their own slice. Smaller shares, and a share of exactly
        // 4, add their amounts to otherAmount. Shares of 60, 30, 6 and 4 give slices for 60, 30
        // and 6, plus 其它 for the 4.
        ArrayList<PieEntry> pieEntries = new ArrayList<>();
        double otherAmount = 0;
        for (int i = 0; i < statisticsList.size(); i++) {
            StatisticsExpenditureBean bean = statisticsList.get(i);
            if (bean.getSe_total_proportion() > 4) {
                pieEntries.add(new PieEntry(bean.getSe_total_proportion(), bean.getSe_type()));
            } else {
                otherAmount += bean.getSe_total_amount();
            }
        }

        if (otherAmount > 0) {
            // The 其它 share uses the same formula as a row: other amounts of 10 out of a total of
            // 200 give 10 * 10000 / 200 / 100 = 5.
            float sbili = (float) ((otherAmount * 10000 / totalAmount)) / 100;
            pieEntries.add(new PieEntry(sbili, "其它"));
        }
        // No slices means the period has no bills of this type. The amount is reset to zero, the
        // list is told that its rows were cleared, and the function returns before any pie data is
        // built, so the old pie is only hidden, not replaced.
        if (pieEntries.size() > 0) {
            sbPieChart.setVisibility(View.VISIBLE);
        } else {
            sbPieChart.setVisibility(View.GONE);
            expenditureAdapter.notifyDataSetChanged();
            if (billType == 0) {
                sbAmount.setText("支出：0.00");
            } else if (billType == 1) {
                sbAmount.setText("收入：0.00");
            }
            return;
        }
        PieDataSet dataSet = new PieDataSet(pieEntries, "");
        dataSet.setSliceSpace(3f);
        dataSet.setSelectionShift(5f); //偏移量
        // The 24 entries of CHART_COLORS plus holo blue make 25 colours, which the data set reuses
        // from the start when there are more slices.
        final ArrayList<Integer> colors = new ArrayList<Integer>();
        for (int c : CHART_COLORS) {
            colors.add(c);
        }
        colors.add(ColorTemplate.getHoloBlue());
        dataSet.setColors(colors);
        // Value lines take each slice's colour, and the labels sit outside the slices, joined by a
        // two-part line that begins at 80 percent of the radius.
        dataSet.setUsingSliceColorAsValueLineColor(true);
        dataSet.setValueLinePart1OffsetPercentage(80.f);
        dataSet.setValueLinePart1Length(0.2f);
        dataSet.setValueLinePart2Length(0.8f);
        dataSet.setValueTextColor(getResources().getColor(R.color.themeColor));
        dataSet.setYValuePosition(PieDataSet.ValuePosition.OUTSIDE_SLICE);
        PieData data = new PieData(dataSet);
        // PercentFormatter adds a percent sign to each value. Because percent mode is on, the
        // values shown are the normalised shares.
        data.setValueFormatter(new PercentFormatter());//设置显示数据是%
        data.setValueTextSize(11f);
        data.setValueTypeface(typeface);
        sbPieChart.setData(data);
        // Clears any highlight left from the previous load before redrawing and animating.
        sbPieChart.highlightValues(null);
        sbPieChart.invalidate();
        sbPieChart.animateXY(1000, 1000);//饼图动画
    }

    // 刷新主题与图表
    public void refresh() {
        // sbPieChart is null until onCreateView binds the views and again after onDestroyView
        // unbinds them, so refresh does nothing then. Otherwise it reapplies the theme colours,
        // redraws the date strip and reloads the current chart for selectedDate.
        if (sbPieChart != null) {
            applyTheme();
            if (dateAdapter != null) {
                dateAdapter.notifyDataSetChanged();
            }
            if (chartType == 0) {
                loadPieData(selectedDate);
            } else if (chartType == 1) {
                loadBarData(selectedDate);
            } else {
                loadLineData(selectedDate);
            }
        }
    }

    //图表配色
    public static final int[] CHART_COLORS = {
            ColorTemplate.rgb("#da8f97"),
            ColorTemplate.rgb("#499070"),
            ColorTemplate.rgb("#61adab"),
            ColorTemplate.rgb("#72487d"),
            ColorTemplate.rgb("#dbb6a5"),
            ColorTemplate.rgb("#215461"),
            ColorTemplate.rgb("#a3c965"),
            ColorTemplate.rgb("#c6d39e"),
            ColorTemplate.rgb("#4b4992"),
            ColorTemplate.rgb("#746f3c"),
            ColorTemplate.rgb("#e6d085"),
            ColorTemplate.rgb("#d58b66"),
            ColorTemplate.rgb("#7ca7c6"),
            ColorTemplate.rgb("#c9e0cf"),
            ColorTemplate.rgb("#925474"),
            ColorTemplate.rgb("#8e76a0"),
            ColorTemplate.rgb("#578296"),
            ColorTemplate.rgb("#f7936e"),
            ColorTemplate.rgb("#c65e5c"),
            ColorTemplate.rgb("#1d5f4e"),
            ColorTemplate.rgb("#d28050"),
            ColorTemplate.rgb("#58323f"),
            ColorTemplate.rgb("#dbc350"),
            ColorTemplate.rgb("#3499a9")
    };
}
