/*
 * Drives a splash screen through a chain of steps, each started from the callback of the one
 * before: agreement dialog, one-time device registration, update request and permission check,
 * then the subclass's jumpToNext. Every network outcome moves on to the next step, whether
 * success, failure or error, so a failed request does not stop the chain here. The preference flag
 * geetol_first_register is the only state kept between launches, and it decides whether
 * registration runs. Subclasses supply the layout, the two permission lists and the exit.
 */
package com.fensazo.bookkeeping.bean;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AppCompatActivity;

import app.network.ApiClient;
import app.sdk.core.http.callback.ResponseCallback;

import com.gtdev5.geetolsdk.mylibrary.beans.ResultBean;
import com.gtdev5.geetolsdk.mylibrary.beans.UpdateBean;
import com.gtdev5.geetolsdk.mylibrary.util.PreferenceHelper;
import com.fensazo.bookkeeping.widget.UserAgreementDialog;
import com.krsh.cd.crjz.R;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

/**
 * 启动页基类：协议弹窗 → 首次注册(initData) → 请求更新(getUpdateInfo) → 申请权限 → jumpToNext。
 * It extends AppCompatActivity, not BaseActivity: the splash has its own private showToast and no
 * initViews/initTheme.
 */
public abstract class BaseSplashActivity extends AppCompatActivity {

    /**
     * Tags the request so onRequestPermissionsResult can tell this splash's own request from
     * others.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1001;

    /**
     * Set in onCreate, and the agreement dialog is given the view with id splash_container from
     * this layout.
     */
    protected abstract int getLayoutID();

    /** Permissions asked for on Android 10 and later. */
    public abstract String[] getPermissions();

    /** Permissions asked for up to Android 9 (API 28), where the phone state still gives the device id. */
    public abstract String[] getPermissions28();

    /** Leaves the splash; called once the permissions have been answered. */
    protected abstract void jumpToNext();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Nothing here starts the chain, so a subclass must call showServiceAgreementDialog itself
        // after this.
        setContentView(getLayoutID());
    }

    /**
     * 用户协议弹窗：同意后继续启动流程，不同意则退出。
     */
    protected void showServiceAgreementDialog(Activity activity) {
        UserAgreementDialog.showAgreement(activity, findViewById(R.id.splash_container), new UserAgreementDialog.AgreementCallback() {
            @Override
            public void next() {
                // The flag defaults to true, so a fresh install registers. It turns false only
                // after a successful registration, and later launches then go straight to the
                // update request.
                if (PreferenceHelper.getInstance().getBoolean("geetol_first_register", true)) {
                    initData();
                } else {
                    getUpdateInfo();
                }
            }

            @Override
            public void onDisagree() {
                // Disagreeing closes the splash without registering or asking for anything.
                finish();
            }
        });
    }

    /**
     * 首次注册设备，成功后不再注册；无论结果如何都继续请求更新信息。
     */
    protected void initData() {
        ApiClient.getInstance().register(new ResponseCallback<ResultBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                getUpdateInfo();
            }

            @Override
            public void onSuccess(Response response, ResultBean resultBean) {
                // A null result or one reporting failure leaves the flag true, so registration is
                // tried again on the next launch.
                if (resultBean != null && resultBean.isIssucc()) {
                    PreferenceHelper.getInstance().putBoolean("geetol_first_register", false);
                }
                getUpdateInfo();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                getUpdateInfo();
            }
        });
    }

    /**
     * 请求更新信息（ApiClient 保存返回的 UpdateBean），然后申请权限。
     */
    protected void getUpdateInfo() {
        ApiClient.getInstance().checkUpdate(new ResponseCallback<UpdateBean>() {
            @Override
            public void onRequestBefore() {
            }

            @Override
            public void onFailure(Request request, Exception e) {
                checkPermissions();
            }

            @Override
            public void onSuccess(Response response, UpdateBean updateBean) {
                // updateBean is not read here, and permissions follow on success just as on
                // failure or error.
                checkPermissions();
            }

            @Override
            public void onError(Response response, int code, Exception e) {
                checkPermissions();
            }
        });
    }

    private void checkPermissions() {
        // VERSION_CODES.P is API 28, so devices up to Android 9 get getPermissions28 and newer
        // ones get getPermissions.
        String[] permissions = Build.VERSION.SDK_INT <= Build.VERSION_CODES.P ? getPermissions28() : getPermissions();
        // Only permissions not yet granted are requested; for example, with three listed and two
        // granted, the dialog asks for one.
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // With nothing missing, including an empty list, no dialog is shown and the splash leaves
        // at once.
        if (missing.isEmpty()) {
            jumpToNext();
        } else {
            // The answer arrives in onRequestPermissionsResult under REQUEST_CODE_PERMISSIONS.
            ActivityCompat.requestPermissions(this, missing.toArray(new String[0]), REQUEST_CODE_PERMISSIONS);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // 拒绝权限也继续进入应用，用到时再申请
        if (requestCode == REQUEST_CODE_PERMISSIONS) {
            // grantResults is not inspected, so a request cancelled with empty results also
            // proceeds.
            jumpToNext();
        }
    }
}
