/*
 * Holds one park record as public mutable fields with plain getters and setters, including several
 * bounds that are given both as corner numbers and as JSON text. Two getters turn JSON text into
 * nested coordinate lists with Gson on every call: getRegionBoundsl reads regionBounds and
 * getRegionBoundsOnel reads regionBoundsOne. The matching list fields and their setters are
 * separate storage that neither getter consults, so a caller that wants parsed coordinates must
 * set the string fields. Nothing in the class checks values or keeps related fields in step.
 */
package com.milevio.user.entity;

import com.google.gson.Gson;

import java.util.List;

/**
 * Every field is public, so direct field access and the accessors below read and write the same
 * storage, except the two list fields, whose getters ignore them.
 */
public class ParkEntity {


    /**
     * Expected to hold a JSON nested array such as [[120.1,30.2],[120.3,30.4]], which
     * getRegionBoundsl turns into two two-element lists of Double.
     */
    public String regionBounds;


    /**
     * Second bounds text, parsed by getRegionBoundsOnel without the whitespace stripping that
     * regionBounds gets.
     */
    public String regionBoundsOne;


    public int regionId;

    /**
     * Typed Object, so the value keeps whatever runtime type it was given, and callers must check
     * that type before casting.
     */
    public Object reginType;
    public Object reginTypeName;
    public String regionName;
    public String regionNickname;
    public int regionSort;
    /**
     * Corner numbers held apart from the regionBounds text; changing one never updates the other.
     */
    public double regionBoundsNortheastLng;
    public double regionBoundsNortheastLat;
    public double regionBoundsSouthwestLng;
    public double regionBoundsSouthwestLat;
    /**
     * Stored as an int, with a separate text form in addTimeStr that this class never derives from
     * it; updateTime and updateTimeStr are split the same way.
     */
    public int addTime;
    public String addTimeStr;
    public String parkBounds;
    public int isScenic;
    public int pid;
    public String centerSpot;
    public int parkingAreaNumber;
    public String parkingAreaAddress;
    /**
     * Boxed Double, so unlike the primitive corner fields, which default to 0.0, these are null
     * until set.
     */
    public Double longitude;
    public Double latitude;
    public String address;
    public int srange;
    public int type;
    public String typeName;
    /**
     * The warning corners are int, unlike the double region corners, so they hold whole numbers
     * only; the judge corners below are int as well.
     */
    public int warningRegionBoundsNortheastLng;
    public int warningRegionBoundsNortheastLat;
    public int warningRegionBoundsSouthwestLng;
    public int warningRegionBoundsSouthwestLat;
    public String warningRegionBounds;
    public int parkType;
    public String parkTypeName;
    /**
     * No check ties minParkNum to maxParkNum, so the setters accept any pair, including a minimum
     * above the maximum.
     */
    public int minParkNum;
    public int maxParkNum;
    public int operatorId;
    public String operator;
    public String operatorMobile;
    public int judgeRegionBoundsNortheastLng;
    public int judgeRegionBoundsNortheastLat;
    public int judgeRegionBoundsSouthwestLng;
    public int judgeRegionBoundsSouthwestLat;
    public String judgeRegionBounds;
    public int updateTime;
    public String updateTimeStr;
    public int deflectionAngle;
    public int status;
    public String statusName;

    /**
     * Kept as text rather than a number, so its format is whatever the code that sets it chose.
     */
    public String distance;

    /**
     * Written only by their setters; getRegionBoundsl and getRegionBoundsOnel reparse the string
     * fields instead of returning these.
     */
    public List<List<Double>> regionBoundsl;
    public List<List<Double>> regionBoundsOnel;

    public String getRegionBounds() {
        return regionBounds;
    }

    public void setRegionBounds(String regionBounds) {
        this.regionBounds = regionBounds;
    }

    public String getRegionBoundsOne() {
        return regionBoundsOne;
    }

    public void setRegionBoundsOne(String regionBoundsOne) {
        this.regionBoundsOne = regionBoundsOne;
    }

    public int getRegionId() {
        return regionId;
    }

    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public Object getReginType() {
        return reginType;
    }

    public void setReginType(Object reginType) {
        this.reginType = reginType;
    }

    public Object getReginTypeName() {
        return reginTypeName;
    }

