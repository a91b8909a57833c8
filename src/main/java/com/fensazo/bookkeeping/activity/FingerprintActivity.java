/*
 * Shows a fingerprint check screen and acts on its result according to the int extra "type".
 * initViews inflates and binds the layout, picks the avatar, reads the type into verifyType, and
 * uses it to choose between the forget-password link and the title bar. It then creates a
 * FingerprintCore, registers authCallback and starts authentication. authCallback runs the success
 * action for the type, or shows failure text that resets after a second. onDestroy releases the
 * core and clears both fields.
 */
package com.fensazo.bookkeeping.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.sdk.core.http.callback.ResponseCallback;
import app.network.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.fensazo.bookkeeping.bean.CommonValueBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.BitmapCache;
import com.fensazo.bookkeeping.utils.CommonUtils;
import com.fensazo.bookkeeping.utils.PlaceholderImageLoader;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.utils.SoundManager;
import com.fensazo.bookkeeping.widget.CircleImageView;
import com.fensazo.bookkeeping.widget.fingerprint.FingerprintCore;
import com.fensazo.bookkeeping.widget.fingerprint.FingerprintSettings;
import com.krsh.cd.crjz.R;

import okhttp3.Request;
import okhttp3.Response;

public class FingerprintActivity extends BaseActivity {

    @BindView(R.id.fingerprint_iv_return)
    ImageView fingerprintIvReturn;
    @BindView(R.id.fingerprint_selected_date)
    TextView fingerprintSelectedDate;
    @BindView(R.id.fingerprint_title)
    RelativeLayout fingerprintTitle;
    @BindView(R.id.fingerprint_tv)
    TextView fingerprintTv;
    @BindView(R.id.fingerprint_iv)
    ImageView fingerprintIv;

    /**
     * Read from the "type" extra in initViews, with 0 as the default; authCallback reads it to
     * pick the success action.
     */
    private int verifyType = 0;
    @BindView(R.id.f_head_portrait)
    CircleImageView fHeadPortrait;
    @BindView(R.id.f_forget_password)
    TextView fForgetPassword;

    /**
     * Created in initViews and released and nulled in onDestroy, so it is non-null only while the
     * screen is alive.
     */
    private FingerprintCore fingerprintCore;

    /**
     * Uses the bitmap cached under the key "HeadPortrait" when there is one. Otherwise it fetches
     * the avatar, but only when a stored avatar file name exists and the network is connected. In
     * every other case the fHeadPortrait view keeps the image it already has.
     */
    private void loadHeadPortrait() {
        Bitmap bitmap = BitmapCache.getBitmap(this, "HeadPortrait", null);
        if (bitmap != null) {
            PlaceholderImageLoader.loadImage(this, bitmap, R.mipmap.zx_head_portrait, fHeadPortrait);
        } else {
            if (!TextUtils.isEmpty(AppPreferences.getInstance().getAvatarFile()) && CommonUtils.isNetworkConnected(this)) {
                ApiClient.getInstance().getHeading(AppPreferences.getInstance().getAvatarFile(), new ResponseCallback<CommonValueBean<String>>() {
                    @Override
                    public void onRequestBefore() {

                    }

                    @Override
                    public void onSuccess(Response response, CommonValueBean<String> obj) {
                        LogUtils.debug("获取头像:" + obj.toString());
                        // On success the data is decoded from Base64 and saved under the same
                        // cache key, so later openings skip the request; a response that is not
                        // successful, an error and a failure all leave the image as it is.
                        if (obj.issucc()) {
                            Bitmap bitmap = CommonUtils.base64ToBitmap(obj.getData());

                            BitmapCache.saveBitmap(FingerprintActivity.this, "HeadPortrait", bitmap);

                            PlaceholderImageLoader.loadImage(FingerprintActivity.this, bitmap, R.mipmap.zx_head_portrait, fHeadPortrait);

                        }
                    }

                    @Override
                    public void onError(Response response, int code, Exception e) {

                    }

                    @Override
                    public void onFailure(Request request, Exception e) {
                    }
                });
            }
        }

    }

    @Override
    protected void initViews() {

        // The layout must be set before ButterKnife.bind, because the generated binding looks each
        // view up in it and throws if a required id is absent.
        setContentView(R.layout.activity_fingerprint);
        ButterKnife.bind(this);


        // When getWayLogin() returns 0 the default avatar resource is shown and no cache lookup or
        // request is made.
        if (AppPreferences.getInstance().getWayLogin() == 0) {
            fHeadPortrait.setImageResource(R.mipmap.zx_head_portrait);
        } else {
            loadHeadPortrait();
        }

        verifyType = getIntent().getIntExtra("type", 0);
        // Types 4 and 5 show the forget-password link and hide the title bar with its return
        // arrow; every other type does the opposite.
        if (verifyType == 4 || verifyType == 5) {
            fForgetPassword.setVisibility(View.VISIBLE);
            fingerprintTitle.setVisibility(View.GONE);
        } else {
            fForgetPassword.setVisibility(View.GONE);
            fingerprintTitle.setVisibility(View.VISIBLE);
        }
        /** 初始化指纹*/
        fingerprintCore = new FingerprintCore(this);
        // The callback is registered before authentication starts, so the first result already
        // reaches authCallback.
        fingerprintCore.setCallback(authCallback);
        startFingerprintCheck();
    }


