// Stand-in for AndroidUtilCode (com.blankj.utilcode.util): time formatting.
package com.blankj.utilcode.util;

import java.text.DateFormat;
import java.util.Date;

/**
 * Formats dates and milliseconds with a given format.
 */
public final class TimeUtils {

    private TimeUtils() {
    }

    public static String date2String(Date date, DateFormat format) {
        return format.format(date);
    }

    public static String millis2String(long millis, DateFormat format) {
        return format.format(new Date(millis));
    }
}
