/*
 * Holds the settlement result returned when a ride ends: the amounts due, paid and discounted, the
 * ride time, the lock and order identity, and the outcome of the lock-control step. Every field is
 * public and paired with a plain getter and setter, so values can be read or written either way
 * with no checks or conversion. Money amounts and the ride time are kept as Strings, so callers
 * must parse them before any arithmetic. The int flags and codes read 0 on a new object until they
 * are set.
 */
package com.milevio.user.entity;

public class BackCarEntity {

    /**
     * userHelmetAmount	用户可用余额
     * helmetAmount	头盔费用
     * isPayBeforeCloseLock	是否先付款后关锁，0:不是, 1:是
     * needPayAmount	结算要支付的金额
     * useTime	骑行时间
     * orderAmount	总骑行费
     * couponAmount	优惠券支付费用
     * ridingAmount	结算时的骑行费
     * payAmount	总骑行费
     * balancePayAmount	结算时余额支付费用
     * bicycleCardAmount	骑行抵用费用
     * lockSn 车锁SN号
     * userId 用户ID
     * needMove 是否需要移动到精确位置,0=完成,1=开锁 2=关锁
     */
    public String userHelmetAmount;
    public String helmetAmount;
    /**
     * When left unset this reads 0, which the notes above give as the not-pay-first value, so an
     * unfilled object looks like the close-lock-first case.
     */
    public int isPayBeforeCloseLock;
    public String needPayAmount;
    public String useTime;
    /**
     * orderAmount and payAmount are separate Strings that the notes above describe alike; nothing
     * here keeps them equal, so each must be set on its own.
     */
    public String orderAmount;
    public String couponAmount;
    public String ridingAmount;
    public String payAmount;
    public String balancePayAmount;
    public String bicycleCardAmount;
    /**
     * isIllegalStop is a flag kept as a String, unlike the int flags around it, so it has to be
     * compared by string value rather than numerically; isHelmetUnGive below is the same.
     */
    public String isIllegalStop;
    public int hasDepositCard;
    public String lockSn;
    /**
     * An unset needMove reads 0, which the notes above give as the completed code, so a missing
     * value looks like no move is needed.
     */
    public int needMove;
    public int isFreeDuration;
    /**
     * orderSn is a long here, whereas BookEntity holds its orderSn as a String, so passing the
     * value between the two needs an explicit conversion.
     */
    public long orderSn;
    public int orderId;
    //车锁控制结果：0=成功 1=设备操作超时 2=设备无应答 3=设备异常 4=设备关闭 5=查询结果失败 6=盲区,状态无法确定
    public int controlResult;
    public String moveAmount;
    public String isHelmetUnGive;
    public int userId;
    public int isPhotoCloseHelmet;


    /**
     * The accessor pairs below only copy a field in or out; because the fields are also public,
     * any check added to a setter would be bypassed by direct field writes.
     */
    public int getIsPhotoCloseHelmet() {
        return isPhotoCloseHelmet;
    }

    public void setIsPhotoCloseHelmet(int isPhotoCloseHelmet) {
        this.isPhotoCloseHelmet = isPhotoCloseHelmet;
    }

    public int getIsFreeDuration() {
        return isFreeDuration;
    }

    public void setIsFreeDuration(int isFreeDuration) {
        this.isFreeDuration = isFreeDuration;
    }

    public String getBalancePayAmount() {
        return balancePayAmount;
    }

    public void setBalancePayAmount(String balancePayAmount) {
        this.balancePayAmount = balancePayAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public String getBicycleCardAmount() {
        return bicycleCardAmount;
    }

    public void setBicycleCardAmount(String bicycleCardAmount) {
        this.bicycleCardAmount = bicycleCardAmount;
    }

    public String getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(String orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getRidingAmount() {
        return ridingAmount;
    }

    public void setRidingAmount(String ridingAmount) {
        this.ridingAmount = ridingAmount;
    }

    public String getNeedPayAmount() {
        return needPayAmount;
    }

    public void setNeedPayAmount(String needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public String getUseTime() {
        return useTime;
    }

    public void setUseTime(String useTime) {
        this.useTime = useTime;
    }

    public int getIsPayBeforeCloseLock() {
        return isPayBeforeCloseLock;
    }

    public void setIsPayBeforeCloseLock(int isPayBeforeCloseLock) {
        this.isPayBeforeCloseLock = isPayBeforeCloseLock;
    }

    public String getUserHelmetAmount() {
        return userHelmetAmount;
    }

    public void setUserHelmetAmount(String userHelmetAmount) {
        this.userHelmetAmount = userHelmetAmount;
    }

    public String getIsHelmetUnGive() {
        return isHelmetUnGive;
    }

    public void setIsHelmetUnGive(String isHelmetUnGive) {
        this.isHelmetUnGive = isHelmetUnGive;
    }

    public String getHelmetAmount() {
        return helmetAmount;
    }

    public void setHelmetAmount(String helmetAmount) {
        this.helmetAmount = helmetAmount;
    }

    public String getIsIllegalStop() {
        return isIllegalStop;
    }

    public void setIsIllegalStop(String isIllegalStop) {
        this.isIllegalStop = isIllegalStop;
    }

    public int getHasDepositCard() {
        return hasDepositCard;
    }

    public void setHasDepositCard(int hasDepositCard) {
        this.hasDepositCard = hasDepositCard;
    }

    public String getLockSn() {
        return lockSn;
    }

    public void setLockSn(String lockSn) {
        this.lockSn = lockSn;
    }

    public int getNeedMove() {
        return needMove;
    }

    public void setNeedMove(int needMove) {
        this.needMove = needMove;
    }

    public long getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(long orderSn) {
        this.orderSn = orderSn;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getControlResult() {
        return controlResult;
    }

    public void setControlResult(int controlResult) {
        this.controlResult = controlResult;
    }

    public String getMoveAmount() {
        return moveAmount;
    }

    public void setMoveAmount(String moveAmount) {
        this.moveAmount = moveAmount;
    }

    public int getUserId() {
        return userId;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
