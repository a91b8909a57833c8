/*
 * Binds NumericPasswordActivity's six views into its fields and sends clicks on the return arrow
 * and the forgot-password text to onViewClicked; unbind undoes both, and it can run only once.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

public class NumericPasswordActivity_ViewBinding implements Unbinder {
    private NumericPasswordActivity target;

    /**
     * These two hold the clickable views so that unbind can remove exactly the listeners set here.
     */
    private View viewNumericPasswordIvReturn;
    private View viewNpForgetPassword;

    public NumericPasswordActivity_ViewBinding(final NumericPasswordActivity target, View source) {
        this.target = target;

        View view;
        // The lookup fails at bind time, with the quoted description, if the layout has no view
        // with this id or the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.numeric_password_iv_return, "field 'numericPasswordIvReturn' and method 'onViewClicked'");
        target.numericPasswordIvReturn = Utils.castView(view, R.id.numeric_password_iv_return, "field 'numericPasswordIvReturn'", ImageView.class);
        viewNumericPasswordIvReturn = view;
        // The debouncing listener ignores repeat clicks until it re-enables itself on the main
        // thread, so a double tap on the arrow calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.numericPasswordSelectedDate = Utils.findRequiredViewAsType(source, R.id.numeric_password_selected_date, "field 'numericPasswordSelectedDate'", TextView.class);
        target.numericPasswordTitle = Utils.findRequiredViewAsType(source, R.id.numeric_password_title, "field 'numericPasswordTitle'", RelativeLayout.class);
        target.numericPasswordText = Utils.findRequiredViewAsType(source, R.id.numeric_password_text, "field 'numericPasswordText'", TextView.class);
        // The EditText is only bound here; the activity adds the TextWatcher that reads codes in
        // initViews, after this binding has run.
        target.numericPasswordInput = Utils.findRequiredViewAsType(source, R.id.numeric_password_input, "field 'numericPasswordInput'", EditText.class);
        // npForgetPassword gets its listener even in modes where the activity hides it, because
        // binding happens before the type extra is read.
        view = Utils.findRequiredView(source, R.id.np_forget_password, "field 'npForgetPassword' and method 'onViewClicked'");
        target.npForgetPassword = Utils.castView(view, R.id.np_forget_password, "field 'npForgetPassword'", TextView.class);
        viewNpForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        NumericPasswordActivity target = this.target;
        // target is cleared before the fields, so a repeat call throws instead of working on views
        // that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.numericPasswordIvReturn = null;
        target.numericPasswordSelectedDate = null;
        target.numericPasswordTitle = null;
        target.numericPasswordText = null;
        target.numericPasswordInput = null;
        target.npForgetPassword = null;

        viewNumericPasswordIvReturn.setOnClickListener(null);
        viewNumericPasswordIvReturn = null;
        viewNpForgetPassword.setOnClickListener(null);
        viewNpForgetPassword = null;
    }
}
