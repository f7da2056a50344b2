/*
 * Drives a payment screen: a scene number picks which agreement page to show and which of six
 * server endpoints to call. Each pay call sends the chosen payment type and publishes the returned
 * PayEntity through payEntityLiveData for the view to act on. Payment results posted on RxBus
 * after the user returns from a WeChat or Alipay flow are reported back to the server, and then a
 * toast is shown and, on success, the page is closed. registerRxBus must run before those results
 * can be received, and removeRxBus drops both subscriptions.
 */
package com.milevio.user.ui.pay;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.milevio.user.entity.PayEntity;
import com.milevio.user.event.WxPayResult;
import com.milevio.user.ui.identity.IdentityFragment;
import com.milevio.user.ui.webView.WebViewFragment;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.Consumer;
import unnamed.DataRepository;
import unnamed.Disposable;
import unnamed.PayResultEvent;
import unnamed.PreferenceUtils;
import unnamed.ResponseObserver;
import unnamed.RxBus;
import unnamed.RxSubscriptions;
import unnamed.RxTransformers;
import unnamed.SchedulerUtils;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

/**
 * Screen state lives in public fields that callers set before the commands fire; nothing here
 * checks them before sending.
 */
public class PayViewModel extends BaseViewModel<DataRepository> {
    /**
     * Scene 0 to 5 selects both the agreement and the request method; any other value opens the
     * agreement page with an empty bundle and makes payCommand do nothing.
     */
    public int payScene = 0;
    /**
     * Starts at 1 and becomes 2 through thirdPartyPayCommand; it is sent with every pay request.
     * The zero case in the Alipay handler is reached only if a caller outside this class sets it
     * to 0, since no command here does.
     */
    public int paymentType = 1;
    /**
     * Amount, price id and rule id stay empty strings unless set, and are sent as they stand;
     * amount is used by scenes 0, 1, 4 and 5, prcId only by scene 0, ruleId by scenes 2 and 3.
     */
    public String amount = "";
    public String prcId = "";
    public String ruleId = "";
    /**
     * Compared with "2" in requestPay5 to decide whether orderSn is sent; any other value sends
     * type alone.
     */
    public String type = "1";
    public String orderSn = "";
    /**
     * Sent by requestPayResult as the key of the result report; nothing in this class assigns it.
     */
    public String rechargeSn = "";

    public ObservableField<String> amountText = new ObservableField<>("");
    public ObservableField<String> tipText = new ObservableField<>("");

    public Disposable wxPayDisposable;
    public Disposable alipayDisposable;

    /**
     * Fired without a value, as a signal for the view when the user picks wallet or third-party
     * payment.
     */
    public SingleLiveEvent walletPayRequest = new SingleLiveEvent<>();
    public SingleLiveEvent thirdPartyPayRequest = new SingleLiveEvent<>();

    /**
     * Receives the server's PayEntity only when a pay request returns code 0; failures never post
     * here.
     */
    public SingleLiveEvent<PayEntity> payEntityLiveData = new SingleLiveEvent<>();

