package com.jalvivio.user.ui.changeBattery;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.databinding.ObservableField;

import com.milevio.user.R;
import com.jalvivio.user.entity.ChangeBatteryInfoEntity;
import com.jalvivio.user.entity.ZCPayDetailEntity;
import com.jalvivio.user.entity.ZCPayEntity;
import com.jalvivio.user.event.WxPayResult;
import com.jalvivio.user.ui.pay.PayActivity;
import com.jalvivio.user.ui.reservationDetail.ReservationDetailFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.AlipayResult;
import unnamed.ApiRepository;
import io.reactivex.android.schedulers.AndroidSchedulers;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import unnamed.ResponseObserver;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

//parkId、orderSn、bicycleId、bicycleSn、comboSn

public class ChangeBatteryViewModel extends BaseViewModel<ApiRepository> {

    public String orderSn = "";
    public String bicycleId = "";
    public String bicycleSn = "";
    public String parkId = "";

    public String reserveTime = "";

    public String comboSn = "";

    public boolean agreementChecked = false;    //用户协议是否确认查看

    public ObservableField<String> vehicleNumber = new ObservableField<>("车辆编号: ****0000");    //车辆编号

    public ObservableField<Drawable> ordinaryBtnBg = new ObservableField<>(getApplication().getDrawable(R.drawable.bbuton_red_line_round5)); //普通换电按钮背景
    public ObservableField<Drawable> urgentBtnBg = new ObservableField<>(getApplication().getDrawable(R.drawable.bbuton_gray_line_round5));  //加急换电按钮背景
    public ObservableField<Integer> urgentViewVisibility = new ObservableField<>(View.VISIBLE);  //加急布局是否显示


    //页面参数
    public ObservableField<ChangeBatteryInfoEntity> batteryInfo = new ObservableField<>();

    public ObservableField<String> reserveBtnText = new ObservableField<>("免费预约"); //底部按钮文本
    public ObservableField<String> monthFreeText = new ObservableField<>("（本月剩余0次）");  //包车月展示文本
    public ObservableField<String> urgentFeeText = new ObservableField<>("（本次加急0元）");  //加急展示文本

    public ObservableField<String> timeTitle = new ObservableField<>("1.普通换电预约时间");   //时间标题
    public ObservableField<String> tipText = new ObservableField<>("2.预约换电时间后，在预约时间点之前完成换电");  //提示文本
    public ObservableField<String> timeRange = new ObservableField<>("00:00~24:00");    //时间范围
    public ObservableField<String> descTitle = new ObservableField<>("普通换电说明");   //说明标题
    public ObservableField<String> descText = new ObservableField<>("1.每月提供8次免费预约换电服务。\n2.每日可预约3次，预约成功后，车辆不可继续使用，30分钟内可免费取消预约。取消预约后，车辆恢复使用。\n3.每月可免费取消4次预约，超出次数每次取消预约将收取1元手续费。\n4.换电进度请前往“消息”中查看换电通知。\n5.如遇恶劣天气，服务可能延误，感谢理解~");

    public ObservableField<String> timeHint = new ObservableField<>("请选择预计用车时间");    //时间选择提示

    public ObservableField<String> extraText = new ObservableField<>(""); //底部补充说明


    public ObservableField<String> payAmount = new ObservableField<>("");   //待支付金额
    public ObservableField<String> payTypeText = new ObservableField<>("");   //支付方式文本

    public int payMode = 1; //支付方式(0：芝麻信用)

    public SingleLiveEvent<String> timePickerEvent = new SingleLiveEvent<>(); //时间选择器事件

    public SingleLiveEvent<String> refundEvent = new SingleLiveEvent<>();   //退款事件
    public SingleLiveEvent<String> noticeEvent = new SingleLiveEvent<>(); //提示事件


    public Disposable wxPayDisposable;
    public Disposable aliPayDisposable;

    public boolean paying = false; //是否正在支付

    public int reserveType = 1; //预约类型：1-普通预约；2-加急预约

    public ChangeBatteryViewModel(Application application, ApiRepository model) {
        super(application, model);
    }

