package com.telrevio.healthy.moldel.version_3;

/**
 * The detail_data JSON of a sport record; distance in metres.
 */
public class Detail_data {

    private int activity;
    private int step;
    private int count;
    private float distance;

    public int getActivity() {
        return activity;
    }

    public int getStep() {
        return step;
    }

    public int getCount() {
        return count;
    }

    public float getDistance() {
        return distance;
    }
}