    public PayViewModel(Application application, DataRepository repository) {
        super(application, repository);
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {

            }
        });
    }

    /**
     * 关闭页面
     */
    public BindingCommand finishCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * 钱包支付
     */
    public BindingCommand walletPayCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The signal is sent before paymentType changes, so the field is updated by the time
            // the user triggers payCommand.
            walletPayRequest.call();
            paymentType = 1;
        }
    });
    /**
     * 第三方支付
     */
    public BindingCommand thirdPartyPayCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            thirdPartyPayRequest.call();
            paymentType = 2;
        }
    });

    //协议
    public BindingCommand protocolCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle mBundle = new Bundle();
            // Scenes 0, 4 and 5 share the recharge agreement; 1, 2 and 3 each have their own. The
            // URL is read from preferences, so it depends on what was stored there.
            switch (payScene) {
                case 0:
                    mBundle.putString("url", PreferenceUtils.getInstance().getString("PROTOCOL_RECHARGE_AGREEMENT"));
                    mBundle.putString("title", "云途充值协议");
                    break;
                case 1:
                    mBundle.putString("url", PreferenceUtils.getInstance().getString("PROTOCOL_DEPOSIT_DESCRIPTION"));
                    mBundle.putString("title", "云途押金协议");
                    break;
                case 2:
                    mBundle.putString("url", PreferenceUtils.getInstance().getString("PROTOCOL_DEPOSIT_CARD"));
                    mBundle.putString("title", "云途押金卡须知");
                    break;
                case 3:
                    mBundle.putString("url", PreferenceUtils.getInstance().getString("PROTOCOL_BICYCLE_CARD"));
                    mBundle.putString("title", "云途骑行卡须知");
                    break;
                case 4:
                    mBundle.putString("url", PreferenceUtils.getInstance().getString("PROTOCOL_RECHARGE_AGREEMENT"));
                    mBundle.putString("title", "云途充值协议");
                    break;
                case 5:
                    mBundle.putString("url", PreferenceUtils.getInstance().getString("PROTOCOL_RECHARGE_AGREEMENT"));
                    mBundle.putString("title", "云途充值协议");
                    break;
                default:
                    break;
            }
            // Runs for every scene, so an unknown scene still opens WebViewFragment, with no url
            // or title.
            startContainerActivity(WebViewFragment.class.getCanonicalName(), mBundle);
        }
    });

    public BindingCommand payCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Example: payScene 2 with ruleId set calls requestPay2, which sends ruleId and
            // paymentType to depositCardAdd.
            switch (payScene) {
                case 0:
                    requestPay();
                    break;
                case 1:
                    requestPay1();
                    break;
                case 2:
                    requestPay2();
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
                default:
                    break;
            }

        }
    });

    /**
     * Scene 0: sends amount, prcId and paymentType to addCash. The five methods after it follow
     * the same pipeline and the same response handling and differ only in the map and the
     * endpoint.
     */
    public void requestPay() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("amount", amount);
        stringObjectHashMap.put("prcId", prcId);
        stringObjectHashMap.put("paymentType", paymentType);

        // Schedulers are applied first and errors are converted next, so onError receives
        // ResponseThrowable for the failures the transformer maps; doOnSubscribe(this) hands the
        // subscription to the view model, and the second doOnSubscribe shows the loading dialog.
        model.addCash(stringObjectHashMap)
                .compose(RxTransformers.schedulersTransformer())                 //线程调度
                .compose(RxTransformers.exceptionTransformer())                 //网络错误的过滤转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {                     //请求接口时弹出对话框
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> result) {

                        // Code 0 is the only success. Any other code shows the server message as a
                        // long toast, and codes 2 and 5 also open IdentityFragment before the
                        // toast.
                        if (result.getCode() == 0) {
                            payEntityLiveData.setValue(result.getResult());
                        } else {
                            if (result.getCode()==2||result.getCode()==5){
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(result.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    /**
     * Scene 1: sends amount and paymentType only, with no prcId, to walletAddDeposit.
     */
    public void requestPay1() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("amount", amount);
        stringObjectHashMap.put("paymentType", paymentType);

        model.walletAddDeposit(stringObjectHashMap)
                .compose(RxTransformers.schedulersTransformer())                 //线程调度
                .compose(RxTransformers.exceptionTransformer())                 //网络错误的过滤转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {                     //请求接口时弹出对话框
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> result) {

                        if (result.getCode() == 0) {
                            payEntityLiveData.setValue(result.getResult());
                        } else {
                            if (result.getCode()==2||result.getCode()==5){
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(result.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    /**
     * Scene 2: sends ruleId instead of amount to depositCardAdd.
     */
    public void requestPay2() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("ruleId", ruleId);
        stringObjectHashMap.put("paymentType", paymentType);

        model.depositCardAdd(stringObjectHashMap)
                .compose(RxTransformers.schedulersTransformer())                 //线程调度
                .compose(RxTransformers.exceptionTransformer())                 //网络错误的过滤转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {                     //请求接口时弹出对话框
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> result) {

                        if (result.getCode() == 0) {
                            payEntityLiveData.setValue(result.getResult());
                        } else {
                            if (result.getCode()==2||result.getCode()==5){
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(result.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    /**
     * Scene 3: sends the same fields as scene 2 but calls walletAddBicycleCard.
     */
    public void requestPay3() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("ruleId", ruleId);
        stringObjectHashMap.put("paymentType", paymentType);

        model.walletAddBicycleCard(stringObjectHashMap)
                .compose(RxTransformers.schedulersTransformer())                 //线程调度
                .compose(RxTransformers.exceptionTransformer())                 //网络错误的过滤转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {                     //请求接口时弹出对话框
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> result) {

                        if (result.getCode() == 0) {
                            payEntityLiveData.setValue(result.getResult());
                        } else {
                            if (result.getCode()==2||result.getCode()==5){
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(result.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    /**
     * Scene 4: sends amount and paymentType to walletOrderPay.
     */
    public void requestPay4() {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("amount", amount);
        stringObjectHashMap.put("paymentType", paymentType);

        model.walletOrderPay(stringObjectHashMap)
                .compose(RxTransformers.schedulersTransformer())                 //线程调度
                .compose(RxTransformers.exceptionTransformer())                 //网络错误的过滤转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {                     //请求接口时弹出对话框
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> result) {

                        if (result.getCode() == 0) {
                            payEntityLiveData.setValue(result.getResult());
                        } else {
                            if (result.getCode()==2||result.getCode()==5){
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(result.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    /**
     * Scene 5: always sends amount, paymentType and type to payHelmetAmount, and adds orderSn as
     * well when type is "2".
     */
    public void requestPay5() {

        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("amount", amount);
        stringObjectHashMap.put("paymentType", paymentType);
        stringObjectHashMap.put("type", type);
        // Example: type "1" sends three keys; type "2" with orderSn "A1" sends four, the last
        // being orderSn "A1".
        if (type.equals("2")) {
            stringObjectHashMap.put("orderSn", orderSn);
        }

        model.payHelmetAmount(stringObjectHashMap)
                .compose(RxTransformers.schedulersTransformer())                 //线程调度
                .compose(RxTransformers.exceptionTransformer())                 //网络错误的过滤转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {                     //请求接口时弹出对话框
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> result) {

                        if (result.getCode() == 0) {
                            payEntityLiveData.setValue(result.getResult());
                        } else {
                            if (result.getCode()==2||result.getCode()==5){
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(result.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * Reports the outcome of a third-party payment, with state "1" for success and "0" otherwise,
     * keyed by rechargeSn. It shows no dialog and ignores the response body, so the reply affects
     * only whether an error toast appears.
     */
    public void requestPayResult(String state) {
        HashMap<String, Object> stringObjectHashMap = new HashMap<>();
        stringObjectHashMap.put("rechargeSn", rechargeSn);
        stringObjectHashMap.put("result", state);

        model.payResult(stringObjectHashMap)
                .compose(RxTransformers.schedulersTransformer())                 //线程调度
                .compose(RxTransformers.exceptionTransformer())                 //网络错误的过滤转换
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> result) {


                    }


                    @Override
                    public void onError(Throwable throwable) {
                        // No dialog is opened by this request, so these dismissDialog calls only
                        // close one left open by another request.
                        dismissDialog();
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    /**
     * 注册RXBus
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        //微信支付返回事件
        wxPayDisposable = RxBus.getDefault().toObservable(WxPayResult.class)
                .observeOn(SchedulerUtils.mainThread())
                .subscribe(new Consumer<WxPayResult>() {
                    @Override
                    public void accept(WxPayResult event) throws Exception {
                        //微信支付返回，
                        //error_code 0 成功, -2 取消, 其余失败

                        if (event.error_code == 0) {
                            requestPayResult("1");
                        } else {
                            requestPayResult("0");
                        }

                        // Example: error_code -2 reports "0" and shows the cancel toast but keeps
                        // the page open; error_code -1 falls into the default case and reports "0"
                        // with the failure toast. Only code 0 closes the page.
                        switch (event.error_code) {
                            case 0:
                                finish();
                                ToastUtils.showLong("充值成功");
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
        // Added to RxSubscriptions so that removeRxBus can remove the subscription by this same
        // reference.
        RxSubscriptions.add(wxPayDisposable);

        // Second subscription, for PayResultEvent; it shares paymentType with the pay commands to
        // choose between payment and authorization wording.
        alipayDisposable = RxBus.getDefault().toObservable(PayResultEvent.class)
                .observeOn(SchedulerUtils.mainThread())
                .subscribe(new Consumer<PayResultEvent>() {
                    @Override
                    public void accept(PayResultEvent event) throws Exception {

                        String resultStatus = event.getResultStatus();
                        Log.i("支付信息", event.toString());
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            requestPayResult("1");
                        } else {
                            // 判断resultStatus 为非9000则代表可能支付失败
                            requestPayResult("0");
                        }
                        // The same status test is repeated so that the server report above runs
                        // before finish() in every case.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            finish();
                            if (paymentType == 0) {
                                ToastUtils.showLong("芝麻信用授权成功");

                            } else {
                                ToastUtils.showLong("支付成功");
                            }
                        } else {
                            // 判断resultStatus 为非“9000”则代表可能支付失败
                            if (TextUtils.equals(resultStatus, "4000")) {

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
                    }
                });
        //将订阅者加入管理站
        RxSubscriptions.add(alipayDisposable);
    }

    /**
     * 移除RXBus
     */
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // Both references must be removed; if either one stays registered, its handler keeps
        // reacting to RxBus events after this screen is gone.
        RxSubscriptions.remove(wxPayDisposable);
        RxSubscriptions.remove(alipayDisposable);

    }
}
