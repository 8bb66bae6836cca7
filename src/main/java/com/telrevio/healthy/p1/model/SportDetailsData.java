/*
 * Plain holder for one row of the sport day list. It is filled through setters and read back
 * through getters, with no checks or conversion.
 */
package com.telrevio.healthy.p1.model;

/**
 * One row of the sport day list: a merged segment, or the "other" row (type -1).
 * startTime and endTime are Unix seconds; distance is in km.
 */
public class SportDetailsData {

    /**
     * String fields that are never set stay null rather than empty, so views that read them must
     * handle null.
     */
    private String time;
    private int activity;
    private String strType;
    private int type;
    private String strCalories;
    /**
     * Seconds, like TB_61_data's time, so the two compare directly; multiply by 1000 before
     * building a Calendar or Date.
     */
    private long startTime;
    private long endTime;
    private int imgType;
    /**
     * Defaults to false until set; the int fields likewise default to 0.
     */
    private boolean canGoToRun;
    private int step;
    /**
     * Kilometres, whereas the sport-data query that DataFragment uses returns metres and divides
     * them by 1000.
     */
    private double distance;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public int getActivity() {
        return activity;
    }

    public void setActivity(int activity) {
        this.activity = activity;
    }

    public String getStrType() {
        return strType;
    }

    public void setStrType(String strType) {
        this.strType = strType;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getStrCalories() {
        return strCalories;
    }

    public void setStrCalories(String strCalories) {
        this.strCalories = strCalories;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getImgType() {
        return imgType;
    }

    public void setImgType(int imgType) {
        this.imgType = imgType;
    }

    public boolean isCanGoToRun() {
        return canGoToRun;
    }

    public void setCanGoToRun(boolean canGoToRun) {
        this.canGoToRun = canGoToRun;
    }

    public int getStep() {
        return step;
    }

    public void setStep(int step) {
        this.step = step;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }
}
