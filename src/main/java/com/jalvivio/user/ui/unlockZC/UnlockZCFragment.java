/*
 * Shows the unlock screen for one rental vehicle: a map with its parking area and position,
 * vehicle details from the fragment arguments, and dialogs for deposits, booking and face
 * verification. initData copies the arguments into fields and into the view model, which decides
 * the billing mode (relet or pay-as-you-go) and starts its polling. onActivityCreated sets up the
 * map and draws the area boundary saved under "bounds" in SPUtils. initViewObservable turns each
 * view-model event into a dialog, a PayActivity launch or a face check. The face check feeds its
 * outcome back through requestUnlock and requestVerify1.
 */
package com.jalvivio.user.ui.unlockZC;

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
import android.view.ViewGroup;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.bumptech.glide.Glide;
import com.hjq.gson.factory.GsonFactory;
import com.milevio.user.R;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;
import com.jalvivio.user.entity.BookTimesEntity;
import com.jalvivio.user.entity.FaceOneEntity;
import com.jalvivio.user.ui.pay.PayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.CommonUtils2;
import me.goldze.mvvmhabit.utils.SPUtils;
import io.reactivex.functions.Consumer;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import unnamed.FragmentUnlockZcBinding;
import unnamed.HelmetDialog;
import unnamed.MessageDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

/**
 * 开锁页面
 */
