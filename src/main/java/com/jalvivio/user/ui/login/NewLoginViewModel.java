package com.jalvivio.user.ui.login;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jalvivio.user.entity.SMSEntity;
import com.jalvivio.user.entity.UserEntity;
import com.jalvivio.user.ui.webView.WebViewFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import unnamed.ResponseObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ValueCallback;
import me.goldze.mvvmhabit.utils.SPUtils;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import unnamed.ValidateUtils;
import io.reactivex.Observable;

public class NewLoginViewModel extends BaseViewModel<ApiRepository> {

    public ObservableField<String> phone = new ObservableField<>("");
    public ObservableField<String> smsCode = new ObservableField<>("");
    public ObservableField<String> countDownText = new ObservableField<>("");
    public ObservableInt tipVisibility = new ObservableInt();
    public ObservableField<Boolean> agreed = new ObservableField<>(false);
    public BindingCommand clearPhoneCommand;
    public BindingCommand<Boolean> visibilityCommand;
    public BindingCommand userAgreementCommand;
    public BindingCommand privacyPolicyCommand;
    public BindingCommand getSmsCommand;
    public BindingCommand loginCommand;
    public BindingCommand agreeToggleCommand;
    public BindingCommand<TextView> agreeViewCommand;

    public boolean counting = false;
    public TextView agreeView;

    public class Placeholder {
        public Placeholder() {
            new SingleLiveEvent<>();
        }
    }

    public NewLoginViewModel(Application application,  ApiRepository apiRepository) {
        super(application, apiRepository);
        new Placeholder();
        clearPhoneCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                phone.set("");
            }
        });
        visibilityCommand = new BindingCommand<>(new ValueCallback<Boolean>() {
            @Override
            public void call(Boolean value) {
                if (value) {
                    tipVisibility.set(View.VISIBLE);
                } else {
                    tipVisibility.set(View.INVISIBLE);
                }
            }
        });
        userAgreementCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_USER_AGREEMENT"));
                bundle.putString("title", "用户协议");
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        });
        privacyPolicyCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_PRIVACY_POLICY"));
                bundle.putString("title", "隐私协议");
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        });
        getSmsCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                if (TextUtils.isEmpty(phone.get()) || phone.get().length() != 11) {
                    ToastUtils.showShort("请输入正确手机号！");
                }else {
                    if (!counting) {
                        counting = true;
                        countDown();
                        requestSms();
                    }
                }
            }
        });
        loginCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                requestSmsLogin();
            }
        });
        agreeToggleCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                agreed.set(!agreed.get());
                agreeView.setSelected(agreed.get());
            }
        });
        agreeViewCommand = new BindingCommand(new ValueCallback<TextView>() {
            @Override
            public void call(TextView textView) {
                agreeView = textView;
            }
        });
    }

    private void requestSms() {
        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone.get());
        map.put("smsTypeEnum", "SMS_TYPE_1");
        map.put("messageType", "1");

        model.sendMsg(map)
         .compose(RxUtils.schedulersTransformer())
         .compose(RxUtils.exceptionTransformer())
         .doOnSubscribe(this)
         .doOnSubscribe(new Consumer<Disposable>() {
             @Override
             public void accept(Disposable disposable) throws Exception {
                 showDialog("发送验证码...");
             }
         })
         .subscribe(new ResponseObserver<BaseResponse<SMSEntity>>() {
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
                 if (response.isOk()) {
                     counting = true;
                     countDown();
                     ToastUtils.showLong(response.getResult().getAlert());
                 } else {
                     ToastUtils.showLong(response.getMessage());
                 }
             }
         });
    }

    private void requestSmsLogin() {
        if (!ValidateUtils.isMobile(phone.get())) {
            ToastUtils.showLong("请正确输入手机号");
            return;
        }
        if (!agreed.get()) {
            ToastUtils.showLong("请先阅读并同意协议");
            return;
        }

        Map<String, Object> map = new HashMap<>();
        map.put("mobile", phone.get());
        map.put("code", smsCode.get());
        map.put("jgRegistrationId", SPUtils.getInstance().getString("registrationID"));

        model.userLogin(map)
         .compose(RxUtils.schedulersTransformer())
         .compose(RxUtils.exceptionTransformer())
         .doOnSubscribe(this)
         .doOnSubscribe(new Consumer<Disposable>() {
             @Override
             public void accept(Disposable disposable) throws Exception {
                 showDialog("登录中...");
             }
         })
         .subscribe(new ResponseObserver<BaseResponse<UserEntity>>() {
             @Override
             public void onComplete() {
                 dismissDialog();
             }

             @Override
             public void onError(Throwable e) {
                 dismissDialog();
             }

             @Override
             public void onNext(BaseResponse<UserEntity> response) {
                 if (response.isOk()) {
                     ToastUtils.showLong("登录成功");
                     SPUtils.getInstance().put("sessionId", response.getResult().getSessionId());
                     SPUtils.getInstance().put("regionId", response.getResult().getRegionId());
                     SPUtils.getInstance().put("secretKey", response.getResult().getSecretKey());
                     model.saveUserInfo(response.getResult().getData());
                     finish();
                 } else {
                     ToastUtils.showLong(response.getMessage());
                 }
             }
         });
    }

    public void countDown() {
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
           .observeOn(AndroidSchedulers.mainThread())
           .doOnNext(new Consumer<Long>() {
               @Override
               public void accept(Long aLong) throws Exception {
                   countDownText.set("重新获取(" + (60 - aLong) + ")");
               }
           })
           .doOnComplete(new Action() {
               @Override
               public void run() throws Exception {
                   counting = false;
                   countDownText.set("获取验证码");
               }
           })
           .subscribe();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
