/*
 * Carries one page of a paged list of records, with paging counters. The outer class holds the
 * item list and three int counters that default to 0. The static nested ItemsBean holds one
 * record's fields. The only accessor with behaviour is getItems, which shields callers from a null
 * list; every other getter and setter passes one field straight through.
 */
package com.jalvivio.user.entity;

import java.util.ArrayList;
import java.util.List;

public class WalletListEntity {

    /**
     * Null after construction or after setItems(null). Reading through getItems avoids a null
     * check, but reading the public field directly does not.
     */
    public List<ItemsBean> items;
    /**
     * These counters are independent ints. Nothing here relates page, totalPages and
     * totalItemsCount to each other or to items.size(), so an unset page reads 0.
     */
    public int page;
    public int totalItemsCount;
    public int totalPages;

    /**
     * When items is null, this builds a fresh empty ArrayList on each call and does not store it,
     * so additions to it are lost. With items null, getItems().add(x) followed by
     * getItems().size() still gives 0. Once items is set, the same list is returned, and changes
     * through it do change this page.
     */
    public List<ItemsBean> getItems() {
        return  items==null?new ArrayList<>(): items;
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

    /**
     * Keeps the caller's list reference as is, so later changes the caller makes to that list show
     * up here.
     */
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
     * Declared static, so it can be created without a WalletListEntity instance, as new
     * WalletListEntity.ItemsBean().
     */
    public static class ItemsBean {

        /**
         * These four are typed Object, so whatever value is stored keeps its runtime type. Readers
         * must check the type before casting, or the cast throws ClassCastException.
         */
        public Object afterAccount;
        public Object afterBalance;
        public Object beforeAccount;
        public Object beforeBalance;
        /**
         * createTime is a long, while pdlAddTime and pdlAddTimeStr are strings. The three are
         * stored independently, and nothing keeps them consistent.
         */
        public long createTime;
        public String pdlAddTime;
        public String pdlAddTimeStr;
        public String pdlAdminId;
        public String pdlAdminName;
        /**
         * Amounts are strings here too and need parsing before any arithmetic or comparison.
         */
        public String pdlAvailableAmount;
        public String pdlDesc;
        public String pdlFreezeAmount;
        /**
         * An int defaults to 0 when never set, so a 0 here cannot be told apart from a missing id.
         */
        public int pdlId;
        public String pdlOrderSn;
        public String pdlPaymentCode;
        public String pdlPaymentName;
        public String pdlRefundState;
        public String pdlSn;
        public String pdlType;
        public String pdlTypeName;
        public String pdlUserId;
        public String pdlUserName;

        public Object getAfterAccount() {
            return afterAccount;
        }

        public Object getAfterBalance() {
            return afterBalance;
        }

        public Object getBeforeAccount() {
            return beforeAccount;
        }

        public Object getBeforeBalance() {
            return beforeBalance;
        }

        public long getCreateTime() {
            return createTime;
        }

        public String getPdlAddTime() {
            return pdlAddTime;
        }

        public String getPdlAddTimeStr() {
            return pdlAddTimeStr;
        }

        public String getPdlAdminId() {
            return pdlAdminId;
        }

        public String getPdlAdminName() {
            return pdlAdminName;
        }

        public String getPdlAvailableAmount() {
            return pdlAvailableAmount;
        }

        public String getPdlDesc() {
            return pdlDesc;
        }

        public String getPdlFreezeAmount() {
            return pdlFreezeAmount;
        }

        public int getPdlId() {
            return pdlId;
        }

        public String getPdlOrderSn() {
            return pdlOrderSn;
        }

        public String getPdlPaymentCode() {
            return pdlPaymentCode;
        }

        public String getPdlPaymentName() {
            return pdlPaymentName;
        }

        public String getPdlRefundState() {
            return pdlRefundState;
        }

        public String getPdlSn() {
            return pdlSn;
        }

        public String getPdlType() {
            return pdlType;
        }

        public String getPdlTypeName() {
            return pdlTypeName;
        }

        public String getPdlUserId() {
            return pdlUserId;
        }

        public String getPdlUserName() {
            return pdlUserName;
        }

        public void setAfterAccount(Object afterAccount) {
            this.afterAccount = afterAccount;
        }

        public void setAfterBalance(Object afterBalance) {
            this.afterBalance = afterBalance;
        }

        public void setBeforeAccount(Object beforeAccount) {
            this.beforeAccount = beforeAccount;
        }

        public void setBeforeBalance(Object beforeBalance) {
            this.beforeBalance = beforeBalance;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setPdlAddTime(String pdlAddTime) {
            this.pdlAddTime = pdlAddTime;
        }

        public void setPdlAddTimeStr(String pdlAddTimeStr) {
            this.pdlAddTimeStr = pdlAddTimeStr;
        }

        public void setPdlAdminId(String pdlAdminId) {
            this.pdlAdminId = pdlAdminId;
        }

        public void setPdlAdminName(String pdlAdminName) {
            this.pdlAdminName = pdlAdminName;
        }

        public void setPdlAvailableAmount(String pdlAvailableAmount) {
            this.pdlAvailableAmount = pdlAvailableAmount;
        }

        public void setPdlDesc(String pdlDesc) {
            this.pdlDesc = pdlDesc;
        }

        public void setPdlFreezeAmount(String pdlFreezeAmount) {
            this.pdlFreezeAmount = pdlFreezeAmount;
        }

        public void setPdlId(int pdlId) {
            this.pdlId = pdlId;
        }

        public void setPdlOrderSn(String pdlOrderSn) {
            this.pdlOrderSn = pdlOrderSn;
        }

        public void setPdlPaymentCode(String pdlPaymentCode) {
            this.pdlPaymentCode = pdlPaymentCode;
        }

        public void setPdlPaymentName(String pdlPaymentName) {
            this.pdlPaymentName = pdlPaymentName;
        }

        public void setPdlRefundState(String pdlRefundState) {
            this.pdlRefundState = pdlRefundState;
        }

        public void setPdlSn(String pdlSn) {
            this.pdlSn = pdlSn;
        }

        public void setPdlType(String pdlType) {
            this.pdlType = pdlType;
        }

        public void setPdlTypeName(String pdlTypeName) {
            this.pdlTypeName = pdlTypeName;
        }

        public void setPdlUserId(String pdlUserId) {
            this.pdlUserId = pdlUserId;
        }

        public void setPdlUserName(String pdlUserName) {
            this.pdlUserName = pdlUserName;
        }
    }
}