public class UnlockZCFragment extends BaseFragment<FragmentUnlockZcBinding, UnlockZCViewModel> {
    /**
     * Each call to drawPolygonsRegion adds one polygon here; nothing in this class removes them
     * from the map or the list.
     */
    public List<Polygon> parkAreaList = new ArrayList<>();  //区域对象
    public PolygonOptions polygonOptions;      //区域实例
    public AMap aMap;        //地图对象
    public MyLocationStyle myLocationStyle; //设置定位蓝点的Style
    /**
     * rangeStr, lat, lng and carNumStr are filled only from the fragment arguments in initData;
     * lat and lng place the vehicle marker.
     */
    public String rangeStr;
    public Double lat;
    public Double lng;
    public String carNumStr;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_unlock_zc;
    }

    @Override
    public void initParam() {

    }

    /**
     * Log tag used by the face-verification callbacks.
     */
    public static final String TAG = "开锁页面";

    /**
     * userId, nonce and keyLicence are defaults; faceVerifyEvent overwrites all three with server
     * values before openCloudFaceService reads them.
     */
    public String userId = "WbFaceVerifyAll" + System.currentTimeMillis();
    public String nonce = "52014832029547845621032584562012";
    public String keyLicence = "YOUR_WB_FACE_LICENCE";

    /**
     * Stores the face id from the latest faceVerifyEvent; openCloudFaceService takes its own
     * faceId parameter instead.
     */
    public String faceId = "";

    @Override
    public void initData() {
        ((FragmentUnlockZcBinding) binding).actionText.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        ((FragmentUnlockZcBinding) binding).actionText.setTextColor(getResources().getColor(R.color.white));
        ((FragmentUnlockZcBinding) binding).imageView.setImageResource(R.mipmap.fault_car_bg_lc);

        // Without arguments, none of the vehicle fields or view-model flags below are set, and
        // only the tip text, Bluetooth check and polling run.
        Bundle bundle = getArguments();
        if (bundle != null) {
            carNumStr = bundle.getString("entity");
            rangeStr = bundle.getString("range");
            // Missing coordinates default to 0 and are boxed into the Double fields.
            lat = bundle.getDouble("lat", 0);
            lng = bundle.getDouble("lng", 0);
            viewModel.titleText.set(rangeStr);
            viewModel.setBattery(bundle.getInt("battery", 0));
            // The number label shows carNumStr passed through CommonUtils2.strCipher, while
            // bicycleSn keeps the raw value used for booking.
            viewModel.priceText.set("编号：" + CommonUtils2.strCipher(carNumStr));
            viewModel.bicycleSn = carNumStr;

            // Only the value 1 shows the helmet reminder; a missing key reads as 0 and shows
            // nothing.
            if (bundle.getInt("isHelmetWear", 0) == 1) {
                getDialog().show();
            }

            // A non-empty image URL is saved in SPUtils under "bicycleImg" as well as being
            // loaded. With no URL, the default background set above stays in place.
            if (!bundle.getString("bicycleImg", "").isEmpty()) {

                SPUtils.getInstance().put("bicycleImg", bundle.getString("bicycleImg", ""));

                // The same run_car image stands in while loading and if the load fails, replacing
                // the default background set above.
                Glide.with(this).load(bundle.getString("bicycleImg", "")).
                        placeholder(R.mipmap.run_car).
                        error(R.mipmap.run_car)
                        .into(((FragmentUnlockZcBinding) binding).imageView);
            }


            // A non-empty OrderSn switches the view model into relet mode on that order and turns
            // pay-as-you-go off.
            if (!bundle.getString("OrderSn", "").isEmpty()) {
                viewModel.reletMode = true;
                viewModel.payAsYouGo = false;
                viewModel.orderSn = bundle.getString("OrderSn", "");
            }

            // Operate model "2" also turns pay-as-you-go off; in relet mode it is already false.
            // Objects.equals avoids a crash if the stored value is null.
            if (Objects.equals(bundle.getString("bicycleOperateModel", ""), "2")) {
                viewModel.payAsYouGo = false;
            }

            // RentConfig is passed as a raw string, or empty when absent, for the view model to
            // parse.
            viewModel.initZcItem(bundle.getString("RentConfig", ""));
        }

        viewModel.tipText.set("租车计费规则");
        // The Bluetooth prompt comes before polling starts, but the polling does not wait for the
        // user's answer.
        checkBluetoothValid();

        viewModel.intervalMethod();
    }

    /**
     * 检查蓝牙是否打开
     */
    private void checkBluetoothValid() {
        //获取蓝牙适配器对象
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // 判断是否支持蓝牙设备
        if (bluetoothAdapter == null) {
            // Devices with no Bluetooth adapter get no prompt at all.
            return;
        }
        // 判断蓝牙是否开启
        if (!bluetoothAdapter.isEnabled()) {
            //弹窗提示用户打开蓝牙

            new MessageDialog.Builder(getActivity())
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

                            Intent intent = new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE);
                            // Asks the system to turn Bluetooth on, with request code 1; the
                            // prompt is advisory, and cancelling only closes the dialog.
                            startActivityForResult(intent, 1);

                        }
                    })
                    .create(R.layout.custom_dialog_layout).show();
        }
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermissions() {
        // Requests the two storage permissions one by one; accept runs once per permission, so the
        // style may be applied twice when both are granted.
        new RxPermissions(this)
                .requestEach(android.Manifest.permission.READ_EXTERNAL_STORAGE,
                        android.Manifest.permission.WRITE_EXTERNAL_STORAGE
                ).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {

                    File file = new File(getActivity().getExternalFilesDir("").getPath() + "/style.data");

                    // The custom style is applied only when style.data exists in the app's
                    // external files directory, and it also points to style_extra.data beside it.
                    if (file.exists()) {
                        aMap.setCustomMapStyle(new CustomMapStyleOptions()
                                .setEnable(true)
                                .setStyleDataPath(getActivity().getExternalFilesDir("").getPath() + "/style.data")
                                .setStyleExtraPath(getActivity().getExternalFilesDir("").getPath() + "/style_extra.data"));
                    }


                } else if (permission.shouldShowRequestPermissionRationale) {
                    // A refusal that may be asked again and a permanent refusal are both only
                    // logged.
                    Log.i("权限申请", "拒绝定位下次再询问");
                } else {
                    Log.i("权限申请", "拒绝定位");
                }
            }
        });

    }

    /**
     * 绘制区域
     *
     * @param lonLatParams 区域边界点列表，每个点为[经度, 纬度]
     */
    public void drawPolygonsRegion(List<List<Double>> lonLatParams) {
        // A null or empty list draws nothing, adds no marker and leaves the camera where it is.
        if (lonLatParams != null && lonLatParams.size() != 0) {

            // Each inner list is one vertex; the polygon closes itself, so the first point need
            // not be repeated.
            int size = lonLatParams.size();
            // PolygonOptions对象用来define一个多边形的各种属性，比如说color代表填充色，strokecolor代表闭合多边形的描边颜色。
            polygonOptions = new PolygonOptions();

            // Collects every vertex so the camera can fit the whole area afterwards.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();

            for (int i = 0; i < size; i++) {
                List<Double> data = lonLatParams.get(i);
                // 下标0为经度，下标1为纬度
                LatLng latlng = new LatLng(data.get(1), data.get(0));
                // The same point goes into the bounds and into the polygon outline.
                builder.include(latlng);
                polygonOptions.add(latlng);
            }

            //画多边形，1,颜色 2 宽度
            polygonOptions.strokeWidth(DensityUtil.dp2px(getContext(), 4))
                    .strokeColor(Color.argb(255, 235, 71, 76))
                    .fillColor(Color.argb(10, 235, 71, 76));
            //在amap上添加polygon实例
            Polygon polygon = aMap.addPolygon(polygonOptions);

            // Keeps the polygon so it can be reached after drawing.
            parkAreaList.add(polygon);

            // Fits the camera to all vertices with 20dp padding, overriding the zoom 18 set in
            // onActivityCreated.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dp2px(getContext(), 20)));



            // Marks the vehicle at lat and lng with the bike icon; the marker is added only when
            // an area was drawn.
            aMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng)).icon(
                    BitmapDescriptorFactory.
                            fromBitmap(BitmapFactory.decodeResource(getContext().getResources(),
                                    R.mipmap.bike_nor_lc))));
        }

    }

    @Override
    public void initViewObservable() {
        // Shows any message from the shared event holder in a dialog that only closes.
        viewModel.events.messageEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String msg) {
                new MessageDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage(msg)
                        // 确定按钮文本
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .create(R.layout.custom_dialog_layout).show();
            }
        });

        // Before booking, shows how many bookings the user has left today and books only on
        // confirmation.
        viewModel.events.bookTimesEvent.observe(this, new Observer<BookTimesEntity>() {
            @Override
            public void onChanged(BookTimesEntity entity) {

                new MessageDialog.Builder(getActivity())
                        .setTitle("预约车辆")
                        .setMessage("今天预约次数还剩" + entity.getLeftBookTimes() + "次")
                        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确认预约", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                                // An empty bicycleSn means no vehicle number arrived in the
                                // arguments, so no booking is sent.
                                if (!viewModel.bicycleSn.isEmpty()) {
                                    // 预约车辆
                                    viewModel.requestCarAppointment(viewModel.bicycleSn);
                                }
                            }
                        }).
                        create(R.layout.custom_dialog_layout).show();
            }
        });

        //缴纳押金
        viewModel.depositEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String amount) {

                new MessageDialog.Builder(getActivity())
                        .setTitle("缴纳押金")
                        .setMessage("您没有缴纳押金，不能用车，是否缴纳" + amount + "元押金")
                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        // 确定按钮文本
                        .setPositiveButton("立即用车", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                // Status 1 with the amount opens payment of the ordinary deposit.
                                bundle.putInt("status", 1);
                                bundle.putString("amount", amount);
                                startActivity(PayActivity.class, bundle);
                            }
                        })
                        .create(R.layout.custom_dialog_money_layout).show();

            }
        });

        //城市变动补缴押金
        viewModel.bookDepositEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String amount) {

                new MessageDialog.Builder(getActivity())
                        .setTitle("缴纳押金")
                        .setMessage("检测到您城市变动，是否补缴" + amount + "元押金继续用车")
                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        // 确定按钮文本
                        .setPositiveButton("立即用车", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putInt("status", 1);
                                bundle.putString("amount", amount);
                                startActivity(PayActivity.class, bundle);
                            }
                        })
                        .create(R.layout.custom_dialog_money_layout).show();

            }
        });


        //缴纳头盔诚信金
        viewModel.helmetEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String amount) {

                new MessageDialog.Builder(getActivity())
                        .setTitle("缴纳头盔诚信金")
                        .setMessage("您还没有缴纳头盔诚信金，缴纳" + amount + "元头盔诚信金后，方可继续用车。")
                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        // 确定按钮文本
                        .setPositiveButton("立即用车", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                // Helmet integrity money is paid with status 5 and type "1",
                                // unlike the ordinary deposit's status 1.
                                bundle.putInt("status", 5);
                                bundle.putString("amount", amount);
                                bundle.putString("type", "1");
                                startActivity(PayActivity.class, bundle);
                            }
                        })
                        .create(R.layout.custom_dialog_money_layout).show();

            }
        });

        //启动人脸识别
        viewModel.faceVerifyEvent.observe(this, new Observer<FaceOneEntity>() {
            @Override
            public void onChanged(FaceOneEntity entity) {

                // These fields must be set before the call below, because openCloudFaceService
                // reads nonce, userId and keyLicence from them rather than from parameters.
                faceId = entity.getFaceId();
                userId = entity.getUserCode();
                nonce = entity.getNonce();
                keyLicence = entity.getLicence();

                // Starts verification in GRADE mode with the app id, order number, sign and face
                // id sent by the server.
                openCloudFaceService(FaceVerifyStatus.Mode.GRADE, entity.getAppId(), entity.getOrderNo(), entity.getSign(), entity.getFaceId());
            }
        });

        //返回消息提示
        viewModel.messageEvent.observe(this, new Observer<String>() {
            // Also shows the face-verification error text that the failure callback posts on this
            // event.
            @Override
            public void onChanged(String msg) {

                new MessageDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage(msg)
                        // 确定按钮文本
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();

                            }
                        })
                        .create(R.layout.custom_dialog_layout).show();
            }
        });

    }

    @Override
    public UnlockZCViewModel initViewModel() {
        // The factory receives the application so the view model can be built with it.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication())).get(UnlockZCViewModel.class);
    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // The map view must get onCreate before getMap, or the map cannot be used.
        super.onActivityCreated(savedInstanceState);

        ((FragmentUnlockZcBinding) binding).mapView.onCreate(savedInstanceState);

        // Reuses an existing map object and fetches it from the view only the first time.
        if (aMap == null) {
            aMap = ((FragmentUnlockZcBinding) binding).mapView.getMap();
        }
        // A negative bottom margin moves the map logo down past the bottom edge.
        aMap.getUiSettings().setLogoBottomMargin(-100);
        // Starts at zoom 18; drawPolygonsRegion later refits the camera to the area if one is
        // saved.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));//设定当前具体的某一缩放级别；

        // The style is fully configured before setMyLocationStyle and before location display is
        // switched on.
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。

        // Clear colours hide the accuracy circle and leave only the location dot.
        myLocationStyle.strokeColor(getResources().getColor(R.color.color_clear));//设置定位蓝点精度圆圈的边框颜色的方法。
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.color_clear));//设置定位蓝点精度圆圈的填充颜色的方法。

        myLocationStyle.myLocationType(0);//只定位一次。
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style

        aMap.getUiSettings().setMyLocationButtonEnabled(false);//隐藏定位按钮
        aMap.setMyLocationEnabled(true);//设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //地图不响应倾斜手势
        aMap.getUiSettings().setTiltGesturesEnabled(false);

        //读取已保存的区域边界
        String result = SPUtils.getInstance().getString("bounds");

        // Gson parses the raw List into nested lists whose numbers become Double, matching
        // drawPolygonsRegion's parameter; an unparsed or empty result draws nothing.
        drawPolygonsRegion(GsonFactory.getSingletonGson().fromJson(result, List.class));
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

    }


    @Override
    public void onDestroy() {
        // The map view is destroyed after the fragment's own teardown.
        super.onDestroy();
        //在activity执行onDestroy时执行mMapView.onDestroy()，销毁地图
        ((FragmentUnlockZcBinding) binding).mapView.onDestroy();
    }

    @Override
    public void onPause() {
        // The map must follow the fragment's pause so it stops rendering while hidden.
        super.onPause();
        ((FragmentUnlockZcBinding) binding).mapView.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        //在activity执行onResume时执行mMapView.onResume()，重新绘制加载地图
        ((FragmentUnlockZcBinding) binding).mapView.onResume();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ((FragmentUnlockZcBinding) binding).mapView.onSaveInstanceState(outState);//在activity执行onSaveInstanceState时执行mMapView.onSaveInstanceState(outState)，保存地图当前的状态
    }

    /**
     * 打开人脸识别
     *
     * @param openMode 刷脸模式
     * @param appId    appId
     * @param orderNo  订单号
     * @param sign     签名
     * @param faceId   faceId
     */
    public void openCloudFaceService(FaceVerifyStatus.Mode openMode, String appId,
                                     String orderNo, String sign, String faceId) {
        // Each step of the face flow only logs; the user sees a dialog only when verification
        // itself fails with an error.
        Log.d(TAG, "openCloudFaceService");
        // 初始化sdk参数
        Bundle data = new Bundle();
        // Argument order: face id, order number, app id, fixed version "1.0.0", nonce, user id,
        // sign, mode and licence.
        data.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(
                faceId,
                orderNo,
                appId, // appId
                "1.0.0",     // 版本号
                nonce,
                userId, // userId
                sign, //sign
                openMode, keyLicence));
        data.putString("colorMode", "white"); //设置主题色
        data.putBoolean("videoUpload", true); //设置是否上传视频
        data.putBoolean("isIpv6", false); //设置是否使用ipv6
        data.putBoolean("playVoice", true); //播放语音提示

        // Compares the captured face with the identity-card record.
        data.putString("compareType", "idCard");

        data.putBoolean("isEnableLog", true); //开启sdk日志收集
        Log.d(TAG, "WbCloudFaceVerifySdk initSdk");
        // initSdk logs in first; face capture starts only in onLoginSuccess, so a failed login
        // never opens the camera.
        WbCloudFaceVerifySdk.getInstance().initSdk(getActivity(), data, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                Log.i(TAG, "onLoginSuccess");
                // 登录成功后启动刷脸页面验证
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(getActivity(), new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult faceVerifyResult) {
                        if (faceVerifyResult != null) {
                            if (faceVerifyResult.isSuccess()) {
                                // sdk返回刷脸成功
                                Log.d(TAG, "刷脸成功!" +
                                        "; liveRate=" + faceVerifyResult.getLiveRate() +
                                        "; similarity=" + faceVerifyResult.getSimilarity());

                                // On success, asks the view model to unlock and reports the order
                                // as passed with flag "1" and no error.
                                viewModel.requestUnlock();
                                viewModel.requestVerify1(orderNo, "1", null);

                            } else {
                                // 刷脸失败
                                WbFaceError error = faceVerifyResult.getError();
                                // A failed result with no error object is only logged and is not
                                // reported through requestVerify1.
                                if (error != null) {
                                    Log.d(TAG, "刷脸整段文字" + error.toString());
                                    Log.d(TAG, "刷脸失败！domain=" + error.getDomain() + " ;code= " +
                                            error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                                    // Compare-server failures also log the live rate and
                                    // similarity to help tell a poor match from other errors.
                                    if (error.getDomain().equals("WBFaceErrorDomainCompareServer")) {
                                        Log.d(TAG, "对比失败，liveRate=" + faceVerifyResult.getLiveRate() +
                                                "; similarity=" + faceVerifyResult.getSimilarity());
                                    }

                                    // Shows the error description through messageEvent, then
                                    // reports the order as failed with flag "0" and the error.
                                    viewModel.messageEvent.setValue(error.getDesc());
                                    viewModel.requestVerify1(orderNo, "0", error);

                                } else {
                                    Log.e(TAG, "sdk返回error为空！");
                                }
                            }
                        } else {
                            // A null result is only logged; nothing is unlocked or reported.
                            Log.e(TAG, "sdk返回结果为空！");
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                Log.i(TAG, "onLoginFailed!");
                // Login failures are logged only; the user sees no dialog and verification does
                // not start.
                if (error != null) {
                    Log.d(TAG, "登录失败！domain=" + error.getDomain() + " ;code= " + error.getCode() + " ;desc=" + error.getDesc() + ";reason=" + error.getReason());
                    // 参数错误时不做额外处理
                    error.getDomain().equals("WBFaceErrorDomainParams");
                } else {
                    Log.e(TAG, "sdk返回error为空！");
                }
            }
        });
    }


    /**
     * Builds a fresh helmet reminder each time it is called; its only button closes it.
     */
    private Dialog getDialog() {
        HelmetDialog.HelmetDialogBuilder builder = new HelmetDialog.HelmetDialogBuilder(getActivity());

        builder.setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // The title ends with a line break for its place in the dialog layout.
        builder.setTitle("佩戴头盔方可通电\n");
        builder.setIcon(R.mipmap.icon_open_helmet);

        return builder.create(R.layout.custom_dialog_unlocak_layout);
    }
}
