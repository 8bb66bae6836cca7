package com.telrevio.healthy.gps_new.util;

import java.util.Calendar;

/**
 * A calendar day that can be stepped by days.
 */
public class DateUtil extends com.telrevio.healthy.moldel.DateUtil {

    public DateUtil() {
    }

    /**
     * month is 1-12.
     */
    public DateUtil(int year, int month, int day) {
        super(year, month, day);
    }

    public void addDay(int days) {
        calendar.add(Calendar.DAY_OF_MONTH, days);
    }

    /**
     * The number of days in this date's month.
     */
    public int getDayOfMonth() {
        return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
    }
}
