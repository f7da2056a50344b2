package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in data for AMap's online services (not AMap's class): the small list of places that the
 * search stand-ins in this package tree and the location client stand-in answer from, in place of
 * AMap's servers. Coordinates are AMap's (GCJ-02).
 */
public final class Places {
    public static final String PROVINCE = "湖南省";
    public static final String CITY = "长沙市";

    public static final Place[] LIST = {
            new Place("五一广场", "芙蓉区", 28.19600, 112.97700),
            new Place("黄兴路步行街", "天心区", 28.19080, 112.97630),
            new Place("长沙火车站", "芙蓉区", 28.19460, 113.01300),
            new Place("长沙南站", "雨花区", 28.14800, 113.06500),
            new Place("橘子洲", "岳麓区", 28.18000, 112.96100),
            new Place("岳麓山", "岳麓区", 28.18500, 112.93800),
            new Place("湖南大学", "岳麓区", 28.18100, 112.94400),
            new Place("湖南省博物馆", "开福区", 28.21200, 112.99400),
            new Place("烈士公园", "开福区", 28.21000, 113.00000),
            new Place("梅溪湖公园", "岳麓区", 28.20000, 112.88000),
    };

    public static final class Place {
        public final String name;
        public final String district;
        public final LatLonPoint point;

        Place(String name, String district, double latitude, double longitude) {
            this.name = name;
            this.district = district;
            this.point = new LatLonPoint(latitude, longitude);
        }

        /** For example "湖南省长沙市芙蓉区五一广场". */
        public String address() {
            return PROVINCE + CITY + district + name;
        }
    }

    /** The listed place nearest to the point. */
    public static Place nearest(LatLonPoint point) {
        Place best = LIST[0];
        for (Place place : LIST) {
            if (distance(point, place.point) < distance(point, best.point)) {
                best = place;
            }
        }
        return best;
    }

    /** Metres between two points, by the served map's own measure. */
    public static float distance(LatLonPoint a, LatLonPoint b) {
        return AMapUtils.calculateLineDistance(new LatLng(a.getLatitude(), a.getLongitude()),
                new LatLng(b.getLatitude(), b.getLongitude()));
    }
}
