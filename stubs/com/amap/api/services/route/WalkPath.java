package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.Places;

/**
 * Stand-in for AMap search's WalkPath: a straight walking path and its length in metres.
 */
public class WalkPath {
    private final float distance;

    WalkPath(LatLonPoint from, LatLonPoint to) {
        distance = Math.round(Places.distance(from, to));
    }

    public float getDistance() {
        return distance;
    }
}
