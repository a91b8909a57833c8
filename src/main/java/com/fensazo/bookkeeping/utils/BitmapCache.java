/*
 * Caches bitmaps as Base64 text of their PNG bytes in a separate private preferences file, keyed
 * by name. saveBitmap encodes and commits, getBitmap decodes or falls back to a default, and
 * removeBitmap blanks the entry.
 */
package com.fensazo.bookkeeping.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Base64;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;

public class BitmapCache {

    public static Bitmap getBitmap(Context context, String key, Bitmap defBitmap) {
        SharedPreferences preferences = context.getSharedPreferences(
                "bookkeeping_bitmap", Context.MODE_PRIVATE);
        checkArgs(preferences, key);
        String value = preferences.getString(key, "");
        // A missing key and a removed entry both read as an empty string and return the default.
        if (TextUtils.isEmpty(value)) {
            return defBitmap;
        } else {
            byte[] bytes = Base64.decode(value.getBytes(), Base64.DEFAULT);
            Bitmap bitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(
                    bytes));
            // Text that does not decode to an image also yields the default instead of null.
            return bitmap != null ? bitmap : defBitmap;
        }
    }

    private static void checkArgs(SharedPreferences preferences, String key) {
        if (preferences == null) {
            throw new IllegalArgumentException();
        }
        // TextUtils.isEmpty covers both a null key and a zero-length key.
        if (TextUtils.isEmpty(key)) {
            throw new IllegalArgumentException();
        }
    }

    public static boolean saveBitmap(Context context, String key, Bitmap imgBitmap) {
        SharedPreferences preferences = context.getSharedPreferences(
                "bookkeeping_bitmap", Context.MODE_PRIVATE);

        checkArgs(preferences, key);
        if (imgBitmap == null || imgBitmap.isRecycled()) {
            return false;
        }
        ByteArrayOutputStream os = new ByteArrayOutputStream();
        // PNG is lossless, so the quality argument of 100 has no effect on the stored bytes.
        imgBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
        String value = new String(Base64.encode(os.toByteArray(), Base64.DEFAULT));
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(key, value);
        return editor.commit();
    }

    public static boolean removeBitmap(Context context, String key) {
        SharedPreferences preferences = context.getSharedPreferences(
                "bookkeeping_bitmap", Context.MODE_PRIVATE);
        checkArgs(preferences, key);
        SharedPreferences.Editor editor = preferences.edit();
        // Writes an empty string instead of removing the key; getBitmap treats that exactly like a
        // missing entry.
        editor.putString(key, "");
        return editor.commit();
    }
}
