/*
 * Connects CalendarActivity's annotated fields and click handler to the views of an inflated
 * layout. The constructor finds each id in source, casts the view to the field's type and stores
 * it on the target. Both header buttons get a debouncing click listener that calls onViewClicked.
 * unbind reverses this: it nulls every field and detaches both listeners.
 */
package com.fensazo.bookkeeping.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.haibin.calendarview.CalendarLayout;
import com.haibin.calendarview.CalendarView;
import com.krsh.cd.crjz.R;

public class CalendarActivity_ViewBinding implements Unbinder {
  private CalendarActivity target;

  /**
   * Kept so that unbind can detach the click listeners; the typed target fields are cleared
   * separately.
   */
  private View calendarIvReturnView;

  private View calendarIvAddView;

  public CalendarActivity_ViewBinding(final CalendarActivity target, View source) {
    this.target = target;

    View view;
    // A missing view fails at once, and the description string names the field and method that
    // need it.
    view = Utils.findRequiredView(source, R.id.calendar_iv_return, "field 'calendarIvReturn' and method 'onViewClicked'");
    target.calendarIvReturn = Utils.castView(view, R.id.calendar_iv_return, "field 'calendarIvReturn'", ImageView.class);
    calendarIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.calendar_iv_add, "field 'calendarIvAdd' and method 'onViewClicked'");
    target.calendarIvAdd = Utils.castView(view, R.id.calendar_iv_add, "field 'calendarIvAdd'", ImageView.class);
    calendarIvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.calendarTitle = Utils.findRequiredViewAsType(source, R.id.calendar_title, "field 'calendarTitle'", LinearLayout.class);
    target.calendarCalendarView = Utils.findRequiredViewAsType(source, R.id.calendar_calendarView, "field 'calendarCalendarView'", CalendarView.class);
    target.calendarCalendarLayout = Utils.findRequiredViewAsType(source, R.id.calendar_calendarLayout, "field 'calendarCalendarLayout'", CalendarLayout.class);
    target.calendarSelectedDate = Utils.findRequiredViewAsType(source, R.id.calendar_selected_date, "field 'calendarSelectedDate'", TextView.class);
    target.calendarRecyclerview = Utils.findRequiredViewAsType(source, R.id.calendar_recyclerview, "field 'calendarRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CalendarActivity target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.calendarIvReturn = null;
    target.calendarIvAdd = null;
    target.calendarTitle = null;
    target.calendarCalendarView = null;
    target.calendarCalendarLayout = null;
    target.calendarSelectedDate = null;
    target.calendarRecyclerview = null;

    // The anonymous listeners capture target, so removing them drops that reference from the
    // views.
    calendarIvReturnView.setOnClickListener(null);
    calendarIvReturnView = null;
    calendarIvAddView.setOnClickListener(null);
    calendarIvAddView = null;
  }
}
