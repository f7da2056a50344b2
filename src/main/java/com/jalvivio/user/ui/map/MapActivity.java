/*
 * Drives a map screen that shows either nearby vehicles or parking areas around the camera centre,
 * and reacts to the view model's events with dialogs, panel changes and map overlays. Camera moves
 * feed the centre back to the view model as car or park requests. The replies clear every marker
 * and polygon list before drawing the new set. Tapping a vehicle or a type-1 parking marker plans
 * a walking route from the stored user location. That route's distance marker opens walk
 * navigation. The walk overlay, the distance marker and the hidden selected marker are shared
 * fields. The map, NFC dispatch and location updates follow the activity lifecycle. The map
 * listeners are installed only after location permission is granted.
 */
package com.jalvivio.user.ui.map;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.PendingIntent;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.net.Uri;
import android.nfc.NdefMessage;
import android.nfc.NdefRecord;
import android.nfc.NfcAdapter;
import android.nfc.Tag;
import android.nfc.tech.Ndef;
import android.os.Bundle;
import android.provider.Settings;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.jpush.android.helper.Logger;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdate;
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
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.gson.factory.GsonFactory;
import com.milevio.user.R;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.jalvivio.user.app.AppApplication;
import com.jalvivio.user.entity.AdvEntity;
import com.jalvivio.user.entity.BookEntity;
import com.jalvivio.user.entity.BookTimesEntity;
import com.jalvivio.user.entity.CarEntity;
import com.jalvivio.user.entity.ParkEntity;
import com.jalvivio.user.entity.RegionEntity;
import com.jalvivio.user.entity.UserEntity;
import com.jalvivio.user.entity.VersionEntity;
import com.jalvivio.user.event.LocationEvent;
import com.jalvivio.user.ui.aMap.WalkRouteCalculateActivity;
import com.jalvivio.user.ui.cycling.CyclingFragment;
import com.jalvivio.user.ui.pay.PayActivity;
import com.jalvivio.user.ui.scanPark.ScanParkActivity;
import com.jalvivio.user.ui.trace.TraceFragment;
import com.jalvivio.user.ui.webView.WebViewFragment;
import com.jalvivio.user.zxing.CaptureActivity;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.GpsUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.ViewModelProviders;
import me.goldze.mvvmhabit.utils.Utils;
import me.goldze.mvvmhabit.http.DownLoadManager;
import unnamed.MapBindingBase;
import com.tbruyelle.rxpermissions2.Permission;
import io.reactivex.functions.Consumer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import unnamed.ViewModelFactory;
import unnamed.HelmetDialog;
import unnamed.MessageDialog;
import unnamed.BottomDialog2;
import com.amap.api.maps.overlay.WalkRouteOverlay;
import unnamed.NearCarDialog;
import androidx.lifecycle.Observer;
import unnamed.MapUtils;
import unnamed.RomUtils;
import unnamed.ByteConverter;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import unnamed.CommonUtils2;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import me.goldze.mvvmhabit.utils.SPUtils;
import unnamed.EmojiFilterUtils;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import vip.tangjie.controlslide.SlidingUpPanelLayout;

public class MapActivity extends BaseActivity<MapBindingBase, MapViewModel> {
    /**
     * Resource ids for the vehicle and parking icons. onCreate swaps both for the alternative
     * drawables before decoding them, so the values set here are not the ones that get decoded.
     */
    public Integer bikeIcon = R.mipmap.bike_nor;
    public Integer parkIcon = R.mipmap.park_mark;
    public static final int DEFAULT_ZOOM = 17;
    /**
     * Decoded in onCreate and possibly replaced later by the Glide callbacks in setImg. Each
     * marker copies the bitmap it had when it was added, so a swap changes only markers drawn
     * afterwards.
     */
    public Bitmap bikeBitmap = null;
    public Bitmap parkBitmap = null;
    public boolean canMove = true;
    /**
     * The single label marker at the current route's target, tagged with the object "navi". It is
     * removed before every new route and whenever the route is cleared, so at most one is on the
     * map.
     */
    public Marker mapDistanceMarker;
    /**
     * Marker for the booked vehicle while an order is in state "0". It is removed and re-added on
     * each such bookEvent, so repeated events never stack markers.
     */
    public Marker carMarker;
    /**
     * Built once from the first builder and then re-shown. Its click listener reads
     * viewModel.currentScanData at click time, so the latest value is still used.
     */
    public Dialog waitPayDialog;
    /**
     * Built on the first non-"0" hint and reused afterwards. A hint of "0" dismisses it if it
     * exists.
     */
    public Dialog helmetAnimDialog;

    /**
     * True when the map is in parking mode. It is copied from locateFlag in the panelEvent
     * observer, and the camera listener reads it to choose between requestPark and requestCar.
     */
    public boolean isParkOrCar = false;
    public boolean isShowPark = false;
    /**
     * Index of the region tapped in the multi-region chooser. It is reset to 0 on every
     * regionEvent to match the item preselected in that dialog, so confirming without a tap
     * persists region 0.
     */
    public int dialogSelect = 0;
    /**
     * The region chooser dialog. It is kept as a field so its own positive button can dismiss it.
     */
    public AlertDialog alertDialog2;
    /**
     * Request code for the system location-settings screen. onActivityResult compares against it
     * to know the user has returned from that screen.
     */
    public int REQUEST_CODE_LOCATION_SETTINGS = 9990;
    /**
     * Reassigned on each drawPolygonsRegion call, so it only ever holds the options of the last
     * area drawn.
     */
    public PolygonOptions polygonOptions;
    public PolygonOptions polygonOptionsOne;
    /**
     * Last camera centre, written on every finished camera move even when the move is too small to
     * trigger a request. It stays null until the first move ends, and panelEvent skips its
     * requests while it is null.
     */
    public LocationEvent locationEvent;
    public String city;
    public String mLat;
    public String mLng;

    public MyLocationStyle myLocationStyle;

    /**
     * Null on devices without NFC, which is why onPause and onResume check it before touching
     * foreground dispatch.
     */
    public NfcAdapter nfcAdapter;
    /**
     * Targets this same activity with SINGLE_TOP. Tags caught by foreground dispatch therefore
     * arrive through onNewIntent instead of starting a new instance.
     */
    public PendingIntent pendingIntent;

