/*
 * Hosts the illegal-parking report form. On start it loads the report types through the view model
 * and reverse-geocodes the stored latitude and longitude into the view model's reportAddress. When
 * the view model fires its photo-picker event, a dialog offers camera or gallery. The chosen image
 * is shown in photoImage and encoded to Base64 into viewModel.imageBase64, which the view model
 * later submits. The camera path depends on mCameraUri and mCameraImagePath being set before the
 * camera launches and read back in onActivityResult, so both are saved and restored across
 * recreation.
 */
package com.milevio.user.ui.illegalStop;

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

import androidx.core.content.FileProvider;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.milevio.user.BR;
import com.milevio.user.R;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Objects;

import unnamed.BaseFragment;
import unnamed.Consumer;
import unnamed.FileUtils;
import unnamed.FragmentIllegalStopBinding;
import unnamed.GeocodeResult;
import unnamed.GeocodeSearch;
import unnamed.CompressUtils;
import unnamed.ImageUtils;
import unnamed.InputFilterUtils;
import unnamed.ItemAdapter;
import unnamed.Observer;
import unnamed.PreferenceUtils;
import unnamed.RegeocodeQuery;
import unnamed.RegeocodeResult;
import unnamed.RxPermissions;
import unnamed.StringUtils;
import unnamed.ToastUtils;
import unnamed.ViewModelFactory;
import unnamed.ViewModelProviders;

public class IllegalStopFragment extends BaseFragment<FragmentIllegalStopBinding, IllegalStopViewModel> implements GeocodeSearch.OnGeocodeSearchListener {


