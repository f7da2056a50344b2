/*
 * Carries the figures for one payment: amounts and ids as strings, an order number, and three
 * nested records, BookCheckDTO, MapBicycleDTO and OrdersDTO. The constructor gives eleven amount
 * and id strings an empty value, so they read as empty rather than null. orderSn and the three
 * nested references start null. Every field is public, and each accessor reads or writes one
 * field.
 */
package com.jalvivio.user.entity;

public class ZCPayDetailEntity {

    /**
     * Left null by the constructor; assigned only through its setter or the public field.
     */
    public BookCheckDTO bookCheckDTO;
    /**
     * Has a getter, and writes go through the public field. Stays null until assigned.
     */
    public MapBicycleDTO mapBicycleDTO;
    /**
     * Independent of ordersDTO.orderSn; setting one never updates the other.
     */
    public String orderSn;
    public OrdersDTO ordersDTO;
    public String couponAmount;
    public String presentAmount;
    public String principalAmount;
    public String payAmount;
    public String bicycleCardAmount;
    public String couponId;
    public String bicycleCardId;
    public String needPayAmount;
    public String balancePayAmount;
    public String deductTotalAmount;
    public String comboSn;

    /**
     * With these starts, a new object's getCouponAmount().isEmpty() returns true instead of
     * throwing. A later setter call or field write can still put null back, because nothing here
     * guards against it.
     */
    public ZCPayDetailEntity() {
        couponAmount = "";
        presentAmount = "";
        principalAmount = "";
        payAmount = "";
        bicycleCardAmount = "";
        couponId = "";
        bicycleCardId = "";
        needPayAmount = "";
        balancePayAmount = "";
        deductTotalAmount = "";
        comboSn = "";
    }

    public String getCouponAmount() {
        return couponAmount;
    }

    public String getPresentAmount() {
        return presentAmount;
    }

    public String getPrincipalAmount() {
        return principalAmount;
    }

    public String getPayAmount() {
        return payAmount;
    }

    public String getBicycleCardAmount() {
        return bicycleCardAmount;
    }

    public String getCouponId() {
        return couponId;
    }

    public String getBicycleCardId() {
        return bicycleCardId;
    }

    public String getNeedPayAmount() {
        return needPayAmount;
    }

    public String getBalancePayAmount() {
        return balancePayAmount;
    }

    public String getDeductTotalAmount() {
        return deductTotalAmount;
    }

    public String getComboSn() {
        return comboSn;
    }

    public void setCouponAmount(String couponAmount) {
        this.couponAmount = couponAmount;
    }

    public void setPresentAmount(String presentAmount) {
        this.presentAmount = presentAmount;
    }

    public void setPrincipalAmount(String principalAmount) {
        this.principalAmount = principalAmount;
    }

    public void setPayAmount(String payAmount) {
        this.payAmount = payAmount;
    }

    public void setBicycleCardAmount(String bicycleCardAmount) {
        this.bicycleCardAmount = bicycleCardAmount;
    }

    public void setCouponId(String couponId) {
        this.couponId = couponId;
    }

    public void setBicycleCardId(String bicycleCardId) {
        this.bicycleCardId = bicycleCardId;
    }

    public void setNeedPayAmount(String needPayAmount) {
        this.needPayAmount = needPayAmount;
    }

    public void setBalancePayAmount(String balancePayAmount) {
        this.balancePayAmount = balancePayAmount;
    }

    public void setDeductTotalAmount(String deductTotalAmount) {
        this.deductTotalAmount = deductTotalAmount;
    }

    public void setComboSn(String comboSn) {
        this.comboSn = comboSn;
    }

    public BookCheckDTO getBookCheckDTO() {
        return bookCheckDTO;
    }

    public MapBicycleDTO getMapBicycleDTO() {
        return mapBicycleDTO;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public OrdersDTO getOrdersDTO() {
        return ordersDTO;
    }

    public void setBookCheckDTO(BookCheckDTO bookCheckDTO) {
        this.bookCheckDTO = bookCheckDTO;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setOrdersDTO(OrdersDTO ordersDTO) {
        this.ordersDTO = ordersDTO;
    }

    /**
     * An inner (non-static) class, like the two below, so building one by hand needs an existing
     * payment object, as detail.new BookCheckDTO().
     */
    public class BookCheckDTO {

        public String helmetAmountValue;
        public String needDepositValue;

        public String getHelmetAmountValue() {
            return helmetAmountValue;
        }

        public String getNeedDepositValue() {
            return needDepositValue;
        }

        public void setHelmetAmountValue(String helmetAmountValue) {
            this.helmetAmountValue = helmetAmountValue;
        }

        public void setNeedDepositValue(String needDepositValue) {
            this.needDepositValue = needDepositValue;
        }
    }

    public class MapBicycleDTO {

        /**
         * An int, so it reads 0 when never set.
         */
        public int battery;
        public String bicycleSn;
        public String distance;
        /**
         * Boxed Double, so it can be null. Assigning an unset lat to a primitive double unboxes it
         * and throws NullPointerException.
         */
        public Double lat;
        public Double lng;
        public String lockSn;
        public String mileage;

        public int getBattery() {
            return battery;
        }

        public String getBicycleSn() {
            return bicycleSn;
        }

        public String getDistance() {
            return distance;
        }

        public Double getLat() {
            return lat;
        }

        public Double getLng() {
            return lng;
        }

        public String getLockSn() {
            return lockSn;
        }

        public String getMileage() {
            return mileage;
        }

        public void setBattery(int battery) {
            this.battery = battery;
        }

        public void setBicycleSn(String bicycleSn) {
            this.bicycleSn = bicycleSn;
        }

        public void setDistance(String distance) {
            this.distance = distance;
        }

        public void setLat(Double lat) {
            this.lat = lat;
        }

        public void setLng(Double lng) {
            this.lng = lng;
        }

        public void setLockSn(String lockSn) {
            this.lockSn = lockSn;
        }

        public void setMileage(String mileage) {
            this.mileage = mileage;
        }
    }

    /**
     * Holds its own orderSn, separate from the outer orderSn field.
     */
    public class OrdersDTO {

        public String orderSn;
        /**
         * The explicit 0 matches Java's default, so a fresh OrdersDTO reports orderType 0 until
         * setOrderType is called.
         */
        public int orderType = 0;

        public String getOrderSn() {
            return orderSn;
        }

        public int getOrderType() {
            return orderType;
        }

        public void setOrderSn(String orderSn) {
            this.orderSn = orderSn;
        }

        public void setOrderType(int orderType) {
            this.orderType = orderType;
        }
    }

}
