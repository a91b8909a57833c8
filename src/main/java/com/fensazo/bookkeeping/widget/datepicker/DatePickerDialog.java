/*
 * Builds a bottom-anchored dialog of NumberPicker wheels each time show runs, and every wheel
 * works on one shared Calendar, selected. A wheel's listener writes its value into selected.
 * clampSelected then pulls it back between begin and end, and refreshWheels resets every wheel's
 * range and value from it. wheels and fields are parallel lists, and field -1 marks the single
 * date-list wheel. The option setters must be called before show, because buildDialog reads them
 * then.
 */
package com.fensazo.bookkeeping.widget.datepicker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * Bottom dialog with scroll wheels for picking a date (and optionally hour and minute) between a
 * begin and an end time; the listener gets the picked time in milliseconds when 确定 is pressed.
 * Options: month mode (year and month only), precise time (hour and minute wheels), looping
 * wheels, continuous scroll (a wheel that wraps carries into the wheel before it), separate wheels
 * (false: one wheel listing every date), scroll to latest (open at the end time), show animation.
 */
public class DatePickerDialog {

    public interface OnDateSelectedListener {
        void onDateSelected(long timestamp);
    }

    private final Context context;
    private final OnDateSelectedListener listener;
    private final Calendar begin = Calendar.getInstance();
    private final Calendar end = Calendar.getInstance();
    /**
     * Starts at the end time. A show call whose text does not parse therefore opens at end, or at
     * wherever an earlier show left it.
     */
    private final Calendar selected = Calendar.getInstance();

    private boolean showPreciseTime;
    private boolean monthMode;
    private boolean scrollLoop = true;
    private boolean continuousScroll;
    private boolean separateWheels = true;
    private boolean scrollToLatest;
    private boolean showAnim = true;
    private boolean cancelable = true;

    private Dialog dialog;
    /**
     * wheels.get(i) displays fields.get(i); buildDialog clears and refills both together, so their
     * indices always line up.
     */
    private final List<NumberPicker> wheels = new ArrayList<>();
    private final List<Integer> fields = new ArrayList<>();
    private List<Calendar> dateList;
    /**
     * True while refreshWheels sets wheel values, so value-change listeners return early and
     * cannot start a refresh from inside one.
     */
    private boolean updating;

    public DatePickerDialog(Context context, OnDateSelectedListener listener, long beginMillis, long endMillis) {
        this.context = context;
        this.listener = listener;
        begin.setTimeInMillis(beginMillis);
        end.setTimeInMillis(endMillis);
        selected.setTimeInMillis(endMillis);
    }

    /** Begin and end as "yyyy-MM-dd HH:mm". */
    public DatePickerDialog(Context context, OnDateSelectedListener listener, String beginTime, String endTime) {
        this(context, listener, DateFormatter.parseToMillis(beginTime, true), DateFormatter.parseToMillis(endTime, true));
    }

    public void setCanShowPreciseTime(boolean canShowPreciseTime) {
        showPreciseTime = canShowPreciseTime;
    }

    public void setMonthMode(boolean monthMode) {
        this.monthMode = monthMode;
    }

    public void setScrollLoop(boolean scrollLoop) {
        this.scrollLoop = scrollLoop;
    }

    public void setContinuousScroll(boolean continuousScroll) {
        this.continuousScroll = continuousScroll;
    }

    public void setSeparateWheels(boolean separateWheels) {
        this.separateWheels = separateWheels;
    }

    public void setScrollToLatest(boolean scrollToLatest) {
        this.scrollToLatest = scrollToLatest;
    }

    public void setCanShowAnim(boolean canShowAnim) {
        showAnim = canShowAnim;
    }

    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    /** Opens at the given "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" time (kept inside the range). */
    public void show(String time) {
        // Tries the date-time pattern first, then date only; a date-only text lands at 00:00 of
        // that day.
        long millis = DateFormatter.parseToMillis(time, true);
        if (millis == -1) {
            millis = DateFormatter.parseToMillis(time, false);
        }
        if (scrollToLatest) {
            millis = end.getTimeInMillis();
        }
        if (millis != -1) {
            selected.setTimeInMillis(millis);
        }
        clampSelected();
        // A new dialog and new wheels are built on every show, so option changes made between
        // shows take effect.
        buildDialog();
        dialog.show();
    }

