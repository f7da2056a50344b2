/*
 * Drives the unlock screen for one bike. It asks the server whether a face check is needed for
 * bicycleSn, then books the ride, and sends each response code to a screen, a toast or a
 * SingleLiveEvent that the view observes. bicycleSn must be set before requestFace1 or
 * requestUnlock runs. requestFace1 either emits faceVerifyEvent when the server wants a check, or
 * calls requestUnlock itself. The face check result goes back to the server through requestVerify1
 * or requestVerify. Every request is handed to the view model through doOnSubscribe(this), and
 * book is shared state that responses overwrite.
 */
package com.jalvivio.user.ui.unlock;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.milevio.user.R;
import com.jalvivio.user.entity.BookEntity;
import com.jalvivio.user.entity.CarEntity;
import com.jalvivio.user.entity.FaceOneEntity;
import com.jalvivio.user.ui.balance.BalanceFragment;
import com.jalvivio.user.ui.billingRules.BillingRulesFragment;
import com.jalvivio.user.ui.deposit.DepositFragment;
import com.jalvivio.user.ui.identity.IdentityFragment;
import com.jalvivio.user.ui.map.MapActivity;
import com.jalvivio.user.ui.map.MapViewModel;
import com.jalvivio.user.ui.runCar.RunCarFragment;
import com.jalvivio.user.ui.trace.TraceFragment;
import com.jalvivio.user.ui.webView.WebViewFragment;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import io.reactivex.disposables.Disposable;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.bus.Messenger;
import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.utils.SPUtils;

public class UnlockViewModel extends BaseViewModel<ApiRepository> {
    public ObservableField<String> hintText = new ObservableField<>("");
    public ObservableField<String> subtitleText = new ObservableField<>("");
    public ObservableField<String> statusText = new ObservableField<>("");
    /**
     * Must be non-null before either request method runs. An empty string makes them show a retry
     * toast and return without sending anything.
     */
    public String bicycleSn;
    /**
     * Emits the needed deposit value when either request gets code 6004.
     */
    public SingleLiveEvent<String> needDepositEvent = new SingleLiveEvent<>();
    /**
     * Emits the depositValue field read by requestDeposit, as a string, so a numeric value arrives
     * as its text form.
     */
    public SingleLiveEvent<String> depositValueEvent = new SingleLiveEvent<>();
    /**
     * Emits the helmet amount when either request gets code 6009.
     */
    public SingleLiveEvent<String> helmetAmountEvent = new SingleLiveEvent<>();
    /**
     * Emits the server message for any code that no other branch handles, and for unlock codes in
     * the ring-car group when there is no result.
     */
    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    /**
     * Emits the whole face result when the server answers with needVerify equal to 1, so the
     * observer gets the data it needs to start the check.
     */
    public SingleLiveEvent<FaceOneEntity> faceVerifyEvent = new SingleLiveEvent<>();

    /**
     * Holds the battery icon that setBattery picks from the charge level.
     */
    public ObservableField<Drawable> batteryDrawable = new ObservableField<>();
    /**
     * Holds the last booking data. requestUnlock overwrites it on every response. Code 6004 from
     * requestFace1 and code 6009 from requestUnlock replace it with a new entity that carries only
     * the region deposit.
     */
    public BookEntity book;

