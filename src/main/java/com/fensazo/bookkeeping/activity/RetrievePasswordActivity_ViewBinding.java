/*
 * Connects a RetrievePasswordActivity to its inflated layout. The constructor finds each required
 * view in source by id, casts it and stores it in the matching activity field. It forwards clicks
 * on the return arrow, the send-code text and the submit button to onViewClicked. Those three
 * views are also kept here so unbind can detach their listeners. unbind clears every field the
 * constructor set, so the activity no longer refers to the views, and a second unbind on the same
 * instance throws.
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

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; setting it to null is the marker the double-unbind
   * check relies on.
   */
  private RetrievePasswordActivity target;

  private View retrievePasswordIvReturnView;

  private View retrievePasswordButView;

  private View retrievePasswordSendMessagesView;

  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // A missing id makes findRequiredView throw, and a view of the wrong class makes castView
    // throw; both raise IllegalStateException with the quoted field description. A renamed or
    // retyped layout view therefore fails when the activity binds.
    view = Utils.findRequiredView(source, R.id.retrieve_password_iv_return, "field 'retrievePasswordIvReturn' and method 'onViewClicked'");
    target.retrievePasswordIvReturn = Utils.castView(view, R.id.retrieve_password_iv_return, "field 'retrievePasswordIvReturn'", ImageView.class);
    retrievePasswordIvReturnView = view;
    // All three listeners call the same onViewClicked, which tells them apart by view id, so these
    // ids must match the cases in that switch. The debouncing wrapper filters rapid repeat clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.retrievePasswordTitle = Utils.findRequiredViewAsType(source, R.id.retrieve_password_title, "field 'retrievePasswordTitle'", RelativeLayout.class);
    target.retrievePasswordEtPhone = Utils.findRequiredViewAsType(source, R.id.retrieve_password_et_phone, "field 'retrievePasswordEtPhone'", EditText.class);
    // The clear icons are only stored here; their clicks are wired by the activity in
    // bindClearButton, so unbind does not detach them.
    target.loginRegisteredEtDeletePhone = Utils.findRequiredViewAsType(source, R.id.login_registered_et_delete_phone, "field 'loginRegisteredEtDeletePhone'", ImageView.class);
    target.retrievePasswordVerificationCode = Utils.findRequiredViewAsType(source, R.id.retrieve_password_verification_code, "field 'retrievePasswordVerificationCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.retrieve_password_send_messages, "field 'retrievePasswordSendMessages' and method 'onViewClicked'");
    target.retrievePasswordSendMessages = Utils.castView(view, R.id.retrieve_password_send_messages, "field 'retrievePasswordSendMessages'", TextView.class);
    retrievePasswordSendMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.retrievePasswordPwd = Utils.findRequiredViewAsType(source, R.id.retrieve_password_pwd, "field 'retrievePasswordPwd'", EditText.class);
    target.loginRegisteredEtDeletePwd = Utils.findRequiredViewAsType(source, R.id.login_registered_et_delete_pwd, "field 'loginRegisteredEtDeletePwd'", ImageView.class);
    target.retrievePasswordConfirmPwd = Utils.findRequiredViewAsType(source, R.id.retrieve_password_confirm_pwd, "field 'retrievePasswordConfirmPwd'", EditText.class);
    target.loginRegisteredEtDeleteConfirmPwd = Utils.findRequiredViewAsType(source, R.id.login_registered_et_delete_confirm_pwd, "field 'loginRegisteredEtDeleteConfirmPwd'", ImageView.class);
    target.retrievePasswordRegistered = Utils.findRequiredViewAsType(source, R.id.retrieve_password_registered, "field 'retrievePasswordRegistered'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.retrieve_password_but, "field 'retrievePasswordBut' and method 'onViewClicked'");
    target.retrievePasswordBut = Utils.castView(view, R.id.retrieve_password_but, "field 'retrievePasswordBut'", Button.class);
    retrievePasswordButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rpName = Utils.findRequiredViewAsType(source, R.id.rp_name, "field 'rpName'", TextView.class);
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Because target is nulled before the fields are cleared, a repeated call throws at the check
    // above instead of running the clearing again.
    this.target = null;

    target.retrievePasswordIvReturn = null;
    target.retrievePasswordTitle = null;
    target.retrievePasswordEtPhone = null;
    target.loginRegisteredEtDeletePhone = null;
    target.retrievePasswordVerificationCode = null;
    target.retrievePasswordSendMessages = null;
    target.retrievePasswordPwd = null;
    target.loginRegisteredEtDeletePwd = null;
    target.retrievePasswordConfirmPwd = null;
    target.loginRegisteredEtDeleteConfirmPwd = null;
    target.retrievePasswordRegistered = null;
    target.retrievePasswordBut = null;
    target.rpName = null;

    // Each removed listener holds the activity, so detaching them keeps the views from keeping it
    // reachable after unbind.
    retrievePasswordIvReturnView.setOnClickListener(null);
    retrievePasswordIvReturnView = null;
    retrievePasswordButView.setOnClickListener(null);
    retrievePasswordButView = null;
    retrievePasswordSendMessagesView.setOnClickListener(null);
    retrievePasswordSendMessagesView = null;
  }
}
