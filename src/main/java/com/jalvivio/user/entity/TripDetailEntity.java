/*
 * Holds the details of one trip as a plain data object: top-level appeal and comment flags, a list
 * of comments, a list of recharge entries, one order record and one user record. The two static
 * nested classes carry the order and user parts, and the outer class only stores references to
 * them. Every field is public and every accessor just reads or writes its field, so no method
 * checks, converts or derives anything. Values can be set in any order, and anything left unset
 * stays at the Java default or at the initial values given on a few order fields.
 */
package com.jalvivio.user.entity;

import java.util.List;

/**
 * Instances start with every field null; the object does nothing until a caller fills it through
 * the setters or by writing the public fields directly.
 */
public class TripDetailEntity {
    /**
     * The order record has its own appeal and isExistPassAppeal fields, and nothing in this class
     * keeps those two pairs in step, so a caller must pick which level it reads.
     */
    public String appeal;
    /**
     * The element type is left open as a wildcard, so readers get plain Object elements and must
     * cast them to whatever type they expect.
     */
    public List<?> comments;
    /**
     * These flags are kept as raw strings; this class never parses or compares them, so their
     * allowed values are set by whoever fills the object.
     */
    public String hasComment;
    public String isAllowComment;
    public String isExistPassAppeal;
    public OrderInfoBean orderInfo;
    /**
     * The getter and setter pass this list reference through without copying it, so changes made
     * through either one show up on both sides.
     */
    public List<BalanceListEntity> rechargeList;
    public UserInfoBean userInfo;

    public String getAppeal() {
        return appeal;
    }

    public List<?> getComments() {
        return comments;
    }

    public String getHasComment() {
        return hasComment;
    }

    public String getIsAllowComment() {
        return isAllowComment;
    }

