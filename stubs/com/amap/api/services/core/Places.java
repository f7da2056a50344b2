package com.amap.api.services.core;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

/**
 * Stand-in data for AMap's online services (not AMap's class): the small list of places that the
 * search stand-ins in this package tree and the location client stand-in answer from, in place of
 * AMap's servers. Coordinates are AMap's (GCJ-02).
 */
public final class Places {
    // Around the back-end stand-in's service areas (regions 1 and 3 of its seed.json, then region 2)
    public static final Place[] LIST = {
            new Place("浙江省", "杭州市", "断桥", "西湖区", 30.25850, 120.15150),
            new Place("浙江省", "杭州市", "北山街", "西湖区", 30.26000, 120.14900),
            new Place("浙江省", "杭州市", "南山路", "上城区", 30.25150, 120.15650),
            new Place("浙江省", "杭州市", "湖滨公园", "上城区", 30.25700, 120.16300),
            new Place("浙江省", "杭州市", "苏堤", "西湖区", 30.24500, 120.14300),
            new Place("浙江省", "杭州市", "雷峰塔", "西湖区", 30.23200, 120.14900),
            new Place("浙江省", "杭州市", "杭州植物园", "西湖区", 30.25800, 120.12800),
            new Place("浙江省", "杭州市", "浙江大学玉泉校区", "西湖区", 30.26600, 120.12500),
            new Place("浙江省", "杭州市", "龙翔桥", "上城区", 30.26000, 120.16500),
            new Place("浙江省", "杭州市", "武林广场", "拱墅区", 30.27200, 120.16400),
            new Place("浙江省", "杭州市", "钱江新城", "上城区", 30.24500, 120.21300),
            new Place("上海市", "上海市", "外滩", "黄浦区", 31.24000, 121.49000),
            new Place("上海市", "上海市", "豫园", "黄浦区", 31.22700, 121.49200),
            new Place("上海市", "上海市", "董家渡", "黄浦区", 31.21800, 121.50200),
            new Place("上海市", "上海市", "陆家嘴", "浦东新区", 31.23800, 121.50200),
            new Place("上海市", "上海市", "世纪大道", "浦东新区", 31.22900, 121.52500),
    };

    public static final class Place {
        public final String province;
        public final String city;
        public final String name;
        public final String district;
        public final LatLonPoint point;

        Place(String province, String city, String name, String district, double latitude, double longitude) {
            this.province = province;
            this.city = city;
            this.name = name;
            this.district = district;
            this.point = new LatLonPoint(latitude, longitude);
        }

        /** For example "浙江省杭州市西湖区断桥"; a city that is its own province is named once ("上海市黄浦区外滩"). */
        public String address() {
            return region() + district + name;
        }

        /** The province and city, for example "浙江省杭州市" or "上海市". */
        public String region() {
            return province.equals(city) ? city : province + city;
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
