/*
 * Checks the statistics tab through the UI after bills are written straight into the active book
 * with AccountRecordDao. Totals are then read from text views, chart data sets and the breakdown
 * list's adapter. The helpers run in order: launchWithBook waits for the default book id, bill
 * inserts at a parsed time and sleeps so each record gets its own millisecond key, and tap and
 * tapItem click and then drain the main looper. The first test covers year and month ranges in
 * pie, bar and line form. The second covers week and day edges across month ends, and the third
 * the older StatisticsFragment pages, hosted by hand.
 */
package com.fensazo.bookkeeping;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.bean.StatisticsExpenditureBean;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.fragment.main.StatisticsFragment;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.dao.AccountRecordDao;
import com.fensazo.bookkeeping.utils.dao.BookDao;
import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.DataSet;
import com.github.mikephil.charting.data.Entry;
import com.krsh.cd.crjz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

/** J4: the statistics tab (and the older income/expenditure pages), from bills saved through the DAO. */
public class StatisticsTest extends RunningApp {

    /**
     * A shared formatter, used only on the test thread. Its pattern matches the date part that
     * bill expects before " HH:mm".
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    /** Saves a bill (type 0 expense, 1 income) of the active book at "yyyy-MM-dd HH:mm". */
    static void bill(int type, String category, double amount, String account, String time) throws Exception {
        // The time must carry minutes, because it is parsed with "yyyy-MM-dd HH:mm". The book is
        // whatever AppPreferences holds at this moment.
        AccountRecordDao.insertRecord(amount, type, category, account,
                CommonUtils.parseDate(time, "yyyy-MM-dd HH:mm"), AppPreferences.getInstance().getBookId(), "");
        Thread.sleep(2); // a bill is keyed by the millisecond it was made, as one per user action
    }

    /** Starts the app and waits for its default book, which the bills go into. */
    static MainActivity launchWithBook() throws Exception {
        MainActivity main = launchToMain();
        // Both conditions are needed: the book row may exist before the preference switches from
        // "0", and bills made before then would carry book id "0".
        waitFor(() -> !BookDao.queryUnsyncedBooksByType(1).isEmpty()
                && !"0".equals(AppPreferences.getInstance().getBookId()));
        return main;
    }

