/*
 * Carries seventeen independent values: app and session identifiers such as appId, bizToken,
 * faceId, nonce, orderNo and sign, several amounts, a url and a user code. Every field is a public
 * String except needVerify, an int, and each accessor only reads or writes its own field, so
 * nothing here validates the values or ties them together.
 */
package com.jalvivio.user.entity;

public class FaceOneEntity {

    public String appId;
    public String appVersion;
    public String bizSeqNo;
    public String bizToken;
    public String faceId;
    /**
     * helmetAmountValue, needDepositValue and regionDeposit hold amounts as strings, so a caller
     * has to parse them before comparing or adding, and a null or non-numeric value makes that
     * parse fail.
     */
    public String helmetAmountValue;
    public String licence;
    public String needDepositValue;
    /**
     * needVerify is the only int field and reads as 0 when never set, which cannot be told apart
     * from an explicit 0.
     */
    public int needVerify;
    public String nonce;
    public String orderNo;
    public String regionDeposit;
    public String requestId;
    public String sign;
    /**
     * transactionTime is a String, not a long, so comparing two times needs parsing into a number
     * or date first.
     */
    public String transactionTime;
    /**
     * url is stored as given; no format check is made.
     */
    public String url;
    public String userCode;

    public String getAppId() {
        return appId;
    }

    public String getAppVersion() {
        return appVersion;
    }

    public String getBizSeqNo() {
        return bizSeqNo;
    }

    public String getBizToken() {
        return bizToken;
    }

    public String getFaceId() {
        return faceId;
    }

    public String getHelmetAmountValue() {
        return helmetAmountValue;
    }

    public String getLicence() {
        return licence;
    }

    public String getNeedDepositValue() {
        return needDepositValue;
    }

    public int getNeedVerify() {
        return needVerify;
    }

    public String getNonce() {
        return nonce;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public String getRegionDeposit() {
        return regionDeposit;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSign() {
        return sign;
    }

    public String getTransactionTime() {
        return transactionTime;
    }

    public String getUrl() {
        return url;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setAppId(String appId) {
        this.appId = appId;
    }

    public void setAppVersion(String appVersion) {
        this.appVersion = appVersion;
    }

    public void setBizSeqNo(String bizSeqNo) {
        this.bizSeqNo = bizSeqNo;
    }

    public void setBizToken(String bizToken) {
        this.bizToken = bizToken;
    }

    public void setFaceId(String faceId) {
        this.faceId = faceId;
    }

    public void setHelmetAmountValue(String helmetAmountValue) {
        this.helmetAmountValue = helmetAmountValue;
    }

    public void setLicence(String licence) {
        this.licence = licence;
    }

    public void setNeedDepositValue(String needDepositValue) {
        this.needDepositValue = needDepositValue;
    }

    public void setNeedVerify(int needVerify) {
        this.needVerify = needVerify;
    }

    public void setNonce(String nonce) {
        this.nonce = nonce;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setRegionDeposit(String regionDeposit) {
        this.regionDeposit = regionDeposit;
    }

    public void setRequestId(String requestId) {
        this.requestId = requestId;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTransactionTime(String transactionTime) {
        this.transactionTime = transactionTime;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
