package com.amap.api.services.geocoder;

/**
 * Stand-in for AMap search's GeocodeResult. The app asks for no forward geocoding, so none is
 * ever made.
 */
public class GeocodeResult {
}
