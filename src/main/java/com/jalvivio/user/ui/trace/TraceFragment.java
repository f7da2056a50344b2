/*
 * Shows a finished ride's route on an AMap map and runs the payment and advertisement panels under
 * it. onActivityCreated sets up the map. initData resets the panel state, reads orderSn and isAdv
 * from the arguments, and asks the view model for the trace, banner and card recommendation.
 * Results come back through LiveData observed in initViewObservable: the trace becomes a textured
 * polyline with start and end markers, ads fill a clickable banner, and trip detail opens a
 * helmet-fee dialog that leads to PayActivity. Each onResume shows a loading dialog and reloads
 * the order and card statistics after a one-second timer.
 */
package com.jalvivio.user.ui.trace;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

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
import com.amap.api.maps.model.PolylineOptions;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.milevio.user.R;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.jalvivio.user.entity.AdvEntity;
import com.jalvivio.user.entity.TraceEntity;
import com.jalvivio.user.entity.TripDetailEntity;
import com.jalvivio.user.ui.cycling.CyclingFragment;
import com.jalvivio.user.ui.pay.PayActivity;
import com.jalvivio.user.ui.webView.WebViewFragment;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import androidx.lifecycle.ViewModelProviders;
import com.tbruyelle.rxpermissions2.Permission;
import io.reactivex.Observer;
import io.reactivex.functions.Consumer;
import unnamed.FragmentTraceBinding;
import com.tbruyelle.rxpermissions2.RxPermissions;
import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.ViewModelFactory;
import unnamed.MessageDialog;
import io.reactivex.disposables.Disposable;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import io.reactivex.Observable;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/*
 *  行程追踪
 */
public class TraceFragment  extends BaseFragment<FragmentTraceBinding,TraceViewModel> {
    public MyLocationStyle myLocationStyle;
    /**
     * Obtained once in onActivityCreated and null before that; drawPolygonsRegion, drawTrack and
     * the permission callback all dereference it, so they must run after that point.
     */
    public AMap aMap;
    public PolygonOptions polygonOptions;
    /**
     * Grows by one Polygon for each non-empty call to drawPolygonsRegion; nothing in this class
     * removes entries.
     */
    public List<Polygon> parkAreaList = new ArrayList<Polygon>();
    public List<AdvEntity> list;

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_trace;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public TraceViewModel initViewModel() {
        // The view model is scoped to this fragment and built by the shared factory from the
        // application object.
        ViewModelFactory viewModelFactory = ViewModelFactory.getInstance(this.requireActivity().getApplication());
        return ViewModelProviders.of(this,viewModelFactory).get(TraceViewModel.class);
    }


