/*
 * Lets the user pick a parking space on an AMap map and attach a photo to the application. The
 * camera centre drives the flow: when a pan or zoom ends, the centre is reverse-geocoded into
 * viewModel.address and sent to viewModel.requestPark. The parkEvent answer then clears and
 * redraws the space polygons and markers. A warning area saved as JSON under "bounds" is drawn
 * once when the map is set up. Photos come from the camera (PHOTO_PZ) or the gallery (PHOTO_TK),
 * each behind a permission dialog, and end up Base64-encoded in viewModel.url, while the fragment
 * forwards its lifecycle callbacks to the map view.
 */
package com.jalvivio.user.ui.applyPark;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ContentValues;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.FileProvider;
import androidx.core.os.EnvironmentCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.afollestad.materialdialogs.GravityEnum;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.hjq.gson.factory.GsonFactory;
import com.milevio.user.R;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.jalvivio.user.entity.MsgEntity;
import com.jalvivio.user.entity.ParkEntity;
import com.jalvivio.user.event.LocationEvent;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;
import unnamed.ConvertUtils;
import unnamed.FragmentApplyParkBinding;
import unnamed.ImageCompressor;
import unnamed.ImageUtils;
import unnamed.MapUtils;
import unnamed.MessageDialog;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ViewModelFactory;

/*********************
 * 申请车位
 */
public class ApplyParkFragment extends BaseFragment<FragmentApplyParkBinding, ApplyParkViewModel> implements GeocodeSearch.OnGeocodeSearchListener {
    /**
     * Request code for the gallery picker; onActivityResult routes this result to startPhotoZoom.
     */
    public static final int PHOTO_TK = 0;
    /**
     * Request code for the camera capture; its result is read back from mCameraUri or
     * mCameraImagePath rather than from the returned Intent, since the camera was told where to
     * write.
     */
    public static final int PHOTO_PZ = 1;

    public AMap aMap;
    public MyLocationStyle myLocationStyle;

    /**
     * API 29 is Android 10; from it on, the camera writes into a MediaStore row from
     * createImageUri instead of a file from createImageFile, and onActivityResult reads the photo
     * back the matching way.
     */
    public boolean isAndroidQ = Build.VERSION.SDK_INT >= 29;
    public String carNumStr, machineNO, rangeStr, image;
    /**
     * Gallery URI used for decoding; replaced by a media content URI when the picked URI contains
     * the MIUI gallery authority string.
     */
    public Uri uritempFile;
    public Bitmap bitmap;
    public GeocodeSearch geocoderSearch;
    public PolygonOptions polygonOptions;
    /**
     * Markers and polygons of the spaces now shown; the parkEvent observer removes them from the
     * map and empties these lists before drawing a new batch, so the map shows only the latest
     * result.
     */
    public List<Marker> parkMarkList = new ArrayList<>();
    public List<Polygon> parkAreaList = new ArrayList<>();
    /**
     * Holds the warning-area polygon drawn from the saved "bounds"; the parkEvent refresh does not
     * touch it, so it stays on the map across pans.
     */
    public List<Polygon> warringAreaList = new ArrayList<>();

    /**
     * Absolute path of the file the camera writes to below Android 10; saved in
     * onSaveInstanceState and restored in onCreate so the result can still be found if the
     * fragment is recreated while the camera app is in front.
     */
    public String mCameraImagePath;
    /**
     * Output URI handed to the camera; set to null when no file or row could be made, and
     * persisted the same way as mCameraImagePath.
     */
    public Uri mCameraUri;
    public Uri contentUri;


