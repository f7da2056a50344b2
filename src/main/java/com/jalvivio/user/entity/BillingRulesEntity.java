/*
 * Holds a region's ride pricing settings as strings, with a nested rental price description, and
 * can turn a subset of the pricing fields into an org.json JSONObject. The strings are stored as
 * received and are never parsed or checked here, so amounts and units keep whatever format the
 * caller supplied. toJsonObject is the only method that does more than read or write one field.
 */
package com.jalvivio.user.entity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 收费规则实体
 */
public class BillingRulesEntity {
    public String exceedRegion;//超出辖区金额
    public String firstStepTime;//首分钟计费
    public String helmetAmount;//头盔押金
    public String illegalPark;//违停金额
    public String maxAmount;//最高价格
    public String minAmount;//最低金额
    public String sectionAmount;//第二、三阶梯金额
    public String sectionType; //阶梯梯度
    /**
     * The only numeric setting in the outer class; it starts at 0 and is stored as given.
     */
    public int isEnableRent = 0;
    public String sectionUnit;//第二、三阶梯频率

    // 租车收费规则描述
    public rentChargeDescriptionDTO rentChargeDescriptionDTO;
    public String getExceedRegion() {
        return exceedRegion;
    }

    public String getFirstStepTime() {
        return firstStepTime;
    }

    public String getHelmetAmount() {
        return helmetAmount;
    }

    public String getIllegalPark() {
        return illegalPark;
    }

    public int getIsEnableRent() {
        return isEnableRent;
    }

    public String getMaxAmount() {
        return maxAmount;
    }

    public String getMinAmount() {
        return minAmount;
    }

    public BillingRulesEntity.rentChargeDescriptionDTO getRentChargeDescriptionDTO() {
        return rentChargeDescriptionDTO;
    }

    public String getSectionAmount() {
        return sectionAmount;
    }

    public String getSectionType() {
        return sectionType;
    }

    public String getSectionUnit() {
        return sectionUnit;
    }

    public void setExceedRegion(String exceedRegion) {
        this.exceedRegion = exceedRegion;
    }

    public void setFirstStepTime(String firstStepTime) {
        this.firstStepTime = firstStepTime;
    }

    public void setHelmetAmount(String helmetAmount) {
        this.helmetAmount = helmetAmount;
    }

    public void setIllegalPark(String illegalPark) {
        this.illegalPark = illegalPark;
    }

    public void setIsEnableRent(int isEnableRent) {
        this.isEnableRent = isEnableRent;
    }

    public void setMaxAmount(String maxAmount) {
        this.maxAmount = maxAmount;
    }

    public void setMinAmount(String minAmount) {
        this.minAmount = minAmount;
    }

    public void setRentChargeDescriptionDTO(BillingRulesEntity.rentChargeDescriptionDTO rentChargeDescriptionDTO) {
        this.rentChargeDescriptionDTO = rentChargeDescriptionDTO;
    }

    public void setSectionAmount(String sectionAmount) {
        this.sectionAmount = sectionAmount;
    }

    public void setSectionType(String sectionType) {
        this.sectionType = sectionType;
    }

    public void setSectionUnit(String sectionUnit) {
        this.sectionUnit = sectionUnit;
    }

    /**
     * Non-static inner class with a lower-case name; constructing one needs an enclosing
     * BillingRulesEntity instance, as in rules.new rentChargeDescriptionDTO(). The three rental
     * prices and both deposit settings are kept as raw strings.
     */
    public class rentChargeDescriptionDTO {
        public String dayRentalPrice;
        public String hourRentalPrice;
        public String monthRentalPrice;
        public String rentDeposit;
        public String rentDepositModel;

        public String getDayRentalPrice() {
            return dayRentalPrice;
        }

        public String getHourRentalPrice() {
            return hourRentalPrice;
        }

        public String getMonthRentalPrice() {
            return monthRentalPrice;
        }

        public String getRentDeposit() {
            return rentDeposit;
        }

        public String getRentDepositModel() {
            return rentDepositModel;
        }

        public void setDayRentalPrice(String dayRentalPrice) {
            this.dayRentalPrice = dayRentalPrice;
        }

        public void setHourRentalPrice(String hourRentalPrice) {
            this.hourRentalPrice = hourRentalPrice;
        }

        public void setMonthRentalPrice(String monthRentalPrice) {
            this.monthRentalPrice = monthRentalPrice;
        }

        public void setRentDeposit(String rentDeposit) {
            this.rentDeposit = rentDeposit;
        }

        public void setRentDepositModel(String rentDepositModel) {
            this.rentDepositModel = rentDepositModel;
        }
    }

    /**
     * Builds a new JSONObject on each call from the eight pricing strings below; helmetAmount,
     * isEnableRent and the nested rental description are not written. org.json removes a key when
     * put receives a null value, so any unset field is absent from the result rather than mapped
     * to JSON null.
     */
    public JSONObject toJsonObject(){
        JSONObject obj = new JSONObject();
        try {
            obj.put("exceedRegion",exceedRegion);            //超出辖区
            obj.put("firstStepTime",firstStepTime);          // 首分钟计费
            obj.put("illegalPark",illegalPark);              // 违停金额
            obj.put("maxAmount",maxAmount);                  // 最高价格
            obj.put("minAmount",minAmount);                  // 最低价格
            obj.put("sectionAmount",sectionAmount);          // 第二、三阶梯金额
            obj.put("sectionType",sectionType);              //  阶梯梯度
            obj.put("sectionUnit",sectionUnit);              //  第二、三阶梯频率
        }catch (JSONException e){
            e.printStackTrace();
        }
        return obj;
    }
}
