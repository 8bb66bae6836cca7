package com.telrevio.healthy.p1.model;

/**
 * What the 61 and 62 file URL requests send: the user, the device the records come from and the
 * record date (yyyyMMdd).
 */
public class File62UrlSend {

    private long uid;
    private String data_from;
    private String recordDate;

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

    public String getRecordDate() {
        return recordDate;
    }

    public void setRecordDate(String recordDate) {
        this.recordDate = recordDate;
    }
}
