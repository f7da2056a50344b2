/*
 * Holds one page of points records: page, totalPages and totalItemsCount describe the paging, and
 * items lists ItemsBean entries. Each entry records a points amount with its description, remarks,
 * admin id and name, a user id, before and after account strings and a creation time. Unlike
 * InfoEntity, getItems returns items exactly as stored, so it yields null when no list was set.
 */
package com.jalvivio.user.entity;

import java.util.List;

public class IntegralEntity {


    public int totalItemsCount;
    public int page;
    public int totalPages;
    /**
     * Null until set; callers must check before iterating.
     */
    public List<ItemsBean> items;

    /**
     * No empty-list fallback here, so a missing list reaches the caller as null.
     */
    public List<ItemsBean> getItems() {
        return items;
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
     * Static nested class, so entries can be built on their own; all accessors copy fields without
     * checks.
     */
    public static class ItemsBean {

        /**
         * Exposed through getAddTime and setAddTime rather than accessors named after the field,
         * so bean-style code sees the property as addTime while field access uses createTime.
         */
        public long createTime;
        public String remarks;
        public int adminId;
        public int pointId;
        public String adminName;
        public int points;
        public String pointDesc;
        public String userId;
        /**
         * Both account values are kept as strings and never parsed, so no arithmetic ties them to
         * points here.
         */
        public String beforeAccount;
        public String afterAccount;

        /**
         * Returns createTime; there is no separate addTime field behind this getter.
         */
        public long getAddTime() {
            return createTime;
        }

        public int getAdminId() {
            return adminId;
        }

        public String getAdminName() {
            return adminName;
        }

        public String getAfterAccount() {
            return afterAccount;
        }

        public String getBeforeAccount() {
            return beforeAccount;
        }

        public String getPointDesc() {
            return pointDesc;
        }

        public int getPointId() {
            return pointId;
        }

        public int getPoints() {
            return points;
        }

        public String getRemarks() {
            return remarks;
        }

        public String getUserId() {
            return userId;
        }

        /**
         * Writes createTime, the same field getAddTime reads.
         */
        public void setAddTime(long createTime) {
            this.createTime = createTime;
        }

        public void setAdminId(int adminId) {
            this.adminId = adminId;
        }

        public void setAdminName(String adminName) {
            this.adminName = adminName;
        }

        public void setAfterAccount(String afterAccount) {
            this.afterAccount = afterAccount;
        }

        public void setBeforeAccount(String beforeAccount) {
            this.beforeAccount = beforeAccount;
        }

        public void setPointDesc(String pointDesc) {
            this.pointDesc = pointDesc;
        }

        public void setPointId(int pointId) {
            this.pointId = pointId;
        }

        public void setPoints(int points) {
            this.points = points;
        }

        public void setRemarks(String remarks) {
            this.remarks = remarks;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }
    }
}
