/*
 * Keeps per-day history figures in five lists that stay aligned only by index; adding to one list
 * without the others shifts every later day.
 */
package com.telrevio.healthy.p1.model;

import java.util.ArrayList;
import java.util.List;

/**
 * Per-day figures of the history gallery, one parallel list per figure.
 */
public class SportHistoryData {

    private List<String> steps = new ArrayList<>();
    private List<String> calories = new ArrayList<>();
    private List<Double> distance = new ArrayList<>();
    private List<String> hours = new ArrayList<>();
    private List<String> mins = new ArrayList<>();

    public List<String> getSteps() {
        return steps;
    }

    public List<String> getCalories() {
        return calories;
    }

    public List<Double> getDistance() {
        return distance;
    }

    public List<String> getHours() {
        return hours;
    }

    public List<String> getMins() {
        return mins;
    }

    /**
     * Empties all five lists in place and keeps the same list objects, so references taken from
     * the getters stay valid.
     */
    public void clear() {
        steps.clear();
        calories.clear();
        distance.clear();
        hours.clear();
        mins.clear();
    }
}
