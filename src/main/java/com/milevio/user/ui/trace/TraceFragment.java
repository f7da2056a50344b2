/*
 * Shows a trip's route on an AMap map and lets the user expand the fare details and switch between
 * paying with a cycling card and the plain order amounts. initData reads "orderSn" from the
 * arguments, resets the view model's visibility fields, asks for the trace and a card
 * recommendation, and wires two click handlers. initViewObservable draws the track when
 * traceLiveData emits, and offers a helmet-fee payment dialog when helmetLiveData emits. The
 * drawing methods rely on aMap being set in onActivityCreated, and the MapView lifecycle is
 * forwarded from the fragment's own callbacks.
 */
package com.milevio.user.ui.trace;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.milevio.user.BR;
import com.milevio.user.R;
import com.milevio.user.entity.TraceEntity;
import com.milevio.user.entity.TripDetailEntity;
import com.milevio.user.ui.pay.PayActivity;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import unnamed.AppViewModelFactory;
import unnamed.BaseFragment;
import unnamed.Consumer;
import unnamed.CustomDialog;
import unnamed.FragmentTraceBinding;
import unnamed.Observer;
import unnamed.Permission;
import unnamed.RxPermissions;
import unnamed.ViewModelProviders;

/**
 * 行程
 *
 */
public class TraceFragment extends BaseFragment<FragmentTraceBinding, TraceViewModel> {
    /**
     * The map object is fetched once from the bound MapView and reused by the camera, marker,
     * polyline and polygon calls.
     */
    public AMap aMap;
    public MyLocationStyle myLocationStyle;
    public PolygonOptions polygonOptions;
    /**
     * Gets every polygon added by drawPolygonsRegion; nothing here ever removes from it.
     */
    public List<Polygon> parkAreaList = new ArrayList<>();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInceState) {
        return R.layout.fragment_trace;
    }

    @Override
    public int initVariableId() {
        return BR.traceViewModel;
    }

    @Override
    public TraceViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建TraceViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        // The view model is scoped to this fragment, so the binding, observers and click handlers
        // all share one instance.
        return ViewModelProviders.of(this, factory).get(TraceViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The MapView needs onCreate before getMap is used; passing savedInstanceState restores
        // the state written in onSaveInstanceState.
        binding.mapView.onCreate(savedInstanceState);
        // The null check keeps an already obtained map instead of fetching it again.
        if (aMap == null) {
            aMap = binding.mapView.getMap();
        }
        // 设置地图 logo 与控件的位置
        aMap.getUiSettings().setLogoBottomMargin(-100);
        //地图操作
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));

        // 自定义定位蓝点
        myLocationStyle = new MyLocationStyle();

        // 定位间隔
        myLocationStyle.interval(2000);
        // The stroke and the fill of the location accuracy circle both use the same transparent
        // primary colour.
        myLocationStyle.strokeColor(getResources().getColor(R.color.colorPrimaryTransparent));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.colorPrimaryTransparent));
        //定位一次，且将视角移动到地图中心点 ( 默认模式下精确定位才会移到地图中心点)
        myLocationStyle.myLocationType(MyLocationStyle.LOCATION_TYPE_LOCATE);
        // The style is applied before my-location display is turned on just below, so the first
        // location fix already uses it.
        aMap.setMyLocationStyle(myLocationStyle);
        //去除高德默认的定位按钮
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        //显示定位蓝点（定位成功后）
        aMap.setMyLocationEnabled(true);
        // 隐藏缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        // 禁用倾斜手势
        aMap.getUiSettings().setTiltGesturesEnabled(false);

        // Asks for external storage read and write, not camera access; each result is only logged,
        // and the map setup does not wait for it.
        requestCameraPermissions();
    }


    @Override
    public void initParam() {

    }


    @Override
    public void initData() {
        // The fare detail section (unusedFlag), the card row and the statistics start hidden until
        // the data arrives or the user taps the toggle.
        viewModel.unusedFlag.set(View.GONE);
        viewModel.cardVisibility.set(View.GONE);
        viewModel.statisticVisibility.set(View.GONE);
        Bundle mBundle = getArguments();
        if (mBundle != null) {
            // With no arguments, orderSn keeps whatever value the view model already holds when
            // the requests below run.
            viewModel.orderSn = mBundle.getString("orderSn");
        }
        viewModel.needPayVisibility.set(View.GONE);
        // This default label matches the text set when the card switch is turned off.
        viewModel.unusedText.set("去支付");
        //请求接口
        viewModel.requestOrderTrace();
        viewModel.recommendBicycleCard();
        // Each tap flips unusedFlag between GONE and VISIBLE, and the button label tells the user
        // what the next tap does.
        binding.detailToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (viewModel.unusedFlag.get() == View.GONE) {
                    viewModel.unusedFlag.set(View.VISIBLE);
                    binding.detailToggle.setText("收起明细");
                } else {
                    viewModel.unusedFlag.set(View.GONE);
                    binding.detailToggle.setText("展开明细");
                }
            }
        });

        binding.cardSwitch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap flips isCardPayable. When it is on, the amounts come from bicycleCard;
                // when it is off, they come back from tripDetail's order info. Both objects must
                // already be loaded before the first tap.
                viewModel.isCardPayable = !viewModel.isCardPayable;
                if (viewModel.isCardPayable){
                    v.setBackgroundResource(R.drawable.switch_on);
                    // For example, a cashAmount of 3.5 gives the label "支付3.5元"; the other amounts
                    // are turned into strings by concatenating them with "".
                    viewModel.unusedText.set("支付"+viewModel.bicycleCard.getCashAmount()+"元");
                    viewModel.couponAmount.set(""+viewModel.bicycleCard.getCouponAmount());
                    viewModel.balancePayAmount.set(""+viewModel.bicycleCard.getBalancePayAmount());
                    viewModel.bicycleCardAmount.set(""+viewModel.bicycleCard.getBicycleCardAmount());
                    viewModel.payAmount.set(viewModel.bicycleCard.getCashAmount());
                }else {
                    v.setBackgroundResource(R.drawable.switch_off);
                    viewModel.unusedText.set("去支付");
                    viewModel.couponAmount.set(""+ viewModel.tripDetail.getOrderInfo().getCouponAmount());
                    viewModel.balancePayAmount.set(""+viewModel.tripDetail.getOrderInfo().getBalancePayAmount());
                    viewModel.bicycleCardAmount.set(""+viewModel.tripDetail.getOrderInfo().getBicycleCardAmount());
                    viewModel.payAmount.set(viewModel.tripDetail.getOrderInfo().getNeedPayAmount());
                }
            }
        });
    }


    @Override
    public void initViewObservable() {
        // Every emission adds new markers and a new polyline on top of anything drawn before,
        // because the map is never cleared here.
        viewModel.traceLiveData.observe(this, new Observer<TraceEntity>() {
            @Override
            public void onChanged(TraceEntity traceEntity) {
                drawTrack(traceEntity);
            }
        });
        // 未归还头盔时提示支付头盔遗失费
        viewModel.helmetLiveData.observe(this, new Observer<TripDetailEntity>() {
            @Override
            public void onChanged(TripDetailEntity tripDetailEntity) {
                // The helmet fee from the order info is built into the message text, which is why
                // the dialog is created on each emission.
                String meg = "未归还头盔，需收取头盔遗失费"
                        + tripDetailEntity.getOrderInfo().getHelmetAmount() + "元";
                Dialog dialog = new CustomDialog.Builder(getActivity()).setTitle("提示").setMessage(meg)
                        .setNegativeButton("取 消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }).setPositiveButton("确 定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The positive button hands the order number and helmet amount to
                        // PayActivity, along with the fixed status 5 and type "2".
                        Bundle mBundle = new Bundle();
                        mBundle.putInt("status", 5);
                        mBundle.putString("orderSn", "" + tripDetailEntity.getOrderInfo().getOrderSn());
                        mBundle.putString("amount", tripDetailEntity.getOrderInfo().getHelmetAmount());
                        mBundle.putString("type", "2");
                        startActivity(PayActivity.class, mBundle);
                    }
                }).create(R.layout.custom_dialog_layout);
                dialog.show();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The MapView must get onDestroy to release its map resources once the fragment goes away.
        binding.mapView.onDestroy();
    }

    @SuppressLint("CheckResult")
    private void requestCameraPermissions() {
      RxPermissions rxPermissions = new RxPermissions(this);
      rxPermissions.requestEach(
              Manifest.permission.READ_EXTERNAL_STORAGE,
              Manifest.permission.WRITE_EXTERNAL_STORAGE)
              .subscribe(new Consumer<Permission>() {
                  @Override
                  public void accept(Permission permission) throws Exception {
                      // A granted permission needs no action. Only the two refusal cases are
                      // logged, and they are told apart by whether the system would still show a
                      // rationale.
                      if (permission.granted) {//授权成功

                      }else if (permission.shouldShowRequestPermissionRationale) {//拒绝定位下次再询问
                          Log.i("权限申请","拒绝定位下次再询问");
                      }else{//永久拒绝或者部分拒绝或者部分同意
                          Log.i("权限申请","拒绝定位");
                      }
                  }
              });

    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        // requestOrder runs on every resume, including the return from PayActivity, so the order
        // state is fetched again each time.
        viewModel.requestOrder();
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The map saves its own state into the fragment's bundle, which onActivityCreated later
        // passes back to mapView.onCreate.
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * 绘制多边形区域
     */
    public void drawPolygonsRegion(List<List<Double>> list) {
        // A null or empty list returns early, so neither the map nor the camera changes.
        if (list == null  || list.size() == 0) {
            return;
        }
        polygonOptions = new PolygonOptions();
        LatLngBounds.Builder newbounds = new LatLngBounds.Builder();
        List<List<Double>> data = list;
        for (int i = 0; i < data.size(); i++) {
            List<Double> bean = data.get(i);
            // Each inner list is read as [longitude, latitude]: [116.40, 39.90] becomes
            // LatLng(39.90, 116.40). Every point also widens the bounds used for the camera.
            LatLng latLng = new LatLng(bean.get(1),bean.get(0));
            newbounds.include(latLng);
            polygonOptions.add(latLng);
        }
        // The outline is 2dp opaque red, and the fill is the same red at alpha 30 of 255, so the
        // map stays visible underneath.
        polygonOptions.strokeWidth(DensityUtil.dp2px(getContext(), 2))
                .strokeColor(Color.argb(255, 235, 71, 76))
                .fillColor(Color.argb(30, 235, 71, 76));
        Polygon polygon = aMap.addPolygon(polygonOptions);
        parkAreaList.add(polygon);
        // The camera animates to fit the polygon with 20dp padding; each call replaces the
        // previous view.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(newbounds.build(), DensityUtil.dp2px(getContext(), 20)));
    }

    /**
     * 绘制行程轨迹
     */
    private void drawTrack (TraceEntity data) {
       // The start and end markers use the entity's own start and end coordinates, which are
       // separate from the location list drawn as the polyline.
       LatLng startLatLng = new LatLng(data.getStartLat(),data.getStartLng());
        LatLng endLatLng = new LatLng(data.getEndLat(),data.getEndLng());
        List<LatLng>points = new ArrayList<>();
        // getLocation must not be null; an empty list still adds the markers but draws a polyline
        // with no points.
        for (TraceEntity.LocationBean position: data.getLocation()) {
            LatLng latLng = new LatLng(position.getLatitude(),position.getLongitude());
            points.add(latLng);
        }
        // The mapView is passed only as the layout parent, with attachToRoot false; the view is
        // never added to it and is instead rendered into a bitmap by fromView.
        View markerView_start = LayoutInflater.from(getActivity()).inflate(
                R.layout.customer_marker_view_start, binding.mapView, false);
        View markerView_end = LayoutInflater.from(getActivity()).inflate(
                R.layout.customer_marker_view_end, binding.mapView, false);

        Marker startMarker =  aMap.addMarker(new MarkerOptions()
                .position(startLatLng)
                .icon(BitmapDescriptorFactory.fromView(markerView_start)));
        Marker endMarker =  aMap.addMarker(new MarkerOptions()
                .position(endLatLng)
                .icon(BitmapDescriptorFactory.fromView(markerView_end)));
        // Showing the info windows makes both markers display their windows straight away, without
        // a tap.
        startMarker.showInfoWindow();
        endMarker.showInfoWindow();
        aMap.addPolyline(new PolylineOptions().addAll(points)
                .width(20)
                .color(Color.argb(255, 5,124,255)));
        // The bounds include only the start and end points, so route points outside that box may
        // fall off screen after the camera moves.
        LatLngBounds.Builder newbounds = new LatLngBounds.Builder();
        newbounds.include(startLatLng);
        newbounds.include(endLatLng);
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(newbounds.build(), DensityUtil.dp2px(getContext(), 20)));
    }
}
