/*
 * Submits a bind request that pairs an old and a new bike serial with an order and bind mode, and
 * runs the lookups around it: nearby bikes, scanned-bike info, beep, deposit, face verification
 * and booking. Each call goes through the repository as an RxJava chain that may show a progress
 * dialog, and results reach the view through observable fields, single-shot live events, or by
 * opening other screens. Scanned text arrives on the Messenger bus under SCAN_CHANGE_CAR_EVENT and
 * leads to requestCarInfo. requestFace1 decides whether face verification is needed and, if not,
 * calls requestUnlock directly. Failure codes from either call send the user to deposit, balance,
 * identity, trace or map screens.
 */
package com.jalvivio.user.ui.changeBindCar;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;

import androidx.databinding.ObservableField;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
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
import com.jalvivio.user.zxing.CaptureActivity;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import androidx.core.content.ContextCompat;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import io.reactivex.functions.Consumer;
import unnamed.ApiRepository;
import unnamed.Callback;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ValueCallback;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.utils.RxUtils;
import unnamed.CommonUtils2;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.bus.Messenger;

public class ChangeBindCarViewModel extends BaseViewModel<ApiRepository> {
    public ObservableField<String> plateNumber = new ObservableField<>("");
    public String longitude;
    public String latitude;
    public ObservableField<String> bindStatusText = new ObservableField<>("");
    public ObservableField<String> bindHintText = new ObservableField<>("");
    /**
     * Serial read by requestCar, requestFace1 and requestUnlock and sent as the old serial by
     * requestBind. requestFace1 stops with a toast when it is empty.
     */
    public String oldBicycleSn;
    /**
     * Serial that beepCommand sounds and requestBind submits as the new bike.
     */
    public String bicycleSn;
    public String orderSn;
    public String bindMode;
    /**
     * Each SingleLiveEvent below is set once per response, so the view gets each outcome as a
     * single event and not as a replayed state.
     */
    public SingleLiveEvent<List<CarEntity>> nearCarsLiveData = new SingleLiveEvent<>();
    public SingleLiveEvent<String> depositNeededValue = new SingleLiveEvent<>();
    public SingleLiveEvent<String> depositValue = new SingleLiveEvent<>();
    public SingleLiveEvent<String> helmetAmountValue = new SingleLiveEvent<>();
    public SingleLiveEvent<String> errorMessage = new SingleLiveEvent<>();
    public SingleLiveEvent<FaceOneEntity> faceVerifyResult = new SingleLiveEvent<>();
    /**
     * Replaced by every requestBind and requestUnlock response, including failures. It is rebuilt
     * with only the region deposit in one failure branch of requestFace1 (6004) and of
     * requestUnlock (6009).
     */
    public BookEntity bookEntity;
    public ObservableField<Integer> batteryLevel = new ObservableField<>(8);
    public SingleLiveEvent<CarEntity> carInfo = new SingleLiveEvent<>();
    public ObservableField<Drawable> batteryIcon = new ObservableField<>();
    /**
     * Has two roles: it is the "scan" extra given to CaptureActivity, and it is the Messenger
     * token that registerRxBus listens on for scanned text.
     */
    public static String SCAN_CHANGE_CAR_EVENT = "SCAN_CHANGE_CAR";

