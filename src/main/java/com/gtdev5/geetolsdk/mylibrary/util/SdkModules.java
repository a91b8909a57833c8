package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

/**
 * Holds the application context for the SDK parts that need one outside an activity (toasts).
 */
public class SdkModules {

    private static Context appContext;

    public static void init(Context context) {
        // The application context, so holding it statically keeps no activity alive.
        appContext = context.getApplicationContext();
    }

    static Context getContext() {
        return appContext;
    }
}
