/*
 * Binds PasswordUnlockActivity's annotated fields to views in a source view and forwards clicks to
 * it. The constructor looks up each view by id, casts it to the field's type, and stores it on the
 * target. The return arrow and the two "modify" rows are the only views given click listeners
 * here, and all three call the same onViewClicked, which switches on the view id. The three
 * switches get no listener here; the activity adds their listeners itself. unbind must be called
 * at most once: it clears the target's fields and removes the listeners this class attached.
 */
package com.fensazo.bookkeeping.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.krsh.cd.crjz.R;

public class PasswordUnlockActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which marks this binding as used up.
     */
    private PasswordUnlockActivity target;

    /**
     * These three views are kept only so unbind can detach the click listeners attached in the
     * constructor.
     */
    private View returnView;
    private View modifyNumericPasswordView;
    private View modifyGesturePasswordView;

    public PasswordUnlockActivity_ViewBinding(final PasswordUnlockActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws if the id is missing from the source view, and the description
        // string names the field and method for that error message.
        view = Utils.findRequiredView(source, R.id.password_unlock_iv_return, "field 'passwordUnlockIvReturn' and method 'onViewClicked'");
        target.passwordUnlockIvReturn = Utils.castView(view, R.id.password_unlock_iv_return, "field 'passwordUnlockIvReturn'", ImageView.class);
        returnView = view;
        // The debouncing listener drops a click that follows another before it re-arms itself on
        // the main thread, so a fast double tap calls onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        // For views that need no listener, findRequiredViewAsType combines the lookup and the
        // cast, and fails if the view is missing or is not the given class.
        target.passwordUnlockSelectedDate = Utils.findRequiredViewAsType(source, R.id.password_unlock_selected_date, "field 'passwordUnlockSelectedDate'", TextView.class);
        target.passwordUnlockTitle = Utils.findRequiredViewAsType(source, R.id.password_unlock_title, "field 'passwordUnlockTitle'", RelativeLayout.class);
        target.puFingerprintSwitch = Utils.findRequiredViewAsType(source, R.id.pu_fingerprint_switch, "field 'puFingerprintSwitch'", Switch.class);
        target.puFingerprint = Utils.findRequiredViewAsType(source, R.id.pu_fingerprint, "field 'puFingerprint'", LinearLayout.class);
        target.puGesturePasswordSwitch = Utils.findRequiredViewAsType(source, R.id.pu_gesture_password_switch, "field 'puGesturePasswordSwitch'", Switch.class);
        target.puGesturePassword = Utils.findRequiredViewAsType(source, R.id.pu_gesture_password, "field 'puGesturePassword'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pu_modify_gesture_password, "field 'puModifyGesturePassword' and method 'onViewClicked'");
        target.puModifyGesturePassword = Utils.castView(view, R.id.pu_modify_gesture_password, "field 'puModifyGesturePassword'", LinearLayout.class);
        modifyGesturePasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        target.puGestureNumericSwitch = Utils.findRequiredViewAsType(source, R.id.pu_gesture_numeric_switch, "field 'puGestureNumericSwitch'", Switch.class);
        target.puNumericPassword = Utils.findRequiredViewAsType(source, R.id.pu_numeric_password, "field 'puNumericPassword'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.pu_modify_numeric_password, "field 'puModifyNumericPassword' and method 'onViewClicked'");
        target.puModifyNumericPassword = Utils.castView(view, R.id.pu_modify_numeric_password, "field 'puModifyNumericPassword'", LinearLayout.class);
        modifyNumericPasswordView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    public void unbind() {
        PasswordUnlockActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields means any later use of them in the activity would throw a
        // NullPointerException instead of reaching views that may have been detached.
        target.passwordUnlockIvReturn = null;
        target.passwordUnlockSelectedDate = null;
        target.passwordUnlockTitle = null;
        target.puFingerprintSwitch = null;
        target.puFingerprint = null;
        target.puGesturePasswordSwitch = null;
        target.puGesturePassword = null;
        target.puModifyGesturePassword = null;
        target.puGestureNumericSwitch = null;
        target.puNumericPassword = null;
        target.puModifyNumericPassword = null;

        // Removing the listeners drops the anonymous classes, and with them their captured
        // reference to the activity.
        returnView.setOnClickListener(null);
        returnView = null;
        modifyGesturePasswordView.setOnClickListener(null);
        modifyGesturePasswordView = null;
        modifyNumericPasswordView.setOnClickListener(null);
        modifyNumericPasswordView = null;
    }
}
