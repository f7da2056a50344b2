/*
 * Shows one rental order on a map screen, with its payment summary, dialogs and a way to pay.
 * initData resets the view model's display state and reads the order number and ad flag from the
 * fragment arguments. onResume then reloads the order and user info on every resume. Events that
 * the view model posts open dialogs: a helmet-fee prompt that leads to PayActivity, a plain
 * notice, and a yes/no prompt that calls requestOut. drawPolygonsRegion outlines an area on aMap
 * and keeps each drawn polygon in parkAreaList.
 */
package com.jalvivio.user.ui.traceZC;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.CustomMapStyleOptions;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MyLocationStyle;
import com.amap.api.maps.model.Polygon;
import com.amap.api.maps.model.PolygonOptions;
import com.milevio.user.R;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.jalvivio.user.entity.AdvEntity;
import com.jalvivio.user.entity.TraceEntity;
import com.jalvivio.user.entity.ZCTripEntity;
import com.jalvivio.user.ui.pay.PayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import io.reactivex.functions.Consumer;
import unnamed.FragmentTraceZcBinding;
import unnamed.HelmetDialog;
import unnamed.MessageDialog;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class TraceZCFragment extends BaseFragment<FragmentTraceZcBinding, TraceZCViewModel> {

    /**
     * Map instance that drawPolygonsRegion and the style loader draw on; it must be non-null
     * before either runs.
     */
    public AMap aMap;
    public MyLocationStyle myLocationStyle;
    public List<AdvEntity> list;
    /**
     * Only drawPolygonsRegion adds to this list, one polygon per call; earlier polygons stay on
     * the map.
     */
    public List<Polygon> parkAreaList = new ArrayList<Polygon>();//虚拟停车区域
    /**
     * Replaced with a fresh builder on each drawPolygonsRegion call, so it holds only the points
     * of the last drawn area.
     */
    public PolygonOptions polygonOptions;


    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_trace_zc;
    }

    @Override
    public int initVariableId() {
        // Data-binding variable id under which BaseFragment binds the view model into the layout.
        return 3;
    }

    @Override
    public TraceZCViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建TraceZCViewModel
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        // Creating the view model through the factory scopes it to this fragment, so it survives
        // configuration changes.
        return ViewModelProviders.of(this, factory).get(TraceZCViewModel.class);
    }

    @Override
    public void initParam() {

    }

    @SuppressLint("CheckResult")
    private void requestCameraPermissions() {
        //请求外部存储的权限
        new RxPermissions(TraceZCFragment.this).
                requestEach(Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) {
                        // requestEach emits one Permission per requested permission, so this
                        // callback runs twice and can apply the style once for each grant.
                        if (permission.granted) {
                            // 权限已授予，存在自定义样式文件时应用地图样式
                            File file = new File(getActivity().getExternalFilesDir("").getPath() + "/style.data");
                            // The extra style path is passed without checking that its file
                            // exists; only style.data is checked.
                            if (file.exists()) {
                                aMap.setCustomMapStyle(new CustomMapStyleOptions().setEnable(true)
                                        .setStyleDataPath(getActivity().getExternalFilesDir("").getPath() + "/style.data")
                                        .setStyleExtraPath(getActivity().getExternalFilesDir("").getPath() + "/style_extra.data"));
                            }
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // Denied permission without ask never again
                            Log.i("权限申请", "拒绝定位下次再询问");
                        } else {
                            // Denied permission with ask never again
                            Log.i("权限申请", "拒绝定位");
                        }
                    }
                });
    }

    /**
     * Each point arrives as [longitude, latitude], so [116.4, 39.9] becomes LatLng(39.9, 116.4). A
     * null or empty list draws nothing and leaves the camera where it is.
     */
    public void drawPolygonsRegion(List<List<Double>> list) {
        if (list != null && list.size() != 0) {
            polygonOptions = new PolygonOptions();
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            for (int i = 0; i < list.size(); i++) {
                List<Double> point = list.get(i);
                LatLng latLng = new LatLng(point.get(1), point.get(0));
                // Every vertex also goes into the bounds builder, so the camera can frame the
                // whole polygon afterwards.
                builder.include(latLng);
                polygonOptions.add(latLng);
            }
            // 2dp red outline and the same red at alpha 30 of 255 for a faint fill; dp values are
            // converted to pixels for the current screen density.
            polygonOptions.strokeWidth(DensityUtil.dp2px(getContext(), 2))
                    .strokeColor(Color.argb(255, 235, 71, 76))
                    .fillColor(Color.argb(30, 235, 71, 76));
            Polygon polygon = aMap.addPolygon(polygonOptions);
            parkAreaList.add(polygon);
            // Animates to fit the polygon's bounds, with 20dp padding on each side.
            aMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), DensityUtil.dp2px(getContext(), 20)));
        }
    }

    @Override
    public void initData() {


        // Starts with all three comment icons in their off state and the comment, ride-card,
        // recommendation and savings sections hidden until order data arrives.
        viewModel.commentIcon1.set(this.getResources().getDrawable(R.mipmap.icon_comment1_off));
        viewModel.commentIcon2.set(this.getResources().getDrawable(R.mipmap.icon_comment2_off));
        viewModel.commentIcon3.set(this.getResources().getDrawable(R.mipmap.icon_comment3_off));
        viewModel.commentVisibility.set(View.GONE);
        viewModel.rideCardVisibility.set(View.GONE);
        viewModel.recommendCardVisibility.set(View.GONE);
        viewModel.cardSavingVisibility.set(View.GONE);


        Bundle bundle = getArguments();
        if (bundle != null) {
            viewModel.orderSn = bundle.getString("orderSn");
            // The ad flag defaults to "0" when absent, so the banner is requested only when the
            // caller passes exactly "1".
            if (bundle.getString("isAdv", "0").equals("1")) {
                viewModel.requestBanner();
            }
        }

        viewModel.finishedVisibility.set(View.GONE);
        // Finished section hidden and the pay button labelled for payment as the starting state.
        viewModel.payNowText.set("去支付");

    }


    /**
     * Hides the balance row when the amount is empty or "0". The coupon row hides only for "0", so
     * an empty coupon amount or "0.00" keeps it visible.
     */
    public void initOrderMoney(String balancePayAmt, String couponAmt, String onlinePayAmt) {

        if ("".equals(balancePayAmt) || "0".equals(balancePayAmt)) {
            viewModel.balanceVisibility.set(View.GONE);
        } else {
            viewModel.balanceVisibility.set(View.VISIBLE);
        }
        if ("0".equals(couponAmt)) {
            viewModel.couponVisibility.set(View.GONE);
        } else {
            viewModel.couponVisibility.set(View.VISIBLE);
        }
    }

    @Override
    public void initViewObservable() {

        viewModel.traceEvent.observe(this, new Observer<TraceEntity>() {
            @Override
            public void onChanged(TraceEntity entity) {
            }
        });

        viewModel.tripEvent.observe(this, new Observer<ZCTripEntity>() {
            @Override
            public void onChanged(ZCTripEntity entity) {
                // Fee is joined into the message text as it is; for a fee of 10 the dialog reads
                // the prompt followed by "10元".
                String message = "未归还头盔，需收取头盔遗失费" + entity.getHelmetFee() + "元";
                new MessageDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage(message)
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
                                // Status 5 and type "2" tell PayActivity what kind of payment this
                                // is. Order number and fee are sent as strings built by
                                // concatenation, so a null value arrives as the text "null".
                                Bundle bundle = new Bundle();
                                bundle.putInt("status", 5);
                                bundle.putString("orderSn", "" + entity.getOrderSn());
                                bundle.putString("amount", "" + entity.getHelmetFee());
                                bundle.putString("type", "2");
                                startActivity(PayActivity.class, bundle);
                            }
                        })
                        .create(R.layout.custom_dialog_layout)
                        .show();
            }
        });

        // Single-button notice for any message the view model posts; it only dismisses.
        viewModel.messageEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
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
            }
        });
        // Refund confirmation goes through the bottom helmet dialog instead of MessageDialog.
        viewModel.refundConfirmEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                rentDepositBottomDialog(message);
            }

        });

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Shows the loading dialog and refetches order and user info on every resume, so returning
        // from PayActivity shows updated order data.
        showDialog("加载中");
        viewModel.requestOrder();
        viewModel.requestUserInfo();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
    }



    /**
     * Of the three buttons, only "是" triggers a request: it dismisses and calls requestOut. Close
     * and "否" both just dismiss.
     */
    public void rentDepositBottomDialog(String message) {
        HelmetDialog.HelmetDialogBuilder builder = new HelmetDialog.HelmetDialogBuilder(getActivity());
        builder.setMessage(message);
        //设置关闭按钮
        builder.setCloseButton(new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });

        //设置确认按钮文字及点击事件
        builder.setPositiveButton("是", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                viewModel.requestOut();
            }
        });
        // 设置取消按钮文字及点击事件
        builder.setNegativeButton("否", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        // Uses its own layout, separate from the one the MessageDialog prompts use.
        builder.create(R.layout.custom_dialog_layout_messge1).show();
    }


}
