/*
 * Holds the banner screen's network call and its close command. requestBanner asks
 * getAdvertisement for advType 4 and wraps the request in a loading dialog. A successful response
 * is not stored anywhere; only a non-zero code produces a toast with the server message.
 * finishCommand closes the page.
 */
package com.milevio.user.ui.banner;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.milevio.user.entity.AdvEntity;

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

public class BannerViewModel extends BaseViewModel<DataRepository> {

    public class UiEvents {
        public UiEvents() {
            new SingleLiveEvent<>();
            new SingleLiveEvent<>();
        }
    }

    public BannerViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        new UiEvents();
        new ObservableArrayList<>();
        ItemBinding.of(3, 2131492967);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }



    /**
     * The dialog shown on subscribe is dismissed by onError or onComplete. onNext leaves it open
     * until the stream ends.
     */
    public void requestBanner() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("advType", 4);
        model.getAdvertisement(map)
                .compose(RxTransformers.schedulersTransformer())            //线程调度
                .compose(RxTransformers.exceptionTransformer())             // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取广告...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<AdvEntity>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<AdvEntity> response) {
                        // Code 0 counts as success and does nothing further; any other code shows
                        // the server's message.
                        if(response.getCode() != 0){
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        // Errors only close the dialog. Unlike the balance screen, no error
                        // message is shown here.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }
    //关闭页面的命令
    public BindingCommand finishCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
}
