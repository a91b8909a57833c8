package com.fensazo.bookkeeping.widget.fingerprint;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;

/**
 * Opens the system screen where fingerprints are enrolled (the security settings on older
 * systems, the main settings if neither is there).
 */
public class FingerprintSettings {

    public static void openSettings(Context context) {
        // The enrolment screen exists as an action only from Android 9; earlier systems open the
        // security settings.
        Intent intent = new Intent(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P
                ? Settings.ACTION_FINGERPRINT_ENROLL : Settings.ACTION_SECURITY_SETTINGS);
        if (!(context instanceof Activity)) {
            // Starting an activity from a context that is not an activity needs a new task.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Intent settings = new Intent(Settings.ACTION_SETTINGS);
            // The fallback keeps the same flags, including the new-task flag.
            settings.setFlags(intent.getFlags());
            context.startActivity(settings);
        }
    }
}
