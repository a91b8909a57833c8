/*
 * Looks up seven views of FeedbackListActivity in a source view and assigns them to its fields,
 * failing if one is missing or has another type. The two clickable views are also kept in fields
 * of this binder so unbind can detach their listeners after clearing the activity's fields.
 * Because one handler serves both, the activity must separate the clicks by the View argument it
 * receives.
 */
package com.fensazo.bookkeeping.feed;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * Binds FeedbackListActivity's views. Clicks on the return icon and the bottom button both go to
 * onViewClicked(View), and unbind() releases everything.
 */
public class FeedbackListActivity_ViewBinding implements Unbinder {
  private FeedbackListActivity target;

  /**
   * Held only so unbind can detach the return icon's listener.
   */
  private View suslReturnView;

  /**
   * Held only so unbind can detach the bottom button's listener.
   */
  private View suslBtBottomView;

  public FeedbackListActivity_ViewBinding(final FeedbackListActivity target, View source) {
    this.target = target;

    View view;
    target.suslName = Utils.findRequiredViewAsType(source, R.id.susl_name, "field 'suslName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.susl_return, "field 'suslReturn' and method 'onViewClicked'");
    target.suslReturn = Utils.castView(view, R.id.susl_return, "field 'suslReturn'", ImageView.class);
    suslReturnView = view;
    // The debouncing listener drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through unchanged; it is the only way the shared handler can
        // tell the two sources apart.
        target.onViewClicked(v);
      }
    });
    target.suslTitle = Utils.findRequiredViewAsType(source, R.id.susl_title, "field 'suslTitle'", RelativeLayout.class);
    target.suslRc = Utils.findRequiredViewAsType(source, R.id.susl_rc, "field 'suslRc'", RecyclerView.class);
    // The description names both the field and the method, since this view also drives
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.susl_bt_bottom, "field 'suslBtBottom' and method 'onViewClicked'");
    target.suslBtBottom = Utils.castView(view, R.id.susl_bt_bottom, "field 'suslBtBottom'", Button.class);
    suslBtBottomView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.suslRl = Utils.findRequiredViewAsType(source, R.id.susl_rl, "field 'suslRl'", RelativeLayout.class);
    // A missing refresh layout fails here with the quoted field name in the message.
    target.suslSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.susl_smartrefreshlayout, "field 'suslSmartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    FeedbackListActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.suslName = null;
    target.suslReturn = null;
    target.suslTitle = null;
    target.suslRc = null;
    target.suslBtBottom = null;
    target.suslRl = null;
    target.suslSmartrefreshlayout = null;

    // The held views remain reachable through this binder's own fields even after the activity's
    // fields are nulled, so their listeners can still be removed.
    suslReturnView.setOnClickListener(null);
    suslReturnView = null;
    suslBtBottomView.setOnClickListener(null);
    suslBtBottomView = null;
  }
}
