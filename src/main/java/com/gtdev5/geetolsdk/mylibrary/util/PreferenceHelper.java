/*
 * A process-wide singleton that wraps one private SharedPreferences file. init must bind the file
 * before any get or put is called, because preferences stays null until then. Writes are applied
 * in the background with apply().
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The SDK's own key-value store (one SharedPreferences file), set up once with init(context).
 */
public class PreferenceHelper {

    private static final String FILE_NAME = "sdk_preferences";
    private static PreferenceHelper instance;
    private SharedPreferences preferences;

    private PreferenceHelper() {
    }

    public static synchronized PreferenceHelper getInstance() {
        if (instance == null) {
            // The lazy creation runs under the class lock, so concurrent first calls still share
            // one instance.
            instance = new PreferenceHelper();
        }
        return instance;
    }

    public void init(Context context) {
        // Using the application context keeps a passed-in activity from being held by the
        // singleton.
        preferences = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    public void putString(String key, String value) {
        // apply updates the in-memory copy at once and writes to disk later, so a read straight
        // afterwards already sees the new value.
        preferences.edit().putString(key, value).apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    public void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }
}
