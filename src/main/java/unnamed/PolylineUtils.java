/*
 * Sums the straight-line lengths of the segments between consecutive points.
 */
package unnamed;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

/**
 * Length of a polyline, for a corrected trace.
 */
public final class PolylineUtils {

    /** The length in metres of the line through the points in order. */
    public static int computeDistance(List<LatLng> points) {
        float distance = 0;
        for (int i = 1; i < points.size(); i++) {
            distance += AMapUtils.calculateLineDistance(points.get(i - 1), points.get(i));
        }
        // The float sum is truncated, not rounded: 12.7 m plus 30.6 m gives 43. Fewer than two
        // points give 0.
        return (int) distance;
    }
}
