/*
 * Binds the add-fund screen's views to AddAssetStewardActivity's fields. Clicks on the back arrow
 * and on the OK button both go to the same onViewClicked(View), which tells them apart by view id.
 * Construction throws if a required view is missing or has the wrong type. unbind clears every
 * field and both listeners and may be called only once.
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

public class AddAssetStewardActivity_ViewBinding implements Unbinder {
  private AddAssetStewardActivity target;

  private View returnView;

  private View okView;

  public AddAssetStewardActivity_ViewBinding(final AddAssetStewardActivity target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once, cast for the field, and kept
    // so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.add_as_iv_return, "field 'addAsIvReturn' and method 'onViewClicked'");
    target.addAsIvReturn = Utils.castView(view, R.id.add_as_iv_return, "field 'addAsIvReturn'", ImageView.class);
    returnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed on so that onViewClicked can switch on its id.
        target.onViewClicked(v);
      }
    });
    target.addAsTitle = Utils.findRequiredViewAsType(source, R.id.add_as_title, "field 'addAsTitle'", TextView.class);
    target.addAsRlTitle = Utils.findRequiredViewAsType(source, R.id.add_as_rl_title, "field 'addAsRlTitle'", RelativeLayout.class);
    target.addAsName = Utils.findRequiredViewAsType(source, R.id.add_as_name, "field 'addAsName'", EditText.class);
    target.addAsLlName = Utils.findRequiredViewAsType(source, R.id.add_as_ll_name, "field 'addAsLlName'", LinearLayout.class);
    // Bound without a cast because the field is typed as a plain View.
    target.addBookVi01 = Utils.findRequiredView(source, R.id.add_book_vi01, "field 'addBookVi01'");
    target.addAsAmount = Utils.findRequiredViewAsType(source, R.id.add_as_amount, "field 'addAsAmount'", EditText.class);
    target.addAsLlAmount = Utils.findRequiredViewAsType(source, R.id.add_as_ll_amount, "field 'addAsLlAmount'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.add_as_ok, "field 'addAsOk' and method 'onViewClicked'");
    target.addAsOk = Utils.castView(view, R.id.add_as_ok, "field 'addAsOk'", Button.class);
    okView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.addAsLl = Utils.findRequiredViewAsType(source, R.id.add_as_ll, "field 'addAsLl'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AddAssetStewardActivity target = this.target;
    // A second unbind throws, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAsIvReturn = null;
    target.addAsTitle = null;
    target.addAsRlTitle = null;
    target.addAsName = null;
    target.addAsLlName = null;
    target.addBookVi01 = null;
    target.addAsAmount = null;
    target.addAsLlAmount = null;
    target.addAsOk = null;
    target.addAsLl = null;

    // Removing the listeners drops the views' references to the activity, which the anonymous
    // listeners captured as target.
    returnView.setOnClickListener(null);
    returnView = null;
    okView.setOnClickListener(null);
    okView = null;
  }
}
