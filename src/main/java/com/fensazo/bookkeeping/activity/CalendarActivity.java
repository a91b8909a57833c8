/*
 * Shows a month calendar of bookkeeping records and, below it, the bills of the selected day.
 * Changing month calls loadMonthScheme, which queries that month's bills and marks the days that
 * have them. Selecting a day calls loadDayBills, which totals that day's income and expense and
 * fills the list adapter. Both loaders skip the work when their string key equals currentMonth or
 * currentDay. onResume clears both keys, so records entered on the add screen show on return. The
 * header buttons route through onViewClicked, and initTheme recolors the header, text and icons.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.haibin.calendarview.Calendar;
import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.fensazo.bookkeeping.adapter.CalendarAdapter;
import com.fensazo.bookkeeping.bean.CalendarBean;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.AccountRecordDao;
import com.krsh.cd.crjz.R;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Set as the calendar's select, year and month listener in initViews; the year and out-of-range
 * callbacks do nothing.
 */
public class CalendarActivity extends BaseActivity implements CalendarView.OnCalendarSelectListener, CalendarView.OnYearChangeListener, CalendarView.OnMonthChangeListener {


    @BindView(R.id.calendar_iv_return)
    ImageView calendarIvReturn;
    @BindView(R.id.calendar_iv_add)
    ImageView calendarIvAdd;
    @BindView(R.id.calendar_title)
    LinearLayout calendarTitle;
    @BindView(R.id.calendar_calendarView)
    CalendarView calendarCalendarView;
    @BindView(R.id.calendar_calendarLayout)
    CalendarLayout calendarCalendarLayout;
    @BindView(R.id.calendar_selected_date)
    TextView calendarSelectedDate;
    @BindView(R.id.calendar_recyclerview)
    RecyclerView calendarRecyclerview;


    /**
     * Row models for incomeAdapter; loadDayBills clears and refills this same list for each new
     * day.
     */
    private List<CalendarBean> calendarBeans = new ArrayList();
    private CalendarAdapter incomeAdapter;
    private List<WritePenBean> dayBills = new ArrayList<>();
    private List<WritePenBean> monthBills = new ArrayList<>();
    private String currentMonth;       //当前日历的月
    private String currentDay;         //当前日历所选的天

    private double dayExpense = 0;       //一天的总支出
    private double dayIncome = 0;        //一天的总收入
    private double dayBalance = 0;       //一天的结余


    /**
     * 日历单条事件创建
     */
    private Calendar createScheme(int year, int month, int day, int color, String text) {
        // Builds one calendar mark from the date, a scheme color and text, then adds an empty
        // Scheme entry and two more entries in one fixed color.
        Calendar schemes = new Calendar();
        schemes.setYear(year);
        schemes.setMonth(month);
        schemes.setDay(day);
        schemes.setSchemeColor(color);
        //日历上要显示的标识
        schemes.setScheme(text);
        schemes.addScheme(new Calendar.Scheme());
        schemes.addScheme(0xff008800, "假");
        schemes.addScheme(0xff008800, "节");
        return schemes;
    }


