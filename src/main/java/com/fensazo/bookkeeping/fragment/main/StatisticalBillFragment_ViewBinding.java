/*
 * Attaches a StatisticalBillFragment to its layout, filling each of its view fields from source by
 * resource id. The chart fields are cast to MPAndroidChart's PieChart, BarChart and LineChart, and
 * nine views are made clickable. Each of those listeners debounces repeat taps and calls the
 * fragment's single onViewClicked with the clicked view. unbind reverses the constructor in two
 * passes, first nulling the fragment's fields and then detaching each stored listener. It may be
 * called only once per binding.
 */
package com.fensazo.bookkeeping.fragment.main;

import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.krsh.cd.crjz.R;

public class StatisticalBillFragment_ViewBinding implements Unbinder {
  /**
   * Null only after unbind has run; unbind reads it to detect a repeated call.
   */
  private StatisticalBillFragment target;

  /**
   * Each of these nine fields mirrors one clickable view, so unbind can still reach it after the
   * fragment's own field has been cleared.
   */
  private View switchGraphicsView;

  private View selectDateView;

  private View selectTyprView;

  private View tvYearView;

  private View tvMonthView;

  private View tvWeekView;

  private View tvDayView;

  private View hdView;

  private View hbCloseView;

  public StatisticalBillFragment_ViewBinding(final StatisticalBillFragment target, View source) {
    this.target = target;

    View view;
    // Lookups run in order. The first id the layout lacks, or the first view of the wrong class,
    // throws and ends the constructor with the fields before it set and the rest untouched.
    target.sbLl = Utils.findRequiredViewAsType(source, R.id.sb_ll, "field 'sbLl'", LinearLayout.class);
    target.sbLl2 = Utils.findRequiredViewAsType(source, R.id.sb_ll2, "field 'sbLl2'", ConstraintLayout.class);
    target.sbAmount = Utils.findRequiredViewAsType(source, R.id.sb_amount, "field 'sbAmount'", TextView.class);
    // A clickable view is fetched once as a plain View, cast for the field, remembered for unbind
    // and then given its listener.
    view = Utils.findRequiredView(source, R.id.sb_switch_graphics, "field 'sbSwitchGraphics' and method 'onViewClicked'");
    target.sbSwitchGraphics = Utils.castView(view, R.id.sb_switch_graphics, "field 'sbSwitchGraphics'", ImageView.class);
    switchGraphicsView = view;
    // Every listener in this constructor has the same body. Switch, date, type, period and close
    // clicks all reach one method, which has only the view v to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sbPieChart = Utils.findRequiredViewAsType(source, R.id.sb_pie_chart, "field 'sbPieChart'", PieChart.class);
    target.sbRecyclerview = Utils.findRequiredViewAsType(source, R.id.sb_recyclerview, "field 'sbRecyclerview'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.sb_select_date, "field 'sbSelectDate' and method 'onViewClicked'");
    target.sbSelectDate = Utils.castView(view, R.id.sb_select_date, "field 'sbSelectDate'", TextView.class);
    selectDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sbBarChart = Utils.findRequiredViewAsType(source, R.id.sb_bar_chart, "field 'sbBarChart'", BarChart.class);
    target.sbTypr = Utils.findRequiredViewAsType(source, R.id.sb_typr, "field 'sbTypr'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sb_select_typr, "field 'sbSelectTypr' and method 'onViewClicked'");
    // The clickable target here is a LinearLayout container, so taps on its children also reach
    // this listener unless a child consumes the click itself.
    target.sbSelectTypr = Utils.castView(view, R.id.sb_select_typr, "field 'sbSelectTypr'", LinearLayout.class);
    selectTyprView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sbLineChart = Utils.findRequiredViewAsType(source, R.id.sb_line_chart, "field 'sbLineChart'", LineChart.class);
    // The year, month, week and day views are wired identically. Nothing in the binding marks one
    // of them as the selected period.
    view = Utils.findRequiredView(source, R.id.sb_tv_year, "field 'sbTvYear' and method 'onViewClicked'");
    target.sbTvYear = Utils.castView(view, R.id.sb_tv_year, "field 'sbTvYear'", TextView.class);
    tvYearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_tv_month, "field 'sbTvMonth' and method 'onViewClicked'");
    target.sbTvMonth = Utils.castView(view, R.id.sb_tv_month, "field 'sbTvMonth'", TextView.class);
    tvMonthView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_tv_week, "field 'sbTvWeek' and method 'onViewClicked'");
    target.sbTvWeek = Utils.castView(view, R.id.sb_tv_week, "field 'sbTvWeek'", TextView.class);
    tvWeekView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_tv_day, "field 'sbTvDay' and method 'onViewClicked'");
    target.sbTvDay = Utils.castView(view, R.id.sb_tv_day, "field 'sbTvDay'", TextView.class);
    tvDayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.sbLl5 = Utils.findRequiredViewAsType(source, R.id.sb_ll5, "field 'sbLl5'", LinearLayout.class);
    target.sbAccountRecyclerview = Utils.findRequiredViewAsType(source, R.id.sb_account_recyclerview, "field 'sbAccountRecyclerview'", RecyclerView.class);
    // These image and container views are bound without a listener, so the binding makes no click
    // path for them.
    target.sbXia = Utils.findRequiredViewAsType(source, R.id.sb_xia, "field 'sbXia'", ImageView.class);
    target.sbRqxia = Utils.findRequiredViewAsType(source, R.id.sb_rqxia, "field 'sbRqxia'", ImageView.class);
    target.sbQrxz = Utils.findRequiredViewAsType(source, R.id.sb_qrxz, "field 'sbQrxz'", LinearLayout.class);
    // Plain View fields need no cast, so findRequiredView is used without a class argument.
    target.sbVi1 = Utils.findRequiredView(source, R.id.sb_vi1, "field 'sbVi1'");
    target.sbVi2 = Utils.findRequiredView(source, R.id.sb_vi2, "field 'sbVi2'");
    target.sbVi3 = Utils.findRequiredView(source, R.id.sb_vi3, "field 'sbVi3'");
    // The last two clickable views follow the same fetch, cast, store and listen sequence as the
    // others.
    view = Utils.findRequiredView(source, R.id.sb_hd, "field 'sbHd' and method 'onViewClicked'");
    target.sbHd = Utils.castView(view, R.id.sb_hd, "field 'sbHd'", ImageView.class);
    hdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sb_hb_close, "field 'sbHbClose' and method 'onViewClicked'");
    target.sbHbClose = Utils.castView(view, R.id.sb_hb_close, "field 'sbHbClose'", ImageView.class);
    hbCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    StatisticalBillFragment target = this.target;
    // A repeated unbind fails fast here, before touching any fields that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All twenty-five view fields of the fragment are nulled, including the chart and recycler
    // views, so none of them outlives the view hierarchy through the fragment.
    target.sbLl = null;
    target.sbLl2 = null;
    target.sbAmount = null;
    target.sbSwitchGraphics = null;
    target.sbPieChart = null;
    target.sbRecyclerview = null;
    target.sbSelectDate = null;
    target.sbBarChart = null;
    target.sbTypr = null;
    target.sbSelectTypr = null;
    target.sbLineChart = null;
    target.sbTvYear = null;
    target.sbTvMonth = null;
    target.sbTvWeek = null;
    target.sbTvDay = null;
    target.sbLl5 = null;
    target.sbAccountRecyclerview = null;
    target.sbXia = null;
    target.sbRqxia = null;
    target.sbQrxz = null;
    target.sbVi1 = null;
    target.sbVi2 = null;
    target.sbVi3 = null;
    target.sbHd = null;
    target.sbHbClose = null;

    // Listeners are detached only after the fragment's fields are cleared, through the copies held
    // in this binding. Each copy is then dropped.
    switchGraphicsView.setOnClickListener(null);
    switchGraphicsView = null;
    selectDateView.setOnClickListener(null);
    selectDateView = null;
    selectTyprView.setOnClickListener(null);
    selectTyprView = null;
    tvYearView.setOnClickListener(null);
    tvYearView = null;
    tvMonthView.setOnClickListener(null);
    tvMonthView = null;
    tvWeekView.setOnClickListener(null);
    tvWeekView = null;
    tvDayView.setOnClickListener(null);
    tvDayView = null;
    hdView.setOnClickListener(null);
    hdView = null;
    hbCloseView.setOnClickListener(null);
    hbCloseView = null;
  }
}