    /** Builds the screen that the last tap started. */
    static ActivityController<? extends Activity> next(Activity from) throws Exception {
        // Consumes the started intent, so a second call sees the next one. The intent must name a
        // component, or getComponent() fails.
        Intent intent = shadowOf(from).getNextStartedActivity();
        ActivityController<? extends Activity> next = Robolectric.buildActivity(
                Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup();
        idle();
        return next;
    }

    static void tap(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Taps the item at index of a list, scrolled into view; returns the item's view. */
    static View tapItem(RecyclerView list, int index) {
        // Scrolling first makes the row bound. findViewHolderForAdapterPosition returns null for
        // positions not laid out, and .itemView would then fail.
        list.scrollToPosition(index);
        idle();
        View item = list.findViewHolderForAdapterPosition(index).itemView;
        item.performClick();
        idle();
        return item;
    }

    private static String day(Calendar c) {
        return DAY.format(c.getTime());
    }

    private static List<Entry> values(Object dataSet) {
        // Pie, bar and line data sets all share DataSet, so one cast reads the entries of any of
        // them.
        return ((DataSet) dataSet).getValues();
    }

    private static float sum(List<Entry> entries) {
        float sum = 0;
        for (Entry e : entries) {
            sum += e.getY();
        }
        return sum;
    }

    @SuppressWarnings("unchecked")
    private static List<StatisticsExpenditureBean> rows(MainActivity main) {
        // The adapter of the list under the chart. Its data is the per-category breakdown, not the
        // chart entries.
        return ((BaseQuickAdapter<StatisticsExpenditureBean, ?>)
                ((RecyclerView) main.findViewById(R.id.sb_recyclerview)).getAdapter()).getData();
    }

    @Test
    public void aMonthOfBillsGivesTheBreakdownAndTotalsTheChartsGet() throws Exception {
        MainActivity main = launchWithBook();
        String today = CommonUtils.getCurrentTime("yyyy-MM-dd");
        // substring(0, 8) keeps "yyyy-MM-", so first is the first day of this month.
        String first = today.substring(0, 8) + "01";
        bill(0, "餐饮", 30, "现金", today + " 10:00");
        bill(0, "餐饮", 20, "微信", today + " 12:00");
        bill(0, "交通", 45, "现金", today + " 15:00");
        bill(0, "购物", 100, "支付宝", first + " 08:00");
        bill(0, "医疗", 5, "现金", first + " 09:00");
        bill(1, "工资", 1000, "银行卡", today + " 09:00");
        // Dated June of last year, so it belongs to no range this test looks at.
        bill(0, "医疗", 500, "现金", (Integer.parseInt(today.substring(0, 4)) - 1) + "-06-01 08:00");
        bill(0, "餐饮", 999, "现金", today + " 11:00");
        // The query covers this month's bills, including today's 999 bill, so that bill can be
        // found by its amount.
        List<WritePenBean> all = AccountRecordDao.queryBetween(CommonUtils.parseDate(first, "yyyy-MM-dd"),
                CommonUtils.parseDate(CommonUtils.getDateBoundary(today, 3, true), "yyyy-MM-dd"));
        for (WritePenBean b : all) {
            if (b.getWp_amount_money() == 999) {
                // Status 3 marks the 999 bill deleted; every total below is expected to leave it
                // out.
                AccountRecordDao.updateSyncStatus(b.getWp_timestamp(), 3); // deleted, awaiting sync
            }
        }

        tap(main, R.id.main_layout_statistics);
        // Year, pie: this year's expenses by category, largest share first; 2.5% or less is "其它".
        assertEquals("支出：200.00", text(main, R.id.sb_amount));
        // This year's expenses: 30 + 20 + 45 + 100 + 5 = 200. Shares are 购物 100/200 = 50, 餐饮
        // 50/200 = 25, 交通 45/200 = 22.5, and 医疗 5/200 = 2.5, which falls into 其它.
        PieChart pie = (PieChart) main.findViewById(R.id.sb_pie_chart);
        StringBuilder slices = new StringBuilder();
        for (Entry e : values(pie.getData().getDataSet())) {
            slices.append(((com.github.mikephil.charting.data.PieEntry) e).getLabel()).append(e.getY()).append(' ');
        }
        assertEquals("购物50.0 餐饮25.0 交通22.5 其它2.5 ", slices.toString());
        StringBuilder list = new StringBuilder();
        float shares = 0;
        for (StatisticsExpenditureBean row : rows(main)) {
            list.append(row.getSe_type()).append(row.getSe_size()).append('/').append(row.getSe_total_amount()).append(' ');
            shares += row.getSe_total_proportion();
        }
        // The list keeps 医疗 under its own name with count and amount, though the pie merges it,
        // and its proportions still add up to 100.
        assertEquals("购物1/100.0 餐饮2/50.0 交通1/45.0 医疗1/5.0 ", list.toString());
        assertEquals(100f, shares, 0.01f);

        // Month, bar: the same categories as bars, padded to 8.
        tap(main, R.id.sb_tv_month);
        tap(main, R.id.sb_switch_graphics);
        BarChart bar = (BarChart) main.findViewById(R.id.sb_bar_chart);
        assertEquals(View.VISIBLE, bar.getVisibility());
        assertEquals("支出：200.00", text(main, R.id.sb_amount));
        List<Entry> bars = values(bar.getData().getDataSetByIndex(0));
        // Four categories become four bars, padded with zero bars to 8: 100, 50, 45, 5, then four
        // zeros, summing to 200.
        assertEquals(8, bars.size());
        assertEquals(100f, bars.get(0).getY(), 0);
        assertEquals(5f, bars.get(3).getY(), 0);
        assertEquals(200f, sum(bars), 0);

        // Month, line: one point a day of the month, the days' amounts summing to the total.
        tap(main, R.id.sb_switch_graphics);
        LineChart line = (LineChart) main.findViewById(R.id.sb_line_chart);
        List<Entry> days = values(line.getData().getDataSetByIndex(0));
        assertEquals(CommonUtils.getDaysInMonth(today, "yyyy-MM-dd"), days.size());
        assertEquals(200f, sum(days), 0);
        // Day 1 holds 100 + 5 = 105. If today is the first, all 200 fall on that day.
        assertEquals(today.equals(first) ? 200f : 105f, days.get(0).getY(), 0);

        // Back to the pie, then income through the type popup.
        tap(main, R.id.sb_switch_graphics);
        tap(main, R.id.sb_select_typr);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        // The popup's content is measured and laid out by hand at 480x800 so its RecyclerView
        // binds rows that can be tapped.
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 800);
        // Row 1 of the type list selects income.
        tapItem((RecyclerView) content.findViewById(R.id.ct_item_recyclerview), 1);
        assertEquals("收入", text(main, R.id.sb_typr));
        assertEquals("收入：1000.00", text(main, R.id.sb_amount));
        // The only income is the 1000 工资 bill.
        assertEquals(1, rows(main).size());
        assertEquals("工资", rows(main).get(0).getSe_type());
    }

    @Test
    public void aWeekRunsMondayToSundayAndADayToMidnightAcrossMonthEnds() throws Exception {
        MainActivity main = launchWithBook();
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        // The first week of this year that starts in one month and ends in the next.
        c.clear();
        c.set(year, Calendar.JANUARY, 1);
        while (c.get(Calendar.DAY_OF_WEEK) != Calendar.MONDAY) {
            c.add(Calendar.DATE, 1);
        }
        Calendar firstMonday = (Calendar) c.clone();
        // Steps a week at a time until that week's Sunday falls in another month than its Monday.
        // A Monday on the 29th of a 31-day month qualifies, because its Sunday is the 4th. Every
        // January has such a week.
        while (addDays(c, 6).get(Calendar.MONTH) == c.get(Calendar.MONTH)) {
            c.add(Calendar.DATE, 7);
        }
        String monday = day(c);
        String sunday = day(addDays(c, 6));
        // The two kept bills sit on the week's first and last minutes' edges. The 999 bills a
        // minute outside on each side must be left out.
        bill(0, "周一", 8, "现金", monday + " 00:00");
        bill(0, "周日", 16, "现金", sunday + " 23:30");
        bill(0, "下周", 999, "现金", day(addDays(c, 7)) + " 00:00");
        bill(0, "上周", 999, "现金", day(addDays(c, -1)) + " 23:59");
        // The last day of this month.
        Calendar last = Calendar.getInstance();
        // The last day of the current month; one day later is the first of the next month.
        last.set(Calendar.DAY_OF_MONTH, last.getActualMaximum(Calendar.DAY_OF_MONTH));
        String lastDay = day(last);
        bill(1, "早", 3, "现金", lastDay + " 00:00");
        bill(1, "晚", 4, "现金", lastDay + " 23:30");
        bill(1, "次日", 999, "现金", day(addDays(last, 1)) + " 00:00");
        bill(1, "前日", 999, "现金", day(addDays(last, -1)) + " 23:59");

        tap(main, R.id.main_layout_statistics);
        tap(main, R.id.sb_tv_week);
        RecyclerView strip = (RecyclerView) main.findViewById(R.id.sb_account_recyclerview);
        // Counts whole weeks since the first Monday. The + 0.5 rounds away a daylight-saving hour:
        // four weeks less one hour gives 3.994 weeks, which becomes 4.
        int index = (int) ((c.getTimeInMillis() - firstMonday.getTimeInMillis()) / (7 * 24 * 3600 * 1000L) + 0.5);
        View label = tapItem(strip, index);
        assertEquals(monday, ((TextView) label.findViewById(R.id.sdi_tv2)).getText().toString());
        // Only the two inner bills count: 8 + 16 = 24.
        assertEquals("支出：24.00", text(main, R.id.sb_amount));
        tap(main, R.id.sb_switch_graphics);
        // Two presses go from the pie through the bar to the line chart.
        tap(main, R.id.sb_switch_graphics);
        List<Entry> week = values(((LineChart) main.findViewById(R.id.sb_line_chart)).getData().getDataSetByIndex(0));
        assertEquals(7, week.size());
        // Sunday is the seventh point, index 6.
        assertEquals(16f, week.get(6).getY(), 0);
        float shares = 0;
        for (StatisticsExpenditureBean row : rows(main)) {
            shares += row.getSe_total_proportion();
        }
        assertEquals(100f, shares, 0.01f);

        // Day, income, on the month's last day: 24 hourly points.
        tap(main, R.id.sb_switch_graphics);
        tap(main, R.id.sb_tv_day);
        // The day strip is indexed by day of month minus 1.
        tapItem(strip, last.get(Calendar.DAY_OF_MONTH) - 1);
        tap(main, R.id.sb_select_typr);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        content.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        content.layout(0, 0, 480, 800);
        tapItem((RecyclerView) content.findViewById(R.id.ct_item_recyclerview), 1);
        // Only the 00:00 and 23:30 bills of that day count: 3 + 4 = 7.
        assertEquals("收入：7.00", text(main, R.id.sb_amount));
        tap(main, R.id.sb_switch_graphics);
        tap(main, R.id.sb_switch_graphics);
        List<Entry> hours = values(((LineChart) main.findViewById(R.id.sb_line_chart)).getData().getDataSetByIndex(0));
        assertEquals(24, hours.size());
        assertEquals(3f, hours.get(0).getY(), 0);
        assertEquals(4f, hours.get(23).getY(), 0);
        assertEquals(7f, sum(hours), 0);
    }

    private static Calendar addDays(Calendar c, int days) {
        // Works on a clone, so c and last keep their value across the many addDays calls.
        Calendar d = (Calendar) c.clone();
        d.add(Calendar.DATE, days);
        return d;
    }

    /** Nothing in the app opens StatisticsFragment; it is hosted here in the main screen's frame. */
    @Test
    public void theOlderPagesShowTheirOwnTypeAndReloadOnReturn() throws Exception {
        // Used only to get the default book ready; the main screen under test is built by the
        // controller so it can be paused and resumed.
        launchWithBook();
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        idle();
        MainActivity main = controller.get();
        String now = CommonUtils.getCurrentTime("yyyy-MM-dd HH:mm");
        bill(0, "餐饮", 30, "现金", now);
        bill(1, "工资", 1000, "现金", now);
        StatisticsFragment tab = new StatisticsFragment();
        // commitNow adds the fragment at once, so its views exist for the asserts that follow.
        main.getSupportFragmentManager().beginTransaction().add(R.id.main_frame_content, tab).commitNow();
        idle();
        assertEquals("1000.0", text(main, R.id.statistics_income_tv_amount));
        assertEquals("30.0", text(main, R.id.statistics_expenditure_tv_amount));

        // Bills recorded on another screen show when the pages come back.
        bill(0, "交通", 5, "现金", now);
        bill(1, "奖金", 1, "现金", now);
        // Pausing and resuming must reload: 30 + 5 = 35 spent and 1000 + 1 = 1001 earned.
        controller.pause().resume();
        idle();
        assertEquals("35.0", text(main, R.id.statistics_expenditure_tv_amount));
        assertEquals("1001.0", text(main, R.id.statistics_income_tv_amount));

        // The tab's view made again (as on leaving the tab and coming back): its two pages show
        // their month, and the arrow's next month reaches them.
        main.getSupportFragmentManager().beginTransaction().detach(tab).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(tab).commitNow();
        idle();
        assertEquals(2, ((ViewPager) main.findViewById(R.id.statistics_tl_viewPager)).getAdapter().getCount());
        assertEquals("1001.0", text(main, R.id.statistics_income_tv_amount));
        assertEquals("35.0", text(main, R.id.statistics_expenditure_tv_amount));
        // The next month holds no bills, so both pages show their empty views.
        tap(main, R.id.statistics_tv_right_time);
        assertEquals(View.VISIBLE, main.findViewById(R.id.statistics_income_no).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.statistics_no).getVisibility());
    }
}
