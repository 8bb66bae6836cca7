package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * One point of a GPS track, found by its birth time (ms) within the track's window. recoerdDataCount
 * is how many data records the point stands for, repeatSize how often it repeats.
 */
public class TB_TRACKPOINT_DATA extends DataSupport {

    private long mBirthTime;
    private double mLatitude;
    private double mLongitude;
    private int recoerdDataCount;
    private int repeatSize;

    public void setmBirthTime(long mBirthTime) {
        this.mBirthTime = mBirthTime;
    }

    public double getmLatitude() {
        return mLatitude;
    }

    public void setmLatitude(double mLatitude) {
        this.mLatitude = mLatitude;
    }

    public void setmLongitude(double mLongitude) {
        this.mLongitude = mLongitude;
    }

    public int getRecoerdDataCount() {
        return recoerdDataCount;
    }

    public void setRecoerdDataCount(int recoerdDataCount) {
        this.recoerdDataCount = recoerdDataCount;
    }

    public int getRepeatSize() {
        return repeatSize;
    }

    public void setRepeatSize(int repeatSize) {
        this.repeatSize = repeatSize;
    }
}
