/*
 * Describes one parking region record: ids, address and operator details, status and type codes
 * with display names, add and update times as ints and as strings, and several sets of bounds.
 * Each bounds set has a raw string plus northeast and southwest corner fields. For regionBounds
 * and regionBoundsOne, getters parse the string into a list of number lists with the shared Gson
 * instance from GsonFactory on every call. Every other getter returns its field unchanged and
 * every setter only assigns.
 */
package com.jalvivio.user.entity;

import com.hjq.gson.factory.GsonFactory;

import java.util.List;

public class ParkEntity {


    /**
     * Set independently of addTimeStr; nothing keeps the int and string forms in step, and the
     * same holds for updateTime and updateTimeStr.
     */
    public int addTime;
    public String addTimeStr;
    public String address;
    public String centerSpot;
    public int deflectionAngle;
    public String distance;
    public int isScenic;
    public String judgeRegionBounds;
    /**
     * These four corners are ints and are never derived from the judgeRegionBounds string; setting
     * one leaves the others and the string untouched.
     */
    public int judgeRegionBoundsNortheastLat;
    public int judgeRegionBoundsNortheastLng;
    public int judgeRegionBoundsSouthwestLat;
    public int judgeRegionBoundsSouthwestLng;
    /**
     * Boxed Double, so it is null when unset; unboxing getLatitude() or getLongitude() into a
     * double then throws NullPointerException.
     */
    public Double latitude;
    public Double longitude;
    public int maxParkNum;
    public int minParkNum;
    public String operator;
    public int operatorId;
    public String operatorMobile;
    public String parkBounds;
    public int parkType;
    public String parkTypeName;
    public String parkingAreaAddress;
    public int parkingAreaNumber;
    public String pid;
    /**
     * Typed Object, so any assigned value is held as is; callers must check its runtime type
     * before casting.
     */
    public Object reginType;
    public Object reginTypeName;
    public String regionBounds;
    public double regionBoundsNortheastLat;
    public double regionBoundsNortheastLng;
    public String regionBoundsOne;
    /**
     * Written only by setRegionBoundsOnel; getRegionBoundsOnel does not read it and parses
     * regionBoundsOne instead, so a list stored here is never returned by the getter.
     */
    public List<List<Double>> regionBoundsOnel;

    /**
     * Parses regionBoundsOne afresh on each call, so a new string shows up on the next call and
     * every call allocates new lists. A null string gives null. With raw List.class the cast to
     * List<List<Double>> is unchecked: element types depend on how that Gson instance maps untyped
     * numbers, and a mismatch only surfaces when an element is read as Double. For example
     * "[[1,2],[3,4]]" yields two inner lists of two numbers. Malformed text makes Gson throw
     * JsonSyntaxException.
     */
    public List<List<Double>> getRegionBoundsOnel() {
        return GsonFactory.getSingletonGson().fromJson(regionBoundsOne, List.class);
    }

    public double getRegionBoundsSouthwestLat() {
        return regionBoundsSouthwestLat;
    }

    public double getRegionBoundsSouthwestLng() {
        return regionBoundsSouthwestLng;
    }

    /**
     * Declared after its getters, which Java allows; these two corners are doubles, as are the
     * northeast ones.
     */
    public double regionBoundsSouthwestLat;
    public double regionBoundsSouthwestLng;
    /**
     * Like regionBoundsOnel, written only by its setter and ignored by getRegionBoundsl.
     */
    public List<List<Double>> regionBoundsl;

    /**
     * Removes every carriage return, newline and space from regionBounds with the regex \r|\n| and
     * then parses the rest as JSON on each call. For example "[[1, 2],\n [3, 4]]" becomes
     * "[[1,2],[3,4]]" and gives two inner lists of two numbers. Tabs are kept, and spaces inside
     * JSON strings would be removed too. regionBounds must be non-null, since replaceAll on null
     * throws NullPointerException before Gson runs. The cast is unchecked, as in
     * getRegionBoundsOnel.
     */
    public List<List<Double>> getRegionBoundsl() {
        return GsonFactory.getSingletonGson().fromJson(regionBounds.replaceAll("\r|\n| ", ""), List.class);
    }

    public String regionId;
    public String regionName;
    public String regionNickname;
    public int regionSort;
    public int srange;
    public int status;
    public String statusName;
    public int type;
    public String typeName;
    public int updateTime;
    public String updateTimeStr;
    /**
     * Raw string with no parsing getter; its four int corners below are stored separately and not
     * derived from it.
     */
    public String warningRegionBounds;
    public int warningRegionBoundsNortheastLat;
    public int warningRegionBoundsNortheastLng;
    public int warningRegionBoundsSouthwestLat;
    public int warningRegionBoundsSouthwestLng;

