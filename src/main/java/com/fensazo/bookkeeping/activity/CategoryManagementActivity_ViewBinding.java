/*
 * Connects CategoryManagementActivity's fields to the views in its layout and forwards clicks on
 * four of them to onViewClicked, using ButterKnife's runtime helpers. The constructor looks up
 * each required view and casts it to the field's type. The four clickable views are also kept here
 * so their listeners can be removed later. unbind clears the activity's fields and listeners, and
 * can run only once per binding.
 */
package com.fensazo.bookkeeping.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

/**
 * Holds the activity it was created for, plus the four views that received click listeners.
 */
public class CategoryManagementActivity_ViewBinding implements Unbinder {
  private CategoryManagementActivity target;

  /**
   * returnView, expenditureView, incomeView and addCategoryView are kept only so that unbind can
   * detach their listeners.
   */
  private View returnView;

  private View expenditureView;

  private View incomeView;

  private View addCategoryView;

  public CategoryManagementActivity_ViewBinding(final CategoryManagementActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field and method in the message if the
    // id is not in the layout. The returned view is then cast to the field's declared type.
    view = Utils.findRequiredView(source, R.id.category_management_iv_return, "field 'categoryManagementIvReturn' and method 'onViewClicked'");
    target.categoryManagementIvReturn = Utils.castView(view, R.id.category_management_iv_return, "field 'categoryManagementIvReturn'", ImageView.class);
    returnView = view;
    // The debouncing listener ignores a click that arrives too soon after another, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.categoryManagementCarryOut = Utils.findRequiredViewAsType(source, R.id.category_management_carry_out, "field 'categoryManagementCarryOut'", TextView.class);
    target.categoryManagementTitle = Utils.findRequiredViewAsType(source, R.id.category_management_title, "field 'categoryManagementTitle'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.category_management_expenditure, "field 'categoryManagementExpenditure' and method 'onViewClicked'");
    target.categoryManagementExpenditure = Utils.castView(view, R.id.category_management_expenditure, "field 'categoryManagementExpenditure'", TextView.class);
    expenditureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.category_management_income, "field 'categoryManagementIncome' and method 'onViewClicked'");
    target.categoryManagementIncome = Utils.castView(view, R.id.category_management_income, "field 'categoryManagementIncome'", TextView.class);
    incomeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.categoryManagementLl = Utils.findRequiredViewAsType(source, R.id.category_management_ll, "field 'categoryManagementLl'", LinearLayout.class);
    target.categoryManagementRecyclerview = Utils.findRequiredViewAsType(source, R.id.category_management_recyclerview, "field 'categoryManagementRecyclerview'", RecyclerView.class);
    // categoryManagementVi is declared as a plain View, so it needs no cast.
    target.categoryManagementVi = Utils.findRequiredView(source, R.id.category_management_vi, "field 'categoryManagementVi'");
    view = Utils.findRequiredView(source, R.id.category_management_add_category, "field 'categoryManagementAddCategory' and method 'onViewClicked'");
    target.categoryManagementAddCategory = Utils.castView(view, R.id.category_management_add_category, "field 'categoryManagementAddCategory'", TextView.class);
    addCategoryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.categoryManagementLlHide = Utils.findRequiredViewAsType(source, R.id.category_management_ll_hide, "field 'categoryManagementLlHide'", LinearLayout.class);
    target.categoryManagementHide = Utils.findRequiredViewAsType(source, R.id.category_management_hide, "field 'categoryManagementHide'", RecyclerView.class);
  }

  /**
   * Must be called at most once. A second call finds target already null and throws
   * IllegalStateException.
   */
  @Override
  public void unbind() {
    CategoryManagementActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.categoryManagementIvReturn = null;
    target.categoryManagementCarryOut = null;
    target.categoryManagementTitle = null;
    target.categoryManagementExpenditure = null;
    target.categoryManagementIncome = null;
    target.categoryManagementLl = null;
    target.categoryManagementRecyclerview = null;
    target.categoryManagementVi = null;
    target.categoryManagementAddCategory = null;
    target.categoryManagementLlHide = null;
    target.categoryManagementHide = null;

    // The listeners hold a reference to the activity, so they are removed along with the stored
    // views.
    returnView.setOnClickListener(null);
    returnView = null;
    expenditureView.setOnClickListener(null);
    expenditureView = null;
    incomeView.setOnClickListener(null);
    incomeView = null;
    addCategoryView.setOnClickListener(null);
    addCategoryView = null;
  }
}
