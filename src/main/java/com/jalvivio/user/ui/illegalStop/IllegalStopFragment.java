/*
 * Hosts the illegal-parking report form. It loads the violation types through the view model,
 * reverse-geocodes the stored coordinates into the report address, and supplies the report photo.
 * A photo-dialog event from the view model offers camera or gallery. The camera path writes to a
 * file or MediaStore Uri created in openCamera, and the gallery result is decoded in
 * startPhotoZoom. Both end in onActivityResult, which shows the image and puts a Base64 string in
 * viewModel.imagePath for submission. The camera Uri and path are saved and restored, so a
 * recreated fragment can still read the capture.
 */
package com.jalvivio.user.ui.illegalStop;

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
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.milevio.user.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;
import io.reactivex.functions.Consumer;
import unnamed.EmojiFilterUtils;
import unnamed.FaultItemViewModel;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import unnamed.IllegalStopBinding;
import unnamed.ImageCompressor;
import unnamed.ImageUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import unnamed.ConvertUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import androidx.core.os.EnvironmentCompat;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class IllegalStopFragment extends BaseFragment<IllegalStopBinding, IllegalStopViewModel> implements
        GeocodeSearch.OnGeocodeSearchListener {
    /**
     * PHOTO_PZ (1) is the camera request code, which openCamera passes.
     */
    public static final int PHOTO_PZ = 1;
    /**
     * Request code for the gallery pick; onActivityResult routes it to startPhotoZoom.
     */
    public static final int PHOTO_TK = 0;
    public String fileUrl;
    /**
     * Holds the last Base64 string made by startPhotoZoom, which is also copied into
     * viewModel.imagePath.
     */
    public String image;
    /**
     * Holds the Uri decoded in startPhotoZoom on API 24 and up. It is replaced with a resolved
     * content Uri when the picked Uri's string contains a certain gallery authority.
     */
    public Uri uritempFile;
    public Bitmap bitmap;

    /**
     * openCamera sets this before the camera starts, and onActivityResult reads it on Android 10
     * and above. It stays null when no Uri could be made.
     */
    public Uri mCameraUri;
    /**
     * Absolute path of the capture file below Android 10, decoded in onActivityResult.
     */
    public String mCameraImagePath;
    /**
     * Evaluated once per instance, this picks MediaStore Uri capture instead of an app-private
     * file.
     */
    public boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;   // 适配android 10

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void initParam() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the capture target after recreation, such as when the process dies while the
        // camera app is open, so onActivityResult can still find the image.
        if (savedInstanceState != null) {
            fileUrl = savedInstanceState.getString("fileUrl");
            mCameraImagePath = savedInstanceState.getString("mCameraImagePath");
            mCameraUri = savedInstanceState.getParcelable("mCameraUri");
        }
    }

    @Override
    public void initData() {
        InputFilter inputFilter = EmojiFilterUtils.getInputFilterProhibitEmoji();
        binding.textInput.setFilters(new InputFilter[]{inputFilter});
        IllegalStopBinding illegalStopBinding = binding;
        illegalStopBinding.setAdapter(new BindingRecyclerViewAdapter<FaultItemViewModel>());
        // Starts loading violation types at once. The results fill faultItems, which display
        // through the adapter set just above.
        viewModel.requestNetWork();
        //获取逆地址

        GeocodeSearch geocodeSearch = null;
        // The GeocodeSearch constructor can throw AMapException. In that case the message is
        // toasted and the reverse lookup is skipped, so reportAddress keeps its empty default.
        try {
            geocodeSearch = new GeocodeSearch(getActivity());
        } catch (AMapException e) {
            ToastUtils.showShort(e.getMessage());
        }
        if (geocodeSearch == null) {
            return;
        }
        geocodeSearch.setOnGeocodeSearchListener(this);
        // The coordinates are read as strings from the lat and lng keys and converted to doubles
        // for the query point.
        String latitude = SPUtils.getInstance().getString("lat");
        String longitude = SPUtils.getInstance().getString("lng");
        LatLonPoint latLonPoint = new LatLonPoint(ConvertUtils.String2Double(latitude), ConvertUtils.String2Double(longitude));
        // Searches within a 200-meter radius of the point with the autonavi coordinate type. The
        // answer arrives asynchronously in onRegeocodeSearched.
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, "autonavi");
        geocodeSearch.getFromLocationAsyn(query);
    }


    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_illegal_stop;
    }

    @Override
    public IllegalStopViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication())).get(IllegalStopViewModel.class);
    }

    @Override
    public void initViewObservable() {
        // Each photo-dialog event opens a three-item chooser. Index 0 requests camera permission
        // before openCamera, index 1 starts a gallery pick with PHOTO_TK, and index 2 does nothing
        // beyond the log.
        viewModel.uiEvents.photoDialogEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(@Nullable Object value) {
                new MaterialDialog.Builder(getContext())
                        .items("拍照", "相册", "取消")
                        .itemsColor(getResources().getColor(R.color.color313131))
                        .itemsGravity(GravityEnum.CENTER)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {

                                if (which == 0) {
                                    // 跳转到系统的打开相机
                                    new RxPermissions(IllegalStopFragment.this)
                                            .request(Manifest.permission.CAMERA)
                                            .subscribe(new Consumer<Boolean>() {
                                                @Override
                                                public void accept(Boolean aBoolean) throws Exception {
                                                    // The camera opens only if permission is granted. A
                                                    // denial shows a toast and nothing else happens.
                                                    if (aBoolean) {
                                                        openCamera();
                                                    } else {
                                                        ToastUtils.showShort("相机权限被拒绝");
                                                    }
                                                }
                                            });
                                } else if (which == 1) {
                                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(intent, PHOTO_TK);
                                }
                                Log.i("测试", which + "");
                            }
                        })
                        .show();
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so the previous photo and imagePath stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTO_TK:
                    // data.getData() is the picked image Uri, which startPhotoZoom decodes,
                    // displays and encodes.
                    startPhotoZoom(data.getData());
                    break;
                case PHOTO_PZ:
                    String realFilePath;
                    // On Android 10 and up, the image is shown from the MediaStore Uri and a file
                    // path is resolved from it. Older versions decode the file written to
                    // mCameraImagePath.
                    if (isAndroidQ) {
                        // android 10 特殊处理
                        binding.photoImage.setImageURI(mCameraUri);
                        realFilePath = ImageUtils.getRealFilePath(getActivity(), mCameraUri);
                    } else {
                        // 使用ImageView显示该图片
                        Bitmap bitmap = BitmapFactory.decodeFile(mCameraImagePath);
                        binding.photoImage.setImageBitmap(bitmap);
                        realFilePath = mCameraImagePath;
                    }
                    // The compressed file's Base64, with a JPEG data URI prefix, becomes
                    // imagePath. The gallery path stores Base64 without that prefix.
                    ImageCompressor.compressWithRx(realFilePath, new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            viewModel.imagePath = "data:image/jpeg;base64," + ImageUtils.file2Base64(file);
                            Log.i("压缩后文件大小", file.length() + "");
                        }
                    });
                    break;

            }
        }
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only result code 1000 writes the formatted address into reportAddress. Any other code is
        // just logged, and the field stays unchanged.
        if (rCode == 1000) {
            RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
            viewModel.reportAddress.set(regeocodeAddress.getFormatAddress());
        } else {
            Log.i("逆编码错误", rCode + "");
        }
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int rCode) {

    }


    /**
     * 创建调用系统照相机待存储的临时文件,将来缓存照片
     */
    private File createImageFile() throws IOException {
        // The file is named by capture time to the second, with no extension, so two captures in
        // the same second get the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        // Uses the app-specific pictures directory, creating it with mkdir when absent.
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tmpFile = new File(storageDir, timeStamp);
        // Returns null when the storage holding the file is not mounted. openCamera then leaves
        // photoUri null and does not start the camera.
        String state = EnvironmentCompat.getStorageState(tmpFile);
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return tmpFile;
        }
        return null;
    }

    /**
     * Android 10 使用图片uri
     */
    private Uri createImageUri() {
        // Inserts an empty MediaStore row to get a Uri for the camera to write into. The external
        // collection is used when external storage is mounted, otherwise the internal one. insert
        // may return null, which openCamera treats as no target.
        String status = Environment.getExternalStorageState();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getActivity().getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }


    public Uri contentUri;

    /**
     * 打开系统的照相机
     */
    private void openCamera() {
        // 跳转到系统的打开相机
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 保证一定要有能接受该intent的应用程序
        if (intent.resolveActivity(getActivity().getPackageManager()) != null) {
            // photoUri stays null unless a target is made: a MediaStore Uri on Android 10 and up,
            // or a file-based Uri below that.
            Uri photoUri = null;
            if (isAndroidQ) {
                // 适配android 10
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    // An IOException is only printed. photoFile stays null, and no camera is
                    // started.
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    // From API 24 a file Uri cannot be shared with another app. The file is
                    // exposed through FileProvider under the package name plus .fileProvider,
                    // which has to match the provider declared in the manifest.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        //适配android 7 拍照问题
                        photoUri = FileProvider.getUriForFile(getContext(), getActivity().getPackageName() + ".fileProvider",
                                photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }
            // Set even when null, so a Uri left from an earlier capture is cleared before
            // onActivityResult reads it.
            mCameraUri = photoUri;
            if (photoUri != null) {
                // 相机中需要读写权限
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                // Write permission lets the camera app store the picture at the given content Uri.
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // 开启相机
                startActivityForResult(intent, PHOTO_PZ);
            }
        }
    }


    // 显示所选图片并转换为Base64
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);
        // On API 24 and up the image is decoded from its Uri, with 800 by 800 passed to
        // ImageUtils.decodeUri. Earlier versions get a file path from handleImageOnKitKat and
        // decode that file.
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);//添加这一句表示对目标应用临时授权该Uri所代表的文件
            intent.setClipData(ClipData.newRawUri(MediaStore.EXTRA_OUTPUT, uri));
            uritempFile = uri;
            // For that gallery authority, the real file path is resolved and turned back into a
            // content Uri before decoding.
            if (uritempFile.toString().contains("com.miui.gallery.open")) {
                uritempFile = ImageUtils.getImageContentUri(getActivity(), new File(ImageUtils.getRealFilePath(getActivity(), uri)));
            }
            bitmap = ImageUtils.decodeUri(getActivity(), uritempFile, 800, 800);
        } else {
            bitmap = BitmapFactory.decodeFile(ImageUtils.handleImageOnKitKat(getActivity(), uri));
        }
        binding.photoImage.setImageBitmap(bitmap);
        // This Base64 has no data URI prefix and goes into both image and viewModel.imagePath.
        image = ImageUtils.bitmapToBase64(bitmap);
        viewModel.imagePath = image;
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the capture state that onCreate restores.
        super.onSaveInstanceState(outState);
        outState.putString("fileUrl", fileUrl);
        outState.putString("mCameraImagePath", mCameraImagePath);
        outState.putParcelable("mCameraUri", mCameraUri);
    }


}
