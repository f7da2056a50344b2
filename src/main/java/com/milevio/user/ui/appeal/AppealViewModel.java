/*
 * Collects a trip appeal and submits it to the repository. The layout fills bicycleSn and
 * appealContent through observable fields, while imagePath and orderSn are plain strings set from
 * outside before submitting. submitCommand runs requestSub, which checks the image, sends all four
 * values through tripAppeal, shows a progress dialog while waiting and closes the page when the
 * server returns code 0. dialogCommand only raises dialogEvent, leaving the dialog itself to
 * whichever view observes it.
 */
package com.milevio.user.ui.appeal;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.Consumer;
import unnamed.DataRepository;
import unnamed.Disposable;
import unnamed.ItemBinding;
import unnamed.ResponseObserver;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

public class AppealViewModel extends BaseViewModel<DataRepository> {
    /**
     * Starts empty; requestSub treats any value shorter than 10 characters as no image.
     */
    public String imagePath = "";
    public String orderSn = "";
    //封装一个界面发生改变的观察者
    public UiEvents events = new UiEvents();


    //封装一个界面发生改变的观察者
    public class UiEvents {
        public SingleLiveEvent dialogEvent;

        public UiEvents() {
            new SingleLiveEvent<>();
            dialogEvent = new SingleLiveEvent<>();
        }
    }


    //弹出对话框
    public BindingCommand dialogCommand;
    //申诉说明
    public ObservableField<String> appealContent = new ObservableField<>("");
    //车辆二维码编号
    public ObservableField<String> bicycleSn = new ObservableField<>("");

    //关闭页面
    public BindingCommand closeCommand;
    //提交申述
    public BindingCommand submitCommand;

    public AppealViewModel(Application application, DataRepository repository) {
        super(application, repository);
        new ObservableArrayList<>();
        ItemBinding.of(3, 2131492967);
        closeCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });

        dialogCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Raises a one-shot event with no payload for the observing view.
                events.dialogEvent.call();
            }
        });

        submitCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                requestSub();
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    public void requestSub(){
        // Example: the default "" has length 0, so the toast is shown and nothing is sent; a path
        // must be at least 10 characters to pass.
        if(imagePath.length()<10){
            ToastUtils.showLong("图片不能为空!");
            return;
        }
        // The keys are the request field names for tripAppeal; the observable fields are read at
        // submit time.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", bicycleSn.get());
        map.put("appealContent", appealContent.get());
        map.put("appealImage", imagePath);
        map.put("orderSn", orderSn);
        model
                .tripAppeal(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("提交中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse o) {
                        // Only code 0 counts as success: the page finishes and then a toast
                        // appears; any other code shows the server message and keeps the page open
                        // so the user can retry.
                        if(o.getCode() ==0){
                            finish();
                            ToastUtils.showLong("提交成功");
                        }else {
                            ToastUtils.showLong(o.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The dialog is closed only on error or completion, never in onNext, so a
                        // response always ends in one of these two calls.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }
}
