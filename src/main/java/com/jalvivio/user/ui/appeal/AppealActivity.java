/*
 * Screen for filing an appeal: the user toggles up to four appeal types, writes a description and
 * may attach one picture, and AppealViewModel holds that state and submits it. When the view model
 * fires openImagePickerEvent, a three-item chooser opens. The camera route asks for camera
 * permission, then openCamera has the camera app write to a target kept in mCameraUri or
 * mCameraImagePath, and onActivityResult reads it back, compresses it and stores a base64 data URI
 * in the view model. The gallery route goes through startPhotoZoom, which decodes the picked image
 * and stores its base64 form. The camera target fields are saved and restored across recreation so
 * the result can still be found.
 */
package com.jalvivio.user.ui.appeal;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.DialogInterface;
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
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.milevio.user.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseActivity;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.ViewModelProviders;
import com.tbruyelle.rxpermissions2.Permission;
import io.reactivex.functions.Consumer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import androidx.core.os.EnvironmentCompat;
import unnamed.ViewModelFactory;
import unnamed.MessageDialog;
import unnamed.FragmentAppealBinding;
import unnamed.ImageCompressor;
import androidx.lifecycle.Observer;
import unnamed.ImageUtils;
import unnamed.EmojiFilterUtils;

public class AppealActivity extends BaseActivity<FragmentAppealBinding, AppealViewModel> {

    /**
     * Only saved to and restored from the instance state here; nothing else in this class reads
     * it.
     */
    public String fileUrl;

    /**
     * Request codes passed to startActivityForResult and matched in onActivityResult's switch, so
     * the two values must stay distinct.
     */
    public final static int PHOTO_TK = 0;           // 从相册选择

    public final static int PHOTO_PZ = 1;           // 拍照


    /**
     * Last bitmap decoded by startPhotoZoom from a gallery pick; it is what ivCarame shows for
     * that route.
     */
    public Bitmap bitmap;
    /**
     * Source URI decoded by startPhotoZoom on Android N and above, possibly replaced by a
     * MediaStore content URI first.
     */
    public Uri uritempFile;

    /**
     * Base64 text of the gallery bitmap, also copied into viewModel.imageBase64.
     */
    public String image;

    //调用相机拍照
    public boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;

    public Uri mCameraUri;        // used only for Android Q+

    public String mCameraImagePath;        // used for Android Q less version


