/*
 * Holds the nickname text bound to the screen and turns the submit command into a request. The
 * text is stripped of spaces and line breaks and rejected with a toast if nothing remains;
 * otherwise it is sent to the repository while a progress dialog shows. A success code closes the
 * screen, and any other code shows the server's message and keeps the screen open.
 */
package com.milevio.user.ui.userInfo.changeName;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.milevio.user.entity.SMSEntity;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.Consumer;
import unnamed.DataRepository;
import unnamed.Disposable;
import unnamed.ResponseObserver;
import unnamed.RxTransformers;
import unnamed.ToastUtils;

/**
 * 功能 : 更换昵称
 */
public class ChangeNameViewModel extends BaseViewModel<DataRepository> {
    //昵称
    public ObservableField<String> nickName = new ObservableField<>("");

    //完成点击事件
    public BindingCommand finishCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Closes the screen without sending anything.
            finish();
        }
    });

    public ChangeNameViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    //确认点击事件
    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            requestOk();
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 修改昵称
     */
    private void requestOk() {
        HashMap<String, Object> map = new HashMap<>();
        //过滤空格
        String name = nickName.get();
        // Only spaces, carriage returns and line feeds are removed, anywhere in the string, so "
        // Tom Lee\n" is sent as "TomLee"; tabs are kept.
        name = name.replaceAll("\r|\n| ", "");

        if (name.length() == 0) {
            ToastUtils.showLong("昵称不能为空或空格");
            return;
        }
        map.put("nickName", name);
        // Threading and error mapping are applied first, then the view model itself receives the
        // subscription, and the progress dialog opens as soon as the request is subscribed.
        model.modifyNickName(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("更换昵称...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<SMSEntity>>() {
                    @Override
                    public void onNext(BaseResponse<SMSEntity> response) {
                        // Code 0 counts as success; the progress dialog is not closed here but in
                        // onError or onComplete.
                        if (response.getCode() == 0) {
                            finish();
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
