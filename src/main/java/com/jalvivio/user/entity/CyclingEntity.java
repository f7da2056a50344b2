/*
 * Holds one page of cycling records: the outer class keeps int paging counters and a list of
 * ItemsBean entries, each describing one rule or card record with its amounts, counters and
 * timestamps. Accessors just read and write fields, except that getItems hands back an empty list
 * when none was set and the rule id accessors use the id field. Amounts are kept as strings while
 * rule counters and type codes are ints; nothing converts between them or keeps them consistent.
 */
package com.jalvivio.user.entity;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class CyclingEntity {

    /**
     * The int counters read as 0 when never set, so a zero page or total cannot be told apart from
     * a missing one.
     */
    public int page;
    public int totalItemsCount;
    public int totalPages;
    public List<ItemsBean> items;

    /**
     * With items null, each call builds a new empty ArrayList that is not stored, so adding to it
     * has no effect on the entity; with items set, the stored list is returned and changes to it
     * are visible.
     */
    public List<ItemsBean> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public int getPage() {
        return page;
    }

    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * Only this nested class implements Serializable, not CyclingEntity, so an item can be written
     * on its own with Java serialization but the page wrapper cannot. Every field is a String or a
     * primitive, so no further types need to be serializable. With no serialVersionUID declared,
     * the runtime derives one from the class shape, so adding, removing or retyping a field makes
     * items serialized before the change fail to read back.
     */
    public static class ItemsBean implements Serializable {

        /**
         * addTime is an int while failureTime is a long, so addTime cannot hold values above
         * Integer.MAX_VALUE (2147483647) that failureTime could.
         */
        public int addTime;
        public String addTimeStr;
        public int appType;
        public String balancePayAmount;
        public String bicycleCardAmount;
        public String cardRemarks;
        public String cashAmount;
        public String couponAmount;
        public long failureTime;
        public String leftTimes;
        public String name;
        public String originalAmount;
        public String price;
        public String regionId;
        public String remark;
        /**
         * No getId or setId exists; getRuleId and setRuleId are the only accessors for this field.
         */
        public String id;
        public String ruleName;
        /**
         * ruleNumber, ruleTimes and ruleTotalTimes are separate ints, and leftTimes is a separate
         * string; none is computed from the others, so they agree only if whoever fills them keeps
         * them so.
         */
        public int ruleNumber;
        public int ruleTimes;
        public int ruleTotalTimes;
        public int ruleType;
        public String ruleTypeName;
        public String soyAmount;
        public int valid;

        public int getAddTime() {
            return addTime;
        }

        public String getAddTimeStr() {
            return addTimeStr;
        }

        public int getAppType() {
            return appType;
        }

        public String getBalancePayAmount() {
            return balancePayAmount;
        }

        public String getBicycleCardAmount() {
            return bicycleCardAmount;
        }

        public String getCardRemarks() {
            return cardRemarks;
        }

        public String getCashAmount() {
            return cashAmount;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public long getFailureTime() {
            return failureTime;
        }

        public String getLeftTimes() {
            return leftTimes;
        }

        public String getName() {
            return name;
        }

        public String getOriginalAmount() {
            return originalAmount;
        }

        public String getPrice() {
            return price;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getRemark() {
            return remark;
        }

        // The rule id is carried in the "id" field.
        public String getRuleId() {
            return id;
        }

        public String getRuleName() {
            return ruleName;
        }

        public int getRuleNumber() {
            return ruleNumber;
        }

        public int getRuleTimes() {
            return ruleTimes;
        }

        public int getRuleTotalTimes() {
            return ruleTotalTimes;
        }

        public int getRuleType() {
            return ruleType;
        }

        public String getRuleTypeName() {
            return ruleTypeName;
        }

        public String getSoyAmount() {
            return soyAmount;
        }

        public int getValid() {
            return valid;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public void setAddTimeStr(String addTimeStr) {
            this.addTimeStr = addTimeStr;
        }

        public void setAppType(int appType) {
            this.appType = appType;
        }

        public void setBalancePayAmount(String balancePayAmount) {
            this.balancePayAmount = balancePayAmount;
        }

        public void setBicycleCardAmount(String bicycleCardAmount) {
            this.bicycleCardAmount = bicycleCardAmount;
        }

        public void setCardRemarks(String cardRemarks) {
            this.cardRemarks = cardRemarks;
        }

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public void setFailureTime(long failureTime) {
            this.failureTime = failureTime;
        }

        public void setLeftTimes(String leftTimes) {
            this.leftTimes = leftTimes;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOriginalAmount(String originalAmount) {
            this.originalAmount = originalAmount;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRuleId(String id) {
            this.id = id;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public void setRuleNumber(int ruleNumber) {
            this.ruleNumber = ruleNumber;
        }

        public void setRuleTimes(int ruleTimes) {
            this.ruleTimes = ruleTimes;
        }

        public void setRuleTotalTimes(int ruleTotalTimes) {
            this.ruleTotalTimes = ruleTotalTimes;
        }

        public void setRuleType(int ruleType) {
            this.ruleType = ruleType;
        }

        public void setRuleTypeName(String ruleTypeName) {
            this.ruleTypeName = ruleTypeName;
        }

        public void setSoyAmount(String soyAmount) {
            this.soyAmount = soyAmount;
        }

        public void setValid(int valid) {
            this.valid = valid;
        }
    }
}
