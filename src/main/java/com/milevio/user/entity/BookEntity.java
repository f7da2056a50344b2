/*
 * Holds the state of a reserved or active ride for one vehicle: which bike and lock it is and
 * where, the price for the first and later minutes, the order state, timing values, and helmet and
 * deposit details. A nested OutOfCircleMap, reached through the outOfCircleMap field, carries an
 * out-of-region flag and a count. Fields are public and every accessor passes its value through
 * unchanged, so nothing here checks ranges or keeps related fields consistent with one another.
 */
package com.milevio.user.entity;

import java.math.BigDecimal;

public class BookEntity {


    /**
     * Returns null until a map object is assigned. OutOfCircleMap is a non-static inner class, so
     * building one needs an existing BookEntity, as in book.new OutOfCircleMap().
     */
    public OutOfCircleMap getOutOfCircleMap() {
        return outOfCircleMap;
    }

    public void setOutOfCircleMap(OutOfCircleMap outOfCircleMap) {
        this.outOfCircleMap = outOfCircleMap;
    }

    public OutOfCircleMap outOfCircleMap;

    /**
     * 控车类型 0:鹰眼控车  1:非鹰眼控车
     * */
    public int controlType;

    /**
     * 头盔密码
     */
    public String belKey;
    /**
     * 用车返回头盔密码isHelmetLock是否有头盔1是，0否
     */
    public String isQueryHelmetLock;

    public String helmetAmountValue;

    public String regionDeposit;

    public String needDepositValue;

    public String isHelmetLock;

    /**
     * 预约到期时间
     */
    public long yEndTime;


    /**
     * amount is the only money value held as a BigDecimal; the other price fields such as
     * firstMinuteAmount, secondMinuteAmount, regionDeposit and helmetAmountValue are Strings.
     */
    public BigDecimal amount;

    public String secondMinuteAmount;
    public String distance;
    /**
     * lng and lat are boxed Doubles, so they are null rather than 0.0 when absent, and unboxing a
     * null into a double throws a NullPointerException.
     */
    public Double lng;
    public String orderSn;
    public String electric;
    public String icon;
    public String bicycleSn;
    /**
     * nowTime and startTime are primitive longs that read 0 when not supplied, so a 0 here cannot
     * be told apart from a missing value.
     */
    public long nowTime;
    public String orderState;
    public String lockSn;
    public String regionId;
    public String firstMinute;
    public String useTime;
    public long startTime;
    public String firstMinuteAmount;
    public Double lat;
    public String mileage;
    public String helmetWearStatus;

    public String getHelmetWearStatus() {
        return helmetWearStatus;
    }

    public void setHelmetWearStatus(String helmetWearStatus) {
        this.helmetWearStatus = helmetWearStatus;
    }

    /**
     * Non-static inner class: each instance is tied to the BookEntity that created it.
     */
    public class OutOfCircleMap {

        /**
         * 逾期次数
         */
        public int count;
        /**
         * The getter isOverRegion and setter setOverRegion name the bean property overRegion,
         * while the field itself is isOverRegion, so code that maps by field name and code that
         * maps by accessor name see different names.
         */
        public boolean isOverRegion;

        public boolean isOverRegion() {
            return isOverRegion;
        }

        public void setOverRegion(boolean overRegion) {
            isOverRegion = overRegion;
        }

        /**
         * count is an int and reads 0 until set.
         */
        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }
    }

    public int getControlType() {
        return controlType;
    }

    public void setControlType(int controlType) {
        this.controlType = controlType;
    }

    public String getBelKey() {
        return belKey;
    }

    public void setBelKey(String belKey) {
        this.belKey = belKey;
    }

    public String getIsQueryHelmetLock() {
        return isQueryHelmetLock;
    }

    public void setIsQueryHelmetLock(String isQueryHelmetLock) {
        this.isQueryHelmetLock = isQueryHelmetLock;
    }

    public String getHelmetAmountValue() {
        return helmetAmountValue;
    }

    public void setHelmetAmountValue(String helmetAmountValue) {
        this.helmetAmountValue = helmetAmountValue;
    }

    public String getRegionDeposit() {
        return regionDeposit;
    }

    public void setRegionDeposit(String regionDeposit) {
        this.regionDeposit = regionDeposit;
    }

    public String getNeedDepositValue() {
        return needDepositValue;
    }

    public void setNeedDepositValue(String needDepositValue) {
        this.needDepositValue = needDepositValue;
    }

    public String getIsHelmetLock() {
        return isHelmetLock;
    }

    public void setIsHelmetLock(String isHelmetLock) {
        this.isHelmetLock = isHelmetLock;
    }

    public long getyEndTime() {
        return yEndTime;
    }

    public void setyEndTime(long yEndTime) {
        this.yEndTime = yEndTime;
    }

    public BigDecimal getAmount() {
        return amount;
    }

    public void setAmount(BigDecimal amount) {
        this.amount = amount;
    }

    public String getSecondMinuteAmount() {
        return secondMinuteAmount;
    }

    public void setSecondMinuteAmount(String secondMinuteAmount) {
        this.secondMinuteAmount = secondMinuteAmount;
    }

    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
    }

    public Double getLng() {
        return lng;
    }

    public void setLng(Double lng) {
        this.lng = lng;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getElectric() {
        return electric;
    }

    public void setElectric(String electric) {
        this.electric = electric;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getBicycleSn() {
        return bicycleSn;
    }

    public void setBicycleSn(String bicycleSn) {
        this.bicycleSn = bicycleSn;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getLockSn() {
        return lockSn;
    }

    public void setLockSn(String lockSn) {
        this.lockSn = lockSn;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getFirstMinute() {
        return firstMinute;
    }

    public void setFirstMinute(String firstMinute) {
        this.firstMinute = firstMinute;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getFirstMinuteAmount() {
        return firstMinuteAmount;
    }

    public void setFirstMinuteAmount(String firstMinuteAmount) {
        this.firstMinuteAmount = firstMinuteAmount;
    }

    public Double getLat() {
        return lat;
    }

    public void setLat(Double lat) {
        this.lat = lat;
    }

    public String getMileage() {
        return mileage;
    }

    public void setMileage(String mileage) {
        this.mileage = mileage;
    }
}
