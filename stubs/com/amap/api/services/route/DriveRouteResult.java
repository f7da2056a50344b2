package com.amap.api.services.route;

/**
 * Stand-in for AMap search's DriveRouteResult. The app plans only walking routes, so none is ever made.
 */
public class DriveRouteResult {
}
