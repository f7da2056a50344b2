package com.tencent.cloud.huiyansdkface.facelight.api.result;

/**
 * Stand-in for the Tencent face SDK's WbFaceVerifyResult. The stand-in compares no face, so a
 * passed check carries no live rate, similarity or image.
 */
public class WbFaceVerifyResult {
    private final boolean success;
    private final String sign;

    public WbFaceVerifyResult(boolean success, String sign) {
        this.success = success;
        this.sign = sign;
    }

    public boolean isSuccess() {
        return success;
    }

    public String getSign() {
        return sign;
    }

    public String getLiveRate() {
        return null;
    }

    public String getSimilarity() {
        return null;
    }

    public String getUserImageString() {
        return null;
    }

    /**
     * Null even for a failed check; the Tencent SDK returns its error.
     */
    public WbFaceError getError() {
        return null;
    }
}
