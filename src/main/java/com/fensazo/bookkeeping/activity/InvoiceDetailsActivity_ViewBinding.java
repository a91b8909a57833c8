/*
 * Wires InvoiceDetailsActivity's eleven views to its fields and its three clickable views to
 * onViewClicked. Every lookup is required, so a layout that lacks any of these ids, or holds one
 * of another type, fails at bind time with the quoted field description. unbind clears the
 * activity reference first, then all eleven fields, then the three listeners.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

public class InvoiceDetailsActivity_ViewBinding implements Unbinder {
  private InvoiceDetailsActivity target;

  /**
   * These three references exist only for unbind, which must detach the same listeners that the
   * constructor sets.
   */
  private View returnView;

  private View editView;

  private View deleteView;

  public InvoiceDetailsActivity_ViewBinding(final InvoiceDetailsActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView and castView are used here instead of findRequiredViewAsType because the
    // raw view is also needed for the listener and for returnView.
    view = Utils.findRequiredView(source, R.id.invoice_details_iv_return, "field 'invoiceDetailsIvReturn' and method 'onViewClicked'");
    target.invoiceDetailsIvReturn = Utils.castView(view, R.id.invoice_details_iv_return, "field 'invoiceDetailsIvReturn'", ImageView.class);
    returnView = view;
    // The debouncing listener ignores repeat clicks until it re-enables itself on the main thread,
    // so only one reaches onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Display-only views are looked up and cast in one call and get no listener.
    target.invoiceDetailsSelectedDate = Utils.findRequiredViewAsType(source, R.id.invoice_details_selected_date, "field 'invoiceDetailsSelectedDate'", TextView.class);
    target.invoiceDetailsTitle = Utils.findRequiredViewAsType(source, R.id.invoice_details_title, "field 'invoiceDetailsTitle'", RelativeLayout.class);
    target.invoiceDetailsName = Utils.findRequiredViewAsType(source, R.id.invoice_details_name, "field 'invoiceDetailsName'", TextView.class);
    target.invoiceDetailsTaxNumber = Utils.findRequiredViewAsType(source, R.id.invoice_details_tax_number, "field 'invoiceDetailsTaxNumber'", TextView.class);
    target.invoiceDetailsUnitAddress = Utils.findRequiredViewAsType(source, R.id.invoice_details_unit_address, "field 'invoiceDetailsUnitAddress'", TextView.class);
    target.invoiceDetailsTelephoneNumber = Utils.findRequiredViewAsType(source, R.id.invoice_details_telephone_number, "field 'invoiceDetailsTelephoneNumber'", TextView.class);
    target.invoiceDetailsBankAccount = Utils.findRequiredViewAsType(source, R.id.invoice_details_bank_account, "field 'invoiceDetailsBankAccount'", TextView.class);
    target.invoiceDetailsBankAccountNumber = Utils.findRequiredViewAsType(source, R.id.invoice_details_bank_account_number, "field 'invoiceDetailsBankAccountNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.invoice_details_edit, "field 'invoiceDetailsEdit' and method 'onViewClicked'");
    target.invoiceDetailsEdit = Utils.castView(view, R.id.invoice_details_edit, "field 'invoiceDetailsEdit'", Button.class);
    editView = view;
    // Edit clicks pass through the same debouncer, which filters fast repeat taps before
    // onViewClicked starts the edit screen.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.invoice_details_delete, "field 'invoiceDetailsDelete' and method 'onViewClicked'");
    target.invoiceDetailsDelete = Utils.castView(view, R.id.invoice_details_delete, "field 'invoiceDetailsDelete'", Button.class);
    deleteView = view;
    // Delete clicks only reach onViewClicked, which shows the confirmation dialog; the binding
    // itself deletes nothing.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    InvoiceDetailsActivity target = this.target;
    // A second call throws, because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.invoiceDetailsIvReturn = null;
    target.invoiceDetailsSelectedDate = null;
    target.invoiceDetailsTitle = null;
    target.invoiceDetailsName = null;
    target.invoiceDetailsTaxNumber = null;
    target.invoiceDetailsUnitAddress = null;
    target.invoiceDetailsTelephoneNumber = null;
    target.invoiceDetailsBankAccount = null;
    target.invoiceDetailsBankAccountNumber = null;
    target.invoiceDetailsEdit = null;
    target.invoiceDetailsDelete = null;

    // The listeners capture target, so they are removed from the views before the references are
    // dropped.
    returnView.setOnClickListener(null);
    returnView = null;
    editView.setOnClickListener(null);
    editView = null;
    deleteView.setOnClickListener(null);
    deleteView = null;
  }
}
