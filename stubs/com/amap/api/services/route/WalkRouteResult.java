/*
 * Always holds exactly one straight path from start to target, unlike AMap's road-following
 * routes.
 */
package com.amap.api.services.route;

import com.amap.api.services.core.LatLonPoint;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for AMap search's WalkRouteResult: one walking path from the start to the target.
 */
public class WalkRouteResult {
    private final LatLonPoint startPos;
    private final LatLonPoint targetPos;
    private final List<WalkPath> paths;

    WalkRouteResult(RouteSearch.FromAndTo fromAndTo) {
        startPos = fromAndTo.getFrom();
        targetPos = fromAndTo.getTo();
        paths = Collections.singletonList(new WalkPath(startPos, targetPos));
    }

    public List<WalkPath> getPaths() {
        return paths;
    }

    public LatLonPoint getStartPos() {
        return startPos;
    }

    public LatLonPoint getTargetPos() {
        return targetPos;
    }
}
