/*
 * Binds the gesture password screen's six views into the activity's fields and sends clicks on its
 * return arrow and forget-password link to onViewClicked; unbind reverses this. Each lookup is
 * required, so the constructor throws IllegalStateException if the layout lacks an id or holds a
 * different widget type there. unbind may run only once.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fensazo.bookkeeping.widget.GesturePassword.LockPatternViewGroup;
import com.krsh.cd.crjz.R;

public class GesturePasswordActivity_ViewBinding implements Unbinder {
    private GesturePasswordActivity target;

    /**
     * Kept apart from the activity's fields so unbind can still reach the two clickable views to
     * remove their listeners.
     */
    private View viewGesturePasswordIvReturn;
    private View viewGpForgetPassword;

    public GesturePasswordActivity_ViewBinding(final GesturePasswordActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.gesture_password_iv_return, "field 'gesturePasswordIvReturn' and method 'onViewClicked'");
        target.gesturePasswordIvReturn = Utils.castView(view, R.id.gesture_password_iv_return, "field 'gesturePasswordIvReturn'", ImageView.class);
        viewGesturePasswordIvReturn = view;
        // A debounced listener that forwards to onViewClicked, which tells the two views apart by
        // id. It captures the activity until unbind detaches it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.gesturePasswordSelectedDate = Utils.findRequiredViewAsType(source, R.id.gesture_password_selected_date, "field 'gesturePasswordSelectedDate'", TextView.class);
        target.gesturePasswordTitle = Utils.findRequiredViewAsType(source, R.id.gesture_password_title, "field 'gesturePasswordTitle'", RelativeLayout.class);
        target.gesturePasswordText = Utils.findRequiredViewAsType(source, R.id.gesture_password_text, "field 'gesturePasswordText'", TextView.class);
        target.gesturePasswordPwd = Utils.findRequiredViewAsType(source, R.id.gesture_password_pwd, "field 'gesturePasswordPwd'", LockPatternViewGroup.class);
        view = Utils.findRequiredView(source, R.id.gp_forget_password, "field 'gpForgetPassword' and method 'onViewClicked'");
        target.gpForgetPassword = Utils.castView(view, R.id.gp_forget_password, "field 'gpForgetPassword'", TextView.class);
        viewGpForgetPassword = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        GesturePasswordActivity target = this.target;
        // The target is taken and cleared before anything else, so a second call throws instead of
        // running on null views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.gesturePasswordIvReturn = null;
        target.gesturePasswordSelectedDate = null;
        target.gesturePasswordTitle = null;
        target.gesturePasswordText = null;
        target.gesturePasswordPwd = null;
        target.gpForgetPassword = null;

        // Detaching the listeners drops their hold on the activity captured in the constructor.
        viewGesturePasswordIvReturn.setOnClickListener(null);
        viewGesturePasswordIvReturn = null;
        viewGpForgetPassword.setOnClickListener(null);
        viewGpForgetPassword = null;
    }
}
