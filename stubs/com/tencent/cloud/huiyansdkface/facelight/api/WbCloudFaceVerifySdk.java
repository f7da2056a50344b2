package com.tencent.cloud.huiyansdkface.facelight.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import java.io.Serializable;

/**
 * Stand-in for the Tencent cloud face check (a sign-in service: the face servers and the camera
 * can't be had here). initSdk takes the check when its "inputData" names a face id, an order and
 * a sign, else it fails in the parameters domain. startWbFaceVerifySdk then reports the face as
 * passed, the outcome on which the callers unlock and report "1". Answers reach the listeners on
 * the main thread.
 */
public class WbCloudFaceVerifySdk {
    private static final WbCloudFaceVerifySdk instance = new WbCloudFaceVerifySdk();
    private InputData inputData;

    public static WbCloudFaceVerifySdk getInstance() {
        return instance;
    }

    public void initSdk(Context context, Bundle data, WbCloudFaceVerifyLoginListener listener) {
        Object input = data.getSerializable("inputData");
        Handler handler = new Handler(Looper.getMainLooper());
        if (!(input instanceof InputData) || TextUtils.isEmpty(((InputData) input).faceId)
                || TextUtils.isEmpty(((InputData) input).orderNo) || TextUtils.isEmpty(((InputData) input).sign)) {
            inputData = null;
            handler.post(() -> listener.onLoginFailed(new WbFaceError("WBFaceErrorDomainParams", "11000",
                    "传入参数有误", "faceId, orderNo or sign is empty")));
            return;
        }
        inputData = (InputData) input;
        handler.post(listener::onLoginSuccess);
    }

    public void startWbFaceVerifySdk(Context context, WbCloudFaceVerifyResultListener listener) {
        WbFaceVerifyResult result = new WbFaceVerifyResult(inputData != null, inputData == null ? null : inputData.sign);
        new Handler(Looper.getMainLooper()).post(() -> listener.onFinish(result));
    }

    public static class InputData implements Serializable {
        final String faceId;
        final String orderNo;
        final String sign;

        /**
         * Only faceId, orderNo and sign are kept; the Tencent SDK also uses appId, nonce, userId
         * and keyLicence to start the check.
         */
        public InputData(String faceId, String orderNo, String appId, String version, String nonce, String userId,
                         String sign, FaceVerifyStatus.Mode mode, String keyLicence) {
            this.faceId = faceId;
            this.orderNo = orderNo;
            this.sign = sign;
        }
    }
}
