/*
 * Holds one page of records plus the paging counters for that page, as plain data with public
 * fields and a getter and setter for each. TripEntity carries the page position and totals as
 * strings and a list of ItemsBean entries. Each ItemsBean is one flat record made of String,
 * Integer, Long, double and Object fields. Only getItems adds logic, by substituting an empty list
 * when none is set. Every other accessor just reads or assigns its field, so code that uses the
 * public fields directly and code that uses the accessors always see the same value.
 */
package com.jalvivio.user.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The three paging values and the item list are independent. Nothing checks that the size of items
 * agrees with totalItemsCount, or that page lies within totalPages.
 */
public class TripEntity {

    /**
     * The paging counters are Strings, so they must be parsed before any numeric comparison. As
     * text, "10".compareTo("9") is negative, which would put page 10 before page 9.
     * Integer.parseInt throws NumberFormatException on null or non-numeric text.
     */
    public String page;
    public String totalItemsCount;
    public String totalPages;
    /**
     * Stays null until setItems is called or the public field is assigned. Read it through
     * getItems to avoid a NullPointerException when iterating.
     */
    public List<ItemsBean> items;

    /**
     * When items is null, this returns a fresh empty ArrayList that is not stored in the field. So
     * getItems().add(x) on an entity with no list is lost: items stays null and the next call
     * returns another empty list. When items is set, the same list object is returned, so adding
     * or removing entries changes this entity's contents.
     */
    public List<ItemsBean> getItems() {
        if (items == null) {
            return new ArrayList<>();
        }
        return items;
    }

    public String getPage() {
        return page;
    }

    public String getTotalItemsCount() {
        return totalItemsCount;
    }

    public String getTotalPages() {
        return totalPages;
    }

    /**
     * Stores the caller's list reference as is, so later changes the caller makes to that list
     * show up through getItems. Passing null brings back the empty-list fallback in getItems.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setTotalItemsCount(String totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * A static nested class, so instances can be created and filled without any TripEntity. Each
     * getter returns its field unchanged and each setter assigns it without validation, so null or
     * any text is accepted everywhere except the primitive duration.
     */
    public static class ItemsBean {

