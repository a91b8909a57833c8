/*
 * Turns Chinese text into pinyin initials with pinyin4j, keeping any character that has no pinyin
 * reading as it is.
 */
package com.fensazo.bookkeeping.utils;

import net.sourceforge.pinyin4j.PinyinHelper;

public class PinyinUtils {

    public static String getFirstLetter(final String hanZi) {
        StringBuilder pinyin = new StringBuilder();
        int strLength = hanZi.length();
        if (strLength >= 1) {
            char first = hanZi.charAt(0);
            // For a character with several readings only the first listed one is used; an empty
            // string returns an empty result.
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(first);
            if (pinyinArray != null) {
                pinyin.append(pinyinArray[0].charAt(0));
            } else {
                pinyin.append(first);
            }
        }
        return pinyin.toString();
    }

    public static String getInitials(String hanZi) {
        StringBuilder pinyin = new StringBuilder();
        for (int i = 0; i < hanZi.length(); i++) {
            char c = hanZi.charAt(i);
            String[] pinyinArray = PinyinHelper.toHanyuPinyinStringArray(c);
            if (pinyinArray != null) {
                pinyin.append(pinyinArray[0].charAt(0));
            } else {
                // Non-Chinese characters get a null array and are copied unchanged, so digits and
                // Latin letters pass through as they are.
                pinyin.append(c);
            }
        }
        return pinyin.toString();
    }
}
