package com.gtdev5.geetolsdk.mylibrary.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Runtime permissions: check and request, sort the answer into granted / refused / refused for
 * good, and open the app's settings page.
 */
public class PermissionHelper {

    /**
     * onRequestPermissionsResult calls exactly one of these three per result.
     */
    public interface PermissionCallback {
        void onHasPermission();

        void onUserHasAlreadyTurnedDown(String... permission);

        void onUserHasAlreadyTurnedDownAndDontAsk(String... permission);
    }

    /**
     * A callback that only cares about the granted case.
     */
    public abstract static class SimplePermissionCallback implements PermissionCallback {
        @Override
        public void onUserHasAlreadyTurnedDown(String... permission) {
        }

        @Override
        public void onUserHasAlreadyTurnedDownAndDontAsk(String... permission) {
        }
    }

    /**
     * Returns the ungranted ones in the given order. An empty input gives an empty array, which
     * callers treat as all granted.
     */
    private static String[] deniedOf(Activity activity, String[] permissions) {
        List<String> denied = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                denied.add(permission);
            }
        }
        return denied.toArray(new String[0]);
    }

    /**
     * Calls onHasPermission at once when all are granted, otherwise asks for the missing ones.
     */
    public static void checkPermissions(Activity activity, String[] permissions, int requestCode, PermissionCallback callback) {
        String[] denied = deniedOf(activity, permissions);
        // With nothing missing, no dialog is shown and the callback runs at once on the calling
        // thread.
        if (denied.length == 0) {
            callback.onHasPermission();
        } else {
            requestPermissions(activity, denied, requestCode);
        }
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        ActivityCompat.requestPermissions(activity, permissions, requestCode);
    }

    /**
     * To be called from onRequestPermissionsResult: tells the callback whether all are granted,
     * some were refused (may ask again) or refused with "don't ask again".
     */
    public static void onRequestPermissionsResult(Activity activity, String[] permissions, PermissionCallback callback) {
        // Rechecks the current grant state rather than reading the result arrays. Pass the same
        // permissions that were requested.
        String[] denied = deniedOf(activity, permissions);
        if (denied.length == 0) {
            callback.onHasPermission();
            return;
        }
        for (String permission : denied) {
            // If any one refused permission may still be asked for, the whole denied set goes to
            // the may-ask-again case. It counts as refused for good only when none can be asked.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                callback.onUserHasAlreadyTurnedDown(denied);
                return;
            }
        }
        callback.onUserHasAlreadyTurnedDownAndDontAsk(denied);
    }

    public static void openAppSettings(Activity activity) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        // The package: URI picks this app's own details page.
        intent.setData(Uri.fromParts("package", activity.getPackageName(), null));
        activity.startActivity(intent);
    }
}
