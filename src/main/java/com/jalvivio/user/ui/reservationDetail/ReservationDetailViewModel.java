/*
 * Drives a reservation detail screen for either a battery-swap reservation or a vehicle-move
 * reservation, with shiftMode choosing which (1 for vehicle move, anything else for battery). The
 * caller sets reserveId and shiftMode, then calls requestInfo or requestInfoShift. On success the
 * entity is stored in batteryInfo or shiftInfo, and initBatteryStatus or initShiftStatus copies it
 * into the bindable fields the layout reads. The cancel command does not cancel: it asks the
 * server about the cancellation and publishes the answer through cancelBeforeEvent or
 * cancelShiftEvent, while cancelBattery, cancelBatteryPay, cancelShift and requestRentPayInfo are
 * the public calls that act on it. Every request shows a progress dialog when subscribed and
 * dismisses it on completion or error, and a refused response is reported through errorEvent or a
 * toast.
 */
package com.jalvivio.user.ui.reservationDetail;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.milevio.user.R;
import com.jalvivio.user.entity.BatteryEntity;
import com.jalvivio.user.entity.PayEntity;
import com.jalvivio.user.entity.ShiftEntity;
import com.jalvivio.user.entity.ZCPayDetailEntity;
import com.jalvivio.user.ui.pay.PayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import org.json.JSONObject;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import unnamed.CommonUtils2;
import io.reactivex.functions.Consumer;
import androidx.core.content.ContextCompat;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import unnamed.TimeUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

public class ReservationDetailViewModel extends BaseViewModel<ApiRepository> {

    /**
     * Id of the reservation to show. requestInfo sends it as reserveBatteryId, requestInfoShift
     * sends it as id, and cancelBattery and requestRentPayInfo reuse it, so it must be set before
     * any of these run.
     */
    public String reserveId;
    //0预约换电 1预约挪车
    public int shiftMode = 0;

    /**
     * Holds the battery reservation returned by requestInfo. It stays null until that call
     * succeeds, and cancelBattery, cancelBatteryPay and checkCancelBefore return at once while it
     * is null.
     */
    public ObservableField<BatteryEntity.Item> batteryInfo = new ObservableField<>();
    /**
     * Holds the vehicle-move reservation returned by requestInfoShift. It stays null until that
     * call succeeds, and cancelShift and checkCancelShift return at once while it is null.
     */
    public ObservableField<ShiftEntity> shiftInfo = new ObservableField<>();

    public ObservableField<Drawable> reservationIcon = new ObservableField<>();
    public ObservableField<String> bicycleNo = new ObservableField<String>("");
    /**
     * Default label until loading. initBatteryStatus takes the label text straight from the
     * server, while initShiftStatus maps status codes 0 to 4 to fixed labels.
     */
    public ObservableField<String> orderStatus = new ObservableField<String>("未接单");
    public ObservableField<String> feeText = new ObservableField<String>("");
    /**
     * The fee label shows only once this becomes VISIBLE. The init methods only ever switch it on,
     * for a positive fee or a refunded fee, and never set it back to GONE.
     */
    public ObservableField<Integer> feeVisible = new ObservableField<>(View.GONE);
    public ObservableField<String> timeTitle = new ObservableField<String>("预约挪车时间");
    public ObservableField<String> timeText = new ObservableField<String>("");
    public ObservableField<String> addressText = new ObservableField<String>("");

    /**
     * Each of the five timeline rows holds a name, a newline and a formatted time. Row one has no
     * visibility field. Rows two to five start GONE and are switched to VISIBLE only when the
     * timeline list has that many entries.
     */
    public ObservableField<String> timeLine1 = new ObservableField<String>("");
    public ObservableField<String> timeLine2 = new ObservableField<String>("");
    public ObservableField<Integer> timeLine2Visible = new ObservableField<>(View.GONE);
    public ObservableField<String> timeLine3 = new ObservableField<String>("");
    public ObservableField<Integer> timeLine3Visible = new ObservableField<>(View.GONE);

