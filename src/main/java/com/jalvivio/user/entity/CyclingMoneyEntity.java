/*
 * Holds a cycling balance summary: a card purchase flag, remaining amount and times, counts, and a
 * total given both as a double and as a string. Each accessor just reads or writes its own field.
 */
package com.jalvivio.user.entity;

public class CyclingMoneyEntity {

    public int isBuyBicycleCard;
    public int remainAmount;
    public int remainTimes;
    /**
     * totalAmount and totalAmountStr are set independently, so the string is not a formatted copy
     * of the double and may differ from it.
     */
    public double totalAmount;
    public String totalAmountStr;
    public String totalCount;

    public int getIsBuyBicycleCard() {
        return isBuyBicycleCard;
    }

    public int getRemainAmount() {
        return remainAmount;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public String getTotalAmountStr() {
        return totalAmountStr;
    }

    public String getTotalCount() {
        return totalCount;
    }

    public void setIsBuyBicycleCard(int isBuyBicycleCard) {
        this.isBuyBicycleCard = isBuyBicycleCard;
    }

    public void setRemainAmount(int remainAmount) {
        this.remainAmount = remainAmount;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public void setTotalAmountStr(String totalAmountStr) {
        this.totalAmountStr = totalAmountStr;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }
}
