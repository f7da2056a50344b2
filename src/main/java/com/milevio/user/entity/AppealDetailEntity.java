/*
 * Holds the details of one appeal as public fields, each with a getter and a setter that only read
 * or write that field. Nothing here checks, converts or links values, and the class is not
 * Parcelable. Until a field is set, int fields read 0 and String fields read null, so an unset
 * number cannot be told apart from a real 0.
 */
package com.milevio.user.entity;

/**
 * No constructor is declared, so instances start empty and are filled field by field.
 */
public class AppealDetailEntity {

    public int appealId;
    public String appealSn;
    public String orderSn;
    public String pdrSn;
    public String bicycleSn;
    /**
     * The user id and the two name fields are separate; setting the id does not fill the names.
     */
    public int appealUserId;
    public String appealUserName;
    public String appealUserRealName;
    public String appealPaymentCode;
    public String appealPaymentType;
    /**
     * The amount fields in this class are ints, and no unit or rounding is applied to them here.
     */
    public int appealAmount;
    public int appealType;
    public String appealContent;
    public String appealImage;
    /**
     * appealTime and appealTimeStr are separate fields; setting one leaves the other as it was, so
     * the two can disagree.
     */
    public int appealTime;
    public String appealTimeStr;
    public String appealAdminName;
    public int appealAdminId;
    /**
     * appealState and appealStateName are stored independently; nothing maps one to the other.
     */
    public int appealState;
    public String appealStateName;
    /**
     * Same pairing as appealTime: the audit time and its text form are not kept in step.
     */
    public int appealAuditTime;
    public String appealAuditTimeStr;
    public String appealAuditContent;
    public int orderAmount;
    public int refundAmount;
    public int payAmount;
    /**
     * Coordinates are kept as strings; callers parse them, and null or non-numeric text passes
     * through unchanged.
     */
    public String lng;
    public String lat;
    public int cooperatorId;
    /**
     * regionId and regionName are independent; changing one does not update the other.
     */
    public int regionId;
    public String regionName;
    /**
     * The platform admin fields are separate from appealAdminId and appealAdminName and are not
     * derived from them.
     */
    public int appealAdminPlatformId;
    public String appealAdminPlatformName;
    public int appealAdminPlatformTime;
    public String appealAdminPlatformContent;
    /**
     * nowOrderAmount is kept apart from orderAmount; no code here relates the two.
     */
    public int nowOrderAmount;
    /**
     * The order state and its name form a second independent pair, distinct from appealState.
     */
    public int appealOrderState;
    public String appealOrderStateName;
    public int ridingAmount;
    public int moveAmount;
    public int refundAvailableDeposit;
    public String userSn;
    public int billType;
    /**
     * orderId is an int while orderSn is a separate string; nothing ties the two together.
     */
    public int orderId;
    public int helmetAmount;

    /**
     * Each accessor from here on returns or assigns one field unchanged; because the fields are
     * public, direct access gives the same result.
     */
    public int getAppealId() {
        return appealId;
    }

    public void setAppealId(int appealId) {
        this.appealId = appealId;
    }

    public String getAppealSn() {
        return appealSn;
    }

