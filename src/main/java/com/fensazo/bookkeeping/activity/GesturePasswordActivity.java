/*
 * Runs a lock-pattern screen whose behavior depends on the integer "type" extra, which is read
 * once into mode. Mode 0 records a new pattern and then confirms it, while modes 1 to 6 first
 * check a drawn pattern against the one stored in AppPreferences. The LockPatternViewGroup calls
 * back onPatternCompleted and onConfirmed, and the handlers answer by changing the prompt and
 * calling setFirstInput and setConfirming on that same view. Mode is the shared state: after a
 * match, mode 2 becomes mode 0, so one screen can verify the old pattern and then record a new
 * one. Patterns are stored and compared as their point numbers, each followed by a comma.
 */
package com.fensazo.bookkeeping.activity;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.widget.GesturePassword.LockPatternViewGroup;
import com.krsh.cd.crjz.R;

import java.util.Iterator;
import java.util.List;

public class GesturePasswordActivity extends BaseActivity {

    @BindView(R.id.gesture_password_iv_return)
    ImageView gesturePasswordIvReturn;
    @BindView(R.id.gesture_password_selected_date)
    TextView gesturePasswordSelectedDate;
    @BindView(R.id.gesture_password_title)
    RelativeLayout gesturePasswordTitle;
    @BindView(R.id.gesture_password_text)
    TextView gesturePasswordText;
    @BindView(R.id.gesture_password_pwd)
    LockPatternViewGroup gesturePasswordPwd;
    @BindView(R.id.gp_forget_password)
    TextView gpForgetPassword;
    /**
     * A missing type extra gives 0. Values above 6 reach no branch of onPatternCompleted after a
     * valid pattern.
     */
    private int mode = 0;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_gesture_password);
        ButterKnife.bind(this);
        mode = getIntent().getIntExtra("type", 0);
        // Modes 5 and 6 show the forget-password link and hide the title bar with its return
        // arrow; every other mode shows the bar and hides the link.
        if (mode == 5 || mode == 6) {
            gpForgetPassword.setVisibility(View.VISIBLE);
            gesturePasswordTitle.setVisibility(View.GONE);
        } else {
            gpForgetPassword.setVisibility(View.GONE);
            gesturePasswordTitle.setVisibility(View.VISIBLE);
        }
        // Every mode starts in first-input state, and the branches below return to it after each
        // failed check so the next try starts over.
        gesturePasswordPwd.setFirstInput(true);
        gesturePasswordText.setText("请输入解锁图案");
        gesturePasswordPwd.setOnLockPatternViewListener(new LockPatternViewGroup.LockPatternListener() {

            @Override
            public void onPatternCompleted(boolean selfFlag, List<Integer> list) {
                // A false selfFlag on completion only shows a toast; mode and the prompt stay as
                // they are.
                if (selfFlag) {
                    if (mode == 0) {
                        // Mode 0 switches the view to confirming for a second drawing; when
                        // onConfirmed below receives a true selfFlag, it stores the pattern.
                        gesturePasswordPwd.setFirstInput(false);
                        gesturePasswordText.setText(getResources().getString(R.string.create_second));
                        gesturePasswordPwd.setConfirming(true);
                    } else if (mode == 1 || mode == 2 || mode == 3 || mode == 4 || mode == 5 || mode == 6) {
                        // Builds the same string form that onConfirmed stores. For example, a
                        // pattern through points 0, 4, 8 and 5 becomes "0,4,8,5,", so only the
                        // exact same points in the same order match.
                        StringBuffer sb = new StringBuffer();
                        Iterator<Integer> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            sb.append(iterator.next().intValue() + ",");
                        }
                        String password = AppPreferences.getInstance().getUnlockPassword();
                        if (password.equals(sb.toString())) {
                            if (mode == 1) {
                                showToast("关闭手势密码成功");
                                // Modes 1, 3 and 4 reset the unlock type to 0 after a match. Mode
                                // 5 only closes the screen.
                                AppPreferences.getInstance().setUnlockType(0);
                            } else if (mode == 2) {
                                // Setting mode to 0 and returning before finish sends the next
                                // completed pattern down the mode 0 path, so the old pattern is
                                // replaced through the normal create-and-confirm flow.
                                mode = 0;
                                gesturePasswordText.setText("请输入新的解锁图案");
                                gesturePasswordPwd.setFirstInput(true);
                                return;
                            } else if (mode == 3) {
                                showToast("手势密码验证成功");
                                // Modes 3 and 4 open FingerprintActivity or
                                // NumericPasswordActivity with type 0, then clear the unlock type
                                // before this screen closes.
                                Intent intent = new Intent(GesturePasswordActivity.this, FingerprintActivity.class);
                                intent.putExtra("type", 0);
                                startActivity(intent);
                                AppPreferences.getInstance().setUnlockType(0);
                            } else if (mode == 4) {
                                showToast("手势密码验证成功");
                                Intent intent = new Intent(GesturePasswordActivity.this, NumericPasswordActivity.class);
                                intent.putExtra("type", 0);
                                startActivity(intent);
                                AppPreferences.getInstance().setUnlockType(0);
                            } else if (mode == 6) {
                                // Mode 6 opens MainActivity before closing and leaves the stored
                                // unlock type unchanged.
                                startActivity(MainActivity.class);
                            }
                            // Every mode but 2 (which waits for the new pattern) closes this screen
                            // after a match, once its own step above has run.
                            finish();
                        } else {
                            // On a mismatch the mode is kept, so the same check applies to every
                            // further try.
                            showToast("密码错误,请重新输入");
                            gesturePasswordText.setText("请输入解锁图案");
                            gesturePasswordPwd.setFirstInput(true);
                        }
                    }
                } else {
                    showToast("请输入4个点以上");
                }
            }

            @Override
            public void onPatternUpdated(boolean selfFlag, List<Integer> list) {

            }

            @Override
            public void onConfirmed(boolean selfFlag, List<Integer> list) {
                // A true selfFlag here stores the drawn pattern as the new unlock password, sets
                // unlock type 2 and closes the screen, whatever the current mode.
                if (selfFlag) {
                    StringBuffer sb = new StringBuffer();
                    Iterator<Integer> iterator = list.iterator();

                    while (iterator.hasNext()) {
                        sb.append(iterator.next().intValue() + ",");
                    }
                    gesturePasswordPwd.setConfirming(false);
                    ToastUtils.showShortToast("密码设置成功");

                    AppPreferences.getInstance().setUnlockType(2);
                    AppPreferences.getInstance().setUnlockPassword(sb.toString());
                    finish();
                } else {
                    // With a false selfFlag, mode 0 returns the view to first input under a
                    // confirm prompt. Modes 1 and 2 are handled below, and any other mode is
                    // treated as a wrong entry.
                    if (mode == 0) {
                        gesturePasswordPwd.setFirstInput(true);
                        gesturePasswordText.setText("请确认解锁图案");
                    } else if (mode == 1) {
                        StringBuffer sb = new StringBuffer();
                        Iterator<Integer> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            sb.append(iterator.next().intValue() + ",");
                        }
                        String password = AppPreferences.getInstance().getUnlockPassword();
                        if (password.equals(sb.toString())) {
                            showToast("成功关闭手势密码");
                            AppPreferences.getInstance().setUnlockType(0);
                            finish();
                        } else {
                            showToast("密码错误,请重新输入");
                            gesturePasswordText.setText("请输入原解锁图案");
                            gesturePasswordPwd.setFirstInput(true);
                        }
                    } else if (mode == 2) {
                        StringBuffer sb = new StringBuffer();
                        Iterator<Integer> iterator = list.iterator();
                        while (iterator.hasNext()) {
                            sb.append(iterator.next().intValue() + ",");
                        }
                        AppPreferences.getInstance().getUnlockPassword();
                        // Mode 2 moves to mode 0 here without comparing the drawing, so the next
                        // completed pattern starts a new password.
                        mode = 0;
                        gesturePasswordText.setText("请输入新的解锁图案");
                        gesturePasswordPwd.setFirstInput(true);
                    } else {
                        showToast("密码错误,请重新输入");
                        gesturePasswordText.setText("请输入原解锁图案");
                        gesturePasswordPwd.setFirstInput(true);
                    }
                }
            }

            @Override
            public void onCountChanged(int time) {
            }

            @Override
            public void onCleared() {
            }
        });
    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String toolColor) {
        // Color.parseColor throws IllegalArgumentException if toolColor is not in a form such as
        // "#RRGGBB" or "#AARRGGBB".
        gesturePasswordTitle.setBackgroundColor(Color.parseColor(toolColor));
        // A true isLightStatusBar selects black text and a black arrow, and false selects white versions, so they
        // contrast with the toolbar color.
        if (isLightStatusBar) {
            gesturePasswordSelectedDate.setTextColor(getResources().getColor(R.color.black));
            gesturePasswordIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            gesturePasswordSelectedDate.setTextColor(getResources().getColor(R.color.white));
            gesturePasswordIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    @OnClick({R.id.gesture_password_iv_return, R.id.gp_forget_password})
    public void onViewClicked(View view) {
        Intent intent;
        // Both clicks play the reject sound first. The return arrow then closes the screen, while
        // the forget-password link opens LogInActivity with type 1 and leaves this screen open
        // underneath.
        switch (view.getId()) {
            case R.id.gesture_password_iv_return:
                SoundManager.getInstance(GesturePasswordActivity.this).playRejectSound();
                finish();
                break;
            case R.id.gp_forget_password:
                SoundManager.getInstance(GesturePasswordActivity.this).playRejectSound();
                intent = new Intent(GesturePasswordActivity.this, LogInActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }
}
