/*
 * Sets up the SDK helpers with a context, and can store the server base URL that ApiClient reads.
 */
package app.sdk;

import android.content.Context;

import com.gtdev5.geetolsdk.mylibrary.util.ApiParams;
import com.gtdev5.geetolsdk.mylibrary.util.ConfigUtils;
import com.gtdev5.geetolsdk.mylibrary.util.PreferenceHelper;
import com.gtdev5.geetolsdk.mylibrary.util.SdkModules;

public class SdkInitializer {

    public static String APP_TAG = "GeetolSDK";
    private static Context appContext;

    public static void init(Context context) {
        try {
            // Only the first context is kept; later calls re-run every helper init with that first
            // context, not the one passed in.
            if (appContext == null) {
                appContext = context;
            }

            // Any exception from these steps is printed and swallowed, so the helpers after a
            // failing one stay uninitialised.
            PreferenceHelper.getInstance().init(appContext);
            ConfigUtils.init(appContext);
            SdkModules.init(appContext);

            ApiParams.initParams(appContext);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void initWithUrl(Context context, String url) {
        init(context);
        // Written after init so the preference helper is ready; ApiClient reads this key only when
        // its single instance is first created.
        PreferenceHelper.getInstance().putString("common_url", url);
    }


}