    /**
     * Receives the answer to every reverse-geocode query, from initLocation and from the
     * camera-change listener; a non-success code or a missing address leaves viewModel.address
     * unchanged.
     */
    @Override
    public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
        if (i != AMapException.CODE_AMAP_SUCCESS || regeocodeResult == null || regeocodeResult.getRegeocodeAddress() == null) {
            return;
        }
        RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
        // The formatted address is the full readable address string shown in the address field.
        viewModel.address.set(regeocodeAddress.getFormatAddress());
    }

    @Override
    public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

    }


    /**
     * Creates the shared GeocodeSearch, registers this fragment as its listener and fires a first
     * lookup; if construction throws, the message is toasted and geocoderSearch stays null, which
     * the camera-change listener checks before querying.
     */
    private void initLocation() {
        try {
            geocoderSearch = new GeocodeSearch(getActivity());
        } catch (AMapException e) {
            ToastUtils.showShort(e.getMessage());
            return;
        }
        geocoderSearch.setOnGeocodeSearchListener(this);
        String latx = SPUtils.getInstance().getString("lat");
        String lngx = SPUtils.getInstance().getString("lng");
        double latDouble = ConvertUtils.String2Double(latx);
        double lngDouble = ConvertUtils.String2Double(lngx);

        LatLonPoint latLonPoint = new LatLonPoint(latDouble, lngDouble);
        // Before the map has moved, the address is taken from the last location saved in
        // SPUtils under "lat" and "lng".
        RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
        // The query runs asynchronously with a 200-metre search radius in AMap coordinates; its
        // result arrives in onRegeocodeSearched.
        geocoderSearch.getFromLocationAsyn(query);
    }

    @Override
    public void initParam() {
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_apply_park;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * Styles the action button and starts the first address lookup; initLocation uses only the
     * geocoder, not aMap.
     */
    @Override
    public void initData() {
        //初始化图标
        binding.textAction.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.textAction.setTextColor(getResources().getColor(R.color.white));
        initLocation();

    }

    @Override
    public void initViewObservable() {
        // The chooser lists three items: index 0 opens the camera, index 1 the gallery, and index
        // 2 only reaches the log line, so the list just closes.
        viewModel.events.chooseEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                new MaterialDialog.Builder(getActivity())
                        .items(new String[]{"拍照", "相册", "取消"})
                        .itemsColor(getResources().getColor(R.color.color313131))
                        .itemsGravity(GravityEnum.CENTER)
                        .itemsCallback(new MaterialDialog.ListCallback() {
                            @Override
                            public void onSelection(MaterialDialog dialog, View view, int which, CharSequence text) {
                                if (which == 0) {
                                    toCamera();
                                } else if (which == 1) {
                                    toPhoto();
                                }
                                Log.i("测试", which + "");
                            }
                        })
                        .show();
            }
        });
        // Each new park list replaces the previous one: markers and space polygons are removed
        // from the map first, then their lists are emptied so old references are not removed again
        // on the next refresh.
        viewModel.events.parkEvent.observe(this, new Observer<List<ParkEntity>>() {
            @Override
            public void onChanged(List<ParkEntity> parkList) {
                clearParkMarkers();
                clearParkPolygon();
                parkAreaList.clear();
                parkMarkList.clear();
                addParkArea(parkList);
            }
        });

        // A server message is shown in a dialog; when it is flagged isBack, confirming it also
        // finishes the hosting activity.
        viewModel.events.messageEvent.observe(this, new Observer<MsgEntity>() {
            @Override
            public void onChanged(MsgEntity message) {
                messageDialog(message);
            }
        });
    }

    //添加车位重点
    private void addParkArea(List<ParkEntity> parkList) {
        // A null or empty list draws nothing, leaving the map as the observer cleared it.
        if (parkList != null && parkList.size() > 0) {
            for (ParkEntity entity : parkList) {
                drawPolygonsRegion(entity);
            }
        }
    }

    /***
     * 清空之前的车位点
     *
     */
    private void clearParkMarkers() {
        if (parkMarkList != null && parkMarkList.size() > 0) {
            for (Marker marker : parkMarkList) {
                marker.remove();
            }
        }
    }

    /***
     * 清空之前的车位区域
     *
     */
    private void clearParkPolygon() {
        for (Polygon polygon : parkAreaList) {
            polygon.remove();
        }
    }

    /***
     * 绘制车位区域的点
     *
     */
    public void drawParkPoint(ParkEntity entity) {
        // The marker sits at the centre MapUtils computes from the same [longitude, latitude]
        // pairs used for the polygon. Type 1 gets park_mark, type 3 marker_stop, and any other
        // type marker_no; every marker carries its ParkEntity via setObject so the entity can be
        // read back from the marker.
        LatLng latLng = MapUtils.getTheAreaCenter(entity.getRegionBoundsl());
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        if (entity.getType() == 1) {
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.park_mark)));
            Marker marker = aMap.addMarker(options);
            marker.setObject(entity);
            parkMarkList.add(marker);
        } else if (entity.getType() == 3) {
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.marker_stop)));
            Marker marker = aMap.addMarker(options);
            marker.setObject(entity);
            parkMarkList.add(marker);
        } else {
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.marker_no)));
            Marker marker = aMap.addMarker(options);
            marker.setObject(entity);
            parkMarkList.add(marker);
        }
    }

    public void messageDialog(MsgEntity message) {
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder.setMessage(message.getContent());
        builder.setTitle(message.getTitle());
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (message.isBack())
                    getActivity().finish();

            }
        });
        builder.create(R.layout.custom_dialog_layout).show();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // MapView needs its own onCreate with the saved state before getMap is used; the onResume,
        // onPause, onDestroy and onSaveInstanceState overrides forward the rest of its lifecycle.
        binding.mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = binding.mapView.getMap();
        }

        //初始化AMap对象，获取AMap对象
        aMap.getUiSettings().setLogoBottomMargin(-100);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        // Refresh every 2000 ms, with transparent stroke and fill so no accuracy circle is drawn
        // around the dot. LOCATION_TYPE_LOCATE locates once and moves the camera there, and a
        // finished camera move runs onCameraChangeFinish, which requests spaces.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000); //设置定位蓝点的Style
        myLocationStyle.strokeColor(getResources().getColor(R.color.color_clear));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.color_clear));
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true); // 设置为true表示显示定位层并可触发定位，false表示隐藏定位层并不可触发定位
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);

        // "bounds" holds a JSON array of [longitude, latitude] pairs; parsed as a raw List, Gson
        // yields a Double for each number, which the List overload of drawPolygonsRegion reads. A
        // null or empty result makes that overload return without drawing.
        String boundsStr = SPUtils.getInstance().getString("bounds");
        List<List<Double>> bounds = GsonFactory.getSingletonGson().fromJson(boundsStr, List.class);
        drawPolygonsRegion(bounds);

        //移动中心点
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //获取中心点地址
                LatLonPoint latLonPoint = new LatLonPoint(cameraPosition.target.latitude, cameraPosition.target.longitude);
                RegeocodeQuery query = new RegeocodeQuery(latLonPoint, 200, GeocodeSearch.AMAP);
                if (geocoderSearch != null) {
                    geocoderSearch.getFromLocationAsyn(query);
                }
                //获取车位信息
                viewModel.requestPark(new LocationEvent("", cameraPosition.target.latitude, cameraPosition.target.longitude));
            }
        });
    }

    /***
     * 绘制区域车位的购买区域
     *
     */
    public void drawPolygonsRegion(ParkEntity entity) {
        // The shared polygonOptions field is rebuilt on each call, so each space gets its own
        // options. Points are stored as [longitude, latitude]: a pair [120.0, 30.0] becomes
        // LatLng(30.0, 120.0). Type 1 gets an orange outline with a faint yellow fill; type 2 and
        // every other type get the same red outline and translucent red fill. The polygon goes
        // into parkAreaList, then drawParkPoint adds its marker, so each entity yields one polygon
        // and one marker.
        polygonOptions = new PolygonOptions();
        List<List<Double>> entityx = entity.getRegionBoundsl();
        for (int j = 0; j < entityx.size(); j++) {
            List<Double> doubleList = entityx.get(j);
            polygonOptions.add(new LatLng(doubleList.get(1), doubleList.get(0)));
        }
        if (entity.getType() == 1) {
            polygonOptions.strokeWidth(DensityUtil.dp2px(getContext(), 2) + 0.1f)
                    .strokeColor(Color.argb(255, 255, 155, 5))
                    .fillColor(Color.argb(20, 255, 241, 16));
        } else if (entity.getType() == 2) {
            polygonOptions.strokeWidth(DensityUtil.dp2px(getContext(), 2) + 0.1f)
                    .strokeColor(Color.argb(255, 235, 71, 76))
                    .fillColor(Color.argb(30, 235, 71, 76));
        } else {
            polygonOptions.strokeWidth(DensityUtil.dp2px(getContext(), 2) + 0.1f)
                    .strokeColor(Color.argb(255, 235, 71, 76))
                    .fillColor(Color.argb(30, 235, 71, 76));
        }
        Polygon polygon = aMap.addPolygon(polygonOptions);
        parkAreaList.add(polygon);
        drawParkPoint(entity);

    }

    /***
     * 初始化车道警戒区域
     *
     */
    public void drawPolygonsRegion(List<List<Double>> areaRegionList) {
        // Draws the saved warning area as one red polygon with a 4 dp outline, twice the width
        // used for spaces; each pair is [longitude, latitude] as in the ParkEntity overload.
        if (areaRegionList == null || areaRegionList.size() == 0) {
            return;
        }
        polygonOptions = new PolygonOptions();
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (int j = 0; j < areaRegionList.size(); j++) {
            List<Double> doubleList = areaRegionList.get(j);
            LatLng latLng = new LatLng(doubleList.get(1), doubleList.get(0));
            b.include(latLng);
            polygonOptions.add(latLng);
        }
        polygonOptions.strokeWidth(DensityUtil.dp2px(getContext(), 4))//线宽
                .strokeColor(Color.argb(255, 235, 71, 76))//外边框颜色
                .fillColor(Color.argb(20, 235, 71, 76));
        Polygon plygon = aMap.addPolygon(polygonOptions);
        warringAreaList.add(plygon);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving any earlier photo in place.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case PHOTO_TK:
                    // Gallery result: the picked image's URI comes in the returned Intent.
                    startPhotoZoom(data.getData());
                    break;
                case PHOTO_PZ:
                    String cameraPath;
                    // Camera result: the returned Intent is not read; the photo is taken from
                    // where openCamera told the camera to write, a MediaStore URI on Android 10
                    // and up or a file path below it.
                    if (isAndroidQ) {
                        binding.imageBack.setImageURI(mCameraUri);
                        cameraPath = ImageUtils.getRealFilePath(getActivity(), mCameraUri);

                    } else {
                        binding.imageBack.setImageBitmap(BitmapFactory.decodeFile(mCameraImagePath));
                        cameraPath = mCameraImagePath;
                    }
                    // Compression runs through ImageCompressor behind a loading dialog; its
                    // callback dismisses the dialog, stores the compressed JPEG in viewModel.url
                    // as a data URI ("data:image/jpeg;base64," followed by the Base64 text) and
                    // shows the view bound to visibility.
                    showDialog("压缩中");
                    ImageCompressor.compressWithRx(cameraPath, new Consumer<File>() {
                        @Override
                        public void accept(File file) throws Exception {
                            dismissDialog();
                            viewModel.url = "data:image/jpeg;base64," + ImageUtils.file2Base64(file);
                            viewModel.visibility.set(View.VISIBLE);
                            Log.i("压缩后文件大小", file.length() + "");
                        }
                    });
                    break;
            }
        }
    }

    /**
     * Sets crop extras for a square 360 by 360 result and, from Android 7, grants URI read and
     * write access, then decodes the picked image into bitmap and shows it.
     */
    public void startPhotoZoom(Uri uri) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");

