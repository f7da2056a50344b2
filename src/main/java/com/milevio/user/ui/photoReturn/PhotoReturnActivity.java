/*
 * Hosts the camera preview for the photo screen and turns view-model events into camera actions.
 * On each resume it asks for the camera permission and, when that is granted, swaps a new
 * CameraPreview into the frame layout; the preview opens the camera once its surface exists. A
 * take-picture event captures a JPEG, and its callback stores the image as Base64 in the view
 * model. A clear event restarts the preview for another shot. The orderSn from the launching
 * intent's extras is handed to the view model for submission.
 */
package com.milevio.user.ui.photoReturn;

import android.Manifest;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.widget.FrameLayout;

import com.milevio.user.BR;
import com.milevio.user.R;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityPhotoReturnBinding;
import unnamed.Consumer;
import unnamed.ImageUtils;
import unnamed.Observer;
import unnamed.RxPermissions;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProvider;

public class PhotoReturnActivity extends BaseActivity<ActivityPhotoReturnBinding, PhotoReturnViewModel> implements Camera.PictureCallback {

    public String fileUrl;
    public CameraPreview preview;
    public Bitmap bitmap;
    public FrameLayout mFrameLayout;
    public String image;

    public final static int PHOTO_TK = 0;
    public final static int PHOTO_PZ = 1;


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_photo_return;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    /**
     * 注入绑定
     */
    @Override
    public PhotoReturnViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Objects.requireNonNull(this).getApplication());
        return ViewModelProvider.of(this, factory).get(PhotoReturnViewModel.class);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // initCamera adds the preview to mFrameLayout, so this lookup has to happen before a
        // permission grant reaches it.
        initView();
        Intent intent = getIntent();
        Bundle mBundle = intent.getExtras();//得到传过来的bundle
        if (mBundle != null) {
            viewModel.orderSn = mBundle.getString("orderSn");
        }

    }

    @Override
    public void initViewObservable() {
        viewModel.commands.takePictureEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object object) {
                takePicture();
            }
        });
        viewModel.commands.clearPictureEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object object) {
               celarPicture();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            // Only fileUrl is carried across recreation; onSaveInstanceState writes it under the
            // same key.
            fileUrl = savedInstanceState.getString("fileUrl");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileUrl", fileUrl);

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }


    private void initCamera() {
        //那就开启预览吧
        if (preview != null) {
            // Removing the old preview destroys its surface, whose callback stops and releases the
            // camera, so the new preview can open it again.
            mFrameLayout.removeView(preview);
        }
        preview = new CameraPreview(this);
        mFrameLayout.addView(preview);

    }

    private void initView() {
         mFrameLayout=findViewById(R.id.preview_camera);
    }

    /**
     * The permission is requested on every resume, and each grant replaces the CameraPreview in the
     * frame layout with a new one.
     */
    @Override
    public void onResume() {
        super.onResume();
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean) {
                            celarPicture();
                            initCamera();
                        } else {
                            ToastUtils.showShort("相机权限被拒绝");
                        }
                    }
                });
    }

    public void takePicture(){
        // Base64 under 10 characters counts as no photo held, the same threshold requestSub uses,
        // so a second shot is refused until the clear command resets imageBase64 to an empty
        // string.
        if (preview != null && preview.camera != null&&viewModel.imageBase64.length()<10) {
            // Only the JPEG callback is given, so onPictureTaken receives the compressed image
            // with the quality and rotation set in CameraPreview.
            preview.camera.takePicture(null, null, null, this);
        }
    }
    public void celarPicture(){
        if(preview != null && preview.camera!=null){
            // Taking a picture stops the preview, so restarting it here lets the user shoot again;
            // stopping first makes the sequence valid whether or not the preview is still running.
            preview.camera.stopPreview();
            preview.camera.startPreview();
        }
    }

    //拍照回调方法
    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Log.i("数据长度", data.length + "");
        bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        // The Base64 string replaces any earlier value and is what requestSub length-checks and
        // sends as the fault image.
        viewModel.imageBase64  = ImageUtils.bitmapToBase64(bitmap);

    }

}
