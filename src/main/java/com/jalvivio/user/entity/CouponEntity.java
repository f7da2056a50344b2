/*
 * Holds one page of coupon records: the outer class carries the paging counters and the item list,
 * and the nested ItemsBean carries one coupon's fields. Accessors only read and write fields, with
 * two kinds of exception: getItems substitutes an empty list for a null one, and three ItemsBean
 * accessor pairs (coupon id, name and description) are named differently from the field they
 * touch. Paging values are kept as strings, and nothing checks that page, totalPages and the item
 * count agree.
 */
package com.jalvivio.user.entity;

import java.util.ArrayList;
import java.util.List;

public class CouponEntity {

    public String page;
    /**
     * Total count and page count are strings here, unlike the int counters in the other paged
     * entities, so a value such as "12" has to be parsed with Integer.parseInt before any
     * comparison; a null or non-numeric string makes that parse throw.
     */
    public String totalItemsCount;
    public String totalPages;
    public List<ItemsBean> items;

    /**
     * Returns a new empty ArrayList whenever items is null, so callers can loop without a null
     * check; that list is not stored, so elements added to it are lost and two calls return two
     * different lists. Once items is set, the stored list itself is returned and changes to it
     * show in the entity.
     */
    public List<ItemsBean> getItems() {
        return items == null ? new ArrayList<>() : items;
    }

    public String getPage() {
        return page;
    }

    public String getTotalItemsCount() {
        return totalItemsCount;
    }

    public String getTotalPages() {
        return totalPages;
    }

