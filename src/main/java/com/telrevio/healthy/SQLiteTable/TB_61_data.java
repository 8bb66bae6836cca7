package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * One 61 record of a user's device: one minute of the record date (time: Unix seconds of the
 * minute's start), its sport type, heart rate (0 = none) and whether the sport was paused.
 */
public class TB_61_data extends DataSupport {

    private long uid;
    private String data_from;
    private int year;
    private int month;
    private int day;
    private long time;
    private int sport_type;
    private int heart;
    private boolean pause;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public int getHeart() {
        return heart;
    }

    public void setHeart(int heart) {
        this.heart = heart;
    }

    public boolean isPause() {
        return pause;
    }

    public void setPause(boolean pause) {
        this.pause = pause;
    }
}
