/*
 * Binds a phone number to the account: it requests an SMS code for the entered number, then
 * registers that number with a password. Tapping "send" starts a 60-second countdown on the send
 * button through a Handler, and then calls ApiClient.getVerifyCode. The confirm button checks its
 * inputs in order and calls ApiClient.userRegister. On success it saves the number and password in
 * AppPreferences and closes. The three text fields each get a clear button that is shown only
 * while the field has text.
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
import com.fensazo.bookkeeping.bean.LoginInformationBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.widget.LoadingDialogUtil;
import com.krsh.cd.crjz.R;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 手机号绑定
 */
public class PhoneNumberBindingActivity extends BaseActivity {
    @BindView(R.id.pnb_et_delete_phone)
    ImageView pnbEtDeletePhone;
    @BindView(R.id.pnb_iv_return)
    ImageView pnbIvReturn;

    @BindView(R.id.pnb_tv_name)
    TextView pnbTvName;
    @BindView(R.id.pnb_title)
    RelativeLayout pnbTitle;
    @BindView(R.id.pnb_registered_et_verification_code)
    EditText pnbRegisteredEtVerificationCode;
    @BindView(R.id.pnb_registered_send_messages)
    TextView pnbRegisteredSendMessages;
    @BindView(R.id.pnb_registered_pwd)
    EditText pnbRegisteredPwd;
    @BindView(R.id.pnb_registered_et_delete_pwd)
    ImageView pnbRegisteredEtDeletePwd;
    @BindView(R.id.pnb_registered_confirm_pwd)
    EditText pnbRegisteredConfirmPwd;
    @BindView(R.id.pnb_registered_et_delete_confirm_pwd)
    ImageView pnbRegisteredEtDeleteConfirmPwd;
    @BindView(R.id.pnb_registered)
    LinearLayout pnbRegistered;
    @BindView(R.id.pnb_but)
    Button pnbBut;
    @BindView(R.id.pnb_et_phone)
    EditText pnbEtPhone;
    /**
     * Set from the response when a code is sent successfully; the confirm button sends the typed
     * code to the server instead of comparing it with this value.
     */
    private String verificationCode;
    /**
     * Seconds left on the send button. counter counts it down, and it is reset to 60 when the
     * countdown finishes.
     */
    private long countdown = 60;
    private Handler handler = new Handler();
    /**
     * Each run shows the current value and posts itself again one second later. Trace: runs show
     * "60s", then "59s", down to "1s". The next run sets "0s", then countdown becomes -1, so in
     * the same run the label is replaced with "获取验证码" and the button is enabled again.
     */
    Runnable counter = new Runnable() {
        @Override
        public void run() {
            pnbRegisteredSendMessages.setText(countdown + "s");
            countdown--;
            if (countdown <= -1) {
                handler.removeCallbacks(counter);
                pnbRegisteredSendMessages.setText("获取验证码");
                pnbRegisteredSendMessages.setEnabled(true);
                countdown = 60;
            } else {
                handler.postDelayed(this, 1000);
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // the countdown ends with the screen, so it no longer touches its views
        handler.removeCallbacks(counter);
    }


    /**
     * The watcher hides the clear button once the field is empty. That includes the case where it
     * was emptied by tapping the button, since setText("") also triggers afterTextChanged.
     */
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
                // Nothing sets the clear buttons' visibility when the screen is created, so they
                // keep the visibility from the layout until the first text change.
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
    }

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_phone_number_binding);
        ButterKnife.bind(this);
        bindClearButton(pnbEtPhone, pnbEtDeletePhone);
        bindClearButton(pnbRegisteredPwd, pnbRegisteredEtDeletePwd);
        bindClearButton(pnbRegisteredConfirmPwd, pnbRegisteredEtDeleteConfirmPwd);

    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String colorString) {
        initListeners();
        pnbTitle.setBackgroundColor(Color.parseColor(colorString));
        ((GradientDrawable) pnbBut.getBackground()).setColor(Color.parseColor(colorString));
        if (isLightStatusBar) {
            pnbTvName.setTextColor(getResources().getColor(R.color.black));
            pnbIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        }else {
            pnbTvName.setTextColor(getResources().getColor(R.color.white));
            pnbIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    @OnClick({R.id.pnb_iv_return, R.id.pnb_registered_send_messages, R.id.pnb_but})
    public void onViewClicked(View view) {
        String mobileNo;
        String verifyCode;
        String password;
        String confirmPwd;
        switch (view.getId()) {
            case R.id.pnb_iv_return:
                SoundManager.getInstance(PhoneNumberBindingActivity.this).play(R.raw.buling);
                finish();
                break;
            case R.id.pnb_registered_send_messages:
                SoundManager.getInstance(PhoneNumberBindingActivity.this).play(R.raw.buling);
                // Only emptiness is checked here, so any non-empty text is sent as the phone
                // number.
                mobileNo = pnbEtPhone.getText().toString();
                if (TextUtils.isEmpty(mobileNo)) {
                    showToast("手机号不能为空！");
                    return;
                }
                // The button is disabled and the countdown started before the network check. If
                // the network is unavailable, no request is sent, but the button still stays
                // disabled until the countdown ends.
                pnbRegisteredSendMessages.setEnabled(false);
                handler.postDelayed(counter, 0);
                if (!CommonUtils.isNetworkAvailableWithToast(PhoneNumberBindingActivity.this)) {
                    return;
                }
                // The callbacks show the loading dialog before the request and dismiss it on
                // error, failure or success. Only onFailure shows a toast; onError closes the
                // dialog silently.
                ApiClient.getInstance().getVerifyCode(mobileNo, mobileNo, "STP_110151", new ResponseCallback<CommonValueBean>() {
                    @Override
                    public void onRequestBefore() {
                        LoadingDialogUtil.showLoading(PhoneNumberBindingActivity.this);
                    }

                    @Override
                    public void onError(Response response, int errorCode, Exception e) {
                        LoadingDialogUtil.dismissLoading();
                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                        showToast("验证码请求失败");
                        LoadingDialogUtil.dismissLoading();
                    }

                    @Override
                    public void onSuccess(Response response, CommonValueBean bean) {
                        LogUtils.log("验证码：" + bean.getMsg());
                        LoadingDialogUtil.dismissLoading();
                        if (bean.issucc()) {
                            showToast("验证码发送成功");
                            // Saved only when the server reports success; on failure the server's
                            // message is shown and the field keeps its old value.
                            verificationCode = bean.getCode();
                        } else {
                            showToast(bean.getMsg());
                        }
                    }
                });
                break;
            case R.id.pnb_but:
                // Checks run in this order and stop at the first failure: phone, code, password
                // present, password length, then match. Example: password "abc12" stops at the
                // length check with 5 characters, even if the confirmation also differs.
                mobileNo = pnbEtPhone.getText().toString();
                if (TextUtils.isEmpty(mobileNo)) {
                    showToast("手机号不能为空");
                    return;
                }
                verifyCode = pnbRegisteredEtVerificationCode.getText().toString();
                if (TextUtils.isEmpty(verifyCode)) {
                    showToast("验证码不能为空");
                    return;
                }
                password = pnbRegisteredPwd.getText().toString();
                confirmPwd = pnbRegisteredConfirmPwd.getText().toString();
                if (TextUtils.isEmpty(password)) {
                    showToast("密码不能为空");
                    return;
                }
                if (password.length()<6){
                    showToast("为了安全，密码不得小于6位");
                    return;
                }
                // An empty confirmation field always ends up in the mismatch branch, because the
                // password is already known to be non-empty here.
                if (password.equals(confirmPwd)) {
                    if (!CommonUtils.isNetworkAvailableWithToast(PhoneNumberBindingActivity.this)) {
                        return;
                    }
                    ApiClient.getInstance().userRegister(mobileNo, password, mobileNo, verifyCode, new ResponseCallback<CommonValueBean<LoginInformationBean>>() {
                        @Override
                        public void onRequestBefore() {
                            LoadingDialogUtil.showLoading(PhoneNumberBindingActivity.this);
                        }

                        @Override
                        public void onError(Response response, int errorCode, Exception e) {
                            LoadingDialogUtil.dismissLoading();
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            LoadingDialogUtil.dismissLoading();
                        }

                        @Override
                        public void onSuccess(Response response, CommonValueBean<LoginInformationBean> bean) {
                            LoadingDialogUtil.dismissLoading();
                            LogUtils.log("绑定手机号:" + bean.getMsg());
                            if (bean.issucc()) {
                                showToast("绑定成功");
                                // The local mobileNo and password values are captured by the
                                // callback, so the values saved are the ones sent with the
                                // request, even if the fields were edited while it was in
                                // progress.
                                AppPreferences.getInstance().setMobileNo(mobileNo);
                                AppPreferences.getInstance().setPassword(password);
                                finish();
                            } else {
                                showToast(bean.getMsg());
                            }
                        }
                    });
                    break;
                } else {
                    showToast("密码与确认密码不同");
                }
                break;
        }

    }
}
