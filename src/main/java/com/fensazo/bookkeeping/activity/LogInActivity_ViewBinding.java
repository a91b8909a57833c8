/*
 * Connects a LogInActivity to the views inside a source view. The constructor looks up each
 * required id and stores it in the matching field of the target. Eight of these views also get a
 * debounced click listener that forwards to target.onViewClicked, and are kept in this object's
 * own fields so unbind can later detach those listeners. unbind nulls every target field and every
 * kept view, then refuses to run again. The expected order is one construction, any number of
 * clicks, then at most one unbind.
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

public class LogInActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private LogInActivity target;

  /**
   * Each of these View fields holds the same object as the matching clickable field on the target.
   * It is kept here only so unbind can remove its click listener after the target's fields are
   * nulled.
   */
  private View loginIvReturnView;

  private View loginLoginView;

  private View loginRegisteredView;

  private View loginUserPwdView;

  private View loginButView;

  private View loginForgetPasswordView;

  private View loginRegisteredSendMessagesView;

  private View weChatLoginView;

  /**
   * Every lookup is required: Utils.findRequiredView throws IllegalStateException naming the
   * quoted field when the id is absent from source, and castView throws when the view is not of
   * the given class. A layout missing any of these ids therefore fails here rather than later with
   * a null field, and source must already hold the inflated login layout.
   */
  public LogInActivity_ViewBinding(final LogInActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are fetched untyped first, so the same reference can be cast into the target
    // field, stored locally and given a listener.
    view = Utils.findRequiredView(source, R.id.login_iv_return, "field 'loginIvReturn' and method 'onViewClicked'");
    target.loginIvReturn = Utils.castView(view, R.id.login_iv_return, "field 'loginIvReturn'", ImageView.class);
    loginIvReturnView = view;
    // DebouncingOnClickListener drops clicks that come in rapid succession, so a double tap
    // reaches onViewClicked once. All eight listeners call the same method, which must tell the
    // views apart by v's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Views without a click handler are found and cast in one call, and no reference is kept here,
    // because unbind only needs to null the target field.
    target.loginRlTitle = Utils.findRequiredViewAsType(source, R.id.login_rl_title, "field 'loginRlTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.login_login, "field 'loginLogin' and method 'onViewClicked'");
    target.loginLogin = Utils.castView(view, R.id.login_login, "field 'loginLogin'", TextView.class);
    loginLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_registered, "field 'loginRegistered' and method 'onViewClicked'");
    target.loginRegistered = Utils.castView(view, R.id.login_registered, "field 'loginRegistered'", TextView.class);
    loginRegisteredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginLlMenu = Utils.findRequiredViewAsType(source, R.id.login_ll_menu, "field 'loginLlMenu'", LinearLayout.class);
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", EditText.class);
    target.loginPwd = Utils.findRequiredViewAsType(source, R.id.login_pwd, "field 'loginPwd'", EditText.class);
    // The icon beside the password box is clickable, while the edit boxes around it are only
    // bound.
    view = Utils.findRequiredView(source, R.id.login_user_pwd, "field 'loginUserPwd' and method 'onViewClicked'");
    target.loginUserPwd = Utils.castView(view, R.id.login_user_pwd, "field 'loginUserPwd'", ImageView.class);
    loginUserPwdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.loginLlLogin = Utils.findRequiredViewAsType(source, R.id.login_ll_login, "field 'loginLlLogin'", LinearLayout.class);
    target.loginRegisteredEtPhone = Utils.findRequiredViewAsType(source, R.id.login_registered_et_phone, "field 'loginRegisteredEtPhone'", EditText.class);
    target.loginRegisteredEtVerificationCode = Utils.findRequiredViewAsType(source, R.id.login_registered_et_verification_code, "field 'loginRegisteredEtVerificationCode'", EditText.class);
    target.loginRegisteredPwd = Utils.findRequiredViewAsType(source, R.id.login_registered_pwd, "field 'loginRegisteredPwd'", EditText.class);
    target.loginRegisteredConfirmPwd = Utils.findRequiredViewAsType(source, R.id.login_registered_confirm_pwd, "field 'loginRegisteredConfirmPwd'", EditText.class);
    target.loginLlRegistered = Utils.findRequiredViewAsType(source, R.id.login_ll_registered, "field 'loginLlRegistered'", LinearLayout.class);
    target.loginLlInputBox = Utils.findRequiredViewAsType(source, R.id.login_ll_input_box, "field 'loginLlInputBox'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.login_but, "field 'loginBut' and method 'onViewClicked'");
    target.loginBut = Utils.castView(view, R.id.login_but, "field 'loginBut'", Button.class);
    loginButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_forget_password, "field 'loginForgetPassword' and method 'onViewClicked'");
    target.loginForgetPassword = Utils.castView(view, R.id.login_forget_password, "field 'loginForgetPassword'", TextView.class);
    loginForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_registered_send_messages, "field 'loginRegisteredSendMessages' and method 'onViewClicked'");
    target.loginRegisteredSendMessages = Utils.castView(view, R.id.login_registered_send_messages, "field 'loginRegisteredSendMessages'", TextView.class);
    loginRegisteredSendMessagesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The binding order has no effect on behaviour; it only decides which missing id is reported
    // first when several are absent.
    target.idSelectedDate = Utils.findRequiredViewAsType(source, R.id.id_selected_date, "field 'idSelectedDate'", TextView.class);
    target.loginRegisteredEtDeletePhone = Utils.findRequiredViewAsType(source, R.id.login_registered_et_delete_phone, "field 'loginRegisteredEtDeletePhone'", ImageView.class);
    target.loginRegisteredEtDeletePwd = Utils.findRequiredViewAsType(source, R.id.login_registered_et_delete_pwd, "field 'loginRegisteredEtDeletePwd'", ImageView.class);
    target.loginRegisteredEtDeleteConfirmPwd = Utils.findRequiredViewAsType(source, R.id.login_registered_et_delete_confirm_pwd, "field 'loginRegisteredEtDeleteConfirmPwd'", ImageView.class);
    target.loginEtDeletePhone = Utils.findRequiredViewAsType(source, R.id.login_et_delete_phone, "field 'loginEtDeletePhone'", ImageView.class);
    target.loginChangePassword = Utils.findRequiredViewAsType(source, R.id.login_change_password, "field 'loginChangePassword'", TextView.class);
    // Last of the eight clickable views; unbind detaches these eight listeners and no others.
    view = Utils.findRequiredView(source, R.id.we_chat_login, "field 'weChatLogin' and method 'onViewClicked'");
    target.weChatLogin = Utils.castView(view, R.id.we_chat_login, "field 'weChatLogin'", ImageView.class);
    weChatLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local and the field is cleared before any other work, so a
    // repeated call finds null and throws instead of touching released views.
    LogInActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views, so it no longer retains the
    // old hierarchy after unbinding.
    target.loginIvReturn = null;
    target.loginRlTitle = null;
    target.loginLogin = null;
    target.loginRegistered = null;
    target.loginLlMenu = null;
    target.loginEtPhone = null;
    target.loginPwd = null;
    target.loginUserPwd = null;
    target.loginLlLogin = null;
    target.loginRegisteredEtPhone = null;
    target.loginRegisteredEtVerificationCode = null;
    target.loginRegisteredPwd = null;
    target.loginRegisteredConfirmPwd = null;
    target.loginLlRegistered = null;
    target.loginLlInputBox = null;
    target.loginBut = null;
    target.loginForgetPassword = null;
    target.loginRegisteredSendMessages = null;
    target.idSelectedDate = null;
    target.loginRegisteredEtDeletePhone = null;
    target.loginRegisteredEtDeletePwd = null;
    target.loginRegisteredEtDeleteConfirmPwd = null;
    target.loginEtDeletePhone = null;
    target.loginChangePassword = null;
    target.weChatLogin = null;

    // Each anonymous listener captures the target, so removing it breaks the link from the view
    // back to the activity before the kept reference is dropped. This relies on the constructor
    // having completed, since these fields are assigned only there.
    loginIvReturnView.setOnClickListener(null);
    loginIvReturnView = null;
    loginLoginView.setOnClickListener(null);
    loginLoginView = null;
    loginRegisteredView.setOnClickListener(null);
    loginRegisteredView = null;
    loginUserPwdView.setOnClickListener(null);
    loginUserPwdView = null;
    loginButView.setOnClickListener(null);
    loginButView = null;
    loginForgetPasswordView.setOnClickListener(null);
    loginForgetPasswordView = null;
    loginRegisteredSendMessagesView.setOnClickListener(null);
    loginRegisteredSendMessagesView = null;
    weChatLoginView.setOnClickListener(null);
    weChatLoginView = null;
  }
}
