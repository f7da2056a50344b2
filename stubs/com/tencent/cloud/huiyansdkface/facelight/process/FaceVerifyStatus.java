package com.tencent.cloud.huiyansdkface.facelight.process;

/**
 * Stand-in for the Tencent face SDK's FaceVerifyStatus: the mode of a face check.
 */
public class FaceVerifyStatus {

    public enum Mode {
        GRADE
    }
}