    public ChangeBindCarViewModel(Application application, ApiRepository apiRepository) {
        super(application, apiRepository);
        //计费规则按钮
        new BindingCommand(new Callback() {
            @Override
            public void call() {
                startContainerActivity(BillingRulesFragment.class.getCanonicalName());
            }
        });
        //点击位置按钮
        new BindingCommand(new Callback() {
            @Override
            public void call() {
                startActivity(MapActivity.class);
            }
        });
        //收费标准
        new BindingCommand(new Callback() {
            @Override
            public void call() {
                // Opens the charges page in the web view container, with the URL stored under
                // PROTOCOL_CHARGES in SPUtils and a fixed title.
                Bundle bundle = new Bundle();
                bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_CHARGES"));
                bundle.putString("title", "收费标准");
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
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
     * 蜂鸣（寻车）按钮
     */
    public BindingCommand beepCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // Reads bicycleSn when clicked, so it uses whatever serial is set at that moment.
            requestCarBeep(bicycleSn);
        }
    });
    public BindingCommand bindCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            requestBind();
        }
    });
    public BindingCommand scanCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The scanner is tagged with the same token that registerRxBus listens on.
            bundle.putString("scan", SCAN_CHANGE_CAR_EVENT);
            startActivity(CaptureActivity.class, bundle);
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 注册RxBus
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        Messenger.getDefault().register(this, SCAN_CHANGE_CAR_EVENT, String.class, new ValueCallback<String>() {
            @Override
            public void call(String s) {
                Log.i("扫描结果", s);

                // Only text containing "=" is handled. The part after the last "=" is taken, so
                // "a=b=12345" looks up "12345", a non-numeric tail shows a toast, and text with no
                // "=" is ignored without notice.
                if (s.contains("=")) {
                    String sss = s.substring(s.lastIndexOf("=") + 1, s.length());
                    if (CommonUtils2.isNumeric(sss)) {
                        requestCarInfo(sss);
                    } else {
                        ToastUtils.showLong("车辆不存在，或车辆设备不存在");
                    }
                }
            }
        });
    }

    public void requestBind() {
        // Sends the old and new serials, order number, stored mobile and bind mode in one request.
        // On success it shows the server message and closes the screen; otherwise the message goes
        // to errorMessage.
        HashMap<String, Object> map = new HashMap<>();
        map.put("oldBicycleSn", oldBicycleSn);
        map.put("bicycleSn", bicycleSn);
        map.put("orderSn", orderSn);
        map.put("mobile", SPUtils.getInstance().getString("mobile"));
        map.put("bindMode", bindMode);
        // Every request in this class uses the same chain: switch threads with RxUtils' scheduler
        // transformer, map errors through its exception transformer, give the Disposable to this
        // view model through doOnSubscribe(this), then react in the observer.
        model.submitBind(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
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
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<BookEntity> response) {
                        // bookEntity takes the result before isOk is checked, so a failed response
                        // also replaces it.
                        bookEntity = response.getResult();
                        if (response.isOk()) {
                            ToastUtils.showLong(response.getMessage());
                            finish();
                        } else {
                            errorMessage.setValue(response.getMessage());
                        }
                    }
                });
    }

    public void requestCar() {
        // Queries bikes near the stored latitude and longitude, sending oldBicycleSn and fixed
        // operate-model and location-status filters. A good response goes to nearCarsLiveData; any
        // other response shows its message as a toast.
        HashMap<String, Object> map = new HashMap<>();
        map.put("latitude", latitude);
        map.put("longitude", longitude);
        map.put("bicycleSn", oldBicycleSn);
        map.put("bicycleOperateModel", 2);
        map.put("operateModel", 2);
        map.put("locationstatus", "3,4,5");
        model.nearbicycle(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse<List<CarEntity>>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<List<CarEntity>> response) {
                        Log.i("收到了", "车辆");
                        if (response.isOk()) {
                            nearCarsLiveData.setValue(response.getResult());
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    public void requestCarBeep(String bicycleSn) {
        // Sends the given serial to rideBeepLock and shows the server message whatever the
        // response code is.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", bicycleSn);
        model.rideBeepLock(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        ToastUtils.showLong(response.getMessage());
                    }
                });
    }

    /**
     * 车辆信息
     */
    public void requestCarInfo(String sn) {
        // Looks up the scanned bike with the scan flag "1". Success posts the bike to carInfo.
        // Codes 6007 and 6001 open the deposit and balance screens. The listed 20xx codes, and any
        // code no branch matches, post the message to errorMessage.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", sn);
        map.put("scan", "1");
        model.rideScann(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取车辆信息...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<CarEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<CarEntity> response) {
                        if (response.isOk()) {
                            carInfo.setValue(response.getResult());
                        } else if (response.getCode() == 6007) {
                            startContainerActivity(DepositFragment.class.getCanonicalName());
                        } else if (response.getCode() == 6001) {
                            //余额不足
                            startContainerActivity(BalanceFragment.class.getCanonicalName());
                        } else if (response.getCode() == 2006
                                || response.getCode() == 2007
                                || response.getCode() == 2008
                                || response.getCode() == 2011
                                || response.getCode() == 2012
                                || response.getCode() == 2015
                                || response.getCode() == 2031) {
                            errorMessage.setValue(response.getMessage());
                        } else if (response.getCode() > 1100 && response.getCode() < 1200) {
                            ToastUtils.showLong(response.getMessage());
                            // Clears the stored user data through the repository before the map is
                            // opened.
                            model.removeUserInfo();
                            startActivity(MapActivity.class);
                        } else {
                            errorMessage.setValue(response.getMessage());
                        }
                    }
                });
    }

    public void requestDeposit() {
        // Sends an empty map to getDepositCharge and posts the result's depositValue field, read
        // as a string, to depositValue.
        HashMap<String, Object> map = new HashMap<>();
        model.getDepositCharge(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only a ResponseThrowable shows its message as a toast; other errors just
                        // close the dialog.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        if (response.isOk()) {
                            JsonParser parser = new JsonParser();  //创建JSON解析器
                            // The raw BaseResponse gives an untyped result, so its string form is
                            // parsed as JSON text to read the depositValue field.
                            JsonElement element = parser.parse(response.getResult().toString());  //创建JsonElement
                            JsonObject jsonObject = element.getAsJsonObject();
                            String desc = jsonObject.get("depositValue").getAsString();
                            depositValue.setValue(desc);
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    //人脸认证
    public void requestFace1() {
        // Checks before any request is made, so an empty serial never reaches startFaceAuth.
        if (oldBicycleSn.length() < 1) {
            ToastUtils.showLong("请稍后重试");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", oldBicycleSn);
        model.startFaceAuth(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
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
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<FaceOneEntity> response) {

                        if (response.isOk()) {
                            // A needVerify of 1 passes the result to faceVerifyResult for the
                            // view. Any other value skips verification and calls requestUnlock at
                            // once.
                            if (response.getResult().getNeedVerify() == 1) {
                                faceVerifyResult.setValue(response.getResult());
                            } else {
                                requestUnlock();
                            }
                        } else {
                            // The failure codes mostly match requestUnlock's, but 5003 here opens
                            // RunCarFragment and closes this screen, and 6007 calls requestDeposit
                            // instead of opening the deposit screen. The region deposit is kept
                            // for 6004 here, but for 6009 in requestUnlock.
                            if (response.getCode() == 2 || response.getCode() == 5) {
                                ToastUtils.showLong(response.getMessage());
                                startActivity(IdentityFragment.class);
                            } else if (response.getCode() == 5003) {
                                ToastUtils.showLong(response.getMessage());
                                startContainerActivity(RunCarFragment.class.getCanonicalName());
                                finish();
                            } else if (response.getCode() == 6007) {
                                ToastUtils.showLong(response.getMessage());
                                requestDeposit();
                            } else if (response.getCode() == 6004) {
                                ToastUtils.showLong(response.getMessage());
                                bookEntity = new BookEntity();
                                bookEntity.setRegionDeposit(response.getResult().getRegionDeposit());
                                depositNeededValue.setValue(response.getResult().getNeedDepositValue());
                            } else if (response.getCode() == 6009) {
                                ToastUtils.showLong(response.getMessage());
                                helmetAmountValue.setValue(response.getResult().getHelmetAmountValue());
                            } else if (response.getCode() == 6001) {
                                //余额不足
                                ToastUtils.showLong(response.getMessage());
                                startContainerActivity(BalanceFragment.class.getCanonicalName());
                            } else if (response.getCode() == 6010) {
                                ToastUtils.showLong(response.getMessage());
                                startContainerActivity(DepositFragment.class.getCanonicalName());
                            } else {
                                errorMessage.setValue(response.getMessage());
                            }
                        }
                    }
                });
    }

    public void requestVerify(String certifyId, String certifyUrl) {
        // Sends the certify id and the second argument to endSmartVerify. The reply body is
        // ignored, and only the dialog is dismissed.
        HashMap<String, Object> map = new HashMap<>();
        map.put("certifyId", certifyId);
        map.put("passed", certifyUrl);
        model.endSmartVerify(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {

                    }
                });
    }

    //人脸认证
    public void requestVerify1(String bizToken, String result, WbFaceError error) {
        // Reports the face result to endFaceAuth. The error code and reason are added only when
        // error is non-null, so with a null error only bizToken and passed are sent. The reply
        // body is ignored.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bizToken", bizToken);
        map.put("passed", result);
        if (error != null) {
            map.put("errorCode", error.getCode());
            map.put("errorMsg", error.getReason());
        }
        model.endFaceAuth(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {

                    }
                });
    }

    public void requestUnlock() {

        // Books the old bike through rideBook. Success opens RunCarFragment and closes this
        // screen; failures branch on the response code.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", oldBicycleSn);
        model.rideBook(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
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
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<BookEntity> response) {
                        // As in requestBind, bookEntity is replaced before the status is checked.
                        bookEntity = response.getResult();
                        if (response.isOk()) {
                            startContainerActivity(RunCarFragment.class.getCanonicalName());
                            finish();
                        } else {
                            if (response.getCode() == 5006) {
                                ToastUtils.showLong(response.getMessage());
                                Bundle bundle = new Bundle();
                                // Adding an empty string turns whatever getOrderSn returns into
                                // text, so order 12345 becomes "12345". jumpType "1" goes to the
                                // trace screen with it.
                                bundle.putString("orderSn", "" + response.getResult().getOrderSn());
                                bundle.putString("jumpType", "1");
                                startContainerActivity(TraceFragment.class.getCanonicalName(), bundle);
                            } else if (response.getCode() == 2 || response.getCode() == 5) {
                                ToastUtils.showLong(response.getMessage());
                                startActivity(IdentityFragment.class);
                            } else if (response.getCode() == 6007) {
                                ToastUtils.showLong(response.getMessage());
                                startContainerActivity(DepositFragment.class.getCanonicalName());
                            } else if (response.getCode() == 6001) {
                                //余额不足
                                ToastUtils.showLong(response.getMessage());
                                startContainerActivity(BalanceFragment.class.getCanonicalName());
                            } else if (response.getCode() == 6004) {
                                ToastUtils.showLong(response.getMessage());
                                depositNeededValue.setValue(response.getResult().getNeedDepositValue());
                            } else if (response.getCode() == 6009) {
                                ToastUtils.showLong(response.getMessage());
                                bookEntity = new BookEntity();
                                bookEntity.setRegionDeposit(response.getResult().getRegionDeposit());
                                helmetAmountValue.setValue(response.getResult().getHelmetAmountValue());
                            } else if (response.getCode() == 6010) {
                                ToastUtils.showLong(response.getMessage());
                                startContainerActivity(DepositFragment.class.getCanonicalName());
                            } else if (response.getCode() == 2006
                                    || response.getCode() == 2007
                                    || response.getCode() == 2008
                                    || response.getCode() == 2011
                                    || response.getCode() == 2012
                                    || response.getCode() == 2015
                                    || response.getCode() == 2031) {
                                // For these codes, a result is copied field by field into a
                                // CarEntity with the server message as its msg, sent on the
                                // Messenger bus under MapViewModel.ringCarTag, and then
                                // MapActivity is opened. With no result, only errorMessage is set.
                                if (response.getResult() != null) {
                                    CarEntity carEntity = new CarEntity();
                                    carEntity.setLockSn(response.getResult().getLockSn());
                                    carEntity.setLng(response.getResult().getLng());
                                    carEntity.setDistance(response.getResult().getDistance());
                                    carEntity.setBicycleSn(response.getResult().getBicycleSn());
                                    carEntity.setBattery(response.getResult().getBattery());
                                    carEntity.setLat(response.getResult().getLat());
                                    carEntity.setMileage(response.getResult().getMileage());
                                    carEntity.setMsg(response.getMessage());
                                    Messenger.getDefault().send(carEntity, MapViewModel.ringCarTag);
                                    startActivity(MapActivity.class);
                                } else {
                                    errorMessage.setValue(response.getMessage());
                                }
                            } else {
                                errorMessage.setValue(response.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * 电量设置
     */
    public void setBattery(int battery) {
        // Picks the icon by bands of 20 with strict lower bounds: 85 gives battery100, exactly 80
        // gives battery80, and 20 or 0 give battery20. A negative value leaves the current icon
        // unchanged.
        if (battery > 80) {
            batteryIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery100));
        } else if (battery > 60) {
            batteryIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery80));
        } else if (battery > 40) {
            batteryIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery60));
        } else if (battery > 20) {
            batteryIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery40));
        } else if (battery >= 0) {
            batteryIcon.set(ContextCompat.getDrawable(getApplication(), R.mipmap.battery20));
        }
    }
}
