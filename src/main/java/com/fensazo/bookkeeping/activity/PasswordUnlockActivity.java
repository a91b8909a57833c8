/*
 * Shows the app-lock settings screen, which has fingerprint, gesture and numeric lock switches
 * plus rows for changing the gesture or numeric password. The stored lock type from AppPreferences
 * is read into unlockType by refreshSwitches, which then sets the switches and the "modify" rows.
 * Each switch listener uses that same field to pick which activity to start and which "type" extra
 * to pass. The switches never save anything here, because onResume re-reads the preference when
 * the user comes back, so the started screen is what changes the stored state.
 */
package com.fensazo.bookkeeping.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.hardware.fingerprint.FingerprintManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.krsh.cd.crjz.R;

/**
 * 密码解锁
 */
public class PasswordUnlockActivity extends BaseActivity {

    /**
     * Set by the ButterKnife binding in initViews; the view fields are null until ButterKnife.bind
     * runs.
     */
    @BindView(R.id.password_unlock_iv_return)
    ImageView passwordUnlockIvReturn;
    @BindView(R.id.password_unlock_selected_date)
    TextView passwordUnlockSelectedDate;
    @BindView(R.id.password_unlock_title)
    RelativeLayout passwordUnlockTitle;
    @BindView(R.id.pu_fingerprint_switch)
    Switch puFingerprintSwitch;
    @BindView(R.id.pu_fingerprint)
    LinearLayout puFingerprint;
    @BindView(R.id.pu_gesture_password_switch)
    Switch puGesturePasswordSwitch;
    @BindView(R.id.pu_gesture_password)
    LinearLayout puGesturePassword;
    @BindView(R.id.pu_modify_gesture_password)
    LinearLayout puModifyGesturePassword;
    @BindView(R.id.pu_gesture_numeric_switch)
    Switch puGestureNumericSwitch;
    @BindView(R.id.pu_numeric_password)
    LinearLayout puNumericPassword;
    @BindView(R.id.pu_modify_numeric_password)
    LinearLayout puModifyNumericPassword;
    /**
     * Mirrors the stored lock type (0 to 3, as the comments in refreshSwitches label them), and
     * all three switch listeners branch on it; it is refreshed in refreshSwitches only.
     */
    private int unlockType = 0;

