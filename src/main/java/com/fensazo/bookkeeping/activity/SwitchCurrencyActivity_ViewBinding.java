/*
 * Binds SwitchCurrencyActivity's title text, back icon, title bar, list and side bar from a source
 * view and routes back-icon clicks to onViewClicked. unbind() clears these fields and the
 * listener.
 */
package com.fensazo.bookkeeping.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.gjiazhe.wavesidebar.WaveSideBar;
import com.krsh.cd.crjz.R;

public class SwitchCurrencyActivity_ViewBinding implements Unbinder {
  private SwitchCurrencyActivity target;

  private View scIvReturnView;

  public SwitchCurrencyActivity_ViewBinding(final SwitchCurrencyActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup fails with the quoted field description if the view is missing or of another
    // type.
    target.scRlName = Utils.findRequiredViewAsType(source, R.id.sc_rl_name, "field 'scRlName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sc_iv_return, "field 'scIvReturn' and method 'onViewClicked'");
    target.scIvReturn = Utils.castView(view, R.id.sc_iv_return, "field 'scIvReturn'", ImageView.class);
    // The view is kept so unbind can remove its listener later.
    scIvReturnView = view;
    // ButterKnife's debouncing listener drops a click that follows another too quickly.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.scRlTitle = Utils.findRequiredViewAsType(source, R.id.sc_rl_title, "field 'scRlTitle'", RelativeLayout.class);
    target.scRecyclerView = Utils.findRequiredViewAsType(source, R.id.sc_recycler_view, "field 'scRecyclerView'", RecyclerView.class);
    target.scWaveSideBarView = Utils.findRequiredViewAsType(source, R.id.sc_wave_side_bar_view, "field 'scWaveSideBarView'", WaveSideBar.class);
  }

  @Override
  public void unbind() {
    SwitchCurrencyActivity target = this.target;
    // A second unbind call throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields lets the activity's views be released once the binder is done.
    target.scRlName = null;
    target.scIvReturn = null;
    target.scRlTitle = null;
    target.scRecyclerView = null;
    target.scWaveSideBarView = null;

    scIvReturnView.setOnClickListener(null);
    scIvReturnView = null;
  }
}
