package com.melleno.iejdnvhr.klinelib.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    /**
     * Formats milliseconds as "yyyy-MM-dd HH:mm" in the default time zone.
     */
    public static String formatDate(long millis) {
        // A new formatter each call, since SimpleDateFormat is not thread-safe.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(new Date(millis));
    }
}
