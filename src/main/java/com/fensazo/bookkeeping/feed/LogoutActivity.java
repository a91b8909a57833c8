/*
 * Walks the user through a three-step account-cancellation screen. Each row opens a dialog, and a
 * finished step is recorded as a Boolean tag on its check TextView. Each row checks the previous
 * step's tag, so the steps can only be done in order. Step two requests an SMS code and keeps both
 * the code returned by the server and the code typed in. The confirm button sends both codes with
 * the stored mobile number. On success it clears the stored profile, resets payment state, drops
 * the cached avatar, calls ActivityStack.finishAll and opens the login screen.
 */
package com.fensazo.bookkeeping.feed;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AppCompatActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import app.sdk.core.http.callback.ResponseCallback;
import app.network.ApiClient;

import app.api.PayResultHandler;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.StringUtils;
import com.gtdev5.geetolsdk.mylibrary.util.ToastUtils;
import com.fensazo.bookkeeping.activity.LogInActivity;
import com.fensazo.bookkeeping.utils.ActivityStack;
import com.fensazo.bookkeeping.utils.BitmapCache;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.krsh.cd.crjz.R;

import okhttp3.Request;
import okhttp3.Response;

public class LogoutActivity extends AppCompatActivity {


    TextView checkStep1;
    TextView checkStep2;
    TextView checkStep3;

    /**
     * Set only by step two's next button; cleared together with receivedCode when the user
     * cancels.
     */
    String inputCode = "";
    /**
     * A copy of serverCode taken when step two is accepted; a later resend does not change it.
     */
    String receivedCode = "";

    /**
     * Created by the first send and then kept, so later sends do not start a new countdown.
     */
    private SmsCountDownTimer countDownTimer;
    /**
     * Points at the resend label of the most recently opened step-two dialog, which the timer
     * writes to.
     */
    TextView codeButton = null;
    /**
     * Null until a code request succeeds, and step two will not pass while it is empty.
     */
    private String serverCode;

