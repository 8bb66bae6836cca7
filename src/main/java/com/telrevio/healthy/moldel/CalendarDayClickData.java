/*
 * Holds a tapped calendar day; set copies the day from another instance and throws
 * NullPointerException on null.
 */
package com.telrevio.healthy.moldel;

/**
 * The day tapped in the calendar.
 */
public class CalendarDayClickData {

    private int day;

    public void set(CalendarDayClickData data) {
        day = data.day;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }
}