    /**
     * 设置加载月的日历标记
     *
     * @param monthTime yyyy-MM 格式的月份
     */
    private void loadMonthScheme(String monthTime) throws ParseException {

        // Returns early when this month is already loaded; onResume clears currentMonth first, so
        // a return from another screen queries the month again.
        if (monthTime.equals(currentMonth))
            return;
        // monthBills is replaced by the query result below, so this clear only empties the
        // previous month's list.
        monthBills.clear();
        // Set before the query, so if a ParseException is thrown below, this month still counts as
        // loaded and a repeat call with the same string returns early.
        currentMonth = monthTime;
        int year = CommonUtils.getYearOrMonth(monthTime, 1);
        int month = CommonUtils.getYearOrMonth(monthTime, 2);

        // Queries between the parsed start of this month and the start of the month getNextMonth
        // returns.
        monthBills = AccountRecordDao.queryBetween(
                CommonUtils.parseDate(monthTime, "yyyy-MM"),
                CommonUtils.parseDate(CommonUtils.getNextMonth(monthTime), "yyyy-MM"));

        if (monthBills.size() > 0) {
            Map<String, Calendar> schemeMap = new HashMap<>();
            // Holds the day of the previous bill, so a run of bills on the same day adds one mark;
            // it starts at 0, so the first bill adds a mark unless its day is 0.
            int day = 0;
            for (int i = 0; i < monthBills.size(); i++) {

                int monthDay = CommonUtils.getDayOfMonth(
                        CommonUtils.formatDate(monthBills.get(i).getWp_data(), "yyyy-MM-dd HH:mm"));

                if (day != monthDay) {
                    day = monthDay;
                    // Two scheme objects are built: one only to give the map key through toString,
                    // the other stored as the value.
                    schemeMap.put(createScheme(year, month, day, 0xff40db25, "记").toString(), createScheme(year, month, day, 0xff40db25, "记"));

                }

            }
            // Reached only when the month has bills; for a month with none, setSchemeDate is not
            // called and the view keeps its current marks.
            calendarCalendarView.setSchemeDate(schemeMap);

        }


    }

    /**
     * 加载所选日期的账单
     *
     * @param date yyyy-MM-dd 格式的日期
     */
    private void loadDayBills(String date) throws ParseException {
        //同一天不重复加载
        if (date.equals(currentDay))
            return;

        currentDay = date;

        // Totals and lists are reset before the query, so nothing from the previously shown day
        // carries over.
        calendarBeans.clear();
        dayBills.clear();
        dayExpense = 0;
        dayIncome = 0;
        dayBalance = 0;

        dayBills = AccountRecordDao.queryBetween(
                CommonUtils.parseDate(date, "yyyy-MM-dd"),
                CommonUtils.parseDate(CommonUtils.getNextDay(date), "yyyy-MM-dd"));
        if (dayBills.size() > 0) {
            WritePenBean bill;

            for (int i = 0; i < dayBills.size(); i++) {     //累计计算一天的总支出和总收入
                bill = dayBills.get(i);
                // Type 1 counts as income and any other type value counts as expense; a type 1
                // bill of 100 and a type 2 bill of 30 give income 100, expense 30 and balance 70.
                if (bill.getWp_type() == 1)
                    dayIncome += bill.getWp_amount_money();
                else
                    dayExpense += bill.getWp_amount_money();
            }
            dayBalance = dayIncome - dayExpense;  //计算一天的结余


            CalendarBean calendarBean;
            // Each row holds its own amount plus the same day totals, so any row can show the day
            // summary.
            for (int i = 0; i < dayBills.size(); i++) {
                bill = dayBills.get(i);
                calendarBean = new CalendarBean();

                calendarBean.setCbAmountMoney(bill.getWp_amount_money());                       //购买金额
                calendarBean.setCbBalanceDay(dayBalance);                                        //当日结余
                calendarBean.setCbSameSayExpenditure(dayExpense);                               //一天总支出
                calendarBean.setCbSameDayIncome(dayIncome);                                     //一天的总收入

                calendarBean.setCbTime(CommonUtils.formatDate(bill.getWp_data(), "yyyy-MM-dd HH:mm"));
                calendarBean.setCbSourceUse(bill.getWp_source_use());
                calendarBean.setCbType(bill.getWp_type());

                calendarBeans.add(calendarBean);
            }

            // Passes the same list given to the adapter in initViews, then redraws.
            incomeAdapter.setNewData(calendarBeans);
            incomeAdapter.notifyDataSetChanged();
            calendarRecyclerview.setVisibility(View.VISIBLE);
        } else {
            // With no bills the adapter is not refreshed; the list is hidden instead.
            calendarRecyclerview.setVisibility(View.GONE);
        }


    }


    @Override
    public void onCalendarOutOfRange(Calendar calendar) {

    }

