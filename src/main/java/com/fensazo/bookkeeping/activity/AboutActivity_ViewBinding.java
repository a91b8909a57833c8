/*
 * Connects the about screen's layout to AboutActivity's fields and routes back-arrow clicks to
 * onViewClicked; unbind reverses this. Each view is looked up as required, so a missing id or a
 * wrong view type throws during construction.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

public class AboutActivity_ViewBinding implements Unbinder {
  private AboutActivity target;

  private View returnView;

  public AboutActivity_ViewBinding(final AboutActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.login_iv_return, "field 'loginIvReturn' and method 'onViewClicked'");
    target.loginIvReturn = Utils.castView(view, R.id.login_iv_return, "field 'loginIvReturn'", ImageView.class);
    // Kept so that unbind can still remove the listener after the activity's field has been
    // cleared.
    returnView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap calls finish only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.loginRlTitle = Utils.findRequiredViewAsType(source, R.id.login_rl_title, "field 'loginRlTitle'", RelativeLayout.class);
    target.aboutTvVersion = Utils.findRequiredViewAsType(source, R.id.about_tv_version, "field 'aboutTvVersion'", TextView.class);
    target.loginRlName = Utils.findRequiredViewAsType(source, R.id.login_rl_name, "field 'loginRlName'", TextView.class);
  }

  @Override
  public void unbind() {
    AboutActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginIvReturn = null;
    target.loginRlTitle = null;
    target.aboutTvVersion = null;
    target.loginRlName = null;

    returnView.setOnClickListener(null);
    returnView = null;
  }
}
