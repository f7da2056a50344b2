/*
 * Stores a set of shift settings as plain values: the fees as doubles, counts and times as ints,
 * isReserve as an int flag, and timeList as a list of start and end time strings. Every getter
 * returns its field unchanged and every setter only assigns, so nothing here checks ranges or
 * derives one value from another. The list is the only field without a usable default, since it
 * stays null until set.
 */
package com.jalvivio.user.entity;

import java.util.List;

public class MoveCarInfoEntity {


    public int freeCancelSecondShift;
    public double cancelFeeShift;
    public int dayReserveNumShift;
    public int monthFreeCancelNumShift;
    public double shiftFee;
    public int payFinishShiftTime;
    /**
     * Int flag stored as given; the code assigns no meaning to particular values.
     */
    public int isReserve;
    /**
     * Null until setTimeList is called; getTimeList returns it as stored.
     */
    public List<TimeListDTO> timeList;

    public double getCancelFeeShift() {
        return cancelFeeShift;
    }

    public int getDayReserveNumShift() {
        return dayReserveNumShift;
    }

    public int getFreeCancelSecondShift() {
        return freeCancelSecondShift;
    }

    public int getIsReserve() {
        return isReserve;
    }

    public int getMonthFreeCancelNumShift() {
        return monthFreeCancelNumShift;
    }

    public int getPayFinishShiftTime() {
        return payFinishShiftTime;
    }

    public double getShiftFee() {
        return shiftFee;
    }

    public List<TimeListDTO> getTimeList() {
        return timeList;
    }

    public void setCancelFeeShift(double cancelFeeShift) {
        this.cancelFeeShift = cancelFeeShift;
    }

    public void setDayReserveNumShift(int dayReserveNumShift) {
        this.dayReserveNumShift = dayReserveNumShift;
    }

    public void setFreeCancelSecondShift(int freeCancelSecondShift) {
        this.freeCancelSecondShift = freeCancelSecondShift;
    }

    public void setIsReserve(int isReserve) {
        this.isReserve = isReserve;
    }

    public void setMonthFreeCancelNumShift(int monthFreeCancelNumShift) {
        this.monthFreeCancelNumShift = monthFreeCancelNumShift;
    }

    public void setPayFinishShiftTime(int payFinishShiftTime) {
        this.payFinishShiftTime = payFinishShiftTime;
    }

    public void setShiftFee(double shiftFee) {
        this.shiftFee = shiftFee;
    }

    public void setTimeList(List<TimeListDTO> timeList) {
        this.timeList = timeList;
    }

    /**
     * Inner (non-static) class: each instance keeps a reference to an enclosing MoveCarInfoEntity,
     * so code outside must create one as outer.new TimeListDTO().
     */
    public class TimeListDTO {

        /**
         * Both ends are kept as strings; nothing here parses them or checks that startTime comes
         * before endTime.
         */
        public String endTime;
        public String startTime;

        public String getEndTime() {
            return endTime;
        }

        public String getStartTime() {
            return startTime;
        }

        public void setEndTime(String endTime) {
            this.endTime = endTime;
        }

        public void setStartTime(String startTime) {
            this.startTime = startTime;
        }
    }
}
