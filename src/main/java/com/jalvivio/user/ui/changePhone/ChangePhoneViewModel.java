/*
 * Runs a two-step phone change. In step one, the user requests an SMS code for the current mobile
 * and submits it to checkMobile. On success, countVisibility and getCodeVisibility swap to reveal
 * step two. In step two, the user requests a code for the new number and submits it, with real
 * name and identity, to setChangeMobile. On success the screen closes and MapActivity opens. Each
 * request shows a loading dialog that is dismissed on completion or error. The newCodeSent and
 * oldCodeSent flags block repeat sends until a 60-second countdown ends. userInfo must be set
 * before initData or any old-number request runs.
 */
package com.jalvivio.user.ui.changePhone;

import android.app.Application;
import android.view.View;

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
import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import io.reactivex.functions.Consumer;
import unnamed.CommonUtils2;
import io.reactivex.disposables.Disposable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ChangePhoneViewModel extends BaseViewModel<ApiRepository> {

    public ObservableField<UserEntity.DataBean> userInfo = new ObservableField<>();//用户信息
    /**
     * Starts VISIBLE, while getCodeVisibility starts GONE. requestThisOk flips both once the
     * old-number code is accepted.
     */
    public ObservableInt countVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt getCodeVisibility = new ObservableInt(View.GONE);
    /**
     * Set only by initData, from model.isVerify().
     */
    public ObservableInt verifyVisibility = new ObservableInt();//实名认证信息显示与隐藏
    public ObservableField<String> realName = new ObservableField<>("");//真实姓名
    public ObservableField<String> identity = new ObservableField<>("");//身份证号
    public ObservableField<String> maskedPhone = new ObservableField<>("");//原手机号
    public ObservableField<String> newMobile = new ObservableField<>("");//新手机号
    public ObservableField<String> oldCode = new ObservableField<>("");//原手机验证码
    public ObservableField<String> newCode = new ObservableField<>("");//新手机验证码

    public ObservableField<String> newSendText = new ObservableField<>("");//新手机验证码文本
    public ObservableField<String> oldSendText = new ObservableField<>("");//原手机验证码文本

    public BindingCommand sendNewSmsCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Only the length is checked, not the format. For example, a 9-character entry shows
            // the toast and sends nothing.
            if (newMobile.get().length()<10){
                ToastUtils.showLong("请输入新手机号");
                return;
            }
            // While a code is outstanding and its countdown runs, taps do nothing and show no
            // message.
            if (!newCodeSent){
                requestSms();
            }
        }
    });

    /**
     * No input check is needed here, because the number comes from the stored user rather than
     * from a field.
     */
    public BindingCommand sendOldSmsCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            //发送原手机号验证码  调用接口
            if (!oldCodeSent){
                requestThisSms();
            }
        }
    });
    public BindingCommand submitNewCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            if (newMobile.get().length()<10){
                ToastUtils.showLong("请输入新手机号");
                return;
            }
            // Only an empty code is rejected; any non-empty text goes to the server.
            if (newCode.get().length()==0){
                ToastUtils.showLong("请输入验证码");
                return;
            }
            requestOk();
        }
    });
    //提交原手机号 短信验证码
    public BindingCommand submitOldCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // No local validation: an empty oldCode is still sent, and the server's message is
            // shown on failure.
            requestThisOk();
        }
    });

    //请求修改 接口返回结果
    //修改手机号
    private void requestOk() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", newMobile.get() );
        map.put("code", newCode.get());
        // realName and identity are always sent. When verifyVisibility is GONE they keep their ""
        // defaults.
        map.put("realName", realName.get());
        map.put("identity", identity.get());
        ((ApiRepository)model).setChangeMobile(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(ChangePhoneViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog opens on subscription and is closed in both onComplete and
                        // onError, so a failed call does not leave it open.
                        showDialog("更换手机号...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse<SMSEntity>>() {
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
                if (response.isOk()){
                    // The change-phone screen is closed before MapActivity starts. On a non-ok
                    // response the screen stays open with the server message, so the user can
                    // retry.
                    finish();
                    startActivity(MapActivity.class);
                    ToastUtils.showLong("修改成功");
                }else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    /**
     * True from the first send response until countDown completes. requestThisOk also clears it.
     */
    public boolean newCodeSent = false;
    //发送短信
    private void requestSms() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile", newMobile.get());
        // Both sends use sendMsg and differ only in the mobile and the messageType value ("1"
        // here, "5" for the old number).
        map.put("smsTypeEnum","SMS_TYPE_1");
        map.put("messageType", "1");
        ((ApiRepository)model).sendMsg(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(ChangePhoneViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("发送验证码...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse<SMSEntity>>() {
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
                // The flag and the countdown start on any response, ok or not. Only onError leaves
                // the flag false, which allows an immediate retry.
                newCodeSent = true;
                countDown();//验证码倒数
                if (response.isOk()){
                    // On success the server's alert text is shown rather than a fixed message.
                    ToastUtils.showLong(response.getResult().getAlert());
                }else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //校验原手机号短信验证码
    public boolean oldCodeSent = false;
    private void requestThisOk() {
        HashMap<String, Object> map = new HashMap<>();
        // Throws if userInfo was never set, because getMobile() is called on its value.
        map.put("mobile", userInfo.get().getMobile());
        map.put("code", oldCode.get());
        ((ApiRepository)model).checkMobile(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(ChangePhoneViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("更换手机号...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse<SMSEntity>>() {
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
                if (response.isOk()){
                    // Clears the new-number flag and resets both labels, so step two opens with an
                    // idle send button.
                    newCodeSent = false;
                    newSendText.set("获取验证码");
                    oldSendText.set("获取验证码");
                    // This swap is the only move from step one to step two; a rejected code keeps
                    // the user on step one.
                    countVisibility.set(View.GONE);
                    getCodeVisibility.set(View.VISIBLE);
                }else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //获取原手机号短信验证码
    private void requestThisSms() {
        HashMap<String, String> map = new HashMap<>();
        map.put("mobile",userInfo.get().getMobile());
        map.put("smsTypeEnum","SMS_TYPE_1");
        map.put("messageType","5");
        ((ApiRepository)model).sendMsg(map).compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(ChangePhoneViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("发送验证码...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse<SMSEntity>>() {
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
                // As with the new-number send, any response, even a rejected one, locks the button
                // for the countdown.
                oldCodeSent = true;
                countThisDown();//倒数
                if (response.isOk()){
                    ToastUtils.showLong(response.getResult().getAlert());
                }else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }
    //返回上一页
    public BindingCommand backCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });

    //倒数验证码
    public void countDown(){
        // intervalRange(0, 60, 0, 1, SECONDS) emits 0 through 59: the first value at once, then
        // one per second. The label therefore runs from "重新获取(60)" down to "重新获取(1)". The
        // completion after the last value clears the flag and restores the idle text, roughly 59
        // seconds after the send. observeOn moves the label updates onto the main thread.
        Observable.intervalRange(0,60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        newSendText.set("重新获取("+(60-aLong)+")");
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                newCodeSent = false;
                newSendText.set("获取验证码");
            }
        }).subscribe();
    }
    /**
     * Same 60-to-1 countdown as countDown, but it drives oldSendText and oldCodeSent for the
     * current-number step.
     */
    public void countThisDown(){
        Observable.intervalRange(0,60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        oldSendText.set("重新获取("+(60-aLong)+")");
                    }
                }).doOnComplete(new Action() {
            @Override
            public void run() throws Exception {
                oldCodeSent = false;
                oldSendText.set("获取验证码");
            }
        }).subscribe();
    }

    public ChangePhoneViewModel(Application application, ApiRepository model) {
        super(application, model);
    }

    /**
     * Precondition: userInfo is non-null, as the fragment ensures by setting it first. The masked
     * number and the verification block are fixed here and not refreshed later.
     */
    public void initData() {
        maskedPhone.set(CommonUtils2.strPhone(userInfo.get().getMobile()));
        if (model.isVerify()){
            verifyVisibility.set(View.VISIBLE);
        }else {
            verifyVisibility.set(View.GONE);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
