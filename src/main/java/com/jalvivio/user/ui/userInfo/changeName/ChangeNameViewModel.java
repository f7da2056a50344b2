package com.jalvivio.user.ui.userInfo.changeName;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.SMSEntity;

import java.util.HashMap;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.ApiRepository;
import unnamed.Callback;
import unnamed.ResponseObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Holds the nickname bound to the input and sends it to the server; the page closes only after the
 * server reports success.
 */
public class ChangeNameViewModel extends BaseViewModel<ApiRepository> {

    // 昵称
    public ObservableField<String> nickName = new ObservableField<>("");

    // 关闭页面的命令
    public BindingCommand closeCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });
    /**
     * 提交昵称的命令
     */
    public BindingCommand submitCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            submitNickName(ChangeNameViewModel.this);
        }
    });
    public ChangeNameViewModel(@NonNull Application application, ApiRepository model) {
        super(application, model);
    }

    /**
     * 点击事件
     */
    public static void submitNickName(ChangeNameViewModel viewModel) {
        viewModel.requestOk();
    }

    /**
     * 提交
     */
    private void requestOk() {
        HashMap<String, Object> map = new HashMap<>();
        // Removes every carriage return, line feed and space, including inner ones, so "a b" is
        // sent as "ab"; tabs and other whitespace are kept.
        String nickNameStr = nickName.get().replaceAll("\r|\n| ", "");
        // Input made only of spaces or line breaks ends up empty here and is rejected before any
        // request is made.
        if (nickNameStr.length() == 0) {
            ToastUtils.showLong("昵称不能为空或空格");
            return;
        }
        map.put("nickName", nickNameStr);
        model.modifyNickName(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("更换昵称...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<SMSEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only the loading dialog is closed on error; the page stays open and no
                        // message is shown here.
                        dismissDialog();
                    }


                    @Override
                    public void onNext(BaseResponse<SMSEntity> response) {
                        // A response that arrives but is not ok leaves the page open and shows the
                        // server's message.
                        if (response.isOk()) {
                            //成功
                            finish();
                            ToastUtils.showLong("修改成功");
                        } else {
                            //失败
                            ToastUtils.showLong(response.getMessage());
                        }

                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