    public UnlockViewModel(Application application, ApiRepository model) {
        super(application, model);
        // These commands are built but never kept
        new BindingCommand(new Callback() {
            @Override
            public void call() {
                startActivity(MapActivity.class);
            }
        });
        new BindingCommand(new Callback() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_CHARGES"));
                bundle.putString("title", "收费标准");
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        });
    }

    public BindingCommand mapCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            startActivity(MapActivity.class);
        }
    });
    public BindingCommand billingRulesCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            startContainerActivity(BillingRulesFragment.class.getCanonicalName());
        }
    });
    /**
     * Starts the unlock chain: first the face-auth request, and from there possibly the booking
     * request.
     */
    public BindingCommand faceAuthCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            requestFace1();
        }
    });

    /**
     * Only delegates. Subscriptions were passed to the view model through doOnSubscribe(this), so
     * nothing else is released here.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches the deposit charge with an empty body and reports the amount through
     * depositValueEvent rather than a return value.
     */
    public void requestDeposit() {
        HashMap<String, Object> bodyMap = new HashMap<>();
        // The schedulers transformer runs before the exception transformer, and
        // doOnSubscribe(this) passes the Disposable to the view model itself, which serves as the
        // Consumer. The second doOnSubscribe opens the progress dialog that onComplete or onError
        // closes.
        model.getDepositCharge(bodyMap).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("正在请求...");

            }
        }).subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            // Only ResponseThrowable errors get a toast. Any other error just closes the dialog
            // silently.
            @Override
            public void onError(Throwable t) {
                dismissDialog();
                if (t instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable) t).message);
                }
            }

            @Override
            public void onNext(BaseResponse baseResponse) {
                if (baseResponse.isOk()) {
                    JsonParser parser = new JsonParser();
                    // The result is turned back into text and parsed again as JSON, so its string
                    // form must hold a depositValue key.
                    JsonElement obj = parser.parse(baseResponse.getResult().toString());
                    depositValueEvent.setValue(obj.getAsJsonObject().get("depositValue").getAsString());
                } else {
                    ToastUtils.showLong(baseResponse.getMessage());
                }
            }
        });
    }

    /**
     * Sends bicycleSn with orderType "0" to start face auth, then branches on the response code.
     * Only one branch moves straight on to booking.
     */
    public void requestFace1() {
        if (bicycleSn.length() < 1) {
            ToastUtils.showLong("请稍后重试");
            return;
        }
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("bicycleSn", bicycleSn);
        bodyMap.put("orderType", "0");
        model.startFaceAuth(bodyMap).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");

                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<FaceOneEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<FaceOneEntity> faceOneEntityBaseResponse) {
                        if (faceOneEntityBaseResponse.isOk()) {
                            // A value of 1 hands control to the view for the face check. Any other
                            // value skips the check and books the ride at once.
                            if (faceOneEntityBaseResponse.getResult().getNeedVerify() == 1) {
                                faceVerifyEvent.setValue(faceOneEntityBaseResponse.getResult());
                            } else {
                                requestUnlock();
                            }
                        } else if (faceOneEntityBaseResponse.getCode() == 2 || faceOneEntityBaseResponse.getCode() == 5) {//去实名认证
                            ToastUtils.showLong(faceOneEntityBaseResponse.getMessage());
                            startActivity(IdentityFragment.class);
                        } else if (faceOneEntityBaseResponse.getCode() == 5003) {//去骑车
                            ToastUtils.showLong(faceOneEntityBaseResponse.getMessage());
                            startContainerActivity(RunCarFragment.class.getCanonicalName());
                            // The unlock screen is closed after the ride screen opens, because the
                            // server reports that a ride is already under way.
                            UnlockViewModel.this.finish();
                        } else if (faceOneEntityBaseResponse.getCode() == 6007) {
                            ToastUtils.showLong(faceOneEntityBaseResponse.getMessage());
                            // Here code 6007 fetches the deposit amount and emits it through
                            // depositValueEvent. In requestUnlock the same code opens
                            // DepositFragment directly.
                            requestDeposit();
                        } else if (faceOneEntityBaseResponse.getCode() == 6001) {//去充值
                            ToastUtils.showLong(faceOneEntityBaseResponse.getMessage());
                            startContainerActivity(BalanceFragment.class.getCanonicalName());
                        } else if (faceOneEntityBaseResponse.getCode() == 6004) {//去支付保证金
                            ToastUtils.showLong(faceOneEntityBaseResponse.getMessage());
                            // book is replaced, not updated, so any earlier booking data is
                            // dropped and only the region deposit remains.
                            book = new BookEntity();
                            book.setRegionDeposit(faceOneEntityBaseResponse.getResult().getRegionDeposit());
                            needDepositEvent.setValue(faceOneEntityBaseResponse.getResult().getNeedDepositValue());
                        } else if (faceOneEntityBaseResponse.getCode() == 6009) {//去支付头盔押金
                            ToastUtils.showLong(faceOneEntityBaseResponse.getMessage());
                            helmetAmountEvent.setValue(faceOneEntityBaseResponse.getResult().getHelmetAmountValue());
                        } else if (faceOneEntityBaseResponse.getCode() == 6010) {
                            ToastUtils.showLong(faceOneEntityBaseResponse.getMessage());
                            startContainerActivity(DepositFragment.class.getCanonicalName());

                        } else {
                            messageEvent.setValue(faceOneEntityBaseResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Books the ride for bicycleSn. On success it opens the ride screen and closes this one. Other
     * codes lead to a trace, identity, balance, deposit or map screen, or to one of the events.
     */
    public void requestUnlock() {
        if (bicycleSn.length() < 1) {
            ToastUtils.showLong("请稍后重试");
            return;
        }
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("bicycleSn", bicycleSn);
        model.rideBook(bodyMap).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new io.reactivex.functions.Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");

                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<BookEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<BookEntity> bookBaseResponse) {
                        // The result is stored before isOk is checked, so a failed response also
                        // replaces book, possibly with null.
                        book = bookBaseResponse.getResult();
                        if (bookBaseResponse.isOk()) {
                            startContainerActivity(RunCarFragment.class.getCanonicalName());
                            UnlockViewModel.this.finish();
                        } else if (bookBaseResponse.getCode() == 5006) {
                            ToastUtils.showLong(bookBaseResponse.getMessage());
                            Bundle bundle = new Bundle();
                            bundle.putString("orderSn", "" + bookBaseResponse.getResult().getOrderSn());
                            bundle.putString("jumpType", "1");
                            startContainerActivity(TraceFragment.class.getCanonicalName(), bundle);
                        } else if (bookBaseResponse.getCode() == 2 || bookBaseResponse.getCode() == 5) {
                            ToastUtils.showLong(bookBaseResponse.getMessage());
                            startActivity(IdentityFragment.class);
                        } else if (bookBaseResponse.getCode() == 6007) {
                            ToastUtils.showLong(bookBaseResponse.getMessage());
                            startContainerActivity(DepositFragment.class.getCanonicalName());
                        } else if (bookBaseResponse.getCode() == 6001) {
                            ToastUtils.showLong(bookBaseResponse.getMessage());
                            startContainerActivity(BalanceFragment.class.getCanonicalName());
                        } else if (bookBaseResponse.getCode() == 6004) {//去支付保证金
                            ToastUtils.showLong(bookBaseResponse.getMessage());
                            needDepositEvent.setValue(bookBaseResponse.getResult().getNeedDepositValue());
                        } else if (bookBaseResponse.getCode() == 6009) {//去支付头盔押金
                            ToastUtils.showLong(bookBaseResponse.getMessage());
                            // As in requestFace1's 6004 branch, book becomes a new entity that
                            // holds only the region deposit.
                            book = new BookEntity();
                            book.setRegionDeposit(bookBaseResponse.getResult().getRegionDeposit());
                            helmetAmountEvent.setValue(bookBaseResponse.getResult().getHelmetAmountValue());
                        } else if (bookBaseResponse.getCode() == 6010) {
                            ToastUtils.showLong(bookBaseResponse.getMessage());
                            startContainerActivity(DepositFragment.class.getCanonicalName());
                        } else if (bookBaseResponse.getCode() == 2006 || bookBaseResponse.getCode() == 2007 ||
                                bookBaseResponse.getCode() == 2008 || bookBaseResponse.getCode() == 2011 ||
                                bookBaseResponse.getCode() == 2012 || bookBaseResponse.getCode() == 2015 || bookBaseResponse.getCode() == 2031) {
                            // Without a result there is nothing to copy, so only the message is
                            // shown and the map is not opened.
                            if (null == bookBaseResponse.getResult()) {
                                messageEvent.setValue(bookBaseResponse.getMessage());
                                return;
                            }
                            CarEntity entity = new CarEntity();
                            entity.setLockSn(bookBaseResponse.getResult().getLockSn());
                            entity.setLng(bookBaseResponse.getResult().getLng());
                            entity.setDistance(bookBaseResponse.getResult().getDistance());
                            entity.setBicycleSn(bookBaseResponse.getResult().getBicycleSn());
                            entity.setBattery(bookBaseResponse.getResult().getBattery());
                            entity.setLat(bookBaseResponse.getResult().getLat());
                            entity.setMileage(bookBaseResponse.getResult().getMileage());
                            entity.setMsg(bookBaseResponse.getMessage());

                            // The CarEntity is posted under MapViewModel.ringCarTag before
                            // MapActivity is started.
                            Messenger.getDefault().send(entity, MapViewModel.ringCarTag);

                            startActivity(MapActivity.class);
                        } else {
                            messageEvent.setValue(bookBaseResponse.getMessage());

                        }
                    }
                });
    }

    /**
     * Sends certifyId and the passed flag to endSmartVerify. The response body is ignored, and the
     * observer only closes the dialog.
     */
    public void requestVerify(String certifyId, String passed) {
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("certifyId", certifyId);
        bodyMap.put("passed", passed);

        model.endSmartVerify(bodyMap).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
    }

    /**
     * Reports the result of a face check for bizToken. errorCode and errorMsg are added only when
     * a WbFaceError is given, so a passed check sends only the token and the flag.
     */
    public void requestVerify1(String bizToken, String passed, WbFaceError faceVerifyError) {
        HashMap<String, Object> bodyMap = new HashMap<>();
        bodyMap.put("bizToken", bizToken);
        bodyMap.put("passed", passed);
        if (null != faceVerifyError) {
            bodyMap.put("errorCode", faceVerifyError.getCode());
            bodyMap.put("errorMsg", faceVerifyError.getReason());
        }


        // As in requestVerify, nothing is read from the response. Success and failure both just
        // close the dialog.
        model.endFaceAuth(bodyMap).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse baseResponse) {

                    }
                });
    }

    /**
     * Picks an icon by exclusive lower bounds. For example, 81 gives battery100, 80 gives
     * battery80, 41 gives battery60, 21 gives battery40, and 0 through 20 give battery20. A
     * negative value matches no branch, so the previous drawable stays.
     */
    public void setBattery(int battery) {
        if (battery > 80) {
            batteryDrawable.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery100));
        } else if (battery > 60) {
            batteryDrawable.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery80));
        } else if (battery > 40) {
            batteryDrawable.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery60));

        } else if (battery > 20) {
            batteryDrawable.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery40));

        } else if (battery >= 0) {
            batteryDrawable.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery20));

        }
    }
}
