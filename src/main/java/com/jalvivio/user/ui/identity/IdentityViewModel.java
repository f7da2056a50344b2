package com.jalvivio.user.ui.identity;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.hjq.gson.factory.GsonFactory;
import com.jalvivio.user.entity.BookEntity;
import com.jalvivio.user.entity.UserEntity;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import me.goldze.mvvmhabit.utils.SPUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import unnamed.ResponseObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Identity verification screen. Two submit paths share the same name and ID checks: a direct check
 * (submitAliCommand) and an upload path that also sends both card images (submitUploadCommand).
 */
public class IdentityViewModel extends BaseViewModel<ApiRepository> {
    public String frontImagePath = "";
    public String backImagePath = "";
    public SingleLiveEvent<Integer> selectedTab = new SingleLiveEvent<Integer>();
    public ObservableField<String> realName = new ObservableField<>("");
    public ObservableField<String> identityNumber = new ObservableField<>("");


    public ObservableField<Integer> failureViewVisibility = new ObservableField<>();
    public ObservableField<Integer> uploadViewVisibility = new ObservableField<>();
    /**
     * The BindingCommand built here is never stored in any field, so nothing can bind to it and
     * its finish() callback cannot run from the layout.
     */
    public IdentityViewModel(@NonNull Application application, ApiRepository repository) {
        super(application, repository);
        new BindingCommand(new Callback() {
            @Override
            public void call() {
                finish();
            }
        });
    }


    public BindingCommand submitAliCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            requestaliIdentity();
        }
    });
    public BindingCommand selectFirstTabCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            selectedTab.setValue(0);
        }
    });
    public BindingCommand selectSecondTabCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            selectedTab.setValue(1);
        }
    });
    public BindingCommand submitUploadCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            requestaliIdentity1();
        }
    });
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void requestaliIdentity() {
        if (!model.isLogin()) {
            return;
        }
        Map map = new HashMap<>();
        String userInfoJson = SPUtils.getInstance().getString("userInfo");
        // The stored user info is parsed before its length is checked. The parsed result is only
        // read when the raw JSON is longer than 10 characters, so short or empty stored JSON
        // submits without a mobile number.
        UserEntity.DataBean dataBean = GsonFactory.getSingletonGson().fromJson(userInfoJson, UserEntity.DataBean.class);
        if (userInfoJson.length() > 10) {
            map.put("mobile", dataBean.getMobile());
        }
        // requireNonNull throws if a binding has set the field to null. The fields start as "", so
        // this only fails after an explicit null.
        if (Objects.requireNonNull(realName.get()).length() < 1) {
            ToastUtils.showLong("请检查姓名是否正确");
            return;
        }
        map.put("realName", realName.get());
        // The only ID check is a minimum length of 14 characters. The content and exact length are
        // not checked, so a 14-character value of any kind passes.
        if (Objects.requireNonNull(identityNumber.get()).length() < 14) {
            ToastUtils.showLong("请检查身份证是否正确");
            return;
        }
        map.put("identity", identityNumber.get());
        // doOnSubscribe(this) hands the disposable to the base view model, so the request is tied
        // to its lifecycle. The loading dialog opens on subscribe and is closed on both complete
        // and error.
        model.aliIdentity(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("实名认证中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<BookEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<BookEntity> baseResponse) {
                        if (baseResponse.isOk()) {
                            finish();
                            ToastUtils.showLong("实名认证成功!");

                        } else {
                            // Code 10 is the one failure that changes the UI: it hides the failure
                            // view and shows the upload view, which moves the user onto the
                            // image-upload path. Every other code only shows the server message.
                            if (baseResponse.getCode() == 10) {
                                ToastUtils.showLong(baseResponse.getMessage());
                                failureViewVisibility.set(View.GONE);
                                uploadViewVisibility.set(View.VISIBLE);
                            } else {
                                ToastUtils.showLong(baseResponse.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Upload variant of the check above. It repeats the same name, ID and mobile rules, then
     * requires both card image paths.
     */
    public void requestaliIdentity1() {
        if (!model.isLogin()) {
            return;
        }
        Map map = new HashMap<>();
        String userInfoJson = SPUtils.getInstance().getString("userInfo");
        UserEntity.DataBean dataBean = GsonFactory.getSingletonGson().fromJson(userInfoJson, UserEntity.DataBean.class);
        if (userInfoJson.length() > 10) {
            map.put("mobile", dataBean.getMobile());
        }
        if (Objects.requireNonNull(realName.get()).length() < 1) {
            ToastUtils.showLong("请检查姓名是否正确");
            return;
        }
        map.put("realName", realName.get());
        if (Objects.requireNonNull(identityNumber.get()).length() < 14) {
            ToastUtils.showLong("请检查身份证是否正确");
            return;
        }
        map.put("identity", identityNumber.get());
        // A path shorter than 5 characters counts as missing. That covers the initial "", so the
        // user cannot submit before both images are set.
        if (frontImagePath.length() < 5) {
            ToastUtils.showLong("请重新上传身份证正面");
            return;
        }
        if (backImagePath.length() < 5) {
            ToastUtils.showLong("请重新上传身份证反面");
            return;
        }
        map.put("identityCardImg", frontImagePath);
        map.put("identityCardBackImg", backImagePath);

        model.identityVerify(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("实名认证中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<BookEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<BookEntity> baseResponse) {
                        if (baseResponse.isOk()) {
                            finish();
                            // Success here means the request was accepted for review, not that
                            // verification is complete, so the message differs from the direct
                            // path.
                            ToastUtils.showLong("正在审核");

                        } else {
                            ToastUtils.showLong(baseResponse.getMessage());
                        }
                    }
                });
    }
}
