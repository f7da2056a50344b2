/*
 * Drives unlocking the bike named by bicycleSn. It first asks the server whether face verification
 * is needed, then requests the ride booking. Both steps send the user to other screens, or raise
 * events, depending on the server's refusal code. requestFace1 either emits faceVerifyEvent or
 * goes straight on to requestUnlock. Both request methods handle the identity, deposit, balance
 * and helmet codes the same way, and both write the shared book field. requestVerify and
 * requestVerify1 report a verification outcome to the server and ignore the reply body. bicycleSn
 * must be set before either request method is called.
 */
package com.milevio.user.ui.unlock;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableField;

import com.milevio.user.entity.BookEntity;
import com.milevio.user.entity.FaceOneEntity;
import com.milevio.user.ui.balance.BalanceFragment;
import com.milevio.user.ui.deposit.DepositFragment;
import com.milevio.user.ui.identity.IdentityFragment;
import com.milevio.user.ui.main.MainActivity;
import com.milevio.user.ui.trace.TraceFragment;
import com.milevio.user.ui.webView.WebViewFragment;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.AuthError;
import unnamed.SingleLiveEvent;
import unnamed.Consumer;
import unnamed.DataRepository;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.ResponseObserver;
import unnamed.Disposable;
import unnamed.RxTransformers;
import unnamed.PreferenceUtils;
import unnamed.ToastUtils;

