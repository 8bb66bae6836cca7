/*
 * A single callback that receives the data of a tapped calendar day.
 */
package com.telrevio.healthy.moldel;

public interface OnCalendarDayClick {
    void onDayClick(CalendarDayClickData item);
}
