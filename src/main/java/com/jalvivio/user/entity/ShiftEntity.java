/*
 * Holds one record of Strings, ints, a double and a list of TimeListDTO entries, each with a plain
 * getter and setter. No method computes, checks or links values; the class only carries what is
 * assigned to it. A new instance has its Strings and timeList set to null and its numbers set to
 * 0.
 */
package com.jalvivio.user.entity;

import java.util.List;

public class ShiftEntity {
    public String bicycleSn;
    /**
     * A double, unlike shiftFee, which is a String; the two are never converted into each other
     * here.
     */
    public double cancelFeeShift;
    public String comboSn;
    public int dayReserveNumShift;
    public int freeCancelSecondShift;
    public int gratisCount;
    /**
     * lat and lng are Strings here, so callers must parse them before using them as numbers, and
     * no format is enforced on assignment.
     */
    public String lat;
    public String lng;
    public int monthFreeCancelNumShift;
    public String orderSn;
    public String reserveId;
    public String reserveLocation;
    public String reserveSn;
    public String shiftFee;
    public String shiftTimeStr;
    /**
     * An int with no initializer, so an unset status reads 0 and cannot be told apart from a
     * stored 0.
     */
    public int status;
    public List<TimeListDTO> timeList;

    public String getBicycleSn() {
        return bicycleSn;
    }

    public double getCancelFeeShift() {
        return cancelFeeShift;
    }

    public String getComboSn() {
        return comboSn;
    }

    public int getDayReserveNumShift() {
        return dayReserveNumShift;
    }

    public int getFreeCancelSecondShift() {
        return freeCancelSecondShift;
    }

    public int getGratisCount() {
        return gratisCount;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public int getMonthFreeCancelNumShift() {
        return monthFreeCancelNumShift;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public String getReserveId() {
        return reserveId;
    }

    public String getReserveLocation() {
        return reserveLocation;
    }

    public String getReserveSn() {
        return reserveSn;
    }

    public String getShiftFee() {
        return shiftFee;
    }

    public String getShiftTimeStr() {
        return shiftTimeStr;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Returns the stored list itself, not a copy, so adding or removing entries through it changes
     * this object. It is null until setTimeList runs.
     */
    public List<TimeListDTO> getTimeList() {
        return timeList;
    }

    public void setBicycleSn(String bicycleSn) {
        this.bicycleSn = bicycleSn;
    }

    public void setCancelFeeShift(double cancelFeeShift) {
        this.cancelFeeShift = cancelFeeShift;
    }

    public void setComboSn(String comboSn) {
        this.comboSn = comboSn;
    }

    public void setDayReserveNumShift(int dayReserveNumShift) {
        this.dayReserveNumShift = dayReserveNumShift;
    }

    public void setFreeCancelSecondShift(int freeCancelSecondShift) {
        this.freeCancelSecondShift = freeCancelSecondShift;
    }

    public void setGratisCount(int gratisCount) {
        this.gratisCount = gratisCount;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public void setMonthFreeCancelNumShift(int monthFreeCancelNumShift) {
        this.monthFreeCancelNumShift = monthFreeCancelNumShift;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void setReserveId(String reserveId) {
        this.reserveId = reserveId;
    }

    public void setReserveLocation(String reserveLocation) {
        this.reserveLocation = reserveLocation;
    }

    public void setReserveSn(String reserveSn) {
        this.reserveSn = reserveSn;
    }

    public void setShiftFee(String shiftFee) {
        this.shiftFee = shiftFee;
    }

    public void setShiftTimeStr(String shiftTimeStr) {
        this.shiftTimeStr = shiftTimeStr;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Keeps the caller's list reference as is, so later changes to that list show through
     * getTimeList.
     */
    public void setTimeList(List<TimeListDTO> timeList) {
        this.timeList = timeList;
    }

    /**
     * Static nested entry type for timeList. Each entry pairs a name with a long time and a String
     * timeStr, and nothing here keeps time and timeStr consistent.
     */
    public static class TimeListDTO {
        public String name;
        /**
         * The explicit 0 equals the default for long, so an entry built through the constructor
         * reads 0 until setTime runs.
         */
        public long time = 0;
        public String timeStr;

        public String getName() {
            return name;
        }

        public long getTime() {
            return time;
        }

        public String getTimeStr() {
            return timeStr;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTime(long time) {
            this.time = time;
        }

        public void setTimeStr(String timeStr) {
            this.timeStr = timeStr;
        }
    }
}
