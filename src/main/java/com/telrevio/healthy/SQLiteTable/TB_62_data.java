package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * One 62 (GNSS) record of a user's device: time of its first fix in ms and its fixes as a JSON
 * array of LongitudeAndLatitude.
 */
public class TB_62_data extends DataSupport {

    private long uid;
    private String data_from;
    private long time;
    private int year;
    private int month;
    private int day;
    private String gnssData;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getGnssData() {
        return gnssData;
    }

    public void setGnssData(String gnssData) {
        this.gnssData = gnssData;
    }
}