    /**
     * Shared by the cancel request's callbacks. Each dismiss also nulls it, so later checks skip
     * it.
     */
    private ProgressDialog progressDialog;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_logout);

        // initViews sets the tags that the click handlers cast to boolean, so it runs first.
        initViews();
        bindClickListeners();
    }


    public void bindClickListeners() {


        findViewById(R.id.ll_1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A false tag means the step is not done; tapping a finished step does nothing.
                if (!(boolean) checkStep1.getTag()) {
                    showStep1Dialog();
                }
            }
        });

        findViewById(R.id.ll_2).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Step two opens only after step one, so the SMS code is not requested early.
                if (!(boolean) checkStep1.getTag()) {
                    ToastUtils.showShortToast("请先完成第一条");
                    return;
                }

                if (!(boolean) checkStep2.getTag()) {
                    showStep2Dialog();
                }
            }
        });

        findViewById(R.id.ll_3).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Step three needs step two, which means a code has been entered and accepted.
                if (!(boolean) checkStep2.getTag()) {
                    ToastUtils.showShortToast("请先完成第二条");
                    return;
                }

                if (!(boolean) checkStep3.getTag()) {
                    showStep3Dialog();
                }
            }
        });

        findViewById(R.id.tv_qd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirmation is allowed only once all three tags are true.
                if (!(boolean) checkStep3.getTag()) {
                    ToastUtils.showShortToast("请先完成以上步骤");
                    return;
                } else {

                    if (StringUtils.isEmpty(inputCode)) {
                        ToastUtils.showShortToast("验证码为空");
                    }
                    // The same stored number that received the SMS code identifies the account
                    // being cancelled.
                    String account = AppPreferences.getInstance().getMobileNo();

                    // Both the typed code and the code returned by the server are sent; the two
                    // are not compared on the device.
                    AccountApi.cancelAccount(account, inputCode, receivedCode, new ResponseCallback<ResultBean>() {
                        @Override
                        public void onError(Response response, int i, Exception e) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                        }

                        @Override
                        public void onRequestBefore() {

                            // Any earlier dialog is dismissed before a new one is made, so
                            // repeated taps do not stack dialogs; show is skipped while the
                            // activity is finishing.
                            if (progressDialog != null && progressDialog.isShowing()) {
                                progressDialog.dismiss();
                                progressDialog = null;
                            }
                            progressDialog = new ProgressDialog(LogoutActivity.this);
                            progressDialog.setMessage("注销账号中...");
                            if (!isFinishing()) {
                                progressDialog.show();
                            }
                        }

                        @Override
                        public void onSuccess(Response response, ResultBean resultBean) {

                            // Success needs a non-null result flagged as successful; anything else
                            // goes to the message branch.
                            if (resultBean != null && resultBean.isIssucc()) {

                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }

                                Toast.makeText(LogoutActivity.this, "注销账号成功", Toast.LENGTH_LONG).show();

                                // Each stored profile field goes back to a default: zero for
                                // numbers, empty for text, and a fixed birthday.
                                AppPreferences.getInstance().setUserId(0);
                                AppPreferences.getInstance().setWayLogin(0);
                                AppPreferences.getInstance().setUkey("");
                                AppPreferences.getInstance().setNickname("");
                                AppPreferences.getInstance().setAvatarFile("");
                                AppPreferences.getInstance().setVipExpireTime(0L);
                                AppPreferences.getInstance().setVipType(0);
                                AppPreferences.getInstance().setPassword("");
                                AppPreferences.getInstance().setOpenId("");
                                AppPreferences.getInstance().setMobileNo("");
                                AppPreferences.getInstance().setSignature("");
                                AppPreferences.getInstance().setBirthday("2000-01-01");
                                AppPreferences.getInstance().setGender(0);
                                PayResultHandler.getInstance(LogoutActivity.this).reset();
                                BitmapCache.removeBitmap(LogoutActivity.this, "HeadPortrait");

                                ActivityStack.finishAll();
                                Intent intent = new Intent(LogoutActivity.this, LogInActivity.class);
                                startActivity(intent);

                            } else {
                                // The server message is shown only when it is non-empty; otherwise
                                // the dialog just closes.
                                if (resultBean != null) {
                                    if (!StringUtils.isEmpty(resultBean.getMsg())) {
                                        ToastUtils.showShortToast(resultBean.getMsg());
                                    }
                                }
                                if (progressDialog != null && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                    progressDialog = null;
                                }
                            }
                        }
                    });

                }


            }
        });

        findViewById(R.id.tv_qx).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancelling clears both codes before the screen closes.
                inputCode = "";
                receivedCode = "";
                finish();
            }
        });

    }

    public void initViews() {
        checkStep1 = (TextView) findViewById(R.id.tv_check01);
        checkStep2 = (TextView) findViewById(R.id.tv_check02);
        checkStep3 = (TextView) findViewById(R.id.tv_check03);

        findViewById(R.id.iv_dis).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Every step starts as not done. The click handlers unbox these tags, so they have to be
        // set before any click.
        checkStep1.setTag(false);
        checkStep2.setTag(false);
        checkStep3.setTag(false);
    }


    public void showStep1Dialog() {

        // Inflated with no parent; the dialog's zero padding lets the layout fill the
        // transparent-themed window.
        View viewStep1 = LayoutInflater.from(LogoutActivity.this).inflate(R.layout.logout_1, null);
        final AlertDialog dialogStep1 = new AlertDialog.Builder(LogoutActivity.this, R.style.Theme_Transparent).create();
        // Not cancelable, so only the two buttons can close it.
        dialogStep1.setCancelable(false);
        dialogStep1.setView(viewStep1, 0, 0, 0, 0);
        dialogStep1.show();

        viewStep1.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (!isFinishing()) {
                    dialogStep1.dismiss();
                }

            }
        });
        viewStep1.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The dialog is dismissed and the step marked done only while the activity is not
                // finishing.
                if (!isFinishing()) {
                    dialogStep1.dismiss();
                    checkStep1.setBackground(getResources().getDrawable(R.mipmap.logout_select));
                    checkStep1.setTag(true);
                }
            }
        });
    }

    public void showStep2Dialog() {

        // A code is requested each time the dialog opens, before the dialog is shown.
        sendVerifyCode();
        String account = AppPreferences.getInstance().getMobileNo();

        View viewStep2 = LayoutInflater.from(LogoutActivity.this).inflate(R.layout.logout_2, null);
        final AlertDialog dialogStep2 = new AlertDialog.Builder(LogoutActivity.this, R.style.Theme_Transparent).create();
        dialogStep2.setView(viewStep2, 0, 0, 0, 0);
        dialogStep2.show();

        TextView tvPhone = viewStep2.findViewById(R.id.tv_sendphone);
        codeButton = viewStep2.findViewById(R.id.tv_code);
        // Shows only the first three and last four digits, e.g. 12345678901 becomes 123****8901.
        tvPhone.setText("我们已将验证码发送到\n" + account.substring(0, 3) + "****" + account.substring(account.length() - 4, account.length()));

        final EditText codeInput = viewStep2.findViewById(R.id.et_code);
        codeButton = viewStep2.findViewById(R.id.tv_code);
        codeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendVerifyCode();
            }
        });


        viewStep2.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = codeInput.getText().toString();

                // Checks run in order: an empty entry first, then whether any code ever came back
                // from the server.
                if (StringUtils.isEmpty(code)) {
                    ToastUtils.showShortToast("请输入验证码");
                } else if (StringUtils.isEmpty(serverCode)) {
                    ToastUtils.showShortToast("验证码无效");
                } else {
                    inputCode = code;
                    receivedCode = serverCode;
                    // The step is marked done only here. This dialog is cancelable, so backing out
                    // leaves step two unfinished.
                    checkStep2.setBackground(getResources().getDrawable(R.mipmap.logout_select));
                    checkStep2.setTag(true);
                    if (!isFinishing()) {
                        dialogStep2.dismiss();
                    }
                }
            }

        });

    }

    public void showStep3Dialog() {
        View viewStep3 = LayoutInflater.from(LogoutActivity.this).inflate(R.layout.logout_3, null);
        final AlertDialog dialogStep3 = new AlertDialog.Builder(LogoutActivity.this, R.style.Theme_Transparent).create();
        // Not cancelable, so the user has to press cancel or next.
        dialogStep3.setCancelable(false);
        dialogStep3.setView(viewStep3, 0, 0, 0, 0);
        dialogStep3.show();

        viewStep3.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    dialogStep3.dismiss();
                }

            }
        });
        viewStep3.findViewById(R.id.tv_next).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isFinishing()) {
                    dialogStep3.dismiss();
                    checkStep3.setBackground(getResources().getDrawable(R.mipmap.logout_select));
                    checkStep3.setTag(true);
                }
            }
        });
    }

    /**
     * The countdown starts only when no timer exists yet, but the code request is sent on every
     * call.
     */
    public void sendVerifyCode() {

        if (countDownTimer == null) {
            countDownTimer = new SmsCountDownTimer(59000, 1000);
            countDownTimer.start();
        }

        String account = AppPreferences.getInstance().getMobileNo();
        // The stored mobile number is passed in two of the arguments.
        ApiClient.getInstance().getVerifyCode(account, account, "STP_143624", new ResponseCallback<ResultBean>() {
            @Override
            public void onError(Response response, int i, Exception e) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }

            @Override
            public void onRequestBefore() {

            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {

                if (resultBean != null && resultBean.isIssucc()) {

                    // The latest successful send replaces serverCode, and step two reads it when
                    // next is pressed.
                    serverCode = resultBean.getCode();
                    ToastUtils.showShortToast("验证码发送成功");
                } else {
                    if (resultBean != null) {
                        if (!StringUtils.isEmpty(resultBean.getMsg())) {
                            ToastUtils.showShortToast(resultBean.getMsg());
                        }
                    }

                }

            }
        });
    }


    /**
     * Drives the resend label: each one-second tick shows the seconds left, and the finish call
     * restores the resend text.
     */
    class SmsCountDownTimer extends CountDownTimer {


        public SmsCountDownTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            if (codeButton != null) {
                // A null codeButton means step two was never opened, so there is no label to
                // update.
                codeButton.setText("重新发送");
                codeButton.setEnabled(true);
            }
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (codeButton != null) {
                // Integer division truncates, e.g. 42500 ms left shows as "42s".
                codeButton.setText(millisUntilFinished / 1000 + "s");
            }
        }
    }
}
