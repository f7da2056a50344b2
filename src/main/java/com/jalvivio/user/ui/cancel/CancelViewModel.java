package com.jalvivio.user.ui.cancel;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jalvivio.user.entity.SMSEntity;
import com.jalvivio.user.entity.UserEntity;
import com.jalvivio.user.ui.map.MapActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import io.reactivex.functions.Action;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import io.reactivex.functions.Consumer;
import io.reactivex.Observable;
import unnamed.ApiRepository;
import unnamed.Callback;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ResponseObserver;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.utils.RxUtils;
import unnamed.CommonUtils2;

/**
 * Holds the account-deletion flow. First a check call runs, which swaps the cancel button for the
 * SMS-code step. Then a code is sent, and a confirm call that carries the mobile number and code
 * deletes the account.
 */
public class CancelViewModel  extends BaseViewModel<ApiRepository> {
    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    public ObservableField<String> sendCodeText = new ObservableField<>("");

    public ObservableField<UserEntity.DataBean> userInfo = new ObservableField<>();
    public ObservableInt verifyVisibility = new ObservableInt();

    public ObservableInt cancelButtonVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt sendButtonVisibility = new ObservableInt(View.GONE);
    public BindingCommand sendCodeCommand =
            new BindingCommand<>(new Callback() {
                @Override
                public void call() {
                    // This blocks a new SMS request while the 60-second resend countdown is
                    // running.
                    if (!counting) {
                        requestSms();
                    }
                }
            });

    public BindingCommand cancelCommand =
            new BindingCommand<>(new Callback() {
                @Override
                public void call() {
                    requestCancel();
                }
            });

    public BindingCommand confirmCommand =
            new BindingCommand<>(new Callback() {
                @Override
                public void call() {
                   // The code starts as "", so get() is not null unless something else sets it to
                   // null. An empty code is rejected without any network call.
                   if(code.get().length() == 0){
                       ToastUtils.showLong("请输入验证码");
                   }else{
                        requestOk();
                   }
                }
            });

    public BindingCommand backCommand =
            new BindingCommand<>(new Callback() {
                @Override
                public void call() {
                    finish();
                }
            });


    public CancelViewModel(@NonNull Application application, ApiRepository model) {
        super(application, model);
    }


    /**
     * Runs the pre-delete check with an empty parameter map. On success it hides the cancel button
     * and shows the send-code button. Otherwise it toasts the server message.
     */
    private void requestCancel() {
        HashMap<String, Object> map = new HashMap<>();
        model.checkUserCancel(map)
                .compose(RxUtils.<BaseResponse<SMSEntity>>schedulersTransformer())
                .compose(RxUtils.<BaseResponse<SMSEntity>>exceptionTransformer())                //网络错误的过滤
                .doOnSubscribe(CancelViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("注销手机号...");
                    }
                }).subscribe(new ResponseObserver<BaseResponse<SMSEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<SMSEntity> response) {
                        if(response.isOk()){
                            cancelButtonVisibility.set(View.GONE);
                            sendButtonVisibility.set(View.VISIBLE);
                        }else{
                            ToastUtils.showLong(response.getMessage());
                        }

                    }
                });
    }

    /**
     * Sends the deletion request. On success it clears the stored user info before it leaves,
     * finishes, and opens MapActivity. userInfo must already be set, or get() returns null here.
     */
    private void requestOk() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile",userInfo.get().getMobile());
        map.put("code",code.get());
        model.setUseCancel(map)
                .compose(RxUtils.<BaseResponse<SMSEntity>>schedulersTransformer())
                .compose(RxUtils.<BaseResponse<SMSEntity>>exceptionTransformer())                //网络错误的过滤
                .doOnSubscribe(CancelViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("注销手机号...");
                    }
                }).subscribe(new ResponseObserver<BaseResponse<SMSEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<SMSEntity> response) {
                        if(response.isOk()){
                            model.removeUserInfo();
                            finish();
                            startActivity(MapActivity.class);
                            ToastUtils.showLong("注销成功");
                        }else{
                            ToastUtils.showLong(response.getMessage());
                        }

                    }
                });
    }
    public boolean counting = false;
    /**
     * Requests a verification SMS for the user's mobile number.
     */
    private void requestSms() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", userInfo.get().getMobile());
        map.put("smsTypeEnum", "SMS_TYPE_1");
        map.put("messageType", "1");
        model.sendMsg(map)
                .compose(RxUtils.<BaseResponse<SMSEntity>>schedulersTransformer())
                .compose(RxUtils.<BaseResponse<SMSEntity>>exceptionTransformer())                //网络错误的过滤
                .doOnSubscribe(CancelViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("发送验证码...");
                    }
                }).subscribe(new ResponseObserver<BaseResponse<SMSEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<SMSEntity> response) {
                        // The countdown starts on any response, even a failed one, so the button
                        // is locked for 60 seconds either way. A network error reaches onError and
                        // does not start it.
                        counting =true;
                        countDown();
                        if(!response.isOk()){
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    public void countDown(){
        // Emits 0..59, one per second, so the label shows 60 down to 1 and then resets. The
        // counting flag is cleared only on completion.
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        sendCodeText.set("重新获取(" + (60-aLong) + ")");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {

                        counting =false;
                        sendCodeText.set("获取验证码");
                    }
                })
                .subscribe();
    }





    public void initData() {
        // Shows a masked form of the phone number, so userInfo must be set before this call.
        phone.set(CommonUtils2.strPhone(userInfo.get().getMobile()));
        if(model.isVerify()){
            verifyVisibility.set(View.VISIBLE);

        }else{
            verifyVisibility.set(View.GONE);
        }


    }



    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
