/*
 * Bundles a uid, an int ds and a string st into one request object. MySportPresenter builds it
 * with ds of 31 and the requested date string as st before asking for a sport download.
 */
package com.telrevio.healthy.p1.model;

public class SportDownSend {

    private long uid;
    private int ds;
    private String st;

    public SportDownSend(long uid, int ds, String st) {
        this.uid = uid;
        this.ds = ds;
        this.st = st;
    }

    public long getUid() {
        return uid;
    }

    public void setUid(long uid) {
        this.uid = uid;
    }

    public int getDs() {
        return ds;
    }

    public void setDs(int ds) {
        this.ds = ds;
    }

    public String getSt() {
        return st;
    }

    public void setSt(String st) {
        this.st = st;
    }
}