        /**
         * These three start at 0 rather than null, so unboxing them to int is safe on a fresh
         * instance. It stops being safe once setOrderType, setComboType or setComboNum is called
         * with null, or the field is assigned null directly.
         */
        public Integer orderType = 0;
        public Integer comboType = 0;
        public Integer comboNum = 0;
        /**
         * addTime and addTimeStr are separate fields. Setting one never updates the other, and the
         * same holds for endTime/endTimeStr, startTime/startTimeStr and
         * settlementTime/settlementTimeStr, so a caller that changes one must set its partner
         * itself.
         */
        public String addTime;
        public String addTimeStr;
        public String alreadyShow;
        public String areaCode;
        public String beforeState;
        public String bicycleId;
        public String bicycleSn;
        /**
         * The Object-typed fields in this class (calorie, both lock Bluetooth signals,
         * couponAmount, emission, moveAmount, position, presentAmount, rechargeAmount, remindPay,
         * updateTime) accept a value of any runtime type. Readers must test with instanceof before
         * casting, or a ClassCastException follows.
         */
        public Object calorie;
        public String clientVersion;
        public Object closeLockBluetoothSignal;
        public String closeLockOperationSn;
        public String closeLockType;
        public String closeType;
        public String closeWay;
        public String cooperatorId;
        public Object couponAmount;
        public String couponId;
        public String couponType;
        public String dataType;
        public String deviceTime;
        /**
         * Held as text like most numeric-looking fields here. Double.parseDouble throws
         * NullPointerException on null and NumberFormatException on text such as an empty string,
         * so both cases need handling before arithmetic.
         */
        public String distance;
        /**
         * A primitive double, so it defaults to 0.0 and can never be null. An unset duration
         * therefore cannot be told apart from a real zero. durationTime, by contrast, is a boxed
         * Integer with no default.
         */
        public double duration;
        /**
         * Has no initial value, so it is null until set. Assigning getDurationTime() to an int on
         * a fresh instance throws NullPointerException.
         */
        public Integer durationTime;
        public Object emission;
        /**
         * Coordinates are kept as Strings in latitude/longitude pairs (end, start and phone). Each
         * pair is set independently, so one half can be present while the other is null. Parse
         * both and check for null before building a position from them.
         */
        public String endLat;
        public String endLng;
        /**
         * A boxed Long with no default. An expression such as endTime - startTime unboxes both and
         * throws NullPointerException if either is null. With startTime 1000 and endTime 4000 it
         * gives 3000, in whatever unit the stored values use.
         */
        public Long endTime;
        public String endTimeStr;
        public String finishParkType;
        public String finishParkingRegionId;
        public String finishParkingRegionName;
        public String fromClient;
        /**
         * These flag-like fields are Strings, not booleans. Compare them with a literal on the
         * left, as in "x".equals(isFinishNoPay), so that a null field yields false instead of
         * throwing.
         */
        public String isFinishNoPay;
        public String isLimitFree;
        public String isRemindWarn;
        public String isRemindYun;
        public String isScenic;
        public String lastParkingTime;
        public String lockSn;
        public String lockType;
        public String mobile;
        public String monthCardId;
        public String monthCardType;
        public Object moveAmount;
        public String needMove;
        public String noPayTotal;
        public String number;
        public Object openLockBluetoothSignal;
        public String openLockOperationSn;
        public String openLockType;
        /**
         * Amounts such as orderAmount, payAmount, ridingAmount and noPayTotal are text. Parsing
         * "1.50" with new BigDecimal keeps the exact decimal, whereas summing parsed doubles can
         * carry binary rounding error.
         */
        public String orderAmount;
        public String orderId;
        public String orderSn;
        public String orderState;
        public String orderStateEx;
        public String orderStateName;
        public String outRegionRemindTimes;
        public String outWarnRemindTimes;
        public String payAmount;
        public String payMethod;
        public String payMethodName;
        public String phoneLat;
        public String phoneLng;
        public Object position;
        public Object presentAmount;
        public Object rechargeAmount;
        public String refundState;
        public String regionId;
        public String regionName;
        public Object remindPay;
        public String remindTimes;
        public String ridingAmount;
        public String settlementTime;
        public String settlementTimeStr;
        public String startLat;
        public String startLng;
        public String startParkType;
        public String startParkingRegionId;
        public String startParkingRegionName;
        /**
         * Like endTime, this is a nullable Long with no default. No setter compares it with
         * endTime, so a start later than the end is stored without complaint.
         */
        public Long startTime;
        public String startTimeStr;
        public String submitState;
        public String temporaryUnlock10;
        public String temporaryUnlock5;
        public String temporaryUnlockTime;
        public String tradeNo;
        public String type;
        public Object updateTime;
        public String userId;
        public String userName;

        public String getAddTime() {
            return addTime;
        }

        public String getAddTimeStr() {
            return addTimeStr;
        }

        public String getAlreadyShow() {
            return alreadyShow;
        }

        public String getAreaCode() {
            return areaCode;
        }

        public String getBeforeState() {
            return beforeState;
        }

        public String getBicycleId() {
            return bicycleId;
        }

        public String getBicycleSn() {
            return bicycleSn;
        }

        public Object getCalorie() {
            return calorie;
        }

        public String getClientVersion() {
            return clientVersion;
        }

        public Object getCloseLockBluetoothSignal() {
            return closeLockBluetoothSignal;
        }

        public String getCloseLockOperationSn() {
            return closeLockOperationSn;
        }

        public String getCloseLockType() {
            return closeLockType;
        }

        public String getCloseType() {
            return closeType;
        }

        public String getCloseWay() {
            return closeWay;
        }

        /**
         * Returns the boxed value, which is 0 on a fresh instance but can be null after
         * setComboNum(null).
         */
        public Integer getComboNum() {
            return comboNum;
        }

        public Integer getComboType() {
            return comboType;
        }

        public String getCooperatorId() {
            return cooperatorId;
        }

        public Object getCouponAmount() {
            return couponAmount;
        }

