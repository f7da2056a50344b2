/*
 * Holds one trip order as a data holder: bicycle, order and combo identifiers, start and end
 * times, fee amounts and two nested lists (combos and fee lines). Every field is public and also
 * has a plain getter and setter, so code may read or write either way, and neither path validates
 * or derives values.
 */
package com.jalvivio.user.entity;

import java.util.List;

public class ZCTripEntity {

    /**
     * Numeric fields start at 0 and comboSn at an empty string, so an instance built without data
     * reads as zero-fee with no combo; the other String fields start null.
     */
    public int orderState = 0;
    public String bicycleSn;
    public String bicycleImage;
    public String orderSn;
    public String comboSn = "";
    /**
     * Combo and order times are raw long values with default 0, and this class does no formatting,
     * unlike orderTimeDiffer, which is stored already as a String.
     */
    public long comboEndTime = 0;
    public int computeOverdueNum = 0;
    public int comboType = 0;
    public long orderStartTime = 0;
    public long orderEndTime = 0;
    public double thisPayFee = 0;
    /**
     * couponFee and deposit are whole ints while the other money fields are doubles, so mixing
     * them in a sum widens the ints to double.
     */
    public int couponFee = 0;
    public double countPay = 0.0;//实付费用
    public double helmetFee = 0;
    public int deposit = 0; //押金
    public String orderTimeDiffer;
    /**
     * No initializer, so Java's default of 0 applies, matching the other int fields.
     */
    public int refundState;
    public String couponId; //优惠券ID
    public double surplus = 0.0;
    /**
     * Both lists stay null until a setter or direct assignment fills them, so callers iterating
     * them must check for null first.
     */
    public List<ComboListDTO> comboList;
    public List<TripFeeListDTO> tripFeeList;

    public String getBicycleImage() {
        return bicycleImage;
    }

    public String getBicycleSn() {
        return bicycleSn;
    }

    public long getComboEndTime() {
        return comboEndTime;
    }

    /**
     * Returns the same list object that is stored, not a copy, so changes made by the caller show
     * up in this entity.
     */
    public List<ComboListDTO> getComboList() {
        return comboList;
    }

    public String getComboSn() {
        return comboSn;
    }

    public int getComboType() {
        return comboType;
    }

    public int getComputeOverdueNum() {
        return computeOverdueNum;
    }

    public double getCountPay() {
        return countPay;
    }

    public int getCouponFee() {
        return couponFee;
    }

    public String getCouponId() {
        return couponId;
    }


    public int getDeposit() {
        return deposit;
    }

    public double getHelmetFee() {
        return helmetFee;
    }

    public long getOrderEndTime() {
        return orderEndTime;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public long getOrderStartTime() {
        return orderStartTime;
    }

    public int getOrderState() {
        return orderState;
    }

    public String getOrderTimeDiffer() {
        return orderTimeDiffer;
    }

    public int getRefundState() {
        return refundState;
    }

    public double getSurplus() {
        return surplus;
    }

    public double getThisPayFee() {
        return thisPayFee;
    }

    public List<TripFeeListDTO> getTripFeeList() {
        return tripFeeList;
    }

    public void setBicycleImage(String bicycleImage) {
        this.bicycleImage = bicycleImage;
    }

    public void setBicycleSn(String bicycleSn) {
        this.bicycleSn = bicycleSn;
    }

    public void setComboEndTime(long comboEndTime) {
        this.comboEndTime = comboEndTime;
    }

    public void setComboList(List<ComboListDTO> comboList) {
        this.comboList = comboList;
    }

    public void setComboSn(String comboSn) {
        this.comboSn = comboSn;
    }

    public void setComboType(int comboType) {
        this.comboType = comboType;
    }

    public void setComputeOverdueNum(int computeOverdueNum) {
        this.computeOverdueNum = computeOverdueNum;
    }

    public void setCountPay(double countPay) {
        this.countPay = countPay;
    }

    public void setCouponFee(int couponFee) {
        this.couponFee = couponFee;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }


    public void setDeposit(int deposit) {
        this.deposit = deposit;
    }

    public void setHelmetFee(double helmetFee) {
        this.helmetFee = helmetFee;
    }

    public void setOrderEndTime(long orderEndTime) {
        this.orderEndTime = orderEndTime;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrderStartTime(long orderStartTime) {
        this.orderStartTime = orderStartTime;
    }

    public void setOrderState(int orderState) {
        this.orderState = orderState;
    }

    public void setOrderTimeDiffer(String orderTimeDiffer) {
        this.orderTimeDiffer = orderTimeDiffer;
    }

    public void setRefundState(int refundState) {
        this.refundState = refundState;
    }

    public void setSurplus(double surplus) {
        this.surplus = surplus;
    }

    public void setThisPayFee(double thisPayFee) {
        this.thisPayFee = thisPayFee;
    }

    public void setTripFeeList(List<TripFeeListDTO> tripFeeList) {
        this.tripFeeList = tripFeeList;
    }
}
