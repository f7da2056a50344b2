/*
 * Plain data holder for one appeal's details: audit content and times, appeal state, bicycle and
 * order numbers, region and position, each reachable by public field or by getter and setter.
 */
package com.jalvivio.user.entity;

public class AppealDetailEntity {

    public String appealAuditContent;
    public String appealAuditTimeStr;
    /**
     * A plain int, so an appealState missing from the data leaves 0.
     */
    public int appealState;
    public String appealTimeStr;
    public String bicycleSn;
    public String orderSn;
    public String regionId;
    /**
     * Coordinates are kept as text, so callers must parse them before doing arithmetic.
     */
    public String lat;
    public String lng;

    public String getAppealAuditContent() {
        return appealAuditContent;
    }

    public void setAppealAuditContent(String appealAuditContent) {
        this.appealAuditContent = appealAuditContent;
    }

    public String getAppealAuditTimeStr() {
        return appealAuditTimeStr;
    }

    public void setAppealAuditTimeStr(String appealAuditTimeStr) {
        this.appealAuditTimeStr = appealAuditTimeStr;
    }

    public int getAppealState() {
        return appealState;
    }

    public void setAppealState(int appealState) {
        this.appealState = appealState;
    }

    public String getAppealTimeStr() {
        return appealTimeStr;
    }

    public void setAppealTimeStr(String appealTimeStr) {
        this.appealTimeStr = appealTimeStr;
    }

    public String getBicycleSn() {
        return bicycleSn;
    }

    public void setBicycleSn(String bicycleSn) {
        this.bicycleSn = bicycleSn;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }
}
