/*
 * Plain data holder for a wallet summary: twenty-two public String fields, each paired with a
 * getter and setter that read or overwrite it directly. No accessor parses, validates or converts,
 * so numeric-looking and flag-like values stay as text, and callers must parse and null-check them
 * themselves. Because the fields are public, code can bypass the accessors entirely, and both
 * routes see the same value. A field nobody assigns stays null.
 */
package com.milevio.user.entity;

public class WalletEntity {

    /**
     * Even yes/no style entries such as this are Strings, so any test against it depends on the
     * exact text stored, and an unset value is null rather than false.
     */
    public String hasNewCoupon;
    public String creditPoint;
    public String endTime;
    /**
     * Entries from here down are text even where they hold numbers; summing or comparing them
     * needs parsing first, and that parsing throws on null or non-numeric content.
     */
    public String freezeRecharge;
    public String availableRecharge;
    public String presentAmount;
    public String depositFree;
    /**
     * deposit, availableDeposit and freezeDeposit are independent fields; the class computes no
     * relation between them, so any total is only what the caller stored.
     */
    public String deposit;
    public String availableDeposit;
    public String freezeDeposit;
    public String depositState;
    public String couponTotal;
    public String depositCardType;
    public String depositCardNum;
    public String hasDepositCard;
    public String hasBicycleCard;
    public String helmetAmount;
    /**
     * needHelmetAmount and needHelmetAmountValue are separate fields; nothing here keeps them in
     * step, so each must be set on its own.
     */
    public String needHelmetAmount;
    public String hasHelmetAmount;
    public String needDeposit;
    public String needHelmetAmountValue;
    public String hasRechargePresent;

    /**
     * Returns the stored reference as is, including null.
     */
    public String getHelmetAmount() {
        return helmetAmount;
    }

    /**
     * Setters accept any value, null included, and overwrite without checks; the same holds for
     * every setter below.
     */
    public void setHelmetAmount(String helmetAmount) {
        this.helmetAmount = helmetAmount;
    }

    public String getNeedHelmetAmount() {
        return needHelmetAmount;
    }

    public void setNeedHelmetAmount(String needHelmetAmount) {
        this.needHelmetAmount = needHelmetAmount;
    }

    public String getHasHelmetAmount() {
        return hasHelmetAmount;
    }

    public void setHasHelmetAmount(String hasHelmetAmount) {
        this.hasHelmetAmount = hasHelmetAmount;
    }

    public String getNeedDeposit() {
        return needDeposit;
    }

    public void setNeedDeposit(String needDeposit) {
        this.needDeposit = needDeposit;
    }

    public String getNeedHelmetAmountValue() {
        return needHelmetAmountValue;
    }

    public void setNeedHelmetAmountValue(String needHelmetAmountValue) {
        this.needHelmetAmountValue = needHelmetAmountValue;
    }

    public String getHasBicycleCard() {
        return hasBicycleCard;
    }

    public void setHasBicycleCard(String hasBicycleCard) {
        this.hasBicycleCard = hasBicycleCard;
    }

    public String getHasDepositCard() {
        return hasDepositCard;
    }

    public void setHasDepositCard(String hasDepositCard) {
        this.hasDepositCard = hasDepositCard;
    }

    public String getCreditPoint() {
        return creditPoint;
    }

    public void setCreditPoint(String creditPoint) {
        this.creditPoint = creditPoint;
    }

    public String getHasNewCoupon() {
        return hasNewCoupon;
    }

    public void setHasNewCoupon(String hasNewCoupon) {
        this.hasNewCoupon = hasNewCoupon;
    }

    public String getDepositCardType() {
        return depositCardType;
    }

    public void setDepositCardType(String depositCardType) {
        this.depositCardType = depositCardType;
    }

    public String getFreezeRecharge() {
        return freezeRecharge;
    }

    public void setFreezeRecharge(String freezeRecharge) {
        this.freezeRecharge = freezeRecharge;
    }

    public String getPresentAmount() {
        return presentAmount;
    }

    public void setPresentAmount(String presentAmount) {
        this.presentAmount = presentAmount;
    }

    public String getDepositFree() {
        return depositFree;
    }

    public void setDepositFree(String depositFree) {
        this.depositFree = depositFree;
    }

    public String getAvailableDeposit() {
        return availableDeposit;
    }

    public void setAvailableDeposit(String availableDeposit) {
        this.availableDeposit = availableDeposit;
    }

    public String getCouponTotal() {
        return couponTotal;
    }

    public void setCouponTotal(String couponTotal) {
        this.couponTotal = couponTotal;
    }

    public String getDepositState() {
        return depositState;
    }

    public void setDepositState(String depositState) {
        this.depositState = depositState;
    }

    public String getAvailableRecharge() {
        return availableRecharge;
    }

    public void setAvailableRecharge(String availableRecharge) {
        this.availableRecharge = availableRecharge;
    }

    public String getFreezeDeposit() {
        return freezeDeposit;
    }

    public void setFreezeDeposit(String freezeDeposit) {
        this.freezeDeposit = freezeDeposit;
    }

    public String getDepositCardNum() {
        return depositCardNum;
    }

    public void setDepositCardNum(String depositCardNum) {
        this.depositCardNum = depositCardNum;
    }

    public String getHasRechargePresent() {
        return hasRechargePresent;
    }

    public void setHasRechargePresent(String hasRechargePresent) {
        this.hasRechargePresent = hasRechargePresent;
    }

    public String getDeposit() {
        return deposit;
    }

    public void setDeposit(String deposit) {
        this.deposit = deposit;
    }

    /**
     * Returned as the raw text that was stored; no date parsing happens in this class.
     */
    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }
}
