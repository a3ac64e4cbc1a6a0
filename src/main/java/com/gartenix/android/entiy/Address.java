package com.gartenix.android.entiy;

import java.io.Serializable;

/**
 * A picked shop location handed back as an intent extra: the address text, the district code
 * and the coordinates.
 */
public class Address implements Serializable {

    /**
     * Serializable is what lets this travel as an intent extra, so every field must stay
     * serializable.
     */
    private String address;
    private String adCode;
    /**
     * Unset coordinates read 0.0, and nothing here tells that apart from a real position.
     */
    private double lon;
    private double lat;

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAdCode() {
        return adCode;
    }

    public void setAdCode(String adCode) {
        this.adCode = adCode;
    }

    public double getLon() {
        return lon;
    }

    public void setLon(double lon) {
        this.lon = lon;
    }

    public double getLat() {
        return lat;
    }

    public void setLat(double lat) {
        this.lat = lat;
    }
}
