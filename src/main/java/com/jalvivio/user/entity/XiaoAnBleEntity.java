/*
 * Holds one status snapshot of a device: version numbers split into parts, numeric readings as
 * int, on/off switches as boolean, and a list of error codes. There is no logic; each getter or
 * setter reads or writes one public field. An unset number reads 0 and an unset switch reads
 * false, which looks the same as a real zero or false reading. Nothing ties related fields
 * together; for instance, moving and speed are set independently, so they can disagree.
 */
package com.jalvivio.user.entity;

import java.util.List;

public class XiaoAnBleEntity {

    /**
     * Each version is kept as three separate ints with no combined form. Setting one part leaves
     * the other two unchanged.
     */
    public int BLEMajorVsn;
    public int BLEManorVsn;
    public int BLEMicroVsn;
    public int battery;
    public int chargeCount;
    /**
     * charging is an int, unlike the boolean switches below, so testing it means a numeric
     * comparison, not a true/false check.
     */
    public int charging;
    public int course;
    public int event;
    public int gpsState;
    public int gsm;
    public int hdop;
    /**
     * Latitude and longitude are ints, so no fractional part is kept. A value like 30.5 cannot be
     * stored as is; it must already be encoded as a whole number before the setter is called.
     */
    public int latitude;
    public int longitude;
    public int satellite;
    public int speed;
    /**
     * A signed 32-bit int, so the largest value it holds is 2147483647. A long larger than that
     * wraps around when cast into it.
     */
    public int timestamp;
    public int totalMiles;
    public int voltage;
    /**
     * The GPS version uses the same three-part layout as the BLE version, and its parts are set
     * independently of those.
     */
    public int GPSMajorVsn;
    public int GPSManorVsn;
    public int GPSMicroVsn;


    /**
     * Every switch from here on defaults to false until a setter or a field write changes it.
     */
    public boolean moveAlarmOn;
    public boolean overSpeedOn;
    public boolean moving;
    public boolean wheelSpin;
    public boolean wheelLock;
    public boolean defend;
    public boolean seatLock;
    public boolean sleepMode;
    public boolean fastGPS;
    public boolean ecoMode;
    /**
     * The getters for these helmet fields are named isIsHelmet6Exist, isIsHelmet6InPosition and
     * isIsHelmetExist, and their setters setIs.... Under JavaBeans naming, both map to properties
     * named isHelmet6Exist and so on, matching the field names. This matters to tools that bind by
     * property name.
     */
    public boolean isHelmet6Exist;
    public boolean isHelmet6InPosition;
    public boolean isHelmetExist;
    public boolean acc;
    public boolean fenceEnable;
    public boolean outofServAera;
    public boolean isWireLocked;
    public boolean powerExist;
    public boolean gyroFixed;
    public boolean gpsUnFixed;

    /**
     * May be null; neither the getter nor the setter substitutes an empty list.
     */
    public List<Integer> errorCode;

    public int getBLEMajorVsn() {
        return BLEMajorVsn;
    }

    public int getBLEManorVsn() {
        return BLEManorVsn;
    }

    public int getBLEMicroVsn() {
        return BLEMicroVsn;
    }

    public int getBattery() {
        return battery;
    }

    public int getChargeCount() {
        return chargeCount;
    }

    public int getCharging() {
        return charging;
    }

    public int getCourse() {
        return course;
    }

    public int getEvent() {
        return event;
    }

    public int getGpsState() {
        return gpsState;
    }

    public int getGsm() {
        return gsm;
    }

    public int getHdop() {
        return hdop;
    }

    public int getLatitude() {
        return latitude;
    }

    public int getLongitude() {
        return longitude;
    }

    public int getSatellite() {
        return satellite;
    }

    public int getSpeed() {
        return speed;
    }

    public int getTimestamp() {
        return timestamp;
    }

    public int getTotalMiles() {
        return totalMiles;
    }

    public int getVoltage() {
        return voltage;
    }

    public int getGPSMajorVsn() {
        return GPSMajorVsn;
    }

    public int getGPSManorVsn() {
        return GPSManorVsn;
    }

    public int getGPSMicroVsn() {
        return GPSMicroVsn;
    }

    public boolean isMoveAlarmOn() {
        return moveAlarmOn;
    }

    public boolean isOverSpeedOn() {
        return overSpeedOn;
    }

    public boolean isMoving() {
        return moving;
    }

    public boolean isWheelSpin() {
        return wheelSpin;
    }

    public boolean isWheelLock() {
        return wheelLock;
    }

    public boolean isDefend() {
        return defend;
    }

    public boolean isSeatLock() {
        return seatLock;
    }

    public boolean isSleepMode() {
        return sleepMode;
    }

    public boolean isFastGPS() {
        return fastGPS;
    }

    public boolean isEcoMode() {
        return ecoMode;
    }

    public boolean isIsHelmet6Exist() {
        return isHelmet6Exist;
    }

    public boolean isIsHelmet6InPosition() {
        return isHelmet6InPosition;
    }

