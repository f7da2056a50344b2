package com.amap.api.services.route;

/**
 * Stand-in for AMap search's RideRouteResult. The app plans only walking routes, so none is ever made.
 */
public class RideRouteResult {
}
