package com.melleno.iejdnvhr.klinelib.util;

import java.util.Locale;

public class DoubleUtil {

    /**
     * Rounds to two decimals with a dot separator, e.g. 10.005 gives "10.01" and 3 gives "3.00".
     */
    public static String format2Decimal(double value) {
        // Locale.US keeps the dot even where the device uses a comma.
        return String.format(Locale.US, "%.2f", value);
    }
}
