/*
 * Holds one page of rule-based entries: paging counters and a list of ItemsBean records with rule
 * identity, status, sale amount, region and descriptive text. Its shape matches CyclingEntity, but
 * its ItemsBean is a separate type with different fields, so a list from one cannot be assigned to
 * the other. Values only pass through the public fields and accessors, with no checks.
 */
package com.milevio.user.entity;

import java.util.List;

public class DepositEntity {


    /**
     * totalItemsCount	总条数
     * totalPages	页数
     * page	页码
     * ruleId	规则ID
     * ruleType	规则类型
     * ruleTypeName	规则类型名称
     * ruleNumber	规则天数
     * ruleAddTime	领取时间
     * ruleAddTimeStr	领取时间格式化
     * ruleStatus	状态 -1：已过期 1：使用中
     * ruleStatusName	规则状态名称
     * ruleName	名称
     * ruleSaleAmount	优惠券金额
     * regionId	适用区域
     * ruleTitle	适用描述
     * ruleDescr	规则描述
     * isGetcount	已领取优惠券数量
     */
    public int totalItemsCount;
    public int totalPages;
    public int page;
    /**
     * items stays null until set, and getItems returns that same list, so callers share it with
     * this object.
     */
    public List<ItemsBean> items;

    /**
     * None of the three counters is derived from another or from the size of items; each holds
     * whatever was supplied.
     */
    public int getTotalItemsCount() {
        return totalItemsCount;
    }

    public void setTotalItemsCount(int totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    public int getTotalPages() {
        return totalPages;
    }

    public void setTotalPages(int totalPages) {
        this.totalPages = totalPages;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public List<ItemsBean> getItems() {
        return items;
    }

    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * Static nested class, so records can be constructed on their own.
     */
    public static class ItemsBean {

        /**
         * ruleId	规则ID
         * ruleType	规则类型
         * ruleTypeName	规则类型名称
         * ruleNumber	规则天数
         * ruleAddTime	领取时间
         * ruleAddTimeStr	领取时间格式化
         * ruleStatus	状态 -1：已过期 1：使用中
         * ruleStatusName	规则状态名称
         * ruleName	名称
         * ruleSaleAmount	优惠券金额
         * regionId	适用区域
         * ruleTitle	适用描述
         * ruleDescr	规则描述
         * isGetcount	已领取优惠券数量
         */
        public int ruleId;
        public int ruleType;
        public String ruleTypeName;
        /**
         * The notes above give ruleNumber as a count of days, whereas in CyclingEntity.ItemsBean
         * the same name is given as minutes.
         */
        public int ruleNumber;
        /**
         * ruleAddTime is an int and ruleAddTimeStr its formatted text; the two are set
         * independently and nothing keeps them matching.
         */
        public int ruleAddTime;
        public String ruleAddTimeStr;
        /**
         * Reads 0 when not supplied, which is neither of the two codes listed above;
         * ruleStatusName carries the display text separately.
         */
        public int ruleStatus;
        public String ruleStatusName;
        public String ruleName;
        /**
         * ruleSaleAmount is a String and must be parsed before arithmetic.
         */
        public String ruleSaleAmount;
        public int regionId;
        public String ruleTitle;
        public String ruleDescr;
        /**
         * isGetcount holds a count, not a flag, and starts at 0.
         */
        public int isGetcount;

        public int getRuleId() {
            return ruleId;
        }

        public void setRuleId(int ruleId) {
            this.ruleId = ruleId;
        }

        public int getRuleType() {
            return ruleType;
        }

        public void setRuleType(int ruleType) {
            this.ruleType = ruleType;
        }

        public String getRuleTypeName() {
            return ruleTypeName;
        }

        public void setRuleTypeName(String ruleTypeName) {
            this.ruleTypeName = ruleTypeName;
        }

        public int getRuleNumber() {
            return ruleNumber;
        }

        public void setRuleNumber(int ruleNumber) {
            this.ruleNumber = ruleNumber;
        }

        public int getRuleAddTime() {
            return ruleAddTime;
        }

        public void setRuleAddTime(int ruleAddTime) {
            this.ruleAddTime = ruleAddTime;
        }

        public String getRuleAddTimeStr() {
            return ruleAddTimeStr;
        }

        public void setRuleAddTimeStr(String ruleAddTimeStr) {
            this.ruleAddTimeStr = ruleAddTimeStr;
        }

        public int getRuleStatus() {
            return ruleStatus;
        }

        public void setRuleStatus(int ruleStatus) {
            this.ruleStatus = ruleStatus;
        }

        public String getRuleStatusName() {
            return ruleStatusName;
        }

        public void setRuleStatusName(String ruleStatusName) {
            this.ruleStatusName = ruleStatusName;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public String getRuleSaleAmount() {
            return ruleSaleAmount;
        }

        public void setRuleSaleAmount(String ruleSaleAmount) {
            this.ruleSaleAmount = ruleSaleAmount;
        }

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public String getRuleTitle() {
            return ruleTitle;
        }

        public void setRuleTitle(String ruleTitle) {
            this.ruleTitle = ruleTitle;
        }

        public String getRuleDescr() {
            return ruleDescr;
        }

        public void setRuleDescr(String ruleDescr) {
            this.ruleDescr = ruleDescr;
        }

        public int getIsGetcount() {
            return isGetcount;
        }

        public void setIsGetcount(int isGetcount) {
            this.isGetcount = isGetcount;
        }
    }
}
