/*
 * Holds one user record: a nested DataBean with profile and deposit fields, plus regionId,
 * secretKey and sessionId held beside it at the top level. Every accessor only reads or assigns
 * its field, with no parsing or validation. Most values are Strings, so any numeric or flag
 * meaning must be worked out by the reader. Only the two primitive fields in DataBean start with a
 * value; everything else is null until set.
 */
package com.jalvivio.user.entity;

/**
 * The top-level fields and the nested data are set independently, so a UserEntity can carry a
 * sessionId with data still null, or the reverse.
 */
public class UserEntity {

    /**
     * Null until setData is called, so a chain like getData().getUserId() throws
     * NullPointerException on a fresh instance. Check getData() first.
     */
    public DataBean data;
    public String regionId;
    /**
     * Stored and returned exactly as passed in, with no encoding or copying, through both the
     * public field and the accessors.
     */
    public String secretKey;
    public String sessionId;

    public DataBean getData() {
        return data;
    }

    public String getRegionId() {
        return regionId;
    }

    public String getSecretKey() {
        return secretKey;
    }

    public String getSessionId() {
        return sessionId;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setRegionId(String regionId) {
        this.regionId = regionId;
    }

    public void setSecretKey(String secretKey) {
        this.secretKey = secretKey;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    /**
     * A static nested class, so it can be built on its own and attached later with setData.
     */
    public static class DataBean {

        /**
         * Deposit-related values such as availableDeposit, deposit and depositValue are text.
         * Parse them before arithmetic, and handle null, which is their initial state.
         */
        public String availableDeposit;
        public String avatar;
        public String configPhone;
        public String cooperatorDTO;
        public String deposit;
        public String depositFree;
        public String depositState;
        public String depositValue;
        public String identification;
        public String inviteCode;
        public String isDepositCard;
        /**
         * These two are primitives initialised to 0, so they are never null. A record where
         * nothing was set looks the same as one explicitly set to zero.
         */
        public double lastRentOrderDeposit = 0d;
        public int lastRentOrderRefundDepositType = 0;
        public String mobile;
        public String needDeposit;
        public String newMessage;
        public String nickName;
        public String realName;
        public String recommendNum;
        public String sign;
        public String userId;
        public String userSn;
        public String verifyState;

        public String getAvailableDeposit() {
            return availableDeposit;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getConfigPhone() {
            return configPhone;
        }

        /**
         * The field and setter use String, so the only runtime values are a String or null. A cast
         * of the result back to String therefore always succeeds.
         */
        public Object getCooperatorDTO() {
            return cooperatorDTO;
        }

        public String getDeposit() {
            return deposit;
        }

        public String getDepositFree() {
            return depositFree;
        }

        public String getDepositState() {
            return depositState;
        }

        public String getDepositValue() {
            return depositValue;
        }

        public String getIdentification() {
            return identification;
        }

        public String getInviteCode() {
            return inviteCode;
        }

        public String getIsDepositCard() {
            return isDepositCard;
        }

        /**
         * Returns 0.0 rather than null when nothing was stored.
         */
        public double getLastRentOrderDeposit() {
            return lastRentOrderDeposit;
        }

        public int getLastRentOrderRefundDepositType() {
            return lastRentOrderRefundDepositType;
        }

        public String getMobile() {
            return mobile;
        }

        public String getNeedDeposit() {
            return needDeposit;
        }

        public String getNewMessage() {
            return newMessage;
        }

        public String getNickName() {
            return nickName;
        }

        public String getRealName() {
            return realName;
        }

        public String getRecommendNum() {
            return recommendNum;
        }

        public String getSign() {
            return sign;
        }

        public String getUserId() {
            return userId;
        }

        public String getUserSn() {
            return userSn;
        }

        public String getVerifyState() {
            return verifyState;
        }

        public void setAvailableDeposit(String availableDeposit) {
            this.availableDeposit = availableDeposit;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setConfigPhone(String configPhone) {
            this.configPhone = configPhone;
        }

        /**
         * Only Strings can be stored, even though the getter exposes the value as Object.
         */
        public void setCooperatorDTO(String cooperatorDTO) {
            this.cooperatorDTO = cooperatorDTO;
        }

        public void setDeposit(String deposit) {
            this.deposit = deposit;
        }

        public void setDepositFree(String depositFree) {
            this.depositFree = depositFree;
        }

        public void setDepositState(String depositState) {
            this.depositState = depositState;
        }

        public void setDepositValue(String depositValue) {
            this.depositValue = depositValue;
        }

        public void setIdentification(String identification) {
            this.identification = identification;
        }

        public void setInviteCode(String inviteCode) {
            this.inviteCode = inviteCode;
        }

        public void setIsDepositCard(String isDepositCard) {
            this.isDepositCard = isDepositCard;
        }

        /**
         * Stores any double without a range check, including negative values.
         */
        public void setLastRentOrderDeposit(double lastRentOrderDeposit) {
            this.lastRentOrderDeposit = lastRentOrderDeposit;
        }

        public void setLastRentOrderRefundDepositType(int lastRentOrderRefundDepositType) {
            this.lastRentOrderRefundDepositType = lastRentOrderRefundDepositType;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public void setNeedDeposit(String needDeposit) {
            this.needDeposit = needDeposit;
        }

        public void setNewMessage(String newMessage) {
            this.newMessage = newMessage;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setRealName(String realName) {
            this.realName = realName;
        }

        public void setRecommendNum(String recommendNum) {
            this.recommendNum = recommendNum;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }

        public void setUserId(String userId) {
            this.userId = userId;
        }

        public void setUserSn(String userSn) {
            this.userSn = userSn;
        }

        /**
         * Like the other state fields, verifyState is free text. Compare with a literal on the
         * left so a null value gives false.
         */
        public void setVerifyState(String verifyState) {
            this.verifyState = verifyState;
        }
    }
}
