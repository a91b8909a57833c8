/*
 * Binds the invoice-entry screen's views to fields of AddInvoiceAssistantActvity, and sends clicks
 * on the return icon and the confirm button to the activity's onViewClicked. The constructor looks
 * up each view in the given source layout and stores it. unbind then nulls those fields and
 * detaches both listeners. It may run only once per binding, because a second call throws.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

/**
 * 添加发票
 */
public class AddInvoiceAssistantActvity_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a repeated unbind is detected.
   */
  private AddInvoiceAssistantActvity target;

  /**
   * Held only so unbind can remove the click listener from the return icon, since the target's own
   * field is cleared first.
   */
  private View returnView;

  private View okView;

  /**
   * Every lookup uses ButterKnife's required-view helpers, which throw when the id is missing from
   * source or the view has another type. The layout must therefore contain each id used here.
   */
  public AddInvoiceAssistantActvity_ViewBinding(final AddInvoiceAssistantActvity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.aia_iv_return, "field 'aiaIvReturn' and method 'onViewClicked'");
    target.aiaIvReturn = Utils.castView(view, R.id.aia_iv_return, "field 'aiaIvReturn'", ImageView.class);
    returnView = view;
    // Both clickable views share one handler, and the activity tells them apart by the clicked
    // view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.aiaSelectedDate = Utils.findRequiredViewAsType(source, R.id.aia_selected_date, "field 'aiaSelectedDate'", TextView.class);
    target.aiaTitle = Utils.findRequiredViewAsType(source, R.id.aia_title, "field 'aiaTitle'", RelativeLayout.class);
    target.aiaVi = Utils.findRequiredView(source, R.id.aia_vi, "field 'aiaVi'");
    target.aiaName = Utils.findRequiredViewAsType(source, R.id.aia_name, "field 'aiaName'", EditText.class);
    target.aiaTaxNumber = Utils.findRequiredViewAsType(source, R.id.aia_tax_number, "field 'aiaTaxNumber'", EditText.class);
    target.aiaUnitAddress = Utils.findRequiredViewAsType(source, R.id.aia_unit_address, "field 'aiaUnitAddress'", EditText.class);
    target.aiaTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.aia_telephone_number, "field 'aiaTelephoneNumber'", EditText.class);
    target.aiaBankAccount = Utils.findRequiredViewAsType(source, R.id.aia_bank_account, "field 'aiaBankAccount'", EditText.class);
    target.aiaBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.aia_bank_account_number, "field 'aiaBankAccountNumber'", EditText.class);
    // Same pattern as the return icon: the view is cast, stored on the target, kept locally for
    // unbind, and given the shared handler.
    view = Utils.findRequiredView(source, R.id.aia_ok, "field 'aiaOk' and method 'onViewClicked'");
    target.aiaOk = Utils.castView(view, R.id.aia_ok, "field 'aiaOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AddInvoiceAssistantActvity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call hit the guard above.
    this.target = null;

    target.aiaIvReturn = null;
    target.aiaSelectedDate = null;
    target.aiaTitle = null;
    target.aiaVi = null;
    target.aiaName = null;
    target.aiaTaxNumber = null;
    target.aiaUnitAddress = null;
    target.aiaTelephoneNumber = null;
    target.aiaBankAccount = null;
    target.aiaBankAccountNumber = null;
    target.aiaOk = null;

    // Listeners are detached through the views kept in this class, because the matching target
    // fields were just set to null.
    returnView.setOnClickListener(null);
    returnView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
