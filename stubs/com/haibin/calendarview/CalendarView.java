// Stand-in for CalendarView (com.haibin, not served): a month grid (week starts on Sunday) with a week-day bar; days
// that have a scheme (setSchemeDate, keyed by Calendar.toString()) show their mark text in a coloured dot; a tap selects
// a day, a horizontal swipe goes to the previous/next month; listeners hear the selection and month/year changes.
package com.haibin.calendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a fixed month grid that starts on Sunday and changes month on a fling. CalendarView itself
 * takes the week start and a custom month view from its settings, pages months in a ViewPager, and
 * supports a date range.
 */
public class CalendarView extends View {

    public interface OnCalendarSelectListener {
        /**
         * This stub has no date range, so it never calls this; CalendarView calls it for a day
         * outside its set range.
         */
        void onCalendarOutOfRange(Calendar calendar);

        void onCalendarSelect(Calendar calendar, boolean isClick);
    }

    public interface OnMonthChangeListener {
        void onMonthChange(int year, int month);
    }

    public interface OnYearChangeListener {
        void onYearChange(int year);
    }

    private static final String[] WEEK = {"日", "一", "二", "三", "四", "五", "六"};

    private OnCalendarSelectListener selectListener;
    private OnMonthChangeListener monthListener;
    private OnYearChangeListener yearListener;
    private Map<String, Calendar> schemes = new HashMap<>();

    private final int curYear;
    private final int curMonth;
    private final int curDay;
    private int shownYear;
    private int shownMonth;
    private Calendar selected;

