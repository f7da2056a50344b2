/*
 * Collects a user's name, bank name and card number through two-way bound fields and submits them
 * as a deposit refund application. submitCommand runs requestBackOut, which validates the input,
 * posts it through the repository on a background scheduler and shows a progress dialog while the
 * call runs. A successful response closes the screen, and a failed one shows the server's message
 * while the form stays open.
 */
package com.jalvivio.user.ui.deposit;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.WalletEntity;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class RefundDepositViewModel extends BaseViewModel<ApiRepository> {

    /**
     * All three fields start as empty strings in the constructor, so requestBackOut can call
     * length() on them without first checking for null.
     */
    public ObservableField<String> userName ;
    public ObservableField<String> bankName ;
    public ObservableField<String> bankCard ;


    public BindingCommand submitCommand;
    public BindingCommand finishCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });

    public RefundDepositViewModel(Application application, ApiRepository model) {
        super(application, model);
        SingleLiveEvent<String> uc = new SingleLiveEvent<>();
        userName =new ObservableField<>("");
        bankName =new ObservableField<>("");
        bankCard =new ObservableField<>("");

        submitCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                requestBackOut();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void requestBackOut(){
        // Every field must be non-empty; if any one is empty, the user gets a prompt to complete
        // the form and no request is sent.
        if(bankName.get().length()==0 || bankCard.get().length()==0 ||  userName.get().length()==0 ){
            ToastUtils.showLong("请填写完整");
            return;
        }
        // The map keys bankName, bankCard and username are the parameter names the apply endpoint
        // receives, and the last one is lower-case unlike the field name.
        HashMap<String, Object> params = new HashMap<>();
        params.put("bankName",bankName.get());
        params.put("bankCard",bankCard.get());
        params.put("username",userName.get());
        // doOnSubscribe(this) hands the subscription to the view model so it is disposed along
        // with it. The second doOnSubscribe shows the progress dialog before the call starts, and
        // both onComplete and onError dismiss it.
        model.walletSubmitDepositApply(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<WalletEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<WalletEntity> response) {
                        // A non-ok response keeps the screen open and shows the server's message,
                        // so the user can correct the form and submit again.
                        if (response.isOk()) {
                            ToastUtils.showLong("提交成功");
                            finish();
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

}
