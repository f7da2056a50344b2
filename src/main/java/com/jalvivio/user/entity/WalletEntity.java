/*
 * Holds one snapshot of wallet and deposit figures, plus one nested deposit-card record. There is
 * no logic: every field is public, and each getter or setter reads or writes exactly one field.
 * Direct field access and accessor calls are therefore interchangeable, and nothing validates or
 * converts a value on the way in or out. Amounts, flags and times are all kept as strings, so any
 * arithmetic or true/false test means parsing by the caller. Any field never assigned stays null.
 */
package com.jalvivio.user.entity;

public class WalletEntity {

    /**
     * Amounts here are strings, not numbers, so compareTo orders them as text:
     * "9.00".compareTo("10.00") is positive, putting 9.00 after 10.00. Parse before comparing or
     * adding.
     */
    public String availableDeposit;
    public String availableRecharge;
    public String couponTotal;
    public String creditPoint;
    public String deposit;
    /**
     * Null until assigned. DepositCard is an inner (non-static) class, so building one by hand
     * needs an existing wallet, as wallet.new DepositCard().
     */
    public DepositCard depositCard;
    public String depositCardNum;
    public String depositCardType;
    public String depositFree;
    public String depositState;
    /**
     * Kept as raw text; no date parsing or format check happens in this class.
     */
    public String endTime;
    public String freezeDeposit;
    public String freezeRecharge;
    /**
     * Flag fields like this one are strings, not booleans, so a test compares text. An unset flag
     * is null, and calling equals on it throws. Putting the constant on the left, as
     * CONST.equals(flag), returns false instead.
     */
    public String hasBicycleCard;
    public String hasDepositCard;
    public String hasHelmetAmount;
    public String hasNewCoupon;
    public String hasRechargePresent;
    public String helmetAmount;
    public String needDeposit;
    /**
     * Stored apart from needDepositValueStr, and setting one never updates the other, so the two
     * can disagree.
     */
    public String needDepositValue;
    public String needDepositValueStr;
    public String needHelmetAmount;
    public String needHelmetAmountValue;
    public String presentAmount;

    public String getAvailableDeposit() {
        return availableDeposit;
    }

    public String getAvailableRecharge() {
        return availableRecharge;
    }

    public String getCouponTotal() {
        return couponTotal;
    }

    public String getCreditPoint() {
        return creditPoint;
    }

    public String getDeposit() {
        return deposit;
    }

    /**
     * Hands back the held card object itself, so changes made through the returned reference
     * change this wallet's card.
     */
    public DepositCard getDepositCard() {
        return depositCard;
    }

    public String getDepositCardNum() {
        return depositCardNum;
    }

    public String getDepositCardType() {
        return depositCardType;
    }

    public String getDepositFree() {
        return depositFree;
    }

    public String getDepositState() {
        return depositState;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getFreezeDeposit() {
        return freezeDeposit;
    }

    public String getFreezeRecharge() {
        return freezeRecharge;
    }

    public String getHasBicycleCard() {
        return hasBicycleCard;
    }

    public String getHasDepositCard() {
        return hasDepositCard;
    }

    public String getHasHelmetAmount() {
        return hasHelmetAmount;
    }

    public String getHasNewCoupon() {
        return hasNewCoupon;
    }

    public String getHasRechargePresent() {
        return hasRechargePresent;
    }

    public String getHelmetAmount() {
        return helmetAmount;
    }

    public String getNeedDeposit() {
        return needDeposit;
    }

    public String getNeedDepositValue() {
        return needDepositValue;
    }

    public String getNeedDepositValueStr() {
        return needDepositValueStr;
    }

    public String getNeedHelmetAmount() {
        return needHelmetAmount;
    }

    public String getNeedHelmetAmountValue() {
        return needHelmetAmountValue;
    }

    public String getPresentAmount() {
        return presentAmount;
    }

    public void setAvailableDeposit(String availableDeposit) {
        this.availableDeposit = availableDeposit;
    }

    public void setAvailableRecharge(String availableRecharge) {
        this.availableRecharge = availableRecharge;
    }

    public void setCouponTotal(String couponTotal) {
        this.couponTotal = couponTotal;
    }

    public void setCreditPoint(String creditPoint) {
        this.creditPoint = creditPoint;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    public void setDepositCard(DepositCard depositCard) {
        this.depositCard = depositCard;
    }

    public void setDepositCardNum(String depositCardNum) {
        this.depositCardNum = depositCardNum;
    }

    public void setDepositCardType(String depositCardType) {
        this.depositCardType = depositCardType;
    }

    public void setDepositFree(String depositFree) {
        this.depositFree = depositFree;
    }

    public void setDepositState(String depositState) {
        this.depositState = depositState;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setFreezeDeposit(String freezeDeposit) {
        this.freezeDeposit = freezeDeposit;
    }

    public void setFreezeRecharge(String freezeRecharge) {
        this.freezeRecharge = freezeRecharge;
    }

    public void setHasBicycleCard(String hasBicycleCard) {
        this.hasBicycleCard = hasBicycleCard;
    }

    public void setHasDepositCard(String hasDepositCard) {
        this.hasDepositCard = hasDepositCard;
    }

    public void setHasHelmetAmount(String hasHelmetAmount) {
        this.hasHelmetAmount = hasHelmetAmount;
    }

    public void setHasNewCoupon(String hasNewCoupon) {
        this.hasNewCoupon = hasNewCoupon;
    }

    public void setHasRechargePresent(String hasRechargePresent) {
        this.hasRechargePresent = hasRechargePresent;
    }

    public void setHelmetAmount(String helmetAmount) {
        this.helmetAmount = helmetAmount;
    }

    public void setNeedDeposit(String needDeposit) {
        this.needDeposit = needDeposit;
    }

    public void setNeedDepositValue(String needDepositValue) {
        this.needDepositValue = needDepositValue;
    }

    public void setNeedDepositValueStr(String needDepositValueStr) {
        this.needDepositValueStr = needDepositValueStr;
    }

    public void setNeedHelmetAmount(String needHelmetAmount) {
        this.needHelmetAmount = needHelmetAmount;
    }

    public void setNeedHelmetAmountValue(String needHelmetAmountValue) {
        this.needHelmetAmountValue = needHelmetAmountValue;
    }

    public void setPresentAmount(String presentAmount) {
        this.presentAmount = presentAmount;
    }

    /**
     * Each instance keeps a hidden reference to the WalletEntity it was created from. Its price is
     * again a string and needs parsing before any arithmetic.
     */
    public class DepositCard {

        public String price;
        public String remark;
        public String ruleName;

        public String getPrice() {
            return price;
        }

        public String getRemark() {
            return remark;
        }

        public String getRuleName() {
            return ruleName;
        }

        public void setPrice(String price) {
            this.price = price;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public void setRuleName(String ruleName) {
            this.ruleName = ruleName;
        }
    }


}
