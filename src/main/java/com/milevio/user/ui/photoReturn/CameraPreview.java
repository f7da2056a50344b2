/*
 * Shows a live camera preview in a SurfaceView. It registers itself for surface callbacks, opens
 * the default camera when the surface is created, and sets the preview size, JPEG quality,
 * rotation and focus before binding the preview to its holder. When the surface is destroyed it
 * stops and releases the camera and nulls the field, so each new surface opens the camera again.
 * The public camera field is shared with the hosting activity, which checks it for null before
 * taking or restarting pictures through it.
 */
package com.milevio.user.ui.photoReturn;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;
import java.util.List;

import unnamed.LogTags;

//创建预览界面
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    public final SurfaceHolder holder;
    public Camera camera;

    public CameraPreview(Context context) {
        super(context);
        holder = getHolder();
        // Without this registration surfaceCreated never runs and the camera is never opened.
        holder.addCallback(this);             //添加预览监听
    }


    //预览界面创建时
    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        camera = Camera.open();           //打开默认摄像头
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<Camera.Size> sizes = parameters.getSupportedPreviewSizes();
            int width = 0;
            int height = 0;
            // With no supported size, width and height stay 0 and are passed as the preview
            // and picture size unchanged.
            if (sizes.size() > 0) {
                //取第一个不小于当前宽高的尺寸
                for (Camera.Size size : sizes) {
                    // Because width and height start at 0, the first listed size always passes
                    // this test, so the loop keeps the first supported preview size.
                    if (size.width >= width && size.height >= height) {
                        width = size.width;
                        height = size.height;
                        break;
                    }
                }
            }
            parameters.set("jpeg-quality", 50);                   //设置jpg质量
            parameters.setRotation(90);                           //角度
            List<String> focusModes = parameters.getSupportedFocusModes();
            if (focusModes != null && focusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);               //设置聚焦模式为拍照
            }
            parameters.setPreviewSize(width, height);            //设置预览大小
            List<Camera.Size> pictureSizes = parameters.getSupportedPictureSizes();
            // Camera.Size equality compares width and height, so the picture size is set only when
            // the chosen preview size is also a supported picture size; otherwise the camera keeps
            // its default.
            if (pictureSizes != null && pictureSizes.contains(camera.new Size(width, height))) {
                parameters.setPictureSize(width, height);            //设置拍照大小
            }
            Log.i("设置", width + "," + height);
            camera.setParameters(parameters);

            camera.setPreviewDisplay(holder);   //holder传递相机界面
            camera.startPreview();               //开始预览
            camera.setDisplayOrientation(90);   //设置屏幕显示角度
        } catch (IOException e) {
            Log.e(LogTags.TAG, e.toString());
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    //销毁
    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        this.holder.removeCallback(this);  //移除预览监听
        camera.setPreviewCallback(null);
        camera.stopPreview();                 //停止预览
        camera.release();                     //释放资源
        // With the field null, the activity's checks skip takePicture and the preview restart
        // until a new surface opens the camera.
        camera = null;
    }
}
