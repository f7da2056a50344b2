/*
 * Summarises a user's riding-card account: the totals, whether a card is held and in which state,
 * and the remaining uses and amount.
 */
package com.milevio.user.entity;

public class CyclingMoneyEntity {


    /**
     *
     * totalCount	总次数
     * totalAmount	总金额
     * isBuyBicycleCard	是否开通骑行（0:未开通,1,已开通,2,临期,3:过期）
     * remainTimes	剩余骑行次数
     * remainAmount	剩余骑行金额
     */
    public String totalCount;
    /**
     * totalAmount is a double with a String form beside it in totalAmountStr; neither is set from
     * the other, so the two can disagree.
     */
    public double totalAmount;
    public String totalAmountStr;
    /**
     * Reads 0, the not-opened state listed above, when not supplied.
     */
    public int isBuyBicycleCard;
    public int remainTimes;
    /**
     * remainAmount is an int, unlike totalAmount, so it cannot store fractional amounts.
     */
    public int remainAmount;

    public String getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(String totalCount) {
        this.totalCount = totalCount;
    }

    public double getTotalAmount() {
        return totalAmount;
    }

    public void setTotalAmount(double totalAmount) {
        this.totalAmount = totalAmount;
    }

    public String getTotalAmountStr() {
        return totalAmountStr;
    }

    public void setTotalAmountStr(String totalAmountStr) {
        this.totalAmountStr = totalAmountStr;
    }

    public int getIsBuyBicycleCard() {
        return isBuyBicycleCard;
    }

    public void setIsBuyBicycleCard(int isBuyBicycleCard) {
        this.isBuyBicycleCard = isBuyBicycleCard;
    }

    public int getRemainTimes() {
        return remainTimes;
    }

    public void setRemainTimes(int remainTimes) {
        this.remainTimes = remainTimes;
    }

    public int getRemainAmount() {
        return remainAmount;
    }

    public void setRemainAmount(int remainAmount) {
        this.remainAmount = remainAmount;
    }
}
