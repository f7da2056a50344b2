/*
 * A SurfaceView that opens the default camera when its surface is created, sets up preview and
 * photo parameters, shows the live preview on its own holder, and releases the camera when the
 * surface is destroyed. The camera is held in a public field that the hosting activity uses to
 * take pictures and restart the preview. The field is non-null only between surfaceCreated and
 * surfaceDestroyed, so callers must check it before use.
 */
package com.jalvivio.user.ui.photoReturn;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

import unnamed.LogTag;

public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * Taken from the view itself in the constructor and registered for callbacks there, so the
     * surface events below reach this object.
     */
    public final SurfaceHolder surfaceHolder;

    /**
     * Set in surfaceCreated and set back to null in surfaceDestroyed; the activity checks it for
     * null before every use.
     */
    public Camera camera;

    public CameraPreview(Context context) {
        super(context);
        //初始化变量
        surfaceHolder = this.getHolder();
        //添加Surface的回调函数
        surfaceHolder.addCallback(this);

    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {

        // The no-argument Camera.open() opens the first back-facing camera.
        camera = Camera.open();

        try {
            //设置参数
            Camera.Parameters params = camera.getParameters();
            List<Camera.Size> valid_sizes = params.getSupportedPreviewSizes();
            int preview_width = 0;
            int preview_height = 0;
            // An empty list is skipped, and then 0x0 is passed to setPreviewSize.
            if (valid_sizes.size() > 0) {
                // 取第一个宽高均不为负的尺寸
                for (Camera.Size s : valid_sizes) {
                    // The test also accepts a zero width or height, so the size chosen is the
                    // first listed one with no negative side. For a list of 1920x1080 then
                    // 1280x720, the preview is 1920x1080.
                    if (s.width >= 0 && s.height >= 0) {
                        preview_width = s.width;
                        preview_height = s.height;
                        break;
                    }
                }
            }


            // JPEG quality is on a 0-100 scale. setRotation affects only the saved photo; the
            // on-screen preview is rotated separately by setDisplayOrientation below.
            params.set("jpeg-quality", 50);//照片质量
            params.setRotation(90);//设置照片旋转90度
            List<String> focus_modes = params.getSupportedFocusModes();
            if (focus_modes != null && focus_modes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                params.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE); //设置照片聚焦模式
            }
            params.setPreviewSize(preview_width, preview_height);//设置预览照片的大小尺寸
            List<Camera.Size> picture_sizes = params.getSupportedPictureSizes();
            // Camera.Size equality compares width and height, so this asks whether the chosen
            // preview size is also a valid photo size. If it is not, the picture size stays at the
            // camera's default.
            if (picture_sizes != null && picture_sizes.contains(camera.new Size(preview_width, preview_height))) {
                params.setPictureSize(preview_width, preview_height);//设置保存的图片尺寸
            }
            Log.i("设置", preview_width + "," + preview_height);

            // Parameters are applied before the preview is bound to the holder and started, so the
            // preview starts with these settings.
            camera.setParameters(params);
            camera.setPreviewDisplay(surfaceHolder);
            camera.startPreview();
            camera.setDisplayOrientation(90);
        } catch (IOException e) {
            // Only the IOException from setPreviewDisplay is handled here; the camera stays open
            // and the preview is not started.
            Log.e(LogTag.TAG, e.toString());
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
        // Teardown order: stop callbacks, clear any preview callback, stop the preview, then
        // release. Nulling the field afterwards makes the activity's null checks skip the released
        // camera.
        this.surfaceHolder.removeCallback(this);
        camera.setPreviewCallback(null);
        camera.stopPreview();
        camera.release();
        camera = null;
    }


    /**
     * Surface size changes are ignored, so the preview keeps the size chosen in surfaceCreated.
     */
    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }
}
