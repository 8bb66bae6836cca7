/*
 * Groups a run of map coordinates under one pause type. The constructor starts an empty list, and
 * addLatList appends points to it in arrival order.
 */
package com.telrevio.healthy.gps_new.data;

import com.amap.api.maps.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class GpsLatLng {
    private int pauseType;
    private List<LatLng> latLngList;

    public GpsLatLng(int pauseType) {
        this.pauseType = pauseType;
        latLngList = new ArrayList<>();
    }

    public int getPauseType() {
        return pauseType;
    }

    public void setPauseType(int pauseType) {
        this.pauseType = pauseType;
    }

    /**
     * Returns the field itself, so callers edit the stored list directly.
     */
    public List<LatLng> getLatLngList() {
        return latLngList;
    }

    /**
     * Later addLatList calls append to whichever list was set last.
     */
    public void setLatLngList(List<LatLng> latLngList) {
        this.latLngList = latLngList;
    }

    public void addLatList(LatLng latLng) {
        latLngList.add(latLng);
    }
}
