/*
 * Holds a flat set of values for one response: four String fields and one Object field at the top
 * level, plus two optional nested groups held in wxpayPayData and alipayData. Every getter returns
 * its field unchanged and every setter overwrites it, with no validation, conversion or
 * cross-field rule. The fields are public, so direct writes have the same effect as the setters. A
 * new instance has every field null, including both nested groups, so readers must null-check
 * before reading inside them.
 */
package com.jalvivio.user.entity;

public class PayEntity {

    public WxpayPayDataBean wxpayPayData;
    public AlipayDataBean alipayData;
    public String pdrSn;
    public String pdrPaymentName;
    public String pdrPaymentType;
    /**
     * Typed Object, so it keeps whatever runtime type was stored, for example a String or a
     * Number. Callers must test the type before casting, and a wrong cast fails with
     * ClassCastException in the reader, not here.
     */
    public Object paymentType;
    public String pdrPaymentCode;

    public AlipayDataBean getAlipayData() {
        return alipayData;
    }

    public Object getPaymentType() {
        return paymentType;
    }

    public String getPdrPaymentCode() {
        return pdrPaymentCode;
    }

    public String getPdrPaymentName() {
        return pdrPaymentName;
    }

    public String getPdrPaymentType() {
        return pdrPaymentType;
    }

    public String getPdrSn() {
        return pdrSn;
    }

    /**
     * Returns the stored reference itself, so changes made through it are seen by every holder of
     * this PayEntity.
     */
    public WxpayPayDataBean getWxpayPayData() {
        return wxpayPayData;
    }

    public void setAlipayData(AlipayDataBean alipayData) {
        this.alipayData = alipayData;
    }

    public void setPaymentType(Object paymentType) {
        this.paymentType = paymentType;
    }

    public void setPdrPaymentCode(String pdrPaymentCode) {
        this.pdrPaymentCode = pdrPaymentCode;
    }

    public void setPdrPaymentName(String pdrPaymentName) {
        this.pdrPaymentName = pdrPaymentName;
    }

    public void setPdrPaymentType(String pdrPaymentType) {
        this.pdrPaymentType = pdrPaymentType;
    }

    public void setPdrSn(String pdrSn) {
        this.pdrSn = pdrSn;
    }

    public void setWxpayPayData(WxpayPayDataBean wxpayPayData) {
        this.wxpayPayData = wxpayPayData;
    }

    /**
     * Static nested, so it can be created without a PayEntity instance and then attached through
     * setWxpayPayData. Its eight String fields are independent, and none is checked against or
     * derived from another.
     */
    public static class WxpayPayDataBean {

        public String appId;
        public String partnerId;
        public String prepayId;
        public String packages;
        public String nonceStr;
        public String timestamp;
        public String sign;
        public String billType;

        public String getAppId() {
            return appId;
        }

        public String getBillType() {
            return billType;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public String getPackages() {
            return packages;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public String getSign() {
            return sign;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public void setBillType(String billType) {
            this.billType = billType;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public void setPackages(String packages) {
            this.packages = packages;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }
    }

    /**
     * Static nested like the other group. applySignData is a String, while outTransNo and
     * tradeAmount are Object, so those two need the same type check as paymentType before use.
     */
    public static class AlipayDataBean {

        public String applySignData;
        public Object outTransNo;
        public Object tradeAmount;

        public String getApplySignData() {
            return applySignData;
        }

        public Object getOutTransNo() {
            return outTransNo;
        }

        public Object getTradeAmount() {
            return tradeAmount;
        }

        public void setApplySignData(String applySignData) {
            this.applySignData = applySignData;
        }

        public void setOutTransNo(Object outTransNo) {
            this.outTransNo = outTransNo;
        }

        public void setTradeAmount(Object tradeAmount) {
            this.tradeAmount = tradeAmount;
        }
    }
}
