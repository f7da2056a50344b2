/*
 * Backs a vehicle-moving booking screen. It loads the move rules for a bicycle and order, turns
 * them into the texts the layout binds to, and takes a reservation through a check, a fee
 * breakdown, and then either a payment screen or a direct settlement. request() has to answer
 * first, because moveCarInfo stays null until then and ordinarySet, requestCheck and requestOk all
 * read it. The reserve button starts a chain of calls: requestCheck, then requestRentPayInfo, then
 * requestOk, each launched from the success of the one before. WeChat and Alipay results arrive
 * over RxBus while the view is registered, and both close the screen on success.
 */
package com.jalvivio.user.ui.moveCar;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.milevio.user.R;
import com.jalvivio.user.entity.MoveCarInfoEntity;
import com.jalvivio.user.entity.ZCPayDetailEntity;
import com.jalvivio.user.entity.ZCPayEntity;
import com.jalvivio.user.event.WxPayResult;
import com.jalvivio.user.ui.pay.PayActivity;
import com.jalvivio.user.ui.reservationDetail.ReservationDetailFragment;

import java.util.HashMap;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import org.json.JSONObject;

import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.AlipayResult;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import io.reactivex.functions.Consumer;
import unnamed.ApiRepository;
import unnamed.Callback;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.bus.RxBus;

public class MoveCarViewModel extends BaseViewModel<ApiRepository> {
    public String cachedSn;
    public String orderSn = "";//订单号
    public String bicycleId = "";//自行车ID
    public String bicycleSn = "";//车辆编号
    public String comboSn = "";
    /**
     * The view sets this from the agreement checkbox; reserveCommand refuses to start the booking
     * chain while it is false.
     */
    public boolean agreementChecked = false;
    /**
     * Set to 1 or 2 by the two radio commands, and only after the rules have loaded.
     */
    public int moveMode;
    /**
     * Placeholder text shown until the view replaces it.
     */
    public ObservableField<String> vehicleNo = new ObservableField<>("车辆编号: ****0000");
    /**
     * Calling getApplication() in a field initializer works because Java runs instance
     * initializers after the super constructor has stored the application.
     */
    public ObservableField<Drawable> button1Visible = new ObservableField<>(getApplication().getDrawable(R.drawable.bbuton_red_line_round5));

    public ObservableField<Drawable> button3Visible = new ObservableField<>(getApplication().getDrawable(R.drawable.bbuton_gray_line_round5));

    //button
    public ObservableField<Integer> button1TextColor = new ObservableField<>(0x00000000);
    /**
     * Stays null until request() gets an ok response; initInfo, ordinarySet and the fee parts of
     * the booking chain dereference it without their own null check.
     */
    public ObservableField<MoveCarInfoEntity> moveCarInfo = new ObservableField<>();
    public ObservableField<String> titleText = new ObservableField<>("免费预约");
    public ObservableField<String> months = new ObservableField<>("（本月剩余0次）");//本月剩余
    public ObservableField<String> giveFee = new ObservableField<>("（本次加价0元）");
    public ObservableField<String> time = new ObservableField<>("1.挪车服务时间");
    public ObservableField<String> tips = new ObservableField<>("2.预约换电时间后，在预约时间点之前完成换电");
    /**
     * This default survives only if the loaded time list is empty; otherwise ordinarySet
     * overwrites it.
     */
    public ObservableField<String> timeRange = new ObservableField<>("00:00~24:00");

    public ObservableField<String> noticeTitle = new ObservableField<>("预约挪车说明");
    /**
     * The default notice text is replaced in full by ordinarySet once the rules arrive, using the
     * server's limits in place of these fixed numbers.
     */
    public ObservableField<String> noticeContent = new ObservableField<>("1.每月提供8次免费预约换电服务。\n" +
            "2.每日可预约3次，预约成功后，车辆不可继续使用，30分钟内可免费取消预约。取消预约后，车辆恢复使用。\n" +
            "3.每月可免费取消4次预约，超出次数每次取消预约将收取1元手续费。\n" +
            "4.换电进度请前往“消息”中查看挪车通知。\n" +
            "5.如遇恶劣天气，服务可能延误，感谢理解~");

