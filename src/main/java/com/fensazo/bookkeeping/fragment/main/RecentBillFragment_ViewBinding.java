/*
 * Binds a RecentBillFragment to the views of its inflated layout, wires its click targets, and
 * undoes both on unbind. The constructor looks up each view by resource id in source. Where the
 * field has a specific type it casts the view, then stores it straight into the fragment's field.
 * Seven of these views also get a debouncing click listener that forwards to the fragment's
 * onViewClicked, and each of those is kept in a private field here. unbind must run once, after
 * construction: it nulls the fragment's view fields, detaches the listeners and rejects a second
 * call.
 */
package com.fensazo.bookkeeping.fragment.main;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.bookkeeping.widget.RiseNumberTV.RiseNumberTextView;
import com.krsh.cd.crjz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RecentBillFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound, set in the constructor and nulled by unbind, so null here means the
   * bindings were already cleared.
   */
  private RecentBillFragment target;

  /**
   * The clickable views are held here rather than read back from the fragment, because unbind
   * nulls the fragment's fields before it detaches the listeners.
   */
  private View bookManagementView;

  private View ivDateView;

  private View tvLeftTimeView;

  private View tvTimeView;

  private View tvRightTimeView;

  private View writeNoteView;

  private View ivFmwView;

  public RecentBillFragment_ViewBinding(final RecentBillFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field if the layout has no view with this
    // id, so a layout missing any of these ids stops binding outright instead of leaving a null
    // field.
    target.recentBillView01 = Utils.findRequiredView(source, R.id.recent_bill_view_01, "field 'recentBillView01'");
    target.recentBillView02 = Utils.findRequiredView(source, R.id.recent_bill_view_02, "field 'recentBillView02'");
    // One lookup serves both the field and the click method, which is why the description string
    // names both.
    view = Utils.findRequiredView(source, R.id.recent_bill_book_management, "field 'recentBillBookManagement' and method 'onViewClicked'");
    // castView checks the found view against ImageView and throws if it is some other class.
    target.recentBillBookManagement = Utils.castView(view, R.id.recent_bill_book_management, "field 'recentBillBookManagement'", ImageView.class);
    bookManagementView = view;
    // The debouncing listener ignores a further click that arrives before the main thread
    // re-enables it, so one quick double tap runs onViewClicked once. Every clickable view here
    // forwards to the same onViewClicked with itself as the argument, so the fragment can only
    // tell them apart by the view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recent_bill_iv_date, "field 'recentBillIvDate' and method 'onViewClicked'");
    target.recentBillIvDate = Utils.castView(view, R.id.recent_bill_iv_date, "field 'recentBillIvDate'", ImageView.class);
    ivDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recent_bill_tv_left_time, "field 'recentBillTvLeftTime' and method 'onViewClicked'");
    // This field is cast to ImageView, so the layout view with this id must be an ImageView or
    // binding fails here.
    target.recentBillTvLeftTime = Utils.castView(view, R.id.recent_bill_tv_left_time, "field 'recentBillTvLeftTime'", ImageView.class);
    tvLeftTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recent_bill_tv_time, "field 'recentBillTvTime' and method 'onViewClicked'");
    // Unlike its neighbours this clickable view is cast to TextView.
    target.recentBillTvTime = Utils.castView(view, R.id.recent_bill_tv_time, "field 'recentBillTvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.recent_bill_tv_right_time, "field 'recentBillTvRightTime' and method 'onViewClicked'");
    target.recentBillTvRightTime = Utils.castView(view, R.id.recent_bill_tv_right_time, "field 'recentBillTvRightTime'", ImageView.class);
    tvRightTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener, so unbind has
    // nothing to detach for them.
    target.recentBillLl = Utils.findRequiredViewAsType(source, R.id.recent_bill_ll, "field 'recentBillLl'", LinearLayout.class);
    target.recentBillTvBudget = Utils.findRequiredViewAsType(source, R.id.recent_bill_tv_budget, "field 'recentBillTvBudget'", RiseNumberTextView.class);
    target.recentBillIncomeAmount = Utils.findRequiredViewAsType(source, R.id.recent_bill_income_amount, "field 'recentBillIncomeAmount'", RiseNumberTextView.class);
    target.recentBillIncomeMonth = Utils.findRequiredViewAsType(source, R.id.recent_bill_income_month, "field 'recentBillIncomeMonth'", TextView.class);
    target.recentBillExpenditureAmount = Utils.findRequiredViewAsType(source, R.id.recent_bill_expenditure_amount, "field 'recentBillExpenditureAmount'", RiseNumberTextView.class);
    target.recentBillExpenditureMonth = Utils.findRequiredViewAsType(source, R.id.recent_bill_expenditure_month, "field 'recentBillExpenditureMonth'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recent_bill_write_note, "field 'recentBillWriteNote' and method 'onViewClicked'");
    target.recentBillWriteNote = Utils.castView(view, R.id.recent_bill_write_note, "field 'recentBillWriteNote'", ImageView.class);
    writeNoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recentBillRecyclerView = Utils.findRequiredViewAsType(source, R.id.recent_bill_recycler_view, "field 'recentBillRecyclerView'", RecyclerView.class);
    target.recentBillBudget = Utils.findRequiredViewAsType(source, R.id.recent_bill_budget, "field 'recentBillBudget'", TextView.class);
    view = Utils.findRequiredView(source, R.id.recent_bill_iv_fmw, "field 'recentBillIvFmw' and method 'onViewClicked'");
    target.recentBillIvFmw = Utils.castView(view, R.id.recent_bill_iv_fmw, "field 'recentBillIvFmw'", ImageView.class);
    ivFmwView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.recentBillSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.recent_bill_smartrefreshlayout, "field 'recentBillSmartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RecentBillFragment target = this.target;
    // The first unbind leaves target null, so a second call throws IllegalStateException instead
    // of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's view fields keeps the destroyed view hierarchy from staying reachable
    // through the fragment.
    target.recentBillView01 = null;
    target.recentBillView02 = null;
    target.recentBillBookManagement = null;
    target.recentBillIvDate = null;
    target.recentBillTvLeftTime = null;
    target.recentBillTvTime = null;
    target.recentBillTvRightTime = null;
    target.recentBillLl = null;
    target.recentBillTvBudget = null;
    target.recentBillIncomeAmount = null;
    target.recentBillIncomeMonth = null;
    target.recentBillExpenditureAmount = null;
    target.recentBillExpenditureMonth = null;
    target.recentBillWriteNote = null;
    target.recentBillRecyclerView = null;
    target.recentBillBudget = null;
    target.recentBillIvFmw = null;
    target.recentBillSmartrefreshlayout = null;

    // Removing each listener drops the anonymous listener, which holds the fragment, from the
    // view; nulling the field then leaves this binding holding no view either.
    bookManagementView.setOnClickListener(null);
    bookManagementView = null;
    ivDateView.setOnClickListener(null);
    ivDateView = null;
    tvLeftTimeView.setOnClickListener(null);
    tvLeftTimeView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    tvRightTimeView.setOnClickListener(null);
    tvRightTimeView = null;
    writeNoteView.setOnClickListener(null);
    writeNoteView = null;
    ivFmwView.setOnClickListener(null);
    ivFmwView = null;
  }
}
