/*
 * Shows a map of nearby vehicles for rebinding a ride to another vehicle, shows the details of
 * whichever vehicle is picked, and runs face verification before unlocking. initData copies the
 * fragment arguments into the view model and asks it for cars. initViewObservable reacts to the
 * view model's LiveData: it redraws markers, shows payment dialogs that open PayActivity, shows
 * errors, or starts face verification. onActivityCreated sets up the map and its listeners. The
 * face fields nonce, userId, keyLicence and faceId are filled by the faceVerifyResult observer
 * before openCloudFaceService reads them, and the MapView is handed each lifecycle callback.
 */
package com.jalvivio.user.ui.changeBindCar;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.bluetooth.BluetoothAdapter;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.UiSettings;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.milevio.user.R;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.jalvivio.user.entity.CarEntity;
import com.jalvivio.user.entity.FaceOneEntity;
import com.jalvivio.user.ui.aMap.WalkRouteCalculateActivity;
import com.jalvivio.user.ui.pay.PayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.CommonUtils2;
import me.goldze.mvvmhabit.utils.SPUtils;
import io.reactivex.functions.Consumer;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import unnamed.FragmentChangeBindCarBinding;
import unnamed.HelmetDialog;
import unnamed.MessageDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class ChangeBindCarFragment extends BaseFragment<FragmentChangeBindCarBinding, ChangeBindCarViewModel> {

    public static final String TAG = "开锁页面";

    /**
     * Drawable used for every car marker in addCarMarker; initData swaps in bike_nor_lc before
     * requestCar, so markers drawn for that request use the replacement.
     */
    public Integer bikeIcon = R.mipmap.bike_nor;

    /**
     * Assigned in onActivityCreated from the MapView; addCarMarker, drawPolygonsRegion and the
     * style code in requestCameraPermissions all call it, so they need that step to have run.
     */
    public AMap aMap;
    public MyLocationStyle myLocationStyle;
    /**
     * Markers currently on the map; the nearCarsLiveData observer removes them from the map and
     * then empties the list, so each car list replaces the previous one.
     */
    public List<Marker> carMarkList = new ArrayList<>();

    public String carNumStr;

    public String rangeStr;

    public PolygonOptions polygonOptions;
    public List<Polygon> parkAreaList = new ArrayList<Polygon>(); // 缓存所有已经添加的停车区域

    /**
     * Inputs for WbCloudFaceVerifySdk.InputData in openCloudFaceService; these starting values
     * apply only until the faceVerifyResult observer overwrites them.
     */
    public String nonce = "52014832029547845621032584562012";
    /**
     * Built once per fragment instance from the current time in milliseconds, so a fresh instance
     * starts with a different id.
     */
    public String userId = "WbFaceVerifyAll" + System.currentTimeMillis();
    public String keyLicence = "YOUR_KEY_LICENCE";
    public String faceId = "";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_change_bind_car;
    }

    @Override
    public int initVariableId() {
        // 数据绑定中 ViewModel 变量的 id
        return 3;
    }

    @Override
    public ChangeBindCarViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(ChangeBindCarViewModel.class);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // Set before requestCar below, so markers drawn for that request use this icon.
        bikeIcon = R.mipmap.bike_nor_lc;
        // Every key has a fallback: lat, lng, orderSn and isReserve become "0" and battery becomes
        // 0 when missing. Without a bundle, none of these fields are set.
        Bundle bundle = getArguments();
        if (bundle != null) {
            carNumStr = bundle.getString("bicycleSn");
            rangeStr = bundle.getString("range");

            viewModel.latitude = bundle.getString("lat", "0");
            viewModel.longitude = bundle.getString("lng", "0");
            viewModel.orderSn = bundle.getString("orderSn", "0");
            viewModel.bindMode = bundle.getString("isReserve", "0");
            viewModel.bindHintText.set(rangeStr);
            viewModel.setBattery(bundle.getInt("battery", 0));
            // The number the page starts with is the currently bound vehicle, kept as
            // oldBicycleSn; bicycleSn is only set later, when a car is picked on the map or
            // carInfo arrives.
            viewModel.plateNumber.set("编号：" + CommonUtils2.strCipher(carNumStr));
            viewModel.oldBicycleSn = carNumStr;
            // The helmet dialog only appears when isHelmetWear is exactly 1; it has a single
            // button that just closes it.
            if (bundle.getInt("isHelmetWear", 0) == 1) {
                //判断是否开启头盔，若开启则显示头盔弹窗
                HelmetDialog.HelmetDialogBuilder builder = new HelmetDialog.HelmetDialogBuilder(getActivity());
                builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.setTitle("佩戴头盔方可通电\n");
                builder.setIcon(R.mipmap.icon_open_helmet);
                Dialog dialog = builder.create(R.layout.custom_dialog_unlocak_layout);
                dialog.show();
            }

        }


        // Both values come from SPUtils storage. For example, minAmount "2" and firstStepTime "10"
        // give the label 起步价2元（10分钟内）.
        String minAmountStr = SPUtils.getInstance().getString("minAmount");
        String timeStr = SPUtils.getInstance().getString("firstStepTime");

        viewModel.bindStatusText.set("起步价" + minAmountStr + "元（" + timeStr + "分钟内）");
        // Called last, after the bundle values are on the view model; the markers are drawn by the
        // nearCarsLiveData observer, not here.
        viewModel.requestCar();
    }

    @Override
    public void initViewObservable() {
        viewModel.nearCarsLiveData.observe(this, new Observer<List<CarEntity>>() {
            @Override
            public void onChanged(List<CarEntity> carEntityList) {
                //请求车辆数据成功
                Log.i("收到了", "2222222");
                // Order matters: clearMarkers takes each old marker off the map before carMarkList
                // is emptied. Clearing the list first would lose the references and leave stale
                // markers drawn.
                clearMarkers();
                carMarkList.clear();
                // Only the list is emptied here; remove is not called on the polygons it held.
                parkAreaList.clear();
                addCarMarker(carEntityList);
            }
        });

        // This dialog and the one below differ only in their message; both open PayActivity with
        // status 1 and the amount string from the view model.
        viewModel.depositValue.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                Dialog dialog = new MessageDialog.Builder(getActivity())
                        .setTitle("缴纳押金")
                        .setMessage("您没有缴纳押金，不能用车，是否缴纳" + msg + "元押金")
                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .setPositiveButton("立即用车", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putInt("status", 1);
                                bundle.putString("amount", msg);
                                startActivity(PayActivity.class, bundle);
                            }
                        })
                        // 自定义dialog
                        .create(R.layout.custom_dialog_money_layout);
                dialog.show();
            }
        });

        viewModel.depositNeededValue.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                Dialog dialog = new MessageDialog.Builder(getActivity())
                        .setTitle("缴纳押金")
                        .setMessage("检测到您城市变动，是否补缴" + msg + "元押金继续用车")
                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .setPositiveButton("立即用车", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putInt("status", 1);
                                bundle.putString("amount", msg);
                                startActivity(PayActivity.class, bundle);
                            }
                        })
                        // 自定义dialog
                        .create(R.layout.custom_dialog_money_layout);
                dialog.show();
            }
        });

        // Same dialog layout as the deposit prompts, but PayActivity gets status 5 plus type "1"
        // for the helmet payment.
        viewModel.helmetAmountValue.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String amount) {
                Dialog dialog = new MessageDialog.Builder(getActivity())
                        .setTitle("缴纳头盔诚信金")
                        .setMessage("您还没有缴纳头盔诚信金，缴纳" + amount + "元头盔诚信金后，方可继续用车。")
                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .setPositiveButton("立即用车", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putInt("status", 5);
                                bundle.putString("amount", amount);
                                bundle.putString("type", "1");
                                startActivity(PayActivity.class, bundle);
                            }
                        })
                        // 自定义dialog
                        .create(R.layout.custom_dialog_money_layout);
                dialog.show();
            }
        });

        viewModel.faceVerifyResult.observe(this, new Observer<FaceOneEntity>() {
            @Override
            public void onChanged(FaceOneEntity faceOneEntity) {
                // These four values must be stored before the call below, because
                // openCloudFaceService reads nonce, userId and keyLicence from the fields. faceId,
                // appId, orderNo and sign are passed as arguments instead.
                faceId = faceOneEntity.getFaceId();
                userId = faceOneEntity.getUserCode();
                nonce = faceOneEntity.getNonce();
                keyLicence = faceOneEntity.getLicence();
                openCloudFaceService(FaceVerifyStatus.Mode.GRADE,
                        faceOneEntity.getAppId(),
                        faceOneEntity.getOrderNo(),
                        faceOneEntity.getSign(),
                        faceOneEntity.getFaceId());
            }
        });

        // Shows any message as a one-button dialog; the face-verification failure path in
        // openCloudFaceService also posts to errorMessage.
        viewModel.errorMessage.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
                builder.setTitle("");
                builder.setMessage(msg);
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() { //设置确定按钮
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();

                    }
                });
                // 自定义dialog
                Dialog dialog = builder.create(R.layout.custom_dialog_layout);
                dialog.show();
            }
        });

        viewModel.carInfo.observe(this, new Observer<CarEntity>() {
            @Override
            public void onChanged(CarEntity carEntity) {
                // batteryLevel is reset to 0 before setBattery writes the new car's level, the
                // same sequence the marker click handler uses.
                viewModel.batteryLevel.set(0);

                viewModel.plateNumber.set("编号：" + CommonUtils2.strCipher(carEntity.getBicycleSn()));
                viewModel.bicycleSn = carEntity.getBicycleSn();

                viewModel.setBattery(carEntity.getBattery());
                viewModel.bindHintText.set(carEntity.getMileage());

                // The image is only loaded for a non-empty URL; run_car shows while loading and on
                // a failed load. An empty URL leaves the previous image in place.
                if(!(carEntity.getBicycleImg().isEmpty())){
                    Glide.with(requireActivity()).load(carEntity.getBicycleImg()).placeholder(R.mipmap.run_car).error(R.mipmap.run_car).into(binding.imageView);
                }
            }
        });

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The MapView must get onCreate with the saved state before getMap is used; the other
        // lifecycle forwards are in onResume, onPause, onSaveInstanceState and onDestroy.
        binding.mapView.onCreate(savedInstanceState);
        // Keeps an existing map instance if onActivityCreated runs again on the same fragment.
        if (aMap == null) {
            aMap = binding.mapView.getMap();
        }

        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoBottomMargin(-100);

        // Zoom 18 is a street-level start; drawPolygonsRegion later moves the camera to fit an
        // area.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        // Location updates are requested every 2000 ms for the blue dot.
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(getResources().getColor(R.color.color_clear));// 设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.color_clear));
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

        aMap.getUiSettings().setMyLocationButtonEnabled(false); //设置默认定位按钮是否显示

        // Turns on both location tracking and the blue dot, using the style set just above.
        aMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.getUiSettings().setZoomControlsEnabled(false);//设置缩放按钮不显示
        aMap.getUiSettings().setTiltGesturesEnabled(false);

        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {

                Log.i("标记", marker.toString());
                Log.i("标记", marker.getZIndex() + "");
                // The object is whatever addCarMarker attached with setObject, so car markers
                // carry their CarEntity. The "navi" branch opens WalkRouteCalculateActivity with
                // an empty bundle.
                Object object = marker.getObject();
                if (object instanceof CarEntity) {
                    // Same field updates as the carInfo observer, so a tapped car and a car pushed
                    // by the view model show identically.
                    viewModel.batteryLevel.set(0);

                    CarEntity car = (CarEntity) object;

                    viewModel.plateNumber.set("编号：" + CommonUtils2.strCipher(car.getBicycleSn()));
                    viewModel.bicycleSn = car.getBicycleSn();
                    viewModel.setBattery(car.getBattery());
                    viewModel.bindHintText.set(car.getMileage());
                    if(!(car.getBicycleImg().isEmpty())){
                        Glide.with(requireActivity()).load(car.getBicycleImg()).placeholder(R.mipmap.run_car).error(R.mipmap.run_car).into(binding.imageView);
                    }

                } else if (object == "navi") {
                    Bundle bundle = new Bundle();
                    startActivity(WalkRouteCalculateActivity.class, bundle);
                }
                // Returning false leaves the map's default marker-click behaviour in place after
                // this handler runs.
                return false;
            }
        });

        aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {
                Log.i("高德onTouch", motionEvent.toString());

                // Any touch on the map, including a drag, sets batteryLevel to View.GONE.
                viewModel.batteryLevel.set(View.GONE);

            }
        });

        aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Log.i("高德Click", latLng.toString());
            }
        });
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermissions() {
        // requestEach calls accept once per permission, so with both storage permissions granted
        // the custom style can be applied twice.
        new RxPermissions(this)
                .requestEach(
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // The style is only applied if style.data exists in the app's external
                            // files directory; style_extra.data from the same directory is passed
                            // as the extra path without an existence check.
                            File file = new File(getActivity().getExternalFilesDir("").getPath() + "/style.data");
                            if (file.exists()) {
                                aMap.setCustomMapStyle(new CustomMapStyleOptions()
                                        .setEnable(true)
                                        .setStyleDataPath(getActivity().getExternalFilesDir("").getPath() + "/style.data")
                                        .setStyleExtraPath(getActivity().getExternalFilesDir("").getPath() + "/style_extra.data"));
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            //只有用户没有勾选【不再询问】才提示
                            //用户拒绝了该权限，没有选中【不再询问】那么下次再次启动时，还会提示请求权限的对话框
                            Log.i("权限申请", "拒绝定位下次再询问");
                        } else {
                            Log.i("权限申请", "拒绝定位");
                        }
                    }
                });
    }

    /**
     * Adds one marker per car at its lat/lng; an empty list adds nothing. The icon bitmap is
     * decoded from bikeIcon again for each car.
     */
    private void addCarMarker(List<CarEntity> carEntityList) {
        for (int i = 0; i < carEntityList.size(); i++) {
            CarEntity car = carEntityList.get(i);
            LatLng latLng = new LatLng(car.getLat(), car.getLng());

            Marker carMark = aMap.addMarker(new MarkerOptions().
                    position(latLng)
                    .icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), bikeIcon)))//替换Marker图标
            );
            // zIndex -1 puts car markers beneath markers at the default z-index.
            carMark.setZIndex(-1);
            // Links the marker to its car so the marker click listener can show that car's
            // details.
            carMark.setObject(car);

            carMarkList.add(carMark);

            // Each marker grows from 0.5 to 0.9 of its size on both axes over 400 ms at a constant
            // rate.
            Animation animation = new ScaleAnimation(0.5f, 0.9f, 0.5f, 0.9f);
            long duration = 400;
            animation.setDuration(duration);
            // 设置差值
            animation.setInterpolator(new LinearInterpolator());
            carMark.setAnimation(animation);
            carMark.startAnimation();
        }
    }

    /**
     * Only removes markers from the map; the list keeps its entries until the caller clears it.
     */
    private void clearMarkers(){
        if (carMarkList != null && carMarkList.size() > 0) {
            for (Marker marker : carMarkList) {
                marker.remove();
            }
        }
    }

    /**
     * Draws one closed area from a list of [longitude, latitude] pairs and animates the camera to
     * fit it. For example, [116.4, 39.9] becomes LatLng(39.9, 116.4). A null or empty list draws
     * nothing and leaves polygonOptions unchanged.
     */
    public void drawPolygonsRegion(List<List<Double>> pointsList) {
        if (pointsList != null && pointsList.size() != 0) {
            // A new PolygonOptions per call, so vertices from earlier calls are not carried into
            // this polygon.
            polygonOptions = new PolygonOptions();
            LatLngBounds.Builder builder = new LatLngBounds.Builder(); // 构建地图显示的视里
            for (int i = 0; i < pointsList.size(); i++) {
                List<Double> polygonsEntity = pointsList.get(i);
                LatLng geoPoint = new LatLng(polygonsEntity.get(1), polygonsEntity.get(0));
                // Every vertex also widens the bounds, so the camera step below frames the whole
                // area.
                builder.include(geoPoint);
                // 构建围栏的顶点的坐标的LatLng集合
                polygonOptions.add(geoPoint);
            }
            // 配置围栏线的属性以及填充色
            polygonOptions.strokeWidth(DensityUtil.dp2px(getContext(), 4)) // 宽度
                    .strokeColor(Color.argb(255, 235, 71, 76)) // 线的颜色
                    .fillColor(Color.argb(20, 235, 71, 76));// 区域填充色

            // The drawn polygon is kept in parkAreaList; each call appends one more entry.
            Polygon polygon = aMap.addPolygon(polygonOptions);
            parkAreaList.add(polygon);
            // 移动地图显示视域
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dp2px(getContext(), 20)));
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void onResume() {
        super.onResume();
        // MapView must follow the fragment lifecycle so the map resumes and pauses its rendering
        // with the screen.
        binding.mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map restore its own state through the bundle that mapView.onCreate receives.
        binding.mapView.onSaveInstanceState(outState);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the map after the fragment's own teardown; binding is still used here.
        binding.mapView.onDestroy();
    }


    /**
     * Returns silently when getDefaultAdapter gives null, which happens on devices without
     * Bluetooth. Otherwise it prompts only if Bluetooth is turned off.
     */
    private void checkBluetoothValid() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) return;
        if (!bluetoothAdapter.isEnabled()) {
            Dialog dialog = new MessageDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage("打开蓝牙将提高借还车成功率!")
                    .setNegativeButton("取 消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    })
                    .setPositiveButton("确 定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();
                            // Opens the system prompt to turn Bluetooth on, with request code 1.
                            Intent enableBtIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            startActivityForResult(enableBtIntent, 1);
                        }
                    })
                    // 自定义dialog
                    .create(R.layout.custom_dialog_layout);
            dialog.show();
        }
    }


    /**
     * Calls run in two stages: initSdk logs in with the packed InputData, and only onLoginSuccess
     * starts the face capture. A capture success calls requestUnlock and then requestVerify1 with
     * "1". A failure posts the error text to errorMessage and calls requestVerify1 with "0" and
     * the error. A login failure or a null result is only logged.
     */
    public void openCloudFaceService(FaceVerifyStatus.Mode verifyMode, String appId, String orderNo, String sign, String faceId) {
        Log.d("开锁页面", "openCloudFaceService");
        Bundle inputData = new Bundle();
        // nonce, userId and keyLicence come from the fields, which the faceVerifyResult observer
        // filled just before the call; "1.0.0" is passed as the version string.
        inputData.putSerializable("inputData",
                new WbCloudFaceVerifySdk.InputData(
                        faceId,                 // faceId
                        orderNo,                // orderNo
                        appId,                  // appId
                        "1.0.0",             // 版本号
                        nonce,                  // nonce
                        userId,                 // userId
                        sign,                   // sign
                        verifyMode,             // 刷脸模式
                        keyLicence              // licence
                )
        );
        // 刷脸界面是否为白色
        inputData.putString("colorMode", "white");
        // 刷脸过程声音是否播放
        {
            inputData.putBoolean("playVoice", true);
        }
        // 是否使用IPv6
        {
            inputData.putBoolean("isIpv6", false);
        }


        // 刷脸的时候是否上传视频
        {

            inputData.putBoolean("videoUpload", true);

        }

        // 对比类型
        {
            inputData.putString("compareType", "idCard");
        }

        // 是否开启操作日志
        inputData.putBoolean("isEnableLog", true);

        Log.d("开锁页面", "WbCloudFaceVerifySdk initSdk");
        WbCloudFaceVerifySdk.getInstance().initSdk(getActivity(), inputData, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginFailed(WbFaceError faceVerifyError) {
                Log.i(TAG, "onLoginFailed!");
                if (faceVerifyError != null) {
                    Log.d("开锁页面", "登录失败！" + "domain=" + faceVerifyError.getDomain() + " ;code= " + faceVerifyError.getCode() + " ;desc=" + faceVerifyError.getDesc() + ";reason=" + faceVerifyError.getReason());
                    if (faceVerifyError.getDomain().equals("WBFaceErrorDomainParams")) {
                        //请检测传入的参数是否合法
                    }
                } else {
                    Log.e("开锁页面", "sdk返回error为空！");
                }
            }

            @Override
            public void onLoginSuccess() {
                Log.i(TAG, "onLoginSuccess");
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(getActivity(), new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        if (result != null) {
                            if (result.isSuccess()) {
                                Log.d("开锁页面", "刷脸成功! Sign=" + result.getSign() + "; liveRate=" + result.getLiveRate()
                                        + "; similarity=" + result.getSimilarity() + "userImageString=" + result.getUserImageString());

                                // Unlock is requested first; requestVerify1 then receives the
                                // order number with "1" and no error.
                                viewModel.requestUnlock();
                                viewModel.requestVerify1(orderNo, "1", null);


                            } else {
                                WbFaceError error = result.getError();
                                if (error != null) {
                                    Log.d("开锁页面", "刷脸整段文字" + error.toString());
                                    Log.d("开锁页面", "刷脸失败！" + "domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                                    // Only for this error domain are liveRate and similarity also
                                    // logged; the steps after it run for every error.
                                    if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                        Log.d("开锁页面", "对比失败，" + "liveRate=" + result.getLiveRate() + "; similarity=" + result.getSimilarity());
                                    }
                                    viewModel.errorMessage.setValue(error.getDesc());

                                    // The same orderNo captured by the outer call is passed back
                                    // with "0" and the SDK error.
                                    viewModel.requestVerify1(orderNo, "0", error);

                                } else {
                                    Log.e("开锁页面", "sdk返回error为空！");
                                }
                            }

                        } else {
                            Log.e("开锁页面", "sdk返回结果为空！");
                        }
                    }
                });
            }
        });

    }

}