    /**
     * Returns null instead of throwing if looking up the fingerprint service fails for any reason,
     * so callers only need a null check.
     */
    public static FingerprintManager getFingerprintManager(Context context) {
        FingerprintManager fingerprintManager = null;
        try {
            fingerprintManager = (FingerprintManager) context.getSystemService(Context.FINGERPRINT_SERVICE);
        } catch (Throwable ignore) {
        }
        return fingerprintManager;
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_password_unlock);
        ButterKnife.bind(this);
        // Switch states and row visibility are filled in before the listeners exist, so the
        // setChecked calls here do not fire them.
        refreshSwitches();
        // Only hardware presence is checked, so a device with a sensor but no enrolled fingerprint
        // still shows the fingerprint row.
        if (!isFingerprintAvailable()) {
            puFingerprint.setVisibility(View.GONE);
        } else {
            puFingerprint.setVisibility(View.VISIBLE);
        }
        bindClickListeners();
    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String colorString) {
        // initListeners is called before the title colour is applied, so this override needs the
        // bound views to exist already.
        initListeners();
        // colorString must be a format Color.parseColor accepts; any other value throws
        // IllegalArgumentException here.
        passwordUnlockTitle.setBackgroundColor(Color.parseColor(colorString));
        if (isLightStatusBar) {
            passwordUnlockSelectedDate.setTextColor(getResources().getColor(R.color.black));
            passwordUnlockIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        }else {
            passwordUnlockSelectedDate.setTextColor(getResources().getColor(R.color.white));
            passwordUnlockIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    /**
     * Click listeners are used rather than checked-change listeners, so only taps by the user
     * start a screen, and the programmatic setChecked calls in refreshSwitches do not.
     */
    private void bindClickListeners() {
        puFingerprintSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(PasswordUnlockActivity.this).playRejectSound();
                Intent intent;
                // With no lock set, each switch starts its own lock screen with type 0. With a
                // different lock set, it starts the screen of the lock that is currently active,
                // with a type number that names the target switch.
                if (unlockType == 0) {
                    intent = new Intent(PasswordUnlockActivity.this, FingerprintActivity.class);
                    intent.putExtra("type", 0);
                } else if (unlockType == 1) {
                    intent = new Intent(PasswordUnlockActivity.this, FingerprintActivity.class);
                    // By the time the click listener runs, a Switch has already flipped its
                    // checked state, so isChecked gives the new position. Turning the fingerprint
                    // switch off while unlockType is 1 sends type 1, and turning it back on sends
                    // type 0.
                    if (puFingerprintSwitch.isChecked()) {
                        intent.putExtra("type", 0);
                    } else {
                        intent.putExtra("type", 1);
                    }
                } else if (unlockType == 2) {
                    intent = new Intent(PasswordUnlockActivity.this, GesturePasswordActivity.class);
                    intent.putExtra("type", 3);
                } else if (unlockType == 3) {
                    intent = new Intent(PasswordUnlockActivity.this, NumericPasswordActivity.class);
                    intent.putExtra("type", 2);
                } else {
                    // An unlockType outside 0 to 3 starts nothing, and refreshSwitches also leaves
                    // the switches as they are for such a value.
                    return;
                }
                startActivity(intent);
            }
        });
        puGesturePasswordSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(PasswordUnlockActivity.this).playRejectSound();
                Intent intent;
                if (unlockType == 0) {
                    intent = new Intent(PasswordUnlockActivity.this, GesturePasswordActivity.class);
                    intent.putExtra("type", 0);
                } else if (unlockType == 1) {
                    // With the fingerprint lock active, a tap on the gesture switch goes to
                    // FingerprintActivity with type 2, not to GesturePasswordActivity.
                    intent = new Intent(PasswordUnlockActivity.this, FingerprintActivity.class);
                    intent.putExtra("type", 2);
                } else if (unlockType == 2) {
                    intent = new Intent(PasswordUnlockActivity.this, GesturePasswordActivity.class);
                    if (puGesturePasswordSwitch.isChecked()) {
                        intent.putExtra("type", 0);
                    } else {
                        intent.putExtra("type", 1);
                    }
                } else if (unlockType == 3) {
                    intent = new Intent(PasswordUnlockActivity.this, NumericPasswordActivity.class);
                    intent.putExtra("type", 3);
                } else {
                    return;
                }
                startActivity(intent);
            }
        });

        puGestureNumericSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SoundManager.getInstance(PasswordUnlockActivity.this).playRejectSound();
                Intent intent;
                if (unlockType == 0) {
                    intent = new Intent(PasswordUnlockActivity.this, NumericPasswordActivity.class);
                    intent.putExtra("type", 0);
                } else if (unlockType == 1) {
                    intent = new Intent(PasswordUnlockActivity.this, FingerprintActivity.class);
                    intent.putExtra("type", 3);
                } else if (unlockType == 2) {
                    intent = new Intent(PasswordUnlockActivity.this, GesturePasswordActivity.class);
                    intent.putExtra("type", 4);
                } else if (unlockType == 3) {
                    // Both branches start NumericPasswordActivity and differ only in the extra: 0
                    // when the tap turned the switch on and 1 when it turned it off.
                    if (puGestureNumericSwitch.isChecked()) {
                        intent = new Intent(PasswordUnlockActivity.this, NumericPasswordActivity.class);
                        intent.putExtra("type", 0);
                    } else {
                        intent = new Intent(PasswordUnlockActivity.this, NumericPasswordActivity.class);
                        intent.putExtra("type", 1);
                    }
                } else {
                    return;
                }
                startActivity(intent);
            }
        });
    }

    private void refreshSwitches() {
        // Exactly one switch ends up checked for types 1 to 3, and none for type 0. The modify row
        // is shown only for the gesture (2) or numeric (3) lock that is in use.
        unlockType = AppPreferences.getInstance().getUnlockType();
        if (unlockType == 0) {    // 没有使用密码锁
            puFingerprintSwitch.setChecked(false);
            puGesturePasswordSwitch.setChecked(false);
            puGestureNumericSwitch.setChecked(false);
            puModifyGesturePassword.setVisibility(View.GONE);
            puModifyNumericPassword.setVisibility(View.GONE);
        } else if (unlockType == 1) {   // 使用了指纹锁
            puFingerprintSwitch.setChecked(true);
            puGesturePasswordSwitch.setChecked(false);
            puGestureNumericSwitch.setChecked(false);
            puModifyGesturePassword.setVisibility(View.GONE);
            puModifyNumericPassword.setVisibility(View.GONE);
        } else if (unlockType == 2) {   // 使用了手势锁
            puFingerprintSwitch.setChecked(false);
            puGesturePasswordSwitch.setChecked(true);
            puGestureNumericSwitch.setChecked(false);
            puModifyGesturePassword.setVisibility(View.VISIBLE);
            puModifyNumericPassword.setVisibility(View.GONE);
        } else if (unlockType == 3) {   // 使用了数字锁
            puFingerprintSwitch.setChecked(false);
            puGesturePasswordSwitch.setChecked(false);
            puGestureNumericSwitch.setChecked(true);
            puModifyGesturePassword.setVisibility(View.GONE);
            puModifyNumericPassword.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-reading the preference here resets any switch the user flipped before leaving, so the
        // screen shows the stored lock type after returning from the started activity.
        refreshSwitches();
    }

    /**
     * 指纹是否可用
     */
    public boolean isFingerprintAvailable() {
        // Returns false in two cases: no manager could be obtained, or isHardwareDetected throws.
        FingerprintManager fingerprintManager = getFingerprintManager(this);
        if (fingerprintManager == null) {
            return false;
        }

        try {
            return fingerprintManager.isHardwareDetected();
        } catch (Throwable ignore) {
            return false;
        }
    }



    @OnClick({R.id.password_unlock_iv_return, R.id.pu_modify_gesture_password, R.id.pu_modify_numeric_password})
    public void onViewClicked(View view) {

        Intent intent;
        switch (view.getId()) {
            case R.id.password_unlock_iv_return:
                // The return arrow plays the normal click sound, while the switch listeners above
                // call playRejectSound.
                SoundManager.getInstance(PasswordUnlockActivity.this).play(R.raw.buling);
                finish();
                break;
            case R.id.pu_modify_gesture_password:
                SoundManager.getInstance(PasswordUnlockActivity.this).play(R.raw.buling);
                intent = new Intent(PasswordUnlockActivity.this, GesturePasswordActivity.class);
                // These two rows are only visible when their lock type is active (see
                // refreshSwitches), so these cases are normally reached only in that state.
                intent.putExtra("type", 2);
                startActivity(intent);
                break;
            case R.id.pu_modify_numeric_password:
                SoundManager.getInstance(PasswordUnlockActivity.this).play(R.raw.buling);
                intent = new Intent(PasswordUnlockActivity.this, NumericPasswordActivity.class);
                intent.putExtra("type", 4);
                startActivity(intent);
                break;
        }
    }
}
