package com.jalvivio.user.ui.appealDetail;

import android.app.Application;

import com.jalvivio.user.entity.AppealDetailEntity;
import com.jalvivio.user.ui.base.viewModel.ToolbarViewModel;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.ApiRepository;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import unnamed.ResponseObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Loads one appeal by id and publishes the result once through detail. A failed response shows its
 * message and leaves detail unset.
 */
public class AppealDetailViewModel extends ToolbarViewModel<ApiRepository> {

    public SingleLiveEvent<AppealDetailEntity> detail = new SingleLiveEvent<>();

    public AppealDetailViewModel(Application application, ApiRepository repository) {
        super(application, repository);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The id is sent as given, null included. Each call starts a new request and shows a blocking
     * dialog until it ends.
     */
    public void requestSub(String id) {
        Map<String, Object> params = new HashMap<>();
        params.put("appealId", id);
        model.tripAppealDetail(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("提交中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<AppealDetailEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the dialog is closed on error, and no message is shown here.
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<AppealDetailEntity> response) {
                        if (response.isOk()) {
                            detail.setValue(response.getResult());
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }
}
