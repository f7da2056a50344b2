/*
 * Submits a trip appeal. requestSub checks that an image reference is set, then sends the bicycle
 * number, appeal text, image and order number through the repository, showing a progress dialog
 * and closing the screen on success. appealImage and orderSn are public strings that callers set
 * before submitting. CommandHolder exposes closeCommand as a SingleLiveEvent for the view to
 * observe.
 */
package com.milevio.user.ui.aMap;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.milevio.user.BR;
import com.milevio.user.R;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.SingleLiveEvent;
import unnamed.Consumer;
import unnamed.DataRepository;
import unnamed.ItemBinding;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.ResponseObserver;
import unnamed.Disposable;
import unnamed.RxTransformers;
import unnamed.ToastUtils;

public class WalkRouteViewModel extends BaseViewModel<DataRepository> {
    public String appealImage = "";
    public String orderSn = "";


    public CommandHolder commands = new CommandHolder();

    public ObservableField<String> appealContent;
    public ObservableField<String> bicycleSn;



    public void requestSub() {
        // appealImage starts as an empty string, so at length 0 (below 10) the method shows a
        // toast and returns without any request; any string of 10 or more characters passes.
        if (appealImage.length() < 10) {
            ToastUtils.showLong("\u56fe\u7247\u4e0d\u80fd\u4e3a\u7a7a!");
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("bicycleSn", bicycleSn.get());
        map.put("appealContent", appealContent.get());
        map.put("appealImage", appealImage);
        map.put("orderSn", orderSn);

        // The chain switches threads and maps errors through RxTransformers, registers the
        // subscription with the view model through doOnSubscribe(this), and shows the progress
        // dialog on subscribe.
        model.tripAppeal(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("\u63d0\u4ea4\u4e2d...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse baseResponse) {
                        // Code 0 closes the screen and reports success; any other code shows the
                        // server message and keeps the screen open.
                        if (baseResponse.getCode() == 0) {
                            finish();
                            ToastUtils.showLong("\u63d0\u4ea4\u6210\u529f");
                        } else {
                            ToastUtils.showLong(baseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors only dismiss the dialog; this handler shows no message.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });

    }

    public WalkRouteViewModel(Application application, DataRepository model) {
        super(application, model);
        //图片
        new ObservableArrayList<>();
        ItemBinding.of(BR.url, R.layout.aplly_login_item);
        // Starting both fields at an empty string means get() in requestSub returns text rather
        // than null before the user types.
        appealContent = new ObservableField<>("");
        bicycleSn = new ObservableField<>("");

        //返回
        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                finish();//销毁当前页面
            }
        });

        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // Fires closeCommand; commands is a field initializer, so it already exists when
                // this constructor body runs.
                commands.closeCommand.call();
            }
        });

        new BindingCommand<>(new BindingAction() {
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

    public class CommandHolder {
        public SingleLiveEvent closeCommand;

        public CommandHolder() {
            new SingleLiveEvent<>();
            closeCommand = new SingleLiveEvent<>();
        }
    }


}
