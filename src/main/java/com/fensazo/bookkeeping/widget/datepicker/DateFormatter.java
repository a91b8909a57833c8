package com.fensazo.bookkeeping.widget.datepicker;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Turns milliseconds into "yyyy-MM-dd" or "yyyy-MM-dd HH:mm" text and back, for the date picker
 * and its callers.
 */
public class DateFormatter {

    private static final String DATE_PATTERN = "yyyy-MM-dd";
    private static final String DATE_TIME_PATTERN = "yyyy-MM-dd HH:mm";

    public static String formatMillis(long millis, boolean showTime) {
        // A fresh SimpleDateFormat per call, since one instance is not safe to share between
        // threads. The fixed locale keeps Western digits.
        return new SimpleDateFormat(showTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).format(millis);
    }

    /** Returns -1 when the text does not match the pattern. */
    public static long parseToMillis(String text, boolean showTime) {
        try {
            // Parsing is lenient and stops at the end of the pattern, so trailing text such as a
            // time is ignored. Null text also gives -1.
            return new SimpleDateFormat(showTime ? DATE_TIME_PATTERN : DATE_PATTERN, Locale.CHINA).parse(text).getTime();
        } catch (ParseException | NullPointerException e) {
            return -1;
        }
    }
}
