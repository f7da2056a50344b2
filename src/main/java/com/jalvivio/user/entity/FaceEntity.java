/*
 * Holds a certify id and an int needVerify value, each with a plain getter and setter that do no
 * checking.
 */
package com.jalvivio.user.entity;

public class FaceEntity {

    public String certifyId;
    public int needVerify;

    public String getCertifyId() {
        return certifyId;
    }

    public int getNeedVerify() {
        return needVerify;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }

    public void setNeedVerify(int needVerify) {
        this.needVerify = needVerify;
    }

}
