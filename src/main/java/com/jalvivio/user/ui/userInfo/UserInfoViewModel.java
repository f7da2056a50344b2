/*
 * Backs a user profile screen by loading the signed-in user's data into bindable fields and
 * exposing commands the layout binds to. requestUserInfo fetches the profile, stores it through
 * the repository, and sets userInfo and realNameText. requestHead submits a new avatar value and,
 * on success, calls requestUserInfo again so the bound fields refresh. The avatar command does
 * nothing itself; it fires commands.command, so whatever observes that event carries out the
 * avatar step.
 */
package com.jalvivio.user.ui.userInfo;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.ImageEntity;
import com.jalvivio.user.entity.UserEntity;
import com.jalvivio.user.ui.identity.IdentityFragment;
import com.jalvivio.user.ui.userInfo.changeName.ChangeNameFragment;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import io.reactivex.functions.Consumer;
import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class UserInfoViewModel extends BaseViewModel<ApiRepository> {
    /**
     * Holds null until requestUserInfo gets a successful reply; identityCommand checks for that
     * null before reading verifyState.
     */
    public ObservableField<UserEntity.DataBean> userInfo = new ObservableField<>();
    /**
     * Starts empty, then holds either the real name or the unverified label, depending on
     * verifyState.
     */
    public ObservableField<String> realNameText = new ObservableField("");
    public BindingCommand avatarCommand;

    public BindingCommand changeNameCommand;

    public BindingCommand identityCommand;
    public BindingCommand finishCommand;

    public UserInfoViewModel(Application application, ApiRepository repository) {
        super(application, repository);
        avatarCommand=new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Only fires the event in commands; observers of commands.command do the work.
                // Java runs field initializers before the rest of the constructor body, so
                // commands is already set here even though it is declared further down.
                commands.command.call();
            }
        });
        changeNameCommand=new BindingCommand(new BindingAction() {
            @Override
            public void call() {
               startContainerActivity(ChangeNameFragment.class.getCanonicalName());
            }
        });
        identityCommand=new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Identity verification opens only when verifyState is not "1"; while userInfo
                // is not loaded yet, nothing opens.
                if (userInfo.get() != null && !userInfo.get().getVerifyState().equals("1")){
                    startActivity(IdentityFragment.class);
                }
            }
        });
        finishCommand=new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Returns at once with no request when the repository reports no login, so the fields keep
     * their previous values.
     */
    public void requestUserInfo() {
        if (!model.isLogin()){//未登录
            return;
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        model.userInfo(paramsMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse<UserEntity.DataBean>>() {
                    @Override
                    public void onNext(BaseResponse<UserEntity.DataBean> userEntityBaseResponse) {
                        // A code-0 reply with a null result changes nothing; any non-zero code
                        // only shows the server message.
                        if (userEntityBaseResponse.getCode() == 0) {
                            if (userEntityBaseResponse.getResult() != null) {
                                 // The repository copy is updated before the bound field, so both
                                 // hold the same object afterwards.
                                 model.saveUserInfo(userEntityBaseResponse.getResult());
                                userInfo.set(userEntityBaseResponse.getResult());
                                // For example, verifyState "1" shows the real name, while "0" or
                                // any other value shows the unverified label.
                                if (userInfo.get().getVerifyState().equals("1")){
                                    realNameText.set(userInfo.get().getRealName());
                                     }else {
                                    realNameText.set("未认证");
                                }

                            }
                        } else {
                            ToastUtils.showLong(userEntityBaseResponse.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors only close the dialog; no message is shown to the user.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }




    //修改头像
    public void requestHead(String head) {
        HashMap<String, Object> map = new HashMap<>();
        // The avatar value is sent unchanged under the key "avatar".
        map.put("avatar", head);
        model.modifyAvatar(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("头像更新...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<ImageEntity>>() {
                    @Override
                    public void onNext(BaseResponse<ImageEntity> listBaseResponse) {
                        if (listBaseResponse.getCode() == 0) {
                            //更新成功
                            requestUserInfo();
                            ToastUtils.showLong("更新成功");
                        } else {
                            ToastUtils.showLong(listBaseResponse.getMessage());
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

    public CommandHolder commands = new CommandHolder();
    public class CommandHolder {
        /**
         * Raw SingleLiveEvent that avatarCommand calls with no value; observers only receive the
         * signal.
         */
        public SingleLiveEvent command = new SingleLiveEvent<>();
    }

}
