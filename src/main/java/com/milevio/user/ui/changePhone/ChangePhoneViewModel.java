/*
 * Backs the change-phone form with bound text fields and three commands. The send-code command
 * checks the mobile length and the codeSent flag before requestSms calls the repository. Any reply
 * sets codeSent and starts countDown, which relabels the button each second and clears the flag
 * after 60 ticks. The submit command validates four fields in order and, if all pass, requestOk
 * posts them; on code 0 it closes this screen and opens the main activity. Both requests show a
 * progress dialog on subscribe and dismiss it on error or completion.
 */
package com.milevio.user.ui.changePhone;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.milevio.user.entity.SMSEntity;
import com.milevio.user.ui.main.MainActivity;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.Action;
import unnamed.AndroidSchedulers;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.Consumer;
import unnamed.DataRepository;
import unnamed.Disposable;
import unnamed.Observable;
import unnamed.ResponseObserver;
import unnamed.RxTransformers;
import unnamed.ToastUtils;

public class ChangePhoneViewModel extends BaseViewModel<DataRepository> {
    public ObservableField<String> realName = new ObservableField<>("");
    public ObservableField<String> identity = new ObservableField<>("");
    public ObservableField<String> mobile = new ObservableField<>("");
    public ObservableField<String> code = new ObservableField<>("");
    /**
     * Label of the send-code button; countDown overwrites it once per second while a code is
     * pending.
     */
    public ObservableField<String> codeButtonText = new ObservableField<>("");
    /**
     * The mobile must have at least 10 characters, so a 9-character entry only shows the prompt
     * toast. While codeSent is true, taps do nothing, so no second SMS can be requested during the
     * countdown.
     */
    public BindingCommand sendCodeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (mobile.get().length() < 10) {
                ToastUtils.showLong("请输入手机号");
            } else {
                if (!codeSent) {
                    requestSms();
                }
            }
        }
    });

    /**
     * Fields are checked in the order name, identity, mobile, code, and only the first failing one
     * gets a toast. The mobile rule is the same 10-character minimum that sendCodeCommand uses.
     */
    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (realName.get().length() == 0) {
                ToastUtils.showLong("请输入姓名");
            } else if (identity.get().length() == 0) {
                ToastUtils.showLong("请输入身份证");
            } else if (mobile.get().length() < 10) {
                ToastUtils.showLong("请输入手机号");
            } else if (code.get().length() == 0) {
                ToastUtils.showLong("请输入验证码");
            } else {
                requestOk();
            }
        }
    });

    /**
     * Set once an SMS reply arrives and cleared when the countdown completes; only sendCodeCommand
     * reads it.
     */
    public boolean codeSent = false;

    public BindingCommand closeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ChangePhoneViewModel.this.finish();
        }
    });

    public ChangePhoneViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Emits 60 values, 0 through 59: the first at once, then one per second, observed on the main
     * thread so the bound label can be set. The label shows 60 minus the tick, so tick 0 shows 60
     * and tick 59 shows 1. After the last tick, the flag and the first label are restored.
     */
    public void countDown() {
        Observable.intervalRange(0, 60, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        codeButtonText.set("重新获取(" + (60 - aLong) + ")");

                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        codeSent = false;
                        codeButtonText.set("获取验证码");
                    }
                }).subscribe();
    }

    private void requestSms() {
        // The request carries the entered mobile plus two fixed type values.
        HashMap<String, String> params = new HashMap<>();
        params.put("mobile", mobile.get());
        params.put("smsTypeEnum", "SMS_TYPE_1");
        params.put("messageType", "1");
        model.sendMsg(params)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("发送验证码...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<SMSEntity>>() {
                    @Override
                    public void onNext(BaseResponse<SMSEntity> response) {

                        // The flag and countdown start on any reply, before the code is checked.
                        // The toast then shows the server's alert on code 0, or the response
                        // message for any other code.
                        codeSent = true;
                        countDown();

                        if (response.getCode() == 0) {
                            ToastUtils.showLong(response.getResult().getAlert());
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The dialog is dismissed on both terminal events, so it closes whether
                        // the call fails or finishes.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    private void requestOk() {
        // Sends the same four values that submitCommand has just validated.
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile.get());
        params.put("code", code.get());
        params.put("realName", realName.get());
        params.put("identity", identity.get());
        model.setChangeMobile(params)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("更换手机号...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<SMSEntity>>() {
                    @Override
                    public void onNext(BaseResponse<SMSEntity> response) {
                        // On code 0 this screen finishes and the main activity starts. Any other
                        // code leaves the form open and shows the server message.
                        if (response.getCode() == 0) {
                            finish();
                            startActivity(MainActivity.class);
                            ToastUtils.showLong("修改成功");
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

}
