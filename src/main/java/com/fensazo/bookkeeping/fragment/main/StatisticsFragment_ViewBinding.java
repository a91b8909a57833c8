/*
 * Wires the statistics screen's views into a StatisticsFragment and releases them again. The
 * constructor looks up each view by id in the inflated source layout and stores it in the
 * fragment's field. For the four clickable image views it also keeps the view here and attaches a
 * listener that forwards the click to the fragment's onViewClicked. unbind may run only once after
 * construction: it nulls the fragment's fields and detaches those listeners.
 */
package com.fensazo.bookkeeping.fragment.main;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;
import com.ogaclejapan.smarttablayout.SmartTabLayout;

/**
 * @Filename   : StatisticsFragment_ViewBinding
 * @Description: 统计绑定fragment
 */
public class StatisticsFragment_ViewBinding implements Unbinder {
  /**
   * Fragment being bound; unbind sets it to null, which is how a second unbind call is detected.
   */
  private StatisticsFragment target;

  /**
   * The clickable views are kept here only so unbind can remove their listeners; the display-only
   * views need no such reference.
   */
  private View viewIvDate;

  private View viewIvVip;

  private View viewTvLeftTime;

  private View viewTvRightTime;

  public StatisticsFragment_ViewBinding(final StatisticsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method if the id is missing from
    // the layout, so a layout change fails at bind time rather than as a later null.
    view = Utils.findRequiredView(source, R.id.statistics_iv_vip, "field 'statisticsIvVip' and method 'onViewClicked'");
    target.statisticsIvVip = Utils.castView(view, R.id.statistics_iv_vip, "field 'statisticsIvVip'", ImageView.class);
    viewIvVip = view;
    // The debouncing listener drops a click that arrives too soon after a previous one. All four
    // clickable views share onViewClicked, which must tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.statistics_iv_date, "field 'statisticsIvDate' and method 'onViewClicked'");
    target.statisticsIvDate = Utils.castView(view, R.id.statistics_iv_date, "field 'statisticsIvDate'", ImageView.class);
    viewIvDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.statistics_tv_left_time, "field 'statisticsTvLeftTime' and method 'onViewClicked'");
    target.statisticsTvLeftTime = Utils.castView(view, R.id.statistics_tv_left_time, "field 'statisticsTvLeftTime'", ImageView.class);
    viewTvLeftTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // statisticsTvTime is only displayed, so it is looked up and cast in one step and gets no
    // listener.
    target.statisticsTvTime = Utils.findRequiredViewAsType(source, R.id.statistics_tv_time, "field 'statisticsTvTime'", TextView.class);
    view = Utils.findRequiredView(source, R.id.statistics_tv_right_time, "field 'statisticsTvRightTime' and method 'onViewClicked'");
    target.statisticsTvRightTime = Utils.castView(view, R.id.statistics_tv_right_time, "field 'statisticsTvRightTime'", ImageView.class);
    viewTvRightTime = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.statisticsLl = Utils.findRequiredViewAsType(source, R.id.statistics_ll, "field 'statisticsLl'", LinearLayout.class);
    target.statisticsTlSmartTabLayout = Utils.findRequiredViewAsType(source, R.id.statistics_tl_smartTabLayout, "field 'statisticsTlSmartTabLayout'", SmartTabLayout.class);
    target.statisticsTlViewPager = Utils.findRequiredViewAsType(source, R.id.statistics_tl_viewPager, "field 'statisticsTlViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    StatisticsFragment target = this.target;
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    // Cleared before the fields so that any later unbind call throws instead of touching the
    // fragment again.
    this.target = null;

    target.statisticsIvVip = null;
    target.statisticsIvDate = null;
    target.statisticsTvLeftTime = null;
    target.statisticsTvTime = null;
    target.statisticsTvRightTime = null;
    target.statisticsLl = null;
    target.statisticsTlSmartTabLayout = null;
    target.statisticsTlViewPager = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so these views no
    // longer keep it reachable.
    viewIvVip.setOnClickListener(null);
    viewIvVip = null;
    viewIvDate.setOnClickListener(null);
    viewIvDate = null;
    viewTvLeftTime.setOnClickListener(null);
    viewTvLeftTime = null;
    viewTvRightTime.setOnClickListener(null);
    viewTvRightTime = null;
  }
}
