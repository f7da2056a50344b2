/*
 * Drives the riding screen: a map with the service area, nearby park zones, the rented bike and
 * walking routes, plus the dialogs for locking, helmets, fees, returning and payment.
 * RunCarViewModel sends events through uiEvents. initViewObservable turns each event into a camera
 * move, an overlay change or a dialog, and the dialog buttons call back into the view model, open
 * PayActivity or container fragments, or start the phone dialer. Overlays and several dialogs are
 * kept in fields and removed or dismissed before being replaced. The stored "lat"/"lng" location
 * is the start point for routes and camera jumps.
 */
package com.jalvivio.user.ui.runCar;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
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
import com.amap.api.maps.model.VisibleRegion;
import com.amap.api.maps.model.animation.Animation;
import com.amap.api.maps.model.animation.ScaleAnimation;
import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.help.Tip;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkPath;
import com.amap.api.services.route.WalkRouteResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.gson.factory.GsonFactory;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.requesturl.RequestUrl;
import com.jalvivio.user.entity.BackCarEntity;
import com.jalvivio.user.entity.BookEntity;
import com.jalvivio.user.entity.ParkEntity;
import com.jalvivio.user.entity.UserEntity;
import com.jalvivio.user.event.LocationEvent;
import com.jalvivio.user.ui.aMap.WalkRouteCalculateActivity;
import com.jalvivio.user.ui.appeal.AppealActivity;
import com.jalvivio.user.ui.fault.FaultFragment;
import com.jalvivio.user.ui.moveCar.MoveCarFragment;
import com.jalvivio.user.ui.pay.PayActivity;
import com.jalvivio.user.ui.scanPark.ScanParkActivity;
import com.jalvivio.user.ui.trace.TraceFragment;
import com.jalvivio.user.ui.unlockZC.UnlockZCFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

import io.reactivex.functions.Action;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ViewModelFactory;
import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.BottomDialog2;
import unnamed.MapUtils;
import unnamed.CommonUtils2;
import unnamed.TimeUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import io.reactivex.functions.Consumer;
import unnamed.FragmentRunCarBinding;
import unnamed.HelmetDialog;
import unnamed.IconBottomDialog;
import unnamed.MessageDialog;
import me.goldze.mvvmhabit.bus.Messenger;
import io.reactivex.Observable;
import unnamed.BottomDialog3;
import com.tbruyelle.rxpermissions2.RxPermissions;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ValueCallback;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import com.amap.api.maps.overlay.WalkRouteOverlay;

/**
 * Binds FragmentRunCarBinding to RunCarViewModel through BaseFragment. All map work goes through
 * aMap, which stays null until onActivityCreated takes it from the binding's map view, so any code
 * that touches aMap without a null check relies on that step having already run.
 */
public class RunCarFragment extends BaseFragment<FragmentRunCarBinding, RunCarViewModel> {

    /**
     * Zoom level used for every camera jump made here: the scan result, the stored-location
     * recenter at start and after power is restored, and the initial zoom set in initMap.
     */
    public static final int DEFAULT_ZOOM = 17;
    /**
     * Rebuilt for each park zone by drawPolygonsRegion(ParkEntity), so it only ever holds the
     * latest zone's options. The polygons actually drawn are tracked in parkAreaList.
     */
    public PolygonOptions polygonOptions;
    /**
     * Options for the service-area outline, drawn once from the stored bounds in
     * onActivityCreated. The polygon it produces is not kept in a field.
     */
    public PolygonOptions polygonRegions;
    public PolygonOptions polygonOptionsOne;
    public AMap aMap;
    public MyLocationStyle myLocationStyle;
    /**
     * Resource ids for the bike and park marker images. initData swaps both for the alternate
     * variants before decoding them, so these defaults are only the starting values.
     */
    public Integer bikeIcon = com.milevio.user.R.mipmap.bike_nor;
    public Integer parkIcon = com.milevio.user.R.mipmap.park_mark;

    /**
     * Bitmap used for the rented bike marker in the order info observer. initData decodes it from
     * a resource, and setImg may later replace it with a themed image loaded by Glide. A marker
     * drawn before that load finishes keeps the older image.
     */
    public Bitmap bikeBitmap = null;

    /**
     * Bitmap for type 1 park markers in drawParkPoint. It is filled the same way as bikeBitmap:
     * first the decoded resource, then the themed image if one loads.
     */
    public Bitmap parkBitmap = null;
    /***
     * 运营区域列表
     */

    public List<Polygon> RegionAreaList = new ArrayList<>();

    /**
     * The single walking-route overlay on the map. drawPath removes the previous overlay before
     * adding a new one, so at most one route is shown at a time.
     */
    public WalkRouteOverlay walkRouteOverlay;

    /**
     * Marker placed at the end of the current walking route, showing its distance. It carries the
     * object "navi", which the marker click handler uses to open walking navigation.
     */
    public Marker mapDistanceMarker;

    /**
     * 是否展示停车点
     **/
    public boolean isShowPark = false;

    /***
     * 停车点列表
     */
    public List<Marker> parkMarkList = new ArrayList<>();

    /***
     * 停车点围栏
     */
    public List<Polygon> parkAreaList = new ArrayList<>();

    /***
     * 停车点围栏
     */
    public List<Polygon> parkAreaListOne = new ArrayList<>();

