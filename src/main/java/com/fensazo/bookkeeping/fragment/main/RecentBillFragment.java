/*
 * Shows one month of bookkeeping records as day groups in a RecyclerView, with that month's
 * income, expenditure and balance in a themed header. loadMonth is the central path. The arrow
 * buttons, the month picker, pull-to-refresh and the public refresh() all pick a month and call
 * it. It queries AccountRecordDao, rebuilds the day groups and hands them to RecentBillAdapter.
 * currentMonth holds the month last loaded and must be in yyyy-MM form before initDatePicker runs.
 * Touches on the list decide whether the write-a-record button slides away, and pull-to-refresh is
 * switched off while that button is hidden.
 */
package com.fensazo.bookkeeping.fragment.main;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.ui.fragment.BaseFragment;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.fensazo.bookkeeping.activity.CalendarActivity;
import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.activity.MemberManagementActivity;
import com.fensazo.bookkeeping.activity.WriteAnAccountActivity;
import com.fensazo.bookkeeping.adapter.RecentBillAdapter;
import com.fensazo.bookkeeping.bean.ConstantsBean;
import com.fensazo.bookkeeping.bean.RecentBillDayBean;
import com.fensazo.bookkeeping.bean.RecentBillItemBean;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.utils.dao.AccountRecordDao;
import com.fensazo.bookkeeping.widget.RiseNumberTV.RiseNumberTextView;
import com.fensazo.bookkeeping.widget.datepicker.DateFormatter;
import com.fensazo.bookkeeping.widget.datepicker.DatePickerDialog;
import com.krsh.cd.crjz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The host activity must be a MainActivity, because onCreateView casts getActivity() to it for the
 * drawer toggle.
 */
public class RecentBillFragment extends BaseFragment {
    Unbinder binder;
    @BindView(R.id.recent_bill_book_management)
    ImageView recentBillBookManagement;
    @BindView(R.id.recent_bill_tv_left_time)
    ImageView recentBillTvLeftTime;
    @BindView(R.id.recent_bill_tv_time)
    TextView recentBillTvTime;
    @BindView(R.id.recent_bill_tv_right_time)
    ImageView recentBillTvRightTime;
    @BindView(R.id.recent_bill_iv_date)
    ImageView recentBillIvDate;
    @BindView(R.id.recent_bill_tv_budget)
    RiseNumberTextView recentBillTvBudget;
    @BindView(R.id.recent_bill_view_01)
    View recentBillView01;
    @BindView(R.id.recent_bill_income_amount)
    RiseNumberTextView recentBillIncomeAmount;
    @BindView(R.id.recent_bill_expenditure_month)
    TextView recentBillExpenditureMonth;
    @BindView(R.id.recent_bill_income_month)
    TextView recentBillIncomeMonth;
    @BindView(R.id.recent_bill_expenditure_amount)
    RiseNumberTextView recentBillExpenditureAmount;
    @BindView(R.id.recent_bill_budget)
    TextView recentBillBudget;
    @BindView(R.id.recent_bill_view_02)
    View recentBillView02;
    @BindView(R.id.recent_bill_ll)
    LinearLayout recentBillLl;
    @BindView(R.id.recent_bill_write_note)
    ImageView recentBillWriteNote;
    @BindView(R.id.recent_bill_recycler_view)
    RecyclerView recentBillRecyclerView;
    @BindView(R.id.recent_bill_smartrefreshlayout)
    SmartRefreshLayout recentBillSmartrefreshlayout;
    @BindView(R.id.recent_bill_iv_fmw)
    ImageView recentBillIvFmw;
    private MainActivity mainActivity;
    /**
     * Holds the RecentBillDayBean headers. loadMonth replaces this field with a new list on each
     * load and passes that list to the adapter, so the list given to the adapter's constructor is
     * only used until the first load.
     */
    private ArrayList<MultiItemEntity> bills = new ArrayList<>();
    /**
     * onCreateView overwrites this with the current month in yyyy-MM form before initDatePicker
     * runs, and initDatePicker appends "-01" to it.
     */
    private String currentMonth = "2009-01-01";
    private List<WritePenBean> records = new ArrayList<>();
    /**
     * State the touch listener wants for the write button. It flips during a drag but is applied
     * only on ACTION_UP.
     */
    private boolean noteVisible = true;
    private RecentBillAdapter adapter;
    /**
     * Built once in initDatePicker and reopened each time the month text is tapped.
     */
    private DatePickerDialog datePicker;

