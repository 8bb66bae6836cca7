package com.telrevio.healthy.SQLiteTable;

import org.litepal.crud.DataSupport;

/**
 * One GPS track of a user: start and end time in ms (end 0 until the first fix), success 1 once a
 * fix was stored.
 */
public class TB_Track_DATA extends DataSupport {

    private int id;
    private long mUID;
    private long mTimeStart;
    private long mTimeEnd;
    private int success;

    public void setmUID(long mUID) {
        this.mUID = mUID;
    }

    public long getmTimeStart() {
        return mTimeStart;
    }

    public void setmTimeStart(long mTimeStart) {
        this.mTimeStart = mTimeStart;
    }

    public long getmTimeEnd() {
        return mTimeEnd;
    }

    public void setmTimeEnd(long mTimeEnd) {
        this.mTimeEnd = mTimeEnd;
    }

    public void setSuccess(int success) {
        this.success = success;
    }
}
