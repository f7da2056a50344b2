/*
 * Holds the state of the photo-report screen and submits it. The activity fills imageBase64 from a
 * captured picture and orderSn from its launch extras, while faultDesc holds the description text.
 * The take and clear commands only fire single-shot events that the activity observes to drive the
 * camera, and the clear command empties imageBase64 first so that a new capture is accepted.
 * Submitting sends the description, image and orderSn to the repository. On success it closes the
 * screen and broadcasts a completion message.
 */
package com.milevio.user.ui.photoReturn;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.milevio.user.BR;
import com.milevio.user.R;
import com.milevio.user.ui.main.MainViewModel;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.Consumer;
import unnamed.DataRepository;
import unnamed.Disposable;
import unnamed.ItemBinding;
import unnamed.Messenger;
import unnamed.ResponseObserver;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

public class PhotoReturnViewModel extends BaseViewModel<DataRepository> {
    /**
     * Stays empty until a picture is taken; both this class and the activity treat a length under
     * 10 as no image.
     */
    public String imageBase64 = "";
    public String orderSn = "";
    public ObservableField<String> faultDesc;
    public PictureCommands commands = new PictureCommands();

    public class PictureCommands {
        //事件通知
        {
            new SingleLiveEvent();
        }
        public SingleLiveEvent takePictureEvent = new SingleLiveEvent();       //拍照事件
        public SingleLiveEvent clearPictureEvent = new SingleLiveEvent();       //清除照片事件
    }


    //拍照
    public BindingCommand takePictureCommand;
    //清除照片命令
    public BindingCommand clearPictureCommand;
    //提交故障
    public BindingCommand submitCommand;


    public PhotoReturnViewModel(Application application, DataRepository repository) {
        super(application, repository);
        new ObservableArrayList<>();
        ItemBinding.of(BR.viewModel, R.layout.item_order_photo);
        faultDesc=new ObservableField<>("");
        new ObservableField<>("");
        //返回按钮的点击事件
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });
        //拍照按钮的点击事件
        takePictureCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                    commands.takePictureEvent.call();
            }
        });
        clearPictureCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // It is emptied before the event fires, so once the preview restarts the
                // activity's length check allows the next capture.
                imageBase64="";
               commands.clearPictureEvent.call();
            }
        });
        submitCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                requestSub();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    public void requestSub() {
        // Blocks submitting without a photo, for example the initial empty string of length 0.
        if(imageBase64.length() <10){
            ToastUtils.showLong("图片不能为空!");
            return;
        }
        HashMap<String, Object> paramsData = new HashMap<>();
        paramsData.put("faultDesc",faultDesc.get());
        paramsData.put("faultImage",imageBase64);
        paramsData.put("orderSn",orderSn);

        model.addHelmetFault(paramsData)
                .compose(RxTransformers.schedulersTransformer())                 //线程调度
                .compose(RxTransformers.exceptionTransformer())                  //网络错误的过滤转换
                .doOnSubscribe(this)                                             //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("提交中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse>() {

                    @Override
                    public void onNext(BaseResponse result) {
                        // Code 0 marks success: the screen finishes and receivers registered for
                        // MainViewModel.photoHelmetEvent get the message; any other code only
                        // shows the server message and leaves the screen open.
                        if (result.getCode() == 0) {
                                finish();
                                Messenger.getDefault().send("拍照完成", MainViewModel.photoHelmetEvent);
                                ToastUtils.showLong("提交成功");
                        } else {
                            ToastUtils.showLong(result.getMessage());
                        }
                    }


                    @Override
                    public void onError(Throwable e) {
                        // The progress dialog opened on subscribe is closed here and in
                        // onComplete, so it is dismissed whether the request fails or ends
                        // normally, including with a non-zero code.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }
}
