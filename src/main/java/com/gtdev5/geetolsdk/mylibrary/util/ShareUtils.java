package com.gtdev5.geetolsdk.mylibrary.util;

import android.content.Context;
import android.content.Intent;

/**
 * Shares a text (title and link) through the system chooser.
 */
public class ShareUtils {

    public static void share(Context context, String title, String url) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, title);
        intent.putExtra(Intent.EXTRA_TEXT, url);
        // Subject and text go as extras, and the chooser shows title as its heading.
        context.startActivity(Intent.createChooser(intent, title));
    }
}