// crop为true是设置在开启的intent中设置显示的view可以剪裁
        intent.putExtra("crop", "true");
// aspectX aspectY 是宽高的比例,这里设置正方形
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
// outputX,outputY 是剪裁图片的宽高
        intent.putExtra("outputX", 360);
        intent.putExtra("outputY", 360);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            ClipData clipData = ClipData.newRawUri("output", uri);
            intent.setClipData(clipData);
            uritempFile = uri;
            // A MIUI gallery URI is mapped through the file's real path to a media content URI
            // before decoding; decodeUri is given 800 by 800 as its size arguments.
            if (uritempFile.toString().contains("com.miui.gallery.open")) {
                uritempFile = ImageUtils.getImageContentUri(getActivity(), new File(ImageUtils.getRealFilePath(getActivity(), uri)));
            }
            bitmap = ImageUtils.decodeUri(getActivity(), uritempFile, 800, 800);
        } else {
            // Below Android 7 the URI is resolved to a file path by ImageUtils.handleImageOnKitKat
            // and decoded at full size.
            bitmap = BitmapFactory.decodeFile(ImageUtils.handleImageOnKitKat(getActivity(), uri));
        }
        binding.imageBack.setImageBitmap(bitmap);
        // On this path url holds the bare Base64 string from bitmapToBase64, with no data-URI
        // prefix, stored at once without the compression step the camera path uses.
        image = ImageUtils.bitmapToBase64(bitmap);
        viewModel.url = image;
        viewModel.visibility.set(View.VISIBLE);
    }

    /**
     * Opens the camera at once when CAMERA is granted; otherwise permissionsDialog explains first,
     * and its confirm button requests the permission.
     */
    public void toCamera() {
        RxPermissions requester = new RxPermissions(requireActivity());

        if (!requester.isGranted(Manifest.permission.CAMERA)) {
            permissionsDialog();
        } else {
            openCamera();
        }
    }

    /**
     * Same gate for the gallery with READ_EXTERNAL_STORAGE; without it, permissionsDialog1
     * explains and then hands over to requestCameraPermissions.
     */
    public void toPhoto() {
        RxPermissions requester = new RxPermissions(requireActivity());

        if (!requester.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE)) {
            permissionsDialog1();
        } else {
            Intent intent = new Intent(Intent.ACTION_PICK, null);
            // The picker is opened on the external images collection, and its result comes back
            // under PHOTO_TK.
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, PHOTO_TK);
        }
    }

    @Override
    public ApplyParkViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(ApplyParkViewModel.class);
    }

    /**
     * Explanation shown before the camera permission request; cancel only closes the dialog.
     */
    public void permissionsDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder.setTitle("权限申请");
        builder.setMessage("为了能唤起摄像头拍照，需要您授予访问摄像头权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The camera opens only on a grant; a denial shows a toast and nothing else.
                RxPermissions requester = new RxPermissions(ApplyParkFragment.this);
                requester.request(Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean granted) throws Exception {
                        if (granted) {
                            openCamera();
                        } else {
                            ToastUtils.showShort("相机权限被拒绝");
                        }
                    }
                });
            }
        });
        builder.create(R.layout.custom_dialog_layout).show();
    }

    /**
     * Prepares the output location and records it in mCameraUri, and in mCameraImagePath below
     * Android 10, before starting the capture, because onActivityResult reads the photo from
     * there. If no location could be made, photoUri stays null and nothing starts, with no message
     * to the user.
     */
    private void openCamera() {
        // 调用系统相机
        Intent intentCamera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 这句作用是如果没有相机则该应用不会闪退，要是不加这句则当系统没有相机应用的时候该应用会闪退
        if (intentCamera.resolveActivity(getActivity().getPackageManager()) != null) {
            //创建用于保存照片的文件
            Uri photoUri = null;
            if (isAndroidQ) {
                // 适配android 10
                photoUri = createImageUri();
            } else {
                File photoFile = null;
                try {
                    // An IOException is printed and leaves photoFile null, so the camera is not
                    // started.
                    photoFile = createImageFile();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                if (photoFile != null) {
                    mCameraImagePath = photoFile.getAbsolutePath();
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        photoUri = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".fileProvider", photoFile);
                    } else {
                        photoUri = Uri.fromFile(photoFile);
                    }
                }
            }

            mCameraUri = photoUri;
            if (photoUri != null) {
                intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                intentCamera.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intentCamera, PHOTO_PZ);
            }
        }
    }

    /**
     * Builds the photo's File object, not the file itself, in the app's external Pictures
     * directory, named by the yyyyMMdd_HHmmss timestamp with no extension, so two captures within
     * the same second share a name. Returns null when that storage is not mounted, which
     * openCamera treats as no output.
     */
    private File createImageFile() throws IOException {
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        File storageDir = getActivity().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File tempFile = new File(storageDir, timeStamp);
        if (!Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
            return null;
        }
        return tempFile;
    }

    /**
     * Inserts an empty MediaStore row and returns its URI for the camera to write into, using the
     * external images collection when external storage is mounted and the internal one otherwise;
     * a failed insert returns null and the camera is not started.
     */
    private Uri createImageUri() {
        String status = Environment.getExternalStorageState();
        // 判断是否有SD卡,优先使用SD卡存储,当没有SD卡时使用手机存储
        if (status.equals(Environment.MEDIA_MOUNTED)) {
            return getActivity().getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, new ContentValues());
        } else {
            return getActivity().getContentResolver().insert(MediaStore.Images.Media.INTERNAL_CONTENT_URI, new ContentValues());
        }
    }

    /**
     * Besides the map view's state, the pending camera target is saved so a photo taken while the
     * fragment was destroyed can still be located; onCreate restores both keys.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
        outState.putString("mCameraImagePath", mCameraImagePath);
        outState.putParcelable("mCameraUri", mCameraUri);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            mCameraImagePath = savedInstanceState.getString("mCameraImagePath");
            mCameraUri = savedInstanceState.getParcelable("mCameraUri");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        binding.mapView.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
    }

    /**
     * Asks for READ_EXTERNAL_STORAGE; requestEach emits one Permission result. A grant opens the
     * gallery picker under PHOTO_TK; a denial that may be asked again and a permanent denial are
     * only logged.
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermissions() {
        RxPermissions requester = new RxPermissions(this);
        requester.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    Intent intent = new Intent(Intent.ACTION_PICK, null);
                    intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
                    startActivityForResult(intent, PHOTO_TK);

                } else if (permission.shouldShowRequestPermissionRationale) {
                    Log.i("权限申请", "拒绝定位下次再询问");

                } else {
                    Log.i("权限申请", "拒绝定位");

                }
            }
        });
    }

    /**
     * Explains why storage access is needed; confirm hands over to requestCameraPermissions, and
     * cancel only closes the dialog.
     */
    public void permissionsDialog1() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder.setTitle("权限申请");
        builder.setMessage("为了能唤起相册选择图片，需要您授予访问存储权限");
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                requestCameraPermissions();
            }
        });
        builder.create(R.layout.custom_dialog_layout).show();
    }
}
