/*
 * Holds one record of fourteen String values, four int fields, a nested rent configuration object
 * and a list-of-lists field. Apart from getBoundsl, every accessor just reads or writes its own
 * field. getBoundsl instead decodes the bounds String with the Gson returned by
 * GsonFactory.getSingletonGson(). Values such as maxAmount and minAmount are Strings, so any
 * arithmetic on them needs parsing by the caller.
 */
package com.jalvivio.user.entity;

import com.hjq.gson.factory.GsonFactory;

import java.util.List;

public class RegionEntity {

    public String regionId;
    public String regionName;
    public String bounds;
    public String alarmBounds;
    public String depositDesc;
    public String depositValue;
    public String firstStepTime;
    public String reserveTime;
    public String sectionAmount;
    public String sectionUnit;
    public String exceedRegionAmount;
    public String illegalParkAmount;
    /**
     * loginNeedSmartVerify and ridingNeedSmartVerify are ints with no initializer, so each reads 0
     * until set.
     */
    public int loginNeedSmartVerify;
    public int ridingNeedSmartVerify;
    public String maxAmount;
    public String minAmount;
    /**
     * Written only by setBoundsl or by direct field access; nothing in the class fills it from
     * bounds.
     */
    public List<List<Double>> boundsl;
    /**
     * A new instance starts with operateModel 0 and scanSwitch 1. A deserializer that calls the
     * no-argument constructor and skips absent keys leaves these values in place.
     */
    public int operateModel = 0;
    public int scanSwitch = 1;

    public String getAlarmBounds() {
        return alarmBounds;
    }

    public String getBounds() {
        return bounds;
    }

    // Parsed from the bounds JSON string on every call; the boundsl field is not read here.
    public List<List<Double>> getBoundsl() {
        // Passes the raw List.class, so the declared List<List<Double>> is an unchecked view whose
        // element types come from Gson's own mapping, not from the return type. A null bounds
        // gives null back. Each call builds a new list, so edits to the result never reach bounds.
        return GsonFactory.getSingletonGson().fromJson(bounds, List.class);
    }

    public String getDepositDesc() {
        return depositDesc;
    }

    public String getDepositValue() {
        return depositValue;
    }

    public String getExceedRegionAmount() {
        return exceedRegionAmount;
    }

    public String getFirstStepTime() {
        return firstStepTime;
    }

    public String getIllegalParkAmount() {
        return illegalParkAmount;
    }

    public int getLoginNeedSmartVerify() {
        return loginNeedSmartVerify;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public int getOperateModel() {
        return operateModel;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    /**
     * Returns the rentConfig field declared at the end of the class; Java allows an instance field
     * to be used above its declaration.
     */
    public CarEntity.RentConfig getRentConfig() {
        return rentConfig;
    }

    public String getReserveTime() {
        return reserveTime;
    }

    public int getRidingNeedSmartVerify() {
        return ridingNeedSmartVerify;
    }

    public int getScanSwitch() {
        return scanSwitch;
    }

    public String getSectionAmount() {
        return sectionAmount;
    }

    public String getSectionUnit() {
        return sectionUnit;
    }

    public void setAlarmBounds(String alarmBounds) {
        this.alarmBounds = alarmBounds;
    }

    public void setBounds(String bounds) {
        this.bounds = bounds;
    }

    public void setBoundsl(List<List<Double>> boundsl) {
        this.boundsl = boundsl;
    }

    public void setDepositDesc(String depositDesc) {
        this.depositDesc = depositDesc;
    }

    public void setDepositValue(String depositValue) {
        this.depositValue = depositValue;
    }

    public void setExceedRegionAmount(String exceedRegionAmount) {
        this.exceedRegionAmount = exceedRegionAmount;
    }

    public void setFirstStepTime(String firstStepTime) {
        this.firstStepTime = firstStepTime;
    }

    public void setIllegalParkAmount(String illegalParkAmount) {
        this.illegalParkAmount = illegalParkAmount;
    }

    public void setLoginNeedSmartVerify(int loginNeedSmartVerify) {
        this.loginNeedSmartVerify = loginNeedSmartVerify;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setOperateModel(int operateModel) {
        this.operateModel = operateModel;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public void setRentConfig(CarEntity.RentConfig rentConfig) {
        this.rentConfig = rentConfig;
    }

    public void setReserveTime(String reserveTime) {
        this.reserveTime = reserveTime;
    }

    public void setRidingNeedSmartVerify(int ridingNeedSmartVerify) {
        this.ridingNeedSmartVerify = ridingNeedSmartVerify;
    }

    public void setScanSwitch(int scanSwitch) {
        this.scanSwitch = scanSwitch;
    }

    public void setSectionAmount(String sectionAmount) {
        this.sectionAmount = sectionAmount;
    }

    public void setSectionUnit(String sectionUnit) {
        this.sectionUnit = sectionUnit;
    }

    /**
     * Placed after the accessors but still a normal instance field. It starts null, so
     * getRentConfig returns null until setRentConfig or a mapper fills it.
     */
    public CarEntity.RentConfig rentConfig;
}
