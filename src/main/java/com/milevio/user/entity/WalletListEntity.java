/*
 * Models one page of wallet records: paging counters plus a list of ItemsBean rows, each a flat
 * set of public fields with matching accessors. The paging ints default to 0 and hold only what
 * was assigned; nothing checks that page lies within totalPages or that the item count matches
 * totalItemsCount. getItems is the one accessor with logic, shielding callers from a null list,
 * but the public items field itself can still be null when read directly.
 */
package com.milevio.user.entity;

import java.util.ArrayList;
import java.util.List;

public class WalletListEntity {

    /**
     * Counts are plain ints with no range checks; for example, page 3 with totalPages 2 is
     * accepted as is.
     */
    public int totalItemsCount;
    public int totalPages;
    public int page;
    public List<ItemsBean> items;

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

    /**
     * A null list yields a new empty ArrayList on every call, so callers can iterate without a
     * null check. That fresh list is not stored, so adding to it leaves items null, and the
     * addition is lost on the next call. A non-null list is returned by reference, so changes to
     * it show up here.
     */
    public List<ItemsBean> getItems() {
        if (items ==null){
            return new ArrayList<>();
        }
        return items;
    }

    /**
     * Stores the given reference without copying; passing null makes getItems fall back to an
     * empty list again.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    /**
     * One wallet record row. Field types are mixed: ids and some amounts are ints, others are
     * Strings, and four balance fields are plain Object.
     */
    public static class ItemsBean {

        public int pdlId;
        public int pdlUserId;
        public String pdlUserName;
        public int pdlAdminId;
        public String pdlAdminName;
        public String pdlType;
        public String pdlTypeName;
        /**
         * This amount is a String, while pdlFreezeAmount below is an int, so combining the two
         * first needs a parse of this one.
         */
        public String pdlAvailableAmount;
        public int pdlFreezeAmount;
        /**
         * pdlAddTime and pdlAddTimeStr are independent; setting one does not update the other.
         */
        public int pdlAddTime;
        public String pdlAddTimeStr;
        public String pdlPaymentCode;
        public String pdlPaymentName;
        public int pdlRefundState;
        public String pdlDesc;
        public String pdlSn;
        public String pdlOrderSn;
        /**
         * These four fields are typed Object, so they hold whatever was assigned; callers must
         * check the runtime type with instanceof before casting, and may get null.
         */
        public Object beforeBalance;
        public Object afterBalance;
        public Object beforeAccount;
        public Object afterAccount;

        public int getPdlId() {
            return pdlId;
        }

        public void setPdlId(int pdlId) {
            this.pdlId = pdlId;
        }

        public int getPdlUserId() {
            return pdlUserId;
        }

        public void setPdlUserId(int pdlUserId) {
            this.pdlUserId = pdlUserId;
        }

        public String getPdlUserName() {
            return pdlUserName;
        }

        public void setPdlUserName(String pdlUserName) {
            this.pdlUserName = pdlUserName;
        }

        public int getPdlAdminId() {
            return pdlAdminId;
        }

        public void setPdlAdminId(int pdlAdminId) {
            this.pdlAdminId = pdlAdminId;
        }

        public String getPdlAdminName() {
            return pdlAdminName;
        }

        public void setPdlAdminName(String pdlAdminName) {
            this.pdlAdminName = pdlAdminName;
        }

        public String getPdlType() {
            return pdlType;
        }

        public void setPdlType(String pdlType) {
            this.pdlType = pdlType;
        }

        public String getPdlTypeName() {
            return pdlTypeName;
        }

        public void setPdlTypeName(String pdlTypeName) {
            this.pdlTypeName = pdlTypeName;
        }

        public String getPdlAvailableAmount() {
            return pdlAvailableAmount;
        }

        public void setPdlAvailableAmount(String pdlAvailableAmount) {
            this.pdlAvailableAmount = pdlAvailableAmount;
        }

        public int getPdlFreezeAmount() {
            return pdlFreezeAmount;
        }

        public void setPdlFreezeAmount(int pdlFreezeAmount) {
            this.pdlFreezeAmount = pdlFreezeAmount;
        }

        public int getPdlAddTime() {
            return pdlAddTime;
        }

        public void setPdlAddTime(int pdlAddTime) {
            this.pdlAddTime = pdlAddTime;
        }

        public String getPdlAddTimeStr() {
            return pdlAddTimeStr;
        }

        public void setPdlAddTimeStr(String pdlAddTimeStr) {
            this.pdlAddTimeStr = pdlAddTimeStr;
        }

        public String getPdlPaymentCode() {
            return pdlPaymentCode;
        }

        public void setPdlPaymentCode(String pdlPaymentCode) {
            this.pdlPaymentCode = pdlPaymentCode;
        }

        public String getPdlPaymentName() {
            return pdlPaymentName;
        }

        public void setPdlPaymentName(String pdlPaymentName) {
            this.pdlPaymentName = pdlPaymentName;
        }

        /**
         * Unset int fields such as this read as 0, which the class cannot tell apart from an
         * assigned 0.
         */
        public int getPdlRefundState() {
            return pdlRefundState;
        }

        public void setPdlRefundState(int pdlRefundState) {
            this.pdlRefundState = pdlRefundState;
        }

        public String getPdlDesc() {
            return pdlDesc;
        }

        public void setPdlDesc(String pdlDesc) {
            this.pdlDesc = pdlDesc;
        }

        public String getPdlSn() {
            return pdlSn;
        }

        public void setPdlSn(String pdlSn) {
            this.pdlSn = pdlSn;
        }

        public String getPdlOrderSn() {
            return pdlOrderSn;
        }

        public void setPdlOrderSn(String pdlOrderSn) {
            this.pdlOrderSn = pdlOrderSn;
        }

        public Object getBeforeBalance() {
            return beforeBalance;
        }

        public void setBeforeBalance(Object beforeBalance) {
            this.beforeBalance = beforeBalance;
        }

        public Object getAfterBalance() {
            return afterBalance;
        }

        public void setAfterBalance(Object afterBalance) {
            this.afterBalance = afterBalance;
        }

        public Object getBeforeAccount() {
            return beforeAccount;
        }

        public void setBeforeAccount(Object beforeAccount) {
            this.beforeAccount = beforeAccount;
        }

        public Object getAfterAccount() {
            return afterAccount;
        }

        public void setAfterAccount(Object afterAccount) {
            this.afterAccount = afterAccount;
        }
    }
}
