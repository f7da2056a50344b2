/*
 * Holds the appeal form state for AppealActivity and sends it to the server. The activity writes
 * orderSn, comboSn, the four type flags and imageBase64 directly, while the description and
 * bicycle serial are bindable fields; bound commands close the screen, clear the image, ask the
 * activity for a picker, or submit. Submit builds a comma-separated type list, checks it and the
 * description, and posts one map through tripAppeal when comboSn is empty or zucheAppeal
 * otherwise, reporting back through a progress dialog, toasts, finish or messageEvent.
 */
package com.jalvivio.user.ui.appeal;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.milevio.user.R;

import java.util.HashMap;
import java.util.Map;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import io.reactivex.functions.Consumer;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.ApiRepository;
import unnamed.Callback;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.utils.RxUtils;

public class AppealViewModel extends BaseViewModel<ApiRepository> {


    /**
     * Empty means no picture; it is sent as appealImage unchanged, so an appeal without one posts
     * an empty string.
     */
    public String imageBase64 = "";
    public ObservableField<Drawable> typeIcon1;
    public ObservableField<Drawable> typeIcon2;
    public ObservableField<Drawable> typeIcon3;
    public ObservableField<Drawable> typeIcon4;

    /**
     * Boxed but initialised to false; each is flipped by one type label in the activity and adds
     * its code to appealType on submit.
     */
    public Boolean type1Selected = false;
    public Boolean type2Selected = false;
    public Boolean type3Selected = false;
    public Boolean type4Selected = false;
    public String orderSn = "";
    public String appealType = "";
    public String comboSn = "";

    /**
     * Starts GONE, becomes VISIBLE when the activity attaches an image, and returns to GONE
     * through removeImageCommand.
     */
    public ObservableInt imageVisibility = new ObservableInt(View.GONE);

    public UiEvents uiEvents = new UiEvents();

    {
        new ObservableArrayList<>();
        ItemBinding.of(3, R.layout.item_fault);
    }

    /**
     * Events the activity observes: messageEvent carries a server message for its dialog,
     * openImagePickerEvent asks it to show the photo chooser.
     */
    public class UiEvents {
        {
            new SingleLiveEvent<>();
        }

        public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
        public SingleLiveEvent openImagePickerEvent = new SingleLiveEvent<>();

    }

    // 文本输入框
    public ObservableField<String> appealContent = new ObservableField<>("");
    /**
     * Sent as bicycleSn; neither class here writes it after the empty initial value.
     */
    public ObservableField<String> bicycleSn = new ObservableField<>("");

    public BindingCommand closeCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand removeImageCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Clearing the string is what keeps the picture out of the next submit; hiding the
            // view alone would not.
            imageBase64 = "";
            imageVisibility.set(View.GONE);
        }
    });

    public BindingCommand pickImageCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            uiEvents.openImagePickerEvent.call();
        }
    });
    public BindingCommand submitCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // An empty comboSn, the value when the launch extras lack one, routes to requestSub;
            // any other value goes to requestSubZC, which also sends comboSn.
            if (Objects.equals(comboSn, "")) {
                requestSub();
            }else {
                requestSubZC();
            }

        }
    });





    /**
     * The icon fields start empty; the activity's initData fills them with the off icons.
     */
    public AppealViewModel(@NonNull Application application, ApiRepository repository) {
        super(application, repository);
        typeIcon1 = new ObservableField<>();
        typeIcon2 = new ObservableField<>();
        typeIcon3 = new ObservableField<>();
        typeIcon4 = new ObservableField<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    /**
     * Builds appealType in the fixed order 1, 2, 3, 999 from the selected flags, comma-separated
     * with no trailing comma; for example, types 2 and 4 selected give "2,999". An empty type list
     * or empty description stops with a toast before any request, and requireNonNull throws if the
     * description field holds null.
     */
    public void requestSub() {
        appealType = "";
        if (type1Selected) {
            appealType = "1";
        }
        if (type2Selected) {
            if (appealType.equals("")) {
                appealType = "2";
            } else {
                appealType = appealType + ",2";
            }
        }
        if (type3Selected) {
            if (appealType.equals("")) {
                appealType = "3";
            }else {
                appealType = appealType + ",3";
            }
        }
        if (type4Selected) {
            if (appealType.equals("")) {
                appealType = "999";
            }else {
                appealType = appealType + ",999";
            }
        }
        if (appealType.equals("")) {
            ToastUtils.showLong("申诉类型不能为空!");
            return;
        }

        if (Objects.requireNonNull(appealContent.get()).equals("")) {
            ToastUtils.showLong("描述不能为空!");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("bicycleSn", bicycleSn.get());
        map.put("appealContent", appealContent.get());
        map.put("appealImage", imageBase64);
        map.put("orderSn", orderSn);
        map.put("appealType", appealType);

        // doOnSubscribe(this) hands the disposable to the view model itself; the second
        // doOnSubscribe shows the progress dialog, which onComplete or onError dismisses.
        model.tripAppeal(map)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())  // 网络错误的异常转换
                .doOnSubscribe(AppealViewModel.this)  //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("提交中...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse>() {


                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Only ResponseThrowable errors get a toast with their message; any other
                        // error just closes the progress dialog.
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        // A response that is not ok leaves the screen open and forwards the server
                        // message to the activity's dialog through messageEvent.
                        if (response.isOk()) {
                            finish();
                            ToastUtils.showLong("提交成功");
                        } else {
                            uiEvents.messageEvent.setValue(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Same type list and checks as requestSub, with a different empty-description prompt; the map
     * also carries comboSn and goes to zucheAppeal, with identical progress, error and result
     * handling.
     */
    public void requestSubZC() {
        appealType = "";
        if (type1Selected) {
            appealType = "1";
        }
        if (type2Selected) {
            if (appealType.equals("")) {
                appealType = "2";
            } else {
                appealType = appealType + ",2";
            }
        }
        if (type3Selected) {
            if (appealType.equals("")) {
                appealType = "3";
            }else {
                appealType = appealType + ",3";
            }
        }
        if (type4Selected) {
            if (appealType.equals("")) {
                appealType = "999";
            }else {
                appealType = appealType + ",999";
            }
        }
        if (appealType.equals("")) {
            ToastUtils.showLong("申诉类型不能为空!");
            return;
        }

        if (Objects.requireNonNull(appealContent.get()).equals("")) {
            ToastUtils.showLong("请填写申诉内容，方便我们更快审核喲~!");
            return;
        }
        Map<String, Object> map = new HashMap<>();
        map.put("bicycleSn", bicycleSn.get());
        map.put("appealContent", appealContent.get());
        map.put("appealImage", imageBase64);
        map.put("orderSn", orderSn);
        map.put("appealType", appealType);
        map.put("comboSn", comboSn);



        model.zucheAppeal(map)
                .compose(RxUtils.schedulersTransformer())  //线程调度
                .compose(RxUtils.exceptionTransformer())  // 网络错误的异常转换
                .doOnSubscribe(AppealViewModel.this)  //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("提交中...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse>() {


                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(@NonNull BaseResponse response) {
                        if (response.isOk()) {
                            finish();
                            ToastUtils.showLong("提交成功");
                        } else {
                            uiEvents.messageEvent.setValue(response.getMessage());
                        }
                    }
                });
    }
}