        public String getCouponId() {
            return couponId;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getDataType() {
            return dataType;
        }

        public String getDeviceTime() {
            return deviceTime;
        }

        public String getDistance() {
            return distance;
        }

        /**
         * Never null: it returns 0.0 when nothing was set.
         */
        public double getDuration() {
            return duration;
        }

        /**
         * May return null, because durationTime starts unset, unlike the zero-initialised
         * orderType, comboType and comboNum.
         */
        public Integer getDurationTime() {
            return durationTime;
        }

        public Object getEmission() {
            return emission;
        }

        public String getEndLat() {
            return endLat;
        }

        public String getEndLng() {
            return endLng;
        }

        /**
         * Returns null until setEndTime is called, so check it before unboxing.
         */
        public Long getEndTime() {
            return endTime;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public String getFinishParkType() {
            return finishParkType;
        }

        public String getFinishParkingRegionId() {
            return finishParkingRegionId;
        }

        public String getFinishParkingRegionName() {
            return finishParkingRegionName;
        }

        public String getFromClient() {
            return fromClient;
        }

        public String getIsFinishNoPay() {
            return isFinishNoPay;
        }

        public String getIsLimitFree() {
            return isLimitFree;
        }

        public String getIsRemindWarn() {
            return isRemindWarn;
        }

        public String getIsRemindYun() {
            return isRemindYun;
        }

        public String getIsScenic() {
            return isScenic;
        }

        public String getLastParkingTime() {
            return lastParkingTime;
        }

        public String getLockSn() {
            return lockSn;
        }

        public String getLockType() {
            return lockType;
        }

        public String getMobile() {
            return mobile;
        }

        public String getMonthCardId() {
            return monthCardId;
        }

        public String getMonthCardType() {
            return monthCardType;
        }

        public Object getMoveAmount() {
            return moveAmount;
        }

        public String getNeedMove() {
            return needMove;
        }

        public String getNoPayTotal() {
            return noPayTotal;
        }

        public String getNumber() {
            return number;
        }

        public Object getOpenLockBluetoothSignal() {
            return openLockBluetoothSignal;
        }

        public String getOpenLockOperationSn() {
            return openLockOperationSn;
        }

        public String getOpenLockType() {
            return openLockType;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getOrderState() {
            return orderState;
        }

        public String getOrderStateEx() {
            return orderStateEx;
        }

        public String getOrderStateName() {
            return orderStateName;
        }

        /**
         * Returns 0 on a fresh instance, because of the field initialiser. It is null only if null
         * was explicitly stored.
         */
        public Integer getOrderType() {
            return orderType;
        }

        public String getOutRegionRemindTimes() {
            return outRegionRemindTimes;
        }

        public String getOutWarnRemindTimes() {
            return outWarnRemindTimes;
        }

        public String getPayAmount() {
            return payAmount;
        }

        public String getPayMethod() {
            return payMethod;
        }

        public String getPayMethodName() {
            return payMethodName;
        }

        public String getPhoneLat() {
            return phoneLat;
        }

        public String getPhoneLng() {
            return phoneLng;
        }

        public Object getPosition() {
            return position;
        }

        public Object getPresentAmount() {
            return presentAmount;
        }

        public Object getRechargeAmount() {
            return rechargeAmount;
        }

        public String getRefundState() {
            return refundState;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getRegionName() {
            return regionName;
        }

        public Object getRemindPay() {
            return remindPay;
        }

        public String getRemindTimes() {
            return remindTimes;
        }

        public String getRidingAmount() {
            return ridingAmount;
        }

        public String getSettlementTime() {
            return settlementTime;
        }

        public String getSettlementTimeStr() {
            return settlementTimeStr;
        }

        public String getStartLat() {
            return startLat;
        }

        public String getStartLng() {
            return startLng;
        }

        public String getStartParkType() {
            return startParkType;
        }

        public String getStartParkingRegionId() {
            return startParkingRegionId;
        }

        public String getStartParkingRegionName() {
            return startParkingRegionName;
        }

        /**
         * Nullable, like getEndTime, so guard before any duration arithmetic.
         */
        public Long getStartTime() {
            return startTime;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getSubmitState() {
            return submitState;
        }

        public String getTemporaryUnlock10() {
            return temporaryUnlock10;
        }

        public String getTemporaryUnlock5() {
            return temporaryUnlock5;
        }

        public String getTemporaryUnlockTime() {
            return temporaryUnlockTime;
        }

        public String getTradeNo() {
            return tradeNo;
        }

        public String getType() {
            return type;
        }

        public Object getUpdateTime() {
            return updateTime;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserName() {
            return userName;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setAddTimeStr(String addTimeStr) {
            this.addTimeStr = addTimeStr;
        }

        public void setAlreadyShow(String alreadyShow) {
            this.alreadyShow = alreadyShow;
        }

        public void setAreaCode(String areaCode) {
            this.areaCode = areaCode;
        }

        public void setBeforeState(String beforeState) {
            this.beforeState = beforeState;
        }

        public void setBicycleId(String bicycleId) {
            this.bicycleId = bicycleId;
        }

        public void setBicycleSn(String bicycleSn) {
            this.bicycleSn = bicycleSn;
        }

        public void setCalorie(Object calorie) {
            this.calorie = calorie;
        }

        public void setClientVersion(String clientVersion) {
            this.clientVersion = clientVersion;
        }

        public void setCloseLockBluetoothSignal(Object closeLockBluetoothSignal) {
            this.closeLockBluetoothSignal = closeLockBluetoothSignal;
        }

        public void setCloseLockOperationSn(String closeLockOperationSn) {
            this.closeLockOperationSn = closeLockOperationSn;
        }

        public void setCloseLockType(String closeLockType) {
            this.closeLockType = closeLockType;
        }

        public void setCloseType(String closeType) {
            this.closeType = closeType;
        }

        public void setCloseWay(String closeWay) {
            this.closeWay = closeWay;
        }

        /**
         * Accepts null, which replaces the 0 default and makes later unboxing of comboNum throw.
         */
        public void setComboNum(Integer comboNum) {
            this.comboNum = comboNum;
        }

        public void setComboType(Integer comboType) {
            this.comboType = comboType;
        }

        public void setCooperatorId(String cooperatorId) {
            this.cooperatorId = cooperatorId;
        }

        public void setCouponAmount(Object couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setCouponId(String couponId) {
            this.couponId = couponId;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public void setDataType(String dataType) {
            this.dataType = dataType;
        }

        public void setDeviceTime(String deviceTime) {
            this.deviceTime = deviceTime;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        /**
         * Stores any double without checking, including negative values and NaN. A NaN makes every
         * later comparison with duration false.
         */
        public void setDuration(double duration) {
            this.duration = duration;
        }

        /**
         * Passing null here returns the field to the same state as a fresh instance.
         */
        public void setDurationTime(Integer durationTime) {
            this.durationTime = durationTime;
        }

        public void setEmission(Object emission) {
            this.emission = emission;
        }

        public void setEndLat(String endLat) {
            this.endLat = endLat;
        }

        public void setEndLng(String endLng) {
            this.endLng = endLng;
        }

        public void setEndTime(Long endTime) {
            this.endTime = endTime;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        public void setFinishParkType(String finishParkType) {
            this.finishParkType = finishParkType;
        }

        public void setFinishParkingRegionId(String finishParkingRegionId) {
            this.finishParkingRegionId = finishParkingRegionId;
        }

        public void setFinishParkingRegionName(String finishParkingRegionName) {
            this.finishParkingRegionName = finishParkingRegionName;
        }

        public void setFromClient(String fromClient) {
            this.fromClient = fromClient;
        }

        public void setIsFinishNoPay(String isFinishNoPay) {
            this.isFinishNoPay = isFinishNoPay;
        }

        public void setIsLimitFree(String isLimitFree) {
            this.isLimitFree = isLimitFree;
        }

        public void setIsRemindWarn(String isRemindWarn) {
            this.isRemindWarn = isRemindWarn;
        }

        public void setIsRemindYun(String isRemindYun) {
            this.isRemindYun = isRemindYun;
        }

        public void setIsScenic(String isScenic) {
            this.isScenic = isScenic;
        }

        public void setLastParkingTime(String lastParkingTime) {
            this.lastParkingTime = lastParkingTime;
        }

        public void setLockSn(String lockSn) {
            this.lockSn = lockSn;
        }

        public void setLockType(String lockType) {
            this.lockType = lockType;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setMonthCardId(String monthCardId) {
            this.monthCardId = monthCardId;
        }

        public void setMonthCardType(String monthCardType) {
            this.monthCardType = monthCardType;
        }

        public void setMoveAmount(Object moveAmount) {
            this.moveAmount = moveAmount;
        }

        public void setNeedMove(String needMove) {
            this.needMove = needMove;
        }

        public void setNoPayTotal(String noPayTotal) {
            this.noPayTotal = noPayTotal;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setOpenLockBluetoothSignal(Object openLockBluetoothSignal) {
            this.openLockBluetoothSignal = openLockBluetoothSignal;
        }

        public void setOpenLockOperationSn(String openLockOperationSn) {
            this.openLockOperationSn = openLockOperationSn;
        }

        public void setOpenLockType(String openLockType) {
            this.openLockType = openLockType;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setOrderState(String orderState) {
            this.orderState = orderState;
        }

        public void setOrderStateEx(String orderStateEx) {
            this.orderStateEx = orderStateEx;
        }

        public void setOrderStateName(String orderStateName) {
            this.orderStateName = orderStateName;
        }

        /**
         * Storing null here removes the 0 default that the field initialiser provides.
         */
        public void setOrderType(Integer orderType) {
            this.orderType = orderType;
        }

        public void setOutRegionRemindTimes(String outRegionRemindTimes) {
            this.outRegionRemindTimes = outRegionRemindTimes;
        }

        public void setOutWarnRemindTimes(String outWarnRemindTimes) {
            this.outWarnRemindTimes = outWarnRemindTimes;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        public void setPayMethod(String payMethod) {
            this.payMethod = payMethod;
        }

        public void setPayMethodName(String payMethodName) {
            this.payMethodName = payMethodName;
        }

        public void setPhoneLat(String phoneLat) {
            this.phoneLat = phoneLat;
        }

        public void setPhoneLng(String phoneLng) {
            this.phoneLng = phoneLng;
        }

        /**
         * Accepts an object of any type, so whatever type is stored here is what getPosition hands
         * back to callers.
         */
        public void setPosition(Object position) {
            this.position = position;
        }

        public void setPresentAmount(Object presentAmount) {
            this.presentAmount = presentAmount;
        }

        public void setRechargeAmount(Object rechargeAmount) {
            this.rechargeAmount = rechargeAmount;
        }

        public void setRefundState(String refundState) {
            this.refundState = refundState;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setRegionName(String regionName) {
            this.regionName = regionName;
        }

        public void setRemindPay(Object remindPay) {
            this.remindPay = remindPay;
        }

        public void setRemindTimes(String remindTimes) {
            this.remindTimes = remindTimes;
        }

        public void setRidingAmount(String ridingAmount) {
            this.ridingAmount = ridingAmount;
        }

        public void setSettlementTime(String settlementTime) {
            this.settlementTime = settlementTime;
        }

        public void setSettlementTimeStr(String settlementTimeStr) {
            this.settlementTimeStr = settlementTimeStr;
        }

        public void setStartLat(String startLat) {
            this.startLat = startLat;
        }

        public void setStartLng(String startLng) {
            this.startLng = startLng;
        }

        public void setStartParkType(String startParkType) {
            this.startParkType = startParkType;
        }

        public void setStartParkingRegionId(String startParkingRegionId) {
            this.startParkingRegionId = startParkingRegionId;
        }

        public void setStartParkingRegionName(String startParkingRegionName) {
            this.startParkingRegionName = startParkingRegionName;
        }

        /**
         * No check against endTime is made, so callers that compute durations must check the order
         * themselves.
         */
        public void setStartTime(Long startTime) {
            this.startTime = startTime;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public void setSubmitState(String submitState) {
            this.submitState = submitState;
        }

        public void setTemporaryUnlock10(String temporaryUnlock10) {
            this.temporaryUnlock10 = temporaryUnlock10;
        }

        public void setTemporaryUnlock5(String temporaryUnlock5) {
            this.temporaryUnlock5 = temporaryUnlock5;
        }

        public void setTemporaryUnlockTime(String temporaryUnlockTime) {
            this.temporaryUnlockTime = temporaryUnlockTime;
        }

        public void setTradeNo(String tradeNo) {
            this.tradeNo = tradeNo;
        }

        public void setType(String type) {
            this.type = type;
        }

        /**
         * Takes any object; updateTime has no String or Long counterpart here, so its runtime type
         * depends entirely on what was stored.
         */
        public void setUpdateTime(Object updateTime) {
            this.updateTime = updateTime;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        /**
         * Like every setter in this class, it overwrites the field without trimming or validating,
         * and accepts null.
         */
        public void setUserName(String userName) {
            this.userName = userName;
        }
    }
}
