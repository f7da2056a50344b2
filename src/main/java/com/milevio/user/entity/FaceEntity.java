/*
 * Carries whether face verification is required and the identifier for that verification.
 */
package com.milevio.user.entity;

public class FaceEntity {

    /**
     * needVerify	0不需要1需要
     * certifyId	唯一标识
     */
    public int needVerify;
    /**
     * certifyId stays null until set, and needVerify reads 0 by default.
     */
    public String certifyId;

    public int getNeedVerify() {
        return needVerify;
    }

    public void setNeedVerify(int needVerify) {
        this.needVerify = needVerify;
    }

    public String getCertifyId() {
        return certifyId;
    }

    public void setCertifyId(String certifyId) {
        this.certifyId = certifyId;
    }
}