    /**
     * 按主题设置标题栏背景、标题文字颜色和返回图标
     */
    @Override
    protected void initTheme(boolean isLightStatusBar, String statusColor) {
        // Color.parseColor throws IllegalArgumentException for a colour string it cannot parse.
        // isLightStatusBar true gives black title text and the dark arrow; false gives white text.
        fingerprintTitle.setBackgroundColor(Color.parseColor(statusColor));
        if (isLightStatusBar) {
            fingerprintSelectedDate.setTextColor(getResources().getColor(R.color.black));
            fingerprintIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_black_left_arrow));
        } else {
            fingerprintSelectedDate.setTextColor(getResources().getColor(R.color.white));
            fingerprintIvReturn.setImageDrawable(getResources().getDrawable(R.mipmap.albb_left));
        }

    }

    /**
     * There are three outcomes. On an unsupported device only a toast is shown. With no enrolled
     * fingerprints the system settings are opened. Otherwise authentication starts, unless the
     * core reports that it is already authenticating.
     */
    private void startFingerprintCheck() {
        if (fingerprintCore.isSupported()) {
            if (!fingerprintCore.hasEnrolledFingerprints()) {
                showToast("您还没有录制指纹，请录入！");
                FingerprintSettings.openSettings(this);
            } else {
                showToast("请进行指纹识别，长按指纹解锁键");
                if (!fingerprintCore.isAuthenticating()) {
                    fingerprintCore.startAuthenticate();
                } else {
                    showToast("指纹识别已经开启，长按指纹解锁键");
                }
            }
        } else {
            showToast("此设备不支持指纹解锁");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check lets this run safely even when the core was never created or was already
        // released.
        if (fingerprintCore != null) {
            fingerprintCore.release();
            fingerprintCore = null;
        }
        authCallback = null;
    }

    /**
     * An anonymous inner class, so it reads verifyType and the bound views of the enclosing
     * activity.
     */
    private FingerprintCore.FingerprintCallback authCallback = new FingerprintCore.FingerprintCallback() {
        @Override
        public void onAuthSucceeded() {
            showToast("指纹识别成功");
            // Type 0 sets unlock type 1, and types 1 to 3 set unlock type 0. Types 2 and 3 also
            // open the gesture or numeric password screen with type 0. Type 5 opens MainActivity,
            // and type 4 does nothing beyond finishing.
            if (verifyType == 0) {
                AppPreferences.getInstance().setUnlockType(1);
            } else if (verifyType == 1) {
                AppPreferences.getInstance().setUnlockType(0);
            } else if (verifyType == 2) {
                AppPreferences.getInstance().setUnlockType(0);
                Intent i = new Intent(FingerprintActivity.this, GesturePasswordActivity.class);
                i.putExtra("type", 0);
                startActivity(i);
            } else if (verifyType == 3) {
                AppPreferences.getInstance().setUnlockType(0);
                Intent i = new Intent(FingerprintActivity.this, NumericPasswordActivity.class);
                i.putExtra("type", 0);
                startActivity(i);
            } else if (verifyType == 5) {
                startActivity(MainActivity.class);
            }
            // Reached for every type, so this screen always closes after a successful match.
            finish();
        }

        @Override
        public void onAuthFailed(int failCount) {
            showRetryHint();
            showToast("指纹识别错误，等待几秒之后再重试");
            sharedToast.setText("指纹识别错误，等待几秒之后再重试");
        }

        @Override
        public void onAuthError(int errMsgId, String msg) {
            // An empty message finishes the activity, but the lines after this still run and post
            // the delayed reset.
            if (TextUtils.isEmpty(msg)) {
                finish();
            }
            fingerprintTv.setText("指纹识别失败，请重试");
            fingerprintTv.setTextColor(getResources().getColor(R.color.red_light));

            //指纹识别错误1秒钟之后，设置定时器更新语句
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    fingerprintTv.setText("请开始指纹验证");
                    fingerprintTv.setTextColor(getResources().getColor(R.color.white));
                }
            }, 1000);
        }

        @Override
        public void onAvailabilityChanged(boolean isAvailable) {

        }

        // Sets the same text as onAuthError but leaves the text colour unchanged.
        private void showRetryHint() {
            fingerprintTv.setText("指纹识别失败，请重试");

        }
    };

    /**
     * Both buttons play the click sound. Forget-password opens LogInActivity with type 1 and
     * leaves this screen open; the return arrow finishes it.
     */
    @OnClick({R.id.f_forget_password, R.id.fingerprint_iv_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.f_forget_password:
                SoundManager.getInstance(this).play(R.raw.buling);
                Intent intent = new Intent(this, LogInActivity.class);
                intent.putExtra("type", 1);
                startActivity(intent);
                break;
            case R.id.fingerprint_iv_return:
                SoundManager.getInstance(this).play(R.raw.buling);
                finish();
                break;
        }
    }
}