    public String getIsExistPassAppeal() {
        return isExistPassAppeal;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<BalanceListEntity> getRechargeList() {
        return rechargeList;
    }

    public UserInfoBean getUserInfo() {
        return userInfo;
    }

    public void setAppeal(String appeal) {
        this.appeal = appeal;
    }

    public void setComments(List<?> comments) {
        this.comments = comments;
    }

    public void setHasComment(String hasComment) {
        this.hasComment = hasComment;
    }

    public void setIsAllowComment(String isAllowComment) {
        this.isAllowComment = isAllowComment;
    }

    public void setIsExistPassAppeal(String isExistPassAppeal) {
        this.isExistPassAppeal = isExistPassAppeal;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    public void setRechargeList(List<BalanceListEntity> rechargeList) {
        this.rechargeList = rechargeList;
    }

    public void setUserInfo(UserInfoBean userInfo) {
        this.userInfo = userInfo;
    }

    /**
     * Static nested class, so it can be created with no outer TripDetailEntity instance.
     */
    public static class OrderInfoBean {
        public long addTime;
        public String appeal;
        /**
         * Money amounts are held as strings with no parsing or arithmetic here, so any sum or
         * format check has to happen in the calling code.
         */
        public String balancePayAmount;
        public String bicycleCardAmount;
        public String bicycleSn;
        public int calorie;
        public String couponAmount;
        public String deductAmount;
        public int duration;
        public int emission;
        public long endTime;
        /**
         * The string start and end times are stored apart from the long startTime and endTime
         * values; neither form is derived from the other, so a caller setting one must set the
         * other itself.
         */
        public String endTimeStr;
        public String frugalAmountStr;
        /**
         * Unlike durationTime, orderType, comboType and comboNum, this Integer has no initial
         * value and stays null until set, so unboxing it before a set throws a
         * NullPointerException.
         */
        public Integer frugalTime;
        public String helmetAmount;
        public String isExistPassAppeal;
        public String isHelmetUnGive;
        public String lockSn;
        public String moveAmount;
        public String needPayAmount;
        public String noPayTotal;
        public String orderAmount;
        public int orderId;
        public long orderSn;
        public int orderState;
        public String payAmount;
        /**
         * Typed as Object, so any value can be stored here and readers must check its runtime type
         * before casting.
         */
        public Object position;
        public String presentAmount;
        public String ridingAmount;
        /**
         * Starts at 0, the same value a long field would get anyway, so until it is set a read
         * gives 0 rather than an absent marker.
         */
        public long settlementTime = 0;
        public long startTime;
        public String startTimeStr;
        public String totalOrderAmount;
        /**
         * Both Integer fields start at 0 rather than null, so unboxing them is safe unless a
         * setter stores null explicitly.
         */
        public Integer durationTime =0,orderType =0;

        /**
         * Same rule as the line above: comboType and comboNum read as 0 until set and only become
         * null if null is passed in.
         */
        public Integer comboType =0,comboNum=0;

        public long getAddTime() {
            return addTime;
        }

        public String getAppeal() {
            return appeal;
        }

        public String getBalancePayAmount() {
            return balancePayAmount;
        }

        public String getBicycleCardAmount() {
            return bicycleCardAmount;
        }

        public String getBicycleSn() {
            return bicycleSn;
        }

        public int getCalorie() {
            return calorie;
        }

        /**
         * Returns the boxed value, which is 0 unless a setter changed it.
         */
        public Integer getComboNum() {
            return comboNum;
        }

        public Integer getComboType() {
            return comboType;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public String getDeductAmount() {
            return deductAmount;
        }

        public int getDuration() {
            return duration;
        }

        public Integer getDurationTime() {
            return durationTime;
        }

        public int getEmission() {
            return emission;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getEndTimeStr() {
            return endTimeStr;
        }

        public String getFrugalAmountStr() {
            return frugalAmountStr;
        }

        /**
         * May return null, because frugalTime has no initial value.
         */
        public Integer getFrugalTime() {
            return frugalTime;
        }

        public String getHelmetAmount() {
            return helmetAmount;
        }

        public String getIsExistPassAppeal() {
            return isExistPassAppeal;
        }

        public String getIsHelmetUnGive() {
            return isHelmetUnGive;
        }

        public String getLockSn() {
            return lockSn;
        }

        public String getMoveAmount() {
            return moveAmount;
        }

        public String getNeedPayAmount() {
            return needPayAmount;
        }

        public String getNoPayTotal() {
            return noPayTotal;
        }

        public String getOrderAmount() {
            return orderAmount;
        }

        public int getOrderId() {
            return orderId;
        }

        public long getOrderSn() {
            return orderSn;
        }

        public int getOrderState() {
            return orderState;
        }

        public Integer getOrderType() {
            return orderType;
        }

        public String getPayAmount() {
            return payAmount;
        }

        /**
         * Hands back whatever object was stored, with no type check.
         */
        public Object getPosition() {
            return position;
        }

        public Object getPresentAmount() {
            return presentAmount;
        }

        public String getRidingAmount() {
            return ridingAmount;
        }

        public long getSettlementTime() {
            return settlementTime;
        }

        public long getStartTime() {
            return startTime;
        }

        public String getStartTimeStr() {
            return startTimeStr;
        }

        public String getTotalOrderAmount() {
            return totalOrderAmount;
        }

        /**
         * The int argument widens to the long field, so a value of 42 is stored as 42L.
         */
        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public void setAppeal(String appeal) {
            this.appeal = appeal;
        }

        public void setBalancePayAmount(String balancePayAmount) {
            this.balancePayAmount = balancePayAmount;
        }

        public void setBicycleCardAmount(String bicycleCardAmount) {
            this.bicycleCardAmount = bicycleCardAmount;
        }

        public void setBicycleSn(String bicycleSn) {
            this.bicycleSn = bicycleSn;
        }

        public void setCalorie(int calorie) {
            this.calorie = calorie;
        }

        /**
         * Accepts null, which replaces the initial 0.
         */
        public void setComboNum(Integer comboNum) {
            this.comboNum = comboNum;
        }

        public void setComboType(Integer comboType) {
            this.comboType = comboType;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setDeductAmount(String deductAmount) {
            this.deductAmount = deductAmount;
        }

        public void setDuration(int duration) {
            this.duration = duration;
        }

        /**
         * Accepts null, which replaces the initial 0 of durationTime.
         */
        public void setDurationTime(Integer durationTime) {
            this.durationTime = durationTime;
        }

        public void setEmission(int emission) {
            this.emission = emission;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setEndTimeStr(String endTimeStr) {
            this.endTimeStr = endTimeStr;
        }

        public void setFrugalAmountStr(String frugalAmountStr) {
            this.frugalAmountStr = frugalAmountStr;
        }

        public void setFrugalTime(Integer frugalTime) {
            this.frugalTime = frugalTime;
        }

        public void setHelmetAmount(String helmetAmount) {
            this.helmetAmount = helmetAmount;
        }

        public void setIsExistPassAppeal(String isExistPassAppeal) {
            this.isExistPassAppeal = isExistPassAppeal;
        }

        public void setIsHelmetUnGive(String isHelmetUnGive) {
            this.isHelmetUnGive = isHelmetUnGive;
        }

        public void setLockSn(String lockSn) {
            this.lockSn = lockSn;
        }

        public void setMoveAmount(String moveAmount) {
            this.moveAmount = moveAmount;
        }

        public void setNeedPayAmount(String needPayAmount) {
            this.needPayAmount = needPayAmount;
        }

        public void setNoPayTotal(String noPayTotal) {
            this.noPayTotal = noPayTotal;
        }

        public void setOrderAmount(String orderAmount) {
            this.orderAmount = orderAmount;
        }

        public void setOrderId(int orderId) {
            this.orderId = orderId;
        }

        public void setOrderSn(long orderSn) {
            this.orderSn = orderSn;
        }

        public void setOrderState(int orderState) {
            this.orderState = orderState;
        }

        public void setOrderType(Integer orderType) {
            this.orderType = orderType;
        }

        public void setPayAmount(String payAmount) {
            this.payAmount = payAmount;
        }

        /**
         * Stores any object reference as given; no copy is made.
         */
        public void setPosition(Object position) {
            this.position = position;
        }

        public void setPresentAmount(String presentAmount) {
            this.presentAmount = presentAmount;
        }

        public void setRidingAmount(String ridingAmount) {
            this.ridingAmount = ridingAmount;
        }

        /**
         * Overwrites the initial 0 with the given value.
         */
        public void setSettlementTime(long settlementTime) {
            this.settlementTime = settlementTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStartTimeStr(String startTimeStr) {
            this.startTimeStr = startTimeStr;
        }

        public void setTotalOrderAmount(String totalOrderAmount) {
            this.totalOrderAmount = totalOrderAmount;
        }
    }

    /**
     * Static nested class for the user part; both fields are Object, so their runtime types come
     * from whatever code fills them.
     */
    public static class UserInfoBean {
        public Object mobile;
        public Object userId;

        /**
         * Returns the stored reference as Object; callers must cast it to the type they expect.
         */
        public Object getMobile() {
            return mobile;
        }

        public Object getUserId() {
            return userId;
        }

        /**
         * Stores the given reference as is, with no conversion or check.
         */
        public void setMobile(Object mobile) {
            this.mobile = mobile;
        }

        public void setUserId(Object userId) {
            this.userId = userId;
        }
    }
}
