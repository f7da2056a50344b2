/*
 * The camera lives only between onResume and onPause: onResume makes a new CameraManager, gives it
 * to the viewfinder and starts CaptureActivityHandler, and onPause stops that handler
 * synchronously and turns the torch off. The handler reaches back through getHandler,
 * getViewfinderView and handleDecode. handleDecode sends the text on Messenger under the key read
 * in initData and finishes. The torch and its icon follow flashEvents.flashOn.
 */
package com.jalvivio.user.zxing;

import android.os.Bundle;
import android.os.Handler;

import androidx.lifecycle.Observer;

import com.google.zxing.Result;
import com.milevio.user.R;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.bus.Messenger;
import unnamed.ActivityCaptureBinding;
import unnamed.CameraManager;
import unnamed.DecodeThread;
import unnamed.FlashLightManager;
import unnamed.ViewfinderView;

/**
 * 扫码界面: shows what the camera sees, decodes a QR code with ZXing (CaptureActivityHandler),
 * and hands the decoded text over Messenger under the key its caller passes as "scan", then
 * closes. The torch button switches the light; "输入编号" opens the typed-number screen.
 */
public class CaptureActivity extends BaseActivity<ActivityCaptureBinding, CaptureViewModel> implements DecodeThread.Host {
    public CameraManager cameraManager;
    public CaptureActivityHandler handler;
    public FlashLightManager flashLightManager;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_capture;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        viewModel.setTitleText("扫码用车");
        if (getIntent().getExtras() != null) {
            // Without extras the key keeps the view model's value; with extras but no "scan" it
            // becomes "".
            viewModel.scanText = getIntent().getExtras().getString("scan", "");
        }
        flashLightManager = FlashLightManager.getInstance();
        flashLightManager.init(this);
    }

    @Override
    public void initViewObservable() {
        viewModel.flashEvents.flashOn.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean on) {
                flashLightManager.startFlashLight(on);
                // Only 8 shows the on icon, so off maps to 9.
                switchFlashImg(on ? 8 : 9);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A new manager and handler are made on every resume, so nothing from before a pause is
        // reused.
        cameraManager = new CameraManager(getApplication());
        binding.viewfinderView.setCameraManager(cameraManager);
        handler = new CaptureActivityHandler(this, cameraManager);
    }

    @Override
    protected void onPause() {
        if (handler != null) {
            // Waits for decoding to stop, then drops the handler so getHandler returns null while
            // paused.
            handler.quitSynchronously();
            handler = null;
        }
        flashLightManager.killFlashLight();
        super.onPause();
    }

    @Override
    public Handler getHandler() {
        return handler;
    }

    public ViewfinderView getViewfinderView() {
        return binding.viewfinderView;
    }

    /**
     * 扫码结果: the whole text goes to the caller's key; the caller takes the number after "=".
     */
    public void handleDecode(Result result) {
        // Sent before finish, so the receiver gets the text while this screen still exists.
        Messenger.getDefault().send(result.getText(), viewModel.scanText);
        finish();
    }

    /**
     * 8: the torch is on, 9: it is off.
     */
    public void switchFlashImg(int state) {
        binding.flashImage.setImageResource(state == 8 ? R.mipmap.scan_btn_flashlight02 : R.mipmap.scan_btn_flashlight);
    }
}