    /**
     * Compares full instants down to the millisecond. A time later on begin's own day stays as it
     * is, while an earlier time on that day is raised to begin.
     */
    private void clampSelected() {
        if (selected.before(begin)) {
            selected.setTimeInMillis(begin.getTimeInMillis());
        } else if (selected.after(end)) {
            selected.setTimeInMillis(end.getTimeInMillis());
        }
    }

    private void buildDialog() {
        wheels.clear();
        fields.clear();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText("取消");
        Button confirm = new Button(context);
        confirm.setText("确定");
        View gap = new View(context);
        buttons.addView(cancel);
        buttons.addView(gap, new LinearLayout.LayoutParams(0, 1, 1));
        buttons.addView(confirm);
        root.addView(buttons);

        LinearLayout row = new LinearLayout(context);
        row.setGravity(Gravity.CENTER);
        // Separate mode gives year and month wheels, plus a day wheel outside month mode;
        // otherwise one wheel lists every date or month.
        if (separateWheels) {
            addWheel(row, Calendar.YEAR);
            addWheel(row, Calendar.MONTH);
            if (!monthMode) {
                addWheel(row, Calendar.DAY_OF_MONTH);
            }
        } else {
            addDateListWheel(row);
        }
        if (showPreciseTime && !monthMode) {
            addWheel(row, Calendar.HOUR_OF_DAY);
            addWheel(row, Calendar.MINUTE);
        }
        root.addView(row);
        refreshWheels();

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        dialog.setCancelable(cancelable);
        dialog.setCanceledOnTouchOutside(cancelable);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(showAnim ? android.R.style.Animation_InputMethod : 0);
        }
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismisses before notifying and reports selected as already clamped; cancel and
                // outside touches close without calling the listener.
                dialog.dismiss();
                if (listener != null) {
                    listener.onDateSelected(selected.getTimeInMillis());
                }
            }
        });
    }

    private NumberPicker newWheel(LinearLayout row) {
        NumberPicker wheel = new NumberPicker(context);
        // Blocks focus on the picker's inner text field so that tapping a wheel does not bring up
        // the soft keyboard.
        wheel.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS);
        row.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        wheels.add(wheel);
        return wheel;
    }

    private void addWheel(LinearLayout row, final int field) {
        NumberPicker wheel = newWheel(row);
        fields.add(field);
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (updating) {
                    return;
                }
                // The month wheel shows 1 to 12, while Calendar months run 0 to 11.
                int value = field == Calendar.MONTH ? newVal - 1 : newVal;
                int carry = 0;
                // A jump from the wheel's maximum straight to its minimum counts as scrolling
                // forward past the end, and the reverse counts as scrolling back. For example,
                // minutes going from 59 to 0 set minute 0 first and then add one hour.
                if (continuousScroll && oldVal == picker.getMaxValue() && newVal == picker.getMinValue()) {
                    carry = 1;
                } else if (continuousScroll && oldVal == picker.getMinValue() && newVal == picker.getMaxValue()) {
                    carry = -1;
                }
                setField(field, value);
                // Year has no larger field, so a wrapping year wheel carries nothing.
                if (carry != 0 && field != Calendar.YEAR) {
                    selected.add(parentField(field), carry);
                }
                clampSelected();
                refreshWheels();
            }
        });
    }

    private void addDateListWheel(LinearLayout row) {
        NumberPicker wheel = newWheel(row);
        fields.add(-1);
        dateList = new ArrayList<>();
        // Starts at 00:00 of begin's day, or the 1st of begin's month in month mode, so begin's
        // own day or month is listed even when begin falls later in it.
        Calendar day = (Calendar) begin.clone();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        if (monthMode) {
            day.set(Calendar.DAY_OF_MONTH, 1);
        }
        // Adds one entry per day, or per month, until it passes end; for example, begin on a 1st
        // and end on the 3rd of the same month gives three entries.
        while (!day.after(end)) {
            dateList.add((Calendar) day.clone());
            day.add(monthMode ? Calendar.MONTH : Calendar.DAY_OF_MONTH, 1);
        }
        String[] labels = new String[dateList.size()];
        for (int i = 0; i < labels.length; i++) {
            Calendar c = dateList.get(i);
            labels[i] = monthMode ? String.format("%d-%02d", c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1)
                    : DateFormatter.formatMillis(c.getTimeInMillis(), false);
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(Math.max(0, labels.length - 1));
        if (labels.length > 0) {
            wheel.setDisplayedValues(labels);
        }
        wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                if (updating || dateList.isEmpty()) {
                    return;
                }
                Calendar c = dateList.get(newVal);
                // Copies only year, month and day and keeps selected's hour and minute; in month
                // mode the day copied is the 1st.
                selected.set(c.get(Calendar.YEAR), c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH));
                // Clamping can still move the result: picking begin's day while the time of day is
                // earlier than begin's jumps to begin.
                clampSelected();
                refreshWheels();
            }
        });
    }

    /**
     * Maps each wheel field to the next larger field it carries into and is bounded by; MINUTE
     * falls to the default. YEAR also reaches the default, but neither caller asks for it.
     */
    private static int parentField(int field) {
        switch (field) {
            case Calendar.MONTH:
                return Calendar.YEAR;
            case Calendar.DAY_OF_MONTH:
                return Calendar.MONTH;
            case Calendar.HOUR_OF_DAY:
                return Calendar.DAY_OF_MONTH;
            default:
                return Calendar.HOUR_OF_DAY;
        }
    }

    /** Sets one field, keeping the day inside the new month. */
    private void setField(int field, int value) {
        // Remembers the day, drops to the 1st so that changing month or year cannot roll over into
        // the following month, then restores the day capped at the new month's length. For
        // example, a 31st moved to a 30-day month becomes the 30th.
        int day = selected.get(Calendar.DAY_OF_MONTH);
        if (field != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, 1);
        }
        selected.set(field, value);
        if (field != Calendar.DAY_OF_MONTH) {
            selected.set(Calendar.DAY_OF_MONTH, Math.min(day, selected.getActualMaximum(Calendar.DAY_OF_MONTH)));
        }
    }

    /** Sets each wheel's range (limited by begin and end where the larger fields match) and value. */
    private void refreshWheels() {
        updating = true;
        for (int i = 0; i < wheels.size(); i++) {
            NumberPicker wheel = wheels.get(i);
            int field = fields.get(i);
            if (field == -1) {
                wheel.setValue(indexInDateList());
                wheel.setWrapSelectorWheel(scrollLoop);
                continue;
            }
            // The starting range is selected's own bounds, such as 1 to 30 days in a 30-day month
            // or 0 to 23 hours.
            int min = selected.getActualMinimum(field);
            int max = selected.getActualMaximum(field);
            if (field == Calendar.YEAR) {
                min = begin.get(Calendar.YEAR);
                max = end.get(Calendar.YEAR);
            } else {
                // When selected shares every larger field with begin, the field cannot go below
                // begin's value; for example, begin at 10:30 with selected in that same hour gives
                // a minute range starting at 30. The same rule caps the field at end's value.
                if (sameUpTo(selected, begin, parentField(field))) {
                    min = begin.get(field);
                }
                if (sameUpTo(selected, end, parentField(field))) {
                    max = end.get(field);
                }
            }
            int offset = field == Calendar.MONTH ? 1 : 0;
            wheel.setDisplayedValues(null);
            wheel.setMinValue(min + offset);
            wheel.setMaxValue(max + offset);
            // Every call comes after clampSelected, so this value falls inside the range just set.
            wheel.setValue(selected.get(field) + offset);
            wheel.setWrapSelectorWheel(scrollLoop);
        }
        updating = false;
    }

    private int indexInDateList() {
        for (int i = 0; i < dateList.size(); i++) {
            Calendar c = dateList.get(i);
            if (c.get(Calendar.YEAR) == selected.get(Calendar.YEAR) && c.get(Calendar.MONTH) == selected.get(Calendar.MONTH)
                    && (monthMode || c.get(Calendar.DAY_OF_MONTH) == selected.get(Calendar.DAY_OF_MONTH))) {
                return i;
            }
        }
        return 0;
    }

    /** True when a and b agree on every field from the year down to (and including) field. */
    private static boolean sameUpTo(Calendar a, Calendar b, int field) {
        // Checks fields from largest to smallest and returns true once field itself matches. A
        // field outside this list, such as MINUTE, means all four are compared; field MONTH
        // compares year and month only.
        int[] order = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH, Calendar.HOUR_OF_DAY};
        for (int f : order) {
            if (a.get(f) != b.get(f)) {
                return false;
            }
            if (f == field) {
                return true;
            }
        }
        return true;
    }
}
