/*
 * Connects a MainActivity to the views under a source view. Each required id is looked up, cast
 * where the target field has a specific type, and stored in the target's field. Five views get a
 * debounced click listener that forwards to target.onViewClicked, and those five are also kept in
 * this object's fields. unbind clears the target fields, detaches the five listeners and drops the
 * kept references. A second unbind throws because target is already null.
 */
package com.fensazo.bookkeeping.activity;

import android.support.constraint.ConstraintLayout;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.bookkeeping.widget.CircleImageView;
import com.krsh.cd.crjz.R;

public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, which marks the bindings as cleared.
   */
  private MainActivity target;

  /**
   * These are the same objects as the target's clickable fields, retained so unbind can still
   * reach them to clear their listeners.
   */
  private View mainLayoutBillView;

  private View mainLayoutStatisticsView;

  private View mainLayoutPersonalCenterView;

  private View mLogView;

  private View yszcBgView;

  /**
   * Any absent id, or any view of the wrong class, throws at once from the Utils lookup with the
   * quoted field name in the message. source must contain the whole main layout, including the
   * drawer, the navigation view and both RecyclerViews.
   */
  public MainActivity_ViewBinding(final MainActivity target, View source) {
    this.target = target;

    View view;
    target.mainFrameContent = Utils.findRequiredViewAsType(source, R.id.main_frame_content, "field 'mainFrameContent'", FrameLayout.class);
    target.mainImageBill = Utils.findRequiredViewAsType(source, R.id.main_image_bill, "field 'mainImageBill'", ImageView.class);
    target.mainTvBill = Utils.findRequiredViewAsType(source, R.id.main_tv_bill, "field 'mainTvBill'", TextView.class);
    // The three bottom tab layouts all route clicks to the same onViewClicked, which must
    // distinguish them by id. Their icon and label children are bound but not clickable.
    view = Utils.findRequiredView(source, R.id.main_layout_bill, "field 'mainLayoutBill' and method 'onViewClicked'");
    target.mainLayoutBill = Utils.castView(view, R.id.main_layout_bill, "field 'mainLayoutBill'", LinearLayout.class);
    mainLayoutBillView = view;
    // The debouncing listener ignores a rapid repeat click, so a quick double tap on a tab
    // triggers one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainImageStatistics = Utils.findRequiredViewAsType(source, R.id.main_image_statistics, "field 'mainImageStatistics'", ImageView.class);
    target.mainTvStatistics = Utils.findRequiredViewAsType(source, R.id.main_tv_statistics, "field 'mainTvStatistics'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_layout_statistics, "field 'mainLayoutStatistics' and method 'onViewClicked'");
    target.mainLayoutStatistics = Utils.castView(view, R.id.main_layout_statistics, "field 'mainLayoutStatistics'", LinearLayout.class);
    mainLayoutStatisticsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainImagePersonalCenter = Utils.findRequiredViewAsType(source, R.id.main_image_personal_center, "field 'mainImagePersonalCenter'", ImageView.class);
    target.mainTvPersonalCenter = Utils.findRequiredViewAsType(source, R.id.main_tv_personal_center, "field 'mainTvPersonalCenter'", TextView.class);
    view = Utils.findRequiredView(source, R.id.main_layout_personal_center, "field 'mainLayoutPersonalCenter' and method 'onViewClicked'");
    target.mainLayoutPersonalCenter = Utils.castView(view, R.id.main_layout_personal_center, "field 'mainLayoutPersonalCenter'", LinearLayout.class);
    mainLayoutPersonalCenterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mainFrameFrameMenu = Utils.findRequiredViewAsType(source, R.id.main_frame_frameMenu, "field 'mainFrameFrameMenu'", LinearLayout.class);
    target.mainDrawerlayout = Utils.findRequiredViewAsType(source, R.id.main_drawerlayout, "field 'mainDrawerlayout'", DrawerLayout.class);
    target.mainHeadPortrait = Utils.findRequiredViewAsType(source, R.id.main_head_portrait, "field 'mainHeadPortrait'", CircleImageView.class);
    target.mainPersonalAccountBook = Utils.findRequiredViewAsType(source, R.id.main_personal_account_book, "field 'mainPersonalAccountBook'", RecyclerView.class);
    target.mainSharedLedger = Utils.findRequiredViewAsType(source, R.id.main_shared_ledger, "field 'mainSharedLedger'", RecyclerView.class);
    target.mainNavView = Utils.findRequiredViewAsType(source, R.id.main_nav_view, "field 'mainNavView'", NavigationView.class);
    // No cast here: the field is a plain View, so findRequiredView's result is stored directly.
    target.mainFrameVi = Utils.findRequiredView(source, R.id.main_frame_vi, "field 'mainFrameVi'");
    target.mLl3 = Utils.findRequiredViewAsType(source, R.id.m_ll3, "field 'mLl3'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.m_log, "field 'mLog' and method 'onViewClicked'");
    target.mLog = Utils.castView(view, R.id.m_log, "field 'mLog'", TextView.class);
    mLogView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLogTv = Utils.findRequiredViewAsType(source, R.id.m_log_tv, "field 'mLogTv'", TextView.class);
    target.mLl4 = Utils.findRequiredViewAsType(source, R.id.m_ll4, "field 'mLl4'", LinearLayout.class);
    target.mCl = Utils.findRequiredViewAsType(source, R.id.m_cl, "field 'mCl'", ConstraintLayout.class);
    // yszcBg is clickable and also typed as View, so it skips castView and the same reference goes
    // into both the target field and yszcBgView.
    view = Utils.findRequiredView(source, R.id.yszc_bg, "field 'yszcBg' and method 'onViewClicked'");
    target.yszcBg = view;
    yszcBgView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MainActivity target = this.target;
    // A second call lands here, because the first call cleared this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 23 bound fields are nulled, including the clickable ones, so the activity no longer
    // references its views.
    target.mainFrameContent = null;
    target.mainImageBill = null;
    target.mainTvBill = null;
    target.mainLayoutBill = null;
    target.mainImageStatistics = null;
    target.mainTvStatistics = null;
    target.mainLayoutStatistics = null;
    target.mainImagePersonalCenter = null;
    target.mainTvPersonalCenter = null;
    target.mainLayoutPersonalCenter = null;
    target.mainFrameFrameMenu = null;
    target.mainDrawerlayout = null;
    target.mainHeadPortrait = null;
    target.mainPersonalAccountBook = null;
    target.mainSharedLedger = null;
    target.mainNavView = null;
    target.mainFrameVi = null;
    target.mLl3 = null;
    target.mLog = null;
    target.mLogTv = null;
    target.mLl4 = null;
    target.mCl = null;
    target.yszcBg = null;

    // The listeners capture the target, so clearing them stops the views from keeping the activity
    // reachable. Each kept reference is then dropped.
    mainLayoutBillView.setOnClickListener(null);
    mainLayoutBillView = null;
    mainLayoutStatisticsView.setOnClickListener(null);
    mainLayoutStatisticsView = null;
    mainLayoutPersonalCenterView.setOnClickListener(null);
    mainLayoutPersonalCenterView = null;
    mLogView.setOnClickListener(null);
    mLogView = null;
    yszcBgView.setOnClickListener(null);
    yszcBgView = null;
  }
}