public class UnlockViewModel extends BaseViewModel<DataRepository> {
    public ObservableField<String> tipText = new ObservableField<>("");
    public ObservableField<String> hintText = new ObservableField<>("");
    public ObservableField<String> messageText = new ObservableField<>("");
    /**
     * Receives the needed-deposit string from code 6004 replies of both request methods.
     */
    public SingleLiveEvent<String> depositValueEvent = new SingleLiveEvent<>();//押金提示
    /**
     * Receives the helmet amount string from code 6009 replies of both request methods.
     */
    public SingleLiveEvent<String> helmetAmountEvent = new SingleLiveEvent<>();//头盔押金提示
    /**
     * Receives the server message for rideBook replies whose code matches no other branch.
     */
    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    /**
     * Emitted with the whole server result when a code-0 reply has needVerify equal to 1.
     */
    public SingleLiveEvent<FaceOneEntity> faceVerifyEvent = new SingleLiveEvent<>();//人脸识别
    /**
     * requestFace1 replaces this with a new entity holding only regionDeposit on codes 6004 and
     * 6009; requestUnlock replaces it with the raw result on every reply.
     */
    public BookEntity book;
    /**
     * An empty string makes both request methods stop with a retry toast instead of calling the
     * server.
     */
    public String  bicycleSn;
    public UnlockViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    //去骑行界面命令
    public BindingCommand enterMainCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(MainActivity.class);
        }
    });

    public BindingCommand faceAuthCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            requestFace1();
        }
    });

    /**
     * Performs the same action as enterMainCommand: it opens MainActivity.
     */
    public BindingCommand skipMainCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startActivity(MainActivity.class);

        }
    });

    public BindingCommand protocolCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle mBundle = new Bundle();
            // The page URL is read from the stored preference under PROTOCOL_CHARGES and passed
            // with a fixed title to the web view fragment.
            mBundle.putString("url", PreferenceUtils.getInstance().getString("PROTOCOL_CHARGES"));
            mBundle.putString("title", "收费标准");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), mBundle);
        }
    });


    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    //人脸识别二
    public void requestFace1() {
        // An empty serial ends here, so no request and no dialog are started.
        if (bicycleSn.length()<1){
            ToastUtils.showLong("请稍后重试");
            return;
        }
        HashMap<String, Object> paramsMap = new HashMap<>();
        paramsMap.put("bicycleSn", bicycleSn);
        model.startFaceAuth(paramsMap)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<FaceOneEntity>>() {
                    @Override
                    public void onNext(BaseResponse<FaceOneEntity> listBaseResponse) {
                        // Dispatch by code: 0 with needVerify 1 emits faceVerifyEvent, and 0
                        // otherwise calls requestUnlock, which opens its own dialog. 2 or 5 opens
                        // identity, 6007 or 6010 opens deposit, and 6001 opens balance. Every
                        // non-zero code first shows the server message.
                        if (listBaseResponse.getCode() == 0) {
                            if (listBaseResponse.getResult().getNeedVerify() == 1) {
                                faceVerifyEvent.setValue(listBaseResponse.getResult());
                            } else {
                                requestUnlock();
                            }
                        } else if (listBaseResponse.getCode() == 2 || listBaseResponse.getCode() == 5) {
                            ToastUtils.showLong(listBaseResponse.getMessage());
                            startActivity(IdentityFragment.class);
                        } else if (listBaseResponse.getCode() == 6007) {
                            ToastUtils.showLong(listBaseResponse.getMessage());
                            startContainerActivity(DepositFragment.class.getCanonicalName());
                        } else if (listBaseResponse.getCode() == 6001) {
                            ToastUtils.showLong(listBaseResponse.getMessage());
                            startContainerActivity(BalanceFragment.class.getCanonicalName());
                        } else if (listBaseResponse.getCode() == 6004) {
                            ToastUtils.showLong(listBaseResponse.getMessage());
                            // For 6004 and 6009, a fresh BookEntity keeps only regionDeposit from
                            // the result, and the amount string goes to the matching event for the
                            // view to show.
                            book=new BookEntity();
                            book.setRegionDeposit(listBaseResponse.getResult().getRegionDeposit());
                            depositValueEvent.setValue(listBaseResponse.getResult().getNeedDepositValue());
                        }else if (listBaseResponse.getCode() == 6009) {
                            ToastUtils.showLong(listBaseResponse.getMessage());
                            book=new BookEntity();
                            book.setRegionDeposit(listBaseResponse.getResult().getRegionDeposit());
                            helmetAmountEvent.setValue(listBaseResponse.getResult().getHelmetAmountValue());
                        }else if (listBaseResponse.getCode() == 6010) {
                            ToastUtils.showLong(listBaseResponse.getMessage());
                            startContainerActivity(DepositFragment.class.getCanonicalName());
                        }else {
                            // Any other non-zero code only shows the server message; nothing is
                            // navigated or emitted.
                            ToastUtils.showLong(listBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The dialog opened on subscribe is closed on both error and completion.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


    //人脸识别结束，直接提交
    public void requestVerify(String certifyId, String passed) {
        // certifyId and passed are sent exactly as given; onNext ignores the reply, so only the
        // dialog state changes.
        HashMap<String, Object> map = new HashMap<>();
        map.put("certifyId", certifyId);
        map.put("passed", passed);
        model.endSmartVerify(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse listBaseResponse) {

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

    /**
     * Works like requestVerify but calls endFaceAuth with bizToken. When authError is non-null,
     * its code and reason are added as errorCode and errorMsg; with a null authError, only
     * bizToken and passed are sent.
     */
    public void requestVerify1(String bizToken, String passed, AuthError authError) {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("bizToken", bizToken);
        maps.put("passed", passed);
        if (authError!=null){
            maps.put("errorCode", authError.getCode());
            maps.put("errorMsg", authError.getReason());
        }
        model.endFaceAuth(maps)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse listBaseResponse) {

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

    //开始骑行
    public void requestUnlock() {
        // Same empty-serial guard as requestFace1, because requestFace1 calls this directly on a
        // code-0 reply.
        if (bicycleSn.length()<1){
            ToastUtils.showLong("请稍后重试");
            return;
        }
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("bicycleSn", bicycleSn);
        model.rideBook(maps)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<BookEntity>>() {
                    @Override
                    public void onNext(BaseResponse<BookEntity> listBaseResponse) {
                        // book is assigned before the code is checked, so a refused reply also
                        // replaces it with whatever result came back.
                        book = listBaseResponse.getResult();
                        if (listBaseResponse.getCode() == 0) {
                            // Code 0 means the booking succeeded, and the ride screen opens.
                            startActivity(MainActivity.class);
                        } else if (listBaseResponse.getCode() == 5006) {

                            // On 5006, the order serial from the result is passed to the trace
                            // screen with jumpType "1". The empty-string concatenation turns any
                            // value into text, so a null orderSn becomes "null".
                            ToastUtils.showLong(listBaseResponse.getMessage());
                            Bundle mBundle = new Bundle();
                            mBundle.putString("orderSn", "" + listBaseResponse.getResult().getOrderSn() + "");
                            mBundle.putString("jumpType", "" + 1 + "");
                            startContainerActivity(TraceFragment.class.getCanonicalName(), mBundle);
                        } else if (listBaseResponse.getCode() == 2 || listBaseResponse.getCode() == 5) {
                            ToastUtils.showLong(listBaseResponse.getMessage());
                            startActivity(IdentityFragment.class);

                        } else if (listBaseResponse.getCode() == 6007) {
                            ToastUtils.showLong(listBaseResponse.getMessage());
                            startContainerActivity(DepositFragment.class.getCanonicalName());
                        } else if (listBaseResponse.getCode() == 6001) {
                            ToastUtils.showLong(listBaseResponse.getMessage());
                            startContainerActivity(BalanceFragment.class.getCanonicalName());
                        } else if (listBaseResponse.getCode() == 6004) {
                            // Unlike requestFace1, this branch does not rebuild book; book already
                            // holds the whole result from above.
                            ToastUtils.showLong(listBaseResponse.getMessage());
                            depositValueEvent.setValue(listBaseResponse.getResult().getNeedDepositValue());

                        }else if (listBaseResponse.getCode() == 6009) {
                            ToastUtils.showLong(listBaseResponse.getMessage());
                            helmetAmountEvent.setValue(listBaseResponse.getResult().getHelmetAmountValue());
                        }else if (listBaseResponse.getCode() == 6010) {
                            ToastUtils.showLong(listBaseResponse.getMessage());
                            startContainerActivity(DepositFragment.class.getCanonicalName());
                        } else {
                            // Unmatched codes go to messageEvent for the view to present, instead
                            // of to a toast as in requestFace1.
                            messageEvent.setValue(listBaseResponse.getMessage());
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
