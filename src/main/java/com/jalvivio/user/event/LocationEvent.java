/*
 * Built once with all three values; the fields stay public and nothing here checks or copies them.
 */
package com.jalvivio.user.event;

/**
 * A position of the device (from the location client) or of the map's centre, posted on the
 * RxBus by AppApplication at each fix.
 */
public class LocationEvent {
    public String city;
    public double latitude;
    public double longitude;

    public LocationEvent(String city, double latitude, double longitude) {
        this.city = city;
        this.latitude = latitude;
        this.longitude = longitude;
    }
}
