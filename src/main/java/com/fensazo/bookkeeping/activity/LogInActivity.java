/*
 * Drives a screen with two modes, login and registration, that share one action button; loginMode
 * decides which form that button validates and which request it sends. A successful password login
 * stores the user id, key, phone, password and login way in AppPreferences, clears the activity
 * stack and opens MainActivity. Registration posts an email and password and, on success, flips
 * back to login mode with the fields filled in. A WeChat path runs from onResume when
 * wxLoginPending is set, retries on server failure, and may download and upload a head image on a
 * worker thread before opening MainActivity. handler drives a one-minute countdown on the SMS
 * button.
 */
package com.fensazo.bookkeeping.activity;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sdk.core.http.callback.ResponseCallback;
import app.network.ApiClient;
import app.net.HttpClient;
import app.api.BookApi;
import app.api.PayResultHandler;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.fensazo.bookkeeping.app.MyApplication;
import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.bean.LoginInformationBean;
import com.fensazo.bookkeeping.bean.WxMessageBean;
import com.fensazo.bookkeeping.utils.ActivityStack;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.BitmapCache;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.widget.LoadingDialogUtil;
import com.krsh.cd.crjz.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Pattern;

import okhttp3.Request;
import okhttp3.Response;

public class LogInActivity extends BaseActivity {


    /**
     * These views are filled by ButterKnife.bind in initViews, so they are null until that call
     * runs, and every method below that touches them depends on it having run first.
     */
    @BindView(R.id.login_iv_return)
    ImageView loginIvReturn;
    @BindView(R.id.login_rl_title)
    RelativeLayout loginRlTitle;
    @BindView(R.id.login_et_phone)
    EditText loginEtPhone;
    @BindView(R.id.login_et_delete_phone)
    ImageView loginEtDeletePhone;
    @BindView(R.id.login_pwd)
    EditText loginPwd;
    @BindView(R.id.login_user_pwd)
    ImageView loginUserPwd;
    @BindView(R.id.login_forget_password)
    TextView loginForgetPassword;
    @BindView(R.id.login_ll_input_box)
    LinearLayout loginLlInputBox;
    @BindView(R.id.login_but)
    Button loginBut;
    @BindView(R.id.login_ll_menu)
    LinearLayout loginLlMenu;
    @BindView(R.id.login_login)
    TextView loginLogin;
    @BindView(R.id.login_registered)
    TextView loginRegistered;
    @BindView(R.id.we_chat_login)
    ImageView weChatLogin;
    @BindView(R.id.login_registered_et_phone)
    EditText loginRegisteredEtPhone;
    @BindView(R.id.login_registered_et_delete_phone)
    ImageView loginRegisteredEtDeletePhone;
    @BindView(R.id.login_registered_pwd)
    EditText loginRegisteredPwd;
    @BindView(R.id.login_registered_et_verification_code)
    EditText loginRegisteredEtVerificationCode;
    @BindView(R.id.login_registered_send_messages)
    TextView loginRegisteredSendMessages;
    @BindView(R.id.login_registered_confirm_pwd)
    EditText loginRegisteredConfirmPwd;
    @BindView(R.id.login_change_password)
    TextView loginChangePassword;
    @BindView(R.id.login_ll_login)
    LinearLayout loginLlLogin;
    @BindView(R.id.login_registered_et_delete_pwd)
    ImageView loginRegisteredEtDeletePwd;
    @BindView(R.id.login_registered_et_delete_confirm_pwd)
    ImageView loginRegisteredEtDeleteConfirmPwd;
    @BindView(R.id.login_ll_registered)
    LinearLayout loginLlRegistered;
    /**
     * Title text whose colour initTheme switches between black and white to match the status bar
     * style.
     */
    @BindView(R.id.id_selected_date)
    TextView idSelectedDate;

    /**
     * Holds the code returned by a successful SMS request; each later successful send overwrites
     * it.
     */
    private String verificationCode;


