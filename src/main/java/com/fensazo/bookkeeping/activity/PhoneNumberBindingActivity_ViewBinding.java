/*
 * Connects a PhoneNumberBindingActivity to the views of its inflated layout. The constructor looks
 * up each required view in source by resource id, casts it, and stores it in the activity's
 * fields. Clicks on three of those views are routed to the activity's onViewClicked. Those three
 * clickable views are also kept here so unbind can detach their listeners after clearing the
 * activity's fields. unbind may be called only once per instance.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

public class PhoneNumberBindingActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null, which is how a second call is
   * detected.
   */
  private PhoneNumberBindingActivity target;

  /**
   * Only the three clickable views are held here, because they are the only ones given a listener
   * that unbind must remove.
   */
  private View pnbIvReturnView;

  private View pnbRegisteredSendMessagesView;

  private View pnbButView;

  public PhoneNumberBindingActivity_ViewBinding(final PhoneNumberBindingActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. findRequiredView throws IllegalStateException naming the
    // quoted field when the id is absent from source, and castView throws when the view has
    // another class, so a layout mismatch fails at bind time rather than later as a null or cast
    // error.
    View view;
    target.pnbTvName = Utils.findRequiredViewAsType(source, R.id.pnb_tv_name, "field 'pnbTvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.pnb_iv_return, "field 'pnbIvReturn' and method 'onViewClicked'");
    target.pnbIvReturn = Utils.castView(view, R.id.pnb_iv_return, "field 'pnbIvReturn'", ImageView.class);
    pnbIvReturnView = view;
    // The debouncing listener filters rapid repeat clicks before forwarding. onViewClicked
    // receives the clicked view, so it can tell the three sources apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pnbTitle = Utils.findRequiredViewAsType(source, R.id.pnb_title, "field 'pnbTitle'", RelativeLayout.class);
    target.pnbEtPhone = Utils.findRequiredViewAsType(source, R.id.pnb_et_phone, "field 'pnbEtPhone'", EditText.class);
    target.pnbEtDeletePhone = Utils.findRequiredViewAsType(source, R.id.pnb_et_delete_phone, "field 'pnbEtDeletePhone'", ImageView.class);
    target.pnbRegisteredEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.pnb_registered_et_verification_code, "field 'pnbRegisteredEtVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.pnb_registered_send_messages, "field 'pnbRegisteredSendMessages' and method 'onViewClicked'");
    target.pnbRegisteredSendMessages = Utils.castView(view, R.id.pnb_registered_send_messages, "field 'pnbRegisteredSendMessages'", TextView.class);
    pnbRegisteredSendMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pnbRegistered = Utils.findRequiredViewAsType(source, R.id.pnb_registered, "field 'pnbRegistered'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.pnb_but, "field 'pnbBut' and method 'onViewClicked'");
    target.pnbBut = Utils.castView(view, R.id.pnb_but, "field 'pnbBut'", Button.class);
    pnbButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.pnbRegisteredPwd = Utils.findRequiredViewAsType(source, R.id.pnb_registered_pwd, "field 'pnbRegisteredPwd'", EditText.class);
    target.pnbRegisteredEtDeletePwd = Utils.findRequiredViewAsType(source, R.id.pnb_registered_et_delete_pwd, "field 'pnbRegisteredEtDeletePwd'", ImageView.class);
    target.pnbRegisteredConfirmPwd = Utils.findRequiredViewAsType(source, R.id.pnb_registered_confirm_pwd, "field 'pnbRegisteredConfirmPwd'", EditText.class);
    target.pnbRegisteredEtDeleteConfirmPwd = Utils.findRequiredViewAsType(source, R.id.pnb_registered_et_delete_confirm_pwd, "field 'pnbRegisteredEtDeleteConfirmPwd'", ImageView.class);
  }

  @Override
  public void unbind() {
    PhoneNumberBindingActivity target = this.target;
    // The first call nulls target just below, so any later call ends up here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pnbTvName = null;
    target.pnbIvReturn = null;
    target.pnbTitle = null;
    target.pnbEtPhone = null;
    target.pnbEtDeletePhone = null;
    target.pnbRegisteredEtVerificationCode = null;
    target.pnbRegisteredSendMessages = null;
    target.pnbRegistered = null;
    target.pnbBut = null;
    target.pnbRegisteredPwd = null;
    target.pnbRegisteredEtDeletePwd = null;
    target.pnbRegisteredConfirmPwd = null;
    target.pnbRegisteredEtDeleteConfirmPwd = null;

    // Each anonymous listener holds the activity, so removing them keeps the views from keeping it
    // reachable after unbind.
    pnbIvReturnView.setOnClickListener(null);
    pnbIvReturnView = null;
    pnbRegisteredSendMessagesView.setOnClickListener(null);
    pnbRegisteredSendMessagesView = null;
    pnbButView.setOnClickListener(null);
    pnbButView = null;
  }
}
