/*
 * A screen that shows a CameraPreview in a frame layout and takes one photo. It stores the photo
 * as Base64 on PhotoReturnViewModel for submission. The view model's commands fire take and clear
 * events, and the activity observes them to call takePicture or restart the preview. Camera
 * permission is requested on each resume, and each grant rebuilds the preview view. The frame
 * layout must be looked up in initData before a preview can be added. The order number comes from
 * the intent extras.
 */
package com.jalvivio.user.ui.photoReturn;

import android.Manifest;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.milevio.user.R;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ImageUtils;
import androidx.lifecycle.ViewModelProviders;
import io.reactivex.functions.Consumer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.ViewModelFactory;
import unnamed.PhotoReturnBindingBase;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PhotoReturnActivity extends BaseActivity<PhotoReturnBindingBase, PhotoReturnViewModel>
        implements Camera.PictureCallback {

    /**
     * Stopping and then starting the preview brings back the live image. This is needed because
     * Camera.takePicture leaves the preview stopped on the captured frame.
     */
    public void celarPicture() {


        if (preview != null && preview.camera != null) {
            preview.camera.stopPreview();
            preview.camera.startPreview();
        }
    }

    /**
     * Replaced by initCamera on each permission grant. Its camera is null until its surface has
     * been created.
     */
    public CameraPreview preview;
    public String image;
    public FrameLayout mFrameLayout;
    public String fileUrl;
    /**
     * Keeps the last photo decoded in onPictureTaken.
     */
    public Bitmap bitmap;

    /**
     * Each call replaces the CameraPreview in the frame, and onResume calls this after every grant,
     * so repeated resumes keep a single preview.
     */
    private void initCamera() {
        if (preview != null) {
            mFrameLayout.removeView(preview);
        }
        preview = new CameraPreview(this);
        mFrameLayout.addView(preview);
    }

    private void initView() {
        // initCamera adds preview views to this frame, so this lookup must run first.
        mFrameLayout = findViewById(R.id.preview_f);
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
        initView();

        // Extras are optional; without them orderSn keeps its empty-string default.
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            viewModel.orderSn = bundle.getString("orderSn");
        }

    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_photo_return;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    public static final int PHOTO_TK = 0;
    public static final int PHOTO_PZ = 1;//拍照

    public void takePicture() {
        // The length check uses the same under-10 rule as the view model's submit guard. With an
        // empty imageBase64 (length 0) a photo is taken. Once a photo is stored, further taps are
        // ignored until the reset command clears the string. Only the JPEG callback, the fourth
        // argument, is supplied.
        if (preview != null && preview.camera != null && viewModel.imageBase64.length() < 10) {
            preview.camera.takePicture(null, null, null, this);
        }

    }


    @Override
    public void initViewObservable() {
        // Both observers are tied to this activity's lifecycle, so events reach these methods only
        // while the activity is active.
        viewModel.events.takePictureEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                takePicture();
            }
        });
        viewModel.events.clearPictureEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                celarPicture();
            }
        });
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the value saved in onSaveInstanceState when the activity is recreated.
        if (null != savedInstanceState) {
            // restore persisted value
            fileUrl = savedInstanceState.getString("fileUrl");
        }

    }

    @Override
    public void onPictureTaken(byte[] bytes, Camera camera) {

        Log.i("数据长度", bytes.length + "");

        // The bytes are the JPEG data from the jpeg callback passed in takePicture.
        bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);

        // Storing the Base64 string lets the submit command pass its length check. It also makes
        // takePicture ignore further calls.
        viewModel.imageBase64 = ImageUtils.bitmapToBase64(bitmap);

    }

    @Override
    public void onResume() {
        super.onResume();
        // Permission is requested on every resume, and RxPermissions emits true when it is
        // granted. On each grant the preview is rebuilt and the preview is restarted.
        new RxPermissions(this)
                .request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            initCamera();
                            celarPicture();
                        } else {
                            ToastUtils.showShort("相机权限被拒绝");
                        }
                    }
                });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Pairs with the restore in onCreate so fileUrl survives recreation.
        outState.putString("fileUrl", fileUrl);
    }

    @Override
    public PhotoReturnViewModel initViewModel() {
        // The view model is obtained through the shared factory and scoped to this activity.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(
                getApplication())).get(PhotoReturnViewModel.class);
    }
}
