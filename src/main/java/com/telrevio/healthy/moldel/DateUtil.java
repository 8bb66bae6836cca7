package com.telrevio.healthy.moldel;

import java.util.Calendar;
import java.util.Locale;

/**
 * A calendar day (month 1-12).
 */
public class DateUtil {

    private int year;
    private int month;
    private int day;

    /**
     * Today.
     */
    public DateUtil() {
        this(Calendar.getInstance());
    }

    public DateUtil(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    /**
     * The day of a time, given in Unix seconds when isUnixSeconds is true, else in milliseconds.
     */
    public DateUtil(long time, boolean isUnixSeconds) {
        this(calendarOf(isUnixSeconds ? time * 1000 : time));
    }

    private DateUtil(Calendar c) {
        this(c.get(Calendar.YEAR), c.get(Calendar.MONTH) + 1, c.get(Calendar.DAY_OF_MONTH));
    }

    private static Calendar calendarOf(long millis) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(millis);
        return c;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    /**
     * "yyyy-MM-dd"
     */
    public String getY_M_D() {
        return String.format(Locale.US, "%04d-%02d-%02d", year, month, day);
    }

    /**
     * "yyyyMMdd"
     */
    public String getSyyyyMMddDate() {
        return String.format(Locale.US, "%04d%02d%02d", year, month, day);
    }
}
