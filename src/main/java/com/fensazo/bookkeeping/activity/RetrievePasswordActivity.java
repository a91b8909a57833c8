/*
 * Lets a user set a new password from a phone number and an SMS code. initViews binds the layout
 * and wires clear icons to three fields. Taps on the return arrow, the send-code text and the
 * submit button all go through onViewClicked, which switches on the view id. Sending a code
 * disables the send text and runs countdownTask on handler until it re-enables itself. Submitting
 * validates the fields in a fixed order, calls forgetPassword, and returns to LogInActivity on
 * success. initTheme colours the title bar, button and send text from a status colour string.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sdk.core.http.callback.ResponseCallback;

import app.network.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.widget.LoadingDialogUtil;
import com.krsh.cd.crjz.R;

import okhttp3.Request;
import okhttp3.Response;

public class RetrievePasswordActivity extends BaseActivity {
    @BindView(R.id.retrieve_password_iv_return)
    ImageView retrievePasswordIvReturn;
    @BindView(R.id.retrieve_password_title)
    RelativeLayout retrievePasswordTitle;
    @BindView(R.id.retrieve_password_et_phone)
    EditText retrievePasswordEtPhone;
    @BindView(R.id.login_registered_et_delete_phone)
    ImageView loginRegisteredEtDeletePhone;
    @BindView(R.id.retrieve_password_verification_code)
    EditText retrievePasswordVerificationCode;
    @BindView(R.id.retrieve_password_send_messages)
    TextView retrievePasswordSendMessages;
    @BindView(R.id.retrieve_password_pwd)
    EditText retrievePasswordPwd;
    @BindView(R.id.login_registered_et_delete_pwd)
    ImageView loginRegisteredEtDeletePwd;
    @BindView(R.id.retrieve_password_confirm_pwd)
    EditText retrievePasswordConfirmPwd;
    @BindView(R.id.login_registered_et_delete_confirm_pwd)
    ImageView loginRegisteredEtDeleteConfirmPwd;
    @BindView(R.id.retrieve_password_registered)
    LinearLayout retrievePasswordRegistered;
    @BindView(R.id.retrieve_password_but)
    Button retrievePasswordBut;
    @BindView(R.id.rp_name)
    TextView rpName;
    /**
     * Set from obj.getCode() when a send-code request succeeds; the submit path reads the code
     * from the text field, not from here.
     */
    private String verificationCode;//验证码
    /**
     * Created while the activity is constructed on the main thread, so countdownTask runs there
     * and may update views directly.
     */
    private Handler handler = new Handler();
    private long countdownSeconds = 60;

    /**
     * Trace from a fresh start: the first run shows "60s" and leaves 59. Each later run, one
     * second apart, shows the current value and decrements. The run that shows "0s" leaves -1,
     * restores the label, re-enables the text and resets to 60 without reposting, so 61 ticks span
     * about 60 seconds.
     */
    Runnable countdownTask = new Runnable() {
        @Override
        public void run() {
            retrievePasswordSendMessages.setText(countdownSeconds + "s");
            countdownSeconds--;
            if (countdownSeconds <= -1) {
                handler.removeCallbacks(countdownTask); // 停止倒计时
                retrievePasswordSendMessages.setText("发送短信");
                retrievePasswordSendMessages.setEnabled(true); // 启用按钮
                countdownSeconds = 60; // 重置倒计时
            } else {
                handler.postDelayed(this, 1000); // 延迟1秒执行一次
            }
        }
    };

    /**
     * The listed ids must match the views the binding class attaches listeners to; the switch
     * picks the path by the clicked view's id.
     */
    @OnClick({R.id.retrieve_password_but, R.id.retrieve_password_iv_return, R.id.retrieve_password_send_messages})
    public void onViewClicked(View view) {
        String phone;
        switch (view.getId()) {
            case R.id.retrieve_password_iv_return:
                SoundManager.getInstance(this).play(R.raw.buling);
                startActivity(LogInActivity.class);
                finish();
                break;
            case R.id.retrieve_password_but:
                SoundManager.getInstance(this).play(R.raw.buling);
                // The checks stop at the first failure with a toast, in this order: phone, code
                // and password non-empty; password at least 6 characters ("abc12", length 5, is
                // rejected); password equal to the confirmation. No request is made unless all
                // pass and the network check succeeds.
                phone = retrievePasswordEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空");
                    return;
                }
                String verify = retrievePasswordVerificationCode.getText().toString();
                if (TextUtils.isEmpty(verify)) {
                    showToast("验证码不能为空");
                    return;
                }

                String pwd = retrievePasswordPwd.getText().toString();
                String confirmPwd = retrievePasswordConfirmPwd.getText().toString();
                if (TextUtils.isEmpty(pwd)) {
                    showToast("密码不能为空");
                    return;
                }
                if (pwd.length() < 6){
                    showToast("为了安全，密码不得小于6位");
                    return;
                }

                if (!pwd.equals(confirmPwd)) {
                    showToast("密码与确认密码不同");
                    return;
                }
                if (CommonUtils.isNetworkAvailableWithToast(this)) {
                    // The phone string is passed as both of the first two arguments. The loading
                    // dialog opened in onRequestBefore is dismissed by each of the three result
                    // callbacks.
                    ApiClient.getInstance().forgetPassword(phone, phone, verify, pwd, new ResponseCallback<CommonValueBean>() {
                        @Override
                        public void onRequestBefore() {
                            LoadingDialogUtil.showLoading(RetrievePasswordActivity.this);
                        }

                        @Override
                        public void onSuccess(Response response, CommonValueBean obj) {
                            LoadingDialogUtil.dismissLoading();
                            LogUtils.log("忘记密码:" + obj.toString());
                            // Only a successful result leaves this screen; a rejected one shows
                            // the server message and keeps the entered fields.
                            if (obj.issucc()) {
                                showToast("修改密码成功");
                                startActivity(LogInActivity.class);
                                finish();
                            } else {
                                showToast(obj.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            LoadingDialogUtil.dismissLoading();
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            LoadingDialogUtil.dismissLoading();
                        }
                    });
                }
                break;
            case R.id.retrieve_password_send_messages:
                SoundManager.getInstance(RetrievePasswordActivity.this).play(R.raw.buling);
                phone = retrievePasswordEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("手机号不能为空！");
                    return;
                }
                // Because the text is disabled first, further taps are ignored until countdownTask
                // re-enables it at the end of the countdown.
                retrievePasswordSendMessages.setEnabled(false);

                // Posted before the network check, so the countdown runs and the text stays
                // disabled even when isNetworkAvailableWithToast returns false and no request is
                // sent.
                handler.postDelayed(countdownTask, 0); // 启动倒计时
                if (CommonUtils.isNetworkAvailableWithToast(this)) {
                    // A failed or rejected request does not re-enable the send text; only the end
                    // of the countdown does.
                    ApiClient.getInstance().getVerifyCode(phone, phone, "STP_117364", new ResponseCallback<CommonValueBean>() {
                        @Override
                        public void onRequestBefore() {
                        }

                        @Override
                        public void onSuccess(Response response, CommonValueBean obj) {
                            // The response carries the code itself, so only the outcome is logged
                            LogUtils.log("验证码：" + obj.issucc());
                            if (obj.issucc()) {
                                showToast("验证码发送成功");
                                verificationCode = obj.getCode();
                            } else {
                                showToast(obj.getMsg());
                            }
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            showToast("验证码请求失败");
                        }
                    });
                }
                break;
        }
    }

    // Shows the clear icon while the field has text and empties the field when it is tapped
    private void bindClearButton(final EditText editText, final ImageView clearButton) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the setText("") from the clear icon, which
                // therefore hides the icon again. Until the first edit, the icon keeps whatever
                // visibility the layout gives it.
                if (s.length() > 0) {
                    clearButton.setVisibility(View.VISIBLE);
                } else {
                    clearButton.setVisibility(View.GONE);
                }
            }
        });

        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
            }
        });
    }

    @Override
    protected void initViews() {
        // The content view must be set before ButterKnife.bind, which looks the annotated views up
        // in it. bind must run before bindClearButton, since the fields stay null until then.
        setContentView(R.layout.activity_retrieve_password);
        ButterKnife.bind(this);

        bindClearButton(retrievePasswordEtPhone, loginRegisteredEtDeletePhone);
        bindClearButton(retrievePasswordPwd, loginRegisteredEtDeletePwd);
        bindClearButton(retrievePasswordConfirmPwd, loginRegisteredEtDeleteConfirmPwd);

    }

    @Override
    protected void initTheme(boolean isBlack, String statusColor) {
        initListeners();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The cast
        // below requires the submit button's background to be a GradientDrawable, otherwise it
        // throws ClassCastException.
        retrievePasswordTitle.setBackgroundColor(Color.parseColor(statusColor));
        GradientDrawable gradientDrawable = (GradientDrawable) retrievePasswordBut.getBackground();
        gradientDrawable.setColor(Color.parseColor(statusColor));
        retrievePasswordSendMessages.setTextColor(Color.parseColor(statusColor));

        if (isBlack) {
            rpName.setTextColor(getResources().getColor(R.color.black));
            retrievePasswordIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            rpName.setTextColor(getResources().getColor(R.color.white));
            retrievePasswordIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }
}
