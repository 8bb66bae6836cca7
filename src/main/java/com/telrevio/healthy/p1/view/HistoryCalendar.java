/*
 * Rebuilds the whole grid on every update: one horizontal row per week, each cell an equal-weight
 * TextView, with blank leading cells so day 1 falls in its weekday column. roundColor is read
 * while the cells are built, so set it before update. The listener field is read at tap time.
 */
package com.telrevio.healthy.p1.view;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telrevio.healthy.moldel.CalendarDayClickData;
import com.telrevio.healthy.moldel.OnCalendarDayClick;

import java.util.Calendar;

/**
 * A month's days in week rows (Sunday first); the selected day sits on a round mark, and a tapped
 * day is reported through OnCalendarDayClick.
 */
public class HistoryCalendar extends LinearLayout {

    private OnCalendarDayClick onCalendarDayClick;
    /**
     * Zero until set, and GradientDrawable draws zero as transparent.
     */
    private int roundColor;

    public HistoryCalendar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnCalendarDayClick(OnCalendarDayClick onCalendarDayClick) {
        this.onCalendarDayClick = onCalendarDayClick;
    }

    public void setRoundColor(int roundColor) {
        this.roundColor = roundColor;
    }

    /**
     * Shows month (1-12) of year with day selected.
     */
    public void update(int year, int month, int day) {
        removeAllViews();
        Calendar cal = Calendar.getInstance();
        // Calendar months start at 0, hence month - 1; fixing the date to day 1 makes DAY_OF_WEEK
        // the weekday of the month's first day.
        cal.set(year, month - 1, 1);
        // first is the number of the Sunday cell in the top row, 1 or less; a month starting on
        // Wednesday (DAY_OF_WEEK 4) gives 1 - 3 = -2, so cells -2, -1 and 0 stay blank.
        int first = 1 - (cal.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY);
        int days = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
        LinearLayout week = null;
        for (int i = first; i <= days; i++) {
            // A new row starts every seven cells counted from first, so each row begins on Sunday.
            if ((i - first) % 7 == 0) {
                week = new LinearLayout(getContext());
                addView(week);
            }
            TextView cell = new TextView(getContext());
            cell.setGravity(Gravity.CENTER);
            cell.setMinHeight((int) (32 * getResources().getDisplayMetrics().density));
            week.addView(cell, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
            // Leading cells keep their size and weight but get no text, colour or click listener.
            if (i < 1) continue;
            final int d = i;
            cell.setText(String.valueOf(d));
            cell.setTextColor(d == day ? 0xffffffff : 0xff333333);
            if (d == day) {
                GradientDrawable round = new GradientDrawable();
                round.setShape(GradientDrawable.OVAL);
                round.setColor(roundColor);
                cell.setBackground(round);
            }
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    CalendarDayClickData data = new CalendarDayClickData();
                    data.setDay(d);
                    // Only the day number is set on the click data.
                    onCalendarDayClick.onDayClick(data);
                }
            });
        }
        // Trailing cells keep the last week's days in their columns.
        while (week.getChildCount() < 7) week.addView(new View(getContext()), new LayoutParams(0, 1, 1));
    }
}
