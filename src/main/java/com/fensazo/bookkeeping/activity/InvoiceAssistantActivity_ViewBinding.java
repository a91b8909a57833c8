/*
 * Binds InvoiceAssistantActivity's six views into its fields. findRequiredView and
 * findRequiredViewAsType fail with the quoted field description when an id is absent or has
 * another type. The return arrow and iaAdd both forward clicks to onViewClicked, and unbind clears
 * every field and both listeners.
 */
package com.fensazo.bookkeeping.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class InvoiceAssistantActivity_ViewBinding implements Unbinder {
  private InvoiceAssistantActivity target;

  /**
   * Only the two views that get listeners are kept, for unbind.
   */
  private View viewIaIvReturn;

  private View viewIaAdd;

  public InvoiceAssistantActivity_ViewBinding(final InvoiceAssistantActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ia_iv_return, "field 'iaIvReturn' and method 'onViewClicked'");
    target.iaIvReturn = Utils.castView(view, R.id.ia_iv_return, "field 'iaIvReturn'", ImageView.class);
    viewIaIvReturn = view;
    // Both listeners call the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.iaSelectedDate = Utils.findRequiredViewAsType(source, R.id.ia_selected_date, "field 'iaSelectedDate'", TextView.class);
    target.iaRecyclerView = Utils.findRequiredViewAsType(source, R.id.ia_recycler_view, "field 'iaRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ia_add, "field 'iaAdd' and method 'onViewClicked'");
    target.iaAdd = Utils.castView(view, R.id.ia_add, "field 'iaAdd'", TextView.class);
    viewIaAdd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The refresh layout and the title are bound as fields only; no listener is attached to them
    // here.
    target.iaSmartrefreshlayout = Utils.findRequiredViewAsType(source, R.id.ia_smartrefreshlayout, "field 'iaSmartrefreshlayout'", SmartRefreshLayout.class);
    target.iaTitle = Utils.findRequiredViewAsType(source, R.id.ia_title, "field 'iaTitle'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    InvoiceAssistantActivity target = this.target;
    // target is read, checked and cleared before anything else, so a second unbind throws instead
    // of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iaIvReturn = null;
    target.iaSelectedDate = null;
    target.iaRecyclerView = null;
    target.iaAdd = null;
    target.iaSmartrefreshlayout = null;
    target.iaTitle = null;

    viewIaIvReturn.setOnClickListener(null);
    viewIaIvReturn = null;
    viewIaAdd.setOnClickListener(null);
    viewIaAdd = null;
  }
}
