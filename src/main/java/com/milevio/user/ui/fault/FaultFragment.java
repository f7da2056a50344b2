/*
 * Lets the user attach a photo to a fault report, either by taking one with the camera or picking
 * one from the gallery, and passes it to the view model as a base64 string in faultImage. A
 * view-model event opens a three-item chooser. The camera item asks for the camera permission,
 * prepares an output URI and starts the capture; the gallery item starts a pick. Both results come
 * back through onActivityResult, keyed by PHOTO_PZ or PHOTO_TK. The camera's target path and URI
 * are kept in fields and saved with the instance state, because the result handler needs them
 * after the capture activity returns.
 */
package com.milevio.user.ui.fault;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.InputFilter;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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

import unnamed.BaseFragment;
import unnamed.Consumer;
import unnamed.FragmentFaultBinding;
import unnamed.ImageCompressUtils;
import unnamed.ImageUtils;
import unnamed.InputFilterUtils;
import unnamed.ItemBindingAdapter;
import unnamed.Observer;
import unnamed.RxPermissions;
import unnamed.StorageUtils;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProviders;

public class FaultFragment extends BaseFragment<FragmentFaultBinding, FaultViewModel> {


    public String mCameraImagePath;//照相机照片之后的路径
    public static final int PHOTO_TK = 0;//相册
    public static final int PHOTO_PZ = 1;//拍照
    /**
     * Set once in the constructor. On API 29 and up it selects the MediaStore URI route, and below
     * that the file-path route, both when creating the camera target and when reading the photo
     * back.
     */
    public boolean isAndroidQ;//Android 10
    /**
     * The output URI handed to the camera. On API 29 and up it is the only handle the result
     * handler has for reading the photo.
     */
    public Uri mCameraUri;

    public String machineNO;
    public String fileUrl;
    public String image;
    public Bitmap bitmap;
    public Uri uritempFile;
    public Uri contentUri;

