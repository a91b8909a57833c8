/*
 * Builds two POST requests for the feedback and account-cancel screens. Each starts from the SDK's
 * common parameter map and adds its own fields. It then posts to a method name appended to a base
 * URL read from preferences, and the caller's callback receives the outcome.
 */
package com.fensazo.bookkeeping.feed;

import app.network.ApiClient;
import app.sdk.core.http.callback.ResponseCallback;

import com.gtdev5.geetolsdk.mylibrary.util.ApiParams;
import com.gtdev5.geetolsdk.mylibrary.util.PreferenceHelper;

import java.util.Map;

/**
 * The account calls of the feedback and account-cancel screens, sent through ApiClient to the
 * same server as the other SDK calls.
 */
public class AccountApi {

    private static String url(String method) {
        // The base comes from the "common_url" preference, with the built-in default used when it
        // is unset. The method name is appended with no separator, so a stored base must end in a
        // slash.
        return PreferenceHelper.getInstance().getString("common_url", "https://api.example/app/") + method;
    }

    /**
     * 回复反馈：反馈编号、回复内容、图片地址（逗号分隔）
     */
    public static void reply(int sid, String content, String images, ResponseCallback callback) {
        Map<String, String> params = ApiParams.getCommonParams();
        // The id is sent as decimal text; for example, 42 becomes "42".
        params.put("sid", String.valueOf(sid));
        params.put("describe", content);
        params.put("img", images);
        ApiClient.getInstance().post(url("sup.reply_service"), params, callback);
    }

    /**
     * 注销账号：手机号、输入的验证码、收到的验证码
     */
    public static void cancelAccount(String tel, String inputCode, String receivedCode, ResponseCallback callback) {
        Map<String, String> params = ApiParams.getCommonParams();
        params.put("tel", tel);
        params.put("smscode", inputCode);
        // No comparison of the two codes happens here; both the typed code and the received code
        // go to the server as they are.
        params.put("code", receivedCode);
        ApiClient.getInstance().post(url("pub_user_cancel"), params, callback);
    }
}