    public void setReginTypeName(Object reginTypeName) {
        this.reginTypeName = reginTypeName;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getRegionNickname() {
        return regionNickname;
    }

    public void setRegionNickname(String regionNickname) {
        this.regionNickname = regionNickname;
    }

    public int getRegionSort() {
        return regionSort;
    }

    public void setRegionSort(int regionSort) {
        this.regionSort = regionSort;
    }

    public double getRegionBoundsNortheastLng() {
        return regionBoundsNortheastLng;
    }

    public void setRegionBoundsNortheastLng(double regionBoundsNortheastLng) {
        this.regionBoundsNortheastLng = regionBoundsNortheastLng;
    }

    public double getRegionBoundsNortheastLat() {
        return regionBoundsNortheastLat;
    }

    public void setRegionBoundsNortheastLat(double regionBoundsNortheastLat) {
        this.regionBoundsNortheastLat = regionBoundsNortheastLat;
    }

    public double getRegionBoundsSouthwestLng() {
        return regionBoundsSouthwestLng;
    }

    public void setRegionBoundsSouthwestLng(double regionBoundsSouthwestLng) {
        this.regionBoundsSouthwestLng = regionBoundsSouthwestLng;
    }

    public double getRegionBoundsSouthwestLat() {
        return regionBoundsSouthwestLat;
    }

    public void setRegionBoundsSouthwestLat(double regionBoundsSouthwestLat) {
        this.regionBoundsSouthwestLat = regionBoundsSouthwestLat;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }

    public String getParkBounds() {
        return parkBounds;
    }

    public void setParkBounds(String parkBounds) {
        this.parkBounds = parkBounds;
    }

    public int getIsScenic() {
        return isScenic;
    }

    public void setIsScenic(int isScenic) {
        this.isScenic = isScenic;
    }

    public int getPid() {
        return pid;
    }

    public void setPid(int pid) {
        this.pid = pid;
    }

    public String getCenterSpot() {
        return centerSpot;
    }

    public void setCenterSpot(String centerSpot) {
        this.centerSpot = centerSpot;
    }

    public int getParkingAreaNumber() {
        return parkingAreaNumber;
    }

    public void setParkingAreaNumber(int parkingAreaNumber) {
        this.parkingAreaNumber = parkingAreaNumber;
    }

    public String getParkingAreaAddress() {
        return parkingAreaAddress;
    }

    public void setParkingAreaAddress(String parkingAreaAddress) {
        this.parkingAreaAddress = parkingAreaAddress;
    }

    /**
     * Returns null while longitude is unset, and unboxing that null into a double throws
     * NullPointerException.
     */
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    /**
     * Same null case as getLongitude: an unset latitude comes back as null, not 0.0.
     */
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public int getSrange() {
        return srange;
    }

    public void setSrange(int srange) {
        this.srange = srange;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getTypeName() {
        return typeName;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public int getWarningRegionBoundsNortheastLng() {
        return warningRegionBoundsNortheastLng;
    }

    public void setWarningRegionBoundsNortheastLng(int warningRegionBoundsNortheastLng) {
        this.warningRegionBoundsNortheastLng = warningRegionBoundsNortheastLng;
    }

    public int getWarningRegionBoundsNortheastLat() {
        return warningRegionBoundsNortheastLat;
    }

    public void setWarningRegionBoundsNortheastLat(int warningRegionBoundsNortheastLat) {
        this.warningRegionBoundsNortheastLat = warningRegionBoundsNortheastLat;
    }

    public int getWarningRegionBoundsSouthwestLng() {
        return warningRegionBoundsSouthwestLng;
    }

    public void setWarningRegionBoundsSouthwestLng(int warningRegionBoundsSouthwestLng) {
        this.warningRegionBoundsSouthwestLng = warningRegionBoundsSouthwestLng;
    }

    public int getWarningRegionBoundsSouthwestLat() {
        return warningRegionBoundsSouthwestLat;
    }

    public void setWarningRegionBoundsSouthwestLat(int warningRegionBoundsSouthwestLat) {
        this.warningRegionBoundsSouthwestLat = warningRegionBoundsSouthwestLat;
    }

    public String getWarningRegionBounds() {
        return warningRegionBounds;
    }

    public void setWarningRegionBounds(String warningRegionBounds) {
        this.warningRegionBounds = warningRegionBounds;
    }

    public int getParkType() {
        return parkType;
    }

    public void setParkType(int parkType) {
        this.parkType = parkType;
    }

    public String getParkTypeName() {
        return parkTypeName;
    }

    public void setParkTypeName(String parkTypeName) {
        this.parkTypeName = parkTypeName;
    }

    public int getMinParkNum() {
        return minParkNum;
    }

    public void setMinParkNum(int minParkNum) {
        this.minParkNum = minParkNum;
    }

    public int getMaxParkNum() {
        return maxParkNum;
    }

    public void setMaxParkNum(int maxParkNum) {
        this.maxParkNum = maxParkNum;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public String getOperator() {
        return operator;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public String getOperatorMobile() {
        return operatorMobile;
    }

    public void setOperatorMobile(String operatorMobile) {
        this.operatorMobile = operatorMobile;
    }

    public int getJudgeRegionBoundsNortheastLng() {
        return judgeRegionBoundsNortheastLng;
    }

    public void setJudgeRegionBoundsNortheastLng(int judgeRegionBoundsNortheastLng) {
        this.judgeRegionBoundsNortheastLng = judgeRegionBoundsNortheastLng;
    }

    public int getJudgeRegionBoundsNortheastLat() {
        return judgeRegionBoundsNortheastLat;
    }

    public void setJudgeRegionBoundsNortheastLat(int judgeRegionBoundsNortheastLat) {
        this.judgeRegionBoundsNortheastLat = judgeRegionBoundsNortheastLat;
    }

    public int getJudgeRegionBoundsSouthwestLng() {
        return judgeRegionBoundsSouthwestLng;
    }

    public void setJudgeRegionBoundsSouthwestLng(int judgeRegionBoundsSouthwestLng) {
        this.judgeRegionBoundsSouthwestLng = judgeRegionBoundsSouthwestLng;
    }

    public int getJudgeRegionBoundsSouthwestLat() {
        return judgeRegionBoundsSouthwestLat;
    }

    public void setJudgeRegionBoundsSouthwestLat(int judgeRegionBoundsSouthwestLat) {
        this.judgeRegionBoundsSouthwestLat = judgeRegionBoundsSouthwestLat;
    }

    public String getJudgeRegionBounds() {
        return judgeRegionBounds;
    }

    public void setJudgeRegionBounds(String judgeRegionBounds) {
        this.judgeRegionBounds = judgeRegionBounds;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    public int getDeflectionAngle() {
        return deflectionAngle;
    }

    public void setDeflectionAngle(int deflectionAngle) {
        this.deflectionAngle = deflectionAngle;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getStatusName() {
        return statusName;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public List<List<Double>> getRegionBoundsl() {
        // The getter ignores the regionBoundsl field and reparses regionBounds on every call, so
        // whatever setRegionBoundsl stored is never returned. Carriage returns, line feeds and
        // spaces are stripped before parsing. A null regionBounds returns null, as in
        // getRegionBoundsOnel.
        if (regionBounds == null) {
            return null;
        }
        // Gson maps a raw List target to ArrayList, each inner JSON array to another ArrayList and
        // each number to Double, so "[[120.1, 30.2]]" becomes one list holding 120.1 and 30.2. The
        // cast to List<List<Double>> is unchecked, so other JSON shapes fail only when the
        // elements are used, and malformed text throws JsonSyntaxException here. Stripping removes
        // spaces inside quoted strings as well.
        return new Gson().fromJson(regionBounds.replaceAll("\r|\n| ", ""), List.class);
    }

    /**
     * The parameter shares its name with the string field but is stored only in regionBoundsl, so
     * regionBounds keeps its old text and getRegionBoundsl keeps parsing that text.
     */
    public void setRegionBoundsl(List<List<Double>> regionBounds) {
        this.regionBoundsl = regionBounds;
    }

    /**
     * Parses regionBoundsOne as is, with no stripping and no explicit null check; Gson returns
     * null for a null string, so an unset field yields null. A new Gson instance is built on each
     * call.
     */
    public List<List<Double>> getRegionBoundsOnel() {
        return new Gson().fromJson(regionBoundsOne, List.class);
    }

    /**
     * Writes only regionBoundsOnel; regionBoundsOne, the text that getRegionBoundsOnel parses, is
     * left unchanged.
     */
    public void setRegionBoundsOnel(List<List<Double>> regionBoundsOne) {
        this.regionBoundsOnel = regionBoundsOne;
    }


}