    @SuppressLint("CheckResult")
    private void requestCameraPermissions() {
        RxPermissions permissionRequester = new RxPermissions(this);
        // requestEach emits one Permission per requested name, so accept runs once for read and
        // once for write storage; if both are granted, the custom style is applied twice.
        permissionRequester.requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Exception {
                if (permission.granted) {
                    // the permission is granted
                    String styleName = getActivity().getExternalFilesDir("").getPath() + "/style.data";
                    File file = new File(styleName);

                    // The custom style is enabled only when style.data exists in the app's
                    // external files directory; the extra style path is built from the same
                    // directory.
                    if(file.exists()){
                        aMap.setCustomMapStyle(new CustomMapStyleOptions().
                                setEnable(true).
                                setStyleDataPath(getActivity().getExternalFilesDir("").getPath()+"/style.data").
                                setStyleExtraPath(getActivity().getExternalFilesDir("").getPath()+"/style_extra.data"));
                    }

                } else if (permission.shouldShowRequestPermissionRationale) {
                    // Denied permission without ask never again
                    Log.i("权限申请","拒绝定位下次再询问");

                } else {
                    Log.i("权限申请","拒绝定位");
                }
            }
        });
    }

    /**
     * 绘制停车点
     */
    public void  drawPolygonsRegion(List<List<Double>> p){
        // A null or empty point list returns without creating a polygon or moving the camera.
        if(p==null||p.size()==0){
            return;
        }
        // The field is replaced on every call, so it only ever holds the options of the most
        // recently drawn region.
        polygonOptions  = new PolygonOptions();

        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for(int i=0;i<p.size();i++){
            List<Double> lng = p.get(i);
            // Each point is ordered longitude first, so index 1 is latitude; for example [116.40,
            // 39.91] becomes LatLng(39.91, 116.40).
            LatLng latLng = new LatLng(lng.get(1),lng.get(0));
            builder.include(latLng);
            polygonOptions.add(latLng);
        }
        // The stroke is a 2dp opaque red, and the fill is the same red at alpha 30 of 255, so the
        // map stays visible inside the region.
        polygonOptions.strokeWidth(DensityUtil.dp2px(getContext(),2))
                .strokeColor(Color.argb(255,235,71,76))
                .fillColor(Color.argb(30, 235, 71, 76));

        Polygon polygon = aMap.addPolygon(polygonOptions);

        parkAreaList.add(polygon);

        LatLngBounds  bounds = builder.build(); // 之前实例化的LatLngBounds.Builder

        // The camera animates to fit every vertex with 20dp of padding.
        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, DensityUtil.dp2px(getContext(),20)));
    }

    private void  drawTrack(TraceEntity entity){

        // The markers use the entity's own start and end coordinates, not the first and last
        // points of the location list.
        LatLng startPoint  = new LatLng(entity.getStartLat(),entity.getStartLng());
        LatLng endPoint    = new LatLng(entity.getEndLat(),entity.getEndLng());
        List<LatLng> lntPois  = new ArrayList<LatLng>();

        // The polyline follows the location list in the order it is given.
        for(TraceEntity.LocationBean bean : entity.getLocation()){
            lntPois.add(new LatLng(bean.getLatitude(),bean.getLongitude()));
        }
        // The marker layouts are inflated with the map view as parent only for layout parameters,
        // without being attached, and are then turned into bitmaps by fromView.
        View startMarker = LayoutInflater.from(getActivity()).inflate(R.layout.marker_runningman, binding.mapView, false);
        View endMarker = LayoutInflater.from(getActivity()).inflate(R.layout.marker_runningman_end, binding.mapView, false);
        Marker marker1 = aMap.addMarker(new MarkerOptions().position(startPoint).icon(BitmapDescriptorFactory.fromView(startMarker)));
        Marker marker2 = aMap.addMarker(new MarkerOptions().position(endPoint).icon(BitmapDescriptorFactory.fromView(endMarker)));
        marker1.showInfoWindow();
        marker2.showInfoWindow();

        //新建图层
        PolylineOptions polylineOptions = new PolylineOptions()
                .addAll(lntPois)      //添加集合
                .width(28)              //设置宽度
                .color(Color.argb(255, 5, 124, 255))        //设置颜色
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.mipmap.map_line));   //设置纹理
        aMap.addPolyline(polylineOptions);   //添加到地图

        // The camera frame is computed from the start and end points only, not from the
        // intermediate track points.
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        builder.include(startPoint);
        builder.include(endPoint);

        aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dp2px(getContext(),20)));
    }

    @Override
    public void initData() {

        // The icons are reset to their off state and the optional panels hidden before any data
        // arrives, so stale state from an earlier view is not shown.
        viewModel.commentIcon1.set(getResources().getDrawable(R.mipmap.icon_comment1_off));
        viewModel.commentIcon2.set(getResources().getDrawable(R.mipmap.icon_comment2_off));
        viewModel.commentIcon3.set(getResources().getDrawable(R.mipmap.icon_comment3_off));

        viewModel.submitVisibility.set(View.GONE);

        binding.layoutBottom.topActionText.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.layoutBottom.topActionText.setTextColor(getResources().getColor(R.color.white));

        binding.layoutPayBottom.payConfirmButton.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.layoutPayBottom.payConfirmButton.setTextColor(getResources().getColor(R.color.white));

        binding.layoutTraceEvaluateBottom.actionButton.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.layoutTraceEvaluateBottom.actionButton.setTextColor(getResources().getColor(R.color.white));

        viewModel.orderStatus.set(View.GONE);

        viewModel.extraVisibility.set(View.GONE);

        viewModel.cardRecommendVisibility.set(View.GONE);
        viewModel.cardSummaryVisibility.set(View.GONE);

        binding.layoutBottom.banner.setVisibility(View.GONE);

        Bundle bundle = getArguments();

        if(bundle!=null){
            // orderSn is stored on the view model before requestOrderTrace and the other requests,
            // which presumably read it.
            viewModel.orderSn = bundle.getString("orderSn");

            // A missing isAdv defaults to "0", so the banner is requested only when the caller
            // passes exactly "1".
            String isAdv = bundle.getString("isAdv","0");

            if(isAdv.equals("1")){
                viewModel.requestBanner();
            }
        }
        viewModel.rideEndVisibility.set(View.GONE);

        // This starting label matches the unselected card-payment state that the toggle below
        // returns to.
        viewModel.tipText.set("去支付");

        viewModel.requestOrderTrace();

        viewModel.recommendBicycleCard();

        binding.layoutPayBottom.cardPayToggle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Each tap flips between card payment and plain payment and rewrites every amount
                // label from the matching source.
                viewModel.isCardPayment = !viewModel.isCardPayment;

                if(viewModel.isCardPayment){

                    binding.layoutPayBottom.cardPayCheck.setBackgroundResource(R.mipmap.icon_select);

                    // Card mode reads selectedBicycleCard, and the other branch reads tripDetail,
                    // so both must be loaded before the first tap.
                    viewModel.tipText.set("支付"+viewModel.selectedBicycleCard.getCashAmount()+"元");
                    viewModel.couponText.set("-"+viewModel.selectedBicycleCard.getCouponAmount()+"元");
                    viewModel.balancePayText.set("-"+viewModel.selectedBicycleCard.getBalancePayAmount()+"元");
                    viewModel.bicycleCardText.set("-"+viewModel.selectedBicycleCard.getBicycleCardAmount()+"元");
                    viewModel.payAmountText.set(""+viewModel.selectedBicycleCard.getCashAmount());

                    // In card mode the deduction shows the full riding amount and the total shows
                    // the card's cash amount.
                    viewModel.deductText.set("-"+viewModel.tripDetail.getOrderInfo().getRidingAmount()+"元");
                    viewModel.totalAmountText.set(viewModel.selectedBicycleCard.getCashAmount()+"元");

                    // Row visibility is recomputed from the same three amounts that were just
                    // written to the labels.
                    initOrderMoney(viewModel.selectedBicycleCard.getBalancePayAmount(),viewModel.selectedBicycleCard.getCouponAmount(),viewModel.selectedBicycleCard.getBicycleCardAmount());



                }else{
                    binding.layoutPayBottom.cardPayCheck.setBackgroundResource(R.mipmap.icon_no_select);

                    viewModel.tipText.set("去支付");

                    viewModel.couponText.set("-"+viewModel.tripDetail.getOrderInfo().getCouponAmount()+"元");
                    viewModel.balancePayText.set("-"+viewModel.tripDetail.getOrderInfo().getBalancePayAmount()+"元");
                    viewModel.bicycleCardText.set("-"+viewModel.tripDetail.getOrderInfo().getBicycleCardAmount()+"元");
                    viewModel.payAmountText.set(""+viewModel.tripDetail.getOrderInfo().getNeedPayAmount());

                    viewModel.deductText.set("-"+viewModel.tripDetail.getOrderInfo().getDeductAmount()+"元");

                    viewModel.totalAmountText.set(viewModel.tripDetail.getOrderInfo().getTotalOrderAmount()+"元");

                    initOrderMoney(viewModel.tripDetail.getOrderInfo().getBalancePayAmount(),viewModel.tripDetail.getOrderInfo().getCouponAmount(),viewModel.tripDetail.getOrderInfo().getBicycleCardAmount());


                }



            }
        });

    }

    public void initOrderMoney(String balancePayAmount,String couponAmount,String bicycleCardAmount){

        // Only the balance row treats an empty string as zero; a coupon or card amount of "" or
        // "0.00" does not equal "0", so its row stays visible.
        if("".equals(balancePayAmount)||"0".equals(balancePayAmount)){
            viewModel.balancePayVisibility.set(View.GONE);
        }else{
            viewModel.balancePayVisibility.set(View.VISIBLE);
        }

        if("0".equals(couponAmount)){
            viewModel.couponVisibility.set(View.GONE);
        }else{
            viewModel.couponVisibility.set(View.VISIBLE);
        }

        if("0".equals(bicycleCardAmount)){
            viewModel.bicycleCardVisibility.set(View.GONE);
        }else{
            viewModel.bicycleCardVisibility.set(View.VISIBLE);
        }
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {
        // Each new trace value adds another polyline and pair of markers; earlier ones are not
        // removed here.
        viewModel.traceEvent.observe(this, new androidx.lifecycle.Observer<TraceEntity>(){
            @Override
            public void onChanged(TraceEntity traceEntity) {
                drawTrack(traceEntity);

            }
        });

        viewModel.advList.observe(this,advEntities -> {
            // A null list hides the banner but leaves the placeholder. A non-null list hides the
            // placeholder, even when it is empty.
            if(advEntities==null){
                binding.layoutBottom.banner.setVisibility(View.GONE);
                return;
            }else{
                binding.layoutBottom.bannerPlaceholder.setVisibility(View.GONE);
                binding.layoutBottom.banner.setVisibility(View.VISIBLE);
            }

            List<String> imagePathList = new ArrayList<String>();
            // One image path per entity, in order, so a banner position is also an index into
            // advEntities, which the click handler relies on.
            for(AdvEntity entity :advEntities){
               imagePathList.add(entity.getAdvImage1x());
            }

            binding.layoutBottom.banner.setAdapter(new BannerImageAdapter<String>(imagePathList) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    Glide.with(holder.itemView)
                            .load(data)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                            .into(holder.imageView);
                    Log.i("测试的banner",""+position);
                }

            });

            binding.layoutBottom.banner.setOnBannerListener(new OnBannerListener() {
                /**
                 * @param data     当前数据实体
                 * @param position 当前索引
                 */
                @Override
                public void OnBannerClick(Object data, int position) {
                    AdvEntity advEntity = advEntities.get(position);

                    // The link is matched in order: the card-page keyword, then the mini program
                    // keyword, then anything containing "http" opens in the web view. A link that
                    // matches none of these, or a null link, is ignored.
                    if(advEntity.getAdvLink() == null){
                        return;
                    }
                    if(advEntity.getAdvLink().equals("LINK_BICYCLE_CARD")){
                        startContainerActivity(CyclingFragment.class.getCanonicalName());
                    }else if(advEntity.getAdvLink().equals("miniProgram")){
                        // A new WeChat API instance and launch request are built on every click on
                        // a mini program ad.
                        IWXAPI api = WXAPIFactory.createWXAPI(getContext(), "YOUR_WECHAT_APP_ID");
                        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                        // 填小程序原始id
                        req.userName = "YOUR_MINI_PROGRAM_ID";
                        //拉起小程式页面的可带参路径，不填默认拉起小程式首页
                        req.path = "pages/index?jkChannel=YOUR_CHANNEL_ID&jkSubChannel=YOUR_SUB_CHANNEL_ID";
                        //拉起小程式的类型
                        req.miniprogramType = 0;
                        api.sendReq(req);
                    }else if(advEntity.getAdvLink().contains("http")){
                        Bundle bundle = new Bundle();

                        bundle.putString("url",advEntity.getAdvLink());
                        // The web view gets an empty title string.
                        bundle.putString("title","");

                        startContainerActivity(WebViewFragment.class.getCanonicalName(),bundle);
                    }
                }
            });

        });

        viewModel.tripDetailEvent.observe(this,tripDetailEntity -> {
            // The dialog opens on every tripDetailEvent emission, and the fee text comes straight
            // from the helmet amount string.
            String tip = "未归还头盔，需收取头盔遗失费"+tripDetailEntity.getOrderInfo().getHelmetAmount()+"元";
            new MessageDialog.Builder(getActivity())
                    .setTitle("提示")
                    .setMessage(tip)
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
                            bundle.putInt("status",5);
                            // Appending "" turns the order number into a string, whatever type the
                            // getter returns.
                            bundle.putString("orderSn",tripDetailEntity.getOrderInfo().getOrderSn()+"");
                            // The amount is passed on as the same string shown in the dialog
                            // message.
                            bundle.putString("amount",tripDetailEntity.getOrderInfo().getHelmetAmount());
                            bundle.putString("type","2");
                            startActivity(PayActivity.class,bundle);
                        }
                    })
                    .create(R.layout.custom_dialog_layout)
                    .show();
        });

        viewModel.tipMessage.observe(this,message -> {
            // Any tipMessage value is shown in a dialog with a single acknowledge button that only
            // dismisses it.
            new MessageDialog.Builder(getActivity())
                    .setTitle("温馨提示")
                    .setMessage(message)
                    .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            dialog.dismiss();

                        }
                    })
                    .create(R.layout.custom_dialog_layout)
                    .show();

        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        // The map view's onCreate must run before getMap; the view's other lifecycle calls are
        // forwarded in onResume, onPause, onDestroy and onSaveInstanceState.
        binding.mapView.onCreate(savedInstanceState);
        if( aMap == null){
            aMap = binding.mapView.getMap();
        }
        UiSettings uiSettings = aMap.getUiSettings();
        uiSettings.setLogoBottomMargin(-100);
        // Zoom 18 is the starting view until a trace or region animates the camera to its bounds.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));

        myLocationStyle = new MyLocationStyle();		//初始化定位蓝点样式类
        myLocationStyle.interval(2000);			//设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.strokeColor(getResources().getColor(R.color.color_clear));			//设置定位蓝点的精度圆圈颜色
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.color_clear));	// 设置定位蓝点精度圆圈的填充颜色的方法。
        myLocationStyle.myLocationType(1);// 设置定位蓝点的Style

        aMap.setMyLocationStyle(myLocationStyle);

        // The location dot is enabled while the default locate button and zoom controls stay
        // hidden.
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        aMap.setMyLocationEnabled(true);

        aMap.getUiSettings().setZoomControlsEnabled(false);

        aMap.getUiSettings().setTiltGesturesEnabled(false);

        // setFlags replaces all of the paint's flags, so anti-aliasing has to be set again in the
        // same call alongside the strike-through on the old price.
        binding.layoutPayBottom.cyclingOldText.getPaint().setFlags(Paint. STRIKE_THRU_TEXT_FLAG    |Paint.ANTI_ALIAS_FLAG);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map view is destroyed after the fragment's own teardown, matching the onCreate
        // forwarded earlier.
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

        // The loading dialog opens on every resume, before the delayed requests start.
        showDialog("加载中");
        // timer emits a single 0 after one second and then completes. It runs on RxJava's
        // computation scheduler by default, so onComplete and the two view model requests run off
        // the main thread.
        Observable.timer(1, TimeUnit.SECONDS).subscribe(new Observer<Long>() {
            @Override
            public void onSubscribe(Disposable d) {
                //不需处理
            }

            @Override
            public void onNext(Long o) {
                Log.i("延时","onSubscribe"+o);
            }

            @Override
            public void onError(Throwable e) {
                Log.i("延时","onError"+e.getMessage());
            }

            @Override
            public void onComplete() {
                // Order state and card statistics are fetched again on each resume, one second
                // after the map view resumes.
                viewModel.requestOrder();
                viewModel.bicycleCardStatistic();
            }
        });

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Forwarded so the map view can restore its own state when onCreate receives this bundle
        // again.
        binding.mapView.onSaveInstanceState(outState);
    }
}
