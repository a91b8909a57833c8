/*
 * Binds the fund details screen's views from an inflated layout into the activity's fields, and
 * adds click handling to its return, delete and modify views; unbind undoes both. The constructor
 * needs a layout that holds every listed id, because each lookup is required. unbind may run only
 * once, and afterwards the activity's fields are null. All three click listeners pass the clicked
 * view to the same onViewClicked method.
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

import com.fensazo.bookkeeping.widget.CircleImageView;
import com.krsh.cd.crjz.R;

/**
 * Holds the target only between construction and unbind; a null target marks the binding as
 * cleared.
 */
public class FundDetailsActivity_ViewBinding implements Unbinder {
    private FundDetailsActivity target;

    /**
     * The three clickable views are kept here, apart from the target's fields, so unbind can still
     * detach their listeners after it has nulled the fields.
     */
    private View viewDfIvReturn;
    private View viewDfDelete;
    private View viewDfSelectedModify;

    public FundDetailsActivity_ViewBinding(final FundDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException, naming the field and method in this text,
        // if the id is absent. castView then checks the type, so a layout that swaps the widget
        // kind fails here rather than later.
        view = Utils.findRequiredView(source, R.id.df_iv_return, "field 'dfIvReturn' and method 'onViewClicked'");
        target.dfIvReturn = Utils.castView(view, R.id.df_iv_return, "field 'dfIvReturn'", ImageView.class);
        viewDfIvReturn = view;
        // The listener captures the constructor's final target parameter, not the field, so it
        // keeps the activity reachable until unbind removes it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dfSelectedDate = Utils.findRequiredViewAsType(source, R.id.df_selected_date, "field 'dfSelectedDate'", TextView.class);
        target.fdTitle = Utils.findRequiredViewAsType(source, R.id.fd_title, "field 'fdTitle'", RelativeLayout.class);
        target.dfCiv = Utils.findRequiredViewAsType(source, R.id.df_civ, "field 'dfCiv'", CircleImageView.class);
        target.dfName = Utils.findRequiredViewAsType(source, R.id.df_name, "field 'dfName'", TextView.class);
        target.dfAmount = Utils.findRequiredViewAsType(source, R.id.df_amount, "field 'dfAmount'", TextView.class);
        target.dfIncome = Utils.findRequiredViewAsType(source, R.id.df_income, "field 'dfIncome'", TextView.class);
        target.dfExpenditure = Utils.findRequiredViewAsType(source, R.id.df_expenditure, "field 'dfExpenditure'", TextView.class);
        target.dfLl = Utils.findRequiredViewAsType(source, R.id.df_ll, "field 'dfLl'", LinearLayout.class);
        target.dfOperating = Utils.findRequiredViewAsType(source, R.id.df_operating, "field 'dfOperating'", TextView.class);
        target.dfRecyclerView = Utils.findRequiredViewAsType(source, R.id.df_recycler_view, "field 'dfRecyclerView'", RecyclerView.class);
        // Bound as a plain View with no cast, so any widget type at this id is accepted.
        target.dfVi01 = Utils.findRequiredView(source, R.id.df_vi01, "field 'dfVi01'");
        view = Utils.findRequiredView(source, R.id.df_delete, "field 'dfDelete' and method 'onViewClicked'");
        target.dfDelete = Utils.castView(view, R.id.df_delete, "field 'dfDelete'", ImageView.class);
        viewDfDelete = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.dfMenu = Utils.findRequiredViewAsType(source, R.id.df_menu, "field 'dfMenu'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.df_selected_modify, "field 'dfSelectedModify' and method 'onViewClicked'");
        target.dfSelectedModify = Utils.castView(view, R.id.df_selected_modify, "field 'dfSelectedModify'", TextView.class);
        viewDfSelectedModify = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        FundDetailsActivity target = this.target;
        // A second call finds the field already null and throws, so unbind cannot be repeated.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.dfIvReturn = null;
        target.dfSelectedDate = null;
        target.fdTitle = null;
        target.dfCiv = null;
        target.dfName = null;
        target.dfAmount = null;
        target.dfIncome = null;
        target.dfExpenditure = null;
        target.dfLl = null;
        target.dfOperating = null;
        target.dfRecyclerView = null;
        target.dfVi01 = null;
        target.dfDelete = null;
        target.dfMenu = null;
        target.dfSelectedModify = null;

        // Removing each listener drops its captured activity reference; the view fields are nulled
        // only after this, since they are dereferenced here.
        viewDfIvReturn.setOnClickListener(null);
        viewDfIvReturn = null;
        viewDfDelete.setOnClickListener(null);
        viewDfDelete = null;
        viewDfSelectedModify.setOnClickListener(null);
        viewDfSelectedModify = null;
    }
}
