/*
 * Binds the asset overview screen's layout to AssetStewardActivity. The constructor finds each
 * view in source by id, stores it in the activity's fields, and makes the back arrow and the add
 * icon call onViewClicked. unbind reverses this by clearing each field and both listeners, and
 * throws if called again once the target is gone.
 */
package com.fensazo.bookkeeping.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.bookkeeping.widget.RiseNumberTV.RiseNumberTextView;
import com.krsh.cd.crjz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

/**
 * 资产管家
 */
public class AssetStewardActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which reads null here as meaning the binding is
   * already released.
   */
  private AssetStewardActivity target;

  /**
   * The two clickable views are kept here so that unbind can still reach them after the target's
   * fields are cleared.
   */
  private View returnView;

  private View addView;

  /**
   * Each lookup throws if its id is missing from source or maps to a view of another type. The
   * class passed in must match the field's declared type, for example RiseNumberTextView for the
   * three animated totals.
   */
  public AssetStewardActivity_ViewBinding(final AssetStewardActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.asset_steward_iv_return, "field 'assetStewardIvReturn' and method 'onViewClicked'");
    target.assetStewardIvReturn = Utils.castView(view, R.id.asset_steward_iv_return, "field 'assetStewardIvReturn'", ImageView.class);
    returnView = view;
    // DebouncingOnClickListener calls doClick, which passes the view on; the activity's
    // onViewClicked then switches on view.getId() to pick the back or the add action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.assetStewardSelectedDate = Utils.findRequiredViewAsType(source, R.id.asset_steward_selected_date, "field 'assetStewardSelectedDate'", TextView.class);
    view = Utils.findRequiredView(source, R.id.calendar_iv_add, "field 'calendarIvAdd' and method 'onViewClicked'");
    target.calendarIvAdd = Utils.castView(view, R.id.calendar_iv_add, "field 'calendarIvAdd'", ImageView.class);
    addView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.assetStewardTitle = Utils.findRequiredViewAsType(source, R.id.asset_steward_title, "field 'assetStewardTitle'", RelativeLayout.class);
    // These three are typed as RiseNumberTextView because the activity calls setFloat and start on
    // them when totals change.
    target.assetStewardTotalAssets = Utils.findRequiredViewAsType(source, R.id.asset_steward_total_assets, "field 'assetStewardTotalAssets'", RiseNumberTextView.class);
    target.assetStewardLlTotalAssets = Utils.findRequiredViewAsType(source, R.id.asset_steward_ll_total_assets, "field 'assetStewardLlTotalAssets'", LinearLayout.class);
    target.assetStewardTotalRevenue = Utils.findRequiredViewAsType(source, R.id.asset_steward_total_revenue, "field 'assetStewardTotalRevenue'", RiseNumberTextView.class);
    target.assetStewardTotalExpenses = Utils.findRequiredViewAsType(source, R.id.asset_steward_total_expenses, "field 'assetStewardTotalExpenses'", RiseNumberTextView.class);
    target.assetStewardLl2TotalAssets = Utils.findRequiredViewAsType(source, R.id.asset_steward_ll2_total_assets, "field 'assetStewardLl2TotalAssets'", LinearLayout.class);
    target.assetStewardRecyclerView = Utils.findRequiredViewAsType(source, R.id.asset_steward_recycler_view, "field 'assetStewardRecyclerView'", RecyclerView.class);
    target.assetStewardTvTotalAssets = Utils.findRequiredViewAsType(source, R.id.asset_steward_tv_total_assets, "field 'assetStewardTvTotalAssets'", TextView.class);
    target.assetStewardTvTotalRevenue = Utils.findRequiredViewAsType(source, R.id.asset_steward_tv_total_revenue, "field 'assetStewardTvTotalRevenue'", TextView.class);
    target.assetStewardTvTotalExpenses = Utils.findRequiredViewAsType(source, R.id.asset_steward_tv_total_expenses, "field 'assetStewardTvTotalExpenses'", TextView.class);
    // The activity configures this refresh layout right after ButterKnife.bind, so it has to be
    // bound here in the constructor.
    target.asSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.as_smartrefreshlayout, "field 'asSmartrefreshlayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    AssetStewardActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else makes any repeated unbind call hit the guard above.
    this.target = null;

    target.assetStewardIvReturn = null;
    target.assetStewardSelectedDate = null;
    target.calendarIvAdd = null;
    target.assetStewardTitle = null;
    target.assetStewardTotalAssets = null;
    target.assetStewardLlTotalAssets = null;
    target.assetStewardTotalRevenue = null;
    target.assetStewardTotalExpenses = null;
    target.assetStewardLl2TotalAssets = null;
    target.assetStewardRecyclerView = null;
    target.assetStewardTvTotalAssets = null;
    target.assetStewardTvTotalRevenue = null;
    target.assetStewardTvTotalExpenses = null;
    target.asSmartrefreshlayout = null;

    // Listeners are removed through the stored views, because the target's own fields were nulled
    // just above.
    returnView.setOnClickListener(null);
    returnView = null;
    addView.setOnClickListener(null);
    addView = null;
  }
}