    public FaultFragment() {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            isAndroidQ = true;
        } else {
            isAndroidQ = false;
        }
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInceState) {
        return R.layout.fragment_fault;
    }

    @Override
    public int initVariableId() {
        // 绑定 ViewModel 的变量 id
        return 3;
    }

    @Override
    public FaultViewModel initViewModel() {
        // requireNonNull throws if the fragment is not attached to an activity when the view model
        // is created.
        ViewModelFactory factory = ViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        return ViewModelProviders.of(this, factory).get(FaultViewModel.class);
    }

    @Override
    public void initParam() {

    }



    @Override
    public void initData() {
        // Rejects emoji in the free-text fault description.
        InputFilter[] filters = {InputFilterUtils.getInputFilterProhibitEmoji()};
        binding.faultContentEdit.setFilters(filters);
        binding.setAdapter(new ItemBindingAdapter());
        viewModel.requestNetWork();
        // Arguments are optional. Without them orderSn stays empty and the bike number stays blank
        // until a scan fills it.
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            viewModel.orderSn = mBundle.getString("orderSn");
            viewModel.bicycleSn.set(mBundle.getString("carNum"));
        }
    }

    @Override
    public void initViewObservable() {
        // Fires each time the view model's choose-photo command runs, and a fresh dialog is built
        // every time.
        viewModel.uiEvents.photoDialogEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getActivity())
                        .items("拍照", "相册", "取消")
                        .itemsColor(getResources().getColor(R.color.colorPrimary))
                        .itemsGravity(GravityEnum.CENTER)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Position 0 is the camera item and 1 the gallery item; position 2
                                // (cancel) matches neither branch, so nothing is started.
                                if (position == 0) {
                                    RxPermissions rxPermissions = new RxPermissions(FaultFragment.this);
                                    // The camera opens only after the permission is granted. A
                                    // denial shows a toast and changes no state.
                                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if (aBoolean) {
                                                openCamera();
                                            } else {
                                                ToastUtils.showShort("相机权限被拒绝");
                                            }
                                        }
                                    });
                                } else if (position == 1) {
                                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                                    intent.setDataAndType(
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(intent, PHOTO_TK);
                                }
                                Log.i("测试", position + "");
                            }
                        });
                builder.show();
            }
        });
    }

    /**
     * Starts a capture only if some activity can handle it and an output URI could be made;
     * otherwise it returns silently. On API 29 and up the target is a new MediaStore row. Below
     * that it is a file in the app's external pictures directory, whose path is remembered for
     * decoding later.
     */
    private void openCamera() {
        Intent captureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (captureIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            Uri imageUri = null;
            //拍出来的图片文件
            File imageFile = null;
            if (isAndroidQ) {
                imageUri = createImageUri();
            } else {
                try {
                    imageFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (imageFile != null) {
                    // 保存当前相机照片的路径
                    mCameraImagePath = imageFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= 24) {
                        imageUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileProvider", imageFile);
                    } else {
                        imageUri = Uri.fromFile(imageFile);
                    }
                }
            }
            // Assigned even when null, so that onActivityResult always sees the URI of this
            // attempt rather than an earlier one.
            mCameraUri = imageUri;

            if (imageUri != null) {
                captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
                // Lets the camera app write the photo into the URI it is given.
                captureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(captureIntent, PHOTO_PZ);
            }
        }
    }

    /**
     * 创建媒体文件
     */
    private Uri createImageUri() {
        String state = Environment.getExternalStorageState();
        // Uses the external image collection when shared storage is mounted and the internal one
        // otherwise. The insert creates an empty row and returns its URI.
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            return getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        }
        return getActivity().getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
    }

    /**
     * 创建保存图片的文件
     */
    private File createImageFile() throws IOException {
        // The file name is the current time in yyyyMMdd_HHmmss form with no extension, so two
        // shots within the same second share one name.
        String imageName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        //私有目录方式
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdir creates only the last directory level.
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, imageName);
        // Returns null when the storage holding the file is not mounted, which makes openCamera
        // skip the capture.
        if (!Environment.MEDIA_MOUNTED.equals(StorageUtils.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A cancelled or failed pick or capture ends here, leaving any earlier image and
        // faultImage unchanged.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case PHOTO_TK:
                startPhotoZoom(data.getData());
                break;
            case PHOTO_PZ:
                String filePath = null;
                // The photo must be read the same way it was written: through mCameraUri on API 29
                // and up, or through the saved file path below that.
                if (isAndroidQ) {
                    // Android 10 使用图片uri加载
                    binding.photoImageView.setImageURI(mCameraUri);
                    filePath = ImageUtils.getRealFilePath(getActivity(), mCameraUri);
                } else {
                    // 使用图片路径加载
                    Bitmap bitmap = BitmapFactory.decodeFile(mCameraImagePath);
                    binding.photoImageView.setImageBitmap(bitmap);
                    filePath = mCameraImagePath;
                }
                //图片压缩后的表现形式
                showDialog("压缩中");
                // Compression runs asynchronously. faultImage is replaced only when the callback
                // receives the compressed file, so a submit made before then still sees the old
                // value.
                ImageCompressUtils.compressWithRx(filePath, new Consumer<File>() {
                    @Override
                    public void accept(File file) throws Exception {
                        dismissDialog();
                        // Stored as a JPEG data URL. The prefix alone is 23 characters, above the
                        // 10-character minimum that requestSub checks.
                        viewModel.faultImage = "data:image/jpeg;base64," + ImageUtils.file2Base64(file);
                        Log.i("压缩后文件大小", "" + file.length());
                    }
                });
                break;
        }
        return;
    }

    /**
     * Builds a crop intent for the picked URI, then decodes the picked image directly, shows it,
     * and stores it as plain base64 without a data-URL prefix, unlike the camera path.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);


        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setClipData(ClipData.newRawUri("output", uri));
            uritempFile = uri;
            // URIs whose text contains that gallery marker are first resolved to a real file path
            // and then turned back into a media content URI before decoding.
            if (uritempFile.toString().contains("com.miui.gallery.open")) {
                uritempFile = ImageUtils.getImageContentUri(getActivity(), new File(ImageUtils.getRealFilePath(getActivity(), uri)));
            }
            // Passes 800 and 800 to the decoding helper along with the URI.
            bitmap = ImageUtils.decodeUri(getActivity(), uritempFile, 800, 800);
        } else {
            // Below API 24 the URI is resolved to a file path and decoded with BitmapFactory,
            // without size arguments.
            String path = ImageUtils.handleImageOnKitKat(getActivity(), uri);
            bitmap = BitmapFactory.decodeFile(path);
        }
        binding.photoImageView.setImageBitmap(bitmap);
        image = ImageUtils.bitmapToBase64(bitmap);

        viewModel.faultImage = image;


    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera target when the fragment is recreated while the capture activity is
        // in front, so onActivityResult can still find the photo.
        if (savedInstanceState != null) {
            fileUrl = savedInstanceState.getString("fileUrl");
            mCameraImagePath = savedInstanceState.getString("mCameraImagePath");
            mCameraUri = savedInstanceState.getParcelable("mCameraUri");
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the same three keys that onCreate reads back.
        outState.putString("fileUrl", fileUrl);
        outState.putString("mCameraImagePath", mCameraImagePath);
        outState.putParcelable("mCameraUri", mCameraUri);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }
}
