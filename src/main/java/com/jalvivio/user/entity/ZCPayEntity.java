/*
 * Groups an amount due, a nested PayEntity and two reservation IDs (battery and shift) into one
 * data holder, with public fields and plain getters and setters.
 */
package com.jalvivio.user.entity;

//支付定金
public class ZCPayEntity {

    /**
     * Defaults to 0 until set, so an instance that was never filled reads as nothing due; the
     * other three fields start null.
     */
    public double needPay = 0;
    public PayEntity paymentDTO;
    public String reserveBatteryId;
    public String reserveShiftId;

    public double getNeedPay() {
        return needPay;
    }

    public PayEntity getPaymentDTO() {
        return paymentDTO;
    }

    public String getReserveBatteryId() {
        return reserveBatteryId;
    }

    public String getReserveShiftId() {
        return reserveShiftId;
    }

    public void setNeedPay(double needPay) {
        this.needPay = needPay;
    }

    public void setPaymentDTO(PayEntity paymentDTO) {
        this.paymentDTO = paymentDTO;
    }

    public void setReserveBatteryId(String reserveBatteryId) {
        this.reserveBatteryId = reserveBatteryId;
    }

    public void setReserveShiftId(String reserveShiftId) {
        this.reserveShiftId = reserveShiftId;
    }
}
