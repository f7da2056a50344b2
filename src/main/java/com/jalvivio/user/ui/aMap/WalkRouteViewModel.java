package com.jalvivio.user.ui.aMap;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.milevio.user.R;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import unnamed.ResponseObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * 申诉
 */
public class WalkRouteViewModel extends BaseViewModel<ApiRepository> {
    //申诉图片
    public String appealImage = "";
    public String orderSn = "";//订单编号
    public Commands commands = new Commands();
    /**
     * 申诉原因
     */
    public ObservableField<String> appealContent = new ObservableField<>("");
    public ObservableField<String> bicycleSn = new ObservableField<>("");


    public WalkRouteViewModel(Application application, ApiRepository model) {
        super(application, model);
        // list, item binding and click commands are built here but not kept
        new ObservableArrayList<>();
        ItemBinding.of(3, R.layout.item_fault);
        new BindingCommand(new Callback() {
            @Override
            public void call() {
                finish();
            }
        });
        new BindingCommand(new Callback() {
            @Override
            public void call() {
                commands.imageCommand.call();
            }
        });
        new BindingCommand(new Callback() {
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

    public void requestSub() {
        // An image string shorter than 10 characters blocks the request. This includes the empty
        // default, so an image must be set before submitting.
        if (appealImage.length() < 10) {
            ToastUtils.showLong("图片不能为空!");
            return;
        }


        // The four keys are sent as they are. bicycleSn and appealContent may still be empty
        // strings.
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", bicycleSn.get());
        map.put("appealContent", appealContent.get());
        map.put("appealImage", appealImage);
        map.put("orderSn", orderSn);
        model.tripAppeal(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("提交中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onError(Throwable e) {
                        // The dialog is dismissed on both error and completion, so it closes
                        // whichever way the request ends.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();

                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // On success the screen finishes before the toast. Toasts are not tied to
                        // the screen, so the message still shows.
                        if (response.isOk()) {
                            finish();
                            ToastUtils.showLong("提交成功");
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    /**
     * The view observes imageCommand. Calling it asks the view to open the add-image dialog, and
     * appealImage is expected to be filled from that result.
     */
    public class Commands {
        /**
         * 打开添加图片弹出框
         */
        public SingleLiveEvent imageCommand;

        public Commands() {
            new SingleLiveEvent<>();
            imageCommand = new SingleLiveEvent<>();
        }
    }
}
