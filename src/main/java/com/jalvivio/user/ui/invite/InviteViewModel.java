/*
 * Backs the invite screen with bound state and commands. The tab commands post a tab number (1, 2
 * or 3) to the one-shot tabSelectEvent for a view to observe. requestUserInfo loads the logged-in
 * user's profile and copies its invite code into inviteCode. shareType and shareImage are plain
 * holders that the fragment fills before the request.
 */
package com.jalvivio.user.ui.invite;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jalvivio.user.entity.UserEntity;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class InviteViewModel extends BaseViewModel<ApiRepository> {
    //封装一个界面发生改变的观察者
    public InviteViewModel.TabEvents shareEvents = new InviteViewModel.TabEvents();
    /**
     * Wraps a SingleLiveEvent, so each posted tab number reaches an observer once.
     */
    public class TabEvents {
        public SingleLiveEvent<Integer> tabSelectEvent = new SingleLiveEvent<>();
    }

    /**
     * Holds 0 until the fragment sets it.
     */
    public ObservableInt shareType = new ObservableInt();

    public ObservableField<String> shareImage = new ObservableField<>("");

    public BindingCommand backCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand selectTab2Command = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            shareEvents.tabSelectEvent.setValue(2);
        }
    });


    public BindingCommand selectTab1Command = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            shareEvents.tabSelectEvent.setValue(1);
        }
    });

    /**
     * Posts the same value, 2, as selectTab2Command.
     */
    public BindingCommand selectSecondTabCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            shareEvents.tabSelectEvent.setValue(2);
        }
    });

    public BindingCommand selectTab3Command = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            shareEvents.tabSelectEvent.setValue(3);
        }
    });

    /**
     * Stays empty until requestUserInfo gets a response that contains data.
     */
    public ObservableField<String> inviteCode = new ObservableField<>("");
    public InviteViewModel(Application application, ApiRepository model) {
        super(application, model);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 请求用户信息
     */
    public void requestUserInfo() {
        // A logged-out user sends no request, so inviteCode keeps its current value and no dialog
        // is dismissed.
        if (!model.isLogin()) {
            return;
        }

        // The request carries no parameters.
        HashMap<String, Object> map = new HashMap<>();
        model.userInfo(map).compose(RxUtils.schedulersTransformer())                              //线程调度
                .compose(RxUtils.exceptionTransformer())                //异常处理
                .doOnSubscribe(this)                                           //请求与ViewModel周期同步
                .subscribe(new DisposableObserver<BaseResponse<UserEntity.DataBean>>() {
                    @Override
                    public void onError(Throwable e) {
                        // An error only closes the dialog; no message is shown and inviteCode is
                        // left as it was.
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<UserEntity.DataBean> response) {
                        if (response.isOk()) {
                            // An ok response with no result leaves inviteCode unchanged.
                            if(response.getResult() != null){
                                UserEntity.DataBean dataBean = response.getResult();
                                inviteCode.set(dataBean.getInviteCode());
                            }

                        } else {
                            // A response that is not ok toasts its message instead.
                            ToastUtils.showLong(response.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }
}
