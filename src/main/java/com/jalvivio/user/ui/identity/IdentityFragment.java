/*
 * An activity that collects both sides of an identity document as images for IdentityViewModel.
 * When the view model emits selectedTab, the value goes into selectInt (0 means the front image,
 * anything else the back) and a chooser offers camera, gallery or cancel. The camera route asks
 * for permission and prepares an output Uri. When the photo comes back, it is shown, compressed
 * and stored as a base64 data URI. The gallery route decodes the picked image, shows it and stores
 * its base64 text. selectInt and the camera target survive recreation through the saved instance
 * state.
 */
package com.jalvivio.user.ui.identity;

import android.Manifest;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.milevio.user.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseActivity;

import io.reactivex.functions.Consumer;
import androidx.core.os.EnvironmentCompat;
import unnamed.FragmentIdentityBinding;
import unnamed.ImageCompressor;
import unnamed.ImageUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class IdentityFragment extends BaseActivity<FragmentIdentityBinding, IdentityViewModel> {
    /**
     * Decides which slot the next image fills: 0 writes frontImage and frontImagePath, and any
     * other value writes backImage and backImagePath.
     */
    public int selectInt = 0;

    //调用照相机返回图片文件
    public static final int PHOTO_TK = 0;
    /**
     * Request codes that onActivityResult uses to tell the two sources apart: PHOTO_TK marks a
     * gallery pick, PHOTO_PZ a camera shot.
     */
    public static final int PHOTO_PZ = 1;
    /**
     * Set by openCamera before the camera launches and read when the result returns. On Android 10
     * and later it is the only handle to the photo, because mCameraImagePath is not set on that
     * route.
     */
    public Uri mCameraUri;
    public String mCameraImagePath;//拍照保存图片的路径
    /**
     * Fixed when the activity is constructed; it decides both how openCamera creates the target
     * and how the camera result is read back.
     */
    public boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;//是否是Android10以上手机

    /**
     * create a file
     *
     * @return the file, or null if the storage is not mounted
     * @throws IOException
     */
    private File createImageFile() throws IOException {
        // The name is the local time to the second with no extension, so two shots taken in the
        // same second share one file.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            // mkdir creates only the last level of the directory path.
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        // Checks the storage state for the path of a file that does not exist yet; any state other
        // than mounted returns null, and openCamera then launches nothing.
        if ( !Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            // Inserting an empty row creates a new image entry and returns its content Uri for the
            // camera to write into; if insert returns null, openCamera treats it as having no
            // target.
            return getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }


    /**
     * Open the camera to take pictures
     */
    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // If no app can handle the capture intent, nothing happens and no message is shown.
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Continue only if the File was successfully created
            Uri photoUri = null;

            if (isAndroidQ) {
                // Android 10 uses Uri to replace the file
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    photoFile = createImageFile();
                } catch (IOException ex) {
                    ex.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(this,
                                this.getPackageName() + ".fileProvider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }

            // Assigned even when null, which replaces any Uri left from an earlier attempt.
            mCameraUri = photoUri;
            if (photoUri != null) {
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Grants the camera app write access to photoUri so it can save the full-size
                // image there.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, PHOTO_PZ);
            }
        }
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_identity;
    }

    @Override
    public void initData() {
        // Both buttons get the same rounded background and white text, and the upload area starts
        // hidden.
        binding.firstButton.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.firstButton.setTextColor(getResources().getColor(R.color.white));
        binding.secondButton.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.secondButton.setTextColor(getResources().getColor(R.color.white));
        viewModel.uploadViewVisibility.set(View.GONE);
    }

    @Override
    public void initViewObservable() {
        //选择图片来源
        viewModel.selectedTab.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer i) {
                // Saved before the chooser opens so the result, which arrives later in
                // onActivityResult, knows which side it belongs to.
                selectInt = i;
                new MaterialDialog.Builder(IdentityFragment.this)
                        .items(new String[]{"拍照", "相册", "取消"})
                        .itemsColor(getResources().getColor(R.color.color313131))
                        .itemsGravity(GravityEnum.CENTER)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                if (position == 0) {
                                    // The camera opens only after the CAMERA permission is
                                    // granted; a refusal shows a short toast and nothing else
                                    // happens.
                                    new RxPermissions(IdentityFragment.this).request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean isSuccess) throws Exception {
                                            if (isSuccess) {
                                                openCamera();
                                            } else {
                                                ToastUtils.showShort("相机权限被拒绝");
                                            }

                                        }
                                    });
                                } else if(position == 1){
                                    // Picks from the external images collection; the chosen
                                    // image's Uri comes back in the result data under PHOTO_TK.
                                    Intent openCameraIntent = new Intent(Intent.ACTION_PICK, null);
                                    openCameraIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(openCameraIntent, PHOTO_TK);
                                }
                                // Position 2, the cancel item, matches neither branch and only
                                // reaches this log line.
                                Log.i("测试",(position+""));
                            }
                        })
                        .show();
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) { // 是否选择，没选择就不会继续
            switch (requestCode) {
                case PHOTO_TK: //调用相册后返回
                    // startPhotoZoom decodes, shows and encodes the picked image straight from the
                    // returned Uri.
                    startPhotoZoom(data.getData());
                    break;
                case PHOTO_PZ: // 调用相机后返回
                    String path = "";
                    // On Android 10 and later the photo sits behind mCameraUri, so it is shown
                    // from that Uri and a file path is resolved from it for compression. Earlier
                    // versions decode the full file at mCameraImagePath.
                    if (isAndroidQ) {
                        // 适配android 10
                        if(selectInt==0){
                            binding.frontImage.setImageURI(mCameraUri);
                        }else {
                            binding.backImage.setImageURI(mCameraUri);
                        }
                        path = ImageUtils.getRealFilePath(this, mCameraUri);
                    } else {
                        if(selectInt==0){
                            binding.frontImage.setImageBitmap(BitmapFactory.decodeFile(mCameraImagePath));
                        }else {
                            binding.backImage.setImageBitmap(BitmapFactory.decodeFile(mCameraImagePath));
                        }

                        path = mCameraImagePath;
                    }
                    // Compression is asynchronous, so the view model's path is only set when this
                    // callback runs and keeps its old value until then. The stored text is
                    // prefixed as a JPEG data URI.
                    ImageCompressor.compressWithRx(path, new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {

                            //base64的转换
                            if(selectInt==0){
                                viewModel.frontImagePath = "data:image/jpeg;base64,"+ImageUtils.file2Base64(file);
                            }else {
                                viewModel.backImagePath = "data:image/jpeg;base64,"+ImageUtils.file2Base64(file);
                            }

                            Log.i("压缩后文件大小", file.length() + "");
                        }
                    });
                    break;

            }
        }
    }

    public String image;
    public Uri  uritempFile;
    /**
     * 构建裁剪Intent，并解码所选图片后显示和转为base64
     *
     * @param uri
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);//宽高的比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);
        // From Android N, read and write grants and ClipData are attached, and the picked Uri is
        // decoded through ImageUtils.decodeUri with both bounds set to 800.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setClipData(ClipData.newRawUri("output", uri));
            uritempFile= uri;
            // 需要转换一下 file:///  --> content://media/**
            if(uritempFile.toString().contains("com.miui.gallery.open")){
                uritempFile = ImageUtils.getImageContentUri(this, new File(ImageUtils.getRealFilePath(this,uri)));
            }

            bitmap = ImageUtils.decodeUri(this,uritempFile,800,800);
        } else {

            // Before Android N the Uri is resolved to a file path and decoded at full size.
            String imagePath = ImageUtils.handleImageOnKitKat(this, uri);

            bitmap = BitmapFactory.decodeFile(imagePath);


        }
        // The same bitmap is shown and encoded, so the stored text matches the image on screen;
        // selectInt picks the slot exactly as in onActivityResult.
        image = ImageUtils.bitmapToBase64(bitmap);
        if(selectInt==0){
            binding.frontImage.setImageBitmap(bitmap);
            viewModel.frontImagePath = image;
        }else {
            binding.backImage.setImageBitmap(bitmap);
            viewModel.backImagePath = image;
        }

    }

    /**
     * Holds the last gallery image that startPhotoZoom decoded.
     */
    public Bitmap bitmap ;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores what onSaveInstanceState stored, so a camera result delivered after the
        // activity was recreated still finds its slot, file path and Uri.
        if (savedInstanceState != null) {
            selectInt = savedInstanceState.getInt("selectInt");
            mCameraImagePath = savedInstanceState.getString("mCameraImagePath");
            mCameraUri = savedInstanceState.getParcelable("mCameraUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved because the activity can be destroyed while the camera app is in front; without
        // them onActivityResult would see selectInt as 0 and a null path and Uri.
        outState.putInt("selectInt", selectInt);
        outState.putString("mCameraImagePath", mCameraImagePath);
        outState.putParcelable("mCameraUri", mCameraUri);
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initParam() {

    }


    @Override
    public IdentityViewModel initViewModel() {
        // The shared factory is built from the Application; requireNonNull throws at once instead
        // of passing null into it.
        ViewModelFactory factory = ViewModelFactory.getInstance(Objects.requireNonNull(getApplication()));
        return ViewModelProviders.of(this,factory).get(IdentityViewModel.class);
    }
}
