package com.telrevio.healthy.moldel;

import java.util.Calendar;
import java.util.Locale;

/**
 * A calendar day (month 1-12).
 */
public class DateUtil {

    protected final Calendar calendar = Calendar.getInstance();

    /**
     * Today.
     */
    public DateUtil() {
    }

    public DateUtil(int year, int month, int day) {
        calendar.clear();
        calendar.set(year, month - 1, day);
    }

    /**
     * The day of a time, given in Unix seconds when isUnixSeconds is true, else in milliseconds.
     */
    public DateUtil(long time, boolean isUnixSeconds) {
        calendar.setTimeInMillis(isUnixSeconds ? time * 1000 : time);
    }

    public int getYear() {
        return calendar.get(Calendar.YEAR);
    }

    public int getMonth() {
        return calendar.get(Calendar.MONTH) + 1;
    }

    public int getDay() {
        return calendar.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * "yyyy-MM-dd"
     */
    public String getY_M_D() {
        return String.format(Locale.US, "%04d-%02d-%02d", getYear(), getMonth(), getDay());
    }

    /**
     * "yyyyMMdd"
     */
    public String getSyyyyMMddDate() {
        return String.format(Locale.US, "%04d%02d%02d", getYear(), getMonth(), getDay());
    }
}
