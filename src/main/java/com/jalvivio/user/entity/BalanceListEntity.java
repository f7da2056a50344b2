/*
 * Data holder for one recharge option: the amount recharged and the amount and coupons given with
 * it, each reachable by field or accessor.
 */
package com.jalvivio.user.entity;

public class BalanceListEntity {

    public String id;
    public String presentAmount;//赠送金额
    public String presentCoupons;//    赠送优惠券
    public String rechargeAmount;//充值金额

    /**
     * Reads and writes the field id under the name prcId; a Gson mapping binds by field name, so
     * it uses the key id, not prcId.
     */
    public String getPrcId() {
        return id;
    }

    public void setPrcId(String prcId) {
        this.id = prcId;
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

    public String getRechargeAmount() {
        return rechargeAmount;
    }

    public void setRechargeAmount(String rechargeAmount) {
        this.rechargeAmount = rechargeAmount;
    }
}
