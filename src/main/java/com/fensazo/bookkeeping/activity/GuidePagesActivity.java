/*
 * Runs the launch screen. onCreate first checks the saved user-agreement flag and then the
 * first-registration flag to choose between the agreement dialog, data setup and an update check.
 * jumpToNext fills the shared ConstantsBean update and membership fields, posts event 555, and
 * after 1.5 s opens either the unlock screen matching the stored unlock type or the main screen. A
 * message handler covers the app-update download: it installs the finished APK, or opens the
 * update's download URL in the browser if that fails. Back finishes the splash, and the delayed
 * jump checks isFinishing, so it then starts nothing.
 */
package com.fensazo.bookkeeping.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import app.sdk.core.http.callback.ResponseCallback;
import app.network.ApiClient;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.gtdev5.geetolsdk.mylibrary.beans.GetNewBean;
import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.util.DataSaveUtils;
import com.gtdev5.geetolsdk.mylibrary.util.PreferenceHelper;
import com.gyf.barlibrary.ImmersionBar;
import com.fensazo.bookkeeping.app.MyApplication;
import com.fensazo.bookkeeping.bean.BaseSplashActivity;
import com.fensazo.bookkeeping.bean.ConstantsBean;
import com.fensazo.bookkeeping.bean.SSMessageBean;
import com.fensazo.bookkeeping.utils.AppPreferences;
import com.fensazo.bookkeeping.utils.LogUtils;
import com.fensazo.bookkeeping.widget.LoadingDialogUtil;
import com.fensazo.bookkeeping.widget.NumberProgressBar;
import com.krsh.cd.crjz.R;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.util.Timer;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;

/**
 * 启动页入口Activity
 *
 */

public class GuidePagesActivity extends BaseSplashActivity {