    /**
     * Needs batteryInfo and its region config to be set first; request() calls this only after
     * storing a successful result.
     */
    public void initInfo(){
        monthFreeText.set("(本月剩余 "+batteryInfo.get().getSurplusMonthFreeBatteryNum()+" 次)");
        urgentFeeText.set("(本次加急 "+batteryInfo.get().getRegionRentConfig().getChangeBatteryFee()+" 元)");
        // Entering the page always starts in ordinary mode, matching the default reserveType of 1.
        ordinarySet();
    }

    //关闭
    public BindingCommand closeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    //普通换电预约按钮点击
    public BindingCommand ordinaryCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Ignores taps until the info has loaded, because ordinarySet reads batteryInfo
            // without a null check.
            if (batteryInfo.get() == null) {
                return;
            }
            reserveType = 1;
            ordinarySet();
        }
    });

    //加急换电按钮点击
    public BindingCommand urgentCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Ignores taps until the info has loaded, because urgentSet reads batteryInfo without
            // a null check.
            if (batteryInfo.get() == null) {
                return;
            }
            reserveType = 2;
            urgentSet();
        }
    });

    //时间选择器
    public BindingCommand timeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            timePickerEvent.call();
        }
    });

    //没用
    public BindingCommand noopCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

        }
    });

    //提交
    public BindingCommand submitCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Nothing is sent until the agreement box is ticked.
            if(agreementChecked){
                // Ordinary reservations are booked directly; urgent ones first fetch the payment
                // detail for the urgent fee.
                if(reserveType==1){
                    requestOk();
                }else{
                    // The fee is passed as text, and requestRentPayInfo forwards the same text to
                    // the pay page as "moveAmount".
                    requestRentPayInfo(bicycleSn,""+ batteryInfo.get().getRegionRentConfig().getChangeBatteryFee());
                }
            }else{
                ToastUtils.showLong("请先阅读协议");
            }
        }
    });

    //支付
    public BindingCommand payCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {

            // When the payment label is the refund text, the amount goes to the view for a refund
            // instead of opening the pay page.
            if (payTypeText.get().equals("退诚信金")) {
                refundEvent.setValue(payAmount.get());
            } else {

                Bundle bundle = new Bundle();
                // The pay page receives status 5 and type "1" on this path; the urgent path in
                // requestRentPayInfo uses status 9.
                bundle.putInt("status", 5);
                bundle.putString("amount", payAmount.get());
                bundle.putString("type", "1");
                startActivity(PayActivity.class, bundle);
            }


        }
    });


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //普通换电预约按钮点击
    public void ordinarySet(){
        ordinaryBtnBg.set(getApplication().getDrawable(R.drawable.bbuton_red_line_round5));
        urgentBtnBg.set(getApplication().getDrawable(R.drawable.bbuton_gray_line_round5));
        urgentViewVisibility.set(View.VISIBLE);
        reserveBtnText.set("免费预约");
        timeTitle.set("1.普通换电预约时间");
        tipText.set("2.预约换电时间后，在预约时间点之前完成换电");

        // The reserve times are seconds since midnight; hour is value/3600 and minute is
        // value%3600/60, each padded to two digits, e.g. 30600 gives "08:30".
        String firstStartHour = batteryInfo.get().getRegionRentConfig().getFirstReserveStartTime()/3600 < 10 ? "0"+batteryInfo.get().getRegionRentConfig().getFirstReserveStartTime()/3600 :  ""+batteryInfo.get().getRegionRentConfig().getFirstReserveStartTime()/3600;
        String firstStartMinute = batteryInfo.get().getRegionRentConfig().getFirstReserveStartTime() % 3600 / 60 < 10 ? "0"+(batteryInfo.get().getRegionRentConfig().getFirstReserveStartTime() % 3600 / 60) : ""+(batteryInfo.get().getRegionRentConfig().getFirstReserveStartTime() % 3600 / 60);
        String firstEndHour = batteryInfo.get().getRegionRentConfig().getFirstReserveEndTime()/3600 < 10 ? "0"+batteryInfo.get().getRegionRentConfig().getFirstReserveEndTime()/3600 : ""+batteryInfo.get().getRegionRentConfig().getFirstReserveEndTime()/3600;
        String firstEndMinute = batteryInfo.get().getRegionRentConfig().getFirstReserveEndTime() % 3600 / 60 <10 ? "0"+ (batteryInfo.get().getRegionRentConfig().getFirstReserveEndTime() % 3600 / 60) : ""+ (batteryInfo.get().getRegionRentConfig().getFirstReserveEndTime() % 3600 / 60);
        timeRange.set(firstStartHour+":"+firstStartMinute+"~"+firstEndHour+":"+firstEndMinute);
        // The second window is only appended when its start is above zero, so a start of 0 means
        // "no second window", and a window that starts at midnight cannot be shown here.
        if(batteryInfo.get().getRegionRentConfig().getSecondReserveStartTime()>0){
            String secondStartHour = batteryInfo.get().getRegionRentConfig().getSecondReserveStartTime()/3600 < 10 ? "0"+batteryInfo.get().getRegionRentConfig().getSecondReserveStartTime()/3600 :  ""+batteryInfo.get().getRegionRentConfig().getSecondReserveStartTime()/3600;
            String secondStartMinute = batteryInfo.get().getRegionRentConfig().getSecondReserveStartTime() % 3600 / 60 < 10 ? "0"+(batteryInfo.get().getRegionRentConfig().getSecondReserveStartTime() % 3600 / 60) : ""+(batteryInfo.get().getRegionRentConfig().getSecondReserveStartTime() % 3600 / 60);
            String secondEndHour = batteryInfo.get().getRegionRentConfig().getSecondReserveEndTime()/3600 < 10 ? "0"+batteryInfo.get().getRegionRentConfig().getSecondReserveEndTime()/3600 : ""+batteryInfo.get().getRegionRentConfig().getSecondReserveEndTime()/3600;
            String secondEndMinute = batteryInfo.get().getRegionRentConfig().getSecondReserveEndTime() % 3600 / 60 <10 ? "0"+ (batteryInfo.get().getRegionRentConfig().getSecondReserveEndTime() % 3600 / 60) : ""+ (batteryInfo.get().getRegionRentConfig().getSecondReserveEndTime() % 3600 / 60);
            timeRange.set(timeRange.get()+" "+secondStartHour+":"+secondStartMinute+"~"+secondEndHour+":"+secondEndMinute);
        }
        // Same rule for the third window; each extra window is added after a space, e.g.
        // "08:00~12:00 14:00~18:00".
        if(batteryInfo.get().getRegionRentConfig().getThirdReserveStartTime()>0){
            String thirdStartHour = batteryInfo.get().getRegionRentConfig().getThirdReserveStartTime()/3600 < 10 ? "0"+batteryInfo.get().getRegionRentConfig().getThirdReserveStartTime()/3600 :  ""+batteryInfo.get().getRegionRentConfig().getThirdReserveStartTime()/3600;
            String thirdStartMinute = batteryInfo.get().getRegionRentConfig().getThirdReserveStartTime() % 3600 / 60 < 10 ? "0"+(batteryInfo.get().getRegionRentConfig().getThirdReserveStartTime() % 3600 / 60) : ""+(batteryInfo.get().getRegionRentConfig().getThirdReserveStartTime() % 3600 / 60);
            String thirdEndHour = batteryInfo.get().getRegionRentConfig().getThirdReserveEndTime()/3600 < 10 ? "0"+batteryInfo.get().getRegionRentConfig().getThirdReserveEndTime()/3600 : ""+batteryInfo.get().getRegionRentConfig().getThirdReserveEndTime()/3600;
            String thirdEndMinute = batteryInfo.get().getRegionRentConfig().getThirdReserveEndTime() % 3600 / 60 <10 ? "0"+ (batteryInfo.get().getRegionRentConfig().getThirdReserveEndTime() % 3600 / 60) : ""+ (batteryInfo.get().getRegionRentConfig().getThirdReserveEndTime() % 3600 / 60);
            timeRange.set(timeRange.get()+" "+thirdStartHour+":"+thirdStartMinute+"~"+thirdEndHour+":"+thirdEndMinute);
        }

        descTitle.set("普通换电说明");
        // The description is rebuilt from the region config each time, so the defaults set on the
        // fields are only seen before the first call.
        descText.set("1.每月提供"+batteryInfo.get().getRegionRentConfig().getMonthFreeBatteryNum()+"次免费预约换电服务。\n" +
                "2.每日可预约"+batteryInfo.get().getRegionRentConfig().getDayReserveNum()+"次，预约成功后，车辆不可继续使用，"+batteryInfo.get().getRegionRentConfig().getFreeCancelSecond()+"分钟内可免费取消预约。取消预约后，车辆恢复使用。\n" +
                "3.每月可免费取消"+batteryInfo.get().getRegionRentConfig().getMonthFreeCancelNum()+"次预约，超出次数每次取消预约将收取"+batteryInfo.get().getRegionRentConfig().getCancelFee()+"元手续费。\n" +
                "4.换电进度请前往“消息”中查看换电通知。\n" +
                "5.如遇恶劣天气，服务可能延误，感谢理解~");
    }

    //加急换电按钮点击
    public void urgentSet(){
        ordinaryBtnBg.set(getApplication().getDrawable(R.drawable.bbuton_gray_line_round5));
        urgentBtnBg.set(getApplication().getDrawable(R.drawable.bbuton_red_line_round5));
        reserveBtnText.set("支付加急费 "+batteryInfo.get().getRegionRentConfig().getChangeBatteryFee()+" 元");
        // The urgent option block is hidden while urgent mode is active; the ordinary mode shows
        // it again.
        urgentViewVisibility.set(View.GONE);
        timeTitle.set("1.加急换电预约时间");
        tipText.set("2.加急换电服务费 "+batteryInfo.get().getRegionRentConfig().getChangeBatteryFee()+" 元，支付后 "+batteryInfo.get().getRegionRentConfig().getPayFinishBatteryTime()+" 分钟内完成换电");

        // Same seconds-to-"HH:mm" formatting as the ordinary mode, but it reads the urgent
        // windows.
        String firstStartHour = batteryInfo.get().getRegionRentConfig().getFirstReserveStartTimeUrgent()/3600 < 10 ? "0"+batteryInfo.get().getRegionRentConfig().getFirstReserveStartTimeUrgent()/3600 :  ""+batteryInfo.get().getRegionRentConfig().getFirstReserveStartTimeUrgent()/3600;
        String firstStartMinute = batteryInfo.get().getRegionRentConfig().getFirstReserveStartTimeUrgent() % 3600 / 60 < 10 ? "0"+(batteryInfo.get().getRegionRentConfig().getFirstReserveStartTimeUrgent() % 3600 / 60) : ""+(batteryInfo.get().getRegionRentConfig().getFirstReserveStartTimeUrgent() % 3600 / 60);
        String firstEndHour = batteryInfo.get().getRegionRentConfig().getFirstReserveEndTimeUrgent()/3600 < 10 ? "0"+batteryInfo.get().getRegionRentConfig().getFirstReserveEndTimeUrgent()/3600 : ""+batteryInfo.get().getRegionRentConfig().getFirstReserveEndTimeUrgent()/3600;
        String firstEndMinute = batteryInfo.get().getRegionRentConfig().getFirstReserveEndTimeUrgent() % 3600 / 60 <10 ? "0"+ (batteryInfo.get().getRegionRentConfig().getFirstReserveEndTimeUrgent() % 3600 / 60) : ""+ (batteryInfo.get().getRegionRentConfig().getFirstReserveEndTimeUrgent() % 3600 / 60);
        timeRange.set(firstStartHour+":"+firstStartMinute+"~"+firstEndHour+":"+firstEndMinute);
        // A second urgent window with a start of 0 is treated as absent and not shown.
        if(batteryInfo.get().getRegionRentConfig().getSecondReserveStartTimeUrgent()>0){
            String secondStartHour = batteryInfo.get().getRegionRentConfig().getSecondReserveStartTimeUrgent()/3600 < 10 ? "0"+batteryInfo.get().getRegionRentConfig().getSecondReserveStartTimeUrgent()/3600 :  ""+batteryInfo.get().getRegionRentConfig().getSecondReserveStartTimeUrgent()/3600;
            String secondStartMinute = batteryInfo.get().getRegionRentConfig().getSecondReserveStartTimeUrgent() % 3600 / 60 < 10 ? "0"+(batteryInfo.get().getRegionRentConfig().getSecondReserveStartTimeUrgent() % 3600 / 60) : ""+(batteryInfo.get().getRegionRentConfig().getSecondReserveStartTimeUrgent() % 3600 / 60);
            String secondEndHour = batteryInfo.get().getRegionRentConfig().getSecondReserveEndTimeUrgent()/3600 < 10 ? "0"+batteryInfo.get().getRegionRentConfig().getSecondReserveEndTimeUrgent()/3600 : ""+batteryInfo.get().getRegionRentConfig().getSecondReserveEndTimeUrgent()/3600;
            String secondEndMinute = batteryInfo.get().getRegionRentConfig().getSecondReserveEndTimeUrgent() % 3600 / 60 <10 ? "0"+ (batteryInfo.get().getRegionRentConfig().getSecondReserveEndTimeUrgent() % 3600 / 60) : ""+ (batteryInfo.get().getRegionRentConfig().getSecondReserveEndTimeUrgent() % 3600 / 60);
            timeRange.set(timeRange.get()+" "+secondStartHour+":"+secondStartMinute+"~"+secondEndHour+":"+secondEndMinute);
        }
        if(batteryInfo.get().getRegionRentConfig().getThirdReserveStartTimeUrgent()>0){
            String thirdStartHour = batteryInfo.get().getRegionRentConfig().getThirdReserveStartTimeUrgent()/3600 < 10 ? "0"+batteryInfo.get().getRegionRentConfig().getThirdReserveStartTimeUrgent()/3600 :  ""+batteryInfo.get().getRegionRentConfig().getThirdReserveStartTimeUrgent()/3600;
            String thirdStartMinute = batteryInfo.get().getRegionRentConfig().getThirdReserveStartTimeUrgent() % 3600 / 60 < 10 ? "0"+(batteryInfo.get().getRegionRentConfig().getThirdReserveStartTimeUrgent() % 3600 / 60) : ""+(batteryInfo.get().getRegionRentConfig().getThirdReserveStartTimeUrgent() % 3600 / 60);
            String thirdEndHour = batteryInfo.get().getRegionRentConfig().getThirdReserveEndTimeUrgent()/3600 < 10 ? "0"+batteryInfo.get().getRegionRentConfig().getThirdReserveEndTimeUrgent()/3600 : ""+batteryInfo.get().getRegionRentConfig().getThirdReserveEndTimeUrgent()/3600;
            String thirdEndMinute = batteryInfo.get().getRegionRentConfig().getThirdReserveEndTimeUrgent() % 3600 / 60 <10 ? "0"+ (batteryInfo.get().getRegionRentConfig().getThirdReserveEndTimeUrgent() % 3600 / 60) : ""+ (batteryInfo.get().getRegionRentConfig().getThirdReserveEndTimeUrgent() % 3600 / 60);
            timeRange.set(timeRange.get()+" "+thirdStartHour+":"+thirdStartMinute+"~"+thirdEndHour+":"+thirdEndMinute);
        }

        descTitle.set("加急换电说明");
        descText.set("1.每日可预约"+batteryInfo.get().getRegionRentConfig().getDayReserveNumUrgent()+"次，预约成功后，车辆不可继续使用，"+batteryInfo.get().getRegionRentConfig().getFreeCancelSecondUrgent()+"分钟内可免费取消预约。取消预约后，车辆恢复使用。\n" +
                "2.每月可免费取消"+batteryInfo.get().getRegionRentConfig().getMonthFreeCancelNumUrgent()+"次预约，超出次数每次取消预约将收取1元手续费。\n" +
                "3.换电进度请前往“消息”中查看换电通知。\n" +
                "4.如遇恶劣天气，服务可能延误，感谢理解~\n");
    }


    @Override
    public void registerRxBus() {
        super.registerRxBus();

        wxPayDisposable = RxBus.getDefault().toObservable(WxPayResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WxPayResult>() {
                    @Override
                    public void accept(WxPayResult baseResp) throws Exception {


                        // Cleared on every result so another payment can start, whatever the
                        // outcome.
                        paying = false;
                        // An error_code of -2 means the user cancelled and 0 means success; any
                        // other value is reported as a failure.
                        switch (baseResp.error_code) {
                            case -2:
                                ToastUtils.showLong("取消支付");
                                break;

                            case 0:
                                // The page closes before the toast so the message is shown over
                                // the previous screen.
                                finish();
                                ToastUtils.showLong("充值成功");
                                break;

                            default:
                                ToastUtils.showLong("支付失败");
                                break;

                        }

                    }
                });
        RxSubscriptions.add(wxPayDisposable);


        aliPayDisposable = RxBus.getDefault().toObservable(AlipayResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AlipayResult>() {
                    @Override
                    public void accept(AlipayResult alipayResult) throws Exception {
                        paying = false;
                        String resultStatus = alipayResult.getResultStatus();
                        // 判断resultStatus 为9000则代表支付成功
                        Log.i("支付信息", alipayResult.toString());
                        // "9000" is success and "4000" is failure; every other status is reported
                        // as a cancellation.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            finish();
                            // payMode 0 is the credit authorisation flow, so the same statuses are
                            // worded as authorisation results.
                            if (payMode == 0) {
                                ToastUtils.showLong("芝麻信用授权成功");

                            } else {
                                ToastUtils.showLong("支付成功");
                            }

                        } else {
                            if (TextUtils.equals(resultStatus, "4000")) {
                                if (payMode == 0) {
                                    ToastUtils.showLong("芝麻信用授权失败");

                                } else {
                                    ToastUtils.showLong("支付失败");
                                }
                            } else {

                                if (payMode == 0) {
                                    ToastUtils.showLong("取消芝麻信用授权");

                                } else {
                                    ToastUtils.showLong("取消支付");
                                }
                            }
                        }

                    }
                });
        RxSubscriptions.add(aliPayDisposable);

    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();

        // Both subscriptions made in registerRxBus are dropped here so payment results no longer
        // reach this view model.
        RxSubscriptions.remove(wxPayDisposable);
        RxSubscriptions.remove(aliPayDisposable);

    }


    //获取换电信息
    public void request() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bicycleId", bicycleId);
        paramsMap.put("orderSn", orderSn);
        //请求
        model.getReserveTime(paramsMap).compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())                                     // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<ChangeBatteryInfoEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }
                    @Override
                    public void onNext(BaseResponse<ChangeBatteryInfoEntity> value) {
                        // Only a successful response replaces batteryInfo and refreshes the texts;
                        // on failure the old info and texts stay.
                        if (value.isOk()) {
                            batteryInfo.set(value.getResult());
                            initInfo();
                        } else {
                            ToastUtils.showLong(value.getMessage());
                        }
                    }
                });
    }




    //确认预约(免费换电)
    public void requestOk() {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bicycleId", bicycleId);
        paramsMap.put("orderSn", orderSn);
        if(reserveType==1){
            // An ordinary reservation needs a chosen time; with an empty reserveTime no request is
            // sent.
            if(!reserveTime.isEmpty()){
                paramsMap.put("reserveBicycleTime",reserveTime);
            }else{
                ToastUtils.showLong("请选择正确时间");
                return;
            }

        }else{
            // Only non-ordinary reservations send the fee.
            paramsMap.put("changeBatteryFee",batteryInfo.get().getRegionRentConfig().getChangeBatteryFee());
        }
        paramsMap.put("comboSn",comboSn);
        paramsMap.put("parkId",parkId);
        // The server is told which kind of reservation this is, 1 for ordinary and 2 for urgent.
        paramsMap.put("reserveType",reserveType);


        //请求
        model.reserveBattery(paramsMap).compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())                                     // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<String>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }
                    @Override
                    public void onNext(BaseResponse<String> response) {
                        if(response.isOk()){
                            // On success the page closes and the reservation detail opens with the
                            // id from the response; batteryOrShift 0 selects the battery detail.
                            finish();
                            Bundle bundle = new Bundle();
                            bundle.putString("reserveBatteryId", response.getResult());
                            bundle.putInt("batteryOrShift", 0);
                            startContainerActivity(ReservationDetailFragment.class.getCanonicalName(), bundle);
                        }
                        // The server message is shown on both success and failure.
                        ToastUtils.showLong(response.getMessage());
                    }
                });
    }

    //支付换电费用（加急费用）
    public void requestOkUrgent(){
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("bicycleId", bicycleId);
        paramsMap.put("orderSn", orderSn);
        // The urgent amount is taken from the region config, the same value shown on the button.
        paramsMap.put("urgentAmount", batteryInfo.get().getRegionRentConfig().getChangeBatteryFee());
        paramsMap.put("comboSn",comboSn);
        paramsMap.put("parkId",parkId);
        // The payment type is always sent as 2 from here.
        paramsMap.put("paymentType",2);

        //请求
        model.payUrgentBatteryAmount(paramsMap).compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())                                     // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<ZCPayEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<ZCPayEntity> response) {

                        if(response.isOk()){
                            String reserveBatteryId = response.getResult().getReserveBatteryId();
                            if(response.getResult().getNeedPay()>0){
                                //需要支付

                            }else{
                                //不需要支付 直接跳转
                                finish();
                                Bundle bundle = new Bundle();
                                bundle.putString("reserveBatteryId", reserveBatteryId);
                                bundle.putInt("batteryOrShift", 0);
                                startContainerActivity(ReservationDetailFragment.class.getCanonicalName(), bundle);

                            }
                        }


                        // The server message is shown whatever the outcome, including when isOk is
                        // false.
                        ToastUtils.showLong(response.getMessage());
                    }
                });
    }


    //获取支付明细  移动 换电
    public void requestRentPayInfo(String bicycleSn,String amount) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bicycleSn", bicycleSn);
        paramsMap.put("amount", amount);

        model.getRentPayInfo(paramsMap).compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())                                     // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取明细...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<ZCPayDetailEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }
                    @Override
                    public void onNext(BaseResponse<ZCPayDetailEntity> response) {
                        // A missing result is handled like a failed response and only shows the
                        // message.
                        if(response.isOk() && response.getResult()!=null){

                            //待支付金额不为0时跳转支付页，否则直接提交加急
                            if(!Objects.equals(response.getResult().getNeedPayAmount(), "0")){
                                Bundle bundle = new Bundle();
                                // The pay page gets the order, vehicle, park and combo ids so it
                                // can finish the urgent booking itself.
                                bundle.putInt("status", 9);
                                bundle.putString("moveAmount", amount);
                                bundle.putString("amount", response.getResult().getNeedPayAmount());  //需要付的钱
                                bundle.putString("comboSn",comboSn);
                                bundle.putString("orderSn", orderSn);
                                bundle.putString("bicycleId", bicycleId);
                                bundle.putString("parkId",parkId);
                                startActivity(PayActivity.class, bundle);
                            }else{
                                requestOkUrgent();
                            }
                        }else{
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    //选择时间选择器，预计时间
    public void setTime(){
        ArrayList<String> firstList = new ArrayList<>();
        ArrayList<String> secondList = new ArrayList<>();
        ArrayList<String> thirdList = new ArrayList<>();
        if(!(batteryInfo.get().getFirstReserveTimeList()==null) && batteryInfo.get().getFirstReserveTimeList().size()>0){
            batteryInfo.get().getFirstReserveTimeList().get(0).getStartTime();
        }

    }



}
