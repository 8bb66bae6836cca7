/*
 * LitePal row of one day's walking totals, keyed by uid, data source and date text. Step, calorie
 * and distance can be read back, while uid, data_from and date only have setters. DataSupport maps
 * each private field to a column of the same name.
 */
package com.telrevio.healthy.SQLiteTable.react_native_tb;

import org.litepal.crud.DataSupport;

/**
 * The wristband's walking totals of one day (date "yyyyMMdd"); distance in km.
 */
public class rn_Walking_data extends DataSupport {

    private long uid;
    private String data_from;
    private String date;
    private int step;
    private float calorie;
    private float distance;

    public void setUid(long uid) {
        this.uid = uid;
    }

    public void setData_from(String data_from) {
        this.data_from = data_from;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }
}
