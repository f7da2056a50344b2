package com.jalvivio.user.ui.pay;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jalvivio.user.entity.PayEntity;
import com.jalvivio.user.entity.ZCPayEntity;
import com.jalvivio.user.event.WxPayResult;
import com.jalvivio.user.ui.identity.IdentityFragment;
import com.jalvivio.user.ui.runCar.RunCarViewModel;
import com.jalvivio.user.ui.webView.WebViewFragment;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.AlipayResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import me.goldze.mvvmhabit.utils.SPUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.bus.Messenger;
import unnamed.ResponseObserver;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class PayViewModel extends BaseViewModel<ApiRepository> {
    public Disposable wxPayDisposable;
    public Disposable alipayDisposable;
    //支付场景，决定 payCommand 调用哪个支付请求
    public int paymentScene = 0;
    //支付方式，由 rechargeCommand / depositCommand 设为 1 或 2
    public int paymentType = 1;

    public String amount = "";
    public String prcId = "";
    public String ruleId = "";
    /**
     * Also sent as "type" in requestPay5, and checked again after each payment event.
     */
    public String rentType = "1";//为 "2" 时支付成功后发送购买头盔消息
    public String orderSn = "";
    public String comboSn = "";
    public String rechargeSn = "";
    public String adjustFlag = "";
    public String adjustType = "";
    public String moveAmount = "";
    public String bicycleId = "";
    public String parkId = "";

    public ObservableField<String> tipText = new ObservableField<>("");

    public ObservableField<String> buttonText = new ObservableField<>("");

    public ObservableInt tipVisibility = new ObservableInt(View.GONE);

    /**
     * Checked only for scenes 1 and 2.
     */
    public boolean agreementChecked = false;

    public SingleLiveEvent rechargeSelectEvent = new SingleLiveEvent();
    public SingleLiveEvent depositSelectEvent = new SingleLiveEvent();

    /**
     * Receives the server's payment order for the view to act on. It is posted only when the
     * response is OK.
     */
    public SingleLiveEvent<PayEntity> payResultEvent = new SingleLiveEvent<>();

    public PayViewModel(@NonNull Application application, ApiRepository repository) {
        super(application, repository);
        // 创建后未被使用的空命令
        new BindingCommand(new Callback() {
            @Override
            public void call() {

            }
        });
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();

        // Both subscriptions are registered with RxSubscriptions so that removeRxBus can dispose
        // them. They deliver on the main thread because the handlers show toasts and finish the
        // page.
        wxPayDisposable = RxBus.getDefault().toObservable(WxPayResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WxPayResult>() {
                    @Override
                    public void accept(WxPayResult wxPayResult) throws Exception {
                        if (wxPayResult.error_code == 0) {
                            // The payment result is reported to the server before the toast or
                            // finish logic runs, and on every event, including cancel. Any
                            // error_code other than 0 is reported as result "0".
                            requestPayResult("1");
                        } else {
                            requestPayResult("0");
                        }
                        switch (wxPayResult.error_code) {
                            case 0:
                                // finish() runs before the toast and the helmet message. That is
                                // why the helmet message goes through Messenger rather than
                                // through anything owned by this page.
                                finish();
                                ToastUtils.showLong("充值成功");
                                // Only rentType "2" sends the helmet message. The default "1"
                                // sends nothing.
                                if (rentType.equals("2")) {
                                    Messenger.getDefault().send("购买头盔", RunCarViewModel.HELMET_PHOTO_TAG);
                                }
                                break;
                            case -2:
                                ToastUtils.showLong("取消支付");
                                break;
                            default:
                                ToastUtils.showLong("支付失败");
                                break;
                        }
                    }
                });
        RxSubscriptions.add(wxPayDisposable);

        alipayDisposable = RxBus.getDefault().toObservable(AlipayResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AlipayResult>() {
                    @Override
                    public void accept(AlipayResult alipayResult) throws Exception {
                        String resultStatus = alipayResult.getResultStatus();
                        Log.i("支付信息", alipayResult.toString());
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            // As with the WeChat path, every Alipay callback reports a result
                            // first. Only "9000" counts as success, and any other status,
                            // including "4000", reports "0".
                            requestPayResult("1");
                        } else {
                            requestPayResult("0");
                        }
                        if (TextUtils.equals(resultStatus, "9000")) {
                            finish();
                            if (rentType.equals("2")) {
                                Messenger.getDefault().send("购买头盔", RunCarViewModel.HELMET_PHOTO_TAG);
                            }
                            // paymentType 0 means this Alipay flow is a credit authorization, not
                            // a payment, so the toasts change wording. rechargeCommand and
                            // depositCommand only ever set 1 or 2, so 0 has to be assigned from
                            // outside.
                            if (paymentType == 0) {
                                ToastUtils.showLong("芝麻信用授权成功");
                            } else {
                                ToastUtils.showLong("支付成功");
                            }
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            if (paymentType == 0) {
                                ToastUtils.showLong("芝麻信用授权失败");
                            } else {
                                ToastUtils.showLong("支付失败");
                            }
                        } else {
                            if (paymentType == 0) {
                                ToastUtils.showLong("取消芝麻信用授权");
                            } else {
                                ToastUtils.showLong("取消支付");
                            }

                        }
                    }
                });
        RxSubscriptions.add(alipayDisposable);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // These subscriptions must be removed here, or a later payment event would call
        // requestPayResult and finish() on a ViewModel that is already closed.
        RxSubscriptions.remove(wxPayDisposable);
        RxSubscriptions.remove(alipayDisposable);
    }

    /**
     * Scene 0 recharge: sends amount, prcId and paymentType.
     */
    public void requestPay() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("prcId", prcId);
        map.put("paymentType", paymentType);
        model.addCash(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> payEntityBaseResponse) {
                        // On success, the PayEntity goes to payResultEvent for the view to start
                        // the actual payment SDK. On failure, codes 2 and 5 open the identity
                        // screen, and the server message is still shown as a toast.
                        if (payEntityBaseResponse.isOk()) {
                            payResultEvent.setValue(payEntityBaseResponse.getResult());
                        } else {
                            if (payEntityBaseResponse.getCode() == 2 ||
                                    payEntityBaseResponse.getCode() == 5) {
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(payEntityBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed on both error and completion. It is shown in
                        // doOnSubscribe, so every path that ends the request closes it.
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Scene 1 deposit: needs agreementChecked, and sends amount and paymentType.
     */
    public void requestPay1() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("paymentType", paymentType);
        model.walletAddDeposit(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> payEntityBaseResponse) {
                        if (payEntityBaseResponse.isOk()) {
                            payResultEvent.setValue(payEntityBaseResponse.getResult());
                        } else {

                            if (payEntityBaseResponse.getCode() == 2 ||
                                    payEntityBaseResponse.getCode() == 5) {
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(payEntityBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Scene 10: same fields as scene 6, but calls payRentCloseAmount.
     */
    public void requestPay10() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("paymentType", paymentType);
        // comboSn is added only when it is non-empty, so the server sees the key missing rather
        // than an empty value.
        if (!comboSn.equals("")) {
            map.put("comboSn", comboSn);
        }
        model.payRentCloseAmount(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> payEntityBaseResponse) {
                        if (payEntityBaseResponse.isOk()) {
                            payResultEvent.setValue(payEntityBaseResponse.getResult());
                        } else {
                            ToastUtils.showLong(payEntityBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    public void requestPay11() {
        HashMap<String, Object> map = new HashMap<>();
        // amount is sent under handlingFeeAmount, and prcId is reused as reserveBatteryId for this
        // scene.
        map.put("handlingFeeAmount", amount);
        map.put("paymentType", paymentType);
        if (!comboSn.equals("")) {
            map.put("comboSn", comboSn);
        }
        map.put("reserveBatteryId", prcId);
        model.cancelBattery(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // Unlike the other scenes, this request shows a different dialog text. Its
                        // errors only close the dialog and show no toast. Its failures never open
                        // the identity screen.
                        showDialog("继续用车...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> payEntityBaseResponse) {
                        if (payEntityBaseResponse.isOk()) {
                            payResultEvent.setValue(payEntityBaseResponse.getResult());
                        } else {
                            ToastUtils.showLong(payEntityBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Scene 2: needs agreementChecked, and sends ruleId instead of amount.
     */
    public void requestPay2() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ruleId", ruleId);
        map.put("paymentType", paymentType);
        model.depositCardAdd(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> payEntityBaseResponse) {
                        if (payEntityBaseResponse.isOk()) {
                            payResultEvent.setValue(payEntityBaseResponse.getResult());
                        } else {
                            if (payEntityBaseResponse.getCode() == 2 ||
                                    payEntityBaseResponse.getCode() == 5) {
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(payEntityBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Scene 3: sends ruleId together with orderSn.
     */
    public void requestPay3() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ruleId", ruleId);
        map.put("paymentType", paymentType);
        map.put("orderSn", orderSn);
        model.walletAddBicycleCard(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> payEntityBaseResponse) {
                        if (payEntityBaseResponse.isOk()) {
                            payResultEvent.setValue(payEntityBaseResponse.getResult());
                        } else {
                            if (payEntityBaseResponse.getCode() == 2 ||
                                    payEntityBaseResponse.getCode() == 5) {
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(payEntityBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Scene 4 order payment: sends amount and orderSn.
     */
    public void requestPay4() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("orderSn", orderSn);
        map.put("paymentType", paymentType);
        model.walletOrderPay(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> payEntityBaseResponse) {
                        if (payEntityBaseResponse.isOk()) {
                            payResultEvent.setValue(payEntityBaseResponse.getResult());
                        } else {
                            // Code 5012 shows the message and closes the page. It skips the
                            // identity check that applies to codes 2 and 5.
                            if (payEntityBaseResponse.getCode() == 5012) {
                                ToastUtils.showLong(payEntityBaseResponse.getMessage());
                                finish();
                            } else {
                                if (payEntityBaseResponse.getCode() == 2 ||
                                        payEntityBaseResponse.getCode() == 5) {
                                    startActivity(IdentityFragment.class);
                                }
                                ToastUtils.showLong(payEntityBaseResponse.getMessage());
                            }

                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    public void requestPay5() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("paymentType", paymentType);
        map.put("type", rentType);
        // orderSn and comboSn are sent only when rentType is "2". Otherwise only amount,
        // paymentType and type are sent.
        if (rentType.equals("2")) {
            map.put("orderSn", orderSn);
            if (!comboSn.equals("")) {
                map.put("comboSn", comboSn);
            }
        }

        model.payHelmetAmount(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> payEntityBaseResponse) {
                        if (payEntityBaseResponse.isOk()) {
                            payResultEvent.setValue(payEntityBaseResponse.getResult());
                        } else {

                            if (payEntityBaseResponse.getCode() == 2 ||
                                    payEntityBaseResponse.getCode() == 5) {
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(payEntityBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Scene 6: sends amount, with comboSn only when it is non-empty.
     */
    public void requestPay6() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("paymentType", paymentType);
        if (!comboSn.equals("")) {
            map.put("comboSn", comboSn);
        }
        model.payRentAmount(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> payEntityBaseResponse) {
                        if (payEntityBaseResponse.isOk()) {
                            payResultEvent.setValue(payEntityBaseResponse.getResult());
                        } else {

                            if (payEntityBaseResponse.getCode() == 2 ||
                                    payEntityBaseResponse.getCode() == 5) {
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(payEntityBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    public void requestPay7() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        if (!comboSn.equals("")) {
            map.put("comboSn", comboSn);
        }
        map.put("paymentType", paymentType);
        // adjustFlag, adjustType and moveAmount are always sent, even when they are empty.
        map.put("adjustFlag", adjustFlag);
        map.put("adjustType", adjustType);
        map.put("moveAmount", moveAmount);
        model.payRentMoveAmount(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> payEntityBaseResponse) {
                        if (payEntityBaseResponse.isOk()) {
                            payResultEvent.setValue(payEntityBaseResponse.getResult());
                        } else {
                            ToastUtils.showLong(payEntityBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Scene 8: the amount comes from moveAmount, not from amount.
     */
    public void requestPay8() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("shiftAmount", moveAmount);
        map.put("paymentType", paymentType);
        if (!comboSn.equals("")) {
            map.put("comboSn", comboSn);
        }
        model.payShiftAmount(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<ZCPayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<ZCPayEntity> payEntityBaseResponse) {
                        if (payEntityBaseResponse.isOk()) {
                            // This endpoint returns a ZCPayEntity. Its nested payment DTO is what
                            // gets posted, so payResultEvent keeps the same PayEntity contract as
                            // the other scenes. A null result here would throw.
                            payResultEvent.setValue(payEntityBaseResponse.getResult().getPaymentDTO());
                        } else {
                            ToastUtils.showLong(payEntityBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    public void requestPay9() {
        HashMap<String, Object> map = new HashMap<>();
        // moveAmount is sent as urgentAmount here, and as shiftAmount in requestPay8.
        map.put("urgentAmount", moveAmount);
        map.put("paymentType", paymentType);
        if (!comboSn.equals("")) {
            map.put("comboSn", comboSn);
        }
        map.put("bicycleId", bicycleId);
        map.put("orderSn", orderSn);
        // This put overwrites the conditional one above. The result is that comboSn is always
        // present in the map, even when it is empty.
        map.put("comboSn", comboSn);
        map.put("parkId", parkId);
        model.payUrgentBatteryAmount(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<ZCPayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<ZCPayEntity> payEntityBaseResponse) {
                        if (payEntityBaseResponse.isOk()) {
                            // Like requestPay8, this sends the nested payment DTO rather than the
                            // wrapper.
                            payResultEvent.setValue(payEntityBaseResponse.getResult().getPaymentDTO());
                        } else {
                            ToastUtils.showLong(payEntityBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Reports the payment outcome for rechargeSn, with "1" for success and "0" for anything else.
     * The response body is ignored; only transport errors show a toast. rechargeSn is never set in
     * this class, so it must be assigned before a payment result arrives, or an empty string is
     * sent.
     */
    public void requestPayResult(String result) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("rechargeSn", rechargeSn);
        map.put("result", result);
        model.payResult(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> payEntityBaseResponse) {

                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


    public BindingCommand closeCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });
    /**
     * paymentType is set after the select event fires. An observer that reads paymentType inside
     * that event still sees the previous value.
     */
    public BindingCommand rechargeCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            rechargeSelectEvent.call();
            paymentType = 1;
        }
    });

    /**
     * Sets paymentType to 2. See rechargeCommand for the ordering.
     */
    public BindingCommand depositCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            depositSelectEvent.call();
            paymentType = 2;
        }
    });

    public BindingCommand agreementCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // Scenes 0, 4, 5 and 6 all open the recharge agreement. Scenes 7 to 11 have no case,
            // so the WebView opens with an empty bundle that has no url or title.
            switch (paymentScene) {
                case 0:
                    bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_RECHARGE_AGREEMENT"));
                    bundle.putString("title", "易骑充值协议");
                    break;
                case 1:
                    bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_DEPOSIT_DESCRIPTION"));
                    bundle.putString("title", "易骑押金协议");
                    break;
                case 2:
                    bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_DEPOSIT_CARD"));
                    bundle.putString("title", "易骑资格卡须知");
                    break;
                case 3:
                    bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_BICYCLE_CARD"));
                    bundle.putString("title", "易骑骑行卡须知");
                    break;
                case 4:
                    bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_RECHARGE_AGREEMENT"));
                    bundle.putString("title", "易骑充值协议");
                    break;
                case 5:
                    bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_RECHARGE_AGREEMENT"));
                    bundle.putString("title", "易骑充值协议");
                    break;
                case 6:
                    bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_RECHARGE_AGREEMENT"));
                    bundle.putString("title", "易骑充值协议");
                    break;
            }
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        }
    });

    /**
     * Dispatches on paymentScene, from 0 to 11. Any other value does nothing without any message.
     * Only scenes 1 and 2 require agreementChecked. The others send the request right away.
     */
    public BindingCommand payCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            switch (paymentScene) {
                case 0:
                    requestPay();
                    break;
                case 1:
                    if (agreementChecked) {
                        requestPay1();
                    } else {
                        ToastUtils.showLong("请先阅读协议");
                    }
                    break;
                case 2:
                    if (agreementChecked) {
                        requestPay2();
                    } else {
                        ToastUtils.showLong("请先阅读协议");
                    }
                    break;
                case 3:
                    requestPay3();
                    break;
                case 4:
                    requestPay4();
                    break;
                case 5:
                    requestPay5();
                    break;
                case 6:
                    requestPay6();
                    break;
                case 7:
                    requestPay7();
                    break;
                case 8:
                    requestPay8();
                    break;
                case 9:
                    requestPay9();
                    break;
                case 10:
                    requestPay10();
                    break;
                case 11:
                    requestPay11();
                    break;
            }
        }
    });
}
