/*
 * Loads key-value settings from a properties asset into one static table, then answers lookups
 * from that table. init must run first. If the asset is missing or cannot be read, the error is
 * printed and the table stays as it was, so lookups fall back to the default.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Properties;

/**
 * The app's fixed SDK settings (appid, appkey), read once from assets/sdk_settings.properties.
 */
public class ConfigUtils {

    private static final String SETTINGS_FILE = "sdk_settings.properties";
    private static final Properties settings = new Properties();

    public static void init(Context context) {
        try (InputStream in = context.getAssets().open(SETTINGS_FILE)) {
            // Reading through a UTF-8 reader keeps non-ASCII values intact, whereas
            // Properties.load on a raw stream would decode them as ISO-8859-1.
            settings.load(new InputStreamReader(in, "UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public static String getString(String key) {
        // A key that is absent, or was never loaded, gives the empty default instead of null.
        return settings.getProperty(key, "");
    }
}
