/*
 * Robolectric tests that drive the bookkeeping screens through clicks, as a user would. They
 * record bills on the keypad screen, check month totals on the main screen, edit and delete bills
 * from the details pager, and use the calendar screen. Robolectric only records an activity start,
 * so open() builds the started screen from that intent, and resume() stands in for coming back to
 * a screen that was covered. insert() writes bills straight through the DAO when a test needs a
 * chosen date. The @Config qualifiers fix the screen size, and the pager page lookup and the drawn
 * calendar coordinates depend on it.
 */
package com.fensazo.bookkeeping;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Instrumentation;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.fensazo.bookkeeping.activity.BillingDetailsActivity;
import com.fensazo.bookkeeping.activity.CalendarActivity;
import com.fensazo.bookkeeping.activity.MainActivity;
import com.fensazo.bookkeeping.activity.WriteAnAccountActivity;
import com.fensazo.bookkeeping.bean.WritePenBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.dao.AccountRecordDao;
import com.fensazo.bookkeeping.utils.dao.BookDao;
import com.haibin.calendarview.CalendarView;
import com.krsh.cd.crjz.R;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/** J2 and J3: record, edit and delete bills; browse them by month, in the details pager and the calendar. */
@Config(qualifiers = "w360dp-h640dp")
public class BillsTest extends RunningApp {

    @Test
    public void recordedBillsShowInTheirMonthAndDayWithTotals() throws Exception {
        MainActivity main = startMain();
        WriteAnAccountActivity w = write(main);
        assertEquals("新增账单", text(w, R.id.an_account_tv_title));
        assertEquals("个人账本", text(w, R.id.keyboard_tv_bill_type));
        // Position 2 in the expense category grid; the comment beside it gives that category's
        // label.
        item(w, R.id.an_account_recyclerview, 2).performClick(); // 日用
        // Types "12+3.5". While an expression is pending the OK key reads "=", and the first press
        // only evaluates it (12 + 3.5 = 15.5); the second press saves.
        tap(w, R.id.keyboard_tv_1, R.id.keyboard_tv_2, R.id.keyboard_tv_increase, R.id.keyboard_tv_3,
                R.id.keyboard_tv_point, R.id.keyboard_tv_5);
        assertEquals("=", text(w, R.id.keyboard_tv_ok));
        tap(w, R.id.keyboard_tv_ok);
        assertEquals("15.5", text(w, R.id.keyboard_tv_value));
        assertEquals("OK", text(w, R.id.keyboard_tv_ok));
        ((TextView) w.findViewById(R.id.keyboard_et_remarks)).setText("午饭");
        tap(w, R.id.keyboard_tv_ok);
        assertTrue(w.isFinishing());
        resume(main);
        // Income 0.00, expense 15.50, and balance = income − expense = −15.50.
        assertMonth(main, "0.00", "15.50", "-15.50");
        assertEquals("日用", text(main, R.id.recen_bill_lv1_category_remarks));
        assertEquals("15.50", text(main, R.id.recen_bill_lvo_expenditure_amount));
        WritePenBean bill = AccountRecordDao.queryByBook(AppPreferences.getInstance().getBookId()).get(0);
        assertEquals(0, bill.getWp_type());
        assertEquals("午饭", bill.getWp_remarks());
        // No account was picked, so the bill is booked on the default 现金 account.
        assertEquals("现金", bill.getWp_saccount_type());

        // The month label is taken to start with its four-digit year, which substring(0, 4) reads
        // further down.
        String month = text(main, R.id.recent_bill_tv_time);
        // The previous month has no bills; moving right again must restore the same label and
        // totals.
        tap(main, R.id.recent_bill_tv_left_time);
        assertMonth(main, "0.00", "0.00", "0.00");
        tap(main, R.id.recent_bill_tv_right_time);
        assertEquals(month, text(main, R.id.recent_bill_tv_time));
        assertMonth(main, "0.00", "15.50", "-15.50");

        // An income dated a year back, then found with the month picker.
        w = write(main);
        tap(w, R.id.an_account_income);
        item(w, R.id.an_account_recyclerview, 0).performClick(); // 工资
        tap(w, R.id.keyboard_tv_7, R.id.keyboard_tv_money_type);
        // The second entry of the account popup; the assertion after it expects 支付宝.
        popupItem(R.id.asb_item_recyclerview, 1).performClick();
        idle();
        assertEquals("支付宝", text(w, R.id.keyboard_tv_money_type));
        tap(w, R.id.keyboard_tv_bill_type);
        popupItem(R.id.choose_book_item_recyclerview, 0).performClick();
        idle();
        assertEquals("个人账本", text(w, R.id.keyboard_tv_bill_type));
        tap(w, R.id.keyboard_ll_date);
        // The first wheel of the date dialog is the year, as the check on the next line requires:
        // year Y in the month label must become Y − 1.
        pickOneBack(0);
        String lastYear = (Integer.parseInt(month.substring(0, 4)) - 1) + "";
        assertTrue(text(w, R.id.keyboard_tv_date).startsWith(lastYear + "-"));
        tap(w, R.id.keyboard_tv_ok);
        assertTrue(w.isFinishing());
        resume(main);
        // The income is dated a year back, so this month's totals must not change.
        assertMonth(main, "0.00", "15.50", "-15.50");
        tap(main, R.id.recent_bill_tv_time);
        pickOneBack(0);
        assertEquals(lastYear + month.substring(4), text(main, R.id.recent_bill_tv_time));
        // In the month a year back, only the 7.00 income is counted: income 7.00, expense 0.00,
        // balance 7.00.
        assertMonth(main, "7.00", "0.00", "7.00");
        assertEquals("工资", text(main, R.id.recen_bill_lv1_category_remarks));
        // Counts bills across books by account name, so this one bill is the only 支付宝 bill.
        assertEquals(1, AccountRecordDao.queryByAssetName("支付宝").size());
    }

