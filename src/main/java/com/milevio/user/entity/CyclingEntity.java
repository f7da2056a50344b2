/*
 * Holds one page of a card list: paging counters plus a list of ItemsBean entries, each describing
 * a rule-based card with its minutes, usage counts, validity state, times and payment split.
 * Callers read the counters to decide on further requests and walk items for the entries; nothing
 * here derives the counters or checks them against the list size. Several names in the notes
 * below, such as addTime, failureTime and the amount fields, are fields of ItemsBean, not of this
 * class.
 */
package com.milevio.user.entity;

import java.util.List;

public class CyclingEntity {


    /**
     * totalItemsCount	总条数
     * totalPages	页数
     * page	页码
     * addTime	添加时间
     * failureTime	失效时间
     * originalAmount	原价
     * balancePayAmount	余额支付
     * cashAmount	现金支付
     */
    public int totalItemsCount;
    public int totalPages;
    public int page;
    /**
     * items is null until set, and getItems hands back that same list object, so changes made
     * through it change this page's contents.
     */
    public List<ItemsBean> items;

    /**
     * totalItemsCount, totalPages and page are stored as given; none is computed from another or
     * from items.size(), so they can disagree with the list actually held.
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
     * Static nested class, so entries can be built without a CyclingEntity instance.
     */
    public static class ItemsBean {
        /**
         * ruleId	规则ID
         * ruleName	规则名称
         * regionId	区域id
         * appType	使用平台
         * ruleType	规则类型
         * ruleTypeName	规则类型名称
         * ruleNumber	分钟数量
         * ruleTimes	使用次数
         * ruleTotalTimes	总次数
         * failureTime	失效时间
         * addTime	领取时间
         * addTimeStr	领取时间
         * cashAmount	变动现金
         * cardRemarks	备注
         * valid	0=刚领取  1=已生效 2=已用完  3=已失效
         */

        public int ruleId;
        public String ruleName;
        public int regionId;
        public int appType;
        public int ruleType;
        public String ruleTypeName;
        public int ruleNumber;
        /**
         * ruleTimes and ruleTotalTimes are independent ints and no remaining count is stored; a
         * caller wanting one must subtract, e.g. a total of 10 with 3 used leaves 7.
         */
        public int ruleTimes;
        public int ruleTotalTimes;
        /**
         * failureTime and addTime are ints with no unit fixed in this class; addTimeStr carries a
         * text form of the add time beside them, and nothing keeps the two in step.
         */
        public int failureTime;
        public int addTime;
        public String addTimeStr;
        public String cashAmount;
        public String cardRemarks;
        /**
         * Reads 0, the first state in the list above, when not supplied.
         */
        public int valid;
        public String originalAmount;
        public String balancePayAmount;
        /**
         * soyAmount, like the other amounts on this item, is a String that callers must parse
         * before doing arithmetic.
         */
        public String soyAmount;
        public String couponAmount;
        public String bicycleCardAmount;

        /**
         * The accessors below pass values straight through; the fields stay public, so direct
         * writes skip them.
         */
        public String getBicycleCardAmount() {
            return bicycleCardAmount;
        }

        public void setBicycleCardAmount(String bicycleCardAmount) {
            this.bicycleCardAmount = bicycleCardAmount;
        }

        public String getCouponAmount() {
            return couponAmount;
        }

        public void setCouponAmount(String couponAmount) {
            this.couponAmount = couponAmount;
        }

        public String getSoyAmount() {
            return soyAmount;
        }

        public void setSoyAmount(String soyAmount) {
            this.soyAmount = soyAmount;
        }

        public String getBalancePayAmount() {
            return balancePayAmount;
        }

        public void setBalancePayAmount(String balancePayAmount) {
            this.balancePayAmount = balancePayAmount;
        }

        public String getOriginalAmount() {
            return originalAmount;
        }

        public void setOriginalAmount(String originalAmount) {
            this.originalAmount = originalAmount;
        }

        public int getRuleId() {
            return ruleId;
        }

        public void setRuleId(int ruleId) {
            this.ruleId = ruleId;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }

        public int getRegionId() {
            return regionId;
        }

        public void setRegionId(int regionId) {
            this.regionId = regionId;
        }

        public int getAppType() {
            return appType;
        }

        public void setAppType(int appType) {
            this.appType = appType;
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

        public int getRuleTimes() {
            return ruleTimes;
        }

        public void setRuleTimes(int ruleTimes) {
            this.ruleTimes = ruleTimes;
        }

        public int getRuleTotalTimes() {
            return ruleTotalTimes;
        }

        public void setRuleTotalTimes(int ruleTotalTimes) {
            this.ruleTotalTimes = ruleTotalTimes;
        }

        public int getFailureTime() {
            return failureTime;
        }

        public void setFailureTime(int failureTime) {
            this.failureTime = failureTime;
        }

        public int getAddTime() {
            return addTime;
        }

        public void setAddTime(int addTime) {
            this.addTime = addTime;
        }

        public String getAddTimeStr() {
            return addTimeStr;
        }

        public void setAddTimeStr(String addTimeStr) {
            this.addTimeStr = addTimeStr;
        }

        public String getCashAmount() {
            return cashAmount;
        }

        public void setCashAmount(String cashAmount) {
            this.cashAmount = cashAmount;
        }

        public String getCardRemarks() {
            return cardRemarks;
        }

        public void setCardRemarks(String cardRemarks) {
            this.cardRemarks = cardRemarks;
        }

        public int getValid() {
            return valid;
        }

        public void setValid(int valid) {
            this.valid = valid;
        }
    }
}
