/*
 * Writes text to Logcat under one shared tag, at info or debug level.
 */
package com.fensazo.bookkeeping.utils;

import android.util.Log;

/**
 * 日志工具：调试信息输出到 Logcat
 */
public class LogUtils {
    private static final String TAG = "bookkeeping";

    public static void log(String msg) {
        // A null msg is logged as "null".
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }
}
