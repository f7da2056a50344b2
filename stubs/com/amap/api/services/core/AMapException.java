package com.amap.api.services.core;

/**
 * Stand-in for AMap search's AMapException: the error of a search, and the code of a successful
 * one.
 */
public class AMapException extends Exception {
    public static final int CODE_AMAP_SUCCESS = 1000;
}