    /**
     * Builds a camera target in the app-specific external Pictures directory, named by local time
     * as yyyyMMdd_HHmmss with no extension, so two shots in the same second share one name.
     * Returns null when that file's storage state is not "mounted", and openCamera then launches
     * nothing.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // The directory may not exist yet; mkdir creates only its last level.
        File storageDirectory = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDirectory.exists()) {
            storageDirectory.mkdir();
        }
        File image = new File(storageDirectory, timeStamp);
        return "mounted".equals(EnvironmentCompat.getStorageState(image)) ? image : null;

    }

    /**
     * Used on Android Q and above: inserts an empty image row into MediaStore, on external storage
     * when it is mounted and otherwise internal, and returns the new content URI for the camera to
     * write into. The insert may yield null, which stops openCamera.
     */
    private Uri createImageUri() {
        Uri imageUri;
        String state = Environment.getExternalStorageState();
        if (state.equals(Environment.MEDIA_MOUNTED)) {
            imageUri = this.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            imageUri = this.getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
        return imageUri;
    }

    /**
     * Launches the camera only when some app handles ACTION_IMAGE_CAPTURE and a target URI could
     * be made; otherwise it returns with nothing shown to the user. The target is remembered in
     * mCameraUri (and, below Q, the path in mCameraImagePath) because the camera writes straight
     * to it and onActivityResult must find it there.
     */
    private void openCamera() {
        Intent mCaptureImage = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (mCaptureImage.resolveActivity(getPackageManager()) != null) {
            Uri uri = null;
            if (isAndroidQ) {
                uri = createImageUri();
            } else {
                File imageFile = null;
                try {
                    imageFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (imageFile != null) {
                    mCameraImagePath = imageFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        uri = FileProvider.getUriForFile(this, getPackageName() + ".fileProvider", imageFile);
                    } else {
                        uri = Uri.fromFile(imageFile);
                    }
                }
            }
            mCameraUri = uri;
            if (uri != null) {
                mCaptureImage.putExtra(MediaStore.EXTRA_OUTPUT, uri);
                // Lets the camera app write to the URI it is handed.
                mCaptureImage.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(mCaptureImage, PHOTO_PZ);
            }
        }
    }


    @SuppressLint("CheckResult")
    private void requestCameraPermissions() {
        RxPermissions permissionRequester = new RxPermissions(this);
        permissionRequester.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            //处理权限允许的地方
                            Intent intent = new Intent(Intent.ACTION_PICK, null);
                            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                            //调用相册
                            startActivityForResult(intent, PHOTO_TK);
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.i("权限申请", "拒绝次再询问");

                        } else {
                            Log.i("权限申请", "拒绝");

                        }
                    }
                });
    }

    // 处理相册选择和拍照的返回结果
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case PHOTO_TK:                   //选择相册图片后执行的
                    // The picked image's URI is the result intent's data.
                    startPhotoZoom(data.getData());                   //返回的选中图片的uri
                    break;
                case PHOTO_PZ:  // 拍摄照片后的操作
                    // 用户点击了相机照的一张照片
                    String imagePath = null;
                    // On Q and above the path is resolved from the MediaStore URI; below Q it was
                    // recorded when the file was created.
                    if (isAndroidQ) { // Android 10 使用图片uri加载
                        binding.ivCarame.setImageURI(mCameraUri);
                        imagePath = ImageUtils.getRealFilePath(this, mCameraUri);
                    } else { // 使用图片路径加载
                        Bitmap bm = BitmapFactory.decodeFile(mCameraImagePath);
                        binding.ivCarame.setImageBitmap(bm);
                        imagePath = mCameraImagePath;
                    }
                    // Without a usable path nothing is compressed, so the preview changes but
                    // viewModel.imageBase64 keeps its previous value.
                    if (imagePath == null || imagePath.length() < 1) return;

                    ImageCompressor.compressWithRx(imagePath, new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            String base64 = "data:image/jpeg;base64," + ImageUtils.file2Base64(file);
                            viewModel.imageBase64 = base64;
                            Log.i("压缩后文件大小",""+file.length());
                            viewModel.imageVisibility.set(View.VISIBLE);
                        }
                    });
                    break;

            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            fileUrl = savedInstanceState.getString("fileUrl");
            mCameraImagePath = savedInstanceState.getString("mCameraImagePath");
            mCameraUri = savedInstanceState.getParcelable("mCameraUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("fileUrl", fileUrl);
        outState.putString("mCameraImagePath", mCameraImagePath);
        outState.putParcelable("mCameraUri", mCameraUri);


    }

    /**
     * Turns a gallery URI into the attached image: on Android N and above it decodes through
     * ImageUtils.decodeUri with 800 by 800 as the size arguments, on older versions it decodes the
     * path found by handleImageOnKitKat. The bitmap is shown, encoded with bitmapToBase64, put
     * into viewModel.imageBase64, and the image area made visible.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*"); // uri是已经选择的图片Uri
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1); // 裁剪框比例
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 360); // 输出图片大小
        intent.putExtra("outputY", 360);
        // 7.0以上使用以下方式添加
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, uri));
            uritempFile = uri;

            // URIs whose text holds this gallery marker are first turned into a file path and back
            // into a MediaStore content URI before decoding.
            if (uritempFile.toString().contains("com.miui.gallery.open")) {
                uritempFile = ImageUtils.getImageContentUri(this, new File(ImageUtils.getRealFilePath(this, uri)));
            }
            bitmap = ImageUtils.decodeUri(this, uritempFile, 800, 800);

        } else {
            bitmap = BitmapFactory.decodeFile(ImageUtils.handleImageOnKitKat(this, uri));
        }

        binding.ivCarame.setImageBitmap(bitmap);
        image = ImageUtils.bitmapToBase64(bitmap);
        viewModel.imageBase64 = image;
        viewModel.imageVisibility.set(View.VISIBLE);
    }

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_appeal;
    }

    /**
     * Tells the base class which binding variable receives the view model.
     */
    @Override
    public int initVariableId() {
        // 绑定变量的 BR id
        return 3;
    }

    /**
     * Styles the submit button, blocks emoji in the description field, copies orderSn and comboSn
     * from the launch extras and sets every type icon to its off state. comboSn falls back to an
     * empty string when missing, which sends submit down the non-combo route. Each type label
     * flips its flag in the view model and swaps its icon to match; the flags are read later when
     * the type list is built.
     */
    @Override
    public void initData() {
        binding.tvSubmit.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.tvSubmit.setTextColor(getResources().getColor(R.color.white));

        InputFilter[] filters = {EmojiFilterUtils.getInputFilterProhibitEmoji()};
        binding.etContent.setFilters(filters);


        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            viewModel.orderSn = extras.getString("orderSn");
            viewModel.comboSn = extras.getString("comboSn","");
        }
        viewModel.typeIcon1.set(getDrawable(R.mipmap.appeal1_off));
        viewModel.typeIcon2.set(getDrawable(R.mipmap.appeal2_off));
        viewModel.typeIcon3.set(getDrawable(R.mipmap.appeal3_off));
        viewModel.typeIcon4.set(getDrawable(R.mipmap.appeal4_off));

        binding.tvType1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.type1Selected = !viewModel.type1Selected;
                if (viewModel.type1Selected){
                    viewModel.typeIcon1.set(getDrawable(R.mipmap.appeal1_on));
                }else {
                    viewModel.typeIcon1.set(getDrawable(R.mipmap.appeal1_off));
                }
            }
        });
        binding.tvType2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.type2Selected = !viewModel.type2Selected;
                if (viewModel.type2Selected){
                    viewModel.typeIcon2.set(getDrawable(R.mipmap.appeal2_on));
                }else {
                    viewModel.typeIcon2.set(getDrawable(R.mipmap.appeal2_off));
                }
            }
        });
        binding.tvType3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.type3Selected = !viewModel.type3Selected;
                if (viewModel.type3Selected){
                    viewModel.typeIcon3.set(getDrawable(R.mipmap.appeal3_on));
                }else {
                    viewModel.typeIcon3.set(getDrawable(R.mipmap.appeal3_off));
                }
            }
        });
        binding.tvType4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                viewModel.type4Selected = !viewModel.type4Selected;
                if (viewModel.type4Selected){
                    viewModel.typeIcon4.set(getDrawable(R.mipmap.appeal4_on));
                }else {
                    viewModel.typeIcon4.set(getDrawable(R.mipmap.appeal4_off));
                }
            }
        });
    }

    @Override
    public AppealViewModel initViewModel() {
        // Built through the shared ViewModelFactory so the view model receives its repository.
        AppealViewModel viewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(getApplication())).get(AppealViewModel.class);
        return viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {
        // Server-side rejection messages from the view model are shown in a modal dialog.
        viewModel.uiEvents.messageEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@NonNull String message) {
                messageDialog(message);
            }
        });

        // Item order matters: position 0 takes a photo after camera permission is granted, 1 opens
        // the gallery through requestCameraPermissions, and 2 only reaches the log line.
        viewModel.uiEvents.openImagePickerEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@NonNull Object value) {
                new MaterialDialog.Builder(AppealActivity.this)
                        .items("拍照","相册","取消")
                        .itemsColor(getResources().getColor(R.color.color313131))

                        .itemsGravity(GravityEnum.CENTER)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                if (position == 0){
                                    RxPermissions permissionRequester = new RxPermissions(AppealActivity.this);
                                    permissionRequester.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean granted) throws Exception {
                                            if (granted){
                                                openCamera();
                                            } else {
                                                ToastUtils.showShort("相机权限被拒绝");
                                            }
                                        }
                                    });
                                } else if (position == 1){
                                    requestCameraPermissions();
                                }
                                Log.i("测试",""+position);
                            }
                        }).show();
            }
        });
    }


    /**
     * Shows the message under a fixed title with one confirm button that only dismisses the
     * dialog.
     */
    public void messageDialog(String message){
        MessageDialog.Builder builder = new MessageDialog.Builder(AppealActivity.this);
        // 消息框消息
        builder.setMessage(message);
        // 消息框标题
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create(R.layout.custom_dialog_layout).show();
    }
}