    public int getAddTime() {
        return addTime;
    }

    public String getAddTimeStr() {
        return addTimeStr;
    }

    public String getAddress() {
        return address;
    }

    public String getCenterSpot() {
        return centerSpot;
    }

    public int getDeflectionAngle() {
        return deflectionAngle;
    }

    public String getDistance() {
        return distance;
    }

    public int getIsScenic() {
        return isScenic;
    }

    public String getJudgeRegionBounds() {
        return judgeRegionBounds;
    }

    public int getJudgeRegionBoundsNortheastLat() {
        return judgeRegionBoundsNortheastLat;
    }

    public int getJudgeRegionBoundsNortheastLng() {
        return judgeRegionBoundsNortheastLng;
    }

    public int getJudgeRegionBoundsSouthwestLat() {
        return judgeRegionBoundsSouthwestLat;
    }

    public int getJudgeRegionBoundsSouthwestLng() {
        return judgeRegionBoundsSouthwestLng;
    }

    /**
     * Null when no latitude was set.
     */
    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public int getMaxParkNum() {
        return maxParkNum;
    }

    public int getMinParkNum() {
        return minParkNum;
    }

    public String getOperator() {
        return operator;
    }

    public int getOperatorId() {
        return operatorId;
    }

    public String getOperatorMobile() {
        return operatorMobile;
    }

    public String getParkBounds() {
        return parkBounds;
    }

    public int getParkType() {
        return parkType;
    }

    public String getParkTypeName() {
        return parkTypeName;
    }

    public String getParkingAreaAddress() {
        return parkingAreaAddress;
    }

    public int getParkingAreaNumber() {
        return parkingAreaNumber;
    }

    public String getPid() {
        return pid;
    }

    public Object getReginType() {
        return reginType;
    }

    public Object getReginTypeName() {
        return reginTypeName;
    }

    /**
     * Returns the raw string with any whitespace intact; only getRegionBoundsl strips and parses
     * it.
     */
    public String getRegionBounds() {
        return regionBounds;
    }

    public double getRegionBoundsNortheastLat() {
        return regionBoundsNortheastLat;
    }

    public double getRegionBoundsNortheastLng() {
        return regionBoundsNortheastLng;
    }

