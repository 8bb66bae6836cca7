/*
 * Holds two public float values, time_s and totlaKm, both set by the constructor; toString prints
 * them.
 */
package com.telrevio.healthy.p1.model;

public class DataFragmentBean {

    public float time_s;
    public float totlaKm;

    public DataFragmentBean(float time_s, float totlaKm) {
        this.time_s = time_s;
        this.totlaKm = totlaKm;
    }

    @Override
    public String toString() {
        return "DataFragmentBean{" +
                "time_s=" + time_s +
                ", totlaKm=" + totlaKm +
                '}';
    }
}
