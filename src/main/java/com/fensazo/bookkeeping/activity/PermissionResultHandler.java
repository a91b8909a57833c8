/*
 * Receives the outcome of a permission request made from MainActivity and keeps the activity and
 * requested permissions for follow-up dialogs. A grant lets PermissionUtils_Check proceed. A plain
 * refusal offers a retry through RetryPermissionListener, and a refusal with "don't ask again"
 * offers the settings screen through SettingsPermissionListener.
 */
package com.fensazo.bookkeeping.activity;

import com.gtdev5.geetolsdk.mylibrary.util.PermissionHelper;
import com.fensazo.bookkeeping.utils.PermissionUtils_Check;

class PermissionResultHandler implements PermissionHelper.PermissionCallback {
    final MainActivity activity;
    final String[] permissions;

    PermissionResultHandler(MainActivity activity, String[] permissions) {
        this.activity = activity;
        this.permissions = permissions;
    }

    @Override
    public void onHasPermission() {
        PermissionUtils_Check.getInstance(activity).proceed();
    }

    @Override
    public void onUserHasAlreadyTurnedDown(String... permission) {
        activity.ShowTipDialog("温馨提示",
                "授予权限能使数据绑定手机哦，点击确定继续授权",
                "确定", new RetryPermissionListener(this));
    }

    @Override
    public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
        activity.ShowTipDialog("温馨提示",
                "授予权限才能使用软件喔，请到设置中允许权限",
                "确定", new SettingsPermissionListener(this));
    }
}