    public void setAppealSn(String appealSn) {
        this.appealSn = appealSn;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getPdrSn() {
        return pdrSn;
    }

    public void setPdrSn(String pdrSn) {
        this.pdrSn = pdrSn;
    }

    public String getBicycleSn() {
        return bicycleSn;
    }

    public void setBicycleSn(String bicycleSn) {
        this.bicycleSn = bicycleSn;
    }

    public int getAppealUserId() {
        return appealUserId;
    }

    public void setAppealUserId(int appealUserId) {
        this.appealUserId = appealUserId;
    }

    public String getAppealUserName() {
        return appealUserName;
    }

    public void setAppealUserName(String appealUserName) {
        this.appealUserName = appealUserName;
    }

    public String getAppealUserRealName() {
        return appealUserRealName;
    }

    public void setAppealUserRealName(String appealUserRealName) {
        this.appealUserRealName = appealUserRealName;
    }

    public String getAppealPaymentCode() {
        return appealPaymentCode;
    }

    public void setAppealPaymentCode(String appealPaymentCode) {
        this.appealPaymentCode = appealPaymentCode;
    }

    public String getAppealPaymentType() {
        return appealPaymentType;
    }

    public void setAppealPaymentType(String appealPaymentType) {
        this.appealPaymentType = appealPaymentType;
    }

    public int getAppealAmount() {
        return appealAmount;
    }

    /**
     * Takes any int, including negatives; no range is enforced.
     */
    public void setAppealAmount(int appealAmount) {
        this.appealAmount = appealAmount;
    }

    public int getAppealType() {
        return appealType;
    }

    public void setAppealType(int appealType) {
        this.appealType = appealType;
    }

    public String getAppealContent() {
        return appealContent;
    }

    public void setAppealContent(String appealContent) {
        this.appealContent = appealContent;
    }

    public String getAppealImage() {
        return appealImage;
    }

    public void setAppealImage(String appealImage) {
        this.appealImage = appealImage;
    }

    public int getAppealTime() {
        return appealTime;
    }

    /**
     * Sets only the raw time; appealTimeStr must be set separately to match.
     */
    public void setAppealTime(int appealTime) {
        this.appealTime = appealTime;
    }

    public String getAppealTimeStr() {
        return appealTimeStr;
    }

    public void setAppealTimeStr(String appealTimeStr) {
        this.appealTimeStr = appealTimeStr;
    }

    public String getAppealAdminName() {
        return appealAdminName;
    }

    public void setAppealAdminName(String appealAdminName) {
        this.appealAdminName = appealAdminName;
    }

    public int getAppealAdminId() {
        return appealAdminId;
    }

    public void setAppealAdminId(int appealAdminId) {
        this.appealAdminId = appealAdminId;
    }

    public int getAppealState() {
        return appealState;
    }

    /**
     * Sets only the numeric state; appealStateName keeps its old text.
     */
    public void setAppealState(int appealState) {
        this.appealState = appealState;
    }

    public String getAppealStateName() {
        return appealStateName;
    }

    public void setAppealStateName(String appealStateName) {
        this.appealStateName = appealStateName;
    }

    public int getAppealAuditTime() {
        return appealAuditTime;
    }

    public void setAppealAuditTime(int appealAuditTime) {
        this.appealAuditTime = appealAuditTime;
    }

    public String getAppealAuditTimeStr() {
        return appealAuditTimeStr;
    }

    public void setAppealAuditTimeStr(String appealAuditTimeStr) {
        this.appealAuditTimeStr = appealAuditTimeStr;
    }

    public String getAppealAuditContent() {
        return appealAuditContent;
    }

    public void setAppealAuditContent(String appealAuditContent) {
        this.appealAuditContent = appealAuditContent;
    }

    public int getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(int orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getRefundAmount() {
        return refundAmount;
    }

    public void setRefundAmount(int refundAmount) {
        this.refundAmount = refundAmount;
    }

    public int getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(int payAmount) {
        this.payAmount = payAmount;
    }

    public String getLng() {
        return lng;
    }

    /**
     * Accepts any string, including null; no coordinate format is checked.
     */
    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public int getCooperatorId() {
        return cooperatorId;
    }

    public void setCooperatorId(int cooperatorId) {
        this.cooperatorId = cooperatorId;
    }

    public int getRegionId() {
        return regionId;
    }

    /**
     * Sets only regionId; regionName is not looked up.
     */
    public void setRegionId(int regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public int getAppealAdminPlatformId() {
        return appealAdminPlatformId;
    }

    public void setAppealAdminPlatformId(int appealAdminPlatformId) {
        this.appealAdminPlatformId = appealAdminPlatformId;
    }

    public String getAppealAdminPlatformName() {
        return appealAdminPlatformName;
    }

    public void setAppealAdminPlatformName(String appealAdminPlatformName) {
        this.appealAdminPlatformName = appealAdminPlatformName;
    }

    public int getAppealAdminPlatformTime() {
        return appealAdminPlatformTime;
    }

    public void setAppealAdminPlatformTime(int appealAdminPlatformTime) {
        this.appealAdminPlatformTime = appealAdminPlatformTime;
    }

    public String getAppealAdminPlatformContent() {
        return appealAdminPlatformContent;
    }

    public void setAppealAdminPlatformContent(String appealAdminPlatformContent) {
        this.appealAdminPlatformContent = appealAdminPlatformContent;
    }

    public int getNowOrderAmount() {
        return nowOrderAmount;
    }

    public void setNowOrderAmount(int nowOrderAmount) {
        this.nowOrderAmount = nowOrderAmount;
    }

    public int getAppealOrderState() {
        return appealOrderState;
    }

    /**
     * Sets only the order state number; appealOrderStateName is unchanged.
     */
    public void setAppealOrderState(int appealOrderState) {
        this.appealOrderState = appealOrderState;
    }

    public String getAppealOrderStateName() {
        return appealOrderStateName;
    }

    public void setAppealOrderStateName(String appealOrderStateName) {
        this.appealOrderStateName = appealOrderStateName;
    }

    /**
     * ridingAmount, moveAmount and helmetAmount are separate ints; none of them is summed into
     * orderAmount here.
     */
    public int getRidingAmount() {
        return ridingAmount;
    }

    public void setRidingAmount(int ridingAmount) {
        this.ridingAmount = ridingAmount;
    }

    public int getMoveAmount() {
        return moveAmount;
    }

    public void setMoveAmount(int moveAmount) {
        this.moveAmount = moveAmount;
    }

    public int getRefundAvailableDeposit() {
        return refundAvailableDeposit;
    }

    public void setRefundAvailableDeposit(int refundAvailableDeposit) {
        this.refundAvailableDeposit = refundAvailableDeposit;
    }

    /**
     * Returns userSn as stored, which is null if it was never set.
     */
    public String getUserSn() {
        return userSn;
    }

    public void setUserSn(String userSn) {
        this.userSn = userSn;
    }

    public int getBillType() {
        return billType;
    }

    /**
     * billType is stored as given; its values are not checked here.
     */
    public void setBillType(int billType) {
        this.billType = billType;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public int getHelmetAmount() {
        return helmetAmount;
    }

    /**
     * Plain setter like the others; helmetAmount is an int with no range check.
     */
    public void setHelmetAmount(int helmetAmount) {
        this.helmetAmount = helmetAmount;
    }
}