    /***
     * 车辆列表
     */
    public List<Marker> carMarkList = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return com.milevio.user.R.layout.fragment_run_car;
    }

    @Override
    public void initParam() {

    }

    /**
     * Sets up the parts that need the binding and the view model: it restyles the delay button,
     * picks and decodes the marker images, listens for scan results, starts themed image loading
     * and loads the stored user profile into the view model.
     */
    @Override
    public void initData() {
        binding.layoutBottom.delayCheckView.setBackgroundResource(com.milevio.user.R.drawable.shape_btn_lc_radius50);
        binding.layoutBottom.delayCheckView.setTextColor(getResources().getColor(com.milevio.user.R.color.white));
        viewModel.helmetWarnIcon.set(getContext().getDrawable(com.milevio.user.R.mipmap.run_car_logo_lc));
        // The icon ids have to change before the two decode calls below. Otherwise the bitmaps
        // would be decoded from the default images.
        bikeIcon = com.milevio.user.R.mipmap.bike_nor_lc;
        parkIcon = com.milevio.user.R.mipmap.park_mark_lc;
        bikeBitmap = BitmapFactory.decodeResource(getResources(), bikeIcon);
        parkBitmap = BitmapFactory.decodeResource(getResources(), parkIcon);
        // Messages sent under the "SCAN_PARK" token carry the chosen place as a Tip. The camera
        // flies to that point at DEFAULT_ZOOM, keeps the current tilt and resets the bearing to 0.
        // Nothing happens while aMap is still null.
        Messenger.getDefault().register(this, "SCAN_PARK", Tip.class, new ValueCallback<Tip>() {
            @Override
            public void call(Tip t) {
                Log.i("返回结果",t.toString());
                if (aMap != null) {
                    CameraPosition cameraPosition = aMap.getCameraPosition();
                    CameraPosition cp =  new CameraPosition(new LatLng(t.getPoint().getLatitude(), t.getPoint().getLongitude()), DEFAULT_ZOOM,cameraPosition.tilt, 0);
                    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
                }
            }
        });
        // Runs after the local decode. When a theme is set, the Glide results arrive later and
        // overwrite the local bitmaps instead of being overwritten by them.
        setImg();

        SPUtils cm = SPUtils.getInstance();
        String userInfo = cm.getString("userInfo");
        // The profile is stored as JSON under "userInfo" and parsed with the shared Gson instance.
        // initSdk later takes the mobile number from this object for the chat login.
        UserEntity.DataBean dataBean = GsonFactory.getSingletonGson().fromJson(userInfo, UserEntity.DataBean.class);
        viewModel.userInfo.set(dataBean);
    }



    /**
     * Subscribes to every event in viewModel.uiEvents with this fragment as the lifecycle owner,
     * so LiveData only delivers while the fragment is at least started. Each observer turns one
     * event into a camera move, an overlay change or a dialog, and those dialogs hand control back
     * to the view model or to another screen.
     */
    @Override
    public void initViewObservable() {
        // Makes the same camera move as the SCAN_PARK message handler in initData, but driven by
        // the view model's scan result event. It is skipped while the map is missing.
        viewModel.uiEvents.scanResultEvent.observe(this, new Observer<Tip>() {
            @Override
            public void onChanged(Tip tip) {
                if (aMap != null) {
                    CameraPosition cameraPosition = aMap.getCameraPosition();
                    CameraPosition cp =  new CameraPosition(new LatLng(tip.getPoint().getLatitude(), tip.getPoint().getLongitude()), DEFAULT_ZOOM,cameraPosition.tilt, 0);
                    aMap.animateCamera(CameraUpdateFactory.newCameraPosition(cp));
                }
            }
        });

        viewModel.uiEvents.helmetAmountEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String amout) {

                // Shown when the helmet deposit has not been paid; the event value is the deposit
                // amount. The go button opens PayActivity with status 5 and type "1". The helmet
                // purchase dialogs use status 5 with type "2".
                new MessageDialog.Builder(getActivity())
                        .setTitle("缴纳头盔诚信金")
                        .setMessage("您还没有缴纳头盔诚信金，缴纳"+amout+"元头盔诚信金后，方可继续用车。")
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
                                bundle.putInt("status",5);
                                bundle.putString("amount", amout);
                                bundle.putString("type", "1");
                                startActivity(PayActivity.class, bundle);

                            }
                        })
                        .create(com.milevio.user.R.layout.custom_dialog_money_layout).show();
            }
        });


        /*车锁开关状态*/
        viewModel.uiEvents.buttonStateEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String lockstatus) {


                // Lock status "0" closes the progress dialog and forgets it. Status "1" or "2"
                // prepares an unlocking or locking message. When switchLockLog already exists, it
                // is shown again as built and the early return skips the builder, so its message
                // does not change to match the new status.
                HelmetDialog.Builder builder = new HelmetDialog.Builder(getActivity());
                if (lockstatus.equals("0")){
                    if (switchLockLog != null){
                        switchLockLog.dismiss();
                        switchLockLog = null;
                    }
                }else {
                    if (lockstatus.equals("1")){
                        builder.setMessage("\n正在开锁");
                        builder.setIconLocal(com.milevio.user.R.mipmap.lc_open_car);
                        if (switchLockLog!=null){
                            switchLockLog.show();
                            return;
                        }
                    }else if (lockstatus.equals("2")){
                        builder.setMessage("\n正在关锁");
                        builder.setIconLocal(com.milevio.user.R.mipmap.lc_open_car);
                        if (switchLockLog!=null){
                            switchLockLog.show();
                            return;
                        }
                    }

                    // A newly built progress dialog gets keylistener, which swallows the back key.
                    // The user therefore cannot close it; it stays until status "0" arrives.
                    if (switchLockLog == null){
                        switchLockLog = builder.create(com.milevio.user.R.layout.custom_dialog_layout);
                        switchLockLog.setOnKeyListener(keylistener);
                        switchLockLog.show();
                    }
                }

            }
        });

        viewModel.uiEvents.unusedEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Pending-payment prompt. Confirming opens TraceFragment in a container activity
                // with the pending order number and jumpType "2".
                MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("您有一笔待支付的订单请立即支付")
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
                                bundle.putString("orderSn", viewModel.orderSn);
                                bundle.putString("jumpType", "2");
                                startContainerActivity(TraceFragment.class.getCanonicalName(), bundle);
                            }
                        });
                // waitPayDialog is built only on the first event. Later events show that same
                // instance, and the builder created above is discarded.
                if (waitPayDialog == null){
                    waitPayDialog = builder.create(com.milevio.user.R.layout.custom_dialog_layout);
                }

                waitPayDialog.show();
            }

        });

        viewModel.uiEvents.tempPowerOnEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // The default message says parking outside the area is forbidden. When the order's
                // move amount is present and is not exactly "0", for example "5", the message
                // states a parking fee of 5 instead.
                String title = "车辆超出运营圈禁止停车，请立即骑回";
                if (viewModel.orderInfo.get().getMoveAmount() != null && !viewModel.orderInfo.get().getMoveAmount().equals("0")) {
                    title = "运营圈外将收取停车费"+viewModel.orderInfo.get().getMoveAmount()+"元";
                }
                new IconBottomDialog.Builder(getActivity())
                        .setTitle("你已骑出运营圈，车辆已断电")
                        .setMessage(title)
                        .setIcon(com.milevio.user.R.mipmap.icon_outside_circle)
                        .setCloseButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("续电" + viewModel.orderInfo.get().getOpenBatteryInOutBoundsTime() + "分钟，立即骑回服务区 ", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                viewModel.openTenMinLock();
                            }
                        })
                        .create(com.milevio.user.R.layout.custom_dialog_layout_bottom)
                        .show();
            }
        });

        viewModel.uiEvents.orderInfoEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // The bike marker is replaced rather than moved. The old one is removed first, and
                // a new one is added only when both coordinates are present, so a missing latitude
                // or longitude leaves no bike marker on the map.
                if (marker1 != null) {
                    marker1.remove();
                }
                if (viewModel.orderInfo.get().getLat() != null && viewModel.orderInfo.get().getLng() != null) {
                    marker1 = aMap.addMarker(new MarkerOptions().position(new LatLng(viewModel.orderInfo.get().getLat(), viewModel.orderInfo.get().getLng()))
                            .icon(BitmapDescriptorFactory.fromBitmap(bikeBitmap)));
                }
            }
        });

        viewModel.uiEvents.tenMinLockEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Recenters on the stored location after power is restored. The length check skips
                // the move when no usable latitude is stored, because parseDouble would fail on
                // it.
                if (SPUtils.getInstance().getString("lat").length() > 1) {
                    String lt = SPUtils.getInstance().getString("lat");
                    String lg = SPUtils.getInstance().getString("lng");
                    double lat0 = Double.parseDouble(lt);
                    double lng0 = Double.parseDouble(lg);
                    LatLng latLng0 = new LatLng(lat0, lng0);
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng0, DEFAULT_ZOOM));
                }
            }
        });

        viewModel.uiEvents.latestParkListEvent.observe(this, new Observer<List<ParkEntity>>() {
            @Override
            public void onChanged(List<ParkEntity> list) {
                // Plans a walking route to the centre of the first park in the list, using the
                // park icon at the route end. An empty list only shows a toast asking the user to
                // contact support.
                if (list.size() > 0) {
                    LatLng latLng = MapUtils.getTheAreaCenter(list.get(0).getRegionBoundsl());
                    drawPath(latLng.latitude, latLng.longitude, false);
                } else {
                    ToastUtils.showLong("附近没有停车点，请联系客服处理");
                }
            }
        });

        viewModel.uiEvents.parkListEvent.observe(this, new Observer<List<ParkEntity>>() {
            @Override
            public void onChanged(List<ParkEntity> list) {
                // Overlays must be removed from the map before the lists are cleared. Clearing
                // first would drop the only references and leave the old markers and polygons
                // drawn. The new list is then drawn from scratch, so old zones never mix with new
                // ones.
                clearParkMarkers();
                clearParkPolygon();
                parkAreaList.clear();
                parkMarkList.clear();
                addParkArea(list);
            }
        });

        viewModel.uiEvents.toastEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                // Not-in-park dialog with no fee. The refresh button re-runs the park check:
                // checkZCParkingArea while the riding view is visible, otherwise checkParkingArea.
                // The same split appears in the other not-in-park dialogs below.
                IconBottomDialog.Builder builder = new IconBottomDialog.Builder(getActivity())
                        .setTitle("当前不在停车点，请前往站点还车")
                        .setIcon(com.milevio.user.R.mipmap.icon_dispatch)
                        .setCloseButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("定位不准，尝试刷新", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (viewModel.ridingVisibility.get() == View.VISIBLE) {
                                    viewModel.checkZCParkingArea();
                                } else {
                                    viewModel.checkParkingArea();
                                }
                            }
                        })
                        .setNegativeButton("去附近停车点", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                viewModel.requestParks();
                            }
                        })
                        .setBottomButton("联系客服", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // The contact button starts the dialer without dismissing this
                                // dialog, so the dialog is still shown when the user comes back.
                                showServiceDialog();
                            }
                        });
                builder.create(com.milevio.user.R.layout.custom_dialog_layout_bottom).show();

            }
        });



        viewModel.uiEvents.helmetLockTextEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The text colour follows the button text itself: green when it reads the
                // open-helmet-lock label, red for any other text.
                if (s.equals("打开头盔锁")) {//按钮文字
                    binding.layoutBottom.helmetLockView.setTextColor(getResources().getColor(com.milevio.user.R.color.color_19BE6B));
                } else {
                    binding.layoutBottom.helmetLockView.setTextColor(getResources().getColor(com.milevio.user.R.color.color_EB474C));
                }
            }
        });

        viewModel.uiEvents.error2037Event.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                String buttonContent;
                // While power-on uses remain, the main button offers more power for the configured
                // minutes. With none left it becomes a plain acknowledge button. The click handler
                // tells the two apart by comparing the label, so the acknowledge text must match
                // in both places.
                if (viewModel.backCarInfo.getTempPowerOnLeftNum() > 0) {
                    buttonContent = "续电" + viewModel.backCarInfo.getOpenBatteryInOutBoundsTime() + "分钟,立即骑回运营区";
                } else {
                    buttonContent = "我知道了";
                }
                IconBottomDialog.Builder builder = new IconBottomDialog.Builder(getActivity())
                        .setTitle("你已骑出运营圈，车辆已断电")
                        .setMessage(s)
                        .setIcon(com.milevio.user.R.mipmap.icon_outside_circle)
                        .setCloseButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(buttonContent, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if ("我知道了".equals(buttonContent)) {//按钮文字
                                    return;
                                } else {
                                    viewModel.openTenMinLock();//按钮事件
                                }
                            }
                        })
                        .setBottomButton("联系客服", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showServiceDialog();
                            }
                        });
                builder.create(com.milevio.user.R.layout.custom_dialog_layout_bottom).show();
            }
        });

        viewModel.uiEvents.error2037ZCEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Out-of-area notice for the other ride path. The main button only dismisses the
                // dialog, and the bottom button opens the dialer; there is no power-on offer here.
                IconBottomDialog.Builder builder = new IconBottomDialog.Builder(getActivity())
                        .setTitle("你已骑出运营圈，车辆已断电")
                        .setMessage(s)
                        .setIcon(com.milevio.user.R.mipmap.icon_outside_circle)
                        .setCloseButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                if (!"我知道了".equals("我知道了")) {
                                    if ("联系客服".equals("我知道了")) {
                                        showServiceDialog();
                                    } else if ("续电".contains("我知道了")) {
                                        viewModel.openTenMinLock();
                                    }
                                }
                            }
                        })
                        .setBottomButton("联系客服", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                if ("联系客服".equals("联系客服")) {
                                    showServiceDialog();
                                } else {
                                    "支付".contains("联系客服");
                                }
                            }
                        });
                builder.create(com.milevio.user.R.layout.custom_dialog_layout_bottom).show();
            }
        });

        // Return-blocked event for the regular ride. The helmet is checked first: when it has not
        // been returned ("1"), the helmet dialog is shown. Otherwise getNeedMove picks the dialog:
        // 1 is the dispatch fee, any other nonzero value is the outside-area case, and 0 is the
        // no-parking case.
        viewModel.uiEvents.illegalStopEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                //头盔未归还
                if (viewModel.backCarInfo.getIsHelmetUnGive().equals("1")) {
                    String priceText = "购买头盔,费用" + viewModel.backCarInfo.getHelmetAmount() + "元";
                    // Any earlier helmet dialog is dismissed and dropped, so the null check
                    // further down always builds a new one with the current amounts.
                    if (noBackHelmet != null){
                        noBackHelmet.dismiss();
                        noBackHelmet = null;
                    }
                    String jbText;  //按钮文字
                    // A user helmet deposit of "0" or "0.00" means there is nothing to deduct, so
                    // the button offers to buy the helmet. Any other string, for example "20.00",
                    // offers to deduct the deposit. The click handler repeats the same test to
                    // choose the action.
                    if (!viewModel.backCarInfo.getUserHelmetAmount().equals("0") && !viewModel.backCarInfo.getUserHelmetAmount().equals("0.00")) {
                        jbText = "抵扣头盔诚信金" + viewModel.backCarInfo.getHelmetAmount() + "元";
                    } else {
                        jbText = "支付" + viewModel.backCarInfo.getHelmetAmount() + "元购买头盔";
                    }


                    BottomDialog2.BottomDialogBuilder builder = new BottomDialog2.BottomDialogBuilder(getActivity())
                            .setTitle("未检测到头盔")
                            .setMessage("若无法关锁，请检查锁孔是否对准")
                            .setIconUrl("https://static.example/public/miniApp2023/tou_kui_gui_huan2023.gif")
                            .setCloseButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(jbText, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (!viewModel.backCarInfo.getUserHelmetAmount().equals("0") && !viewModel.backCarInfo.getUserHelmetAmount().equals("0.00")) {
                                        // Deducts the helmet from the deposit. This path passes
                                        // null, while the rental-path observer passes the combo
                                        // number.
                                        viewModel.requestHelmet(null);
                                    } else {
                                        // Without a deposit, pays for the helmet through
                                        // PayActivity with status 5 and type "2" for this order.
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("status", 5);
                                        bundle.putString("orderSn", "" + viewModel.orderInfo.get().getOrderSn());
                                        bundle.putString("amount", viewModel.backCarInfo.getHelmetAmount());
                                        bundle.putString("type", "2");
                                        startActivity(PayActivity.class, bundle);
                                    }
                                }
                            }).setPositiveButton1("开头盔锁", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    viewModel.openHelmet();
                                }
                            }).setPositiveButton("已放好，确认归还", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    // Confirming the return re-runs the check chosen by the order
                                    // action label: the end-order text goes to checkZCParkingArea,
                                    // the cancel-order text to checkZCCancel, and any other text
                                    // to checkParkingArea.
                                    if (viewModel.orderActionText.get().equals("结束订单")) {
                                        viewModel.checkZCParkingArea();
                                    } else if (viewModel.orderActionText.get().equals("取消订单")) {
                                        viewModel.checkZCCancel();
                                    } else {
                                        viewModel.checkParkingArea();
                                    }

                                }
                            }).setTwoButton("头盔有误,请联系客服", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showServiceDialog();
                                }
                            });

                    if (noBackHelmet == null){
                        noBackHelmet = builder.create(com.milevio.user.R.layout.custom_dialog_layout_no_up_helmet);
                    }
                    noBackHelmet.show();

                } else {

                    // needMove chooses between the dispatch-fee case (1) and the
                    // outside-service-area case (any other nonzero value). Both branches replace
                    // noParkDialog.
                    int needMove = viewModel.backCarInfo.getNeedMove();
                    if (needMove != 0) {

                        if (noParkDialog != null){
                            noParkDialog.dismiss();
                            noParkDialog = null;
                        }
                        IconBottomDialog.Builder builder;
                        //调度费
                        if (viewModel.backCarInfo.getNeedMove() == 1) {
                            builder = new IconBottomDialog.Builder(getActivity())
                                    .setTitle("当前不在停车点，将收取" + viewModel.moveAmountText.get() + "元调度费")
                                    .setIcon(com.milevio.user.R.mipmap.icon_dispatch)
                                    .setCloseButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton("定位不准，尝试刷新", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            if (viewModel.ridingVisibility.get() == View.VISIBLE) {
                                                viewModel.checkZCParkingArea();
                                            } else {
                                                viewModel.checkParkingArea();
                                            }
                                        }
                                    })
                                    .setNegativeButton("去附近停车点", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            viewModel.requestParks();
                                        }
                                    })
                                    .setBottomButton("支付" + viewModel.moveAmountText.get() + "元调度费并继续还车", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Paying the dispatch fee asks again in a second
                                            // dialog before anything is charged. Only that
                                            // dialog's confirm button continues the return.
                                            new IconBottomDialog.Builder(getActivity())
                                                    .setTitle("当前不在停车点，将收取" + viewModel.moveAmountText.get() + "元调度费")
                                                    .setIcon(com.milevio.user.R.mipmap.icon_dispatch)
                                                    .setCloseButton(new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                        }
                                                    })
                                                    .setPositiveButton("去附近停车点", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            viewModel.requestParks();
                                                        }
                                                    })
                                                    .setNegativeButton("确定并继续还车", new DialogInterface.OnClickListener() {
                                                        @Override
                                                        public void onClick(DialogInterface dialog, int which) {
                                                            dialog.dismiss();
                                                            // On the riding-visible path the fee is settled by
                                                            // balanceAmountPayInfo with the combo number and
                                                            // needMove. Otherwise getIsPayBeforeCloseLock
                                                            // decides: 0 closes the lock at once with "1", and
                                                            // any other value opens the payment summary first.
                                                            if (viewModel.ridingVisibility.get() == View.VISIBLE) {
                                                                viewModel.balanceAmountPayInfo(viewModel.moveAmountText.get(), viewModel.backCarInfo.getComboSn(), "" + viewModel.backCarInfo.getNeedMove());
                                                            } else {
                                                                if (viewModel.backCarInfo.getIsPayBeforeCloseLock() == 0) {
                                                                    viewModel.closeLock("1");

                                                                } else {
                                                                    payDialog(viewModel.backCarInfo);
                                                                }
                                                            }
                                                        }
                                                    })
                                                    .create(com.milevio.user.R.layout.custom_dialog_layout_bottom).show();
                                        }
                                    });
                        } else {

                            String buttonContent;
                            // Outside the area, the main button offers more power while uses
                            // remain and offers to contact support otherwise. The handler compares
                            // the label with the contact text to choose between dialing and
                            // openTenMinLock.
                            if (viewModel.backCarInfo.getTempPowerOnLeftNum() > 0) {
                                buttonContent = "续电" + viewModel.backCarInfo.getOpenBatteryInOutBoundsTime() + "分钟,立即骑回运营区";
                            } else {
                                buttonContent = "联系客服";
                            }
                            builder = new IconBottomDialog.Builder(getActivity())
                                    .setTitle("你已骑出运营圈，车辆已断电")
                                    .setMessage("运营圈外将收取停车费" +viewModel.moveAmountText.get() + "元")
                                    .setIcon(com.milevio.user.R.mipmap.icon_outside_circle)
                                    .setCloseButton(new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    })
                                    .setPositiveButton(buttonContent, new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            if ("联系客服".equals(buttonContent)) {//按钮文字
                                                showServiceDialog();
                                            } else {
                                                viewModel.openTenMinLock();//按钮事件
                                            }
                                        }
                                    })
                                    .setBottomButton("支付" + viewModel.moveAmountText.get() + "元调度费并继续还车", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            // Same pay-before-lock split as the confirm dialog
                                            // above: 0 locks directly, and any other value shows
                                            // the payment summary.
                                            if (viewModel.backCarInfo.getIsPayBeforeCloseLock() == 0) {
                                                viewModel.closeLock("1");
                                            } else {
                                                payDialog(viewModel.backCarInfo);
                                            }
                                        }
                                    });
                        }


                        // Builds the dialog only when none is cached. The dismissal at the top of
                        // this branch guarantees that, so the shown dialog always carries the
                        // current amounts.
                        if (noParkDialog == null){
                            noParkDialog = builder.create(com.milevio.user.R.layout.custom_dialog_layout_bottom);
                        }
                    } else {
                        // The old dialog is dropped and set to null so the null check below always
                        // builds the no-parking dialog.
                        if (noParkDialog != null){
                            noParkDialog.dismiss();
                            noParkDialog = null;
                        }
                        IconBottomDialog.Builder builder = new IconBottomDialog.Builder(getActivity())
                                .setTitle("当前位置不允许违停,请到停车点停车")
                                .setIcon(com.milevio.user.R.mipmap.icon_outside_circle)
                                .setCloseButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("定位不准，尝试刷新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (viewModel.ridingVisibility.get() == View.VISIBLE) {
                                            viewModel.checkZCParkingArea();
                                        } else {
                                            viewModel.checkParkingArea();
                                        }
                                    }
                                })
                                .setNegativeButton("去附近停车点", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        viewModel.requestParks();
                                    }
                                })
                                .setBottomButton("联系客服", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        showServiceDialog();
                                    }
                                });
                        if (noParkDialog == null){
                            noParkDialog= builder.create(com.milevio.user.R.layout.custom_dialog_layout_bottom);
                        }
                    }
                    // Reached from both the needMove and the no-parking branches, and each of them
                    // leaves noParkDialog set.
                    noParkDialog.show();
                }

            }
        });

        /*租车还车：先处理调度费，再处理未归还头盔*/
        viewModel.uiEvents.illegalStopZCEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Rental-side variant. It checks the dispatch fee first and the unreturned helmet
                // second, and when needMove is 0 and the helmet is back it shows nothing.
                if (viewModel.backCarInfo.getNeedMove() != 0) {
                    if (noParkDialog != null){
                        noParkDialog.dismiss();
                        noParkDialog = null;
                    }
                    IconBottomDialog.Builder builder;
                    // needMove 1 is the dispatch-fee case. Its second confirm only acts while the
                    // riding view is visible, and it then settles the fee through
                    // balanceAmountPayInfo.
                    if (viewModel.backCarInfo.getNeedMove() == 1) {
                        builder = new IconBottomDialog.Builder(getActivity());
                        builder.setTitle("当前不在停车点，将收取" + viewModel.moveAmountText.get() + "元调度费")
                                .setIcon(com.milevio.user.R.mipmap.icon_dispatch)
                                .setCloseButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("定位不准，尝试刷新", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (viewModel.ridingVisibility.get() == View.VISIBLE) {
                                            viewModel.checkZCParkingArea();
                                        } else {
                                            viewModel.checkParkingArea();
                                        }
                                    }
                                })
                                .setNegativeButton("去附近停车点", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        viewModel.requestParks();
                                    }
                                })
                                .setBottomButton("支付" + viewModel.moveAmountText.get() + "元调度费并继续还车", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        new IconBottomDialog.Builder(getActivity())
                                                .setTitle("当前不在停车点，将收取" + viewModel.moveAmountText.get() + "元调度费")
                                                .setIcon(com.milevio.user.R.mipmap.icon_dispatch)
                                                .setCloseButton(new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                    }
                                                })
                                                .setPositiveButton("去附近停车点", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        viewModel.requestParks();
                                                    }
                                                })
                                                .setNegativeButton("确定并继续还车", new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog, int which) {
                                                        dialog.dismiss();
                                                        if (viewModel.ridingVisibility.get() == View.VISIBLE) {
                                                            viewModel.balanceAmountPayInfo(viewModel.moveAmountText.get(), viewModel.backCarInfo.getComboSn(), "" + viewModel.backCarInfo.getNeedMove());
                                                        }
                                                    }
                                                })
                                                .create(com.milevio.user.R.layout.custom_dialog_layout_bottom).show();
                                    }
                                });
                        if (noParkDialog == null){
                            noParkDialog = builder.create(com.milevio.user.R.layout.custom_dialog_layout_bottom);
                        }
                        noParkDialog.show();
                    } else {
                        // For any nonzero needMove other than 1, the main button always dials
                        // customer service. The bottom button settles through balanceAmountPayInfo
                        // when pay-before-lock is 0, and shows the payment summary otherwise.
                        builder = new IconBottomDialog.Builder(getActivity());
                        builder.setTitle("你已骑出运营圈，车辆已断电")
                                .setMessage("运营圈外将收取停车费" + viewModel.moveAmountText.get() + "元")
                                .setIcon(com.milevio.user.R.mipmap.icon_outside_circle)
                                .setCloseButton(new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                    }
                                })
                                .setPositiveButton("联系客服", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if ("联系客服".equals("联系客服")) {
                                            showServiceDialog();
                                        } else {
                                            viewModel.openTenMinLock();
                                        }
                                    }
                                })
                                .setBottomButton("支付" + viewModel.moveAmountText.get() + "元调度费并继续还车", new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();
                                        if (viewModel.backCarInfo.getIsPayBeforeCloseLock() == 0) {
                                            viewModel.balanceAmountPayInfo(viewModel.moveAmountText.get(), viewModel.backCarInfo.getComboSn(), "" + viewModel.backCarInfo.getNeedMove());
                                        } else {
                                            payDialog(viewModel.backCarInfo);
                                        }
                                    }
                                });
                    }
                    if (noParkDialog == null){
                        noParkDialog = builder.create(com.milevio.user.R.layout.custom_dialog_layout_bottom);
                    }
                    noParkDialog.show();
                } else if (viewModel.backCarInfo.getIsHelmetUnGive().equals("1")) {
                    // Same helmet dialog as the regular ride, except that deducting the deposit
                    // passes this rental's combo number to requestHelmet.
                    String priceText = "购买头盔,费用" + viewModel.backCarInfo.getHelmetAmount() + "元";
                    if (noBackHelmet != null){
                        noBackHelmet.dismiss();
                        noBackHelmet = null;
                    }
                    String jbText;  //按钮文字
                    if (!viewModel.backCarInfo.getUserHelmetAmount().equals("0") && !viewModel.backCarInfo.getUserHelmetAmount().equals("0.00")) {
                        jbText = "抵扣头盔诚信金" + viewModel.backCarInfo.getHelmetAmount() + "元";
                    } else {
                        jbText = "支付" + viewModel.backCarInfo.getHelmetAmount() + "元购买头盔";
                    }
                    BottomDialog2.BottomDialogBuilder builder = new BottomDialog2.BottomDialogBuilder(getActivity())
                            .setTitle("未检测到头盔")
                            .setMessage("若无法关锁，请检查锁孔是否对准")
                            .setIconUrl("https://static.example/public/miniApp2023/tou_kui_gui_huan2023.gif")
                            .setCloseButton(new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            })
                            .setNegativeButton(jbText, new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (!viewModel.backCarInfo.getUserHelmetAmount().equals("0") && !viewModel.backCarInfo.getUserHelmetAmount().equals("0.00")) {
                                        viewModel.requestHelmet(viewModel.backCarInfo.getComboSn());
                                    } else {
                                        Bundle bundle = new Bundle();
                                        bundle.putInt("status", 5);
                                        bundle.putString("orderSn", "" + viewModel.orderInfo.get().getOrderSn());
                                        bundle.putString("amount", viewModel.backCarInfo.getHelmetAmount());
                                        bundle.putString("type", "2");
                                        startActivity(PayActivity.class, bundle);
                                    }
                                }
                            }).setPositiveButton1("开头盔锁", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    viewModel.openHelmet();
                                }
                            }).setPositiveButton("已放好，确认归还", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                    if (viewModel.orderActionText.get().equals("结束订单")) {
                                        viewModel.checkZCParkingArea();
                                    } else if (viewModel.orderActionText.get().equals("取消订单")) {
                                        viewModel.checkZCCancel();
                                    } else {
                                        viewModel.checkParkingArea();
                                    }
                                }
                            }).setTwoButton("头盔有误,请联系客服", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    showServiceDialog();
                                }
                            });
                    if (noBackHelmet == null){
                        noBackHelmet = builder.create(com.milevio.user.R.layout.custom_dialog_layout_no_up_helmet);
                    }
                    noBackHelmet.show();
                }
            }
        });


        viewModel.uiEvents.cancelOrderEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {

                // The end-rental prompt; confirming it runs checkZCParkingArea.
                coloseOrderBottomDialog("还车后订单结束");
            }
        });

        viewModel.uiEvents.tempParkErrorEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Temporary parking requires the helmet to be back. The old dialog is dropped so a
                // new one is built. Opening the lock calls openHelmet, and confirming retries
                // temporaryParking.
                if (temporaryHelmet != null){
                    temporaryHelmet.dismiss();
                    temporaryHelmet = null;
                }

                BottomDialog2.BottomDialogBuilder builder = new BottomDialog2.BottomDialogBuilder(getActivity())
                        .setTitle("临时停车需要归还头盔")
                        .setMessage("若无法关锁，请检查锁孔是否对准")
                        .setIconUrl("https://static.example/public/miniApp2023/tou_kui_gui_huan2023.gif")
                        .setCloseButton(new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton1("开头盔锁", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                viewModel.openHelmet();
                            }
                        }).setPositiveButton("已放好，确认归还", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                viewModel.temporaryParking();
                            }
                        }).setTwoButton("头盔有误,请联系客服", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                showServiceDialog();
                            }
                        });
                if (temporaryHelmet == null){
                    temporaryHelmet = builder.create(com.milevio.user.R.layout.custom_dialog_layout_no_up_helmet);
                }

                temporaryHelmet.show();
            }
        });

        viewModel.uiEvents.delayedDialogEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // Shows the payment summary built from the current return info in
                // viewModel.backCarInfo.
                payDialog(viewModel.backCarInfo);
            }
        });


        //余额不足事件
        viewModel.uiEvents.payFailEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String content) {
                // The message comes from the view model. Confirming it opens the payment screen
                // for the amount still owed.
                noMoneyDialog(content);
            }
        });

        viewModel.uiEvents.rideStatusEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String type) {
                // Helmet status while riding. "0" closes the helmet dialog but keeps it cached.
                // "2" drops the cached dialog and adds a report button that opens FaultFragment
                // with faultSource "4". "3" uses its own animation and the already-wearing label,
                // and any other value uses the default animation and an acknowledge label.
                if (type.equals("0")) {
                    if (helmetAnimDialog != null) {
                        helmetAnimDialog.dismiss();
                    }
                } else {
                    BottomDialog2.BottomDialogBuilder builder = new BottomDialog2.BottomDialogBuilder(getActivity());

                    if (type.equals("2")) {
                        helmetAnimDialog.dismiss();
                        helmetAnimDialog = null;
                        builder.setNegativeButton("头盔异常，去上报", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putString("carNum", viewModel.orderInfo.get().getBicycleSn());
                                bundle.putString("faultSource", "4");
                                startContainerActivity(FaultFragment.class.getCanonicalName(), bundle);
                            }
                        });
                    }

                    String jbText;  //按钮文字
                    if (type.equals("3")) {
                        builder.setIconUrl("https://static.example/cdn/600px.gif");
                        jbText = "已佩戴头盔";
                    } else {
                        builder.setIconUrl("https://static.example/public/520px.gif");
                        jbText = "我知道了";
                    }


                    builder.setTitle("佩戴头盔方可通电");
                    builder.setPositiveButton(jbText, new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    });
                    // When a dialog is still cached (any type other than "2" after the first
                    // show), it is shown again unchanged, and the builder prepared above goes
                    // unused.
                    if(helmetAnimDialog==null){
                        helmetAnimDialog = builder.create(com.milevio.user.R.layout.custom_dialog_layout_no_up_helmet);
                    }
                    helmetAnimDialog.show();
                }
            }
        });

        /*提示框事件*/
        viewModel.uiEvents.error2023Event.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                // A plain notice with one confirm button that only dismisses it.
                messageDialog(title);
            }
        });

        /*底部提示框事件*/
        viewModel.uiEvents.maxParkTimeEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                // The value is the maximum number of temporary parking minutes, which
                // messageBottomDialog puts into its message.
                messageBottomDialog(title);
            }
        });

        /*未归还头盔*/
        viewModel.uiEvents.error2046Event.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                // The previous bike did not return its helmet. The fee details come from
                // viewModel.illegalParkInfo.
                moveCarNoHelmetBottomDialog(title);
            }
        });

        viewModel.uiEvents.error2050Event.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                // The previous bike is outside a park. The user can reserve a move or go to a
                // nearby station.
                moveCarBottomDialog(title);
            }
        });

        viewModel.uiEvents.error2047Event.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                // The previous bike is outside a park and a dispatch fee is due before switching
                // bikes.
                moveCarPayBottomDialog(title);
            }
        });

        viewModel.uiEvents.error2048Event.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                // A yes/no prompt; answering yes runs checkBind("0").
                batteryMoveCarBottomDialog(title);
            }
        });

        viewModel.uiEvents.overdueEvent.observe(this, new Observer<BookEntity>() {
            @Override
            public void onChanged(BookEntity bookEntity) {
                // The rental is near its end or overdue. Repeat events update the same dialog
                // instead of stacking new ones.
                overdueBottomDialog(bookEntity);
            }
        });

        viewModel.uiEvents.helmetWarnEvent.observe(this, new Observer<Object>() {
            @Override
            public void onChanged(Object o) {
                // Plans a walking route to the bike's position, with the bike icon at the route
                // end.
                drawPath(viewModel.orderInfo.get().getLat(), viewModel.orderInfo.get().getLng(), true);
            }
        });

    }


    private void initKfHelper() {
        // Creates the chat helper for the current activity and sets the chat library's request
        // base. This has to run before toService or initSdk use helper, and onActivityCreated
        // calls it.
        helper = new KfStartHelper(getActivity());
        RequestUrl.setRequestBasic(RequestUrl.ALIYUN_REQUEST);
    }

    /**
     * Explains why storage access is needed before asking for it. Only a granted request goes on
     * to initSdk; a refusal leaves the chat unopened.
     */
    public void permissionsDialog() {
        new MessageDialog.Builder(getActivity())
                .setTitle("权限申请")
                .setMessage("为了在线客服能发送图片，需要您授予访问存储权限")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        PermissionXUtil.checkPermission(getActivity(), new OnRequestCallback() {
                            @Override
                            public void requestSuccess() {
                                initSdk(helper);
                            }
                        }, "android.permission.WRITE_EXTERNAL_STORAGE");

                    }
                })
                .create(com.milevio.user.R.layout.custom_dialog_layout).show();
    }


    /**
     * 初始化sdk，必填字段
     *
     * @param helper
     */
    private void initSdk(KfStartHelper helper) {
        //  必填字段
        setOtherParams();
        // The chat display name and the user id are both the mobile number from the stored
        // profile. setOtherParams runs first so the extra fields are attached before the chat
        // starts.
        userName = viewModel.userInfo.get().getMobile();
        userId = viewModel.userInfo.get().getMobile();
        helper.initSdkChat(accessId, userName, userId);
    }

    /***
     * 其他字段
     */
    private void setOtherParams() {

        try {
            // Extra chat fields: the platform name and the stored location as "lat,lng", for
            // example "30.5,114.3". The commodity object is sent empty.
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app", "Android");
            String lat = SPUtils.getInstance().getString("lat");
            String lng = SPUtils.getInstance().getString("lng");
            jsonObject.put("latlng",lat+","+lng);
            JSONObject commodity = new JSONObject();
            helper.setUserOtherParams(jsonObject, true, commodity);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 拨打客服电话
     */
    private void showServiceDialog() {
        // ACTION_DIAL only fills in the dialer and needs no call permission. The number comes from
        // stored settings, with the built-in default used when none is stored.
        String phone = SPUtils.getInstance().getString("PROTOCOL_ABOUT_US_SERVICEPHONE", "4000000000");
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public void batteryMoveCarBottomDialog(String title) {
        Dialog dialog;
        HelmetDialog.Builder builder = new HelmetDialog.Builder(getActivity());
        builder.setMessage(title);
        builder.setCloseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The "0" argument marks this check as coming from the battery prompt; the
                // no-helmet dialog calls checkBind with "1".
                viewModel.checkBind("0");
            }
        });

        dialog = builder.create(com.milevio.user.R.layout.custom_dialog_layout_messge1);
        dialog.show();
    }


    /**
     * One-button notice whose title text comes straight from the event. Nothing happens beyond
     * dismissing it.
     */
    public void messageDialog(String title) {
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder.setMessage(title);
        builder.setTitle("温馨提示");
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create(com.milevio.user.R.layout.custom_dialog_layout);
        dialog.show();

    }

    public void messageBottomDialog(String title) {
        Dialog dialog;
        HelmetDialog.Builder builder = new HelmetDialog.Builder(getActivity());
        // title is a number of minutes: "30" reads as up to 30 minutes of temporary parking before
        // the system returns the bike automatically. Confirming calls temporaryParking.
        builder.setMessage("最长可临时停车" + title + "分钟，超时后系统将自动还车");
        builder.setTitle("临时停车将持续计费");
        builder.setPositiveButton("确认临停", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                viewModel.temporaryParking();
            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        dialog = builder.create(com.milevio.user.R.layout.custom_dialog_layout);
        dialog.show();

    }


    /**
     * 原车辆未归还头盔的底部弹窗
     * @param title
     */
    public void moveCarNoHelmetBottomDialog(String title) {
        // Drops any earlier helmet dialog so the one below is built with the current fee data.
        if (noBackHelmet != null){
            noBackHelmet.dismiss();
            noBackHelmet = null;
        }
        String jbText = "";
        String orderSn = "";
        String type = "";
        String amout = "";
        double money = 0.0;
        // Reads comboSn, countFee and fee from illegalParkInfo. A fee of 0 means there is no
        // deposit to deduct, so the button pays countFee for a helmet (type "2"). Any other fee
        // deducts countFee from the deposit (type "1"). For example, fee 0 with countFee "39"
        // gives a pay-39 button.
        try {
            JSONObject jsonObject = viewModel.illegalParkInfo.get();
            orderSn =jsonObject.getString("comboSn");
            amout = jsonObject.getString("countFee");
            money = jsonObject.getDouble("fee");
            if(money == 0){
                type = "2";
                jbText = "支付" + jsonObject.getString("countFee") + "元购买头盔";
            }else{
                type = "1";
                jbText =  "抵扣头盔诚信金" + jsonObject.getString("countFee") + "元";
            }
        } catch (JSONException e) {
            // On a parse failure the toast shows the message and the values keep their defaults:
            // empty strings and money 0. The button then takes the pay path with empty values.
            ToastUtils.showShort(e.getMessage());
        }

        // Effectively final copies, because the anonymous click listeners can only capture
        // effectively final locals.
        String finalOrderSn = orderSn;
        String finalType = type;
        String finalAmout = amout;
        double finalMoney = money;
        BottomDialog2.BottomDialogBuilder builder = new BottomDialog2.BottomDialogBuilder(getActivity())
                .setTitle("原车辆没有归还头盔!")
                .setMessage(title)
                .setIconUrl("https://static.example/public/miniApp2023/tou_kui_gui_huan2023.gif")
                .setCloseButton(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setNegativeButton(jbText, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        if(finalMoney == 0){
                            Bundle bundle = new Bundle();
                            bundle.putInt("status",5);
                            // orderSn is added only when an order with a number exists. comboSn,
                            // amount and type always come from the parsed fee info.
                            if (viewModel.orderInfo.get() != null && viewModel.orderInfo.get().getOrderSn() != null) {
                                bundle.putString("orderSn", viewModel.orderInfo.get().getOrderSn());
                            }
                            bundle.putString("comboSn", finalOrderSn);
                            bundle.putString("amount", finalAmout);
                            bundle.putString("type", finalType);
                            startActivity(PayActivity.class, bundle);
                        }else{
                            viewModel.requestHelmetZC(finalOrderSn);
                        }

                    }
                }).setPositiveButton("已放好，确认归还", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // Re-runs the bind check with "1" once the user says the helmet is in
                        // place.
                        viewModel.checkBind("1");
                    }
                }).setTwoButton("头盔有误,请联系客服", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        showServiceDialog();
                    }
                });

        if (noBackHelmet == null) {
            noBackHelmet = builder.create(com.milevio.user.R.layout.custom_dialog_layout_no_up_helmet_zc_checkbind);
        }

        noBackHelmet.show();


    }

    public void moveCarBottomDialog(String title) {
        HelmetDialog.Builder builder = new HelmetDialog.Builder(getActivity());
        builder.setMessage(title);
        builder.setTitle("原车辆不在停车点内!");
        builder.setCloseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("预约挪车", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                try {
                    JSONObject jsonObject = viewModel.illegalParkInfo.get();
                    Bundle bundle = new Bundle();
                    bundle.putString("comboSn", jsonObject.getString("comboSn"));
                    // The bike id, order and bike numbers are added only when an order with a bike
                    // id exists. comboSn is always sent, and a missing key throws into the toast
                    // below.
                    if (null != viewModel.orderInfo.get() && viewModel.orderInfo.get().getBicycleId() != null) {
                        bundle.putString("bicycleId", viewModel.orderInfo.get().getBicycleId());
                        bundle.putString("orderSn", viewModel.orderInfo.get().getOrderSn());
                        bundle.putString("bicycleSn", viewModel.orderInfo.get().getBicycleSn());
                    }
                    startContainerActivity(MoveCarFragment.class.getCanonicalName(), bundle);
                } catch (JSONException e) {
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });
        builder.setPositiveButton("去附近站点", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                viewModel.requestParks();
            }
        });

        Dialog dialog;
        dialog = builder.create(com.milevio.user.R.layout.custom_dialog_layout_messge1);
        dialog.show();
    }

    public void moveCarPayBottomDialog(String title) {
        HelmetDialog.Builder builder = new HelmetDialog.Builder(getActivity());
        builder.setMessage(title);
        builder.setTitle("原车辆不在停车点内!");
        builder.setCloseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setNegativeButton("支付调度费换乘", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();

                try{
                    JSONObject jsonObject = viewModel.illegalParkInfo.get();
                    // A positive fee goes through PayActivity with status 7. adjustType is "9"
                    // when the title mentions outside the circle (圈外) and "4" otherwise. A fee of
                    // 0 or less is settled directly by payRentMoveAmount. Amounts are sent as
                    // double text, so 3.0 becomes "3.0".
                    if(jsonObject.getDouble("fee") > 0){
                        Bundle bundle = new Bundle();
                        bundle.putInt("status",7);
                        bundle.putString("comboSn", jsonObject.getString("comboSn"));
                        bundle.putString("amount", "" + jsonObject.getDouble("fee"));
                        bundle.putString("moveAmount", "" + jsonObject.getDouble("countFee"));
                        if (title.contains("圈外")) {
                            bundle.putString("adjustType", "9");
                        }else {
                            bundle.putString("adjustType", "4");
                        }
                        bundle.putString("adjustFlag", "2");
                        startActivity(PayActivity.class, bundle);
                    }else{
                        viewModel.payRentMoveAmount(""+jsonObject.getDouble("fee"),"1", "2", "4");
                    }
                } catch (JSONException e) {
                    ToastUtils.showShort(e.getMessage());
                }
            }
        });
        builder.setPositiveButton("去附近站点", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                viewModel.requestParks();
            }
        });

        Dialog dialog;
        dialog = builder.create(com.milevio.user.R.layout.custom_dialog_layout_messge1);
        dialog.show();
    }

    /**
     * 余额不足
     */
    public void noMoneyDialog(String content) {
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
        builder.setMessage(content);
        builder.setTitle("温馨提示");

        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                // Confirming opens PayActivity with status 4 for the still-owed amount from the
                // return info and the current order number.
                bundle.putInt("status",4);
                bundle.putString("amount", viewModel.backCarInfo.getNeedPayAmount());
                bundle.putString("orderSn",""+ viewModel.orderInfo.get().getOrderSn());
                startActivity(PayActivity.class, bundle);

            }
        });
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        Dialog dialog = builder.create(com.milevio.user.R.layout.custom_dialog_layout);
        dialog.show();
    }

    /**
     * Cached dialogs, kept so repeat events can reuse or dismiss them. The helmet, temporary-park
     * and no-park dialogs are dismissed and nulled before a rebuild. The wait-pay and
     * helmet-animation dialogs are reused whenever they are present.
     */
    public Dialog noBackHelmet ;

    public Dialog temporaryHelmet ;

    public Dialog noParkDialog;

    public Dialog notParkDialog;

    public Dialog helmetAnimDialog;

    public Dialog waitPayDialog;

    public void coloseOrderBottomDialog(String title) {
        Dialog dialog;
        HelmetDialog.Builder builder = new HelmetDialog.Builder(getActivity());

        builder.setMessage(title);
        builder.setCloseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });


        builder.setPositiveButton("确认还车", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // Ending the rental re-runs the rental park check rather than locking directly.
                viewModel.checkZCParkingArea();

            }
        });

        dialog = builder.create(com.milevio.user.R.layout.custom_dialog_layout_messge1);
        dialog.show();

    }

    /**
     * 还车支付弹窗，15 秒后自动关闭
     */
    public void payDialog(BackCarEntity backCarEntity) {
        BottomDialog3.Builder builder = new BottomDialog3.Builder(getActivity());
        builder.setPay("待支付" + backCarEntity.getNeedPayAmount() + "元");
        // Ride time is (nowTime - startTime) / 1000 seconds: 1,930,000 - 1,000,000 ms gives 930
        // seconds. This computed value is shown only when durationTime is 0; otherwise
        // durationTime is shown.
        long rideSeconds = (backCarEntity.getNowTime() - backCarEntity.getStartTime()) / 1000;
        builder.setTime_start(TimeUtils.convertToTime(backCarEntity.getStartTime()));
        if (backCarEntity.getDurationTime() == 0) {
            builder.setTime("(" + CommonUtils2.secToHour(rideSeconds) + ")");
        } else {
            builder.setTime("(" + CommonUtils2.secToHour(backCarEntity.getDurationTime()) + ")");
        }
        builder.setTime_pay(backCarEntity.getRidingAmount());
        builder.setDispatch_pay(backCarEntity.getMoveAmount());
        builder.setCar_pay("-" + backCarEntity.getBicycleCardAmount());
        builder.setDiscount_pay("-" + backCarEntity.getCouponAmount());
        builder.setMoney_pay("-" + backCarEntity.getBalancePayAmount());
        // A frugal time above 0 adds a reduction line showing the seconds waived and the amount
        // saved.
        if (backCarEntity.getFrugalTime() > 0) {
            builder.setReductionStr("平台已为您减免" + backCarEntity.getFrugalTime() + "秒节省时长费用", "-" + backCarEntity.getFrugalAmountStr() + "元");
        }
        // The fault button opens FaultFragment with faultSource "3", and the appeal button opens
        // AppealActivity. Neither one dismisses the summary.
        builder.setFaultButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", viewModel.orderSn);
                bundle.putString("carNum", viewModel.orderInfo.get().getBicycleSn());
                bundle.putString("faultSource", "3");
                startContainerActivity(FaultFragment.class.getCanonicalName(), bundle);
            }
        });
        builder.setAppealButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", viewModel.orderSn);
                startActivity(AppealActivity.class, bundle);
            }
        });
        builder.setPositiveButton("确认", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // With the cycling card selected, confirming pays the card's cash amount in
                // PayActivity with status 3 and the card's rule id. Otherwise payCloseLock settles
                // the order, passing needMove as text.
                if (builder.getPaySelect()) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 3);
                    bundle.putString("amount", viewModel.cyclingCard.getCashAmount());
                    bundle.putString("ruleId", "" + viewModel.cyclingCard.getRuleId());
                    bundle.putString("orderSn", "" + viewModel.orderInfo.get().getOrderSn());
                    startActivity(PayActivity.class, bundle);
                } else {
                    viewModel.payCloseLock("" + backCarEntity.getNeedMove());
                }
            }
        });
        builder.setCloseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPayButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Switches the figures on display. When getPaySelect returns false at click time,
                // the button and the amount lines show the cycling card's numbers; otherwise they
                // show the order's own numbers.
                if (!builder.getPaySelect()) {
                    builder.setPositiveButtonText("支付" + viewModel.cyclingCard.getCashAmount() + "元");
                    builder.setCar_pay("-" + viewModel.cyclingCard.getBicycleCardAmount());
                    builder.setDiscount_pay("-" + viewModel.cyclingCard.getCouponAmount());
                    builder.setMoney_pay("-" + viewModel.cyclingCard.getBalancePayAmount());
                    builder.setPayText("待支付" + viewModel.cyclingCard.getCashAmount() + "元");
                } else {
                    builder.setPositiveButtonText("去支付");
                    builder.setCar_pay("-" + backCarEntity.getBicycleCardAmount());
                    builder.setDiscount_pay("-" + backCarEntity.getCouponAmount());
                    builder.setMoney_pay("-" + backCarEntity.getBalancePayAmount());
                    builder.setPayText("待支付" + backCarEntity.getNeedPayAmount() + "元");
                }
            }
        });
        // Card details are filled in only when the view model holds a cycling card.
        if (viewModel.cyclingCard != null) {
            builder.setCyclingTitle(viewModel.cyclingCard.getRuleName());
            builder.setCyclingDec(viewModel.cyclingCard.getCardRemarks());
            builder.setCyclingPay("" + viewModel.cyclingCard.getCashAmount());
            builder.setCyclingOld(viewModel.cyclingCard.getOriginalAmount() + "元");
        }
        Dialog dialog = builder.create(com.milevio.user.R.layout.custom_dialog_layout_pay_close);
        dialog.show();
        // Countdown: intervalRange emits 0 through 14, one per second starting immediately, and
        // the text shows 14 - count, so it reads 14s down to 0s. Completion right after the last
        // emission dismisses the dialog. The subscription is not stored, so dismissing the dialog
        // by hand does not stop the timer.
        Observable.intervalRange(0L, 15L, 0L, 1L, TimeUnit.SECONDS).observeOn(AndroidSchedulers.mainThread()).doOnNext(new Consumer<Long>() {
            @Override
            public void accept(Long count) throws Exception {
                builder.setOverTime("剩余支付时间(" + (14L - count) + "s)");
            }
        }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                dialog.dismiss();
            }
        }).subscribe();
    }


    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map view's onCreate has to run before getMap and before any overlay is added. The
        // other lifecycle methods forward the matching calls.
        binding.mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = binding.mapView.getMap();
        }

        // Service bounds are stored as JSON pairs of [lng, lat]. Gson reads the numbers as Double
        // because the target is a raw List. A null or empty result makes drawPolygonsRegion draw
        // nothing.
        String bounds = SPUtils.getInstance().getString("bounds");

        List<List<Double>> theareaBounds = GsonFactory.getSingletonGson().fromJson(bounds, List.class);
        drawPolygonsRegion(theareaBounds);

        // Starts the camera at the stored location when a latitude of more than one character is
        // stored; otherwise the map keeps its default position.
        if (SPUtils.getInstance().getString("lat").length() > 1) {
            String lt = SPUtils.getInstance().getString("lat");
            String lg = SPUtils.getInstance().getString("lng");
            double lat0 = Double.parseDouble(lt);
            double lng0 = Double.parseDouble(lg);
            LatLng latLng0 = new LatLng(lat0, lng0);
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng0, DEFAULT_ZOOM));
        }
        initMap();

        // Starts the view model's repeating work, shows a loading indicator and loads the initial
        // state. onDestroy disposes intervalDisposable to end that work.
        viewModel.intervalMethod();
        showDialog("加载中");
        viewModel.initView();

        binding.btnScanPark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ScanParkActivity.class);
                startActivity(intent);
            }
        });

        // The chat helper is created here so toService and permissionsDialog can rely on helper
        // being set.
        initKfHelper();

    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forwards destroy to the map view, then disposes the view model's interval and clears the
        // reference so the work does not outlive the fragment.
        binding.mapView.onDestroy();
        if (viewModel.intervalDisposable != null) {
            viewModel.intervalDisposable.dispose();
            viewModel.intervalDisposable = null;
        }
    }

    public LocationEvent locationEvent;
    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();

        // Pausing turns order polling off. onResume turns it back on and fetches the order
        // straight away, so the screen is current on return.
        viewModel.orderPollingEnabled = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        viewModel.orderPollingEnabled = true;
        //获取订单信息
        viewModel.requestOrderInfo();

        String lt = SPUtils.getInstance().getString("lat");
        String lg = SPUtils.getInstance().getString("lng");
        if (!TextUtils.isEmpty(lt) && TextUtils.isEmpty(lg)) {
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map view saves its own state into the same bundle that onCreate later receives.
        binding.mapView.onSaveInstanceState(outState);
    }


    @Override
    public RunCarViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建ViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        // The application-scoped factory builds the view model, and ViewModelProviders scopes it
        // to this fragment.
        return ViewModelProviders.of(this,factory).get(RunCarViewModel.class);
    }

    public void overdueBottomDialog(BookEntity entity) {
        String overdueStr = "";

        String msg = "租期时长剩余";
        // Time left before expiry in seconds: an end time 3,725,000 ms after now gives 3725 s, so
        // miao = 5 and minute = 62. Below 60 minutes the text is minutes and seconds; below 1440
        // minutes it is hours, minutes and seconds, here "1小时2分5秒".
        long time = (entity.getRentComboEndTime() - entity.getNowTime() )/ 1000;
        long miao = time % 60;
        long minute = time / 60;
        String remainTime = "";
        if (minute < 60 )
            remainTime = minute+"分" + miao + "秒";
        else if (minute < 60 * 24){
            remainTime = minute / 60 + "小时" + minute % 60 + "分"+miao+"秒";
        }

        msg += remainTime+"，请尽快续租或站点内还车，避免逾期产出额外费用。";
        // Overdue status 2 replaces the message with the auto-lock countdown. remainS = 90061
        // gives min = 1501 and hour = 25, so the day branch applies: days = 1, hours = 1501 % 1440
        // / 60 = 1, and the text is "1天1小时1分1秒". When hours is 0 the hour part is left out.
        if (entity.getRentComboOverdueStatus() == 2) {
            overdueStr = "租车已逾期!";
            int remainS = entity.getRentComboOverdueRemainTime();
            int min = remainS / 60;
            int hour = min / 60;
            if (min < 60) {
                remainTime = min + "分" + remainS%60 +"秒";
            }
            else if (min < 24*60) {
                remainTime = hour + "小时" + min % 60 + "分"+remainS%60 +"秒";
            }
            else {
                long days = min / 24 / 60;
                long hours = min % (24 * 60) / 60;
                if (hours > 0) {
                    remainTime = days + "天" + hours + "小时" + min % 60 + "分"+remainS%60 +"秒";
                }
                else {
                    remainTime = days + "天" + min % 60 + "分"+remainS%60 +"秒";
                }
            }
            msg = "系统将在"+remainTime+"后自动锁车,产生的调度费用需要另外支付，请尽快续租或站内还车。";
        }else {
            overdueStr = "租车临近到期!";
        }
        // The builder is created once and reused, so every repeat event rewrites its message,
        // title and buttons.
        if (overdueBuilder == null) {
            overdueBuilder = new HelmetDialog.Builder(getActivity());
        }

        overdueBuilder.setMessage(msg);
        overdueBuilder.setTitle(overdueStr);
        overdueBuilder.setCloseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        overdueBuilder.setNegativeButton("续租", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                if (viewModel.orderInfo.get() == null) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putString("entity", viewModel.orderInfo.get().getBicycleSn());
                bundle.putString("range", viewModel.orderInfo.get().getMileage());
                bundle.putInt("battery", viewModel.orderInfo.get().getBattery());
                bundle.putString("bicycleImg",SPUtils.getInstance().getString("bicycleImg"));
                bundle.putString("RentConfig",SPUtils.getInstance().getString("RentConfig"));
                bundle.putString("OrderSn", viewModel.orderInfo.get().getOrderSn());
                startContainerActivity(UnlockZCFragment.class.getCanonicalName(), bundle);
            }
        });
        overdueBuilder.setPositiveButton("附近站点还车", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                viewModel.requestParks();
            }
        });

        // Once the dialog exists, later calls only update its title and message through the
        // builder; they do not create or show it again.
        if (overdueDialog != null) {
            overdueBuilder.setUpdateMessage(msg);
            overdueBuilder.setUpdateTitle(overdueStr);
        }else {
            overdueDialog = overdueBuilder.create(com.milevio.user.R.layout.custom_dialog_layout_messge1);
            overdueDialog.getWindow().getAttributes().windowAnimations = 0;
            overdueDialog.show();
        }
    }

    public HelmetDialog.Builder overdueBuilder;
    public Dialog overdueDialog;
    /**
     * 初始化地图，设置定位样式、相机与标记点击监听。
     */
    private void initMap() {
        aMap.getUiSettings().setLogoBottomMargin(-100);//隐藏logo
        aMap.moveCamera(CameraUpdateFactory.zoomTo(DEFAULT_ZOOM));

        // Location updates every 2000 ms, and both the accuracy circle's border and fill are set
        // to a clear colour.
        myLocationStyle = new MyLocationStyle();
        myLocationStyle.interval(2000);
        myLocationStyle.strokeColor(getResources().getColor(com.milevio.user.R.color.color_clear));//设置定位蓝点精度圆圈的边框颜色的方法
        myLocationStyle.radiusFillColor(getResources().getColor(com.milevio.user.R.color.color_clear));//设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.myLocationType(5);
        aMap.setMyLocationStyle(myLocationStyle);
        aMap.getUiSettings().setMyLocationButtonEnabled(false);//设置默认定位按钮是否显示，非必须设置。
        aMap.setMyLocationEnabled(true);// 设置为true表示启动显示定位蓝点，false表示隐藏定位蓝点并不进行定位，默认是false。

        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.getUiSettings().setTiltGesturesEnabled(false);//设置倾斜手势
        // Camera listener that refreshes the park zones and the area tip each time the camera
        // stops moving.
        aMap.setOnCameraChangeListener(new AMap.OnCameraChangeListener() {
            @Override
            public void onCameraChange(CameraPosition cameraPosition) {

                Log.i("高德","1111111");
            }

            @Override
            public void onCameraChangeFinish(CameraPosition cameraPosition) {
                locationEvent = new LocationEvent("", cameraPosition.target.latitude, cameraPosition.target.longitude);

                LatLng markerLatLng = new LatLng(locationEvent.latitude, locationEvent.longitude);
                // A new park request is made only when the camera centre has moved at least
                // parkSearchRadius from the last request point. Smaller moves return early, which
                // also skips the area tip update below.
                if (null != viewModel.lastLatLng) {
                    float distance = AMapUtils.calculateLineDistance(markerLatLng, viewModel.lastLatLng);

                    if (distance < viewModel.parkSearchRadius) {
                        return;
                    }
                }
                // The visible region goes with the request, and lastLatLng is updated only after
                // the request is made.
                VisibleRegion visibleRegion = aMap.getProjection().getVisibleRegion();
                viewModel.requestPark(cameraPosition.target.latitude, cameraPosition.target.longitude, visibleRegion);
                viewModel.lastLatLng = markerLatLng;

                /**
                 * 判断是否在服务区边缘或者区域外
                 */
                String polygon = SPUtils.getInstance().getString("bounds", "[]");
                // Both polygon lists are parsed as [lng, lat] pairs, with "[]" as the stored
                // default, and each is tested for whether it contains the camera centre.
                List<List<Double>> polygons = GsonFactory.getSingletonGson().fromJson(polygon, List.class);
                List<LatLng> latLngs0 = new ArrayList<>();
                for (int i = 0; i < polygons.size(); i++) {
                    List<Double> point = polygons.get(i);
                    double lng = point.get(0);
                    double lat = point.get(1);
                    LatLng latLng = new LatLng(lat, lng);
                    latLngs0.add(latLng);
                }
                boolean result = MapUtils.polygonCon(aMap, latLngs0, cameraPosition.target);
                Log.i("是否运营圈", result + "");

                /**
                 * 判断是否在告警圈内
                 */
                String alarmBounds = SPUtils.getInstance().getString("alarmBounds", "[]");
                List<List<Double>> alarmpolygons = GsonFactory.getSingletonGson().fromJson(alarmBounds, List.class);
                List<LatLng> latLngs1 = new ArrayList<>();
                for (int i = 0; i < alarmpolygons.size(); i++) {
                    List<Double> point = alarmpolygons.get(i);
                    double lng = point.get(0);
                    double lat = point.get(1);
                    LatLng latLng = new LatLng(lat, lng);
                    latLngs1.add(latLng);
                }
                boolean alarmResult = MapUtils.polygonCon(aMap, latLngs1, cameraPosition.target);
                Log.i("是否告警圈", alarmResult + "");

                // Inside the service area but outside the alarm area shows the edge tip. Outside
                // both shows the outside tip. Any case inside the alarm area hides the tip.
                if (result && !alarmResult) {
                    binding.tvAreaTip.setVisibility(View.VISIBLE);
                    binding.tvAreaTip.setText("您在服务区边缘");
                    Log.i("您在服务区边缘", "");
                } else if (!result && !alarmResult) {
                    binding.tvAreaTip.setVisibility(View.VISIBLE);
                    binding.tvAreaTip.setText("您在服务区外");
                    Log.i("您在服务区外", "");
                } else {
                    binding.tvAreaTip.setVisibility(View.GONE);
                    Log.i("您在圈内", "");
                }
            }
        });
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                Log.i("标记", marker.toString());
                // Type 1 park markers plan a walking route to the park's position. The route-end
                // marker, tagged "navi", opens walking navigation to carLat/carLng; the identity
                // test works because the tag is the same interned string literal.
                Object object =marker.getObject();
                if(object instanceof ParkEntity){
                    ParkEntity parkEntity = (ParkEntity) object;
                    if (parkEntity.getType() == 1) { //只查找运营点
                        drawPath(parkEntity.getLatitude(), parkEntity.getLongitude(), false);
                    }
                }else if(object == "navi"){
                    Bundle bundle = new Bundle();
                    bundle.putDouble("lat", carLat);
                    bundle.putDouble("lng", carLng);
                    startActivity(WalkRouteCalculateActivity.class, bundle);
                }
                // Returning false leaves the map's default marker click handling in place.
                return false;
            }
        });
    }

    /**
     * 绘制运营区域
     *
     * @param list //运营区域data
     */
    public void drawPolygonsRegion(List<List<Double>> list) {
        // Each point is [lng, lat], so index 0 is the longitude. A null or empty list draws
        // nothing.
        if (null != list && list.size() != 0) {
            polygonRegions = new PolygonOptions();
            LatLngBounds.Builder build = new LatLngBounds.Builder();
            for (int i = 0; i < list.size(); i++) {
                List<Double> point = list.get(i);
                double lng = point.get(0);
                double lat = point.get(1);
                LatLng latLng = new LatLng(lat, lng);
                build.include(latLng);
                polygonRegions.add(latLng);
            }
            // Red outline 2 dp wide with a nearly transparent red fill, so the map under the area
            // stays readable.
            polygonRegions.strokeWidth(DensityUtil.dp2px(getContext(), 2f))
                    .strokeColor(Color.argb(255, 235, 71, 76))
                    .fillColor(Color.argb(10, 235, 71, 76));
            aMap.addPolygon(polygonRegions);
        }
    }

    public Dialog switchLockLog;
    /**
     * Consumes the back key whenever its repeat count is 0, which covers a normal press and
     * release, so a dialog using this listener cannot be closed with back. Other keys pass
     * through.
     */
    public DialogInterface.OnKeyListener keylistener = new DialogInterface.OnKeyListener() {

        @Override
        public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_BACK&& event.getRepeatCount() == 0) {
                return true;
            } else {
                return false; // 默认返回 false
            }
        }
    }; // 在对话框的时候，使返回键不能使用

    /**
     * Destination of the latest route request. Set only after the request is sent and read when
     * the route-end marker is tapped.
     */
    public Double carLat;
    public Double carLng;
    /**
     * 导航
     * @param latitude  终点坐标 latitude
     * @param longitude  终点坐标 longitude
     * @param isCar  是否是车辆导航
     */
    private void drawPath(double latitude, double longitude, boolean isCar) {
        RouteSearch search = null;
        try {
            search = new RouteSearch(getActivity());
        } catch (AMapException e) {
            ToastUtils.showShort(e.getMessage());
        }

        //步行规划，自己实现
        RouteSearch.OnRouteSearchListener walkRouteSearchListener = new RouteSearch.OnRouteSearchListener() {
            @Override
            public void onWalkRouteSearched(WalkRouteResult walkRouteResult, int errorCode) {
                // Only the first path of a successful result is drawn. The previous overlay is
                // removed first, so a repeat request replaces the route instead of adding a second
                // one.
                if (errorCode == AMapException.CODE_AMAP_SUCCESS) {
                    List<WalkPath> walkPaths = walkRouteResult.getPaths();
                    WalkPath walkPath = walkPaths.get(0);
                    if (null != walkRouteOverlay) {
                        walkRouteOverlay.removeFromMap();
                    }
                    walkRouteOverlay = new WalkRouteOverlay(getActivity(),aMap, walkPath, walkRouteResult.getStartPos(), walkRouteResult.getTargetPos());
                    walkRouteOverlay.addToMap();
                    walkRouteOverlay.zoomToSpan();
                    LatLngBounds.Builder builder = new LatLngBounds.Builder();
                    builder.include(new LatLng(walkRouteResult.getStartPos().getLatitude(), walkRouteResult.getStartPos().getLongitude()));
                    builder.include(new LatLng(walkRouteResult.getTargetPos().getLatitude(), walkRouteResult.getTargetPos().getLongitude()));

                    // Frames the start and end points in a 720 by 1080 pixel box with 50 dp
                    // padding.
                    aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 720, 1080, DensityUtil.dp2px(getActivity(), 50.0f)));
                    // Removes the old distance marker so only the latest route has one.
                    if (null != mapDistanceMarker) {
                        mapDistanceMarker.remove();
                    }
                    View view;
                    // The label shows the path's distance in metres, for example "距离·350米".
                    String distance = "距离·" + walkPath.getDistance() + "米";
                    view = getLayoutInflater().inflate(com.milevio.user.R.layout.map_layout_distance, null);
                    TextView localityTV = view.findViewById(com.milevio.user.R.id.tv_distance);

                    localityTV.setText(distance);
                    ImageView ivBottom = view.findViewById(com.milevio.user.R.id.iv_bottom);
                    if (isCar) {
                        ivBottom.setImageDrawable(requireActivity().getDrawable(com.milevio.user.R.mipmap.map_select_car));
                    } else {
                        ivBottom.setImageDrawable(requireActivity().getDrawable(com.milevio.user.R.mipmap.map_select_p));
                    }
                    mapDistanceMarker = aMap.addMarker(new MarkerOptions().position(new LatLng(walkRouteResult.getTargetPos().getLatitude(), walkRouteResult.getTargetPos().getLongitude())).icon(BitmapDescriptorFactory.fromView(view)));
                    // The "navi" tag marks this as the route-end marker for the click handler.
                    mapDistanceMarker.setObject("navi");
                } else {
                    ToastUtils.showLong("路线规划失败");
                }

            }

            /**公交规划*/
            @Override
            public void onBusRouteSearched(BusRouteResult busRouteResult, int errorCode) {

            }

            /**驾车规划*/
            @Override
            public void onDriveRouteSearched(DriveRouteResult driveRouteResult, int errorCode) {

            }

            @Override
            public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

            }


        };
        //定义 路线规划起始参数
        LatLonPoint startLatLonPoint = null;
        LatLonPoint endLatLonPoint = null;

        String startLat = SPUtils.getInstance().getString("lat");
        String startLng = SPUtils.getInstance().getString("lng");
        // The start point is the last stored location; with no stored location no route is
        // planned, and a non-numeric stored value makes parseDouble throw.
        if (TextUtils.isEmpty(startLat) || TextUtils.isEmpty(startLng)) {
            return;
        }
        double startLatNumber = Double.parseDouble(startLat);
        double startLngNumber = Double.parseDouble(startLng);


        startLatLonPoint = new LatLonPoint(startLatNumber, startLngNumber);
        // The end point comes from the caller's arguments, and the start point is the stored
        // location parsed above.
        endLatLonPoint = new LatLonPoint(latitude, longitude);

        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLatLonPoint, endLatLonPoint);//开始，和目的地

        //步行模式设置监听
        search.setRouteSearchListener(walkRouteSearchListener);
        //步行模式查询
        RouteSearch.WalkRouteQuery query = new RouteSearch.WalkRouteQuery(fromAndTo);
        //步行模式请求异步计算路径
        search.calculateWalkRouteAsyn(query);
        // Stored after the asynchronous request is sent, so a tap on the route-end marker
        // navigates to this point.
        carLat = latitude;
        carLng = longitude;
    }

    public void setImg() {
        // Runs only when a theme is set. Each Glide load replaces the matching bitmap when ready,
        // with the default images as placeholders; markers already drawn keep their old icon.
        if (null != CommonUtils2.theme) {

            Glide.with(this).asBitmap().load(CommonUtils2.theme.getCar()).placeholder(com.milevio.user.R.mipmap.bike_nor).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    bikeBitmap = resource;
                }
            });

            Glide.with(this).asBitmap().load(CommonUtils2.theme.getP()).placeholder(com.milevio.user.R.mipmap.park_mark).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    parkBitmap = resource;
                }
            });

        }
    }

    /**
     * The rented bike's marker, replaced on every order info event.
     */
    public Marker marker1;

    /**
     * 在线客服 sdk
     */
    public KfStartHelper helper;

    public final String accessId = "YOUR_ACCESS_ID";
    public String userName = "测试";
    public String userId = "123";

    /**
     * Opens the chat. If storage access is already granted it starts at once; otherwise
     * permissionsDialog asks first.
     */
    public void toService() {
        RxPermissions requester = new RxPermissions(requireActivity());
        if (!requester.isGranted("android.permission.WRITE_EXTERNAL_STORAGE")) {
            permissionsDialog();
        } else {
            initSdk(helper);
        }
    }

    /**
     * 绘制停车点区域
     *
     * @param entity //停车点data
     */
    public void drawPolygonsRegion(ParkEntity entity) {
        // Builds the zone polygon from [lng, lat] pairs. Type 1 zones get an orange outline with a
        // light yellow fill; type 2 and every other type share a red outline and fill.
        polygonOptions = new PolygonOptions();
        List<List<Double>> list = entity.getRegionBoundsl();
        for (int i = 0; i < list.size(); i++) {
            List<Double> point = list.get(i);
            double lng = point.get(0);
            double lat = point.get(1);
            LatLng latLng = new LatLng(lat, lng);
            polygonOptions.add(latLng);
        }
        if (entity.getType() == 1) {
            polygonOptions.strokeWidth(DensityUtil.dp2px(getActivity(), 2f))
                    .strokeColor(Color.argb(255, 255, 155, 5))
                    .fillColor(Color.argb(20, 255, 241, 16));

        } else if (entity.getType() == 2) {
            polygonOptions.strokeWidth(DensityUtil.dp2px(getActivity(), 2f))
                    .strokeColor(Color.argb(255, 235, 71, 76))
                    .fillColor(Color.argb(30, 235, 71, 76));

        } else {
            polygonOptions.strokeWidth(DensityUtil.dp2px(getActivity(), 2f))
                    .strokeColor(Color.argb(255, 235, 71, 76))
                    .fillColor(Color.argb(30, 235, 71, 76));
        }

        // Each drawn zone is added to parkAreaList so clearParkPolygon can remove it later. Its
        // marker is then added by drawParkPoint.
        Polygon polygon = aMap.addPolygon(polygonOptions);

        parkAreaList.add(polygon);

        drawParkPoint(entity);

    }

    public void drawParkPoint(ParkEntity entity) {
        // The marker sits at the zone's centre and carries the entity so a click can find it. Type
        // 1 uses parkBitmap, type 3 a stop icon and other types a no-parking icon. Each marker
        // grows from 0.5 to 0.9 scale over 400 ms.
        LatLng latLng = MapUtils.getTheAreaCenter(entity.getRegionBoundsl());
        MarkerOptions options = new MarkerOptions();
        options.position(latLng);
        if (entity.getType() == 1) {
            options.icon(BitmapDescriptorFactory.fromBitmap(parkBitmap));
            Marker marker = aMap.addMarker(options);
            marker.setObject(entity);
            parkMarkList.add(marker);

            Animation animation = new ScaleAnimation(0.5f, 0.9f, 0.5f, 0.9f);
            animation.setDuration(400);

            animation.setInterpolator(new LinearInterpolator());
            marker.setAnimation(animation);
            marker.startAnimation();

        } else if (entity.getType() == 3) {
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), com.milevio.user.R.mipmap.marker_stop)));
            Marker marker = aMap.addMarker(options);
            marker.setObject(entity);
            parkMarkList.add(marker);
            Animation animation = new ScaleAnimation(0.5f, 0.9f, 0.5f, 0.9f);
            animation.setDuration(400);
            animation.setInterpolator(new LinearInterpolator());
            marker.setAnimation(animation);
            marker.startAnimation();
        } else {
            options.icon(BitmapDescriptorFactory.fromBitmap(BitmapFactory.decodeResource(getResources(), com.milevio.user.R.mipmap.marker_no)));
            Marker marker = aMap.addMarker(options);
            marker.setObject(entity);
            parkMarkList.add(marker);
            Animation animation = new ScaleAnimation(0.5f, 0.9f, 0.5f, 0.9f);
            animation.setDuration(400);
            animation.setInterpolator(new LinearInterpolator());
            marker.setAnimation(animation);
            marker.startAnimation();
        }
    }

    private void addParkArea(java.util.List<ParkEntity> list) {
        // A null or empty list draws nothing, which leaves the map clear after the observer has
        // removed the old zones.
        if (list != null && list.size() > 0) {
            for (ParkEntity entity : list) {
                drawPolygonsRegion(entity);
            }
        }
    }

    private void clearParkMarkers() {
        // Removes every park marker from the map but keeps the list entries; the caller clears the
        // list afterwards.
        if (parkMarkList != null && parkMarkList.size() > 0) {

            for (Marker m : parkMarkList) {
                m.remove();
            }
        }
    }

    private void clearParkPolygon() {
        // Removes every zone polygon from the map; the list itself is left for the caller to
        // clear.
        for (Polygon polygon : parkAreaList) {
            polygon.remove();
        }
    }

    private void clearParkPolygonOne() {
        // Same removal for polygons tracked in parkAreaListOne.
        for (Polygon polygon : parkAreaListOne) {
            polygon.remove();
        }
    }

}
