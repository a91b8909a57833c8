/*
 * Connects the launch screen's four view fields to views looked up by ID in the given root; a
 * lookup fails if its view is missing or has the wrong type. unbind nulls those fields and drops
 * the activity reference, so calling it a second time throws IllegalStateException.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

public class GuidePagesActivity_ViewBinding implements Unbinder {
  private GuidePagesActivity target;

  public GuidePagesActivity_ViewBinding(GuidePagesActivity target, View source) {
    this.target = target;

    target.splashContainer = Utils.findRequiredViewAsType(source, R.id.splash_container, "field 'splashContainer'", FrameLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.gpGg = Utils.findRequiredViewAsType(source, R.id.gp_gg, "field 'gpGg'", LinearLayout.class);
    target.splashImg = Utils.findRequiredViewAsType(source, R.id.splash_img, "field 'splashImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    GuidePagesActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.splashContainer = null;
    target.llBottom = null;
    target.gpGg = null;
    target.splashImg = null;
  }
}