    /**
     * 初始化日期选择器
     */
    private void initDatePicker() {
        // Earliest date the picker offers. The initial selection is the first day of currentMonth.
        long beginDateLong = DateFormatter.parseToMillis("2009-01-01", false);

        // currentMonth must already be yyyy-MM here, so that appending "-01" gives a full
        // yyyy-MM-dd value, for example YYYY-MM becomes YYYY-MM-01.
        long selectDateLong = CommonUtils.parseToMillis(currentMonth + "-01", "yyyy-MM-dd");
        recentBillTvTime.setText(DateFormatter.formatMillis(selectDateLong, false));
        datePicker = new DatePickerDialog(getActivity(), new DatePickerDialog.OnDateSelectedListener() {
            @Override
            public void onDateSelected(long selectDateLong) {
                String time = null;
                try {
                    // The chosen millis are formatted, reshaped by CommonUtils.formatDateByType,
                    // then shown and loaded. A ParseException from any of these steps is only
                    // printed, so the header or data may stay on the previous month.
                    time = DateFormatter.formatMillis(selectDateLong, false);
                    String dateStr = CommonUtils.formatDateByType(time, 8, "yyyy-MM-dd");
                    recentBillTvTime.setText(dateStr);
                    loadMonth(dateStr);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
        }, beginDateLong, selectDateLong);
        // The dialog is not cancelable, its wheels loop, it has no time part, and it selects whole
        // months only.
        datePicker.setCancelable(false);
        datePicker.setScrollLoop(true);
        datePicker.setCanShowPreciseTime(false);
        datePicker.setCanShowAnim(true);
        datePicker.setMonthMode(true);
    }

    /**
     * Rebuilds everything shown for one month. It sets currentMonth and the header labels, queries
     * the records from the start of the month to the start of the next, totals them, groups them
     * by day and resets the adapter. The month string must parse with the yyyy-MM pattern, and a
     * ParseException from the date helpers goes to the caller.
     */
    private void loadMonth(String month) throws ParseException {
        currentMonth = month;
        records.clear();
        bills.clear();
        recentBillTvTime.setText(month);
        String monthOfYear = CommonUtils.getMonthOfYear(month);
        recentBillIncomeMonth.setText(monthOfYear + "月收入");
        recentBillExpenditureMonth.setText(monthOfYear + "月支出");

        //查询本月的记账记录
        Date start = CommonUtils.parseDate(month, "yyyy-MM");
        // start and end are both first-of-month dates one month apart, so the query range is a
        // single calendar month.
        Date end = CommonUtils.parseDate(CommonUtils.getNextMonth(month), "yyyy-MM");
        // This local list shadows the field. Below, bills is the query result and this.bills is
        // the field being rebuilt.
        List<WritePenBean> bills = AccountRecordDao.queryBetween(start, end);
        LogUtils.log("startTime" + start + "endingTime" + end + "size" + bills.size());
        this.bills = new ArrayList<>();
        double monthIncome = 0;
        double monthExpenditure = 0;
        for (int i = 0; i < bills.size(); i++) {
            WritePenBean writePenBean = bills.get(i);
            // wp_type 0 counts as expenditure, and every other value counts as income.
            if (writePenBean.getWp_type() == 0) {
                monthExpenditure += writePenBean.getWp_amount_money();
            } else {
                monthIncome += writePenBean.getWp_amount_money();
            }

            //按日期分组
            boolean has = false;
            // The cast holds because this.bills only ever receives RecentBillDayBean day headers in
            // this method. Each record scans the existing groups, so days appear in the order
            // their first record came back from the query.
            for (int j = 0; j < this.bills.size(); j++) {
                RecentBillDayBean recentBillDayBean = (RecentBillDayBean) this.bills.get(j);
                String date = CommonUtils.formatDate(writePenBean.getWp_data(), "yyyy-MM-dd");
                if (recentBillDayBean.getDate().equals(date)) {
                    RecentBillItemBean recentBillItemBean = new RecentBillItemBean();
                    recentBillItemBean.setWritePenBean(writePenBean);
                    recentBillDayBean.addSubItem(recentBillItemBean);
                    has = true;
                    break;
                }
            }
            // No existing group matched, so a new day header is appended. For records dated the
            // 5th, the 2nd and the 5th again, the result is two headers: the 5th with two items,
            // then the 2nd with one.
            if (!has) {
                String date = CommonUtils.formatDate(writePenBean.getWp_data(), "yyyy-MM-dd");
                RecentBillDayBean recentBillDayBean = new RecentBillDayBean();
                recentBillDayBean.setDate(date);
                RecentBillItemBean recentBillItemBean = new RecentBillItemBean();
                recentBillItemBean.setWritePenBean(writePenBean);
                recentBillDayBean.addSubItem(recentBillItemBean);
                this.bills.add(recentBillDayBean);
            }
        }
        //这里是核算月收支
        try {
            // A total whose formatted text is longer than 7 characters is set directly. A shorter
            // one animates from the number currently shown to the new total. If the format gave
            // "12345.67", that is 8 characters and gets no animation.
            if (CommonUtils.createTwoDecimalFormat().format(monthIncome).length() > 7) {
                recentBillIncomeAmount.setText(CommonUtils.createTwoDecimalFormat().format(monthIncome));
            } else {
                // Double.valueOf throws if the current text is not a plain number. The catch below
                // then writes all three totals as plain text instead.
                recentBillIncomeAmount.setFloat(Double.valueOf(recentBillIncomeAmount.getText().toString()), monthIncome);
                recentBillIncomeAmount.start();
            }

            if (CommonUtils.createTwoDecimalFormat().format(monthExpenditure).length() > 7) {
                recentBillExpenditureAmount.setText(CommonUtils.createTwoDecimalFormat().format(monthExpenditure));
            } else {
                recentBillExpenditureAmount.setFloat(Double.valueOf(recentBillExpenditureAmount.getText().toString()), monthExpenditure);
                recentBillExpenditureAmount.start();
            }

            if (CommonUtils.createTwoDecimalFormat().format(monthIncome - monthExpenditure).length() > 7) {
                recentBillTvBudget.setText(CommonUtils.createTwoDecimalFormat().format(monthIncome - monthExpenditure));
            } else {
                // The balance animation starts from the income and expenditure texts as they read
                // at this point, not from the balance text itself.
                recentBillTvBudget.setFloat(Double.valueOf(recentBillIncomeAmount.getText().toString()) - Double.valueOf(recentBillExpenditureAmount.getText().toString()), (monthIncome - monthExpenditure));
                recentBillTvBudget.start();
            }
        } catch (Exception e1) {
            // Fallback for any failure above: each total is written as formatted text with no
            // animation.
            e1.getMessage();
            recentBillIncomeAmount.setText(CommonUtils.createTwoDecimalFormat().format(monthIncome));
            recentBillExpenditureAmount.setText(CommonUtils.createTwoDecimalFormat().format(monthExpenditure));
            recentBillTvBudget.setText(CommonUtils.createTwoDecimalFormat().format(monthIncome - monthExpenditure));
        }

        // setNewData hands over the freshly built list, and expandAll opens every day header so
        // each record row shows without a tap.
        adapter.setNewData(this.bills);
        adapter.expandAll();
    }

    /**
     * Sets icon visibility and header colors from the saved theme. Color.parseColor throws
     * IllegalArgumentException on a malformed theme string, and refresh() swallows anything thrown
     * here.
     */
    private void applyTheme() {
        if (recentBillIvDate != null) {
            // VIP users don't get the calendar icon. A saved book type of 1 hides the member
            // management icon.
            if (ConstantsBean.vip) {
                recentBillIvDate.setVisibility(View.GONE);
            } else {
                recentBillIvDate.setVisibility(View.VISIBLE);
            }
        }
        if (recentBillIvFmw != null) {
            if (AppPreferences.getInstance().getBookType() == 1) {
                recentBillIvFmw.setVisibility(View.GONE);
            } else {
                recentBillIvFmw.setVisibility(View.VISIBLE);
            }
        }
        String colorStr = AppPreferences.getInstance().getThemeColor();
        int color = Color.parseColor(colorStr);
        // The button background must be a GradientDrawable for this cast. Recoloring it changes
        // only the fill and keeps the drawable's shape.
        if (recentBillWriteNote != null && recentBillWriteNote.getBackground() != null) {
            GradientDrawable gradientDrawable = (GradientDrawable) recentBillWriteNote.getBackground();
            if (gradientDrawable != null) {
                gradientDrawable.setColor(color);
            }
        }
        //刷新背景
        recentBillSmartrefreshlayout.setPrimaryColors(color);
        // The refresh header and the top band take the theme color, so the text and icon colors
        // below are chosen against it.
        recentBillView01.setBackgroundColor(color);
        // isColorLight answers true for a light theme color: there the header text and icons use
        // the black variants. On a dark one they use the white ones.
        boolean lightTheme = CommonUtils.isColorLight(colorStr);
        if (lightTheme) {
            int black = getResources().getColor(R.color.black);
            recentBillTvTime.setTextColor(black);
            recentBillTvBudget.setTextColor(black);
            recentBillIncomeAmount.setTextColor(black);
            recentBillExpenditureAmount.setTextColor(black);
            recentBillBudget.setTextColor(black);
            recentBillIncomeMonth.setTextColor(black);
            recentBillExpenditureMonth.setTextColor(black);
            recentBillBookManagement.setImageDrawable(getResources().getDrawable(R.mipmap.book_management_black));
            recentBillIvDate.setImageDrawable(getResources().getDrawable(R.mipmap.calendar_black));
            recentBillTvLeftTime.setImageDrawable(getResources().getDrawable(R.mipmap.left_arrow_black));
            recentBillTvRightTime.setImageDrawable(getResources().getDrawable(R.mipmap.right_arrow_black));
            recentBillIvFmw.setImageDrawable(getResources().getDrawable(R.mipmap.friend_management_black));
            recentBillWriteNote.setImageDrawable(getResources().getDrawable(R.mipmap.write_note_black));
        } else {
            int white = getResources().getColor(R.color.white);
            recentBillTvTime.setTextColor(white);
            recentBillTvBudget.setTextColor(white);
            recentBillIncomeAmount.setTextColor(white);
            recentBillExpenditureAmount.setTextColor(white);
            recentBillBudget.setTextColor(white);
            recentBillIncomeMonth.setTextColor(white);
            recentBillExpenditureMonth.setTextColor(white);
            recentBillBookManagement.setImageDrawable(getResources().getDrawable(R.mipmap.book_management));
            recentBillIvDate.setImageDrawable(getResources().getDrawable(R.mipmap.calendar));
            recentBillTvLeftTime.setImageDrawable(getResources().getDrawable(R.mipmap.left_arrow));
            recentBillTvRightTime.setImageDrawable(getResources().getDrawable(R.mipmap.right_arrow));
            recentBillIvFmw.setImageDrawable(getResources().getDrawable(R.mipmap.friend_management_white));
            recentBillWriteNote.setImageDrawable(getResources().getDrawable(R.mipmap.write_note_white));
        }

    }

    public void hideWriteNote() {
        // The button must sit directly in a ConstraintLayout for this cast. It moves down by its
        // own height plus its bottom margin, which clears the space it and its margin took.
        // Pull-to-refresh is switched off while it is away.
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) recentBillWriteNote.getLayoutParams();
        recentBillWriteNote.animate().translationY(recentBillWriteNote.getHeight()
                + layoutParams.bottomMargin).setInterpolator(new AccelerateInterpolator(3));
        recentBillSmartrefreshlayout.setEnableRefresh(false);
    }

    /**
     * The order matters. Views are bound before applyTheme touches them, and the adapter exists
     * before loadMonth calls setNewData. currentMonth is set to yyyy-MM before initDatePicker
     * reads it.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_recent_bill, container, false);
        binder = ButterKnife.bind(this, view);
        applyTheme();
        //初始化布局管理器
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recentBillRecyclerView.setLayoutManager(layoutManager);
        mainActivity = (MainActivity) getActivity();
        recentBillSmartrefreshlayout.setEnableRefresh(true);
        recentBillSmartrefreshlayout.setEnableLoadMore(false);
        recentBillSmartrefreshlayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                try {
                    loadMonth(currentMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // The reload above has already returned, and finishRefresh(1500) still keeps the
                // refresh header open for another 1500 ms.
                recentBillSmartrefreshlayout.finishRefresh(1500);
            }
        });

        adapter = new RecentBillAdapter(bills, getActivity());
        recentBillRecyclerView.setAdapter(adapter);

        // Shown by the adapter whenever the list holds no day groups, including when no month has
        // been loaded.
        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_layout, null);
        adapter.setEmptyView(emptyView);
        currentMonth = CommonUtils.getCurrentTime("yyyy-MM");
        try {
            String bookId = AppPreferences.getInstance().getBookId();
            // The first load runs only when a book id is saved and isn't "0". Otherwise the list
            // starts empty and the totals keep their layout values.
            if (!TextUtils.isEmpty(bookId) && !"0".equals(bookId)) {
                loadMonth(currentMonth);
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }

        initDatePicker();

        //监听触摸 控制记账按钮的显示与隐藏
        recentBillRecyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Returns false for every event, so the RecyclerView still scrolls and this
                // listener only watches. A drag of more than 20 pixels from the press point flips
                // noteVisible. For example, pressing at y=500 and moving to 470 gives -30, so
                // noteVisible becomes false and ACTION_UP then calls hideWriteNote.
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touching = true;
                        touchY = event.getY();
                        break;
                    case MotionEvent.ACTION_UP:
                        touching = false;
                        if (noteVisible) {
                            showWriteNote();
                        } else {
                            hideWriteNote();
                        }
                        break;
                    case MotionEvent.ACTION_MOVE://根据滑动方向决定记账按钮的显隐
                        if (touching) {
                            float touchY2 = event.getY();
                            if ((touchY2 - touchY) < -20 && noteVisible) {//向上滑
                                noteVisible = false;
                            } else if ((touchY2 - touchY) > 20 && !noteVisible) {
                                noteVisible = true;
                            }
                        } else {
                            // If ACTION_DOWN never reached this listener, the first move starts
                            // tracking from here instead.
                            touching = true;
                            touchY = event.getY();
                        }
                        break;
                }
                return false;
            }
        });
        return view;
    }

    /**
     * Y of the point the current drag is measured from. touching is true from the first down or
     * move until ACTION_UP.
     */
    private float touchY = 0;
    boolean touching = false;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views. loadMonth and applyTheme depend on them and must not run after
        // this.
        binder.unbind();
    }

