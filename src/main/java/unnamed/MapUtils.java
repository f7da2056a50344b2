/*
 * Static geometry helpers for the map's areas, working on raw latitude and longitude without any
 * projection.
 */
package unnamed;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Geometry of the map's areas: the centre of an area given as [lng, lat] points, and whether a
 * point lies inside a polygon.
 */
public class MapUtils {

    /** The mean of the area's points, each a [lng, lat] list. */
    public static LatLng getTheAreaCenter(List bounds) {
        // Sums longitude from index 0 and latitude from index 1 of each point, then divides by the
        // count. For example, [[0,0],[2,4]] gives latitude 2 and longitude 1.
        double lat = 0, lng = 0;
        for (Object o : bounds) {
            List point = (List) o;
            lng += ((Number) point.get(0)).doubleValue();
            lat += ((Number) point.get(1)).doubleValue();
        }
        return new LatLng(lat / bounds.size(), lng / bounds.size());
    }

    /** Whether the point lies inside the polygon (even-odd rule); false for an empty polygon. */
    public static boolean polygonCon(AMap aMap, List<LatLng> polygon, LatLng point) {
        boolean in = false;
        // j trails i by one and starts at the last vertex, so each pass tests the edge from vertex
        // j to vertex i and the ring is closed.
        for (int i = 0, j = polygon.size() - 1; i < polygon.size(); j = i++) {
            LatLng a = polygon.get(i), b = polygon.get(j);
            // Flips when the edge straddles the point's latitude and crosses it to the east of the
            // point. The straddle test ensures the two latitudes differ, so the division never
            // divides by zero. An odd number of flips means inside.
            if ((a.latitude > point.latitude) != (b.latitude > point.latitude)
                    && point.longitude < (b.longitude - a.longitude) * (point.latitude - a.latitude) / (b.latitude - a.latitude) + a.longitude) {
                in = !in;
            }
        }
        return in;
    }
}