    public ObservableField<String> timeLine4 = new ObservableField<String>("");
    public ObservableField<Integer> timeLine4Visible = new ObservableField<>(View.GONE);

    public ObservableField<String> timeLine5 = new ObservableField<String>("");
    public ObservableField<Integer> timeLine5Visible = new ObservableField<>(View.GONE);

    /**
     * These defaults show until initBatteryStatus or initShiftStatus overwrites them with figures
     * that come with the loaded reservation.
     */
    public ObservableField<String> ruleTitle = new ObservableField<String>("普通换电说明");
    public ObservableField<String> ruleContent = new ObservableField<String>("1.每月提供8次免费预约换电服务。\n" +
            "2.每日可预约3次，预约成功后，车辆不可继续使用，30分钟内可免费取消预约。取消预约后，车辆恢复使用。\n" +
            "3.每月可免费取消4次预约，超出次数每次取消预约将收取1元手续费。\n" +
            "4.换电进度请前往“消息”中查看换电通知。\n" +
            "5.如遇恶劣天气，服务可能延误，感谢理解~");
    /**
     * Keeps its default label while free cancellations remain. Once the remaining count is zero or
     * below, the init methods replace it with a label quoting the cancel fee.
     */
    public ObservableField<String> cancelText = new ObservableField<String>("免费取消预约");
    public ObservableField<String> freeChanceText = new ObservableField<String>("免费预约");
    /**
     * Hidden by default. It is shown for battery user reserve status 2 or 3, and for shift status
     * 0, 1 or 2.
     */
    public ObservableField<Integer> cancelVisible = new ObservableField<>(View.GONE);

    public SingleLiveEvent<String> toastEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> cityChangeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<String> hintEvent = new SingleLiveEvent<>();
    /**
     * Carries the server's message when a cancel call is refused, or when a cancel check is
     * refused or returns no result.
     */
    public SingleLiveEvent<String> errorEvent = new SingleLiveEvent<>();
    /**
     * Carries the JSON result of a successful battery cancel check, and cancelShiftEvent does the
     * same for the shift check. What happens next is left to whoever observes them.
     */
    public SingleLiveEvent<JSONObject> cancelBeforeEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<JSONObject> cancelShiftEvent = new SingleLiveEvent<>();

    /**
     * The repository goes to the base class and is reached as model in every request below.
     */
    public ReservationDetailViewModel(Application application, ApiRepository repository) {
        super(application, repository);
    }