    @Override
    public void onCalendarSelect(Calendar calendar, boolean isClick) {
        calendarSelectedDate.setText(calendar.getYear() + "  年 " + calendar.getMonth() + " 月 " + calendar.getDay() + " 日");
        // Not zero-padded: month 3, day 5 gives "Y-3-5", which never equals the padded
        // "yyyy-MM-dd" key set in onResume, so the first selection after a resume always queries
        // again.
        final String date = calendar.getYear() + "-" + calendar.getMonth() + "-" + calendar.getDay();
        try {
            // A ParseException is only printed.
            loadDayBills(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMonthChange(int year, int month) {
        // Not zero-padded, so year Y and month 3 give "Y-3", while onResume passes "Y-03"; the two
        // strings differ and each one triggers a query.
        String date = year + "-" + month;
        try {
            loadMonthScheme(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onYearChange(int year) {

    }


    @Override
    protected void onResume() {
        // Loads again on every resume. The loaded month and day are forgotten first, so bills
        // added on another screen show even when the same month and day are already loaded.
        super.onResume();


        currentMonth = null;
        currentDay = null;
        try {
            loadMonthScheme(CommonUtils.getNowTime("yyyy-MM"));
            loadDayBills(CommonUtils.getNowTime("yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }

    @OnClick({R.id.calendar_iv_return, R.id.calendar_iv_add})
    public void onViewClicked(View view) {
        // Both buttons play the same sound first.
        switch (view.getId()) {
            case R.id.calendar_iv_return:
                SoundManager.getInstance(this).playRejectSound();
                finish();

                break;
            case R.id.calendar_iv_add:
                SoundManager.getInstance(this).playRejectSound();

                // After the add screen closes, onResume reloads the month marks and today's bills.
                startActivity(WriteAnAccountActivity.class);
                overridePendingTransition(R.anim.in_from_up, android.R.anim.fade_out);

                break;
        }
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_calendar);
        // Must come before any use of the annotated fields below, which stay null until bound.
        ButterKnife.bind(this);

        calendarCalendarView.setOnCalendarSelectListener(this);
        calendarCalendarView.setOnYearChangeListener(this);
        calendarCalendarView.setOnMonthChangeListener(this);
        // The header starts at today's date, the day that is loaded below.
        calendarSelectedDate.setText(calendarCalendarView.getCurYear() + "  年 " + calendarCalendarView.getCurMonth() + " 月 " + calendarCalendarView.getCurDay() + " 日");

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        calendarRecyclerview.setLayoutManager(layoutManager);


        // The adapter receives calendarBeans, the list that loadDayBills later refills.
        incomeAdapter = new CalendarAdapter(this, R.layout.calenar_income_item, calendarBeans);
        calendarRecyclerview.setAdapter(incomeAdapter);

        incomeAdapter.openLoadAnimation(2);

        incomeAdapter.isFirstOnly(false);
        incomeAdapter.bindToRecyclerView(calendarRecyclerview);

        // Initial load for the current month and day. onResume repeats it.
        try {
            loadMonthScheme(CommonUtils.getNowTime("yyyy-MM"));
            loadDayBills(CommonUtils.getNowTime("yyyy-MM-dd"));
        } catch (ParseException e) {
            e.printStackTrace();
        }

    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String color) {
        // color must be a string Color.parseColor accepts, such as "#RRGGBB"; any other value
        // throws IllegalArgumentException.
        calendarTitle.setBackgroundColor(Color.parseColor(color));
        calendarCalendarView.setThemeColor(Color.parseColor(color), Color.parseColor(color));
        // A light status bar gets black text and icons; otherwise the white variants are used.
        if (isLightStatusBar) {
            calendarSelectedDate.setTextColor(getResources().getColor(R.color.black));
            calendarIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
            calendarIvAdd.setImageDrawable(getResources().getDrawable(R.mipmap.calendar_plus_black));

        } else {
            calendarSelectedDate.setTextColor(getResources().getColor(R.color.white));
            calendarIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
            calendarIvAdd.setImageDrawable(getResources().getDrawable(R.mipmap.calendar_plus));

        }

    }
}
