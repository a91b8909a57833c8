/*
 * Handles the retry tip dialog. OK asks again for the same permissions under the activity's
 * permissionRequestCode, so the answer comes back through onRequestPermissionsResult; cancelling
 * lets PermissionUtils_Check proceed without them.
 */
package com.fensazo.bookkeeping.activity;

import com.gtdev5.geetolsdk.mylibrary.util.PermissionHelper;
import com.gtdev5.geetolsdk.mylibrary.widget.OnDialogButtonClickListener;
import com.fensazo.bookkeeping.utils.PermissionUtils_Check;

class RetryPermissionListener implements OnDialogButtonClickListener {
    final PermissionResultHandler handler;

    RetryPermissionListener(PermissionResultHandler handler) {
        this.handler = handler;
    }

    @Override
    public void OnDialogExit() {
        PermissionUtils_Check.getInstance(handler.activity).proceed();
    }

    @Override
    public void OnDialogOK() {
        PermissionHelper.requestPermissions(handler.activity, handler.permissions, handler.activity.permissionRequestCode);
    }
}