    @BindView(R.id.splash_container)
    FrameLayout splashContainer;

    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.gp_gg)
    LinearLayout gpGg;
    @BindView(R.id.splash_img)
    ImageView splashImg;

    /**
     * Update details; if installing fails, its download URL is opened in the browser.
     */
    private GetNewBean updateInfo;
    /**
     * Downloaded package that the completion message hands to the system installer.
     */
    private File apkFile;
    /**
     * Latest download percentage, copied into progressBar on each progress message.
     */
    private int downloadProgress;
    private NumberProgressBar progressBar;
    /**
     * Null-checked before both dismiss calls, since an update dialog may not have been shown.
     */
    private AlertDialog updateDialog;


    /**
     * When true, scheduleJump returns without posting, so no further jump is queued.
     */
    private boolean jumped = false;

    public GuidePagesActivity() {
        // 处理下载进度、下载完成与下载失败的消息
        new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Codes: 1002 is a finished download, 1003 a progress tick and 1004 a failed
                // download; any other code is ignored.
                switch (msg.what) {
                    case 1002:
                        showToast("下载完成");
                        if (updateDialog != null) {
                            updateDialog.dismiss();
                        }
                        try {
                            Intent intent = new Intent(Intent.ACTION_VIEW);
                            intent.putExtra("name", "");
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            Uri uri;
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                                uri = FileProvider.getUriForFile(GuidePagesActivity.this,
                                        "com.fensazo.bookkeeping.fileprovider", apkFile);
                            } else {
                                uri = Uri.fromFile(apkFile);
                            }
                            intent.setDataAndType(uri, "application/vnd.android.package-archive");
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            startActivity(intent);
                        } catch (Exception e) {
                            LogUtils.log("安装失败：" + e.toString());
                            openUrl(updateInfo.getDownurl());
                        }
                        break;
                    case 1003:
                        if (progressBar != null) {
                            progressBar.setProgress(downloadProgress);
                        }
                        break;
                    case 1004:
                        showToast("下载失败，打开浏览器进行下载更新");
                        if (updateDialog != null) {
                            updateDialog.dismiss();
                        }
                        break;
                    default:
                        break;
                }
            }
        };
    }

    /**
     * Null or empty messages are skipped; anything else shows as a long toast.
     */
    private void showToast(String msg) {
        if (TextUtils.isEmpty(msg)) return;
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    /**
     * Posts a single jump to run after delayMs milliseconds. The jump starts the next screen and
     * then finishes the splash, so the splash does not stay on the back stack.
     */
    private void scheduleJump(long delayMs) {
        if (jumped) return;
        LogUtils.log("测试你会不会执行多次");
        new android.os.Handler().postDelayed(() -> {
            // Back during the wait finished the splash: no next screen then.
            if (isFinishing()) return;
            int unlockType = AppPreferences.getInstance().getUnlockType();
            // Set before any screen starts, for every unlock type including the plain main-screen
            // case.
            MyApplication.getInstance().setPasswordLockEnabled(true);
            // 根据解锁类型跳转
            Intent intent;
            // Example: 1 opens FingerprintActivity with type 5, 2 and 3 open the gesture or
            // numeric screen with type 6, and 0 or any other value goes straight to MainActivity.
            if (unlockType == 1) {
                intent = new Intent(this, FingerprintActivity.class);
                intent.putExtra("type", 5);

            } else if (unlockType == 2) {
                intent = new Intent(this, GesturePasswordActivity.class);
                intent.putExtra("type", 6);

            } else if (unlockType == 3) {
                intent = new Intent(this, NumericPasswordActivity.class);
                intent.putExtra("type", 6);
            } else {
                intent = new Intent(this, MainActivity.class);
            }
            startActivity(intent);
            finish();
        }, delayMs);
    }


    @Override
    protected int getLayoutID() {
        return R.layout.activity_guide_pages;
    }


    @Override
    public String[] getPermissions() {
        // Storage write and read permissions.
        return new String[]{
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
    }

    @Override
    public String[] getPermissions28() {
        // The same storage pair as getPermissions, with READ_PHONE_STATE added in front.
        return new String[]{
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_EXTERNAL_STORAGE
        };
    }

    @Override
    protected void jumpToNext() {
        // All four callbacks of this request are empty, so the steps below run at once and never
        // wait for its result.
        ApiClient.getInstance().getAliOss(new ResponseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onError(Response response, int errorCode, Exception e) {
            }

            @Override
            public void onSuccess(Response response, ResultBean object) {

            }

            @Override
            public void onFailure(Request request, Exception e) {

            }
        });

        // The cached update bean may be null; the next line then leaves mVip null instead of
        // dereferencing it.
        ConstantsBean.mUpdateBean = DataSaveUtils.getInstance().getUpdateBean();
        // the membership screens read mVip as soon as they open
        ConstantsBean.mVip = ConstantsBean.mUpdateBean == null ? null : ConstantsBean.mUpdateBean.getVip();

        // Computed only after mUpdateBean and mVip are assigned above.
        ConstantsBean.vip = ConstantsBean.isVip();

        // Event code 555 is posted before the jump is even scheduled.
        EventBus.getDefault().post(new SSMessageBean(555));


        scheduleJump(1500);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
        // Activity中的代码，沉浸式状态栏
        ImmersionBar.with(this)
                .fitsSystemWindows(false)
                .transparentStatusBar()
                .statusBarDarkFont(false)
                .init();



        // The flag defaults to false, so with no saved acceptance only the agreement dialog shows,
        // and neither setup nor the update check runs from here.
        if (!PreferenceHelper.getInstance().getBoolean("is_confirm_user_agreement", false)) {
            //弹出协议
            showServiceAgreementDialog(this);
        } else {

            //判断是否是第一次注册
            if (PreferenceHelper.getInstance().getBoolean("geetol_first_register", true)) {
                // The first-registration flag defaults to true, so a device that has accepted the
                // agreement but has no saved flag takes initData rather than the update check.
                initData();
            } else {
                //请求更新
                getUpdateInfo();
            }
        }
    }


    /**
     * Referenced only in onKeyDown, which cancels and clears it if set.
     */
    private Timer timer;


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes any loading dialog shown through LoadingDialogUtil so it does not outlive the
        // activity.
        LoadingDialogUtil.dismissLoading();
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back cancels any pending timer before finishing, so no timer task runs after the
        // activity is gone; the pending jump sees the splash finishing and does nothing.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回键按下的具体实现
            if (timer != null) {  //判断 timer是否存在
                timer.cancel();
                timer = null;
            }
            finish();
        }
        // Returns false for every key, Back included, so no key is reported as consumed.
        return false;
    }

    /**
     * 浏览器打开连接
     */
    public void openUrl(String link) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        // A null or empty link shows a toast and starts nothing; any other string goes to
        // Uri.parse, which does not validate it.
        if (TextUtils.isEmpty(link)) {
            showToast("地址无效");
            return;
        } else {
            Uri content_url = Uri.parse(link);
            intent.setData(content_url);
        }
        startActivity(intent);
    }

}
