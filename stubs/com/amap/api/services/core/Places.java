package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in data for AMap's online services (not AMap's class): the small list of places that the
 * search stand-ins in this package tree and the location client stand-in answer from, in place of
 * AMap's servers. Coordinates are AMap's (GCJ-02).
 */
public final class Places {
    public static final String PROVINCE = "浙江省";
    public static final String CITY = "杭州市";

    // Around the back-end stand-in's service area (region 1 of its seed.json)
    public static final Place[] LIST = {
            new Place("断桥", "西湖区", 30.25850, 120.15150),
            new Place("北山街", "西湖区", 30.26000, 120.14900),
            new Place("南山路", "上城区", 30.25150, 120.15650),
            new Place("湖滨公园", "上城区", 30.25700, 120.16300),
            new Place("苏堤", "西湖区", 30.24500, 120.14300),
            new Place("雷峰塔", "西湖区", 30.23200, 120.14900),
            new Place("杭州植物园", "西湖区", 30.25800, 120.12800),
            new Place("浙江大学玉泉校区", "西湖区", 30.26600, 120.12500),
            new Place("龙翔桥", "上城区", 30.26000, 120.16500),
            new Place("武林广场", "拱墅区", 30.27200, 120.16400),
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

        /** For example "浙江省杭州市西湖区断桥". */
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
