/*
 * Collects a four-digit code and, depending on the type extra read into mode, either stores a new
 * unlock code or checks the entry against the stored one and then acts. A TextWatcher on
 * numericPasswordInput hands each complete code to onCodeEntered and empties the box, so no
 * confirm button is needed. Setting a code needs two matching entries, with firstInput holding the
 * first. Every other mode first compares the entry with getUnlockPassword and stays on the screen
 * after a mismatch. Modes 5 and 6 swap the title bar for a forgot-password link to the login
 * screen.
 */
package com.fensazo.bookkeeping.activity;

import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.krsh.cd.crjz.R;

/**
 * 数字密码：设置、验证、修改或关闭4位数字解锁密码，由 "type" 决定。
 * 0 设置（输入两次）；1 验证后关闭；2 验证后改用指纹（FingerprintActivity type 0）；
 * 3 验证后改用手势（GesturePasswordActivity type 0）；4 验证原密码后设置新密码；
 * 5 后台返回时验证；6 启动时验证后进入 MainActivity。5 和 6 隐藏标题栏并显示忘记密码。
 */
public class NumericPasswordActivity extends BaseActivity {

    private static final int CODE_LENGTH = 4;

    @BindView(R.id.numeric_password_iv_return)
    ImageView numericPasswordIvReturn;
    @BindView(R.id.numeric_password_selected_date)
    TextView numericPasswordSelectedDate;
    @BindView(R.id.numeric_password_title)
    RelativeLayout numericPasswordTitle;
    @BindView(R.id.numeric_password_text)
    TextView numericPasswordText;
    @BindView(R.id.numeric_password_input)
    EditText numericPasswordInput;
    @BindView(R.id.np_forget_password)
    TextView npForgetPassword;

    /**
     * mode is read once in initViews but changed by onCodeEntered: mode 4 becomes 0 once the old
     * code checks out.
     */
    private int mode = 0;
    /**
     * 设置时第一次输入的密码，为空表示正在等第一次输入。
     */
    private String firstInput = "";

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_numeric_password);
        ButterKnife.bind(this);
        mode = getIntent().getIntExtra("type", 0);
        if (mode == 5 || mode == 6) {
            npForgetPassword.setVisibility(View.VISIBLE);
            numericPasswordTitle.setVisibility(View.GONE);
        } else {
            npForgetPassword.setVisibility(View.GONE);
            numericPasswordTitle.setVisibility(View.VISIBLE);
        }
        // Only mode 0 starts with the set prompt; mode 4 starts with the enter prompt and changes
        // it later.
        numericPasswordText.setText(mode == 0 ? "请设置数字密码" : "请输入数字密码");
        numericPasswordInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The code is copied before clear(), and clear() fires afterTextChanged again with
                // length 0, which does nothing. This leaves the box empty for the next attempt,
                // whatever onCodeEntered then does.
                if (s.length() == CODE_LENGTH) {
                    String code = s.toString();
                    s.clear();
                    onCodeEntered(code);
                }
            }
        });
    }

    private void onCodeEntered(String code) {
        if (mode == 0) {
            // Example: entering 1234 and then 1234 stores 1234 with unlock type 3 and closes the
            // screen; entering 1234 and then 5678 clears firstInput and starts again at the first
            // entry.
            if (firstInput.isEmpty()) {
                firstInput = code;
                numericPasswordText.setText("请再次输入数字密码");
            } else if (firstInput.equals(code)) {
                AppPreferences.getInstance().setUnlockType(3);
                AppPreferences.getInstance().setUnlockPassword(code);
                showToast("密码设置成功");
                finish();
            } else {
                firstInput = "";
                showToast("两次输入的密码不一致,请重新设置");
                numericPasswordText.setText("请设置数字密码");
            }
            return;
        }
        if (!AppPreferences.getInstance().getUnlockPassword().equals(code)) {
            showToast("密码错误,请重新输入");
            return;
        }
        Intent intent;
        switch (mode) {
            case 1:
                showToast("关闭数字密码成功");
                // In mode 1, setting unlock type 0 is the step that switches the numeric lock off;
                // the stored code is not touched.
                AppPreferences.getInstance().setUnlockType(0);
                break;
            case 2:
                showToast("数字密码验证成功");
                intent = new Intent(this, FingerprintActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                // Modes 2 and 3 both start the other screen with type 0, set unlock type 0, and
                // then reach finish() below.
                AppPreferences.getInstance().setUnlockType(0);
                break;
            case 3:
                showToast("数字密码验证成功");
                intent = new Intent(this, GesturePasswordActivity.class);
                intent.putExtra("type", 0);
                startActivity(intent);
                AppPreferences.getInstance().setUnlockType(0);
                break;
            // The return skips finish(). firstInput is still empty, so the next code counts as the
            // first of the two set entries, and the stored code is replaced only when both entries
            // match.
            case 4:
                // 原密码保留到新密码设置成功为止
                mode = 0;
                numericPasswordText.setText("请输入新的数字密码");
                return;
            case 6:
                // Mode 6 opens MainActivity and then finishes this screen; mode 5 and any other
                // value only finish.
                startActivity(MainActivity.class);
                break;
            default:
                break;
        }
        finish();
    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String toolColor) {
        numericPasswordTitle.setBackgroundColor(Color.parseColor(toolColor));
        if (isLightStatusBar) {
            numericPasswordSelectedDate.setTextColor(getResources().getColor(R.color.black));
            numericPasswordIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            numericPasswordSelectedDate.setTextColor(getResources().getColor(R.color.white));
            numericPasswordIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    @OnClick({R.id.numeric_password_iv_return, R.id.np_forget_password})
    public void onViewClicked(View view) {
        Intent intent;
        switch (view.getId()) {
            case R.id.numeric_password_iv_return:
                SoundManager.getInstance(NumericPasswordActivity.this).playRejectSound();
                finish();
                break;
            // Opens the login screen with type 1 and does not finish this screen.
            case R.id.np_forget_password:
                SoundManager.getInstance(NumericPasswordActivity.this).playRejectSound();
                intent = new Intent(NumericPasswordActivity.this, LogInActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
        }
    }
}