    /**
     * Stores the given list as is; passing null makes getItems fall back to a new empty list on
     * each call.
     */
    public void setItems(List<ItemsBean> items) {
        this.items = items;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setTotalItemsCount(String totalItemsCount) {
        this.totalItemsCount = totalItemsCount;
    }

    public void setTotalPages(String totalPages) {
        this.totalPages = totalPages;
    }

    /**
     * One coupon. Each field is independent: the string and long forms of the effective and
     * failure times, and the expired flag, are not derived from one another, so updating one
     * leaves the others unchanged.
     */
    public static class ItemsBean {

        public String addAdminId;

        public String bindOrderId;

        public String addTimeStr;
        public String couponCode;
        public String couponType;
        public String couponTypeName;
        /**
         * effectiveTime and failureTime are longs and read as 0 when never set, which cannot be
         * told apart from a real zero value.
         */
        public long effectiveTime;
        public String effectiveTimeStr;
        public boolean expired;
        public long failureTime;
        public String failureTimeStr;
        public String isUsedName;
        public String leftTime;
        public String newCoupon;
        public String number;
        public String obtain;
        public String obtainName;
        public String orderId;
        public String regionId;
        public String remark;
        public String sendType;
        public String sendTypeName;
        public String unit;
        public String used;
        public String usedName;
        public String usedTime;
        public String usedTimeStr;
        public String userId;
        /**
         * userMobile is typed Object, so any value can be stored; a caller must test its runtime
         * type before casting it.
         */
        public Object userMobile;
        public String id;
        public String amount;

        /**
         * addTime is a String here, while the cycling records keep addTime as an int.
         */
        public String addTime;

        public String getAddAdminId() {
            return addAdminId;
        }

        public String getAddTime() {
            return addTime;
        }

        public String getAddTimeStr() {
            return addTimeStr;
        }

        public String getBindOrderId() {
            return bindOrderId;
        }

        public String getCouponCode() {
            return couponCode;
        }

        // The coupon id is carried in the "id" field.
        public String getCouponId() {
            return id;
        }

        // The coupon name is carried in the "amount" field.
        public String getCouponName() {
            return amount;
        }

        public String getCouponType() {
            return couponType;
        }

        public String getCouponTypeName() {
            return couponTypeName;
        }

        // The description is carried in the "remark" field.
        public String getDescription() {
            return remark;
        }

        public long getEffectiveTime() {
            return effectiveTime;
        }

        public String getEffectiveTimeStr() {
            return effectiveTimeStr;
        }

        public long getFailureTime() {
            return failureTime;
        }

        public String getFailureTimeStr() {
            return failureTimeStr;
        }

        public String getIsUsedName() {
            return isUsedName;
        }

        public String getLeftTime() {
            return leftTime;
        }

        public String getNewCoupon() {
            return newCoupon;
        }

        public String getNumber() {
            return number;
        }

        public String getObtain() {
            return obtain;
        }

        public String getObtainName() {
            return obtainName;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getRegionId() {
            return regionId;
        }

        public String getSendType() {
            return sendType;
        }

        public String getSendTypeName() {
            return sendTypeName;
        }

        public String getUnit() {
            return unit;
        }

        public String getUsed() {
            return used;
        }

        public String getUsedName() {
            return usedName;
        }

        public String getUsedTime() {
            return usedTime;
        }

        public String getUsedTimeStr() {
            return usedTimeStr;
        }

        public String getUserId() {
            return userId;
        }

        public Object getUserMobile() {
            return userMobile;
        }

        /**
         * Returns the stored flag as set; it does not compare failureTime with the current time.
         */
        public boolean isExpired() {
            return expired;
        }

        public void setAddAdminId(String addAdminId) {
            this.addAdminId = addAdminId;
        }

        public void setAddTime(String addTime) {
            this.addTime = addTime;
        }

        public void setAddTimeStr(String addTimeStr) {
            this.addTimeStr = addTimeStr;
        }

        public void setBindOrderId(String bindOrderId) {
            this.bindOrderId = bindOrderId;
        }

        public void setCouponCode(String couponCode) {
            this.couponCode = couponCode;
        }

        /**
         * Writes the id field, so getCouponId returns what this set; there is no getId or setId,
         * so id is reached only through this pair or the public field.
         */
        public void setCouponId(String id) {
            this.id = id;
        }

        /**
         * Overwrites the amount field, so setting a name replaces whatever amount held, and
         * getCouponName then returns the new value.
         */
        public void setCouponName(String amount) {
            this.amount = amount;
        }

        public void setCouponType(String couponType) {
            this.couponType = couponType;
        }

        public void setCouponTypeName(String couponTypeName) {
            this.couponTypeName = couponTypeName;
        }

        /**
         * Writes remark; getDescription is the only getter that reads remark back.
         */
        public void setDescription(String remark) {
            this.remark = remark;
        }

        public void setEffectiveTime(long effectiveTime) {
            this.effectiveTime = effectiveTime;
        }

        public void setEffectiveTimeStr(String effectiveTimeStr) {
            this.effectiveTimeStr = effectiveTimeStr;
        }

        public void setExpired(boolean expired) {
            this.expired = expired;
        }

        public void setFailureTime(long failureTime) {
            this.failureTime = failureTime;
        }

        public void setFailureTimeStr(String failureTimeStr) {
            this.failureTimeStr = failureTimeStr;
        }

        public void setIsUsedName(String isUsedName) {
            this.isUsedName = isUsedName;
        }

        public void setLeftTime(String leftTime) {
            this.leftTime = leftTime;
        }

        public void setNewCoupon(String newCoupon) {
            this.newCoupon = newCoupon;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public void setObtain(String obtain) {
            this.obtain = obtain;
        }

        public void setObtainName(String obtainName) {
            this.obtainName = obtainName;
        }

        public void setOrderId(String orderId) {
            this.orderId = orderId;
        }

        public void setRegionId(String regionId) {
            this.regionId = regionId;
        }

        public void setSendType(String sendType) {
            this.sendType = sendType;
        }

        public void setSendTypeName(String sendTypeName) {
            this.sendTypeName = sendTypeName;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setUsed(String used) {
            this.used = used;
        }

        public void setUsedName(String usedName) {
            this.usedName = usedName;
        }

        public void setUsedTime(String usedTime) {
            this.usedTime = usedTime;
        }

        public void setUsedTimeStr(String usedTimeStr) {
            this.usedTimeStr = usedTimeStr;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserMobile(Object userMobile) {
            this.userMobile = userMobile;
        }
    }
}
