/*
 * A Handler that links the capture activity, the camera and a background decode thread. The
 * constructor starts the decode thread and the preview, then asks for the first preview frame.
 * Each frame request targets the decode thread's handler. Results come back here as messages: a
 * decoded Result goes to the activity, an Intent result finishes it, a flash message switches the
 * flash image, or another frame is requested. quitSynchronously stops all of this.
 */
package com.jalvivio.user.zxing;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;

import cn.jpush.android.helper.Logger;

import com.google.zxing.Result;

import unnamed.CameraManager;
import unnamed.DecodeThread;
import unnamed.ViewfinderHandler;

/**
 * This class handles all the messaging which comprises the state machine for
 * capture.
 */

public final class CaptureActivityHandler extends Handler {

    public final CaptureActivity captureActivity;
    public final CameraManager cameraManager;
    public DecodeThread decodeThread;
    public State state;

    public enum State {
        PREVIEW, //正在预览
        SUCCESS, //成功
        DONE     //断开
    }

    public CaptureActivityHandler(CaptureActivity activity, CameraManager cameraManager) {
        this.captureActivity = activity;
        decodeThread = new DecodeThread(activity, new ViewfinderHandler(activity.getViewfinderView()));
        decodeThread.start();
        // Starting in SUCCESS lets the restartPreviewAndDecode call below pass its guard and issue
        // the first frame request, which then moves the state to PREVIEW.
        state = State.SUCCESS;
        // Start ourselves capturing previews and decoding.
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        restartPreviewAndDecode();
    }

    @Override
    public void handleMessage(Message message) {
        Logger.i("测试", message.toString());
        switch (message.what) {
            case 6:
                restartPreviewAndDecode();
                break;
            case 3:
                // Going back to SUCCESS lets a later message 6 request a new frame through
                // restartPreviewAndDecode.
                state = State.SUCCESS;
                captureActivity.handleDecode((Result) message.obj);
                break;
            case 7:
                captureActivity.setResult(Activity.RESULT_OK, (Intent) message.obj);
                captureActivity.finish();
                break;
            // Unlike message 6, this requests a frame whatever the current state is.
            case 2:
                state = State.PREVIEW;
                cameraManager.requestPreviewFrame(decodeThread.getHandler(), 1);
                break;
            case 8:
                captureActivity.switchFlashImg(8);
                break;
            case 9:
                captureActivity.switchFlashImg(9);
                break;
            default:
                break;
        }
    }

    public void quitSynchronously() {
        // Marking DONE first turns any later restartPreviewAndDecode call into a no-op.
        state = State.DONE;
        cameraManager.stopPreview();
        Message quit = Message.obtain(decodeThread.getHandler(), 5);
        quit.sendToTarget();
        try {
            // Waits at most 500 ms for the decode thread to exit; on timeout or interruption the
            // teardown continues anyway.
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(3);
        removeMessages(2);
    }

    public void restartPreviewAndDecode() {
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(),
                    1);
        }
    }

}
