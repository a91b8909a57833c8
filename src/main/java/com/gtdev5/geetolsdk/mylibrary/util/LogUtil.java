/*
 * Static helpers. One renders bytes as hex text; the others keep the user's id, key and picture,
 * and a JSON copy of the storage settings, in the preference store. AliOssBean is parsed back from
 * that store.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import com.gtdev5.geetolsdk.mylibrary.beans.AliOssBean;

/**
 * Small SDK helpers: hex of a digest, and the signed-in user and the object-storage settings
 * kept in the SDK store.
 */
public class LogUtil {

    public static String toHex(byte[] bytes) {
        StringBuilder builder = new StringBuilder();
        for (byte b : bytes) {
            // Masking with 0xff stops negative bytes from sign-extending, so each byte gives
            // exactly two lower-case digits: -1 gives "ff" and 10 gives "0a". An empty array gives
            // "".
            builder.append(String.format("%02x", b & 0xff));
        }
        return builder.toString();
    }

    public static void saveUserInfo(String userId, String ukey, String headimg) {
        PreferenceHelper.getInstance().putString("user_id", userId);
        PreferenceHelper.getInstance().putString("ukey", ukey);
        PreferenceHelper.getInstance().putString("headimg", headimg);
    }

    public static void saveAliOss(String json) {
        PreferenceHelper.getInstance().putString("ali_oss", json);
    }

    public static AliOssBean getAliOssBean() {
        String json = PreferenceHelper.getInstance().getString("ali_oss", "");
        // Both a missing entry and a blank one give null. Bad JSON also gives null, through
        // JsonUtils.
        return StringUtils.isEmpty(json) ? null : JsonUtils.fromJson(json, AliOssBean.class);
    }
}