    public boolean isIsHelmetExist() {
        return isHelmetExist;
    }

    public boolean isAcc() {
        return acc;
    }

    public boolean isFenceEnable() {
        return fenceEnable;
    }

    public boolean isOutofServAera() {
        return outofServAera;
    }

    public boolean isIsWireLocked() {
        return isWireLocked;
    }

    public boolean isPowerExist() {
        return powerExist;
    }

    public boolean isGyroFixed() {
        return gyroFixed;
    }

    public boolean isGpsUnFixed() {
        return gpsUnFixed;
    }

    /**
     * Returns the stored list itself, or null when none was set, so callers that iterate it need a
     * null check. Changes made through the returned list change this object.
     */
    public List<Integer> getErrorCode() {
        return errorCode;
    }

    public void setBLEMajorVsn(int BLEMajorVsn) {
        this.BLEMajorVsn = BLEMajorVsn;
    }

    public void setBLEManorVsn(int BLEManorVsn) {
        this.BLEManorVsn = BLEManorVsn;
    }

    public void setBLEMicroVsn(int BLEMicroVsn) {
        this.BLEMicroVsn = BLEMicroVsn;
    }

    public void setBattery(int battery) {
        this.battery = battery;
    }

    public void setChargeCount(int chargeCount) {
        this.chargeCount = chargeCount;
    }

    public void setCharging(int charging) {
        this.charging = charging;
    }

    public void setCourse(int course) {
        this.course = course;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setGpsState(int gpsState) {
        this.gpsState = gpsState;
    }

    public void setGsm(int gsm) {
        this.gsm = gsm;
    }

    public void setHdop(int hdop) {
        this.hdop = hdop;
    }

    public void setLatitude(int latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(int longitude) {
        this.longitude = longitude;
    }

    public void setSatellite(int satellite) {
        this.satellite = satellite;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    /**
     * Takes an int, so a caller holding a long value must narrow it first, with the wrap-around
     * noted on the field.
     */
    public void setTimestamp(int timestamp) {
        this.timestamp = timestamp;
    }

    public void setTotalMiles(int totalMiles) {
        this.totalMiles = totalMiles;
    }

    public void setVoltage(int voltage) {
        this.voltage = voltage;
    }

    public void setGPSMajorVsn(int GPSMajorVsn) {
        this.GPSMajorVsn = GPSMajorVsn;
    }

    public void setGPSManorVsn(int GPSManorVsn) {
        this.GPSManorVsn = GPSManorVsn;
    }

    public void setGPSMicroVsn(int GPSMicroVsn) {
        this.GPSMicroVsn = GPSMicroVsn;
    }

    public void setMoveAlarmOn(boolean moveAlarmOn) {
        this.moveAlarmOn = moveAlarmOn;
    }

    public void setOverSpeedOn(boolean overSpeedOn) {
        this.overSpeedOn = overSpeedOn;
    }

    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    public void setWheelSpin(boolean wheelSpin) {
        this.wheelSpin = wheelSpin;
    }

    public void setWheelLock(boolean wheelLock) {
        this.wheelLock = wheelLock;
    }

    public void setDefend(boolean defend) {
        this.defend = defend;
    }

    public void setSeatLock(boolean seatLock) {
        this.seatLock = seatLock;
    }

    public void setSleepMode(boolean sleepMode) {
        this.sleepMode = sleepMode;
    }

    public void setFastGPS(boolean fastGPS) {
        this.fastGPS = fastGPS;
    }

    public void setEcoMode(boolean ecoMode) {
        this.ecoMode = ecoMode;
    }

    public void setIsHelmetExist(boolean isHelmetExist) {
        this.isHelmetExist = isHelmetExist;
    }

    public void setIsHelmet6InPosition(boolean isHelmet6InPosition) {
        this.isHelmet6InPosition = isHelmet6InPosition;
    }

    public void setIsHelmet6Exist(boolean isHelmet6Exist) {
        this.isHelmet6Exist = isHelmet6Exist;
    }

    public void setAcc(boolean acc) {
        this.acc = acc;
    }

    public void setFenceEnable(boolean fenceEnable) {
        this.fenceEnable = fenceEnable;
    }

    public void setOutofServAera(boolean outofServAera) {
        this.outofServAera = outofServAera;
    }

    public void setIsWireLocked(boolean isWireLocked) {
        this.isWireLocked = isWireLocked;
    }

    public void setPowerExist(boolean powerExist) {
        this.powerExist = powerExist;
    }

    public void setGyroFixed(boolean gyroFixed) {
        this.gyroFixed = gyroFixed;
    }

    public void setGpsUnFixed(boolean gpsUnFixed) {
        this.gpsUnFixed = gpsUnFixed;
    }

    /**
     * Keeps the caller's list reference without copying it, so later changes to that list show up
     * here.
     */
    public void setErrorCode(List<Integer> errorCode) {
        this.errorCode = errorCode;
    }
}
