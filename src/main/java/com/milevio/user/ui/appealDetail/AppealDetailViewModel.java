/*
 * Loads one appeal's details by id for AppealDetailFragment. requestSub sends the id through the
 * repository's tripAppealDetail with a progress dialog shown. When the response code is 0, it
 * publishes the result on detail for the fragment's observer to render. Other codes show the
 * server message instead.
 */
package com.milevio.user.ui.appealDetail;

import android.app.Application;

import com.milevio.user.entity.AppealDetailEntity;
import com.milevio.user.ui.base.viewModel.ToolbarViewModel;

import java.util.HashMap;

import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.Consumer;
import unnamed.DataRepository;
import unnamed.Disposable;
import unnamed.ResponseObserver;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

/**
 * 描述：申诉详情
 */
public class AppealDetailViewModel extends ToolbarViewModel<DataRepository> {
    /**
     * One-shot event carrying the loaded entity; it is set only on a code 0 response.
     */
    public SingleLiveEvent<AppealDetailEntity> detail = new SingleLiveEvent<>();


    public AppealDetailViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Each call sends a new request; the id goes under the "appealId" key exactly as received,
     * null included.
     */
    public void requestSub(String appealId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("appealId", appealId);
        model
                .tripAppealDetail(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("提交中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<AppealDetailEntity>>() {
                    @Override
                    public void onNext(BaseResponse<AppealDetailEntity> o) {
                        // A failed response leaves detail unset, so the fragment's views are not
                        // updated.
                        if (o.getCode() == 0) {
                            detail.setValue(o.getResult());
                        } else {
                            ToastUtils.showLong(o.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The dialog closes on error or completion; onNext leaves it open until
                        // one of these arrives.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

}
