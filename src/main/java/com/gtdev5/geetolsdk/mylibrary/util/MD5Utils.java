/*
 * Hashes the UTF-8 bytes of a text with MD5 and returns the 16-byte digest as 32 hex digits
 * through LogUtil.toHex.
 */
package com.gtdev5.geetolsdk.mylibrary.util;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 of a text as 32 lower-case hex digits.
 */
public class MD5Utils {

    public static String getMD5(String text) {
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            return LogUtil.toHex(digest.digest(text.getBytes("UTF-8")));
        } catch (NoSuchAlgorithmException | UnsupportedEncodingException e) {
            // The Java platform must provide both MD5 and UTF-8, so this is not expected to run.
            throw new IllegalStateException(e);
        }
    }
}
