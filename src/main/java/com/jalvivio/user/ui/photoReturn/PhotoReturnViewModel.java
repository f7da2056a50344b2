/*
 * Holds the state for the photo screen: the description text, the captured photo as Base64 and the
 * order number. Layout commands reach the activity through two single-fire events. The take and
 * reset commands fire events that PhotoReturnActivity observes to operate the camera. The submit
 * command sends the three values through the repository. On success it closes the screen and sends
 * a message under RunCarViewModel.HELMET_PHOTO_TAG to tell the waiting screen the photo is done.
 */
package com.jalvivio.user.ui.photoReturn;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.milevio.user.R;
import com.jalvivio.user.ui.runCar.RunCarViewModel;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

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
import me.goldze.mvvmhabit.bus.Messenger;

public class PhotoReturnViewModel extends BaseViewModel<ApiRepository> {

    /**
     * Its current text is sent as faultDesc on submit; it may still be the empty string.
     */
    public ObservableField<String> faultDesc = new ObservableField<>("");
    /**
     * Written by the activity's onPictureTaken and cleared by the reset command. Both requestSub
     * and the activity's takePicture treat a length under 10 as having no photo.
     */
    public String imageBase64 = "";
    /**
     * Filled by the activity from the intent extras before any submit.
     */
    public String orderSn = "";
    public BindingCommand backCommand;

    public PhotoReturnViewModel(Application application, ApiRepository repository) {
        super(application, repository);
        // These objects are built and discarded; only the back command is kept.
        new ObservableArrayList<>();
        ItemBinding.of(3, R.layout.item_fault);
        new ObservableField<>("");
        backCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                finish();
            }
        });
    }

    /**
     * Each SingleLiveEvent's call() emits one event with no payload to its observer.
     */
    public class Events {
        {
            new SingleLiveEvent<>();
        }
        public SingleLiveEvent<Object> takePictureEvent = new SingleLiveEvent<>();
        public SingleLiveEvent<Object> clearPictureEvent = new SingleLiveEvent<>();
    }

    /**
     * Created once per view model, so the observers the activity registers keep receiving events
     * across configuration changes.
     */
    public Events events = new Events();

    public BindingCommand takePictureCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            events.takePictureEvent.call();
        }
    });

    public BindingCommand resetCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Clearing before firing the event lets the activity's takePicture pass its length
            // check again once the preview restarts.
            imageBase64 = "";
            events.clearPictureEvent.call();
        }
    });

    public BindingCommand submitCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            requestSub();
        }
    });


    public void requestSub() {
        // For example, an empty string (length 0) shows the toast and sends no request.
        if (imageBase64.length() < 10) {
            ToastUtils.showLong("图片不能为空!");
            return;
        }

        // Sent under the keys faultDesc, faultImage and orderSn.
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("faultDesc", faultDesc.get());
        maps.put("faultImage", imageBase64);
        maps.put("orderSn", orderSn);

        // The chain moves work to the right threads, turns bad status codes into errors, ties the
        // request to this view model's lifecycle, and shows a progress dialog on subscribe.
        model.addHelmetFault(maps)
                //数据处理
                .compose(RxUtils.schedulersTransformer())
                //判断数据的状态码
                .compose(RxUtils.exceptionTransformer())
                //绑定生命周期
                .doOnSubscribe(this)
                //显示请求进度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("提交中...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // On success the screen closes, the message is sent under the helmet photo
                        // tag and a toast confirms. The dialog is closed later by onComplete.
                        if (response.isOk()) {
                            finish();
                            Messenger.getDefault().send("拍照完成", RunCarViewModel.HELMET_PHOTO_TAG);
                            ToastUtils.showLong("提交成功");
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only close the dialog; no message is shown to the user.
                        dismissDialog();

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();

                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
