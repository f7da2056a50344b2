/*
 * Describes one recharge offer: the amount to pay, the amount given on top and the coupons given,
 * each carried as a String and identified by prcId. The class only stores these values behind
 * public fields and pass-through accessors.
 */
package com.milevio.user.entity;

public class BalanceListEntity {

    /**
     * prcId	活动id
     * rechargeAmount	充值金额
     * presentAmount	赠送金额
     * presentCoupons	赠送优惠券
     */

    public String prcId;
    public String rechargeAmount;
    public String presentAmount;
    /**
     * Every field here starts null until set, and no amount is parsed or checked.
     */
    public String presentCoupons;

    public String getPrcId() {
        return prcId;
    }

    public void setPrcId(String prcId) {
        this.prcId = prcId;
    }

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }

    public String getPresentAmount() {
        return presentAmount;
    }

    public void setPresentAmount(String presentAmount) {
        this.presentAmount = presentAmount;
    }

    public String getPresentCoupons() {
        return presentCoupons;
    }

    public void setPresentCoupons(String presentCoupons) {
        this.presentCoupons = presentCoupons;
    }
}
