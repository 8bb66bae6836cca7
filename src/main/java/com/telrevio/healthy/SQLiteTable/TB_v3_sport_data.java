/*
 * LitePal record of one wristband sport session. V3_sport_data_biz selects rows by uid, data_from
 * and sport_type, and keeps only those whose start_uxtime and end_uxtime both lie inside the asked
 * window. It then adds up calorie, or reads distance, activity and steps out of detail_data.
 * DNetDataUtils turns all of a user's rows into upload objects by round-tripping them through
 * Gson, so the field names here are also the JSON keys that the upload sends.
 */
package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * One sport record of the wristband: start_time/end_time are minutes of the day, start_uxtime/end_uxtime
 * Unix seconds, detail_data the JSON of moldel.version_3.Detail_data.
 */
public class TB_v3_sport_data extends DataSupport {

    /**
     * Queries compare this as text with UserConfig's getNewUID(), so rows saved under another id
     * are never summed.
     */
    private long uid;
    /**
     * Matched as text against UserConfig's getDerviceTwo(), which keeps one device's records apart
     * from another's.
     */
    private String data_from;
    private int year;
    private int month;
    private int day;
    private int sport_type;
    private int start_time;
    private int end_time;
    /**
     * Only rows that fit wholly inside the window count: with a window of 1200..2000, a row from
     * 1000 to 1600 is left out, because its start is before 1200.
     */
    private long start_uxtime;
    private long end_uxtime;
    /**
     * Summed raw per row; only the total is rounded to one decimal.
     */
    private float calorie;
    /**
     * Parsed afresh with Gson on every query, so Detail_data's field names must match the keys
     * stored here.
     */
    private String detail_data;

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public String getData_from() {
        return data_from;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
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

    public int getSport_type() {
        return sport_type;
    }

    public void setSport_type(int sport_type) {
        this.sport_type = sport_type;
    }

    public int getStart_time() {
        return start_time;
    }

    public void setStart_time(int start_time) {
        this.start_time = start_time;
    }

    public int getEnd_time() {
        return end_time;
    }

    public void setEnd_time(int end_time) {
        this.end_time = end_time;
    }

    public long getStart_uxtime() {
        return start_uxtime;
    }

    public void setStart_uxtime(long start_uxtime) {
        this.start_uxtime = start_uxtime;
    }

    public long getEnd_uxtime() {
        return end_uxtime;
    }

    public void setEnd_uxtime(long end_uxtime) {
        this.end_uxtime = end_uxtime;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public String getDetail_data() {
        return detail_data;
    }

    public void setDetail_data(String detail_data) {
        this.detail_data = detail_data;
    }
}
