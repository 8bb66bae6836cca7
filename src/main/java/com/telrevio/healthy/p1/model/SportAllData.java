/*
 * Passed whole to SportContract.SportView.refreshView as one day's data.
 */
package com.telrevio.healthy.p1.model;

import java.util.ArrayList;
import java.util.List;

/**
 * One day's totals, its 24 hourly calorie values and its segment rows.
 */
public class SportAllData {

    private int steps;
    private float calorie;
    private double distance;
    /**
     * Index is the hour of the day, 0 to 23; SportBarChat draws one bar per entry.
     */
    private float[] caloreis = new float[24];
    /**
     * The array and the list have no setters and are filled in place through their getters, so
     * filling the same instance twice adds rows to the old list.
     */
    private List<SportDetailsData> detailsDatas = new ArrayList<>();

    public int getSteps() {
        return steps;
    }

    public void setSteps(int steps) {
        this.steps = steps;
    }

    public float getCalorie() {
        return calorie;
    }

    public void setCalorie(float calorie) {
        this.calorie = calorie;
    }

    public double getDistance() {
        return distance;
    }

    public void setDistance(double distance) {
        this.distance = distance;
    }

    public float[] getCaloreis() {
        return caloreis;
    }

    public List<SportDetailsData> getDetailsDatas() {
        return detailsDatas;
    }
}
