/*
 * Formats a millisecond timestamp as local date-time or hours-minutes text, using US digits and a
 * new formatter on every call.
 */
package com.telrevio.healthy.homepage_4.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date and time texts of millisecond timestamps.
 */
public class DataTimeUtils {

    public static String getTime1(long time) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date(time));
    }

    public static String getHM(long time) {
        return new SimpleDateFormat("HH:mm", Locale.US).format(new Date(time));
    }
}
