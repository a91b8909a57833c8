/*
 * Handles the settings tip dialog. OK opens this app's details page in system settings with
 * request code 1, so on return MainActivity.onActivityResult checks the permissions again.
 * Cancelling lets PermissionUtils_Check proceed without them.
 */
package com.fensazo.bookkeeping.activity;

import android.content.Intent;
import android.net.Uri;

import com.gtdev5.geetolsdk.mylibrary.widget.OnDialogButtonClickListener;
import com.fensazo.bookkeeping.utils.PermissionUtils_Check;

class SettingsPermissionListener implements OnDialogButtonClickListener {
    final PermissionResultHandler handler;

    SettingsPermissionListener(PermissionResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void OnDialogExit() {
        PermissionUtils_Check.getInstance(handler.activity).proceed();
    }

    @Override
    public void OnDialogOK() {
        Intent intent = new Intent();
        intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
        Uri uri = Uri.fromParts("package", handler.activity.getPackageName(), null);
        intent.setData(uri);
        handler.activity.startActivityForResult(intent, 1);

    }
}