    private int selectedColor = Color.rgb(0x40, 0x9e, 0xff);
    private int schemeColor = Color.rgb(0x40, 0xdb, 0x25);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint markPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float density;
    private final GestureDetector gestures;

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = context.getResources().getDisplayMetrics().density;
        java.util.Calendar now = java.util.Calendar.getInstance();
        curYear = now.get(java.util.Calendar.YEAR);
        curMonth = now.get(java.util.Calendar.MONTH) + 1;
        curDay = now.get(java.util.Calendar.DAY_OF_MONTH);
        shownYear = curYear;
        shownMonth = curMonth;
        selected = newCalendar(curYear, curMonth, curDay);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(14 * context.getResources().getDisplayMetrics().scaledDensity);
        markPaint.setTextAlign(Paint.Align.CENTER);
        markPaint.setTextSize(8 * context.getResources().getDisplayMetrics().scaledDensity);
        markPaint.setColor(Color.WHITE);
        gestures = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                onTap(e.getX(), e.getY());
                return true;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                if (Math.abs(velocityX) > Math.abs(velocityY)) {
                    showMonth(shownYear, shownMonth + (velocityX < 0 ? 1 : -1));
                    return true;
                }
                return false;
            }
        });
    }

    public void setOnCalendarSelectListener(OnCalendarSelectListener listener) {
        selectListener = listener;
    }

    public void setOnMonthChangeListener(OnMonthChangeListener listener) {
        monthListener = listener;
    }

    public void setOnYearChangeListener(OnYearChangeListener listener) {
        yearListener = listener;
    }

    public int getCurYear() {
        return curYear;
    }

    public int getCurMonth() {
        return curMonth;
    }

    public int getCurDay() {
        return curDay;
    }

    /** Days to mark, keyed by Calendar.toString(). */
    public void setSchemeDate(Map<String, Calendar> schemeDates) {
        schemes = schemeDates;
        invalidate();
    }

    /** Colour of the selected day's circle, and of marks whose Calendar has no colour of its own. */
    public void setThemeColor(int selectedThemeColor, int schemeThemeColor) {
        selectedColor = selectedThemeColor;
        schemeColor = schemeThemeColor;
        invalidate();
    }

    private Calendar newCalendar(int year, int month, int day) {
        Calendar calendar = new Calendar();
        calendar.setYear(year);
        calendar.setMonth(month);
        calendar.setDay(day);
        return calendar;
    }

    /** Shows a month (months past 12 or below 1 roll into the next or previous year). */
    private void showMonth(int year, int month) {
        while (month > 12) {
            month -= 12;
            year++;
        }
        while (month < 1) {
            month += 12;
            year--;
        }
        boolean yearChanged = year != shownYear;
        boolean monthChanged = yearChanged || month != shownMonth;
        shownYear = year;
        shownMonth = month;
        invalidate();
        if (yearChanged) {
            // Unlike CalendarView, which checks each listener for null, this stub calls the year
            // and month listeners without a check, so both must be set before any swipe or tap
            // that changes the month.
            yearListener.onYearChange(year);
        }
        if (monthChanged) {
            monthListener.onMonthChange(year, month);
        }
    }

    private java.util.Calendar firstCell() {
        java.util.Calendar first = java.util.Calendar.getInstance();
        first.clear();
        first.set(shownYear, shownMonth - 1, 1);
        first.add(java.util.Calendar.DAY_OF_MONTH, -(first.get(java.util.Calendar.DAY_OF_WEEK) - java.util.Calendar.SUNDAY));
        return first;
    }

    private float weekBarHeight() {
        return 30 * density;
    }

    private float rowHeight() {
        return (getHeight() - getPaddingTop() - getPaddingBottom() - weekBarHeight()) / 6f;
    }

    private float columnWidth() {
        return (getWidth() - getPaddingLeft() - getPaddingRight()) / 7f;
    }

    private void onTap(float x, float y) {
        float top = getPaddingTop() + weekBarHeight();
        if (y < top) {
            return;
        }
        int column = Math.min(6, Math.max(0, (int) ((x - getPaddingLeft()) / columnWidth())));
        int row = Math.min(5, Math.max(0, (int) ((y - top) / rowHeight())));
        java.util.Calendar day = firstCell();
        day.add(java.util.Calendar.DAY_OF_MONTH, row * 7 + column);
        int year = day.get(java.util.Calendar.YEAR);
        int month = day.get(java.util.Calendar.MONTH) + 1;
        Calendar calendar = newCalendar(year, month, day.get(java.util.Calendar.DAY_OF_MONTH));
        selected = calendar;
        if (year != shownYear || month != shownMonth) {
            showMonth(year, month);
        }
        invalidate();
        // This listener is also called without a null check, so a tap with no select listener set
        // throws here.
        selectListener.onCalendarSelect(calendar, true);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestures.onTouchEvent(event) || super.onTouchEvent(event);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = (int) (weekBarHeight() + 6 * 48 * density) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float columnWidth = columnWidth();
        float rowHeight = rowHeight();
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float textOffset = -(textPaint.descent() + textPaint.ascent()) / 2;

        textPaint.setColor(Color.GRAY);
        for (int i = 0; i < 7; i++) {
            canvas.drawText(WEEK[i], left + columnWidth * (i + 0.5f), top + weekBarHeight() / 2 + textOffset, textPaint);
        }
        top += weekBarHeight();

        java.util.Calendar day = firstCell();
        float radius = Math.min(columnWidth, rowHeight) * 0.4f;
        for (int i = 0; i < 42; i++) {
            int year = day.get(java.util.Calendar.YEAR);
            int month = day.get(java.util.Calendar.MONTH) + 1;
            int dayOfMonth = day.get(java.util.Calendar.DAY_OF_MONTH);
            float cx = left + columnWidth * (i % 7 + 0.5f);
            float cy = top + rowHeight * (i / 7 + 0.5f);
            boolean inMonth = month == shownMonth;
            boolean isSelected = year == selected.getYear() && month == selected.getMonth() && dayOfMonth == selected.getDay();
            if (isSelected) {
                fillPaint.setColor(selectedColor);
                canvas.drawCircle(cx, cy, radius, fillPaint);
            }
            boolean isToday = year == curYear && month == curMonth && dayOfMonth == curDay;
            textPaint.setColor(isSelected ? Color.WHITE : !inMonth ? Color.LTGRAY : isToday ? selectedColor : Color.DKGRAY);
            canvas.drawText(String.valueOf(dayOfMonth), cx, cy + textOffset, textPaint);

            Calendar scheme = inMonth ? schemes.get(newCalendar(year, month, dayOfMonth).toString()) : null;
            if (scheme != null) {
                float markRadius = radius * 0.38f;
                float mx = cx + radius * 0.75f;
                float my = cy - radius * 0.75f;
                fillPaint.setColor(scheme.getSchemeColor() != 0 ? scheme.getSchemeColor() : schemeColor);
                canvas.drawCircle(mx, my, markRadius, fillPaint);
                canvas.drawText(scheme.getScheme(), mx, my - (markPaint.descent() + markPaint.ascent()) / 2, markPaint);
            }
            day.add(java.util.Calendar.DAY_OF_MONTH, 1);
        }
    }
}
