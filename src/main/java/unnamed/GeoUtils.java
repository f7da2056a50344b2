/*
 * Does flat-plane geometry on LatLng points, using longitude and latitude as x and y. signedArea
 * gives the orientation of three points, and isOnSegment is a bounding-box test. segmentsIntersect
 * combines them to decide whether two segments share any point.
 */
package unnamed;

import com.amap.api.maps.model.LatLng;

public final class GeoUtils {
    /**
     * The sign tells which side of the line through the first two points the third lies on, and 0
     * means collinear. As (lat, lon), with a=(0,0) and b=(0,1): c=(1,0) gives 0-(-1)(-1)=-1, and
     * c=(-1,0) gives +1.
     */
    public static double signedArea(LatLng latLng, LatLng latLng2, LatLng latLng3) {
        double latitude = latLng.latitude;
        double longitude = latLng.longitude;
        return ((longitude - latLng3.longitude) * (latitude - latLng2.latitude)) - ((longitude - latLng2.longitude) * (latitude - latLng3.latitude));
    }

    // Checks whether latLng3 lies inside the bounding box of the segment latLng-latLng2.
    public static boolean isOnSegment(LatLng latLng, LatLng latLng2, LatLng latLng3) {
        double minLatitude;
        double maxLongitude = latLng.longitude;
        if (!(maxLongitude - latLng2.longitude > 0.0d)) {
            maxLongitude = latLng2.longitude;
        }
        double minLongitude = latLng.longitude;
        if (!(minLongitude - latLng2.longitude < 0.0d)) {
            minLongitude = latLng2.longitude;
        }
        double maxLatitude = latLng.latitude;
        if (!(maxLatitude - latLng2.latitude > 0.0d)) {
            maxLatitude = latLng2.latitude;
        }
        double latitude = latLng.latitude;
        if (latitude - latLng2.latitude < 0.0d) {
            minLatitude = latitude;
        } else {
            minLatitude = latLng2.latitude;
        }
        // Bounds are inclusive, so a point on a box edge or at an end counts.
        return minLongitude <= latLng3.longitude && latLng3.longitude <= maxLongitude && minLatitude <= latLng3.latitude && latLng3.latitude <= maxLatitude;
    }

    public static boolean segmentsIntersect(LatLng latLng, LatLng latLng2, LatLng latLng3, LatLng latLng4) {
        double signedArea = signedArea(latLng3, latLng4, latLng);
        double signedArea2 = signedArea(latLng3, latLng4, latLng2);
        double signedArea3 = signedArea(latLng, latLng2, latLng3);
        double signedArea4 = signedArea(latLng, latLng2, latLng4);
        // Strict crossing: both pairs of signed areas have opposite signs, so each segment's ends
        // lie on opposite sides of the other's line.
        if ((signedArea > 0.0d && signedArea2 < 0.0d || signedArea < 0.0d && signedArea2 > 0.0d) && (signedArea3 > 0.0d && signedArea4 < 0.0d || signedArea3 < 0.0d && signedArea4 > 0.0d)) {
            return true;
        }
        // Otherwise an endpoint with exactly zero area that sits inside the other segment's box
        // still counts, which covers shared endpoints, T-shapes and collinear overlap.
        if (signedArea == 0.0d && isOnSegment(latLng3, latLng4, latLng)) {
            return true;
        }
        if (signedArea2 == 0.0d && isOnSegment(latLng3, latLng4, latLng2)) {
            return true;
        }
        if (signedArea3 == 0.0d && isOnSegment(latLng, latLng2, latLng3)) {
            return true;
        }
        return signedArea4 == 0.0d && isOnSegment(latLng, latLng2, latLng4);
    }
}