    /**
     * Raw string behind getRegionBoundsOnel, returned unparsed.
     */
    public String getRegionBoundsOne() {
        return regionBoundsOne;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public String getRegionNickname() {
        return regionNickname;
    }

    public int getRegionSort() {
        return regionSort;
    }

    public int getSrange() {
        return srange;
    }

    public int getStatus() {
        return status;
    }

    public String getStatusName() {
        return statusName;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getUpdateTime() {
        return updateTime;
    }

    public String getUpdateTimeStr() {
        return updateTimeStr;
    }

    public String getWarningRegionBounds() {
        return warningRegionBounds;
    }

    public int getWarningRegionBoundsNortheastLat() {
        return warningRegionBoundsNortheastLat;
    }

    public int getWarningRegionBoundsNortheastLng() {
        return warningRegionBoundsNortheastLng;
    }

    public int getWarningRegionBoundsSouthwestLat() {
        return warningRegionBoundsSouthwestLat;
    }

    public int getWarningRegionBoundsSouthwestLng() {
        return warningRegionBoundsSouthwestLng;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public void setAddTimeStr(String addTimeStr) {
        this.addTimeStr = addTimeStr;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCenterSpot(String centerSpot) {
        this.centerSpot = centerSpot;
    }

    public void setDeflectionAngle(int deflectionAngle) {
        this.deflectionAngle = deflectionAngle;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public void setIsScenic(int isScenic) {
        this.isScenic = isScenic;
    }

    public void setJudgeRegionBounds(String judgeRegionBounds) {
        this.judgeRegionBounds = judgeRegionBounds;
    }

    public void setJudgeRegionBoundsNortheastLat(int judgeRegionBoundsNortheastLat) {
        this.judgeRegionBoundsNortheastLat = judgeRegionBoundsNortheastLat;
    }

    public void setJudgeRegionBoundsNortheastLng(int judgeRegionBoundsNortheastLng) {
        this.judgeRegionBoundsNortheastLng = judgeRegionBoundsNortheastLng;
    }

    public void setJudgeRegionBoundsSouthwestLat(int judgeRegionBoundsSouthwestLat) {
        this.judgeRegionBoundsSouthwestLat = judgeRegionBoundsSouthwestLat;
    }

    public void setJudgeRegionBoundsSouthwestLng(int judgeRegionBoundsSouthwestLng) {
        this.judgeRegionBoundsSouthwestLng = judgeRegionBoundsSouthwestLng;
    }

    /**
     * Accepts null, which getLatitude then returns.
     */
    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }

    public void setMaxParkNum(int maxParkNum) {
        this.maxParkNum = maxParkNum;
    }

    public void setMinParkNum(int minParkNum) {
        this.minParkNum = minParkNum;
    }

    public void setOperator(String operator) {
        this.operator = operator;
    }

    public void setOperatorId(int operatorId) {
        this.operatorId = operatorId;
    }

    public void setOperatorMobile(String operatorMobile) {
        this.operatorMobile = operatorMobile;
    }

    public void setParkBounds(String parkBounds) {
        this.parkBounds = parkBounds;
    }

    public void setParkType(int parkType) {
        this.parkType = parkType;
    }

    public void setParkTypeName(String parkTypeName) {
        this.parkTypeName = parkTypeName;
    }

    public void setParkingAreaAddress(String parkingAreaAddress) {
        this.parkingAreaAddress = parkingAreaAddress;
    }

    public void setParkingAreaNumber(int parkingAreaNumber) {
        this.parkingAreaNumber = parkingAreaNumber;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }

    /**
     * Any object is accepted; no type check is made.
     */
    public void setReginType(Object reginType) {
        this.reginType = reginType;
    }

    public void setReginTypeName(Object reginTypeName) {
        this.reginTypeName = reginTypeName;
    }

    /**
     * Changes what getRegionBoundsl parses on its next call; the corner fields are not updated
     * from the new string.
     */
    public void setRegionBounds(String regionBounds) {
        this.regionBounds = regionBounds;
    }

    public void setRegionBoundsNortheastLat(double regionBoundsNortheastLat) {
        this.regionBoundsNortheastLat = regionBoundsNortheastLat;
    }

    public void setRegionBoundsNortheastLng(double regionBoundsNortheastLng) {
        this.regionBoundsNortheastLng = regionBoundsNortheastLng;
    }

    /**
     * Changes what getRegionBoundsOnel parses on its next call.
     */
    public void setRegionBoundsOne(String regionBoundsOne) {
        this.regionBoundsOne = regionBoundsOne;
    }

    /**
     * Writes regionBoundsOnel only; to change what getRegionBoundsOnel returns, call
     * setRegionBoundsOne instead.
     */
    public void setRegionBoundsOnel(List<List<Double>> regionBoundsOnel) {
        this.regionBoundsOnel = regionBoundsOnel;
    }

    public void setRegionBoundsSouthwestLat(double regionBoundsSouthwestLat) {
        this.regionBoundsSouthwestLat = regionBoundsSouthwestLat;
    }

    public void setRegionBoundsSouthwestLng(double regionBoundsSouthwestLng) {
        this.regionBoundsSouthwestLng = regionBoundsSouthwestLng;
    }

    /**
     * Writes regionBoundsl only; getRegionBoundsl keeps parsing regionBounds, so use
     * setRegionBounds to change its result.
     */
    public void setRegionBoundsl(List<List<Double>> regionBoundsl) {
        this.regionBoundsl = regionBoundsl;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRegionNickname(String regionNickname) {
        this.regionNickname = regionNickname;
    }

    public void setRegionSort(int regionSort) {
        this.regionSort = regionSort;
    }

    public void setSrange(int srange) {
        this.srange = srange;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatusName(String statusName) {
        this.statusName = statusName;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUpdateTime(int updateTime) {
        this.updateTime = updateTime;
    }

    public void setUpdateTimeStr(String updateTimeStr) {
        this.updateTimeStr = updateTimeStr;
    }

    /**
     * Only the string changes; the four warning corner ints keep their previous values.
     */
    public void setWarningRegionBounds(String warningRegionBounds) {
        this.warningRegionBounds = warningRegionBounds;
    }

    public void setWarningRegionBoundsNortheastLat(int warningRegionBoundsNortheastLat) {
        this.warningRegionBoundsNortheastLat = warningRegionBoundsNortheastLat;
    }

    public void setWarningRegionBoundsNortheastLng(int warningRegionBoundsNortheastLng) {
        this.warningRegionBoundsNortheastLng = warningRegionBoundsNortheastLng;
    }

    public void setWarningRegionBoundsSouthwestLat(int warningRegionBoundsSouthwestLat) {
        this.warningRegionBoundsSouthwestLat = warningRegionBoundsSouthwestLat;
    }

    /**
     * Assigns this corner alone; no consistency with the other corners or the bounds string is
     * enforced.
     */
    public void setWarningRegionBoundsSouthwestLng(int warningRegionBoundsSouthwestLng) {
        this.warningRegionBoundsSouthwestLng = warningRegionBoundsSouthwestLng;
    }
}
