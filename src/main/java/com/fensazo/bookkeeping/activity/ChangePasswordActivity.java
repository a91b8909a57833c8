/*
 * Collects an account, the old password and a new password, checks them in order, and sends the
 * two passwords through ApiClient.changePassword. initViews inflates the layout, binds the views
 * and wires a clear icon to each of the three text fields. initTheme later colours the title bar,
 * the button and the back arrow from the status colour. onViewClicked handles the back arrow and
 * the submit button, and the request callbacks drive a loading dialog and a toast for each
 * outcome.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.widget.LoadingDialogUtil;
import com.krsh.cd.crjz.R;

import app.network.ApiClient;

import okhttp3.Request;
import okhttp3.Response;

/**
 * Screen that sends an old and a new password through ApiClient. Title and button colours are
 * applied later, in initTheme.
 */
public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.cp_iv_return)
    ImageView cpIvReturn;
    @BindView(R.id.cp_title)
    RelativeLayout cpTitle;
    @BindView(R.id.cp_et_phone)
    EditText cpEtPhone;
    @BindView(R.id.cp_et_delete_phone)
    ImageView cpEtDeletePhone;
    @BindView(R.id.cp_pwd)
    EditText cpPwd;
    @BindView(R.id.cp_et_delete_pwd)
    ImageView cpEtDeletePwd;
    @BindView(R.id.cp_confirm_pwd)
    EditText cpConfirmPwd;
    @BindView(R.id.cp_et_delete_confirm_pwd)
    ImageView cpEtDeleteConfirmPwd;
    @BindView(R.id.cp_registered)
    LinearLayout cpRegistered;
    @BindView(R.id.cp_but)
    Button cpBut;

    @BindView(R.id.cp_tv_name)
    TextView cpTvName;

    @Override
    protected void initViews() {
        setContentView(R.layout.activity_change_password);
        // Binding must come after setContentView, because the lookups search the layout just
        // inflated; the bindClearButton calls below need the fields already set.
        ButterKnife.bind(this);
        bindClearButton(cpEtPhone, cpEtDeletePhone);
        bindClearButton(cpPwd, cpEtDeletePwd);
        bindClearButton(cpConfirmPwd, cpEtDeleteConfirmPwd);
    }

    // Shows the clear icon while the field has text and empties the field when it is tapped.
    private void bindClearButton(final EditText editText, ImageView imageView) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs after every edit, including the programmatic clear below, so emptying the
                // field through the icon also hides the icon. Until the first edit, the icon keeps
                // whatever visibility the layout gives it.
                if (s.length() > 0) {
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }
        });
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                editText.setText("");
            }
        });
    }

    @Override
    protected void initTheme(boolean isLightStatusBar, String statusColor) {
        initListeners();
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse, so
        // statusColor must be a valid colour string such as "#3F51B5".
        cpTitle.setBackgroundColor(Color.parseColor(statusColor));
        // The cast needs the button background to be a GradientDrawable; any other drawable type
        // throws ClassCastException here.
        GradientDrawable but = (GradientDrawable) cpBut.getBackground();
        but.setColor(Color.parseColor(statusColor));

        // A light status bar gets black title text and the black arrow; otherwise the text is
        // white and the other arrow image is used.
        if (isLightStatusBar) {
            cpTvName.setTextColor(getResources().getColor(R.color.black));
            cpIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            cpTvName.setTextColor(getResources().getColor(R.color.white));
            cpIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    @OnClick({R.id.cp_but, R.id.cp_iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Both ids play the same sound first; the back arrow then only closes the screen.
            case R.id.cp_iv_return:
                SoundManager.getInstance(ChangePasswordActivity.this).playRejectSound();
                finish();
                break;
            case R.id.cp_but:
                SoundManager.getInstance(ChangePasswordActivity.this).playRejectSound();
                // The checks run in the order account, old password, new password, length; the
                // first failing check shows its toast and returns before any request.
                String phone = cpEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    showToast("账号不能为空");
                    return;
                }
                String oldPwd = cpPwd.getText().toString();
                if (TextUtils.isEmpty(oldPwd)) {
                    showToast("旧密码不能为空");
                    return;
                }
                // The new password is read from the confirm field, and no second entry is compared
                // with it.
                String newPwd = cpConfirmPwd.getText().toString();
                if (TextUtils.isEmpty(newPwd)) {
                    showToast("新密码不能为空");
                    return;
                }
                // Only the new password has a minimum length: "abc12" has length 5 and is
                // rejected, while "abc123" has length 6 and passes.
                if (newPwd.length() < 6) {
                    showToast("为了安全，密码不得小于6位");
                    return;
                }
                // The request is sent only when this returns true; otherwise the click ends here.
                if (CommonUtils.isNetworkAvailableWithToast(this)) {
                    // The account text is only checked for emptiness and is not passed to this
                    // call; the argument order is new password first, then old.
                    ApiClient.getInstance().changePassword(newPwd, oldPwd, new ResponseCallback<CommonValueBean>() {
                        @Override
                        public void onRequestBefore() {
                            // The loading dialog is shown before the request, and each of the
                            // three outcome callbacks below dismisses it, so it closes whichever
                            // way the request ends.
                            LoadingDialogUtil.showLoading(ChangePasswordActivity.this);
                        }

                        @Override
                        public void onSuccess(Response response, CommonValueBean bean) {
                            LoadingDialogUtil.dismissLoading();
                            LogUtils.log("修改密码:" + bean.toString());
                            // A parsed reply can still report failure, in which case the message
                            // from the bean is shown; the screen stays open in both cases.
                            if (bean.issucc()) {
                                showToast("修改密码成功");
                            }else {
                                showToast(bean.getMsg());
                            }


                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {
                            LoadingDialogUtil.dismissLoading();
                            // The response and code are not used; this path and onFailure show the
                            // same generic failure toast.
                            showToast("修改密码失败");

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            LoadingDialogUtil.dismissLoading();
                            showToast("修改密码失败");
                        }
                    });
                }
                break;
        }
    }
}