    /**
     * Every click plays the same sound before it acts. The arrows read the month from
     * recentBillTvTime rather than currentMonth, so they depend on that text being in the form
     * loadMonth writes there.
     */
    @OnClick({R.id.recent_bill_book_management, R.id.recent_bill_tv_left_time, R.id.recent_bill_tv_time, R.id.recent_bill_tv_right_time,
            R.id.recent_bill_write_note, R.id.recent_bill_iv_date, R.id.recent_bill_iv_fmw})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.recent_bill_book_management://账本管理
                SoundManager.getInstance(getActivity()).playRejectSound();
                // mainActivity is assigned in onCreateView, so this needs the view to have been
                // created.
                mainActivity.toggleDrawer();
                break;
            case R.id.recent_bill_tv_left_time://回到前一个月
                SoundManager.getInstance(getActivity()).playRejectSound();
                try {
                    String previousMonth = CommonUtils.getPreviousMonth(recentBillTvTime.getText().toString());
                    recentBillTvTime.setText(previousMonth);
                    loadMonth(previousMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.recent_bill_tv_time:
                SoundManager.getInstance(getActivity()).playRejectSound();
                // The picker opens on the first day of the month last loaded.
                datePicker.show(currentMonth + "-01");
                break;
            case R.id.recent_bill_tv_right_time://去下一个月
                SoundManager.getInstance(getActivity()).playRejectSound();
                try {
                    String nextMonth = CommonUtils.getNextMonth(recentBillTvTime.getText().toString());
                    recentBillTvTime.setText(nextMonth);
                    loadMonth(nextMonth);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                break;
            case R.id.recent_bill_write_note://去记账
                SoundManager.getInstance(getActivity()).playRejectSound();
                startPage(WriteAnAccountActivity.class);
                break;
            case R.id.recent_bill_iv_date://日历
                SoundManager.getInstance(getActivity()).playRejectSound();
                startPage(CalendarActivity.class);
                break;
            case R.id.recent_bill_iv_fmw:
                SoundManager.getInstance(getActivity()).playRejectSound();
                startPage(MemberManagementActivity.class);
                break;
        }
    }

    /**
     * Undoes hideWriteNote: the button returns to its laid-out position and pull-to-refresh is
     * enabled again.
     */
    public void showWriteNote() {

        recentBillWriteNote.animate().translationY(0).setInterpolator(new DecelerateInterpolator(3));
        recentBillSmartrefreshlayout.setEnableRefresh(true);

    }

    /**
     * Public entry that reapplies the theme and reloads currentMonth. Any exception from
     * applyTheme is swallowed so the reload still runs, and a ParseException from the reload is
     * only printed.
     */
    public void refresh() {
        try {
            applyTheme();
        } catch (Exception e) {
        }
        try {
            loadMonth(currentMonth);
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
