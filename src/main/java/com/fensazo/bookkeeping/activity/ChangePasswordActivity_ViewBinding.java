/*
 * Looks up every view that ChangePasswordActivity needs from a root view, stores each one in the
 * activity's field, and routes clicks on the back arrow and the submit button to onViewClicked.
 * The constructor does all the binding at once; unbind reverses it and may run only once. The two
 * clickable views are also kept in private fields, so that unbind can detach their listeners after
 * the activity's own fields are cleared.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View cpIvReturnView;

  private View cpButView;

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from source; the quoted text names the field
    // and method for that error message.
    view = Utils.findRequiredView(source, R.id.cp_iv_return, "field 'cpIvReturn' and method 'onViewClicked'");
    target.cpIvReturn = Utils.castView(view, R.id.cp_iv_return, "field 'cpIvReturn'", ImageView.class);
    cpIvReturnView = view;
    // DebouncingOnClickListener ignores clicks that arrive while an earlier click is still being
    // handled, then passes the view on to the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType combines the lookup and the cast, so a view of the wrong type throws
    // instead of being stored.
    target.cpTitle = Utils.findRequiredViewAsType(source, R.id.cp_title, "field 'cpTitle'", RelativeLayout.class);
    target.cpEtPhone = Utils.findRequiredViewAsType(source, R.id.cp_et_phone, "field 'cpEtPhone'", EditText.class);
    target.cpEtDeletePhone = Utils.findRequiredViewAsType(source, R.id.cp_et_delete_phone, "field 'cpEtDeletePhone'", ImageView.class);
    target.cpPwd = Utils.findRequiredViewAsType(source, R.id.cp_pwd, "field 'cpPwd'", EditText.class);
    target.cpEtDeletePwd = Utils.findRequiredViewAsType(source, R.id.cp_et_delete_pwd, "field 'cpEtDeletePwd'", ImageView.class);
    target.cpConfirmPwd = Utils.findRequiredViewAsType(source, R.id.cp_confirm_pwd, "field 'cpConfirmPwd'", EditText.class);
    target.cpEtDeleteConfirmPwd = Utils.findRequiredViewAsType(source, R.id.cp_et_delete_confirm_pwd, "field 'cpEtDeleteConfirmPwd'", ImageView.class);
    target.cpRegistered = Utils.findRequiredViewAsType(source, R.id.cp_registered, "field 'cpRegistered'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.cp_but, "field 'cpBut' and method 'onViewClicked'");
    target.cpBut = Utils.castView(view, R.id.cp_but, "field 'cpBut'", Button.class);
    cpButView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.cpTvName = Utils.findRequiredViewAsType(source, R.id.cp_tv_name, "field 'cpTvName'", TextView.class);
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields and then the listeners removes the references between the activity and
    // its views in both directions.
    target.cpIvReturn = null;
    target.cpTitle = null;
    target.cpEtPhone = null;
    target.cpEtDeletePhone = null;
    target.cpPwd = null;
    target.cpEtDeletePwd = null;
    target.cpConfirmPwd = null;
    target.cpEtDeleteConfirmPwd = null;
    target.cpRegistered = null;
    target.cpBut = null;
    target.cpTvName = null;

    cpIvReturnView.setOnClickListener(null);
    cpIvReturnView = null;
    cpButView.setOnClickListener(null);
    cpButView = null;
  }
}