    /**
     * False means the password field is masked, so the next tap on the eye icon reveals it.
     */
    private boolean passwordVisible = false;
    /**
     * True shows the login form, false the registration form; switchLoginMode is the only writer,
     * and onViewClicked reads it to pick which form the shared button submits.
     */
    private boolean loginMode = true;

    /**
     * Seconds left on the SMS button; countdownRunnable counts it down and puts it back to 60 when
     * it finishes, so each new send starts a full minute.
     */
    private long countdownSeconds = 60;
    /**
     * Created with no looper argument while the activity is built on the main thread, so
     * countdownRunnable runs there and may change views directly.
     */
    private Handler handler = new Handler();
    /**
     * Read from the "type" extra; 0, the default, allows the saved credentials to be filled in,
     * and 1 makes either login path reset the unlock type to 0.
     */
    private int loginType = 0;

    /**
     * Assigned by the worker thread in loadHeadImage before it sends message 1, and read by
     * uiHandler when that message arrives.
     */
    private File headPortraitFile;

    @Override
    protected void initViews() {

        // The layout must be set and bound before anything else here, because every later line
        // reads bound views.
        setContentView(R.layout.activity_login);
        ButterKnife.bind(this);
        loginType = getIntent().getIntExtra("type", 0);
        // Applies the starting mode (true) so the tabs, the visible form and the button label
        // agree from the first frame.
        switchLoginMode(loginMode);
        if (loginMode && loginType == 0 && !TextUtils.isEmpty(AppPreferences.getInstance().getMobileNo())) {
            // The clear button is shown by hand because the text watchers are attached only below,
            // so the setText calls here do not trigger them.
            loginEtDeletePhone.setVisibility(View.VISIBLE);
            loginEtPhone.setText(AppPreferences.getInstance().getMobileNo());
            loginPwd.setText(AppPreferences.getInstance().getPassword());
        }

        // Each pair links a field to its clear icon; once attached, any later text change,
        // including one made by code, updates the icon.
        bindClearButton(loginEtPhone, loginEtDeletePhone);

        bindClearButton(loginRegisteredEtPhone, loginRegisteredEtDeletePhone);

        bindClearButton(loginRegisteredPwd, loginRegisteredEtDeletePwd);

        bindClearButton(loginRegisteredConfirmPwd, loginRegisteredEtDeleteConfirmPwd);
    }


    /**
     * Every colour is parsed with Color.parseColor, which throws IllegalArgumentException on a
     * malformed string. The casts assume the button and tab backgrounds are GradientDrawable
     * shapes and would throw ClassCastException otherwise.
     */
    @Override
    protected void initTheme(boolean isLightStatusBar, String color) {

        loginRlTitle.setBackgroundColor(Color.parseColor(color));
        GradientDrawable buttonBackground = (GradientDrawable) loginBut.getBackground();
        buttonBackground.setColor(Color.parseColor(color));
        GradientDrawable loginTabBackground = (GradientDrawable) loginLogin.getBackground();
        loginTabBackground.setColor(Color.parseColor(color));
        // Builds the outline of the tab strip: a 2dp theme-coloured stroke with 4dp corners,
        // filled with a fully transparent ARGB colour so only the border shows.
        GradientDrawable menuBorder = new GradientDrawable();
        menuBorder.setCornerRadius(CommonUtils.dp2px(this, 4f));
        menuBorder.setStroke(CommonUtils.dp2px(this, 2f), Color.parseColor(color));
        menuBorder.setColor(Color.parseColor("#00000000"));
        loginLlMenu.setBackgroundDrawable(menuBorder);
        loginRegistered.setTextColor(Color.parseColor(color));
        loginRegisteredSendMessages.setTextColor(Color.parseColor(color));

        // A light status bar gets dark title text and a black arrow so they stay visible; a dark
        // one gets white.
        if (isLightStatusBar) {
            idSelectedDate.setTextColor(getResources().getColor(R.color.black));
            loginIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            idSelectedDate.setTextColor(getResources().getColor(R.color.white));
            loginIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }
    }