    /**
     * Bound close action; it hands off to the base view model's finish().
     */
    public BindingCommand finishCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });
    /**
     * This runs the server-side check for the current mode instead of cancelling directly.
     * shiftMode 1 checks a vehicle move; any other value checks a battery swap.
     */
    public BindingCommand cancelCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            if (shiftMode == 1) {
                checkCancelShift();
            } else {
                checkCancelBefore();
            }
        }
    });
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Cancels the battery reservation with a fee amount given by the caller. It identifies the
     * reservation by the reserveId field. An OK response toasts the server message and closes the
     * screen. A refused response goes to errorEvent. A network error only dismisses the dialog.
     */
    public void cancelBattery(String amount) {
        if (null == batteryInfo.get()) {
            return;
        }
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", SPUtils.getInstance().getString("userId"));
        // Sends the same fixed status value 2 that checkCancelBefore sends for its check.
        stringObjectMap.put("cancelReserveStatus", 2);
        stringObjectMap.put("cancelFee", amount);
        stringObjectMap.put("reserveBatteryId", reserveId);
        // The schedulers transformer moves the work off the main thread and the exception
        // transformer pre-filters network errors, as the inline comments say. The first
        // doOnSubscribe(this) ties the request to the view model's lifecycle. The second one shows
        // the dialog as the request starts. Because onComplete and onError both dismiss it, the
        // dialog closes whichever way the stream ends. The other requests below use the same
        // pipeline.
        model.cancelReserveBattery(stringObjectMap)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤和预处理
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("继续用车...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<JSONObject>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    // This observer adds no user-visible message of its own on failure; it only
                    // closes the dialog.
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<JSONObject> response) {
                        if (response.isOk()) {
                            ToastUtils.showLong(response.getMessage());
                            finish();
                        } else {
                            errorEvent.setValue(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Cancels the battery reservation through a second endpoint. It sends the loaded package
     * comboSn, the given amount as handlingFeeAmount and the fixed paymentType 2.
     * requestRentPayInfo calls it when the server reports nothing to pay, passing its count
     * argument as the amount.
     */
    public void cancelBatteryPay(String amount) {
        if (null == batteryInfo.get()) {
            return;
        }
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", SPUtils.getInstance().getString("userId"));
        // The guard above returns early when batteryInfo is null, so the reservation is loaded
        // when this map is built.
        stringObjectMap.put("comboSn", batteryInfo.get().getComboSn());
        stringObjectMap.put("handlingFeeAmount", amount);
        stringObjectMap.put("reserveBatteryId", reserveId);
        stringObjectMap.put("paymentType", 2);
        model.cancelBattery(stringObjectMap)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤和预处理
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("继续用车...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<PayEntity>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<PayEntity> response) {
                        if (response.isOk()) {
                            ToastUtils.showLong(response.getMessage());
                            finish();
                        } else {
                            errorEvent.setValue(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Cancels a vehicle move. Unlike the battery calls, it takes the reservation id from the
     * loaded shiftInfo rather than from the reserveId field, and it sends no userId. Success
     * toasts and closes the screen; refusal goes to errorEvent.
     */
    public void cancelShift(String amount) {
        if (null == shiftInfo.get()) {
            return;
        }
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        // The guard above already returned on null, so these requireNonNull calls only restate
        // that assumption.
        stringObjectMap.put("comboSn", Objects.requireNonNull(shiftInfo.get()).getComboSn());
        stringObjectMap.put("paymentType", 2);
        stringObjectMap.put("handlingFeeAmount", amount);
        stringObjectMap.put("reserveShiftId", Objects.requireNonNull(shiftInfo.get()).getReserveId());
        model.shiftCancel(stringObjectMap)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤和预处理
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("继续用车...");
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
                        if (response.isOk()) {
                            ToastUtils.showLong(response.getMessage());
                            finish();
                        } else {
                            errorEvent.setValue(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Asks the server about cancelling the loaded battery reservation before any cancel is sent.
     * Only an OK response with a non-null result reaches cancelBeforeEvent. An OK response with a
     * null result is treated like a refusal, and its message goes to errorEvent.
     */
    public void checkCancelBefore() {
        if (null == batteryInfo.get()) {
            return;
        }

        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("userId", SPUtils.getInstance().getString("userId"));
        stringObjectMap.put("cancelReserveStatus", 2);
        // This uses the loaded entity's own id, whereas cancelBattery sends the reserveId field
        // under the same key.
        stringObjectMap.put("reserveBatteryId", batteryInfo.get().getId());
        model.checkUserCancelReserveBattery(stringObjectMap)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤和预处理
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("继续用车...");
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
                        if (response.isOk() && response.getResult() != null) {

                            cancelBeforeEvent.setValue(response.getResult());
                        } else {
                            errorEvent.setValue(response.getMessage());
                        }
                    }
                });
    }

    /**
     * The vehicle-move counterpart of checkCancelBefore. It sends only the loaded reservation id
     * under the key "id", and a usable result goes to cancelShiftEvent.
     */
    public void checkCancelShift() {
        if (null == shiftInfo.get()) {
            return;
        }
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", shiftInfo.get().getReserveId());
        model.shiftCancelCheck(stringObjectMap)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤和预处理
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("继续用车...");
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
                        if (response.isOk() && response.getResult() != null) {
                            cancelShiftEvent.setValue(response.getResult());
                        } else {
                            errorEvent.setValue(response.getMessage());
                        }
                    }
                });
    }

    //请求
    public void requestInfo() {

        // Loads the battery reservation for reserveId. On an OK response with a result, the screen
        // is filled. Otherwise the server message is toasted and the screen closes, since there is
        // nothing to show. A network error only dismisses the dialog, leaving the default field
        // values on screen.
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("reserveBatteryId", reserveId);
        model.findByReserveBatteryId(stringObjectMap)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤和预处理
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<BatteryEntity.Item>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<BatteryEntity.Item> response) {
                        if (response.isOk() && response.getResult() != null) {
                            // Must be stored before initBatteryStatus runs, because that method
                            // reads every value back through batteryInfo.get().
                            batteryInfo.set(response.getResult());

                            initBatteryStatus();
                        } else {
                            ToastUtils.showLong(response.getMessage());
                            finish();
                        }
                    }
                });
    }

    //请求
    public void requestInfoShift() {

        // Loads the vehicle-move reservation, sending reserveId under "id". A failed or empty
        // response toasts and closes the screen, just like requestInfo.
        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("id", reserveId);
        model.findByReserveShiftId(stringObjectMap)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤和预处理
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<ShiftEntity>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<ShiftEntity> response) {
                        if (response.isOk() && response.getResult() != null) {
                            // Stored first for the same reason: initShiftStatus reads everything
                            // through shiftInfo.get().
                            shiftInfo.set(response.getResult());

                            initShiftStatus();
                        } else {
                            ToastUtils.showLong(response.getMessage());
                            finish();
                        }
                    }
                });
    }


    /**
     * Asks the server how much a battery cancellation costs for this vehicle and the given money.
     * If payment is still needed, it opens PayActivity. If not, it cancels at once through
     * cancelBatteryPay. Precondition: batteryInfo must already be loaded, because the map reads it
     * without a null check.
     */
    public void requestRentPayInfo(String money, String count) {


        HashMap<String, Object> stringObjectMap = new HashMap<>();
        stringObjectMap.put("bicycleSn", batteryInfo.get().getBicycleSn());
        stringObjectMap.put("amount", money);
        model.getRentPayInfo(stringObjectMap)
                .compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())//网络错误的过滤和预处理
                .doOnSubscribe(this)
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
                        // A refused response or a null result only toasts the message; the screen
                        // stays open and nothing is cancelled.
                        if (response.isOk() && response.getResult() != null) {

                            // This is an exact string comparison. Only the text "0" takes the
                            // direct-cancel branch. Any other value, for example "0.00", "1" or
                            // null, opens the payment screen.
                            if (!Objects.equals(response.getResult().getNeedPayAmount(), "0")) {


                                Bundle params = new Bundle();
                                // The bundle carries the fixed status 11, the reservation id under
                                // prcId, the requested amount and the package comboSn of the
                                // loaded reservation.
                                params.putInt("status", 11);
                                params.putString("prcId", reserveId);
                                params.putString("amount", money);
                                params.putString("comboSn", batteryInfo.get().getComboSn());
                                startActivity(PayActivity.class, params);

                            } else {
                                // Here count, not money, becomes the handlingFeeAmount sent by
                                // cancelBatteryPay. The empty-string concatenation leaves its text
                                // unchanged.
                                cancelBatteryPay("" + count);
                            }


                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Copies batteryInfo into the bindable fields. The bicycle number is passed through
     * CommonUtils2.strCipher. The method also sets the status label and cancel visibility, the fee
     * label, the time and address, up to five timeline rows, the rule text for the reservation
     * type, and the cancel labels for the remaining free count. batteryInfo must be non-null when
     * it runs.
     */
    private void initBatteryStatus() {
        bicycleNo.set("车辆编号：" + CommonUtils2.strCipher(Objects.requireNonNull(batteryInfo.get()).getBicycleSn()));
        orderStatus.set(Objects.requireNonNull(batteryInfo.get()).getUserReserveStatusStr());
        // The cancel button is visible only for user reserve status 2 or 3; every other status
        // hides it.
        if (Objects.requireNonNull(batteryInfo.get()).getUserReserveStatus() == 3 || Objects.requireNonNull(batteryInfo.get()).getUserReserveStatus() == 2) {
            cancelVisible.set(View.VISIBLE);
        } else {
            cancelVisible.set(View.GONE);
        }
        // The fee text is parsed as a double. A null value throws NullPointerException and
        // non-numeric text throws NumberFormatException. "0" or a negative value leaves the label
        // hidden.
        if (Double.parseDouble(Objects.requireNonNull(batteryInfo.get()).getChangeBatteryFee()) > 0) {
            feeText.set("加急费" + Objects.requireNonNull(batteryInfo.get()).getChangeBatteryFee() + "元");
            feeVisible.set(View.VISIBLE);
        }
        // This runs after the fee check, so a refunded reservation ends with the refund label. For
        // example, fee "5" with isRefundFee 1 first sets the fee text, then overwrites it.
        if (batteryInfo.get().getIsRefundFee() == 1) {
            feeText.set("加急已退还");
            feeVisible.set(View.VISIBLE);
        }
        timeTitle.set("预约换电时间");
        timeText.set("预约换电时间:" + TimeUtils.convertToTime(Objects.requireNonNull(batteryInfo.get()).getCreateTime()));
        addressText.set(Objects.requireNonNull(batteryInfo.get()).getAddress());


        // The timeline is built as name and time pairs using ShiftEntity.TimeListDTO. The creation
        // time always comes first, so the list is never empty.
        List<ShiftEntity.TimeListDTO> timeListDTOS = new ArrayList<>();
        ShiftEntity.TimeListDTO timeListDTO = new ShiftEntity.TimeListDTO();
        timeListDTO.setName("创建时间");
        timeListDTO.setTime(batteryInfo.get().getCreateTime());
        timeListDTOS.add(timeListDTO);


        // First slot: a cancellation before the order was accepted takes this slot. Otherwise the
        // accept time goes here if it is positive. Example: create 100, cancel 150, accept 200
        // gives create, cancel. The inner positive check repeats the first half of the outer
        // condition.
        if (batteryInfo.get().getCancelReserveTime() > 0 && batteryInfo.get().getCancelReserveTime() < batteryInfo.get().getReceiveOrderTime()) {
            ShiftEntity.TimeListDTO timeListDTO1 = new ShiftEntity.TimeListDTO();
            if (Objects.requireNonNull(batteryInfo.get()).getCancelReserveTime() > 0) {
                timeListDTO1.setName("取消时间");
                timeListDTO1.setTime(batteryInfo.get().getCancelReserveTime());
                timeListDTOS.add(timeListDTO1);
            }
        } else {
            if (Objects.requireNonNull(batteryInfo.get()).getReceiveOrderTime() > 0) {
                ShiftEntity.TimeListDTO timeListDTO2 = new ShiftEntity.TimeListDTO();
                timeListDTO2.setName("接单时间");
                timeListDTO2.setTime(batteryInfo.get().getReceiveOrderTime());
                timeListDTOS.add(timeListDTO2);
            }
        }

        // Second slot: a cancellation between acceptance and the swap takes this slot. Otherwise
        // the swap time goes here if it is positive. Example: accept 200, cancel 250, swap 300
        // gives create, accept, cancel, with no swap entry.
        if (batteryInfo.get().getCancelReserveTime() > batteryInfo.get().getReceiveOrderTime() && batteryInfo.get().getCancelReserveTime() < batteryInfo.get().getChangeBatteryTime()) {
            ShiftEntity.TimeListDTO timeListDTO1 = new ShiftEntity.TimeListDTO();

            timeListDTO1.setName("取消时间");
            timeListDTO1.setTime(batteryInfo.get().getCancelReserveTime());
            timeListDTOS.add(timeListDTO1);

        } else {
            if (Objects.requireNonNull(batteryInfo.get()).getChangeBatteryTime() > 0) {
                ShiftEntity.TimeListDTO timeListDTO1 = new ShiftEntity.TimeListDTO();
                timeListDTO1.setName("换电时间");
                timeListDTO1.setTime(batteryInfo.get().getChangeBatteryTime());
                timeListDTOS.add(timeListDTO1);
            }
        }



        // Third case: a cancellation later than both acceptance and the swap. Example: accept 200,
        // swap 0, cancel 250 gives create, accept, cancel. The three cancel conditions exclude one
        // another, so a cancel time is added at most once.
        if (batteryInfo.get().getCancelReserveTime() > batteryInfo.get().getChangeBatteryTime() && batteryInfo.get().getCancelReserveTime() > batteryInfo.get().getReceiveOrderTime()) {
            ShiftEntity.TimeListDTO timeListDTO1 = new ShiftEntity.TimeListDTO();

            timeListDTO1.setName("取消时间");
            timeListDTO1.setTime(batteryInfo.get().getCancelReserveTime());
            timeListDTOS.add(timeListDTO1);

        }

        // The finish time, when positive, comes last. The most the list can hold is five entries,
        // such as create, accept, swap, cancel, finish, which matches the five rows.
        if (Objects.requireNonNull(batteryInfo.get()).getFinishTime() > 0) {
            ShiftEntity.TimeListDTO timeListDTO3 = new ShiftEntity.TimeListDTO();
            timeListDTO3.setName("完成时间");
            timeListDTO3.setTime(batteryInfo.get().getFinishTime());
            timeListDTOS.add(timeListDTO3);
        }

        // Always true, since the creation entry is added unconditionally above.
        if (!timeListDTOS.isEmpty()) {
            timeLine1.set(timeListDTOS.get(0).getName() + "\n" + TimeUtils.convertToTime(timeListDTOS.get(0).getTime()));
        }

        // Each row is switched on only when the list is long enough. Rows are never set back to
        // GONE here, so rows made visible by an earlier call stay visible.
        if (timeListDTOS.size() > 1) {
            timeLine2Visible.set(View.VISIBLE);
            timeLine2.set(timeListDTOS.get(1).getName() + "\n" + TimeUtils.convertToTime(timeListDTOS.get(1).getTime()));
        }
        if (timeListDTOS.size() > 2) {
            timeLine3Visible.set(View.VISIBLE);
            timeLine3.set(timeListDTOS.get(2).getName() + "\n" + TimeUtils.convertToTime(timeListDTOS.get(2).getTime()));
        }
        if (timeListDTOS.size() > 3) {
            timeLine4Visible.set(View.VISIBLE);
            timeLine4.set(timeListDTOS.get(3).getName() + "\n" + TimeUtils.convertToTime(timeListDTOS.get(3).getTime()));
        }
        if (timeListDTOS.size() > 4) {
            timeLine5Visible.set(View.VISIBLE);
            timeLine5.set(timeListDTOS.get(4).getName() + "\n" + TimeUtils.convertToTime(timeListDTOS.get(4).getTime()));
        }

        // reserveType 1 selects the regular icon and rules; any other value selects the urgent
        // set. The figures come from getRegionRentConfig(), which must be non-null.
        if (Objects.requireNonNull(batteryInfo.get()).getReserveType() == 1) {
            reservationIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_reservation1));
            ruleTitle.set("普通换电说明");
            ruleContent.set("1.每月提供" + Objects.requireNonNull(batteryInfo.get()).getRegionRentConfig().getMonthFreeBatteryNum() + "次免费预约换电服务。\n" +
                    "2.每日可预约" + Objects.requireNonNull(batteryInfo.get()).getRegionRentConfig().getDayReserveNum() + "次，预约成功后，车辆不可继续使用，" + Objects.requireNonNull(batteryInfo.get()).getRegionRentConfig().getFreeCancelSecond() + "分钟内可免费取消预约。取消预约后，车辆恢复使用。\n" +
                    "3.每月可免费取消" + Objects.requireNonNull(batteryInfo.get()).getRegionRentConfig().getMonthFreeCancelNum() + "次预约，超出次数每次取消预约将收取" + Objects.requireNonNull(batteryInfo.get()).getRegionRentConfig().getCancelFee() + "元手续费。\n" +
                    "4.换电进度请前往“消息”中查看换电通知。\n" +
                    "5.如遇恶劣天气，服务可能延误，感谢理解~");
        } else {

            reservationIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_reservation2));
            ruleTitle.set("加急换电说明");
            ruleContent.set("1.每日可预约" + Objects.requireNonNull(batteryInfo.get()).getRegionRentConfig().getDayReserveNumUrgent() + "次，预约成功后，车辆不可继续使用，" + Objects.requireNonNull(batteryInfo.get()).getRegionRentConfig().getFreeCancelSecondUrgent() + "分钟内可免费取消预约。取消预约后，车辆恢复使用。\n" +
                    "2.每月可免费取消" + Objects.requireNonNull(batteryInfo.get()).getRegionRentConfig().getMonthFreeCancelNumUrgent() + "次预约，超出次数每次取消预约将收取" + Objects.requireNonNull(batteryInfo.get()).getRegionRentConfig().getCancelFeeUrgent() + "元手续费。\n" +
                    "3.换电进度请前往“消息”中查看换电通知。\n" +
                    "4.如遇恶劣天气，服务可能延误，感谢理解~");
        }

        // While free cancellations remain, only the remaining-count text changes and the cancel
        // label keeps its free wording. At zero or below, the label quotes the regular or urgent
        // cancel fee, chosen by reserveType.
        if (batteryInfo.get().getUserSurplusMonthFreeCancelNum() > 0) {
            freeChanceText.set("剩余" + batteryInfo.get().getUserSurplusMonthFreeCancelNum() + "次免费机会");
        } else {
            if (Objects.requireNonNull(batteryInfo.get()).getReserveType() == 1) {
                cancelText.set("支付" + batteryInfo.get().getRegionRentConfig().getCancelFee() + "元手续费取消预约");
            } else {
                cancelText.set("支付" + batteryInfo.get().getRegionRentConfig().getCancelFeeUrgent() + "元手续费取消预约");
            }

            freeChanceText.set("免费机会已用完");
        }
    }


    /**
     * Copies shiftInfo into the same bindable fields. Unlike the battery path, the timeline
     * arrives ready-made from the server with preformatted time strings, and the fees and limits
     * are read straight off shiftInfo. shiftInfo must be non-null.
     */
    private void initShiftStatus() {
        bicycleNo.set("车辆编号：" + CommonUtils2.strCipher(Objects.requireNonNull(shiftInfo.get()).getBicycleSn()));

        // Codes 0, 1 and 2 show the cancel button. Codes 3 and 4 leave it at its current state,
        // hidden by default. Any other code leaves orderStatus at its previous text.
        if (Objects.requireNonNull(shiftInfo.get()).getStatus() == 0) {
            orderStatus.set("未接单");
            cancelVisible.set(View.VISIBLE);
        } else if (Objects.requireNonNull(shiftInfo.get()).getStatus() == 1) {
            orderStatus.set("已接单");
            cancelVisible.set(View.VISIBLE);
        } else if (Objects.requireNonNull(shiftInfo.get()).getStatus() == 2) {
            orderStatus.set("挪车中");
            cancelVisible.set(View.VISIBLE);
        } else if (Objects.requireNonNull(shiftInfo.get()).getStatus() == 3) {
            orderStatus.set("已完成");
        } else if (Objects.requireNonNull(shiftInfo.get()).getStatus() == 4) {
            orderStatus.set("已取消");
        }

        // The same parse rule as the battery fee applies: null or non-numeric text throws, and
        // zero or below keeps the label hidden. There is no refund case on this path.
        if (Double.parseDouble(Objects.requireNonNull(shiftInfo.get()).getShiftFee()) > 0) {
            feeText.set("挪车费" + Objects.requireNonNull(shiftInfo.get()).getShiftFee() + "元");
            feeVisible.set(View.VISIBLE);
        }
        timeTitle.set("预约挪车时间");
        timeText.set(Objects.requireNonNull(shiftInfo.get()).getShiftTimeStr());
        addressText.set(Objects.requireNonNull(shiftInfo.get()).getReserveLocation());

        // getTimeList must be non-null. An empty list leaves timeLine1 at "". Only the first five
        // entries are shown, and any beyond that are ignored.
        if (!Objects.requireNonNull(shiftInfo.get()).getTimeList().isEmpty()) {
            timeLine1.set(Objects.requireNonNull(shiftInfo.get()).getTimeList().get(0).getName() + "\n" + Objects.requireNonNull(shiftInfo.get()).getTimeList().get(0).getTimeStr());
        }

        if (Objects.requireNonNull(shiftInfo.get()).getTimeList().size() > 1) {
            timeLine2Visible.set(View.VISIBLE);
            timeLine2.set(Objects.requireNonNull(shiftInfo.get()).getTimeList().get(1).getName() + "\n" + Objects.requireNonNull(shiftInfo.get()).getTimeList().get(1).getTimeStr());
        }
        if (Objects.requireNonNull(shiftInfo.get()).getTimeList().size() > 2) {
            timeLine3Visible.set(View.VISIBLE);
            timeLine3.set(Objects.requireNonNull(shiftInfo.get()).getTimeList().get(2).getName() + "\n" + Objects.requireNonNull(shiftInfo.get()).getTimeList().get(2).getTimeStr());
        }
        if (Objects.requireNonNull(shiftInfo.get()).getTimeList().size() > 3) {
            timeLine4Visible.set(View.VISIBLE);
            timeLine4.set(Objects.requireNonNull(shiftInfo.get()).getTimeList().get(3).getName() + "\n" + Objects.requireNonNull(shiftInfo.get()).getTimeList().get(3).getTimeStr());
        }
        if (Objects.requireNonNull(shiftInfo.get()).getTimeList().size() > 4) {
            timeLine5Visible.set(View.VISIBLE);
            timeLine5.set(Objects.requireNonNull(shiftInfo.get()).getTimeList().get(4).getName() + "\n" + Objects.requireNonNull(shiftInfo.get()).getTimeList().get(4).getTimeStr());
        }


            // The vehicle-move rule text is always used here, filled from shiftInfo's own limit
            // and fee fields.
            ruleTitle.set("预约挪车说明");
            ruleContent.set("1.每日可预约" + Objects.requireNonNull(shiftInfo.get()).getDayReserveNumShift() + "次，预约成功后，车辆不可继续使用，" + Objects.requireNonNull(shiftInfo.get()).getFreeCancelSecondShift() + "分钟内可免费取消预约。取消预约后，车辆恢复使用。\n" +
                    "2.每月可免费取消" + Objects.requireNonNull(shiftInfo.get()).getMonthFreeCancelNumShift() + "次预约，超出次数每次取消预约将收取" + Objects.requireNonNull(shiftInfo.get()).getCancelFeeShift() + "元手续费。\n" +
                    "3.挪车进度请前往“消息”中查看挪车通知。\n" +
                    "4.如遇恶劣天气，服务可能延误，感谢理解~");


            // gratisCount serves as the remaining free count. At zero or below, the cancel label
            // quotes getCancelFeeShift and the free-chance text reports that no free chances
            // remain.
            if (Objects.requireNonNull(shiftInfo.get()).getGratisCount() > 0) {
            freeChanceText.set("剩余" + Objects.requireNonNull(shiftInfo.get()).getGratisCount() + "次免费机会");
        } else {

                cancelText.set("支付" + Objects.requireNonNull(shiftInfo.get()).getCancelFeeShift() + "元手续费取消预约");

            freeChanceText.set("免费机会已用完");
        }
    }
}