    @Override
    public void initViewObservable() {
        //详情页扫码

        viewModel.events.scanBackEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // Location permission is checked before anything else. When it is missing, the
                // rationale dialog leads to the permission request. When it is granted,
                // viewModel.allInspect() must pass, and toScan then checks camera permission
                // separately.
                RxPermissions permissionRequester = new RxPermissions(MapActivity.this);
                if (!permissionRequester.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    permissionsDialog();

                }else {
                    //检查当前状态，是否能扫码
                    if (viewModel.allInspect()){
                        toScan();
                    }
                }
            }
        });

        //预约订单，显示剩余预约次数，二次提示

        viewModel.events.bookTimesEvent.observe(this, new Observer<BookTimesEntity>() {
            @Override
            public void onChanged(BookTimesEntity value) {
                // Confirming books the scanned vehicle only when viewModel.scannedCar is set.
                // Otherwise both buttons only close the dialog.
                new MessageDialog.Builder(MapActivity.this)
                //设置标题
                .setTitle("预约车辆")
                //设置内容
                .setMessage("今天预约次数还剩" + value.getLeftBookTimes() + "次")
                //设置取消按钮文本
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //关闭dialog
                        dialog.dismiss();

                    }
                })
                //设置确定按钮文本
                .setPositiveButton("确认预约", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //关闭dialog
                        dialog.dismiss();
                        if (viewModel.scannedCar != null){
                            viewModel.requestCarAppointment(viewModel.scannedCar.getBicycleSn());
                        }
                    }
                }).create(R.layout.custom_dialog_layout).show();
            }
        });

        //底部信息板状态（注意点）

        viewModel.events.bannerHeightEvent.observe(this, new Observer<Integer>() {
            @Override
            public void onChanged(Integer value) {
                // A positive value is a panel height in dp; it is converted to pixels and the
                // panel is collapsed to it while the order views are hidden. For example, the 235
                // posted in onCreate collapses the panel to dp2px(235) px. Zero or a negative
                // value hides the panel and shows the order views instead.
                if (value > 0){
                    viewModel.orderVisibility.set(View.GONE);
                    binding.slide.setPanelHeight(DensityUtil.dp2px(Utils.getContext(), value));
                    binding.slide.setPanelState(SlidingUpPanelLayout.PanelState.COLLAPSED);

                }else {
                    viewModel.orderVisibility.set(View.VISIBLE);

                    binding.slide.setPanelState(SlidingUpPanelLayout.PanelState.HIDDEN);
                }
            }
        });

        //底部订单信息板对订单状态的改变，改变主按钮的字样
        viewModel.events.bookEvent.observe(this, new Observer<BookEntity>() {
            @Override
            public void onChanged(BookEntity value) {
                // The scan icon is cleared first and restored only in the default branch, so every
                // order state that has its own text also loses the scan icon.
                viewModel.scanIcon.set(null);
                // The order state is compared as a string. Seven states share the in-progress
                // text. "-4" means payment is pending and "0" means a booking is active. Any other
                // value, including unknown ones, restores the default button text.
                switch (value.getOrderState()) {
                    case "1":
                    case "-3":
                    case "-6":
                    case "4":
                    case "-2":
                    case "5":
                    case "6":
                    // 行程中
                    viewModel.mainButtonText.set("您有订单正在进行中");
                    break;
                    case "-4":
                    // 待支付
                    viewModel.mainButtonText.set("您有一笔订单待支付");
                    break;
                    case "0":
                    // 预约中
                    viewModel.bookButtonText.set("取消预约");
                    viewModel.mainButtonText.set("您有预约中订单");

                    // The starting-price text is built from values cached in SPUtils, not from the
                    // order itself.
                    String minAmount = SPUtils.getInstance().getString("minAmount");
                    String firstStepTime = SPUtils.getInstance().getString("firstStepTime");
                    viewModel.startPriceText.set("起步价" + minAmount + "元（" + firstStepTime + "分钟内）");
                    viewModel.bicycleNumberText.set("编号：" + CommonUtils2.strCipher(value.getBicycleSn()));
                    viewModel.mileageText.set(value.getMileage() + "");
                    // The millisecond gap between the booking end time and the server's current
                    // time, divided by 1000. For example, 900000 − 0 gives 900.
                    viewModel.countdownSeconds = (value.getyEndTime() - value.getNowTime()) / 1000;
                    viewModel.setBattery(value.getBattery());
                    if (carMarker != null){
                        carMarker.remove();
                    }
                    // The marker uses whatever bikeBitmap holds right now, which may be the themed
                    // bitmap from setImg.
                    carMarker = viewModel.aMap.addMarker(new MarkerOptions()
                            .position(new LatLng(value.getLat(), value.getLng()))
                            .icon(BitmapDescriptorFactory.fromBitmap(bikeBitmap)));
                    // The route is planned only while no walk overlay exists, so later bookEvents
                    // for the same booking do not re-query it. Setting locateFlag and firing
                    // panelEvent then switches the map to parking mode.
                    if (walkRouteOverlay == null) {
                        //规划路线
                        drawPath(value.getLat(), value.getLng());
                        viewModel.locateFlag.set(true);
                        viewModel.events.panelEvent.setValue(true);
                    }
                    break;
                    default:
                    viewModel.scanIcon.set(Utils.getContext().getDrawable(R.mipmap.map_scan));
                    viewModel.mainButtonText.set(viewModel.defaultButtonText.get());
                    break;
                }
            }
        });

        //停车池状态改变

        viewModel.events.latestParkEvent.observe(this, new Observer<List<ParkEntity>>() {
            @Override
            public void onChanged(List<ParkEntity> value) {
                // The route goes to the centre of the first park's bounds. An empty list only
                // shows a toast.
                if (value.size() > 0) {
                    LatLng carLatlng = MapUtils.getTheAreaCenter(value.get(0).getRegionBoundsl());
                    drawPath(carLatlng.latitude, carLatlng.longitude);
                }else {
                    ToastUtils.showLong("附近没有停车点，请联系客服处理");
                }
            }
        });

        //广告信息配置

        viewModel.events.advEvent.observe(this, new Observer<List<AdvEntity>>() {
            @Override
            public void onChanged(final List<AdvEntity> advEntities_b) {
                // A null list hides the banner. An empty list still shows it, with no images.
                if (advEntities_b == null){
                    binding.bottomPanel.banner.setVisibility(View.GONE);
                    return;
                }
                binding.bottomPanel.banner.setVisibility(View.VISIBLE);
                // One image URL per entity, in list order, so the click position below indexes the
                // same entity list.
                List imgs = new ArrayList();
                for (AdvEntity entity : advEntities_b) {
                    imgs.add(entity.getAdvImage1x());
                }
                binding.bottomPanel.banner.setAdapter(new BannerImageAdapter<String>(imgs) {
                    @Override
                    public void onBindView(BannerImageHolder holder, String data, final int position, int size) {
                        //图片加载自己实现
                        Glide.with(holder.itemView)
                        .load(data)
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                        .into(holder.imageView);
                        Log.i("测试的banner", "" + position);
                    }
                });
                //设置Banner点击事件
                binding.bottomPanel.banner.setOnBannerListener(new OnBannerListener() {
                    @Override
                    public void OnBannerClick(Object data, int position) {
                        // The captured entity list is indexed with the banner position. This holds
                        // because the image list was built from it in the same order.
                        AdvEntity advEntity = advEntities_b.get(position);
                        // Links are matched in order: an exact card keyword, then anything
                        // containing "http", then "miniProgram". A link matching none, or no
                        // link, does nothing.
                        if (advEntity.getAdvLink() == null) {
                            return;
                        }
                        if (advEntity.getAdvLink().equals("LINK_BICYCLE_CARD")) {
                            startContainerActivity(CyclingFragment.class.getCanonicalName());
                        } else if (advEntity.getAdvLink().contains("http")) {
                            Bundle bundle = new Bundle();
                            bundle.putString("url", advEntity.getAdvLink());
                            bundle.putString("title", "");
                            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
                        } else if (advEntity.getAdvLink().contains("miniProgram")) {
                            // A new API object is created on each click. It sends a mini-program
                            // launch request with a fixed user name, a fixed path and type 0.
                            IWXAPI wxApi = WXAPIFactory.createWXAPI(Utils.getContext(), "YOUR_WECHAT_APP_ID");
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            req.userName = "YOUR_MINI_PROGRAM_ID";
                            req.path = "pages/index?jkChannel=BL00000085050043N02&jkSubChannel=BL00000303050043N02";
                            req.miniprogramType = 0;
                            wxApi.sendReq(req);
                        }
                    }
                });
            }
        });

        //隐藏键盘（注意点）

        viewModel.events.finishEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // Hides the soft keyboard from whichever view has focus. When nothing has focus,
                // nothing happens.
                View view = MapActivity.this.getCurrentFocus();
                if (view != null) {
                    InputMethodManager inputManager = (InputMethodManager)MapActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                    inputManager.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });

        //车辆信息卡电话按钮

        viewModel.events.messageEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // ACTION_DIAL only opens the dialer with the number filled in; the user places the
                // call, so no call permission is involved.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + value));
                startActivity(intent);
            }
        });

        //切换车辆/停车点显示(注意点)

        viewModel.events.panelEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean value) {
                // The posted value is ignored and locateFlag decides the mode: true requests parks
                // and false requests cars. The request is made only once a camera centre is known.
                if (Boolean.TRUE.equals(viewModel.locateFlag.get())){
                    binding.bottomPanel.switchIcon.setImageDrawable(getDrawable(R.mipmap.icon_car));
                    if (locationEvent != null){
                        viewModel.requestPark(locationEvent);
                    }
                }else {
                    binding.bottomPanel.switchIcon.setImageDrawable(getDrawable(R.mipmap.icon_park));
                    if (locationEvent != null){
                        viewModel.requestCar(locationEvent);
                    }
                }
                // Mirrored into isParkOrCar so later camera moves keep requesting the same kind of
                // data.
                isParkOrCar = viewModel.locateFlag.get();
                //删除当前线路
                if (walkRouteOverlay != null) {
                    // While the current booking is in state "0", the whole removal is skipped, so
                    // the route to the booked vehicle and its distance marker survive the mode
                    // switch.
                    if (viewModel.currentBooking != null && viewModel.currentBooking.get() != null && viewModel.currentBooking.get().getOrderState().equals("0")) {
                        return;
                    }
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay = null;
                    if (mapDistanceMarker != null){
                        mapDistanceMarker.remove();
                    }
                }
            }
        });

        //按钮事件，刷新位置

        viewModel.events.closeEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object value) {
                // Recentres on the stored location at DEFAULT_ZOOM with bearing 0. The current
                // tilt is kept, and tilt gestures are disabled in initMap. The stored strings are
                // also copied into the lat and lng fields.
                RxPermissions permissionRequester = new RxPermissions(MapActivity.this);
                if (!permissionRequester.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    permissionsDialog();
                }else {
                    lat = SPUtils.getInstance().getString("lat");
                    lng = SPUtils.getInstance().getString("lng");
                    if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng) && viewModel.aMap != null) {
                        CameraPosition position = viewModel.aMap.getCameraPosition();
                        CameraUpdate cameraSigma =
                        CameraUpdateFactory.newCameraPosition(new CameraPosition(new LatLng(Double.parseDouble(lat), Double.parseDouble(lng)),
                        DEFAULT_ZOOM, position.tilt, 0));
                        viewModel.aMap.animateCamera(cameraSigma);
                    }
                }
            }
        });

        //地图缩放改变停车池数据完成（注意点）

        viewModel.events.parkEvent.observe(this, new Observer<List<ParkEntity>>() {

            @Override
            public void onChanged(List<ParkEntity> parkEntities) {
                Log.i("收到了", "111111111");
                // requestEnd hides the loading view that the camera listener showed. All four
                // overlay groups are removed from the map before their lists are cleared; the
                // other order would lose the references and leave them drawn.
                requestEnd();

                clearParkMarkers();
                clearParkPolygon();
                clearParkPolygonOne();
                clearMarkers();

                carMarkList.clear();
                parkAreaList.clear();
                parkAreaListOne.clear();
                parkMarkList.clear();
                // A park reply also clears vehicle markers, so only one kind of data is ever on
                // the map.
                addParkArea(parkEntities);
            }
        });

        //地图缩放改变车辆数据完成（注意点）

        viewModel.events.carEvent.observe(this, new Observer<List<CarEntity>>() {

            @Override
            public void onChanged(List<CarEntity> carEntities) {
                Log.i("收到了", "2222222");
                // Same teardown as the park reply, so a vehicle reply also wipes park areas and
                // park markers before drawing.
                requestEnd();

                clearParkMarkers();
                clearParkPolygon();
                clearParkPolygonOne();
                clearMarkers();

                carMarkList.clear();
                parkAreaList.clear();
                parkAreaListOne.clear();
                parkMarkList.clear();
                addCarMarker(carEntities);
            }
        });

        //车锁头盔状态耦合

        viewModel.events.hintEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // "0" closes the helmet dialog. Any other value shows it. A fresh builder is made
                // each time, but only the first one is turned into the reused dialog.
                if (value.equals("0")) {
                    if (helmetAnimDialog != null) {
                        helmetAnimDialog.dismiss();
                    }
                } else {
                    BottomDialog2.BottomDialogBuilder helmetBottomDialogBuilder = null;
                    helmetBottomDialogBuilder = new BottomDialog2.BottomDialogBuilder(MapActivity.this)
                                    .setTitle("温馨提示")
                                        .setMessage("佩戴头盔后车辆上电，文明守法安全骑行")
                                        .setIconUrl("https://static.cityride.example/public/520px.gif")
                                        .setNegativeButton("打开头盔锁",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                            int which) {
                                                dialog.dismiss();
                                            }
                                        })
                                        .setPositiveButton("我知道了",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog,
                                            int which) {
                                                dialog.dismiss();

                                            }
                                        });

                    if (helmetAnimDialog == null) {
                        helmetAnimDialog =
                        helmetBottomDialogBuilder.create(R.layout.custom_dialog_layout_no_helmet);
                    }
                    helmetAnimDialog.show();
                }
            }
        });

        //未支付订单提示

        viewModel.events.titleEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                MessageDialog.Builder waitPayDialogBuilder = new MessageDialog.Builder(MapActivity.this)
                // 标题可以不用填写
                .setTitle("提示")
                // 内容必须要填写
                .setMessage("您有一笔待支付的订单请立即支付")
                // 确定按钮文本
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
                        Bundle bundle = new Bundle();
                        // Opens the trace screen for the order held in currentScanData, with
                        // jumpType "2".
                        bundle.putString("orderSn", viewModel.currentScanData);
                        bundle.putString("jumpType", "2");
                        startContainerActivity(TraceFragment.class.getCanonicalName(), bundle);
                    }
                });
                if (waitPayDialog == null) {
                    waitPayDialog = waitPayDialogBuilder.create(R.layout.custom_dialog_layout);
                }
                waitPayDialog.show();
            }
        });

        //版本信息

        viewModel.events.versionEvent.observe(this, new Observer<VersionEntity>() {
            @Override
            public void onChanged(final VersionEntity value) {
                // The local version string is parsed as an integer and compared with the server
                // code. For example, server 12 against local "11" shows a dialog, while server 11
                // shows nothing.
                String versionName = CommonUtils2.getVersionCode();
                if (value.getVersionCode() > Integer.parseInt(versionName)) {
                    // Forced updates get no negative button, cannot be closed by touching outside,
                    // and swallow the first back press through keylistener, so downloading is the
                    // only way out.
                    if (value.getForcedUpdate() == 1) {
                        new MaterialDialog.Builder(MapActivity.this)
                        .title("新版本提醒")
                        .content(value.getDescription())
                        .contentColorRes(R.color.color333333)
                        .positiveText("去下载")
                        .positiveColorRes(R.color.color333333)
                        .keyListener(keylistener)
                        .canceledOnTouchOutside(false)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                downFile(value.getFilepath());
                                dialog.dismiss();
                            }
                        })
                        .show();
                    } else {
                        new MaterialDialog.Builder(MapActivity.this)
                        .title("新版本提醒")
                        .content(value.getDescription())
                        .contentColorRes(R.color.color333333)
                        .positiveText("去下载")
                        .positiveColorRes(R.color.color333333)
                        .negativeText("暂不更新")
                        .negativeColorRes(R.color.color666666)
                        .onNegative(new MaterialDialog.SingleButtonCallback() {
                            // "Not now" does nothing further here.
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {

                            }
                        })
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                downFile(value.getFilepath());
                                dialog.dismiss();
                            }
                        })
                        .show();
                    }

                }
            }
        });

        //头盔归还处理

        viewModel.events.tipEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // A new dialog is built per event, with the event text as its message. Both
                // buttons only close it.
                HelmetDialog.HelmetDialogBuilder helmetDialogBuilder = new HelmetDialog.HelmetDialogBuilder(MapActivity.this)
                .setTitle("")
                .setMessage(value)
                .setIconUrl("https://static.cityride.example/public/tou_kui_gui_huan.gif")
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
                    }
                });
                helmetDialogBuilder.create(R.layout.custom_dialog_layout_no_helmet).show();
            }
        });

        //头盔押金

        viewModel.events.refreshTextEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // The event value is the deposit amount. Confirming opens PayActivity with status
                // 5, that amount and type "1".
                new MessageDialog.Builder(MapActivity.this)
                // 标题可以不用填写
                .setTitle("提示")
                // 内容必须要填写
                .setMessage("请先缴纳头盔诚信金" + value + "元,再使用头盔")
                // 确定按钮文本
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
                        Bundle bundle = new Bundle();
                        bundle.putInt("status", 5);
                        bundle.putString("amount", value);
                        bundle.putString("type", "1");
                        startActivity(PayActivity.class, bundle);
                    }
                }).create(R.layout.custom_dialog_layout).show();
            }
        });

        //取消高德的overlay轨道

        viewModel.events.resetEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // Removes only the route line; the distance marker is left in place.
                if (walkRouteOverlay != null) {
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay = null;
                }

            }
        });

        //服务区列表区域变更

        viewModel.events.regionEvent.observe(this, new Observer<List<RegionEntity>>() {
            @Override
            public void onChanged(final List<RegionEntity> regionEntities) {
                //获取可取得区域的name并取得当前列表第一个区域的边界绘制在地图上
                List<String> strings = new ArrayList<>();
                for (RegionEntity entity : regionEntities) {
                    strings.add(entity.getRegionName());
                }
                //默认取列表第一个的边界
                String boundJson = regionEntities.get(0).getBounds();
                // Gson turns the bounds JSON into raw lists whose numbers are Double. The (double)
                // casts in the camera listener rely on this.
                List list = GsonFactory.getSingletonGson().fromJson(boundJson, List.class);
                viewModel.drawPolygonsRegion(list);

                SPUtils.getInstance().put("regionId", regionEntities.get(0).getRegionId());
                SPUtils.getInstance().put("bounds", regionEntities.get(0).getBounds());
                SPUtils.getInstance().put("alarmBounds", regionEntities.get(0).getAlarmBounds());
                dialogSelect = 0;
                // With exactly one region, the label is set and the banners are requested
                // immediately. With several, this waits for the chooser's confirm button.
                if (strings.size() == 1) {
                    binding.tvRegion.setText(regionEntities.get(0).getRegionName());
                    // 获取服务市banner
                    viewModel.requestBanner();
                    // 获取服务市上边banner
                    viewModel.requestBanner1();
                    //获取弹窗广告
                    viewModel.requestBanner3();
                }
                else {
                    final String[] items = strings.toArray(new String[strings.size()]);
                    AlertDialog.Builder builder = new AlertDialog.Builder(MapActivity.this);
                    builder.setTitle("检测到您附近有多个服务区，请选择您要去的服务区");
                    // Each tap redraws the region polygon for the tapped item and records its
                    // index. Nothing is persisted until the confirm button.
                    builder.setSingleChoiceItems(items, 0, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialogInterface, int i) {
                            ToastUtils.showShort("您选择了" + items[i]);
                            dialogSelect = i;
                            String boundStr = regionEntities.get(i).getBounds();
                            List bounds = GsonFactory.getSingletonGson().fromJson(boundStr, List.class);
                            viewModel.drawPolygonsRegion(bounds);
                        }
                    });
                    builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Persists the region at dialogSelect, the last tapped item or the
                            // preselected 0, then updates the label and requests that region's
                            // banners.
                            SPUtils.getInstance().put("regionId", regionEntities.get(dialogSelect).getRegionId());
                            SPUtils.getInstance().put("bounds", regionEntities.get(dialogSelect).getBounds());
                            SPUtils.getInstance().put("alarmBounds", regionEntities.get(dialogSelect).getAlarmBounds());
                            binding.tvRegion.setText(regionEntities.get(dialogSelect).getRegionName());
                            alertDialog2.dismiss();
                            //获取服务市banner
                            viewModel.requestBanner();
                            // 获取服务市上边banner
                            viewModel.requestBanner1();
                            //获取弹窗广告
                            viewModel.requestBanner3();
                        }
                    });
                    alertDialog2 = builder.create();
                    alertDialog2.show();
                }
            }
        });

        //提示提醒

        viewModel.events.errorMessageEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                new MessageDialog.Builder(MapActivity.this)
                //设置标题
                .setTitle("")
                //设置内容
                .setMessage(value)
                //设置确定按钮文本
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        //关闭dialog
                        dialog.dismiss();
                    }
                }).create(R.layout.custom_dialog_layout).show();
            }
        });

        //附近有车的提醒

        viewModel.events.lockEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String value) {
                // The scan button closes the dialog and, when allInspect() passes, opens the
                // capture screen directly.
                NearCarDialog.Builder byeParkDialog = new NearCarDialog.Builder(MapActivity.this)
                .setTitle("提示")
                .setMessage(value)
                .setCloseClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setScanClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if (viewModel.allInspect()){
                            Bundle bundle = new Bundle();
                            bundle.putString("scan", MapViewModel.scanMainTag);
                            startActivity(CaptureActivity.class, bundle);
                        }
                    }
                });
                //最近车辆不为空时显示车辆信息
                if (viewModel.selectedCar != null && !viewModel.selectedCar.getDistance().isEmpty()){
                    byeParkDialog.setHidden(false);
                    byeParkDialog
                    .setNum(viewModel.selectedCar.getDistance() + "")
                    .setKm("可骑行" + viewModel.selectedCar.getMileage() + "公里")
                    .setCarNum("编号:" + CommonUtils2.strCipher(viewModel.selectedCar.getBicycleSn()))
                    .setBattery(viewModel.selectedCar.getBattery() + "")
                    .setLocationClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            //获取车辆详情
                            dialog.dismiss();
                            // The location button fetches details with "0", the same argument used
                            // for marker taps, and plans a route to the selected vehicle.
                            viewModel.requestCarInfo(viewModel.selectedCar.getBicycleSn(), "0");
                            drawPath(viewModel.selectedCar.getLat(), viewModel.selectedCar.getLng());
                        }
                    })
                    .setRingClickListener(new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Ring asks for a beep and leaves the dialog open.
                            viewModel.requestCarBeep(viewModel.selectedCar.getBicycleSn());
                        }
                    });
                }else {
                    byeParkDialog.setHidden(true);
                }

                byeParkDialog.create(R.layout.custom_dialog_layout_near_car).show();
            }
        });
    }

    /**
     * Runs only after location permission is granted, from onCreate or the permission callback.
     * Each call replaces the listeners set by the previous one.
     */
    private void initMap() {
        viewModel.aMap.getUiSettings().setLogoBottomMargin(-100);
        viewModel.aMap.moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));
        myLocationStyle = new MyLocationStyle();
        // Location updates every 2000 ms. Clear stroke and fill colours hide the accuracy circle.
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(getResources().getColor(R.color.color_clear));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.color_clear));
        myLocationStyle.myLocationType(5);
        viewModel.aMap.setMyLocationStyle(myLocationStyle);
        viewModel.aMap.getUiSettings().setMyLocationButtonEnabled(false);
        viewModel.aMap.setMyLocationEnabled(true);
        viewModel.aMap.getUiSettings().setZoomControlsEnabled(false);
        //禁止地图倾斜
        viewModel.aMap.getUiSettings().setTiltGesturesEnabled(false);
        //地图移动监听
        viewModel.aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                //编写地图移动结束后的方法
                locationEvent = new LocationEvent("",cameraPosition.target.latitude,cameraPosition.target.longitude);
                LatLng target = new LatLng(locationEvent.latitude, locationEvent.longitude);
                //判断移动距离
                if (viewModel.pickedLatLng != null) {
                    // Distance in metres from the last requested point, compared with
                    // viewModel.zoomLevel. If that threshold were 500, a 300 m drag would return
                    // early. pickedLatLng changes only when a request is made, so small moves add
                    // up against the last requested point.
                    float distance = AMapUtils.calculateLineDistance(target, viewModel.pickedLatLng);
                    if (distance < viewModel.zoomLevel) {
                        return;
                    }
                }
                // The loading view stays visible until a park or car reply calls requestEnd.
                binding.loadingView.setVisibility(View.VISIBLE);
                viewModel.pickedLatLng = target;
                //地图的中心点坐标: latitude 纬度；longitude 经度
                String bounds = SPUtils.getInstance().getString("bounds", "[]");
                List list = GsonFactory.getSingletonGson().fromJson(bounds, List.class);
                List<LatLng> boundPoints = new ArrayList<>();
                for (int i = 0; i < list.size(); i++) {
                    List item = (List) list.get(i);
                    LatLng latLng = new LatLng((double) item.get(1), (double) item.get(0));
                    boundPoints.add(latLng);
                }
                boolean inBounds = MapUtils.polygonCon(viewModel.aMap,boundPoints, cameraPosition.target);
                Log.i("是否运营圈", "" + inBounds);

                String alarmBounds = SPUtils.getInstance().getString("alarmBounds", "[]");
                List alarmBoundsArr = GsonFactory.getSingletonGson().fromJson(alarmBounds, List.class);
                List<LatLng> alarmBoundPoints = new ArrayList<>();
                for (int i = 0; i < alarmBoundsArr.size(); i++) {
                    List item = (List) alarmBoundsArr.get(i);
                    LatLng latLng = new LatLng((double) item.get(1), (double) item.get(0));
                    alarmBoundPoints.add(latLng);
                }
                boolean inAlarmBounds = MapUtils.polygonCon(viewModel.aMap,alarmBoundPoints, cameraPosition.target);
                Log.i("是否告警圈", "" + inAlarmBounds);
                // Truth table: inside the service bounds but not the alarm bounds shows the edge
                // tip, and inside neither shows the outside tip. Inside the alarm bounds, with or
                // without the service bounds, hides the tip.
                if (inBounds && !inAlarmBounds) {
                    binding.tvAreaTip.setVisibility(View.VISIBLE);
                    binding.tvAreaTip.setText("您在服务区边缘");
                    Log.i("您在服务区边缘", "");
                }else if (!inBounds && !inAlarmBounds){
                    binding.tvAreaTip.setVisibility(View.VISIBLE);
                    binding.tvAreaTip.setText("您在服务区外");
                    Log.i("您在服务区外", "");
                }else {
                    binding.tvAreaTip.setVisibility(View.GONE);
                    Log.i("您在圈内", "");
                }
                // The same centre is sent as a fresh LocationEvent to whichever request matches
                // the current mode.
                if (isParkOrCar) {
                    viewModel.requestPark(new LocationEvent("", cameraPosition.target.latitude, cameraPosition.target.longitude));
                    Log.i("高德", "停车点" );
                } else {
                    Log.i("高德", "车辆" );
                    viewModel.requestCar(new LocationEvent("", cameraPosition.target.latitude, cameraPosition.target.longitude));
                }
            }
        });

        viewModel.aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                // Resetting the z-index lifts a clicked vehicle marker from the -1 it was added
                // with.
                marker.setZIndex(0);
                Object object = marker.getObject();
                if (object instanceof CarEntity){
                    //判断是否有上次的点击
                    if (selectMarker != null){
                        selectMarkerId = selectMarker.getId();
                        selectMarker.setVisible(true);
                        selectMarker =  null;
                        Log.i("标记点击","显示上次");
                    }
                    selectMarker = marker;
                    selectMarker.setVisible(false);
                    Log.i("标记点击","隐藏这次");
                    CarEntity carEntity = (CarEntity) object;
                    viewModel.requestCarInfo(carEntity.getBicycleSn(), "0");
                    drawPath(carEntity.getLat(), carEntity.getLng());
                    // isCarSelected picks the icon on the distance marker when the route result
                    // arrives.
                    viewModel.isCarSelected = true;
                }else if(object instanceof ParkEntity){
                    ParkEntity parkEntity = (ParkEntity) object;
                    // Only type-1 parking markers react. Other park types do nothing on click.
                    if (parkEntity.getType() == 1){
                        //判断是否有上次的点击
                        if (selectMarker != null){
                            selectMarkerId = selectMarker.getId();
                            selectMarker.setVisible(true);
                            selectMarker =  null;
                            Log.i("标记点击","显示上次");
                        }
                        selectMarker = marker;
                        selectMarker.setVisible(false);
                        Log.i("标记点击","隐藏这次");
                        drawPath(parkEntity.getLatitude(), parkEntity.getLongitude());
                        viewModel.isCarSelected = false;
                    }

                }else if(object == "navi"){
                    Bundle bundle = new Bundle();

                    // carLat and carLng are the target of the last route query issued by drawPath.
                    bundle.putDouble("lat",carLat);
                    bundle.putDouble("lng" ,carLng);
                    startActivity(WalkRouteCalculateActivity.class, bundle);
                }
                // Returning false leaves the map's default marker-click handling in place.
                return false;
            }
        });
        //地图触摸事件
        viewModel.aMap.setOnMapTouchListener(new AMap.OnMapTouchListener() {
            @Override
            public void onTouch(MotionEvent motionEvent) {

            }
        });
        //点击地图取消选中
        viewModel.aMap.setOnMapClickListener(new AMap.OnMapClickListener() {
            @Override
            public void onMapClick(LatLng latLng) {
                Log.i("高德Click",latLng.toString());
                // A tap on empty map restores the hidden marker and resets the panels to
                // bannerOffset. The route and distance marker are kept only while a booking is in
                // state "0".
                if (selectMarker != null){
                    Log.i("高德ClickselectMarker",selectMarker.getPosition().toString());
                    selectMarker.setVisible(true);
                    selectMarker =  null;
                    Log.i("标记取消","显示上次");
                }
                viewModel.initStatus();
                viewModel.events.bannerHeightEvent.setValue(viewModel.bannerOffset);
                viewModel.events.menuEvent.setValue(false);
                if (viewModel.currentBooking != null && viewModel.currentBooking.get() != null && viewModel.currentBooking.get().getOrderState().equals("0")) {
                    return;
                }
                if (walkRouteOverlay != null) {
                    walkRouteOverlay.removeFromMap();
                    walkRouteOverlay = null;
                }
                if (mapDistanceMarker != null) {
                    mapDistanceMarker.remove();
                }
            }
        });
        binding.tvRegion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the region label re-fetches regions, which comes back through
                // regionEvent and may show the chooser again.
                viewModel.requestGetRegions();
            }
        });
    }

    @Override
    public void initData() {
        super.initData();
        InputFilter[] filters = new InputFilter[]{EmojiFilterUtils.getInputFilterProhibitEmoji()};
        String userInfo = SPUtils.getInstance().getString("userInfo");
        // Restores the cached user from its JSON in SPUtils before the periodic task starts.
        // onDestroy disposes that task.
        UserEntity.DataBean bean = GsonFactory.getSingletonGson().fromJson(userInfo, UserEntity.DataBean.class);
        viewModel.userData.set(bean);
        viewModel.intervalMethod();
        int length = SPUtils.getInstance().getString("userInfo").length();
    }

    /**
     * 初始化ViewModel的id
     *
     * @return BR的id
     */
    @Override
    public int initVariableId() {
        return 3;
    }

    /**
     * 初始化根视图
     *
     * @param savedInstanceState
     * @return 布局layout的id
     */
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_map;
    }

    /**
     * 初始化ViewModel
     *
     * @return 继承BaseViewModel的ViewModel
     */
    @Override
    public MapViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(getApplication());
        return ViewModelProviders.of(this, factory).get(MapViewModel.class);
    }
    @Override
    //回退处理
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first, non-repeated back press shows the exit confirmation.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            // 按下的如果是BACK，同时没有重复
            backDialog();
        }
        return false;
    }

    public void backDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("确定要退出吗?");
        builder.setTitle("提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Confirming finishes this activity.
                finish();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.create().show();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // NFC setup and the launch intent come first. handNfcIntent ignores any action other than
        // the two tag actions, so a normal launch passes through.
        nfcAdapter = NfcAdapter.getDefaultAdapter(this);
        pendingIntent = PendingIntent.getActivity(this, 0, new Intent(this, MapActivity.class).addFlags(
        Intent.FLAG_ACTIVITY_SINGLE_TOP), 0);
        Log.i("NFC", "试试0:");
        handNfcIntent(getIntent());
        binding.bottomPanel.mainButton.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.bottomPanel.mainButtonLabel.setTextColor(getResources().getColor(R.color.white));
        binding.carPanel.actionButton.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.carPanel.actionLabel.setTextColor(getResources().getColor(R.color.white));
        binding.carPanel.backgroundImage.setImageResource(R.mipmap.fault_car_bg_lc);
        // The icon ids are swapped before decoding, so bikeBitmap and parkBitmap start from the
        // alternative drawables.
        bikeIcon = R.mipmap.bike_nor_lc;
        parkIcon = R.mipmap.park_mark_lc;
        bikeBitmap = BitmapFactory.decodeResource(this.getResources(), bikeIcon);
        parkBitmap = BitmapFactory.decodeResource(this.getResources(), parkIcon);

        viewModel.bannerVisibility.set(View.GONE);

        viewModel.cardVisibility.set(View.GONE);
        viewModel.bookButtonText.set("预约用车");

        Display display = getWindowManager().getDefaultDisplay();
        // 这里可以获取到px单位（像素）的屏幕宽高
        Point displaySize = new Point();
        display.getSize(displaySize);
        Logger.d("TAG", "winHeight px=" + displaySize.y);
        // The screen width in pixels is handed to the view model.
        viewModel.screenWidth = displaySize.x;
        viewModel.initStatus();
        viewModel.events.bannerHeightEvent.setValue(235);
        //这一句必须调用
        binding.mapView.onCreate(savedInstanceState);
        // Keeps an existing map from the view model, which outlives this activity, and fetches one
        // only when none is held.
        if (viewModel.aMap == null){
            viewModel.aMap = binding.mapView.getMap();
        }
        // On the first launch, the rationale dialog appears on any device not detected as Huawei,
        // and also when Vivo is detected. The flag is cleared either way, so it never shows again.
        // On later launches, location and the map listeners start only if permission is already
        // granted.
        if (SPUtils.getInstance().getBoolean("isFirstPermissions", true)){
            if (!RomUtils.isHuawei() || RomUtils.isVivo()){
                permissionsDialog();
            }
            SPUtils.getInstance().put("isFirstPermissions",false);
        }else {
            RxPermissions permissionRequester = new RxPermissions(MapActivity.this);
            if (permissionRequester.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)){
                Log.i("权限申请", "允许定位");
                AppApplication.getBaseApplication().statLocation();
                initMap();
            }
        }



        // If GPS is off, a dialog offers the location settings. The result returns through
        // onActivityResult.
        if (!GpsUtils.isOPen(Utils.getContext())) {
            //弹框进行GPS开启
            locationDialog();
        }
        // A stored latitude of two or more characters moves the camera there at zoom 16. The
        // stored longitude is parsed alongside it.
        if (SPUtils.getInstance().getString("lat").length() > 1){
            double lat = Double.parseDouble(SPUtils.getInstance().getString("lat"));
            double lng = Double.parseDouble(SPUtils.getInstance().getString("lng"));
            LatLng myLocation = new LatLng(lat, lng);
            viewModel.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(myLocation, 16.0f));
        }

        //执行版本数据查询
        viewModel.requestGetVersion();
        //执行协议查询
        viewModel.requestGetProtocol();

        //停车点扫码按钮
        viewModel.tipPanelVisibility.set(View.GONE);
        binding.bottomPanel.scanParkButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the parking-spot scan screen.
                Intent intent = new Intent(MapActivity.this, ScanParkActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The periodic task from initData is disposed and nulled, so it stops with the screen.
        binding.mapView.onDestroy();
        if (viewModel.intervalDisposable != null) {
            viewModel.intervalDisposable.dispose();
            viewModel.intervalDisposable = null;
        }
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        Log.i("NFC", "试试3:");
        // Tags caught by foreground dispatch arrive here, because the pending intent reuses this
        // SINGLE_TOP instance.
        handNfcIntent(intent);
    }

    private void handNfcIntent(Intent intent) {
        Log.i("NFC", "试试4:" + intent.getAction());
        // Only NDEF_DISCOVERED and TAG_DISCOVERED intents are parsed. Any other action, including
        // the normal launch intent passed from onCreate, falls through.
        if (NfcAdapter.ACTION_NDEF_DISCOVERED.equals(intent.getAction())
                || NfcAdapter.ACTION_TAG_DISCOVERED.equals(intent.getAction())) {
            Tag tag = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG);
            if (tag != null) {
                // The tag id is converted to hex for logging only.
                String idStr = ByteConverter.bytesToHexString(tag.getId());
                Log.i("NFC", "idStr:" + idStr);
                Log.i("NFC", "信息:" + tag.toString());
                String[] techList = tag.getTechList();
                for (String tech : techList) {
                    if (tech.contains("Ndef")) {
                        Ndef ndef = null;
                        ndef = Ndef.get(tag);
                        // The cached message captured at discovery is read, so no tag I/O happens
                        // here. A tag without NDEF content is skipped.
                        if (ndef != null && ndef.getCachedNdefMessage() != null) {
                            NdefMessage ndefMessage = ndef.getCachedNdefMessage();
                            for (NdefRecord entry : ndefMessage.getRecords()) {
                                byte[] bytes = entry.getPayload();
                                // The payload is decoded with the platform default charset. For a
                                // record with the expected marker text, everything after the last
                                // '=' is taken as the vehicle number, so "...sn=12345" yields
                                // "12345". A record without '=' yields the whole string, because
                                // -1 + 1 is 0.
                                String newRecord = new String(bytes);
                                Log.i("NFC", "NdefRecord:" + newRecord);
                                if (newRecord.contains("xhybike")) {
                                    String carSn = newRecord.substring(newRecord.lastIndexOf("=")+1, newRecord.length());
                                    // Numeric numbers request vehicle details with "1", while map
                                    // taps use "0". Anything else shows the not-found toast.
                                    if (CommonUtils2.isNumeric(carSn)){
                                        viewModel.requestCarInfo(carSn,"1");
                                    }else {
                                        ToastUtils.showLong("车辆不存在，或车辆设备不存在");
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }



    @Override
    public void onPause() {
        super.onPause();
        // Location updates and order refresh stop while paused. Foreground dispatch has to be
        // disabled here, before the activity leaves the foreground.
        binding.mapView.onPause();
        AppApplication.getBaseApplication().stopLocation();
        viewModel.orderRefreshEnabled = false;
        if (nfcAdapter != null) {
            nfcAdapter.disableForegroundDispatch(this);
            Log.i("NFC", "试试2:");
        }
    }

    @Override
    public void onPostResume() {
        super.onPostResume();
        Log.i("生命周期", "onPostResume");
        // setImg applies whatever theme is already in CommonUtils2.theme. User and order data are
        // refreshed only when cached user info is longer than one character.
        viewModel.requestImg();
        setImg();
        if (SPUtils.getInstance().getString("userInfo").length() > 1){
            viewModel.requestUserInfo();
            viewModel.requestOrderInfo();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Log.i("生命周期", "onResume");
        binding.mapView.onResume();
        // Order refresh is re-enabled here and switched off again in onPause.
        viewModel.initStatus();
        viewModel.orderRefreshEnabled = true;
        //已知坐标刷新停车点
        lat = SPUtils.getInstance().getString("lat");
        lng = SPUtils.getInstance().getString("lng");
        // NFC foreground dispatch and location updates restart only when a location is already
        // stored.
        if (!TextUtils.isEmpty(lat) && !TextUtils.isEmpty(lng)) {

            viewModel.requestBanner();

            if (nfcAdapter != null) {
                IntentFilter filter = new IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED);
                IntentFilter[] techList = new IntentFilter[]{filter};
                // With null filters and tech lists, every tag is dispatched as
                // ACTION_TAG_DISCOVERED, one of the two actions handNfcIntent accepts.
                nfcAdapter.enableForegroundDispatch(this, pendingIntent, null, null);
                Log.i("NFC", "试试1:");
            }
            RxPermissions permissionRequester = new RxPermissions(MapActivity.this);
            if (permissionRequester.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)){
                Log.i("权限申请", "允许定位");
                AppApplication.getBaseApplication().statLocation();
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state along with the activity's.
        binding.mapView.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_LOCATION_SETTINGS) {
            // After returning from location settings, GPS being on leads to the permission
            // request. Otherwise a toast warns that riding may misbehave.
            if (GpsUtils.isOPen(Utils.getContext())) {
                requestCameraPermissions();
            } else {
                ToastUtils.showLong("没打开GPS定位，用车可能异常");
            }
        }
    }

    public void locationDialog() {
        new MessageDialog.Builder(this)
        //设置标题
        .setTitle("提醒")
        //设置内容
        .setMessage("您需要打开位置服务才能使用")
        //设置取消按钮文本
        .setNegativeButton("暂不开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //关闭dialog
                dialog.dismiss();
            }
        })
        //设置确定按钮文本
        .setPositiveButton("去开启", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //关闭dialog
                dialog.dismiss();
                // Opens the system location-source settings for a result, tagged with
                // REQUEST_CODE_LOCATION_SETTINGS.
                Intent it = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                startActivityForResult(it, REQUEST_CODE_LOCATION_SETTINGS);
            }
        }).create(R.layout.custom_dialog_layout).show();
    };

    public void permissionsDialog() {
        new MessageDialog.Builder(this)
        //设置标题
        .setTitle("权限申请")
        //设置内容
        .setMessage("为了判断您是否处于运营范围内，悦行需要您授予位置权限")
        //设置取消按钮文本
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //关闭dialog
                dialog.dismiss();
            }
        })
        //设置确定按钮文本
        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //关闭dialog
                dialog.dismiss();
                // Confirming starts the location permission request, which on success starts
                // location updates and initMap.
                requestCameraPermissions();
            }

        }).create(R.layout.custom_dialog_layout).show();
    }

    public void permissionsDialog2() {
        new MessageDialog.Builder(this)
        //设置标题
        .setTitle("权限申请")
        //设置内容
        .setMessage("为了能唤起摄像头扫码，需要您授予访问摄像头权限")
        //设置取消按钮文本
        .setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //关闭dialog
                dialog.dismiss();

            }
        })
        //设置确定按钮文本
        .setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //关闭dialog
                dialog.dismiss();

                RxPermissions permissionRequester = new RxPermissions(MapActivity.this);
                // A single camera request. A grant opens the capture screen tagged with
                // scanMainTag, and a denial shows a toast.
                permissionRequester.request(android.Manifest.permission.CAMERA).subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean aBoolean) throws Exception {
                        if (aBoolean){
                            //允许权限，做你的事情
                            Bundle bundle = new Bundle();
                            bundle.putString("scan",MapViewModel.scanMainTag);
                            startActivity(CaptureActivity.class, bundle);
                        }else {
                            ToastUtils.showShort("相机权限被拒绝");
                        }
                    }
                });
            }

        }).create(R.layout.custom_dialog_layout).show();
    }

    /**
     * Consumes the first, non-repeated back press and passes every other key on. Only the
     * forced-update dialog uses it.
     */
    public DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {
        @Override
        public boolean onKey(DialogInterface dialog,
        int keyCode,
        KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK
            && event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        }
    };

    /**
     * Copies one asset into a file at path. Any exception is printed and swallowed, so callers get
     * no signal of failure.
     */
    public void CopyDataToSdcard(Context context, String aFile, String path) {

        try {

            InputStream input = context.getResources().getAssets().open(aFile);

            // The buffer is sized from available() and filled with one read before the whole
            // buffer is written out.
            byte[] buffer = new byte[input.available()];

            input.read(buffer);

            input.close();

            FileOutputStream output = new FileOutputStream(new File(path));

            output.write(buffer);

            output.close();

        } catch (Exception e) {

            e.printStackTrace();
        }
    }

    public void copyFilesFassets(Context context, String oldPath, String newPath) {

        try {

            // A path that lists entries is treated as a directory: newPath is created and each
            // child is copied recursively. For example, "a" holding "b.txt" copies "a/b.txt" to
            // newPath + "/b.txt". A path with no entries is opened as a file.
            String fileNames[] = context.getAssets().list(oldPath);//获取assets目录下的所有文件及目录名
            if (fileNames.length > 0) {//如果是目录
                File file = new File(newPath);
                file.mkdirs();//如果文件夹不存在，则递归
                for (String fileName : fileNames) {
                    copyFilesFassets(context, oldPath + "/" + fileName, newPath + "/" + fileName);
                }
            } else {//如果是文件
                InputStream is = context.getAssets().open(oldPath);
                FileOutputStream fos = new FileOutputStream(new File(newPath));
                byte[] buffer = new byte[1024];
                int byteCount = 0;
                // Copies in 1024-byte chunks until read returns -1, writing only the bytes
                // actually read each time.
                while ((byteCount = is.read(buffer)) != -1) {//循环从输入流读取 buffer字节
                    fos.write(buffer, 0, byteCount);//将读取的输入流写入到输出流
                }
                fos.flush();//刷新缓冲区
                is.close();
                fos.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void toScan() {
        RxPermissions permissionRequester = new RxPermissions(MapActivity.this);
        // Missing camera permission goes through the rationale dialog, which requests it and opens
        // the capture screen on a grant.
        if (!permissionRequester.isGranted(Manifest.permission.CAMERA)) {
            permissionsDialog2();

        }else {
            //允许权限，做你的事情
            Bundle bundle = new Bundle();
            bundle.putString("scan",MapViewModel.scanMainTag);
            startActivity(CaptureActivity.class, bundle);
        }

    }

    private void addCarMarker(List<CarEntity> carEntities){
        int count = carEntities.size();
        for (int i=0 ; i<count ; i++){
            CarEntity marker = carEntities.get(i);
            Bitmap tempBitmap = bikeBitmap;
            // Vehicles whose operate model is "1" get another icon, decoded again for each such
            // marker. All others share bikeBitmap.
            if (Objects.equals(marker.getBicycleOperateModel(), "1")){
                tempBitmap = BitmapFactory.decodeResource(this.getResources(), R.mipmap.bike_nor_xycx_dz);
            }
            Marker marker1 = viewModel.aMap.addMarker(new MarkerOptions()
            .position(new LatLng(marker.getLat(), marker.getLng()))
            .icon(BitmapDescriptorFactory.fromBitmap(tempBitmap)));
            //车辆标记置于底层
            marker1.setZIndex(-1);
            // The entity is attached to the marker so the click listener can recognise it as a
            // vehicle. Listing it lets the next reply remove it.
            marker1.setObject(marker);
            carMarkList.add(marker1);

            // Grows each marker from half to 0.9 scale over 400 ms at a constant rate.
            Animation animation = new ScaleAnimation(0.5f,0.9f,0.5f,0.9f);
            animation.setDuration(400);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            marker1.setAnimation(animation);
            marker1.startAnimation();
        }
    }

    private void addParkArea(List<ParkEntity> parkEntities) {
        // A null or empty list draws nothing; the observer has already cleared the map.
        if (parkEntities != null && parkEntities.size() > 0 ){
            for (ParkEntity parkEntity : parkEntities) {
                drawPolygonsRegion(parkEntity);
            }
        }
    }

    public void drawParkPoint(ParkEntity parkEntity) {
        // The marker sits at the centre computed from the park's bounds. Type 1 uses parkBitmap,
        // type 3 a stop icon and every other type a second icon. All carry the entity and join
        // parkMarkList.
        LatLng point = MapUtils.getTheAreaCenter(parkEntity.getRegionBoundsl());
        MarkerOptions markerOption = new MarkerOptions();
        markerOption.position(point);
        if (parkEntity.getType() == 1){
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(parkBitmap));
            Marker tempMarker = viewModel.aMap.addMarker(markerOption);//在地图上添加marker
            tempMarker.setObject(parkEntity);
            parkMarkList.add(tempMarker);
        }else if (parkEntity.getType() == 3){
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.marker_stop)));
            Marker tempMarker = viewModel.aMap.addMarker(markerOption);//在地图上添加marker
            tempMarker.setObject(parkEntity);
            parkMarkList.add(tempMarker);
        }else {
            markerOption.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(this.getResources(), R.mipmap.marker_no)));
            Marker tempMarker = viewModel.aMap.addMarker(markerOption);//在地图上添加marker
            tempMarker.setObject(parkEntity);
            parkMarkList.add(tempMarker);
        }

    }

    public void drawPolygonsRegion(ParkEntity parkEntity) {
        polygonOptions = new PolygonOptions();
        List boundsl = parkEntity.getRegionBoundsl();
        // Bounds points are [longitude, latitude] pairs, so index 1 becomes the latitude.
        for (int i = 0; i < boundsl.size(); i++) {
            List<Double> point = (List<Double>) boundsl.get(i);
            LatLng latLng = new LatLng(point.get(1), point.get(0));
            polygonOptions.add(latLng);
        }
        // Type 1 gets an orange stroke with a faint yellow fill. Type 2 and every other type share
        // a red stroke and fill. The stroke is 2 dp plus 0.1 px.
        if (parkEntity.getType()==1){
           // 覆盖物样式设置
            polygonOptions.strokeWidth(DensityUtil.dp2px(this, 2) + 0.1f)
                    .strokeColor(Color.argb(255, 255, 155, 5))
                    .fillColor(Color.argb(20, 255, 241, 16));
        }else if (parkEntity.getType()==2){
            // 覆盖物样式设置
            polygonOptions.strokeWidth(DensityUtil.dp2px(this, 2) + 0.1f)
            .strokeColor(Color.argb(255, 235, 71, 76))
            .fillColor(Color.argb(30, 235, 71, 76));
        }else {
            polygonOptions.strokeWidth(DensityUtil.dp2px(this, 2) + 0.1f)
            .strokeColor(Color.argb(255, 235, 71, 76))
            .fillColor(Color.argb(30, 235, 71, 76));
        }
        // 在amap上添加
        Polygon polygon = viewModel.aMap.addPolygon(polygonOptions);
        parkAreaList.add(polygon);
        // Each area's polygon is followed by its centre marker, so parkAreaList and parkMarkList
        // grow together.
        drawParkPoint(parkEntity);
    }

    public void drawPolygonsRegionOne(ParkEntity parkEntity) {
        polygonOptionsOne = new PolygonOptions();
        // Builds the polygon from the park's second bounds list. Type 1 is green and all others a
        // darker red. Results go to parkAreaListOne, which the reply observers also clear.
        List boundsl = parkEntity.getRegionBoundsOnel();
        for (int i = 0; i < boundsl.size(); i++) {
            List<Double> point = (List<Double>) boundsl.get(i);
            LatLng latLng = new LatLng(point.get(1), point.get(0));
            polygonOptionsOne.add(latLng);
        }
        if (parkEntity.getType()==1){
            // 覆盖物样式设置
            polygonOptionsOne.strokeWidth(DensityUtil.dp2px(this, 2))
                    .strokeColor(Color.argb(255, 55, 180, 51))
                    .fillColor(Color.argb(30, 55, 180, 51));
        }else if (parkEntity.getType()==2){
            // 覆盖物样式设置
            polygonOptionsOne.strokeWidth(DensityUtil.dp2px(this, 2))
            .strokeColor(Color.argb(255, 135, 71, 76))
            .fillColor(Color.argb(30, 135, 71, 76));
        }else {
            polygonOptionsOne.strokeWidth(DensityUtil.dp2px(this, 2))
            .strokeColor(Color.argb(255, 135, 71, 76))
            .fillColor(Color.argb(30, 135, 71, 76));
        }
        // 在amap上添加
        Polygon polygon = viewModel.aMap.addPolygon(polygonOptionsOne);
        parkAreaListOne.add(polygon);
    }

    /**
     * Plans a walking route from the stored user location to the given point. The callback
     * replaces the route overlay and the distance marker.
     */
    private void drawPath(double carLat, double carLng) {
        RouteSearch routeSearch = null;
        try {
            routeSearch = new RouteSearch(this);
        } catch (AMapException e) {
            ToastUtils.showShort(e.getMessage());
        }
        RouteSearch finalRouteSearch = routeSearch;
        // Only the walk callback does any work, since only walk queries are issued.
        routeSearch.setRouteSearchListener(new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int i) {

            }

            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int i) {

            }

            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int rCode) {
                // 1000 is handled as success and uses the first returned path. Any other code
                // shows the failure toast and leaves the old route in place.
                if (rCode == 1000) {
                    WalkPath walkPath = walkRouteResult.getPaths().get(0);
                    // The old overlay is removed before the new one is added, keeping a single
                    // route on the map.
                    if (walkRouteOverlay != null) {
                        walkRouteOverlay.removeFromMap();
                        walkRouteOverlay = null;
                    }
                    walkRouteOverlay = new WalkRouteOverlay(
                    MapActivity.this,
                    viewModel.aMap,
                    walkPath,
                    walkRouteResult.getStartPos(),
                    walkRouteResult.getTargetPos());
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();

                    LatLngBounds.Builder b = LatLngBounds.builder();
                    LatLng point_1 = new LatLng(walkRouteResult.getStartPos().getLatitude(), walkRouteResult.getStartPos().getLongitude());
                    LatLng point_2 = new LatLng(walkRouteResult.getTargetPos().getLatitude(), walkRouteResult.getTargetPos().getLongitude());
                    b.include(point_1);
                    b.include(point_2);
                    // After zoomToSpan, a second camera move fits the start and target into a 720
                    // × 1080 px box with 80 dp padding, so this later move decides the final view.
                    viewModel.aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 720, 1080, DensityUtil.dp2px(MapActivity.this,80)));
                    if (mapDistanceMarker != null){
                        mapDistanceMarker.remove();
                    }

                    View view = getLayoutInflater().inflate(R.layout.map_layout_distance, null);
                    TextView textView = view.findViewById(R.id.tv_distance);
                    // The label shows the path length in metres; a 350 m path reads "距离·350米".
                    textView.setText("距离·" + walkPath.getDistance() + "米");
                    ImageView image = view.findViewById(R.id.iv_bottom);
                    if (viewModel.isCarSelected){
                        image.setImageDrawable(getDrawable(R.mipmap.map_select_car));
                    }else {
                        image.setImageDrawable(getDrawable(R.mipmap.map_select_p));
                    }
                    MarkerOptions markerOption = new MarkerOptions().position(new LatLng(walkRouteResult.getTargetPos().getLatitude(), walkRouteResult.getTargetPos().getLongitude()))
                            .icon(BitmapDescriptorFactory.fromView(view));
                    mapDistanceMarker = viewModel.aMap.addMarker(markerOption);//在地图上添加marker
                    mapDistanceMarker.setObject("navi");
                    // The high z-index keeps the label above vehicle markers, which sit at -1, and
                    // above clicked markers at 0.
                    mapDistanceMarker.setZIndex(10000);
                    Log.i("覆盖标记",mapDistanceMarker.getZIndex() + "");
                } else {
                    ToastUtils.showLong("路线规划失败");
                }
            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }
        });
        // 初始化起点和终点坐标
        String userLat = SPUtils.getInstance().getString("lat");
        String userLng = SPUtils.getInstance().getString("lng");
        // Without a stored user location the query is never sent, and carLat and carLng keep their
        // previous values.
        if (TextUtils.isEmpty(userLat) || TextUtils.isEmpty(userLng)) {
            return;
        }
        LatLonPoint startPoint = new LatLonPoint(Double.parseDouble(userLat), Double.parseDouble(userLng));
        LatLonPoint endPoint = new LatLonPoint(carLat, carLng);
        // 起始点
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startPoint, endPoint);
        // 异步查询路线规划
        RouteSearch.WalkRouteQuery walkRouteQuery  = new RouteSearch.WalkRouteQuery(fromAndTo);
        finalRouteSearch.calculateWalkRouteAsyn(walkRouteQuery);
        // Saved for the "navi" marker click, which opens walk navigation to this point.
        this.carLat = carLat;
        this.carLng = carLng;
    }

    //导航覆盖层
    public WalkRouteOverlay walkRouteOverlay;

    /**
     * Overlays from the last park or car reply. The clear methods remove them from the map, and
     * the observers then empty the lists.
     */
    public List<Marker> parkMarkList = new ArrayList<>();
    public List<Polygon> parkAreaList = new ArrayList<>();
    public List<Polygon> parkAreaListOne = new ArrayList<>();
    public List<Marker> carMarkList = new ArrayList<>();
    /**
     * Boxed, so both stay null until the first drawPath that has a stored user location.
     */
    public Double carLat, carLng;

    public String selectMarkerId = "";
    /**
     * The marker hidden while its route is shown. It is restored when another marker is picked or
     * the map is tapped.
     */
    public Marker selectMarker;


    private void clearMarkers() {
        // Removes overlays from the map but leaves the list untouched; the caller clears it
        // afterwards.
        if (carMarkList != null && carMarkList.size() > 0) {
            for (Marker tempMarker : carMarkList) {
                tempMarker.remove();
            }
        }
    }

    private void clearParkMarkers() {
        if (parkMarkList != null && parkMarkList.size() > 0) {
            for (Marker tempMarker : parkMarkList) {
                tempMarker.remove();
            }
        }
    }

    private void clearParkPolygon() {
        if (parkAreaList != null && parkAreaList.size() > 0) {
            for (Polygon polygon : parkAreaList) {
                polygon.remove();
            }
        }
    }

    private void clearParkPolygonOne() {
        if (parkAreaListOne != null && parkAreaListOne.size() > 0) {
            for (Polygon polygon : parkAreaListOne) {
                polygon.remove();
            }
        }
    }

    /**
     * Copies of the stored location strings, refreshed in onResume and by the recentre event.
     */
    public String lat;
    public String lng;

    @SuppressLint("CheckResult")
    private void requestCameraPermissions() {
        RxPermissions permissionRequester = new RxPermissions(MapActivity.this);
        // requestEach reports location and BLUETOOTH separately. Every granted one starts location
        // updates and calls initMap, so two grants run initMap twice with the same listeners.
        permissionRequester.requestEach(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // 用户已经同意该权限
                    Log.i("权限申请", "允许定位");
                    AppApplication.getBaseApplication().statLocation();
                    initMap();
                } else if (permission.shouldShowRequestPermissionRationale) {
                    // 用户拒绝了该权限，但没有选中『不再询问』（Never ask again）,可以再次弹出权限请求对话框
                    Log.i("权限申请", "拒绝定位下次再询问");
                } else {
                    // 用户拒绝了该权限，并且选中『不再询问』
                    Log.i("权限申请", "拒绝定位");
                }
            }
        });
    }

    /**
     * 下载apk文件
     */
    private void downFile(String url) {
        // The APK is saved in the app cache directory under a millisecond-timestamp name, so each
        // download gets a new file.
        String path = getApplication().getCacheDir().getPath();
        String apkName = System.currentTimeMillis()+".apk";

        ProgressDialog downLoadDialog = new ProgressDialog(MapActivity.this);
        downLoadDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
        downLoadDialog.setTitle("正在下载...");
        // The non-cancelable horizontal dialog is handed to the download subscriber along with the
        // target path and name.
        downLoadDialog.setCancelable(false);

        downLoadDialog.show();
        DownLoadManager.getInstance().load(url,new ApkDownloadSubscriber(this,path,apkName,downLoadDialog,path,apkName));
    }

    public void requestEnd() {
        // Hides the loading view and slides the centre pin 20 px down into place over 200 ms.
        // fillAfter keeps its final position.
        binding.loadingView.setVisibility(View.GONE);
        //中心标记落下动画
        TranslateAnimation animation = new TranslateAnimation(0, 0, 20, 0);
        animation.setDuration(200);
        animation.setFillAfter(true);
        binding.centerPin.setAnimation(animation);
    }

    public void setImg() {
        // Without a theme the default icons and bitmaps stay as they are.
        if (CommonUtils2.theme != null) {
            //首页功能图标
            Glide.with(this).load(CommonUtils2.theme.getApplyForP()).placeholder(R.mipmap.icon_apply).into(binding.bottomPanel.applyIcon);
            Glide.with(this).load(CommonUtils2.theme.getFaultReporting()).placeholder(R.mipmap.icon_failure).into(binding.bottomPanel.faultIcon);
            Glide.with(this).load(CommonUtils2.theme.getPricingRules()).placeholder(R.mipmap.icon_charge).into(binding.bottomPanel.chargeIcon);
            Glide.with(this).load(CommonUtils2.theme.getCustomerSupportCenter()).placeholder(R.mipmap.icon_services1).into(binding.bottomPanel.serviceIcon);
            Glide.with(this).load(CommonUtils2.theme.getMyTrips()).placeholder(R.mipmap.icon_xingcheng).into(binding.bottomPanel.tripIcon);
            //车辆图标
            Glide.with(this)
            .asBitmap()
            .load(CommonUtils2.theme.getCar())
            .placeholder(R.mipmap.bike_nor)
            .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    // Replaces the vehicle bitmap once loaded. Only markers added later pick it
                    // up.
                    bikeBitmap = bitmap;
                }
            });
            //停车点
            Glide.with(this)
            .asBitmap()
            .load(CommonUtils2.theme.getP())
            .placeholder(R.mipmap.park_mark)
            .into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap bitmap, Transition<? super Bitmap> transition) {
                    parkBitmap = bitmap;
                }
            });
        }
    }

}
