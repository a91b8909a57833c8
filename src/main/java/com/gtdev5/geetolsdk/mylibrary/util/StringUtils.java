package com.gtdev5.geetolsdk.mylibrary.util;

/**
 * Empty-text checks: null or only blanks counts as empty.
 */
public class StringUtils {

    public static boolean isEmpty(String text) {
        // trim drops spaces and control characters, so "  " counts as empty.
        return text == null || text.trim().length() == 0;
    }

    public static boolean isNotEmpty(String text) {
        return !isEmpty(text);
    }
}
