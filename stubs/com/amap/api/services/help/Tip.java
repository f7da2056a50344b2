package com.amap.api.services.help;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

/**
 * Stand-in for AMap search's Tip: one input tip, a place with its district and point.
 */
public class Tip {
    private String name;
    private String district;
    private String address;
    private LatLonPoint point;

    public Tip() {
    }

    Tip(Places.Place place) {
        name = place.name;
        district = place.region() + place.district;
        address = place.address();
        point = place.point;
    }

    public String getName() {
        return name;
    }

    public String getDistrict() {
        return district;
    }

    /**
     * Only a setter here; AMap's Tip also has getAddress, along with other getters this one lacks.
     */
    public void setAddress(String address) {
        this.address = address;
    }

    public LatLonPoint getPoint() {
        return point;
    }

    @Override
    public String toString() {
        return "name:" + name + " district:" + district + " address:" + address;
    }
}