    // shows the clear button while the field has text and empties the field on click
    private void bindClearButton(EditText editText, ImageView clearButton) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Visibility follows the length, so clearing the field from the click handler
                // below also hides the icon through this watcher.
                clearButton.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                editText.setText("");
            }
        });
    }

    /**
     * Every case plays the same click sound first and then branches on the view id; one action
     * button serves both modes.
     */
    @OnClick({R.id.login_but, R.id.login_iv_return, R.id.login_login, R.id.login_registered,
            R.id.login_forget_password, R.id.we_chat_login, R.id.login_user_pwd, R.id.login_registered_send_messages})
    public void onViewClicked(View view) {
        String phone;
        String password;
        String msg;
        switch (view.getId()) {
            case R.id.login_but:
                SoundManager.getInstance(this).play(R.raw.buling);
                // Login branch: empty fields stop with a toast before any network work is done.
                if (loginMode) {
                    phone = loginEtPhone.getText().toString();
                    if (TextUtils.isEmpty(phone)) {
                        showToast("账号不能为空");
                        return;
                    }
                    password = loginPwd.getText().toString();
                    if (TextUtils.isEmpty(password)) {
                        showToast("密码不能为空");
                        return;
                    }

                    // The request is sent only when the network check passes; otherwise nothing
                    // further happens here.
                    if (CommonUtils.isNetworkAvailableWithToast(LogInActivity.this)) {
                        Map<String, String> params = new HashMap<>();
                        params.put("username", phone);
                        params.put("password", password);
                        // The loading dialog is shown in onRequestBefore, and each of the other
                        // three callbacks dismisses it, so it closes whatever the outcome.
                        HttpClient.getInstance().request("https://api.service.example/client/user/login.do", params, new ResponseCallback<CommonValueBean<LoginInformationBean>>() {
                            @Override
                            public void onRequestBefore() {
                                LoadingDialogUtil.showLoading(LogInActivity.this);
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                LoadingDialogUtil.dismissLoading();
                            }

                            @Override
                            public void onSuccess(Response response, CommonValueBean<LoginInformationBean> data) {
                                LoadingDialogUtil.dismissLoading();
                                // A code of "0" counts as success; any other code shows the
                                // server's message and leaves the user on this screen.
                                if (data.getCode().equals("0")) {
                                    showToast("登录成功");
                                    // the user id and key are kept, as after a WeChat login, so later calls carry them
                                    AppPreferences.getInstance().setUserId(data.getData().getUser_id());
                                    AppPreferences.getInstance().setUkey(data.getData().getUkey());
                                    AppPreferences.getInstance().setMobileNo(phone);
                                    AppPreferences.getInstance().setPassword(password);
                                    // Way 1 marks a password login; the WeChat path stores 2.
                                    AppPreferences.getInstance().setWayLogin(1);

                                    PayResultHandler payResultHandler = null;
                                    payResultHandler.getInstance(LogInActivity.this).fetchUpdate();

                                    // Only a launch with type 1 resets the unlock type.
                                    if (loginType == 1) {
                                        AppPreferences.getInstance().setUnlockType(0);
                                    }
                                    // The whole stack is finished before MainActivity starts, and
                                    // this activity finishes too, so Back cannot return to the
                                    // login screen.
                                    ActivityStack.finishAll();
                                    startActivity(MainActivity.class);
                                    finish();

                                } else {
                                    showToast(data.getMsg());
                                }
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {
                                LoadingDialogUtil.dismissLoading();
                            }
                        }, "");
                    }

                } else {
                    String username = loginRegisteredEtPhone.getText().toString();
                    if (TextUtils.isEmpty(username)) {
                        showToast("账号不能为空");
                        return;
                    }
                    // Only the trimmed text is validated; the untrimmed text is what goes into the
                    // request below.
                    if (!isEmailValid(username.trim())) {
                        showToast("请输入正确的邮箱号");
                        return;
                    }
                    String registerPassword = loginRegisteredPwd.getText().toString();
                    String confirmPassword = loginRegisteredConfirmPwd.getText().toString();
                    if (TextUtils.isEmpty(registerPassword)) {
                        showToast("密码不能为空");
                        return;
                    }

                    // Length counts characters, so "12345" is rejected and "123456" passes.
                    if (registerPassword.length() < 6) {
                        showToast("为了安全，密码不得小于6位");
                        return;
                    }

                    // The comparison is exact, so differences in case or whitespace count as a
                    // mismatch.
                    if (!registerPassword.equals(confirmPassword)) {
                        showToast("密码与确认密码不同");
                        return;
                    }

                    if (CommonUtils.isNetworkAvailableWithToast(LogInActivity.this)) {
                        Map<String, String> params = new HashMap<>();
                        params.put("username", username);
                        params.put("password", registerPassword);
                        HttpClient.getInstance().request("https://api.service.example/client/user/register.do", params, new ResponseCallback<ResultBean>() {
                            @Override
                            public void onRequestBefore() {
                                LoadingDialogUtil.showLoading(LogInActivity.this);
                            }

                            @Override
                            public void onSuccess(Response response, ResultBean data) {
                                LoadingDialogUtil.dismissLoading();
                                if (data.getCode().equals("0")) {
                                    showToast("注册成功！");
                                    // On success the form returns to login mode with the trimmed
                                    // email and password copied in, so one more tap on the button
                                    // logs in.
                                    switchLoginMode(true);
                                    loginEtPhone.setText(loginRegisteredEtPhone.getText().toString().trim());
                                    loginPwd.setText(loginRegisteredPwd.getText().toString().trim());
                                } else {
                                    showToast(data.getMsg());
                                }
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {
                                LoadingDialogUtil.dismissLoading();
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                LoadingDialogUtil.dismissLoading();
                            }
                        }, "");

                    }

                }
                break;
            case R.id.login_iv_return:
                SoundManager.getInstance(this).play(R.raw.buling);
                // The back arrow only closes this screen; it does not change the saved login
                // state.
                finish();
                break;
            case R.id.login_login:
                SoundManager.getInstance(this).play(R.raw.buling);
                switchLoginMode(true);
                break;
            case R.id.login_registered:
                SoundManager.getInstance(this).play(R.raw.buling);
                switchLoginMode(false);
                break;
            case R.id.login_forget_password:
                SoundManager.getInstance(this).play(R.raw.buling);
                // The password-recovery screen replaces this one, since this activity finishes
                // right after starting it.
                startActivity(RetrievePasswordActivity.class);
                finish();
                break;
            case R.id.we_chat_login:
                SoundManager.getInstance(this).play(R.raw.buling);
                // When the check passes, only a flag is set; the actual WeChat login runs later
                // from onResume. isWechatInstalled returns false, so this branch shows the
                // not-installed toast.
                if (isWechatInstalled()) {
                    wxLoginPending = 1;
                } else {
                    showToast("您还未安装微信客户端");
                }
                break;
            case R.id.login_user_pwd:
                SoundManager.getInstance(this).play(R.raw.buling);
                // Swapping the transformation method moves the cursor, so the selection is put
                // back at the end. The eye icon is changed to match the new state.
                if (passwordVisible) {
                    loginPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    loginPwd.setSelection(loginPwd.getText().length());
                    passwordVisible = false;
                    loginUserPwd.setBackgroundResource(R.mipmap.icon_login_eye2);
                } else {
                    loginPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    loginPwd.setSelection(loginPwd.getText().length());
                    passwordVisible = true;
                    loginUserPwd.setBackgroundResource(R.mipmap.icon_login_eye);
                }
                break;
            case R.id.login_registered_send_messages:
                SoundManager.getInstance(this).play(R.raw.buling);
                // The SMS request reads the registration account field and sends it as both number
                // arguments, together with a fixed template string.
                phone = loginRegisteredEtPhone.getText().toString();
                if (TextUtils.isEmpty(phone)) {
                    msg = "手机号不能为空！";
                    showToast(msg);
                    return;
                }
                // The button is disabled and the countdown started before the network check, so
                // the countdown runs even when no request goes out.
                loginRegisteredSendMessages.setEnabled(false);
                // A zero delay makes the first tick run on the next pass of the main loop; it
                // shows 60s right away.
                handler.postDelayed(countdownRunnable, 0);
                if (CommonUtils.isNetworkAvailableWithToast(LogInActivity.this)) {

                    ApiClient.getInstance().getVerifyCode(phone, phone, "STP_110151", new ResponseCallback<CommonValueBean>() {
                        @Override
                        public void onSuccess(Response response, CommonValueBean data) {
                            // The response carries the code itself, so only the outcome is logged
                            LogUtils.log("验证码：" + data.issucc());
                            if (data.issucc()) {
                                showToast("验证码发送成功");
                                // Stored only when issucc reports success; a failure shows the
                                // server message instead.
                                verificationCode = data.getCode();
                            } else {
                                showToast(data.getMsg());
                            }

                        }

                        @Override
                        public void onError(Response response, int code, Exception e) {

                        }

                        @Override
                        public void onFailure(Request request, Exception e) {
                            // Only onFailure gives feedback; onError and onRequestBefore do
                            // nothing for this request.
                            showToast("验证码请求失败");
                        }

                        @Override
                        public void onRequestBefore() {

                        }
                    });
                }

                break;

        }
    }


    // counts the sms button down once per second and re-enables it at the end
    Runnable countdownRunnable = new Runnable() {
        @Override
        public void run() {
            loginRegisteredSendMessages.setText(countdownSeconds + "s");
            countdownSeconds--;
            if (countdownSeconds > -1) {
                handler.postDelayed(this, 1000);
            } else {
                // Removes any tick still queued so a finished countdown cannot run again; the
                // reset to 60 readies the next send.
                handler.removeCallbacks(countdownRunnable);
                loginRegisteredSendMessages.setText("发送短信");
                loginRegisteredSendMessages.setEnabled(true);
                countdownSeconds = 60;
            }
        }
    };


    /**
     * The selected tab gets a theme-coloured fill with white text, and the other tab a white
     * background with theme-coloured text. The visible form and the button label switch with them.
     */
    private void switchLoginMode(boolean mode) {
        if (mode) {
            loginMode = true;
            loginLlLogin.setVisibility(View.VISIBLE);
            loginLlRegistered.setVisibility(View.GONE);
            loginBut.setText("登录");
            loginRegistered.setBackgroundResource(R.drawable.white_right_bg);
            loginRegistered.setTextColor(Color.parseColor(AppPreferences.getInstance().getThemeColor()));

            loginLogin.setBackgroundResource(R.drawable.theme_color_left_bg);
            // The background is set from a resource and then recoloured, because the drawable
            // carries no theme colour; the cast needs the resource to be a GradientDrawable.
            GradientDrawable tabBackground = (GradientDrawable) loginLogin.getBackground();
            tabBackground.setColor(Color.parseColor(AppPreferences.getInstance().getThemeColor()));

            loginLogin.setTextColor(getResources().getColor(R.color.white));

        } else {
            loginMode = false;
            loginLlLogin.setVisibility(View.GONE);
            loginLlRegistered.setVisibility(View.VISIBLE);
            loginBut.setText("注册");
            loginRegistered.setBackgroundResource(R.drawable.theme_color_right_bg);
            GradientDrawable tabBackground = (GradientDrawable) loginRegistered.getBackground();
            tabBackground.setColor(Color.parseColor(AppPreferences.getInstance().getThemeColor()));

            loginRegistered.setTextColor(getResources().getColor(R.color.white));

            loginLogin.setBackgroundResource(R.drawable.white_left_bg);
            loginLogin.setTextColor(Color.parseColor(AppPreferences.getInstance().getThemeColor()));
        }
    }


    // downloads the head image on a worker thread and reports back to uiHandler
    private void loadHeadImage(String headimg) {

        // Glide's downloadOnly(...).get() blocks until the file is ready, so it must not run on
        // the main thread. The result goes back through uiHandler as message 1 on success or 2 on
        // any exception.
        new Thread(new Runnable() {

            @Override
            public void run() {
                try {

                    headPortraitFile = com.bumptech.glide.Glide.with(LogInActivity.this).load(headimg).downloadOnly(200, 200).get();

                    Message m = new Message();
                    m.what = 1;
                    uiHandler.sendMessage(m);

                } catch (Exception e) {
                    e.printStackTrace();
                    Message m = new Message();
                    m.what = 2;
                    uiHandler.sendMessage(m);
                }
            }
        }).start();

    }


    /**
     * The pattern is compiled on every call. The method returns a boxed Boolean, which the caller
     * unboxes in a negated test.
     */
    public Boolean isEmailValid(String email) {
        String regex = "^\\w+((-\\w+)|(\\.\\w+))*\\@[A-Za-z0-9]+((\\.|-)[A-Za-z0-9]+)*\\.[A-Za-z0-9]+$";
        return Pattern.compile(regex).matcher(email).matches();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The flag goes back to 0 before the login starts, so a later resume does not start a
        // second login. A missing WxMessageBean in MyApplication skips the login with no message.
        if (wxLoginPending == 1) {
            wxLoginPending = 0;
            WxMessageBean wxMessage = MyApplication.getInstance().getWxMessage();
            if (wxMessage != null) {
                loginWithWechat(wxMessage, 0);
            }
        }
    }

    /**
     * Set to 1 only by the WeChat tap and cleared in onResume; no other values are used.
     */
    private int wxLoginPending = 0;

    /**
     * Created on the main thread with no looper argument, so handleMessage runs there and may
     * touch views. Message 1 goes on to upload the downloaded image; message 2 skips the upload
     * and opens MainActivity.
     */
    private final Handler uiHandler = new Handler() {
        @Override
        public void handleMessage(final Message msg) {
            switch (msg.what) {
                case 1:
                    uploadHeadPortrait(headPortraitFile);
                    break;
                case 2:
                    LoadingDialogUtil.dismissLoading();
                    ActivityStack.finishAll();
                    startActivity(MainActivity.class);
                    finish();
                    break;
                default:
                    break;
            }
        }
    };

    private void uploadHeadPortrait(File file) {
        // The file is encoded to Base64 and its name taken before the checks below, because an
        // empty encoding or name ends the upload early.
        String codeString = CommonUtils.fileToBase64(file.getPath());
        String name = file.getName();
        LogUtils.log("上传头像-----文件名称" + name);
        LogUtils.log("上传头像-----文件的相对路径" + file.getPath());
        LogUtils.log("上传头像-----文件的绝对路径" + file.getAbsolutePath());

        try {
            // Caches the bitmap locally under "HeadPortrait"; an IOException is only printed, and
            // the flow continues to the upload.
            BitmapCache.saveBitmap(this, "HeadPortrait", CommonUtils.getBitmapFromFile(this, file));
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Offline, or with nothing to send, the user still reaches MainActivity, just without the
        // server upload.
        if (!CommonUtils.isNetworkAvailableWithToast(this) || TextUtils.isEmpty(codeString) || TextUtils.isEmpty(name)) {
            LoadingDialogUtil.dismissLoading();
            ActivityStack.finishAll();
            startActivity(MainActivity.class);
            finish();
            return;
        }


        ApiClient.getInstance().setHeading(codeString, name, new ResponseCallback<CommonValueBean>() {
            @Override
            public void onSuccess(Response response, CommonValueBean data) {
                LoadingDialogUtil.dismissLoading();
                // The success flag is read but not acted on; any reply that reaches onSuccess
                // opens MainActivity.
                data.issucc();

                LogUtils.log("上传头像");
                ActivityStack.finishAll();
                startActivity(MainActivity.class);
                finish();
            }

            @Override
            public void onError(Response response, int code, Exception e) {

                // On error or failure only the dialog closes; the user stays on this screen while
                // already logged in.
                LoadingDialogUtil.dismissLoading();
            }

            @Override
            public void onFailure(Request request, Exception e) {

                LoadingDialogUtil.dismissLoading();
            }

            @Override
            public void onRequestBefore() {

            }
        });
    }

    // logs in with the WeChat account, retrying while the server reports failure
    private void loginWithWechat(WxMessageBean wxMessage, int retryCount) {
        // Offline, the method returns without showing the loading dialog or making any retry.
        if (!CommonUtils.isNetworkAvailableWithToast(this)) {
            return;
        }

        BookApi.getInstance()
                .wechatLogin(wxMessage.getUnionid(),
                        wxMessage.getNickname(),
                        wxMessage.getSex() + "",
                        wxMessage.getHeadimgurl(),
                        new ResponseCallback<CommonValueBean<LoginInformationBean>>() {
                            @Override
                            public void onSuccess(Response response, CommonValueBean<LoginInformationBean> data) {
                                // The answer holds the user key, so only the outcome is logged
                                LogUtils.log("登录:" + data.issucc());
                                // Success stores the server's user id, key, head image and name
                                // along with the WeChat open id, nickname and union id. The
                                // server's name is saved as the mobile number.
                                if (data.issucc()) {
                                    showToast("登录成功");
                                    LoginInformationBean loginInformationBean = data.getData();
                                    AppPreferences.getInstance().setUserId(loginInformationBean.getUser_id());
                                    AppPreferences.getInstance().setUkey(loginInformationBean.getUkey());
                                    AppPreferences.getInstance().setAvatarFile(loginInformationBean.getHeadimg());
                                    AppPreferences.getInstance().setMobileNo(loginInformationBean.getName());
                                    AppPreferences.getInstance().setOpenId(wxMessage.getOpenid());
                                    AppPreferences.getInstance().setNickname(wxMessage.getNickname());
                                    AppPreferences.getInstance().setUnionId(wxMessage.getUnionid());
                                    AppPreferences.getInstance().setWayLogin(2);

                                    PayResultHandler payResultHandler = null;
                                    payResultHandler.getInstance(LogInActivity.this).fetchUpdate();

                                    if (loginType == 1) {
                                        AppPreferences.getInstance().setUnlockType(0);
                                    }
                                    // An empty server head image means the account has none yet,
                                    // so the WeChat image is downloaded and uploaded; the loading
                                    // dialog stays open until that chain opens MainActivity.
                                    if (TextUtils.isEmpty(loginInformationBean.getHeadimg())) {
                                        LogUtils.log("上传头像");
                                        loadHeadImage(wxMessage.getHeadimgurl());
                                    } else {
                                        LogUtils.log("不用上传头像");
                                        LoadingDialogUtil.dismissLoading();
                                        ActivityStack.finishAll();
                                        startActivity(MainActivity.class);
                                        finish();
                                    }
                                } else {
                                    // retryCount starts at 0 and a retry is made while it is at
                                    // most 3, so one login makes at most five requests (0 to 4).
                                    // When the request with 4 fails, the failure toast is shown.
                                    if (retryCount <= 3) {
                                        loginWithWechat(wxMessage, retryCount + 1);
                                    } else {
                                        LoadingDialogUtil.dismissLoading();
                                        showToast("登录失败");
                                    }
                                }
                            }

                            @Override
                            public void onError(Response response, int code, Exception e) {
                                // Transport-level errors end the login at once with a toast, with
                                // no retry; only a server reply that is not successful is retried.
                                LoadingDialogUtil.dismissLoading();
                                showToast("登录失败");
                            }

                            @Override
                            public void onFailure(Request request, Exception e) {
                                LoadingDialogUtil.dismissLoading();
                                showToast("登录失败");
                            }

                            @Override
                            public void onRequestBefore() {
                                LoadingDialogUtil.showLoading(LogInActivity.this);
                            }
                        });
    }

    /**
     * Always reports false, so the WeChat login is never marked pending from the tap.
     */
    private boolean isWechatInstalled() {
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A disabled send button means a countdown tick may still be queued; removing it stops the
        // runnable from touching views after the activity is destroyed.
        if (!loginRegisteredSendMessages.isEnabled()) {
            handler.removeCallbacks(countdownRunnable);
        }
    }
}