    //付款方式相关
    public ObservableField<String> feeLabel = new ObservableField<>("预约挪车费");
    public ObservableField<String> feeText = new ObservableField<>("");
    /**
     * Read through getPayChannel by the Alipay handler to pick which set of toasts to show.
     */
    public int payChannel = 1;
    /**
     * Fired by startCommand with the current amount when the pay button is in refund mode, so the
     * view can handle the refund itself.
     */
    public SingleLiveEvent<String> payEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> refreshEvent = new SingleLiveEvent<>();
    public ObservableField<String> ali = new ObservableField<>("");
    public ObservableField<String> wechat = new ObservableField<>("");
    public ObservableField<String> amount = new ObservableField<>("");
    public ObservableField<String> payButtonText = new ObservableField<>("");
    /**
     * Emits with no payload when the policy link is tapped; the observing view decides what to
     * show.
     */
    public SingleLiveEvent<String> checkEvent = new SingleLiveEvent<>();
    public BindingCommand backCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });
    /**
     * Choosing mode 1 re-runs ordinarySet, so the title, fee, tips and time range are rebuilt from
     * the loaded rules.
     */
    public BindingCommand radioMoveMode1Command = new BindingCommand(new Callback() {
        @Override
        public void call() {
            if (moveCarInfo.get() == null) return;
            moveMode = 1;
            ordinarySet();
        }
    });
    /**
     * Mode 2 only records the choice and leaves all displayed texts as they are.
     */
    public BindingCommand radioMoveMode2Command = new BindingCommand(new Callback() {
        @Override
        public void call() {
            if (moveCarInfo.get() == null) return;
            moveMode = 2;
        }
    });
    public BindingCommand policyCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            checkEvent.call();
        }
    });
    public BindingCommand payTip = new BindingCommand(new Callback() {
        @Override
        public void call() {
        }
    });
    /**
     * Entry point of the booking chain: requestCheck, then requestRentPayInfo, then either
     * PayActivity or requestOk.
     */
    public BindingCommand reserveCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {

            if (agreementChecked) {
                // The fee comes from the loaded rules, so nothing is reserved before they arrive.
                if (moveCarInfo.get() == null) return;
                requestCheck();
            } else {
                ToastUtils.showLong("请先阅读协议");
            }
        }
    });

    public BindingCommand startCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // Only the exact button label "退诚信金" (refund deposit) takes the payEvent branch; any
            // other label, including the empty default, opens PayActivity.
            if (payButtonText.get().equals("退诚信金")) {
                payEvent.setValue(amount.get());
            } else {
                Bundle bundle1 = new Bundle();
                // Status 5 here opens PayActivity with a plain amount, while the booking chain
                // opens it with status 8 and extra move-fee fields.
                bundle1.putInt("status", 5);
                bundle1.putString("amount", amount.get());
                bundle1.putString("type", "1");
                startActivity(PayActivity.class, bundle1);
            }
        }
    });


    public MoveCarViewModel(Application application, ApiRepository repository) {
        super(application, repository);
    }

    /**
     * Called after the rules load; it is a plain pass-through to ordinarySet.
     */
    public void initInfo() {
        ordinarySet();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Builds every rule-dependent text from moveCarInfo, which must be non-null and carry a
     * non-null time list. The time range comes from at most the first three slots; later slots are
     * ignored.
     */
    public void ordinarySet() {
        titleText.set("支付挪车费");
        // A first slot ending at "00:00" clears the range; otherwise it becomes "start-end". For
        // example, 08:00 to 12:00 gives "08:00-12:00".
        if (moveCarInfo.get().getTimeList().size() > 0) {
            if (moveCarInfo.get().getTimeList().get(0).getEndTime().equals("00:00")) {
                timeRange.set("");
            } else {
                timeRange.set(moveCarInfo.get().getTimeList().get(0).getStartTime() + "-" + moveCarInfo.get().getTimeList().get(0).getEndTime());
            }
        }
        // The second and third slots are appended after a space unless they end at "00:00". For
        // example, adding 14:00 to 18:00 gives "08:00-12:00 14:00-18:00". If the first slot was
        // cleared, the result starts with a space.
        if (moveCarInfo.get().getTimeList().size() > 1) {
            if (!moveCarInfo.get().getTimeList().get(1).getEndTime().equals("00:00")) {
                timeRange.set(timeRange.get() + " " + moveCarInfo.get().getTimeList().get(1).getStartTime() + "-" + moveCarInfo.get().getTimeList().get(1).getEndTime());
            }
        }
        if (moveCarInfo.get().getTimeList().size() > 2) {
            if (!moveCarInfo.get().getTimeList().get(2).getEndTime().equals("00:00")) {
                timeRange.set(timeRange.get() + " " + moveCarInfo.get().getTimeList().get(2).getStartTime() + "-" + moveCarInfo.get().getTimeList().get(2).getEndTime());
            }
        }
        // This overwrites the bare title set at the top, so the final title always carries the
        // fee, e.g. a fee of 2 gives "支付挪车费2元".
        titleText.set("支付挪车费" + moveCarInfo.get().getShiftFee() + "元");
        feeText.set(moveCarInfo.get().getShiftFee() + "元");
        tips.set("2.服务费" + moveCarInfo.get().getShiftFee() + "元,支付后" + moveCarInfo.get().getPayFinishShiftTime() + "分钟内完成挪车");
        // The notice is rebuilt from the server's daily reservation count, free-cancel window,
        // monthly free cancels and cancel fee, in that order.
        noticeContent.set("1.每日可预约" + moveCarInfo.get().getDayReserveNumShift() + "次，预约成功后，车辆不可继续使用，" + moveCarInfo.get().getFreeCancelSecondShift()
                + "分钟内可免费取消预约。取消预约后，车辆恢复使用。\n" +
                "2.每月可免费取消" + moveCarInfo.get().getMonthFreeCancelNumShift() + "次预约，超出次数每次取消预约将收取" + moveCarInfo.get().getCancelFeeShift() + "元手续费。\n" +
                "3.挪车进度请前往“消息”中查看挪车通知。\n" +
                "4.如遇恶劣天气，服务可能延误，感谢理解~");
    }

    //为 0 时支付宝回调按芝麻信用授权提示
    public static int getPayChannel(MoveCarViewModel model) {
        // Static accessor that the Alipay consumer calls with the enclosing instance to read the
        // current channel.
        return model.payChannel;
    }

    /**
     * Kept as fields so removeRxBus can remove exactly the subscriptions that registerRxBus
     * created.
     */
    public Disposable wxPayDisposable;
    public Disposable aliPayDisposable;

    /**
     * Cleared whenever a WeChat or Alipay result arrives.
     */
    public boolean paying;

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // WeChat results are observed on the main thread because the handler calls finish() and
        // shows toasts.
        wxPayDisposable = RxBus.getDefault().toObservable(WxPayResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WxPayResult>() {
                    @Override
                    public void accept(WxPayResult result) throws Exception {
                        paying = false;
                        // Only error code 0 closes the screen. Code -2 shows the cancel toast, and
                        // any other code falls to default; the default comes before case -2 in the
                        // source, but each case ends with break.
                        switch (result.error_code) {
                            case 0: {
                                // finish() runs before the toast; the toast goes through
                                // ToastUtils rather than the screen, so it still shows after the
                                // screen closes.
                                finish();
                                ToastUtils.showLong("充值成功");
                            }
                            break;
                            default: {
                                ToastUtils.showLong("支付失败");
                            }
                            break;
                            case -2: {
                                ToastUtils.showLong("取消支付");
                            }
                            break;
                        }
                    }
                });
        // Registered with RxSubscriptions so removeRxBus can drop both subscriptions when the
        // view goes away.
        RxSubscriptions.add(wxPayDisposable);

        aliPayDisposable = RxBus.getDefault()
                .toObservable(AlipayResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AlipayResult>() {
                    @Override
                    public void accept(AlipayResult alipayResult) throws Exception {
                        paying = false;
                        String resultStatus = alipayResult.getResultStatus();
                        Log.i("支付信息", alipayResult.toString());
                        // Status "9000" closes the screen. When payChannel is 0, the toasts speak
                        // of credit authorization instead of payment.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            finish();
                            if (getPayChannel(MoveCarViewModel.this) == 0) {
                                ToastUtils.showLong("芝麻信用授权成功");
                            } else {
                                ToastUtils.showLong("支付成功");
                            }
                        } else {
                            // Status "4000" counts as failure; any other status that is not
                            // "9000", including null, takes the cancel branch.
                            if (TextUtils.equals(resultStatus, "4000")) {
                                if (getPayChannel(MoveCarViewModel.this) == 0) {
                                    ToastUtils.showLong("芝麻信用授权失败");
                                } else {
                                    ToastUtils.showLong("支付失败");
                                }
                            } else {
                                if (getPayChannel(MoveCarViewModel.this) == 0) {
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
        // Both subscriptions are removed after the base class teardown, mirroring the order used
        // when registering.
        RxSubscriptions.remove(wxPayDisposable);
        RxSubscriptions.remove(aliPayDisposable);
    }

    //挪车规则介绍
    public void request() {
        // Loads the move rules for the current bicycleId and orderSn; on an ok response it stores
        // the result and fills every display text through initInfo.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleId", bicycleId);
        map.put("orderSn", orderSn);
        // Passing the view model itself to doOnSubscribe hands it the Disposable, since the base
        // class is a Consumer of Disposable, and the loading dialog is shown as the request
        // starts.
        model.initRegionConfig(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MoveCarViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<MoveCarInfoEntity>>() {
                    @Override
                    public void onComplete() {
                        // The dialog is dismissed on both completion and error, so no path leaves
                        // it on screen.
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<MoveCarInfoEntity> response) {
                        // A response that is not ok leaves moveCarInfo unchanged and only shows
                        // the server message.
                        if (response.isOk()) {
                            moveCarInfo.set(response.getResult());
                            initInfo();
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    //挪车预约校验
    public void requestCheck() {
        // Pre-checks whether this bicycle and order may be reserved before any fee is looked up.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", bicycleSn);
        map.put("orderSn", orderSn);
        model.reserveCheck(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MoveCarViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<JSONObject>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<JSONObject> response) {
                        // The fee is sent as a string built from shiftFee, e.g. a fee of 2 becomes
                        // "2".
                        if (response.isOk()) {
                            //预约车子
                            requestRentPayInfo(bicycleSn, moveCarInfo.get().getShiftFee() + "");
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    public void requestOk() {
        HashMap<String, Object> map = new HashMap<>();
        // Settles the move fee without a payment screen, sending the loaded shiftFee, comboSn and
        // a fixed paymentType of 2.
        map.put("shiftAmount", moveCarInfo.get().getShiftFee());
        map.put("comboSn", comboSn);
        map.put("paymentType", 2);
        model.payShiftAmount(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MoveCarViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<ZCPayEntity>>() {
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
                        if (response.isOk()) {
                            // The returned id is passed to the detail screen under the key
                            // reserveBatteryId, together with batteryOrShift 1.
                            String reserveBatteryId = response.getResult().getReserveShiftId();
                            // If the server still reports an amount due, the screen stays open and
                            // the user is told to contact support.
                            if (response.getResult().getNeedPay() > 0) {
                                ToastUtils.showLong("请联系客服");
                            } else {
                                finish();
                                Bundle bundle = new Bundle();
                                bundle.putString("reserveBatteryId", reserveBatteryId);
                                bundle.putInt("batteryOrShift", 1);
                                startContainerActivity(ReservationDetailFragment.class.getCanonicalName(), bundle);
                            }

                        }
                        // The server message is toasted after every response, whether it is ok or
                        // not, and even right after the detail screen has been opened.
                        ToastUtils.showLong(response.getMessage());
                    }
                });
    }

    //获取明细
    public void requestRentPayInfo(String bicycleSn, String totalFee) {
        // Asks the server how much of totalFee the user still has to pay for this bicycle, then
        // routes either to payment or to direct settlement.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", bicycleSn);
        map.put("amount", totalFee);
        model.getRentPayInfo(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(MoveCarViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取明细...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<ZCPayDetailEntity>>() {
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
                        if (response.isOk() && response.getResult() != null) {
                            // Only the exact string "0" skips payment. A null amount, or one
                            // written differently such as "0.00", opens the pay screen.
                            if (!Objects.equals(response.getResult().getNeedPayAmount(), "0")) {
                                Bundle bundle = new Bundle();
                                // Status 8 passes both the full move fee (moveAmount) and the
                                // remaining amount, so the pay screen can show them separately.
                                bundle.putInt("status", 8);
                                bundle.putString("moveAmount", totalFee);
                                bundle.putString("amount", response.getResult().getNeedPayAmount());
                                bundle.putString("comboSn", comboSn);
                                startActivity(PayActivity.class, bundle);
                            } else {
                                // Nothing is left to pay, so the reservation is settled directly
                                // through requestOk.
                                requestOk();
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }
}
