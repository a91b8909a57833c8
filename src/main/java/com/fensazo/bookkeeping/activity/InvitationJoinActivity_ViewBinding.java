/*
 * Connects the invitation screen's six view fields by ID and routes clicks on the return arrow to
 * onViewClicked through a debouncing listener, which drops repeat clicks until its main-thread
 * re-enable runs. unbind nulls every field, removes the listener and drops the activity reference;
 * a second call throws IllegalStateException.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

public class InvitationJoinActivity_ViewBinding implements Unbinder {
  private InvitationJoinActivity target;

  /**
   * Held apart from the ijIvReturn field so unbind can still detach the listener after that field
   * is nulled.
   */
  private View ijIvReturnView;

  public InvitationJoinActivity_ViewBinding(final InvitationJoinActivity target, View source) {
    this.target = target;

    View view;
    target.ijRlName = Utils.findRequiredViewAsType(source, R.id.ij_rl_name, "field 'ijRlName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ij_iv_return, "field 'ijIvReturn' and method 'onViewClicked'");
    target.ijIvReturn = Utils.castView(view, R.id.ij_iv_return, "field 'ijIvReturn'", ImageView.class);
    ijIvReturnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.ijRlTitle = Utils.findRequiredViewAsType(source, R.id.ij_rl_title, "field 'ijRlTitle'", RelativeLayout.class);
    target.ijImg = Utils.findRequiredViewAsType(source, R.id.ij_img, "field 'ijImg'", ImageView.class);
    target.addBookPrompt = Utils.findRequiredViewAsType(source, R.id.add_book_prompt, "field 'addBookPrompt'", TextView.class);
    target.ijLl = Utils.findRequiredViewAsType(source, R.id.ij_ll, "field 'ijLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    InvitationJoinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ijRlName = null;
    target.ijIvReturn = null;
    target.ijRlTitle = null;
    target.ijImg = null;
    target.addBookPrompt = null;
    target.ijLl = null;

    // Detaching the listener keeps a late click from reaching a screen whose views are gone.
    ijIvReturnView.setOnClickListener(null);
    ijIvReturnView = null;
  }
}
