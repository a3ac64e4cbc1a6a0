/*
 * Stand-in for the AMap search SDK (com.amap.api.services), which no registry serves: a point given by
 * latitude and longitude.
 */
package com.amap.api.services.core;

/** A latitude and longitude, in degrees. */
public class LatLonPoint {
    private final double latitude;
    private final double longitude;

    public LatLonPoint(double latitude, double longitude) {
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
