package com.gtdev5.geetolsdk.mylibrary.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Short toast from anywhere: shown on the main thread with the application context.
 */
public class ToastUtils {

    public static void showShortToast(final String text) {
        // Posting to the main looper lets background threads call this. SdkModules.init must have
        // run first.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(SdkModules.getContext(), text, Toast.LENGTH_SHORT).show();
            }
        });
    }
}