    @Test
    public void aDaysBillIsEditedAndAnotherDeletedFromTheDetailsPager() throws Exception {
        MainActivity main = startMain();
        record(write(main), 0, R.id.keyboard_tv_5);  // 餐饮 5
        record(write(main), 1, R.id.keyboard_tv_8);  // 购物 8
        resume(main);
        // 5 + 8 = 13 in expenses; the pages below are checked against these two bills.
        assertMonth(main, "0.00", "13.00", "-13.00");

        BillingDetailsActivity d = details(main, 2);
        tap(d, R.id.billing_details_yd);
        ViewPager pager = (ViewPager) d.findViewById(R.id.billing_details_viewpager);
        assertEquals(2, pager.getAdapter().getCount());
        assertEquals("/2", text(d, R.id.billing_details_total));
        // The label is the 1-based number of the current page.
        assertEquals((pager.getCurrentItem() + 1) + "", text(d, R.id.billing_details_selected));
        pager.setCurrentItem(0);
        idle();
        assertEquals("1", text(d, R.id.billing_details_selected));
        View page = page(pager, 0);
        String name = ((TextView) page.findViewById(R.id.bd_vp_name)).getText().toString();
        page.findViewById(R.id.bd_vp_circle_image).performClick();
        page.findViewById(R.id.bd_vp_edit).performClick();
        idle();
        // Edit closes the details screen and starts the record screen, which open() then builds.
        assertTrue(d.isFinishing());

        WriteAnAccountActivity e = open(d, WriteAnAccountActivity.class);
        assertEquals("修改账单", text(e, R.id.an_account_tv_title));
        tap(e, R.id.an_account_income);
        item(e, R.id.an_account_recyclerview, 1).performClick(); // 兼职
        // The test does not rely on page order. It reads which bill page 0 holds and expects that
        // bill's amount in the keypad, "5.0" or "8.0".
        assertEquals("餐饮".equals(name) ? "5.0" : "8.0", text(e, R.id.keyboard_tv_value));
        // Three deletes clear the three characters of "5.0" or "8.0"; 9 becomes the new amount,
        // and OK saves because nothing is pending.
        tap(e, R.id.keyboard_tv_delete, R.id.keyboard_tv_delete, R.id.keyboard_tv_delete, R.id.keyboard_tv_9,
                R.id.keyboard_tv_ok);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(e.isFinishing());
        resume(main);
        String other = "餐饮".equals(name) ? "8.00" : "5.00";
        // If 餐饮 (5) became a 9 income, the expense left is 8 and the balance is 9 − 8 = 1;
        // otherwise the expense left is 5 and the balance is 9 − 5 = 4.
        assertMonth(main, "9.00", other, "餐饮".equals(name) ? "1.00" : "4.00");

        d = details(main, 1);
        pager = (ViewPager) d.findViewById(R.id.billing_details_viewpager);
        View first = page(pager, pager.getCurrentItem());
        // Which bill gets deleted depends on the page shown first, so the test records whether it
        // is the edited income.
        boolean incomeGoes = "兼职".equals(((TextView) first.findViewById(R.id.bd_vp_name)).getText().toString());
        first.findViewById(R.id.bd_vp_delete).performClick();
        idle();
        ShadowDialog.getLatestDialog().findViewById(R.id.fd_submit).performClick();
        idle();
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertEquals(1, pager.getAdapter().getCount());
        assertEquals("/1", text(d, R.id.billing_details_total));
        resume(main);
        if (incomeGoes) {
            // If the income went, only the expense is left and the balance is its negative.
            assertMonth(main, "0.00", other, "-" + other);
        } else {
            assertMonth(main, "9.00", "0.00", "9.00");
        }
        // The deleted bill stays in the database marked 3 (deleted) until the sync sends it.
        assertEquals(1, AccountRecordDao.queryDeletedWritePens().size());
    }

