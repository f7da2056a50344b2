/*
 * Shows one reservation, either a battery swap or a shift, on a map and answers view-model events
 * with dialogs. initData reads the position, the mode flag and the reservation id from the
 * fragment arguments, and prepares the marker bitmap. onActivityCreated then sets up the map,
 * reads the stored area boundary from SPUtils under "bounds", and draws it together with a marker
 * at the argument position. onResume asks the view model for shift or battery info depending on
 * shiftMode. The observers set in initViewObservable turn deposit, helmet, error and cancellation
 * events into dialogs whose buttons either open PayActivity or call back into the view model,
 * while the lifecycle callbacks are forwarded to the map view so it can create, pause, resume,
 * save and destroy its state.
 */
package com.jalvivio.user.ui.reservationDetail;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.DialogInterface;
import android.graphics.Bitmap;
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.gson.factory.GsonFactory;
import com.milevio.user.R;
import com.lcodecore.tkrefreshlayout.utils.DensityUtil;
import com.jalvivio.user.ui.pay.PayActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.json.JSONException;
import org.json.JSONObject;

import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.ViewModelProviders;
import com.tbruyelle.rxpermissions2.Permission;
import io.reactivex.functions.Consumer;
import com.tbruyelle.rxpermissions2.RxPermissions;
import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.ViewModelFactory;
import unnamed.HelmetDialog;
import unnamed.MessageDialog;
import androidx.lifecycle.Observer;
import unnamed.CommonUtils2;
import me.goldze.mvvmhabit.utils.SPUtils;
import unnamed.ReservationDetailBaseBinding;

/**
 * 预约记录详情
 */
public class ReservationDetailFragment extends BaseFragment<ReservationDetailBaseBinding, ReservationDetailViewModel> {

    /**
     * Position of the marker drawn in drawPolygonsRegion, filled from the arguments in initData,
     * where a missing key gives 0.
     */
    public Double lat, lng;
    /**
     * Map taken from the bound map view in onActivityCreated; it is fetched only while still null,
     * so later calls reuse the same instance.
     */
    public AMap aMap;
    public MyLocationStyle myLocationStyle;
    /**
     * Resource id of the marker icon; initData replaces it with bike_nor_lc before decoding it
     * into bikeBitmap.
     */
    public Integer bikeIcon = R.mipmap.bike_nor;
    /**
     * Rebuilt on each drawPolygonsRegion call, so it only ever holds the points of the most recent
     * polygon.
     */
    public PolygonOptions polygonOptions;

    //规定区域
    public String rangeStr, carNumStr;
    /**
     * Every polygon added to the map by drawPolygonsRegion is appended here, in drawing order.
     */
    public List<Polygon> parkAreaList = new ArrayList<>();

