/*
 * Holds one page of battery-related order records together with paging counters, as plain public
 * fields with matching accessors. The outer object carries a page number, a page count, a total
 * item count and an amount, plus an untyped extra payload, and wraps an array of Item records.
 * Item is a non-static inner class, so each Item can only be created through an enclosing
 * BatteryEntity. Apart from the null guard on the item array, every accessor reads or writes
 * exactly one field.
 */
package com.jalvivio.user.entity;

public class BatteryEntity {
    /**
     * The four int counters start at 0, so an unfilled entity reports zero for each of them. No
     * relation between page, totalPages and totalItemsCount is enforced here; each is stored as
     * given.
     */
    public int amount = 0;
    public int page = 0;
    public int totalItemsCount = 0;
    public int totalPages = 0;
    /**
     * Typed as Object, so callers must check and cast whatever value is stored; this class never
     * reads it itself.
     */
    public Object extend;
    /**
     * May be null when never set; read it through getItems to get the null-safe view.
     */
    public Item[] items;

    public int getAmount() {
        return amount;
    }

    public Object getExtend() {
        return extend;
    }

    /**
     * Returns a fresh zero-length array when no items are set, so callers can loop over the result
     * without a null check; each such call allocates a new empty array. When items are set, the
     * stored array itself is returned, so writing into it changes this entity.
     */
    public Item[] getItems() {
        if (items == null) {
            return new Item[0];
        }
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


    public void setAmount(int amount) {
        this.amount = amount;
    }

    public void setExtend(Object extend) {
        this.extend = extend;
    }

    /**
     * Passing null is allowed and makes getItems fall back to an empty array again.
     */
    public void setItems(Item[] items) {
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
     * Non-static inner class: constructing one needs an outer instance, as in outer.new Item(),
     * and each Item keeps a hidden reference to that BatteryEntity.
     */
    public class Item {
        public String address;
        public int batteryOrShift;
        public String bicycleSn;
        public double cancelFee;
        public long cancelReserveTime;
        public String changeBatteryFee;
        /**
         * changeBatteryStatus, createTime and finishTime are set to 0 explicitly; the other
         * numeric fields get the same 0 by Java default, and object fields start null.
         */
        public int changeBatteryStatus = 0;
        /**
         * Backs two accessor pairs: getChangeBatteryStatusStr/setChangeBatteryStatusStr and
         * getReceiveOrderStatusStr/setReceiveOrderStatusStr all use this one field, so setting it
         * under either name changes what both getters return.
         */
        public String receiveOrderStatusStr;
        public long changeBatteryTime;
        public String comboSn;
        public long createTime = 0;
        public long finishTime = 0;
        public String id;
        public int isRefundFee;
        /**
         * Exposed through isRefunded() and setRefunded(); isRefundFee is a separate int with its
         * own getter and setter.
         */
        public boolean isRefunded;
        public String orderSn;
        public long reserveBicycleTime;
        public long receiveOrderTime;
        /**
         * Uses the nested type from ChangeBatteryInfoEntity; it stays null until
         * setRegionRentConfig is called.
         */
        public ChangeBatteryInfoEntity.RegionRentConfigDTO regionRentConfig;
        public String shiftCoverCharge;
        public int status;
        public String statusStr;
        public int suplusMonthFreeBatteryNum;
        public int userReserveStatus;
        public String userReserveStatusStr;
        public int userSurplusMonthFreeCancelNum;

        public String getAddress() {
            return address;
        }

        public int getBatteryOrShift() {
            return batteryOrShift;
        }

        public String getBicycleSn() {
            return bicycleSn;
        }

        public double getCancelFee() {
            return cancelFee;
        }

        public long getCancelReserveTime() {
            return cancelReserveTime;
        }

        public String getChangeBatteryFee() {
            return changeBatteryFee;
        }

        public int getChangeBatteryStatus() {
            return changeBatteryStatus;
        }

        /**
         * Reads receiveOrderStatusStr, because the class has no separate change-battery status
         * string field.
         */
        public String getChangeBatteryStatusStr() {
            return receiveOrderStatusStr;
        }

        public long getChangeBatteryTime() {
            return changeBatteryTime;
        }

        public String getComboSn() {
            return comboSn;
        }

        public long getCreateTime() {
            return createTime;
        }

        public long getFinishTime() {
            return finishTime;
        }

        public String getId() {
            return id;
        }

        public int getIsRefundFee() {
            return isRefundFee;
        }

        public String getOrderSn() {
            return orderSn;
        }

        public String getReceiveOrderStatusStr() {
            return receiveOrderStatusStr;
        }

        public long getReceiveOrderTime() {
            return receiveOrderTime;
        }

        public ChangeBatteryInfoEntity.RegionRentConfigDTO getRegionRentConfig() {
            return regionRentConfig;
        }

        public long getReserveBicycleTime() {
            return reserveBicycleTime;
        }

        /**
         * reserveType is declared at the bottom of the class; Java allows a method to use an
         * instance field declared after it.
         */
        public int getReserveType() {
            return reserveType;
        }

        public String getShiftCoverCharge() {
            return shiftCoverCharge;
        }

        public int getStatus() {
            return status;
        }

        public String getStatusStr() {
            return statusStr;
        }

        public int getSuplusMonthFreeBatteryNum() {
            return suplusMonthFreeBatteryNum;
        }

        public int getUserReserveStatus() {
            return userReserveStatus;
        }

        public String getUserReserveStatusStr() {
            return userReserveStatusStr;
        }

        public int getUserSurplusMonthFreeCancelNum() {
            return userSurplusMonthFreeCancelNum;
        }

        public boolean isRefunded() {
            return isRefunded;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public void setBatteryOrShift(int batteryOrShift) {
            this.batteryOrShift = batteryOrShift;
        }

        public void setBicycleSn(String bicycleSn) {
            this.bicycleSn = bicycleSn;
        }

        public void setCancelFee(double cancelFee) {
            this.cancelFee = cancelFee;
        }

        public void setCancelReserveTime(long cancelReserveTime) {
            this.cancelReserveTime = cancelReserveTime;
        }

        public void setChangeBatteryFee(String changeBatteryFee) {
            this.changeBatteryFee = changeBatteryFee;
        }

        public void setChangeBatteryStatus(int changeBatteryStatus) {
            this.changeBatteryStatus = changeBatteryStatus;
        }

        /**
         * Writes receiveOrderStatusStr, overwriting what setReceiveOrderStatusStr stored earlier,
         * and the reverse.
         */
        public void setChangeBatteryStatusStr(String receiveOrderStatusStr) {
            this.receiveOrderStatusStr = receiveOrderStatusStr;
        }

        public void setChangeBatteryTime(long changeBatteryTime) {
            this.changeBatteryTime = changeBatteryTime;
        }

        public void setComboSn(String comboSn) {
            this.comboSn = comboSn;
        }

        public void setCreateTime(long createTime) {
            this.createTime = createTime;
        }

        public void setFinishTime(long finishTime) {
            this.finishTime = finishTime;
        }

        public void setId(String id) {
            this.id = id;
        }

        public void setIsRefundFee(int isRefundFee) {
            this.isRefundFee = isRefundFee;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setReceiveOrderStatusStr(String receiveOrderStatusStr) {
            this.receiveOrderStatusStr = receiveOrderStatusStr;
        }

        public void setReceiveOrderTime(long receiveOrderTime) {
            this.receiveOrderTime = receiveOrderTime;
        }

        /**
         * The parameter name differs from the field, so the assignment needs no this prefix.
         */
        public void setRefunded(boolean refunded) {
            isRefunded = refunded;
        }

        public void setRegionRentConfig(ChangeBatteryInfoEntity.RegionRentConfigDTO regionRentConfig) {
            this.regionRentConfig = regionRentConfig;
        }

        public void setReserveBicycleTime(long reserveBicycleTime) {
            this.reserveBicycleTime = reserveBicycleTime;
        }

        public void setReserveType(int reserveType) {
            this.reserveType = reserveType;
        }

        public void setShiftCoverCharge(String shiftCoverCharge) {
            this.shiftCoverCharge = shiftCoverCharge;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setStatusStr(String statusStr) {
            this.statusStr = statusStr;
        }

        public void setSuplusMonthFreeBatteryNum(int suplusMonthFreeBatteryNum) {
            this.suplusMonthFreeBatteryNum = suplusMonthFreeBatteryNum;
        }

        public void setUserReserveStatus(int userReserveStatus) {
            this.userReserveStatus = userReserveStatus;
        }

        public void setUserReserveStatusStr(String userReserveStatusStr) {
            this.userReserveStatusStr = userReserveStatusStr;
        }

        public void setUserSurplusMonthFreeCancelNum(int userSurplusMonthFreeCancelNum) {
            this.userSurplusMonthFreeCancelNum = userSurplusMonthFreeCancelNum;
        }

        /**
         * Starts at 0 until setReserveType is called.
         */
        public int reserveType = 0;

    }

}
