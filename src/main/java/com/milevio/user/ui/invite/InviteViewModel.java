/*
 * Holds the invite screen state: the invite code fetched from the user info call, the share panel
 * visibility and image address, and the events that ask the fragment to share. Each share command
 * only posts a platform number to shareTypeEvent, and the fragment turns that number into a share
 * call that uses inviteCode.
 */
package com.milevio.user.ui.invite;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.milevio.user.entity.UserEntity;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;
import unnamed.ResponseObserver;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

public class InviteViewModel extends BaseViewModel<DataRepository> {

    /**
     * Stays empty until requestUserInfo succeeds, and also when the user is not logged in or the
     * result is null.
     */
    public String inviteCode = "";

    //分享事件
    public ShareEvents shareEvents = new ShareEvents();

    //分享二维码出现
    public ObservableInt shareVisible = new ObservableInt();
    public ObservableField<String> shareImageUrl = new ObservableField<>("");

    public InviteViewModel(Application application) {
        super(application);
    }

    //关闭
    public BindingCommand closeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand wechatShareCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // 2 selects WeChat in the fragment's switch; wechatFallbackShareCommand posts the same
            // value, so both commands share the same way.
            shareEvents.shareTypeEvent.setValue(2);
        }
    });

    public BindingCommand qqShareCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            shareEvents.shareTypeEvent.setValue(1);
        }
    });

    public BindingCommand wechatFallbackShareCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            shareEvents.shareTypeEvent.setValue(2);
        }
    });

    public BindingCommand momentsShareCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            shareEvents.shareTypeEvent.setValue(3);
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 获取用户信息
     */
    public void requestUserInfo() {
        // Without a login no request is made, so inviteCode keeps its previous value.
        if (!model.isLogin()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The request is sent with an empty parameter map.
        model.userInfo(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserEntity.DataBean>>() {
                    @Override
                    public void onNext(BaseResponse<UserEntity.DataBean> response) {
                        if (response.getCode() == 0) {
                            if (response.getResult() != null) {
                                // Only a success code with a non-null result updates inviteCode;
                                // any other code shows the server message instead.
                                inviteCode = response.getResult().getInviteCode();
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors only close the dialog, leaving inviteCode unchanged and showing
                        // no message.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    /**
     * 分享事件
     */
    public class ShareEvents {
        /**
         * Carries the platform number (1, 2 or 3) from the share commands to the fragment's
         * observer.
         */
        public SingleLiveEvent<Integer> shareTypeEvent = new SingleLiveEvent<>();
    }
}