    /**
     * requestEach emits one Permission per requested name, so the consumer runs once for each of
     * the two storage permissions; each grant may apply the custom map style again.
     */
    @SuppressLint("CheckResult")
    private void requestCameraPermissions() {
        new RxPermissions(this)
                .requestEach(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Exception {
                        if (permission.granted) {
                            // The custom style is applied only when style.data exists in the app's
                            // external files directory; the extra style path is set without
                            // checking that its file exists.
                            if (new File(getActivity().getExternalFilesDir("").getPath() + "/style.data").exists()) {
                                // Load and set the style file for amap.
                                aMap.setCustomMapStyle(new CustomMapStyleOptions()
                                        .setEnable(true)
                                        .setStyleDataPath(getActivity().getExternalFilesDir("").getPath() + "/style.data")
                                        .setStyleExtraPath(getActivity().getExternalFilesDir("").getPath() + "/style_extra.data"));
                            }
                            // 用户已经同意该权限
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            // 用户拒绝了该权限，但没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            Log.i("权限申请", "拒绝定位下次再询问");
                        } else {
                            // 用户拒绝了该权限，并且选中『不再询问』
                            Log.i("权限申请", "拒绝定位");
                        }
                    }
                });
    }

    /**
     * 多边形
     */
    public void drawPolygonsRegion(List<List<Double>> list) {
        // A null or empty point list draws nothing at all, neither the polygon nor the marker.
        if (list == null || list.size() == 0) {
            return;
        }
        polygonOptions = new PolygonOptions();
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < list.size(); i++) {
            List<Double> longitudeAndLatitude = list.get(i);
            // Each point is stored as [longitude, latitude], so index 1 goes into LatLng's
            // latitude slot; for example [116.4, 39.9] becomes LatLng(39.9, 116.4).
            LatLng latLng = new LatLng(longitudeAndLatitude.get(1), longitudeAndLatitude.get(0));
            //缩放
            builder.include(latLng);
            polygonOptions.add(latLng);
        }
        // The stroke width is 4dp converted to pixels, and the fill uses the stroke's RGB with
        // alpha 10 out of 255, so the area is tinted only faintly.
        polygonOptions.strokeWidth(DensityUtil.dp2px(getContext(),4)).strokeColor(Color.argb(255, 235, 71, 76)).fillColor(Color.argb(10, 235, 71, 76));
        //多边形坐标
        Polygon polygon = aMap.addPolygon(polygonOptions);
        parkAreaList.add(polygon);
        // The marker takes whatever bikeBitmap holds at this moment: the decoded local icon from
        // initData, or the themed image if Glide has already delivered it.
        aMap.addMarker(new MarkerOptions().position(new LatLng(lat, lng)).icon(BitmapDescriptorFactory.fromBitmap(bikeBitmap)));
    }

    /**
     * When a theme is set, loads its car image as a bitmap and swaps it into bikeBitmap once
     * ready; the load is asynchronous, so only markers added after it finishes use the themed
     * image.
     */
    public void setImg() {
        if (CommonUtils2.theme != null) {
            Glide.with(this).asBitmap().load(CommonUtils2.theme.getCar()).placeholder(R.mipmap.bike_nor).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    bikeBitmap = resource;
                }
            });
        }
    }

    /**
     * Marker image shared by initData, setImg and drawPolygonsRegion; it starts null until
     * initData decodes the local icon.
     */
    public Bitmap bikeBitmap = null;

    @Override
    public void initData() {
        bikeIcon = R.mipmap.bike_nor_lc;
        // Decoding the local icon first means a bitmap exists before any remote image arrives, so
        // the marker never has to be drawn without one.
        bikeBitmap = BitmapFactory.decodeResource(getResources(), bikeIcon);
        Bundle arguments = getArguments();
        if (arguments != null) {
            lat = arguments.getDouble("lat", 0);
            lng = arguments.getDouble("lng", 0);
            // A missing key defaults to 0, so the fragment falls back to battery mode.
            viewModel.shiftMode = arguments.getInt("batteryOrShift", 0);//1为换班，0为换电池
            // Reservation id handed to the view model; it is empty when the argument is absent.
            viewModel.reserveId = arguments.getString("reserveBatteryId", "");
        }
        setImg();
    }

    @Override
    public void initViewObservable() {
        // The event value is the deposit amount; confirming opens PayActivity with status 1 and
        // that amount, and the negative button is given an empty label.
        viewModel.toastEvent.observe(this, new Observer<String>() {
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
                        .setPositiveButton("立即用车", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putInt("status", 1);
                                bundle.putString("amount", amount);
                                startActivity(PayActivity.class, bundle);
                            }
                        }).create(R.layout.custom_dialog_money_layout).show();
            }
        });
        // A city change leads to the same payment flow as a missing deposit, status 1 with the
        // amount, but with a top-up message.
        viewModel.cityChangeEvent.observe(this, new Observer<String>() {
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
                        .setPositiveButton("立即用车", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putInt("status", 1);
                                bundle.putString("amount", amount);
                                startActivity(PayActivity.class, bundle);
                            }
                        }).create(R.layout.custom_dialog_money_layout).show();
            }
        });
        // The helmet deposit is paid through PayActivity with status 5 and type "1", unlike the
        // two deposit dialogs above, which use status 1.
        viewModel.hintEvent.observe(this, new Observer<String>() {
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
                        .setPositiveButton("立即用车", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                Bundle bundle = new Bundle();
                                bundle.putInt("status", 5);
                                bundle.putString("amount", amount);
                                bundle.putString("type", "1");
                                startActivity(PayActivity.class,bundle);
                            }
                        }).create(R.layout.custom_dialog_money_layout).show();
            }
        });
        // Shows the message from the view model in a dialog with an empty title and a single
        // button that only closes it.
        viewModel.errorEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String errorMessage) {
                new MessageDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage(errorMessage)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        }).create(R.layout.custom_dialog_layout).show();
            }
        });
        // Builds the cancel confirmation for a battery reservation from the fee figures that the
        // view model sends before cancelling.
        viewModel.cancelBeforeEvent.observe(this, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject jsonObject) {
                double cancelFee = 0;
                double changeBatteryFee = 0;
                double refundBatteryFee = 0;
                int userSurplusMonthFreeCancelNum = 0;
                // The four keys are read in order inside one try, so if one is missing, every
                // value after it stays 0 and a toast shows the exception message, yet the dialog
                // still opens.
                try {
                    changeBatteryFee = jsonObject.getDouble("changeBatteryFee");//已产生换电费用
                    cancelFee = jsonObject.getDouble("cancelFee");//取消费用
                    userSurplusMonthFreeCancelNum = jsonObject.getInt("userSurplusMonthFreeCancelNum");//剩余免费机会次数
                    refundBatteryFee = jsonObject.getDouble("refundBatteryFee");//已退加急费用
                } catch (JSONException e) {
                    ToastUtils.showShort(e.getMessage());
                }
                String title = "";
                if (cancelFee > 0) {
                    title = "确定支付" + cancelFee + "元手续费取消预约吗？";
                } else {
                    title = "您确定要取消预约吗？";
                }
                String sureContent = "确定";
                // The refund label is assigned after the fee label and replaces it; for example
                // cancelFee 5 and refundBatteryFee 2 give a button showing a 2.0 refund instead of
                // a 5.0 fee.
                if (cancelFee > 0) {
                    sureContent = "支付" + cancelFee + "元手续费";
                }
                if (refundBatteryFee > 0) {
                    sureContent = "退还" + refundBatteryFee + "元加急费";
                }
                String message = "";
                // A remaining free count takes priority over the deducted fee in the message, and
                // if neither is positive the message stays empty.
                if (userSurplusMonthFreeCancelNum > 0) {
                    message = "剩余" + userSurplusMonthFreeCancelNum + "次免费机会";
                } else if (changeBatteryFee > 0) {
                    if (refundBatteryFee > 0) {
                        message = "抵扣加急费" + changeBatteryFee + "元" + "," + "退回" + refundBatteryFee + "元";
                    } else {
                        message = "抵扣加急费" + changeBatteryFee + "元";
                    }
                }
                // Copies the values into effectively final locals so the anonymous click listener
                // can capture them.
                double cancelPay = cancelFee;
                double freeCancelPay = refundBatteryFee;
                int finalUserSurplusMonthFreeCancelNum = userSurplusMonthFreeCancelNum;
                new HelmetDialog.HelmetDialogBuilder(getActivity())
                        .setTitle(title)
                        .setMessage(message).setRedMessage(false)
                        .setMessageColorId(getResources().getColor(R.color.colorF8C600))
                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(sureContent, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The amount to pay is the cancel fee minus the refunded fee; for
                                // example 5 - 2 = 3 calls requestRentPayInfo("3.0", "5.0"), while
                                // 2 - 5 = -3 calls cancelBatteryPay("2.0").
                                double finalPay = cancelPay - freeCancelPay;
                                // When the reserve type is 1 and free cancellations remain, the
                                // reservation is cancelled with "0" and no payment; requireNonNull
                                // throws if batteryInfo has not been loaded yet.
                                if (Objects.requireNonNull(viewModel.batteryInfo.get()).getReserveType() == 1 && finalUserSurplusMonthFreeCancelNum > 0) {
                                    viewModel.cancelBattery("0");
                                } else {
                                    if (finalPay > 0) {
                                        viewModel.requestRentPayInfo(finalPay + "", cancelPay + "");
                                    } else {
                                        viewModel.cancelBatteryPay(cancelPay + "");
                                    }
                                }
                            }
                        }).create(R.layout.custom_dialog_layout_messge).show();
            }
        });
        // Builds the cancel confirmation for a shift reservation; unlike the battery case, the
        // free count comes from the loaded shift info rather than from the event JSON.
        viewModel.cancelShiftEvent.observe(this, new Observer<JSONObject>() {
            @Override
            public void onChanged(JSONObject jsonObject) {
                double deductFee = 0;
                double serviceFee = 0;
                double thisPayFee = 0;
                double backFee = 0;
                int gratis = 0;
                try {
                    // A zero or negative free count is treated as 0, so the free-chance message
                    // and the refund label are used only when the count is positive.
                    if (Objects.requireNonNull(viewModel.shiftInfo.get()).getGratisCount() > 0) {
                        gratis = Objects.requireNonNull(viewModel.shiftInfo.get()).getGratisCount();
                    } else {
                        gratis = 0;
                    }
                    deductFee = jsonObject.getDouble("deductFee");
                    serviceFee = jsonObject.getDouble("serviceFee");//取消费用
                    thisPayFee = jsonObject.getDouble("thisPayFee");
                    backFee = jsonObject.getDouble("backFee");//退还费用
                } catch (JSONException e) {
                    ToastUtils.showShort(e.getMessage());
                }
                String title = "";
                if (serviceFee > 0) {
                    title = "确定要支付" + serviceFee + "元手续费取消预约吗?";
                } else {
                    title = "您确定要取消预约吗？";
                }
                String message = "";
                if (gratis > 0) {
                    message = "剩余" + gratis + "次免费机会";
                } else if (deductFee > 0) {
                    if (backFee > 0) {
                        message = "抵扣挪车费" + deductFee + "元" + "," + "退回" + backFee + "元";
                    } else {
                        message = "抵扣挪车费" + deductFee + "元";
                    }
                }
                // With free chances left, the button shows the refund amount; otherwise it shows
                // thisPayFee, which may differ from the serviceFee shown in the title.
                String sureContent = "";
                if (gratis > 0) {
                    sureContent = "退还" + backFee + "元" + "挪车费";
                } else {
                    sureContent = "支付" + thisPayFee + "元手续费";
                }
                double finalServiceFee = serviceFee;
                new HelmetDialog.HelmetDialogBuilder(getActivity())
                        .setTitle(title)
                        .setMessage(message)
                        .setMessageColorId(getResources().getColor(R.color.colorF8C600))
                        .setRedMessage(false)
                        .setNegativeButton("", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton(sureContent, new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // Confirming always passes serviceFee as text, whatever the free
                                // count or thisPayFee.
                                viewModel.cancelShift(finalServiceFee + "");
                            }
                        }).create(R.layout.custom_dialog_layout_messge).show();
            }
        });
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_reservation_detail;
    }

    @Override
    public int initVariableId() {
        // data-binding variable id of the view model
        return 3;
    }

    @Override
    public ReservationDetailViewModel initViewModel() {
        // The factory is built from the application, so the view model is created through it and
        // scoped to this fragment.
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(ReservationDetailViewModel.class);
    }

    @Override
    public void initParam() {
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The map view must receive onCreate, with the saved state, before getMap and the calls
        // below can be used.
        binding.mapView.onCreate(savedInstanceState);
        if (aMap == null) {
            aMap = binding.mapView.getMap();
        }
        // A negative bottom margin moves the map logo below the visible edge of the view.
        aMap.getUiSettings().setLogoBottomMargin(-100);
        // Starts at zoom level 18; drawPolygonsRegion does not move the camera afterwards.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(18));
        myLocationStyle = new MyLocationStyle();//初始化定位蓝点样式类
        myLocationStyle.interval(2000); //设置连续定位模式下的定位间隔，只在连续定位模式下生效，单次定位模式下不会生效。单位为毫秒。
        myLocationStyle.strokeColor(getResources().getColor(R.color.color_clear));
        myLocationStyle.radiusFillColor(getResources().getColor(R.color.color_clear));// 设置圆形的填充颜色
        myLocationStyle.myLocationType(1);
        aMap.setMyLocationStyle(myLocationStyle);//设置定位蓝点的Style
        aMap.getUiSettings().setMyLocationButtonEnabled(false);
        // 若要显示定位小蓝点，则必须设置如下方法
        aMap.setMyLocationEnabled(true);
        //缩放按钮
        aMap.getUiSettings().setZoomControlsEnabled(false);
        //是否允许手势倾斜
        aMap.getUiSettings().setTiltGesturesEnabled(false);
        //获取规定区域范围
        String rangeStr = SPUtils.getInstance().getString("bounds");
        // The raw List type makes Gson's default number handling produce Double values, which is
        // the element type drawPolygonsRegion reads.
        List<List<Double>> longitudeAndLatitudes = (List<List<Double>>) GsonFactory.getSingletonGson().fromJson(rangeStr, List.class);

        //绘制规定区域
        drawPolygonsRegion(longitudeAndLatitudes);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Only delegates to the base class; the map view's own onCreate is called later, in
        // onActivityCreated.
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The map is destroyed after the base class has finished its own teardown.
        binding.mapView.onDestroy();//在activity执行onDestroy时执行mapView.onDestroy()，销毁地图
    }

    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();//在activity执行onPause时执行mapView.onPause()，暂停地图的绘制
    }

    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();//在activity执行onResume时执行mapView.onResume()，重新绘制加载地图
        // Info is requested again on every resume, so the screen reloads, for example after
        // returning from PayActivity.
        if (viewModel.shiftMode == 1) {
            viewModel.requestInfoShift();
        } else {
            viewModel.requestInfo();
        }
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saves the map's state into the same bundle that onActivityCreated later passes to
        // mapView.onCreate.
        binding.mapView.onSaveInstanceState(savedInstanceState);
        //在activity执行onSaveInstanceState时执行mapView.onSaveInstanceState (outState)，保存地图当前的状态
    }
}