    @Test
    public void theCalendarMarksDaysWithBillsAndListsAPickedDay() throws Exception {
        MainActivity main = startMain();
        Calendar day = Calendar.getInstance();
        day.set(Calendar.DAY_OF_MONTH, 1);
        day.set(Calendar.HOUR_OF_DAY, 9);
        // Hour 9 keeps each bill well inside its day. The bills go to day 1 and day 2 of the
        // current month, and day 2 gets one income and one expense.
        insert(5, 0, "餐饮", day.getTime());
        day.set(Calendar.DAY_OF_MONTH, 2);
        insert(20, 1, "工资", day.getTime());
        insert(7.5, 0, "交通", day.getTime());

        tap(main, R.id.recent_bill_iv_date);
        CalendarActivity cal = open(main, CalendarActivity.class);
        CalendarView view = (CalendarView) cal.findViewById(R.id.calendar_calendarView);
        // Drawing into a canvas lets ShadowCanvas record each drawText call in order; the text
        // drawn before each 记 mark is taken as that day's number.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        view.draw(canvas);
        ShadowCanvas drawn = shadowOf(canvas);
        List<String> marked = new ArrayList<>();
        ShadowCanvas.TextHistoryEvent dayTwo = null;
        // Starting at 1 keeps i − 1 in range. The first "2" drawn is kept as the place to tap for
        // day 2.
        for (int i = 1; i < drawn.getTextHistoryCount(); i++) {
            ShadowCanvas.TextHistoryEvent event = drawn.getDrawnTextEvent(i);
            if ("记".equals(event.text)) {
                marked.add(drawn.getDrawnTextEvent(i - 1).text);
            } else if (dayTwo == null && "2".equals(event.text)) {
                dayTwo = event;
            }
        }
        // Only the two days with bills carry the mark.
        assertEquals("[1, 2]", marked.toString());

        long t = SystemClock.uptimeMillis();
        // A down and an up at the drawn position of "2" select that day.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, dayTwo.x, dayTwo.y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, dayTwo.x, dayTwo.y, 0));
        idle();
        // The label's spacing, with two spaces before 年, must match the screen's format exactly.
        assertEquals(day.get(Calendar.YEAR) + "  年 " + (day.get(Calendar.MONTH) + 1) + " 月 2 日",
                text(cal, R.id.calendar_selected_date));
        RecyclerView list = (RecyclerView) cal.findViewById(R.id.calendar_recyclerview);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("20.00", text(cal, R.id.calendar_top_day_income));
        assertEquals("7.50", text(cal, R.id.calendar_top_expenditure_day));
        // 20.00 − 7.50 = 12.50; both day-2 bills are listed.
        assertEquals("12.50", text(cal, R.id.calendar_top_balance_day));

        tap(cal, R.id.calendar_iv_add);
        assertEquals(WriteAnAccountActivity.class.getName(),
                shadowOf(cal).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aBillRecordedFromTheCalendarShowsOnReturn() throws Exception {
        MainActivity main = startMain();
        tap(main, R.id.recent_bill_iv_date);
        CalendarActivity cal = open(main, CalendarActivity.class);
        tap(cal, R.id.calendar_iv_add);
        // Keys 3 and 0 make a 30 expense, saved with one OK since nothing is pending.
        record(open(cal, WriteAnAccountActivity.class), 0, R.id.keyboard_tv_3, R.id.keyboard_tv_0);
        // The calendar refreshes the picked day's list and totals when it is resumed.
        resume(cal);
        assertEquals(1, ((RecyclerView) cal.findViewById(R.id.calendar_recyclerview)).getAdapter().getItemCount());
        assertEquals("30.00", text(cal, R.id.calendar_top_expenditure_day));
    }

    @Test
    public void theMonthCountsBillsOnItsFirstAndLastDayOnly() throws Exception {
        MainActivity main = startMain();
        Calendar c = Calendar.getInstance();
        // Midnight on the first of the current month, with milliseconds cleared, so the
        // minute-offset dates below sit exactly on the month's edges.
        c.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), 1, 0, 0, 0);
        c.set(Calendar.MILLISECOND, 0);
        Date first = c.getTime();
        insert(10, 0, "餐饮", first);
        // One minute before the first falls in the previous month and must not count.
        insert(1, 0, "餐饮", new Date(first.getTime() - 60000));  // the last minute before
        c.add(Calendar.MONTH, 1);
        Date next = c.getTime();
        // One minute before the next month starts counts, while the bill exactly at the next
        // month's start does not.
        insert(100, 1, "工资", new Date(next.getTime() - 60000));  // the month's last minute
        insert(1000, 1, "工资", next);

        // Bills that arrive while the tab is open show after a pull to refresh.
        assertMonth(main, "0.00", "0.00", "0.00");
        View refresh = main.findViewById(R.id.recent_bill_smartrefreshlayout);
        long t = SystemClock.uptimeMillis();
        // A drag from y 10 down to 250 in steps of 20 is the pull that triggers the refresh.
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 10, 0));
        for (int y = 30; y <= 250; y += 20) {
            refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        refresh.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 100, 250, 0));
        idle();
        // Only the 10 expense and the 100 income are inside the month: 100 − 10 = 90.
        assertMonth(main, "100.00", "10.00", "90.00");
        RecyclerView list = (RecyclerView) main.findViewById(R.id.recent_bill_recycler_view);
        assertEquals(4, list.getAdapter().getItemCount());  // two days, one bill each
    }

    @Test
    public void theKeypadKeepsItsLimitsAndASaveNeedsAnAmountAndAShownCategory() throws Exception {
        MainActivity main = startMain();
        WriteAnAccountActivity w = write(main);
        assertEquals("0.00", text(w, R.id.keyboard_tv_value));
        tap(w, R.id.keyboard_tv_1, R.id.keyboard_tv_2, R.id.keyboard_tv_3, R.id.keyboard_tv_4, R.id.keyboard_tv_5,
                R.id.keyboard_tv_6, R.id.keyboard_tv_7, R.id.keyboard_tv_8, R.id.keyboard_tv_9);
        // The ninth digit is dropped: the whole part holds at most eight digits.
        assertEquals("12345678", text(w, R.id.keyboard_tv_value));
        // Delete removes the 8. The second point is ignored, and only two decimals are kept, so
        // the 3 is dropped: 1234567.12.
        tap(w, R.id.keyboard_tv_delete, R.id.keyboard_tv_point, R.id.keyboard_tv_point, R.id.keyboard_tv_1,
                R.id.keyboard_tv_2, R.id.keyboard_tv_3);
        assertEquals("1234567.12", text(w, R.id.keyboard_tv_value));
        tap(w, R.id.keyboard_tv_multiply, R.id.keyboard_tv_0);
        // After the operator, the 0 key shows as "0.", ready for decimals.
        assertEquals("1234567.12×0.", text(w, R.id.keyboard_tv_value));
        tap(w, R.id.keyboard_tv_ok);
        // Anything times 0 evaluates to 0, shown as "0.00".
        assertEquals("0.00", text(w, R.id.keyboard_tv_value));
        tap(w, R.id.an_account_carry_out);
        // A zero amount is refused by the save button, and the screen stays open.
        assertEquals("金额不能为零", ShadowToast.getTextOfLatestToast());
        assertFalse(w.isFinishing());

        // 5, keyboard_tv_except, 2 and then OK evaluate to 2.5.
        tap(w, R.id.keyboard_tv_5, R.id.keyboard_tv_except, R.id.keyboard_tv_2, R.id.keyboard_tv_ok);
        assertEquals("2.5", text(w, R.id.keyboard_tv_value));
        // The sixth expense category has no income counterpart: after the switch the first income
        // category is the one selected and saved.
        item(w, R.id.an_account_recyclerview, 5).performClick(); // 零食
        idle();
        // The switch to income happens after the category pick. One OK then saves, since nothing
        // is pending.
        tap(w, R.id.an_account_income, R.id.keyboard_tv_ok);
        assertTrue(w.isFinishing());
        WritePenBean bill = AccountRecordDao.queryByBook(AppPreferences.getInstance().getBookId()).get(0);
        assertEquals(1, bill.getWp_type());
        assertEquals("工资", bill.getWp_source_use());
        assertEquals(2.5, bill.getWp_amount_money(), 0);

        // Tenths add up to a plain amount.
        WriteAnAccountActivity again = write(main);
        // 1.1 + .1 in double arithmetic is 1.2000000000000002, so the check for "1.2" requires the
        // shown result to lose that remainder.
        tap(again, R.id.keyboard_tv_1, R.id.keyboard_tv_point, R.id.keyboard_tv_1, R.id.keyboard_tv_increase, R.id.keyboard_tv_point,
                R.id.keyboard_tv_1, R.id.keyboard_tv_ok);
        assertEquals("1.2", text(again, R.id.keyboard_tv_value));
    }

    // ---- helpers: the user's taps, and the hand-over between screens ----

    static MainActivity startMain() throws Exception {
        MainActivity main = launchToMain();
        // Waits until a type-1 book exists and is not yet synced, then resumes main so it reads
        // that book.
        waitFor(() -> !BookDao.queryUnsyncedBooksByType(1).isEmpty());
        resume(main);
        return main;
    }

    /** Back on a screen: it is paused and resumed, as when the screen above it closes. */
    static void resume(Activity activity) {
        // Calls the lifecycle callbacks directly. No screen is actually closed; this is only what
        // returning from one looks like to the activity.
        new Instrumentation().callActivityOnPause(activity);
        new Instrumentation().callActivityOnResume(activity);
        idle();
    }

    /** Builds the screen that the activity started last (it must be of the given type). */
    static <T extends Activity> T open(Activity from, Class<T> type) {
        // getNextStartedActivity takes the intent off Robolectric's queue, so each start can be
        // opened once. Null here means the click started nothing.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(type.getName(), next.getComponent().getClassName());
        // setup() runs create, start, post-create, resume and the visibility pass, so the screen's
        // views are ready to be read.
        T activity = Robolectric.buildActivity(type, next).setup().get();
        idle();
        return activity;
    }

    static WriteAnAccountActivity write(MainActivity main) {
        tap(main, R.id.recent_bill_write_note);
        return open(main, WriteAnAccountActivity.class);
    }

    /** An expense in the category at that place of the grid, with the amount keys given. */
    static void record(WriteAnAccountActivity w, int category, int... keys) {
        item(w, R.id.an_account_recyclerview, category).performClick();
        // Works for single amounts only. With an operator among the keys, the one OK press would
        // just evaluate the expression and the finishing check would fail.
        tap(w, keys);
        tap(w, R.id.keyboard_tv_ok);
        assertTrue(w.isFinishing());
    }

    /** Opens the details of the bill at that row of the month list. */
    static BillingDetailsActivity details(MainActivity main, int row) {
        item(main, R.id.recent_bill_recycler_view, row).performClick();
        idle();
        return open(main, BillingDetailsActivity.class);
    }

    static void tap(Activity activity, int... ids) {
        for (int id : ids) {
            // Idling after each click lets posted work finish before the next key, as the keypad
            // checks rely on.
            activity.findViewById(id).performClick();
            idle();
        }
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** The row at that adapter position, scrolled into view. */
    static View item(Activity activity, int listId, int position) {
        RecyclerView list = (RecyclerView) activity.findViewById(listId);
        list.scrollToPosition(position);
        idle();
        // Null, and then a NullPointerException, if the row is still not laid out after the
        // scroll.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The row at that position of a list in the popup window shown last. */
    static View popupItem(int listId, int position) {
        // Takes the latest popup window shown anywhere in the application, so the popup must have
        // just been opened by the previous tap.
        View content = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView();
        RecyclerView list = (RecyclerView) content.findViewById(listId);
        idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static View page(ViewPager pager, int position) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            // Children are not in page order; page p is placed at left edge p × (width + margin).
            // With width 1000 and no margin, page 1 starts at 1000.
            if (pager.getChildAt(i).getLeft() == position * (pager.getWidth() + pager.getPageMargin())) {
                return pager.getChildAt(i);
            }
        }
        // A page outside the pager's laid-out range is not a child, so it cannot be found.
        throw new AssertionError("no page " + position);
    }

    static void assertMonth(MainActivity main, String income, String expenditure, String balance) {
        assertEquals(income, text(main, R.id.recent_bill_income_amount));
        assertEquals(expenditure, text(main, R.id.recent_bill_expenditure_amount));
        assertEquals(balance, text(main, R.id.recent_bill_tv_budget));
    }

    /** In the open date dialog, turns the wheel at that place one step back and confirms. */
    static void pickOneBack(int wheel) {
        // The wheels and buttons are collected in view-tree order, which is what the wheel index
        // and buttons.get(1) count by.
        ViewGroup root = (ViewGroup) ShadowDialog.getLatestDialog().getWindow().getDecorView();
        List<View> wheels = new ArrayList<>();
        List<View> buttons = new ArrayList<>();
        collect(root, NumberPicker.class, wheels);
        collect(root, Button.class, buttons);
        View picker = wheels.get(wheel);
        // NumberPicker handles D-pad up by moving to the previous value.
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_UP));
        picker.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_UP));
        // Forty 20 ms steps advance the clock by 800 ms. computeScroll runs once per step so the
        // scroll can finish and set the new value.
        for (int i = 0; i < 40; i++) {  // the wheel's scroll runs frame by frame
            ShadowSystemClock.advanceBy(Duration.ofMillis(20));
            picker.computeScroll();
        }
        // The second button in tree order, marked 确定 in its comment.
        buttons.get(1).performClick();  // 确定
        idle();
    }

    static void collect(View view, Class<?> type, List<View> out) {
        // Depth-first and pre-order: a view is added before its children, and views that are not
        // groups end the recursion.
        if (type.isInstance(view)) out.add(view);
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), type, out);
        }
    }

    /** A bill of the active book, as the record screen stores it. */
    static void insert(double amount, int type, String category, Date date) throws Exception {
        // Every bill goes on the 现金 account of the active book; the call must report success.
        assertTrue(AccountRecordDao.insertRecord(amount, type, category, "现金", date,
                AppPreferences.getInstance().getBookId(), ""));
        Thread.sleep(2); // a bill is keyed by the millisecond it was made, as one per user action
    }
}