    /**
     * Request code for the gallery pick; results under it go through startPhotoZoom.
     */
    public static final int PHOTO_TK = 0;
    /**
     * Request code for the camera capture. The photo is read back from mCameraUri or
     * mCameraImagePath, not from the result Intent.
     */
    public static final int PHOTO_PZ = 1;
    public String fileUrl;
    public String mCameraImagePath;
    public Uri mCameraUri;
    public Bitmap bitmap;
    public Uri uritempFile;
    public String image;
    /**
     * Fixed when the fragment is constructed. On API 29 and above the camera writes to a
     * MediaStore URI; lower levels use a file in app-specific storage.
     */
    public boolean isAndroidQ = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q; //是否是Android 10以上手机
    public Uri contentUri;
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInceState) {
        return R.layout.fragment_illegal_stop;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public IllegalStopViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        return ViewModelProviders.of(this, factory).get(IllegalStopViewModel.class);
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
        // Blocks emoji in the remark input.
        InputFilter[] filters = {InputFilterUtils.getInputFilterProhibitEmoji()};
        binding.contentInput.setFilters(filters);
        binding.setAdapter(new ItemAdapter<>());
        viewModel.requestNetWork();
        GeocodeSearch geocoderSearch = new GeocodeSearch(getActivity());
        geocoderSearch.setOnGeocodeSearchListener(this);
        // Coordinates are read from preferences as strings under "lat" and "lng" and converted
        // with StringUtils.String2Double. The reverse-geocode query uses a radius of 200 and
        // answers asynchronously in onRegeocodeSearched.
        String lat = PreferenceUtils.getInstance().getString("lat");
        String lon = PreferenceUtils.getInstance().getString("lng");
        LatLonPoint latLonPoint = new LatLonPoint(StringUtils.String2Double(lat), StringUtils.String2Double(lon));
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200,
                "autonavi");
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void initViewObservable() {
        viewModel.uiEvents.photoPickerEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                MaterialDialog.Builder builder = new MaterialDialog.Builder(getContext())
                        .items("拍照", "相册", "取消")
                        .itemsColor(getResources().getColor(R.color.colorBlueBtn))
                        .itemsGravity(GravityEnum.CENTER)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View itemView, int position, CharSequence text) {
                                // Position 0 is the camera, opened only after the CAMERA
                                // permission is granted, and position 1 opens the gallery.
                                // Position 2 (cancel) does nothing but write the log line.
                                if(position==0){
                                    RxPermissions rxPermissions = new RxPermissions(IllegalStopFragment.this);
                                    rxPermissions.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                                        @Override
                                        public void accept(Boolean aBoolean) throws Exception {
                                            if(aBoolean){
                                                openCamera();
                                            }else{
                                                ToastUtils.showShort("相机权限被拒绝");
                                            }
                                        }
                                    });
                                }
                                else if(position==1){
                                    Intent it = new Intent(Intent.ACTION_PICK, null);
                                    // The gallery is queried from the external image store, and
                                    // the result comes back under PHOTO_TK.
                                    it.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                                    startActivityForResult(it, PHOTO_TK);
                                }
                                Log.i("测试", position + "");
                            }
                        });
                builder.show();
            }
        });
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //回调的原理是有Intent传值，在新页面选择完毕后把结果保存在Intent中，在A页面的回调函数中把数值取出

        if (resultCode == Activity.RESULT_OK) {

            // Cancelled or failed results are ignored, which leaves any earlier image and
            // imageBase64 in place.
            switch (requestCode) {

                case PHOTO_TK:
                    // The gallery result's data URI goes to startPhotoZoom, which decodes and
                    // encodes it directly.
                    startPhotoZoom(data.getData());
                    break;
                case PHOTO_PZ:
                    String cameraPath;
                    // On API 29 and above the photo was written to the MediaStore URI, so the view
                    // loads it from there and a file path is resolved for compression. Below that,
                    // the file path saved in openCamera is decoded directly.
                    if(isAndroidQ){
                        binding.photoImage.setImageURI(mCameraUri);
                        cameraPath = ImageUtils.getRealFilePath(getActivity(),mCameraUri);
                    }else {
                        Bitmap bitmap = BitmapFactory.decodeFile(mCameraImagePath);
                        binding.photoImage.setImageBitmap(bitmap);
                        cameraPath = mCameraImagePath;
                    }
                    // Compression runs asynchronously, so imageBase64 is set only once the
                    // compressed file arrives. It is stored with a data:image/jpeg;base64, prefix.
                    CompressUtils.compressWithRx(cameraPath, new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            viewModel.imageBase64 = "data:image/jpeg;base64,"+ImageUtils.file2Base64(file);
                            Log.i("压缩后文件大小",file.length()+"");
                        }
                    });
                    break;
                default:
                    break;
            }
        }

    }

    /**
     * Decodes the picked image, shows it in photoImage and stores the bitmap's Base64 in
     * viewModel.imageBase64. Unlike the camera path, no data-URI prefix is added.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        // 设置裁剪
        intent.putExtra("crop", "true");
        // aspectX aspectY 是宽高的比例
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // outputX outputY 是裁剪图片宽高
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            intent.setClipData(ClipData.newRawUri("output", uri));
            uritempFile = uri;
            // On API 24 and above, a URI whose string contains this particular gallery authority
            // is resolved to a real file path and re-wrapped as a content URI. It is then decoded
            // with 800 by 800 passed as bounds.
            if (uritempFile.toString().contains("com.miui.gallery.open")) {
                uritempFile = ImageUtils.getImageContentUri(getActivity(), new File(ImageUtils.getRealFilePath(getActivity(), uri)));
            }
            bitmap = ImageUtils.decodeUri(getActivity(), uritempFile, 800, 800);
        } else {
            // Below API 24 the URI is resolved to a file path and decoded at full size.
            String imagePath = ImageUtils.handleImageOnKitKat(getActivity(), uri);
            bitmap = BitmapFactory.decodeFile(imagePath);
        }
        binding.photoImage.setImageBitmap(bitmap);
        image = ImageUtils.bitmapToBase64(bitmap);
        viewModel.imageBase64 = image;


    }

    //拍照
    private void openCamera() {

        // Nothing happens if no activity can handle image capture.
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (cameraIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            Uri tempUri = null;
            if(isAndroidQ){
                //创建uri
                tempUri = createImageUri();
            }else {
                // Below API 29 the photo goes to a new file. If creating it throws or returns
                // null, tempUri stays null and the camera is not launched.
                File imgFile = null;
                try {
                    imgFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (imgFile != null) {
                    mCameraImagePath = imgFile.getAbsolutePath();
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
                        // From API 24 a FileProvider content URI, with the package name plus
                        // ".fileProvider" as authority, is used to hand the file to the camera
                        // app. Older levels use a plain file URI.
                        tempUri = FileProvider.getUriForFile(getContext(),
                                getActivity().getPackageName() + ".fileProvider", imgFile);
                    } else {
                        tempUri = Uri.fromFile(imgFile);
                    }
                }
            }

            // Stored before the null check, so onActivityResult and onSaveInstanceState see the
            // same URI the camera writes to.
            mCameraUri = tempUri;
            if (tempUri != null) {
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, tempUri);
                // Grants the camera app write access to the output URI.
                cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(cameraIntent, PHOTO_PZ);
            }
        }
    }

    /**
     * Inserts an empty image row and returns its URI for the camera to fill. It uses the external
     * store when storage is mounted and the internal store otherwise; ContentResolver.insert may
     * return null.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        ContentValues values = new ContentValues();
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } else {
            return getActivity().getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, values);
        }
    }

    /**
     * 创建用于保存图片的文件
     */
    private File createImageFile() throws IOException {
        // The file name is the current time in yyyyMMdd_HHmmss form with no extension, so two
        // captures within the same second get the same name.
        String imageName = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // mkdir creates only the last directory level, and its result is not checked.
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, imageName);
        // Returns null when the storage holding the file is not mounted, which openCamera treats
        // as having no output target.
        if (!Environment.MEDIA_MOUNTED.equals(FileUtils.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the camera targets so a photo taken while the fragment was recreated can still
        // be found in onActivityResult.
        if (savedInstanceState != null) {
            // 恢复保存的状态
            fileUrl = savedInstanceState.getString("fileUrl");
            mCameraImagePath = savedInstanceState.getString("mCameraImagePath");
            mCameraUri = savedInstanceState.getParcelable("mCameraUri");
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys match the ones read back in onCreate.
        outState.putString("fileUrl", fileUrl);
        outState.putString("mCameraImagePath", mCameraImagePath);
        outState.putParcelable("mCameraUri", mCameraUri);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int rCode) {
        // Only code 1000 is treated as success, and its formatted address fills reportAddress. Any
        // other code is only logged.
        if (rCode == 1000) {
            RegeocodeAddress address = regeocodeResult.getRegeocodeAddress();
            viewModel.reportAddress.set(address.getFormatAddress());
        } else {
            Log.i("逆编码错误", rCode + "");
        }
    }

    /**
     * Only reverse geocoding is requested, so forward-geocode results are not used.
     */
    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }
}
