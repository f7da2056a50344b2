/*
 * Holds a region's identifier, name, deposit texts, two int flags and a bounds string. getBoundsl
 * parses that string into nested coordinate lists through Gson on each call. The boundsl field and
 * its setter are separate storage that the getter never reads.
 */
package com.milevio.user.entity;

import com.google.gson.Gson;

import java.util.List;

public class RegionEntity {

    /**
     * Plain int flags that default to 0; any int is kept unchecked.
     */
    public int loginNeedSmartVerify;
    public int ridingNeedSmartVerify;

    public int getLoginNeedSmartVerify() {
        return loginNeedSmartVerify;
    }

    public void setLoginNeedSmartVerify(int loginNeedSmartVerify) {
        this.loginNeedSmartVerify = loginNeedSmartVerify;
    }

    public int getRidingNeedSmartVerify() {
        return ridingNeedSmartVerify;
    }

    public void setRidingNeedSmartVerify(int ridingNeedSmartVerify) {
        this.ridingNeedSmartVerify = ridingNeedSmartVerify;
    }

    /**
     * Identifier and deposit value are text, so this class never parses either as a number.
     */
    public String regionId;
    public String regionName;
    public String bounds;
    public String depositValue;
    public String depositDesc;


    public List<List<Double>> boundsl;

    public List<List<Double>> getBoundsl() {
        // No null check or whitespace stripping: Gson returns null for a null string and throws
        // JsonSyntaxException for malformed text.
        return new Gson().fromJson(bounds, List.class);
    }

    public void setBoundsl(List<List<Double>> boundsl) {
        // Writes only boundsl; bounds, and so the result of getBoundsl, is unchanged.
        this.boundsl = boundsl;
    }

    public String getDepositDesc() {
        return depositDesc;
    }

    public void setDepositDesc(String depositDesc) {
        this.depositDesc = depositDesc;
    }

    public String getRegionId() {
        return regionId;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public String getRegionName() {
        return regionName;
    }

    public void setRegionName(String regionName) {
        this.regionName = regionName;
    }

    public String getBounds() {
        return bounds;
    }

    public void setBounds(String bounds) {
        this.bounds = bounds;
    }

    public String getDepositValue() {
        return depositValue;
    }

    public void setDepositValue(String depositValue) {
        this.depositValue = depositValue;
    }
}
