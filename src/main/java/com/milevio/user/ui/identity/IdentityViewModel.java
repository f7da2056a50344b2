/*
 * Drives the identity verification screen. Two submit paths read the logged-in user's stored
 * profile, check the bound name and ID-number fields, and send them to the repository; the second
 * path also needs front and back card images held in frontImage and backImage. Both paths show a
 * progress dialog on subscribe and dismiss it on error or completion. Both finish the screen on
 * response code 0 and toast the server message otherwise. The tab buttons only post 0 or 1 through
 * tabChangeEvent for the view to act on.
 */
package com.milevio.user.ui.identity;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableField;

import com.google.gson.Gson;
import com.milevio.user.entity.BookEntity;
import com.milevio.user.entity.UserEntity;

import java.util.HashMap;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.Consumer;
import unnamed.DataRepository;
import unnamed.Disposable;
import unnamed.PreferenceUtils;
import unnamed.ResponseObserver;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

public class IdentityViewModel extends BaseViewModel<DataRepository> {

    /**
     * These are filled in from outside this class. requestaliIdentity1 refuses to submit while
     * either image string is shorter than 5 characters.
     */
    public String frontImage = "";
    public String backImage = "";
    /**
     * Single-shot event, so a tab selection reaches the observing view once; only 0 and 1 are ever
     * posted here.
     */
    public SingleLiveEvent<Integer> tabChangeEvent = new SingleLiveEvent<>();

    public ObservableField<String> realName = new ObservableField<>("");
    public ObservableField<String> identityNumber = new ObservableField<>("");

    /**
     * Both start with no value. They are set only when the name-and-number check returns code 10,
     * which hides the form and shows the result view.
     */
    public ObservableField<Integer> formVisibility = new ObservableField<>();
    public ObservableField<Integer> resultVisibility = new ObservableField<>();

    public IdentityViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    //返回事件
    public BindingCommand closeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });


    //提交按钮
    public BindingCommand submitCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            requestaliIdentity();
        }
    });

    public BindingCommand selectFirstTabCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            tabChangeEvent.setValue(0);
        }
    });

    public BindingCommand selectSecondTabCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            tabChangeEvent.setValue(1);
        }
    });

    public BindingCommand submitUploadCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            requestaliIdentity1();
        }
    });


    //提交姓名和身份证号进行实名认证
    public void requestaliIdentity() {
        // Returns without any toast when the user is not logged in.
        if (!model.isLogin()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        // The stored user JSON is parsed before its length is checked. The mobile is added only
        // when the raw string is longer than 10 characters; otherwise the request is still sent,
        // just without a mobile.
        String userData = PreferenceUtils.getInstance().getString("userInfo");
        UserEntity.DataBean userBean = new Gson().fromJson(userData, UserEntity.DataBean.class);
        if (userData.length() > 10) {
            map.put("mobile", userBean.getMobile());
        }

        // The fields start as empty strings, so requireNonNull throws only if the binding has set
        // null. Checks run name first, then ID number, and the first failure toasts and returns
        // before any request is made.
        if (Objects.requireNonNull(realName.get()).length()< 1) {
            ToastUtils.showLong("请检查姓名是否正确");
            return;
        }
        map.put("realName", realName.get());

        // Accepts 14 or more characters: a 13-character entry is rejected, while a 15- or
        // 18-character one passes. No format check is done.
        if (Objects.requireNonNull(identityNumber.get()).length() < 14) {
            ToastUtils.showLong("请检查身份证是否正确");
            return;
        }
        map.put("identity", identityNumber.get());
        // The view model itself is passed to doOnSubscribe so it receives the subscription's
        // Disposable, and the second doOnSubscribe opens the progress dialog. The dialog is closed
        // only in onError and onComplete, not in onNext.
        model.aliIdentity(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(IdentityViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("实名认证中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<BookEntity>>() {

                               @Override
                               public void onNext(BaseResponse<BookEntity> t) {

                                   // Code 0 closes the screen. Code 10 keeps it open but swaps the
                                   // form for the result view. Any other code only toasts the
                                   // message.
                                   if (t.getCode() == 0) {
                                       finish();
                                       ToastUtils.showLong("实名认证成功!");
                                   } else if (t.getCode() == 10) {
                                       ToastUtils.showLong(t.getMessage());
                                       formVisibility.set(View.GONE);
                                       resultVisibility.set(View.VISIBLE);
                                   } else {
                                       ToastUtils.showLong(t.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   dismissDialog();
                               }

                               @Override
                               public void onComplete() {
                                   dismissDialog();
                               }
                           }

                );
    }


    //提交姓名、身份证号及身份证正反面照片进行审核
    public void requestaliIdentity1() {
        if (!model.isLogin()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        String userData = PreferenceUtils.getInstance().getString("userInfo");
        UserEntity.DataBean userBean = new Gson().fromJson(userData, UserEntity.DataBean.class);
        if (userData.length() > 10) {
            map.put("mobile", userBean.getMobile());
        }

        if (Objects.requireNonNull(realName.get()).length()< 1) {
            ToastUtils.showLong("请检查姓名是否正确");
            return;
        }
        map.put("realName", realName.get());

        if (Objects.requireNonNull(identityNumber.get()).length() < 14) {
            ToastUtils.showLong("请检查身份证是否正确");
            return;
        }
        map.put("identity", identityNumber.get());
        // Image checks come after the name and ID checks, front before back, and each needs at
        // least 5 characters.
        if(frontImage.length() < 5){
            ToastUtils.showLong("请重新上传身份证正面");
            return;
        }
        if(backImage.length() < 5){
            ToastUtils.showLong("请重新上传身份证反面");
            return;
        }
        map.put("identityCardImg", frontImage);
        map.put("identityCardBackImg", backImage);
        model.identityVerify(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("实名认证中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<BookEntity>>() {

                               @Override
                               public void onNext(BaseResponse<BookEntity> t) {

                                   // Unlike the name-only path there is no code 10 branch here;
                                   // any non-zero code just toasts the message.
                                   if (t.getCode() == 0) {
                                       finish();
                                       ToastUtils.showLong("正在审核");
                                   } else {
                                       ToastUtils.showLong(t.getMessage());
                                   }
                               }

                               @Override
                               public void onError(Throwable e) {
                                   dismissDialog();
                               }

                               @Override
                               public void onComplete() {
                                   dismissDialog();
                               }
                           }

                );
    }


}
