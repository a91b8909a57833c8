/*
 * Binds the three views of DesktopWidgetDescriptionActivity from a root view and sends back-arrow
 * clicks to its no-argument onViewClicked. unbind clears the fields and detaches the listener, and
 * it can run only once.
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

public class DesktopWidgetDescriptionActivity_ViewBinding implements Unbinder {
  private DesktopWidgetDescriptionActivity target;

  private View dwdIvReturnView;

  public DesktopWidgetDescriptionActivity_ViewBinding(final DesktopWidgetDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    target.dwdRlName = Utils.findRequiredViewAsType(source, R.id.dwd_rl_name, "field 'dwdRlName'", TextView.class);
    // The lookup throws if the id is absent. The view is kept in dwdIvReturnView so that unbind
    // can remove its click listener after the field is cleared.
    view = Utils.findRequiredView(source, R.id.dwd_iv_return, "field 'dwdIvReturn' and method 'onViewClicked'");
    target.dwdIvReturn = Utils.castView(view, R.id.dwd_iv_return, "field 'dwdIvReturn'", ImageView.class);
    dwdIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.dwdRlTitle = Utils.findRequiredViewAsType(source, R.id.dwd_rl_title, "field 'dwdRlTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DesktopWidgetDescriptionActivity target = this.target;
    // A second call throws, since the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dwdRlName = null;
    target.dwdIvReturn = null;
    target.dwdRlTitle = null;

    dwdIvReturnView.setOnClickListener(null);
    dwdIvReturnView = null;
  }
}
