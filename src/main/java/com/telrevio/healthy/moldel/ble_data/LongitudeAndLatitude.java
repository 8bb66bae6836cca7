package com.telrevio.healthy.moldel.ble_data;

/**
 * One GPS fix (WGS-84 degrees), an element of TB_62_data's gnssData.
 */
public class LongitudeAndLatitude {

    private double latitude;
    private double longitude;

    public LongitudeAndLatitude(double latitude, double longitude) {
        this.latitude = latitude;
        this.longitude = longitude;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }
}
