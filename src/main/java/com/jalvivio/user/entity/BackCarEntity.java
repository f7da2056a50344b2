/*
 * Data holder for the figures at a ride's end: order and lock identifiers, start and current
 * times, money amounts, and flags for further steps such as moving the bicycle, paying before the
 * lock closes or photographing the helmet. Every field is public and also has a getter and setter;
 * nothing is computed here.
 */
package com.jalvivio.user.entity;

public class BackCarEntity {

    public String orderId;
    public String orderSn;
    public String comboSn;
    public String lockSn;
    /**
     * Kept as a raw long with no unit conversion in this class, so callers must know the unit it
     * shares with nowTime.
     */
    public long startTime;

    /**
     * Money amounts are strings, so they keep the exact decimal text sent and must be parsed
     * before any arithmetic or comparison; a missing value leaves null.
     */
    public String bicycleCardAmount;
    public String helmetAmount;
    public String userHelmetAmount;
    public String moveAmount;
    public String orderAmount;
    public String couponAmount;
    public String needPayAmount;
    public String payAmount;
    public String balancePayAmount;

    public String getBalancePayAmount() {
        return balancePayAmount;
    }

    public void setBalancePayAmount(String balancePayAmount) {
        this.balancePayAmount = balancePayAmount;
    }

    /**
     * Declared after the getters above, but still plain data; field order has no effect on
     * parsing.
     */
    public String ridingAmount;
    public String useTime;
    /**
     * These flags, and isPaidMoveAmount below, are strings, unlike the int flags further down, so
     * compare them as text.
     */
    public String isHelmetUnGive;
    public String isIllegalStop;
    public String frugalAmountStr;
    /**
     * The explicit 0 matches the int default, and it is what callers see when the value is
     * missing.
     */
    public int durationTime=0;
    /**
     * Boxed, unlike the other counters, so it is null when absent, and unboxing getFrugalTime()
     * into an int then throws NullPointerException.
     */
    public Integer frugalTime;
    public long nowTime;
    public int userId;
    public String isPaidMoveAmount;
    /**
     * A missing value leaves 0, which is neither code, so a check written as == 1 treats it as not
     * free while != 2 treats it as free.
     */
    public int isFreeDuration;//骑行是否免费标识 1:免费 2:不免费
    public int hasDepositCard;//0无 1有 当前车型当前用户是否有押金卡
    public int needMove;//0否 1是
    public int controlResult;//公里数
    /**
     * Callers only read this count; nothing in this class decrements it.
     */
    public int tempPowerOnLeftNum;//剩余临时开电源的次数，0为不能开电源
    public int openBatteryInOutBoundsTime;//允许带出运营区时间
    /**
     * Like the other int flags, 0 also results when the field is missing, which reads as the no
     * case.
     */
    public int isPayBeforeCloseLock;//是否先付款后关锁，0否，1是
    public int isPhotoCloseHelmet;//是否需要照相关头盔 1是 0否



    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public String getLockSn() {
        return lockSn;
    }

    public void setLockSn(String lockSn) {
        this.lockSn = lockSn;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public String getBicycleCardAmount() {
        return bicycleCardAmount;
    }

    public void setBicycleCardAmount(String bicycleCardAmount) {
        this.bicycleCardAmount = bicycleCardAmount;
    }

    public int getControlResult() {
        return controlResult;
    }

    public void setControlResult(int controlResult) {
        this.controlResult = controlResult;
    }

    public String getHelmetAmount() {
        return helmetAmount;
    }

    public void setHelmetAmount(String helmetAmount) {
        this.helmetAmount = helmetAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getNeedPayAmount() {
        return needPayAmount;
    }

    public void setNeedPayAmount(String needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public String getIsHelmetUnGive() {
        return isHelmetUnGive;
    }

    public void setIsHelmetUnGive(String isHelmetUnGive) {
        this.isHelmetUnGive = isHelmetUnGive;
    }

    public String getIsIllegalStop() {
        return isIllegalStop;
    }

    public void setIsIllegalStop(String isIllegalStop) {
        this.isIllegalStop = isIllegalStop;
    }

    public String getFrugalAmountStr() {
        return frugalAmountStr;
    }

    public void setFrugalAmountStr(String frugalAmountStr) {
        this.frugalAmountStr = frugalAmountStr;
    }

    public Integer getFrugalTime() {
        return frugalTime;
    }

    public void setFrugalTime(Integer frugalTime) {
        this.frugalTime = frugalTime;
    }

    public long getNowTime() {
        return nowTime;
    }

    public void setNowTime(long nowTime) {
        this.nowTime = nowTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getUserHelmetAmount() {
        return userHelmetAmount;
    }

    public void setUserHelmetAmount(String userHelmetAmount) {
        this.userHelmetAmount = userHelmetAmount;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getComboSn() {
        return comboSn;
    }

    public void setComboSn(String comboSn) {
        this.comboSn = comboSn;
    }

    public String getMoveAmount() {
        return moveAmount;
    }

    public void setMoveAmount(String moveAmount) {
        this.moveAmount = moveAmount;
    }

    public String getIsPaidMoveAmount() {
        return isPaidMoveAmount;
    }

    public void setIsPaidMoveAmount(String isPaidMoveAmount) {
        this.isPaidMoveAmount = isPaidMoveAmount;
    }

    public String getRidingAmount() {
        return ridingAmount;
    }

    public void setRidingAmount(String ridingAmount) {
        this.ridingAmount = ridingAmount;
    }

    public int getDurationTime() {
        return durationTime;
    }

    public void setDurationTime(int durationTime) {
        this.durationTime = durationTime;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public int getIsFreeDuration() {
        return isFreeDuration;
    }

    public void setIsFreeDuration(int isFreeDuration) {
        this.isFreeDuration = isFreeDuration;
    }

    public int getHasDepositCard() {
        return hasDepositCard;
    }

    public void setHasDepositCard(int hasDepositCard) {
        this.hasDepositCard = hasDepositCard;
    }

    public int getNeedMove() {
        return needMove;
    }

    public void setNeedMove(int needMove) {
        this.needMove = needMove;
    }

    public int getTempPowerOnLeftNum() {
        return tempPowerOnLeftNum;
    }

    public void setTempPowerOnLeftNum(int tempPowerOnLeftNum) {
        this.tempPowerOnLeftNum = tempPowerOnLeftNum;
    }

    public int getOpenBatteryInOutBoundsTime() {
        return openBatteryInOutBoundsTime;
    }

    public void setOpenBatteryInOutBoundsTime(int openBatteryInOutBoundsTime) {
        this.openBatteryInOutBoundsTime = openBatteryInOutBoundsTime;
    }

    public int getIsPayBeforeCloseLock() {
        return isPayBeforeCloseLock;
    }

    public void setIsPayBeforeCloseLock(int isPayBeforeCloseLock) {
        this.isPayBeforeCloseLock = isPayBeforeCloseLock;
    }

    public int getIsPhotoCloseHelmet() {
        return isPhotoCloseHelmet;
    }

    public void setIsPhotoCloseHelmet(int isPhotoCloseHelmet) {
        this.isPhotoCloseHelmet = isPhotoCloseHelmet;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }
}
