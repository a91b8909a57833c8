package com.fensazo.bookkeeping.utils;

import android.app.Activity;

import com.gtdev5.geetolsdk.mylibrary.util.PermissionHelper;

/**
 * The main screen's permission step (camera and storage, Permissions.PERMISSIONS): asks for what
 * is missing once the user agreement is accepted. The answers come back to the activity's
 * onRequestPermissionsResult under request code 1; whether granted or declined, proceed() ends
 * the step, so it is not asked again while the app runs.
 */
public class PermissionUtils_Check {

    /** The request code MainActivity's onRequestPermissionsResult and onActivityResult expect. */
    private static final int REQUEST_CODE = 1;

    /**
     * Static, so one answer covers every instance and activity until the process ends.
     */
    private static boolean done;

    private final Activity activity;

    private PermissionUtils_Check(Activity activity) {
        this.activity = activity;
    }

    /**
     * Each call makes a new object; only the done flag is shared.
     */
    public static PermissionUtils_Check getInstance(Activity activity) {
        return new PermissionUtils_Check(activity);
    }

    public String[] getPermissions() {
        return Permissions.PERMISSIONS;
    }

    public void checkPermissions() {
        if (done) {
            return;
        }
        // Only onHasPermission closes the step here; an answer that comes back through the
        // activity needs proceed() to be called there.
        PermissionHelper.checkPermissions(activity, getPermissions(), REQUEST_CODE, new PermissionHelper.SimplePermissionCallback() {
            @Override
            public void onHasPermission() {
                proceed();
            }
        });
    }

    /** Ends the permission step, granted or not. */
    public void proceed() {
        done = true;
    }
}
