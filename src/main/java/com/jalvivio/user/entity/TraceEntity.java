/*
 * Holds one record with start and end positions and times, identifying Strings, and a list of
 * LocationBean points, each carrying its own coordinates and several numeric and String readings.
 * Every accessor in both classes only reads or writes one field. Nothing computes distances,
 * orders points or checks that start and end match the list. Coordinates are doubles and times and
 * orderSn are longs, so unset values read as 0 rather than null.
 */
package com.jalvivio.user.entity;

import java.util.List;

public class TraceEntity {

    public String bicycleSn;
    public String lockSn;
    public String mobile;
    public String userName;
    /**
     * A long here, whereas ShiftEntity keeps orderSn as a String. Leading zeros are not kept, and
     * a value containing letters cannot be stored in this field.
     */
    public long orderSn;
    public long endTime;
    /**
     * Start and end coordinates are primitives, so an unset one reads 0.0, and a real position at
     * latitude 0, longitude 0 looks the same as a missing one.
     */
    public double endLat;
    public double endLng;
    public long startTime;
    public double startLng;
    public double startLat;
    public List<LocationBean> location;

    public String getBicycleSn() {
        return bicycleSn;
    }

    public double getEndLat() {
        return endLat;
    }

    public double getEndLng() {
        return endLng;
    }

    public long getEndTime() {
        return endTime;
    }

    /**
     * Returns the stored list reference, which is null until setLocation runs. The point order is
     * whatever the setter or a mapper provided, since nothing here sorts it.
     */
    public List<LocationBean> getLocation() {
        return location;
    }

    public String getLockSn() {
        return lockSn;
    }

    public String getMobile() {
        return mobile;
    }

    public long getOrderSn() {
        return orderSn;
    }

    public double getStartLat() {
        return startLat;
    }

    public double getStartLng() {
        return startLng;
    }

    public long getStartTime() {
        return startTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setBicycleSn(String bicycleSn) {
        this.bicycleSn = bicycleSn;
    }

    public void setEndLat(double endLat) {
        this.endLat = endLat;
    }

    public void setEndLng(double endLng) {
        this.endLng = endLng;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public void setLocation(List<LocationBean> location) {
        this.location = location;
    }

    public void setLockSn(String lockSn) {
        this.lockSn = lockSn;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setOrderSn(long orderSn) {
        this.orderSn = orderSn;
    }

    public void setStartLat(double startLat) {
        this.startLat = startLat;
    }

    public void setStartLng(double startLng) {
        this.startLng = startLng;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    /**
     * Static nested point type for location. Its thirteen fields are independent, and each has a
     * matching getter and setter.
     */
    public static class LocationBean {

        public String st;
        public int dir;
        /**
         * dir, speed, mile, lac, cid, batteryEU and pointType are ints with no initializer, so
         * each reads 0 until set.
         */
        public int speed;
        public String machineNO;
        /**
         * These per-point latitude and longitude values are separate from startLat, startLng,
         * endLat and endLng of the enclosing record, which are not derived from them.
         */
        public double latitude;
        public double longitude;
        public int mile;
        public int lac;
        public int cid;
        public String carStatus;
        public int batteryEU;
        public int pointType;
        /**
         * st and dt are kept as Strings and are never parsed here.
         */
        public String dt;

        public int getBatteryEU() {
            return batteryEU;
        }

        public String getCarStatus() {
            return carStatus;
        }

        public int getCid() {
            return cid;
        }

        public int getDir() {
            return dir;
        }

        public String getDt() {
            return dt;
        }

        public int getLac() {
            return lac;
        }

        public double getLatitude() {
            return latitude;
        }

        public double getLongitude() {
            return longitude;
        }

        public String getMachineNO() {
            return machineNO;
        }

        public int getMile() {
            return mile;
        }

        public int getPointType() {
            return pointType;
        }

        public int getSpeed() {
            return speed;
        }

        public String getSt() {
            return st;
        }

        public void setBatteryEU(int batteryEU) {
            this.batteryEU = batteryEU;
        }

        public void setCarStatus(String carStatus) {
            this.carStatus = carStatus;
        }

        public void setCid(int cid) {
            this.cid = cid;
        }

        public void setDir(int dir) {
            this.dir = dir;
        }

        public void setDt(String dt) {
            this.dt = dt;
        }

        public void setLac(int lac) {
            this.lac = lac;
        }

        public void setLatitude(double latitude) {
            this.latitude = latitude;
        }

        public void setLongitude(double longitude) {
            this.longitude = longitude;
        }

        public void setMachineNO(String machineNO) {
            this.machineNO = machineNO;
        }

        public void setMile(int mile) {
            this.mile = mile;
        }

        public void setPointType(int pointType) {
            this.pointType = pointType;
        }

        public void setSpeed(int speed) {
            this.speed = speed;
        }

        public void setSt(String st) {
            this.st = st;
        }
    }
}
