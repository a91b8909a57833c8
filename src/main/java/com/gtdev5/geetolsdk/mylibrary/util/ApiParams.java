/*
 * Builds the form maps the SDK calls send. Every builder starts from a fresh map of the common
 * keys (appid read from ConfigUtils, device, a seconds timestamp, sign) and adds its own call's
 * keys. initParams should run once first; until then device and ver carry their initial static
 * values.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.provider.Settings;

import java.util.HashMap;
import java.util.Map;

/**
 * Form parameters of the SDK calls. Every call carries the common ones: appid, device, time and
 * sign (the client puts the signature into sign when it sends).
 */
public class ApiParams {

    /**
     * Static, process-wide values, written by initParams and read by every builder.
     */
    private static String deviceId = "";
    private static int versionCode;

    public static void initParams(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        // ANDROID_ID can come back null, so it is replaced here and the map never holds a null
        // device.
        deviceId = androidId == null ? "" : androidId;
        // If package info cannot be read, the error is only printed and versionCode keeps its
        // previous value.
        try {
            versionCode = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Map<String, String> getCommonParams() {
        Map<String, String> params = new HashMap<>();
        params.put("appid", ConfigUtils.getString("appid"));
        params.put("device", deviceId);
        // Whole seconds, truncated: 12,999 ms since the epoch gives "12".
        params.put("time", String.valueOf(System.currentTimeMillis() / 1000));
        params.put("sign", "");
        return params;
    }

    /**
     * Returns a new map on each call, so callers may add keys without affecting other requests.
     */
    public static Map<String, String> emptyParams() {
        return getCommonParams();
    }

    public static Map<String, String> register() {
        return getCommonParams();
    }

    public static Map<String, String> newsParams() {
        Map<String, String> params = getCommonParams();
        // The app's version code from initParams, as decimal text.
        params.put("ver", String.valueOf(versionCode));
        return params;
    }

    public static Map<String, String> headingParams(String data, String name) {
        Map<String, String> params = getCommonParams();
        params.put("data", data);
        params.put("name", name);
        return params;
    }

    public static Map<String, String> headingRequestParams(String key) {
        Map<String, String> params = getCommonParams();
        // not "key": the client drops a parameter of that name (it is the signing key)
        params.put("head_key", key);
        return params;
    }

    public static Map<String, String> loginParams(String account, String password) {
        Map<String, String> params = getCommonParams();
        params.put("user", account);
        params.put("pwd", password);
        return params;
    }

    /**
     * Uses the same user, pwd and tel keys as the other account calls; the SMS code goes under
     * smscode.
     */
    public static Map<String, String> registerParams(String userName, String password, String phoneNo, String verifyCode) {
        Map<String, String> params = getCommonParams();
        params.put("user", userName);
        params.put("pwd", password);
        params.put("tel", phoneNo);
        params.put("smscode", verifyCode);
        return params;
    }

    public static Map<String, String> forgetPasswordParams(String userName, String phoneNo, String verifyCode, String newPassword) {
        Map<String, String> params = getCommonParams();
        params.put("user", userName);
        params.put("tel", phoneNo);
        params.put("smscode", verifyCode);
        // Here pwd carries the new password.
        params.put("pwd", newPassword);
        return params;
    }

    /**
     * The argument order is new then old; pwd carries the new password and oldpwd the old one.
     */
    public static Map<String, String> changePasswordParams(String newPassword, String oldPassword) {
        Map<String, String> params = getCommonParams();
        params.put("pwd", newPassword);
        params.put("oldpwd", oldPassword);
        return params;
    }

    public static Map<String, String> verifyCodeParams(String userName, String phoneNo, String action) {
        Map<String, String> params = getCommonParams();
        params.put("user", userName);
        params.put("tel", phoneNo);
        // The action value goes under the key tpl.
        params.put("tpl", action);
        return params;
    }

    public static Map<String, String> serviceParams(int sid) {
        Map<String, String> params = getCommonParams();
        params.put("sid", String.valueOf(sid));
        return params;
    }

    public static Map<String, String> servicesParams(int page, int pageSize) {
        Map<String, String> params = getCommonParams();
        params.put("page", String.valueOf(page));
        // pageSize is sent under the key limit.
        params.put("limit", String.valueOf(pageSize));
        return params;
    }
}
