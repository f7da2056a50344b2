package com.jalvivio.user.ui.helmet;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.WalletEntity;
import com.jalvivio.user.event.WxPayResult;
import com.jalvivio.user.ui.pay.PayActivity;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.AlipayResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import unnamed.ResponseObserver;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class HelmetCardViewModel extends BaseViewModel<ApiRepository> {

    public boolean isPaying;
    public int payType = 1;
    public HelmetCardViewModel(@NonNull Application application, ApiRepository model) {
        super(application,model);
    }

    public SingleLiveEvent<String> refundAmountEvent = new SingleLiveEvent<>();//退款金额
    public SingleLiveEvent<String> refundResultEvent = new SingleLiveEvent<>();

    public ObservableField<String> title = new ObservableField<>("");//标题
    public ObservableField<String> tip = new ObservableField<>("");//提示语
    public ObservableField<String> amount = new ObservableField<>("");//金额
    public ObservableField<String> actionText = new ObservableField<>("");//按钮文字

    //关闭界面
    public BindingCommand closeCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand payCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // The branch is chosen by the button label that request() set, so the label text and
            // this comparison must change together; while the label is still empty the else branch
            // opens payment.
            if(actionText.get().equals("退诚信金")){
                refundAmountEvent.setValue(amount.get());
            }else {
                Bundle bundle = new Bundle();
                // PayActivity receives status 5, the current amount string and type "1"; these
                // keys and values are what that screen reads, so keep them in step with it.
                bundle.putInt("status",5);
                bundle.putString("amount",amount.get());
                bundle.putString("type","1");
                startActivity(PayActivity.class,bundle);
            }
        }
    });


    public Disposable wxPaySubscription;
    public Disposable aliPaySubscription;

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        //微信支付
        wxPaySubscription = RxBus.getDefault().toObservable(WxPayResult.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WxPayResult>() {
            @Override
            public void accept(WxPayResult wxPayResult) throws Exception {
                // Any result clears isPaying, whether the payment succeeded, was cancelled or
                // failed.
                isPaying = false;
                int errorCode = wxPayResult.error_code;
                // WeChat reports 0 for success and -2 for user cancel; every other code is shown
                // as a failure.
                if(errorCode == 0 ){
                    finish();
                    ToastUtils.showLong("充值成功");
                }else if(errorCode == -2){
                    ToastUtils.showLong("取消支付");
                }else {
                    ToastUtils.showLong("支付失败");
                }
            }
        });
        // Registering with RxSubscriptions lets removeRxBus() release both bus subscriptions when
        // the model is torn down.
        RxSubscriptions.add(wxPaySubscription);

        //支付宝支付
        aliPaySubscription = RxBus.getDefault().toObservable(AlipayResult.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AlipayResult>() {
            @Override
            public void accept(AlipayResult alipayResult) throws Exception {
                isPaying = false;
                String resultStatus = alipayResult.getResultStatus();
                Log.i("支付信息",alipayResult.toString());
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    finish();
                    // payType 0 turns the same Alipay result into the credit-authorisation
                    // wording; the default of 1 shows payment wording.
                    if(payType==0){
                        ToastUtils.showLong("芝麻信用授权成功");
                    }else {
                        ToastUtils.showLong("支付成功");
                    }

                } else {
                    if(TextUtils.equals(resultStatus, "4000")){
                        if(payType==0){
                            ToastUtils.showLong("芝麻信用授权失败");
                        }else {
                            ToastUtils.showLong("支付失败");
                        }
                    }else {
                        //表示操作取消了
                        if(payType==0){
                            ToastUtils.showLong("取消芝麻信用授权");
                        }else {
                            ToastUtils.showLong("取消支付");
                        }
                    }
                }
            }
        });
        RxSubscriptions.add(aliPaySubscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        RxSubscriptions.remove(wxPaySubscription);
        RxSubscriptions.remove(aliPaySubscription);
    }



    public void request(){
        HashMap<String,String> map = new HashMap<>();
        // doOnSubscribe(this) hands the subscription to the base view model so it is disposed with
        // it; the second doOnSubscribe shows the loading dialog, and onComplete or onError hides
        // it.
        model.walletInfo(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("正在请求...");
            }
        }).subscribe(new ResponseObserver<BaseResponse<WalletEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<WalletEntity> response) {
                if(response.isOk()) {
                    //1-诚信金已支付
                    title.set("头盔诚信金");
                    tip.set("请规范使用头盔，护您出行安全");
                    // A result of "1" means the deposit is held, so the button offers a refund of
                    // the held amount; any other value falls through to the purchase check.
                    if(response.getResult().getHasHelmetAmount().equals("1")){
                        actionText.set("退诚信金");
                        amount.set(response.getResult().getHelmetAmount());
                    }else {
                        // If neither flag is "1", actionText and amount keep their previous
                        // values, which are empty strings after construction.
                        if(response.getResult().getNeedHelmetAmount().equals("1")){
                            actionText.set("去购买");
                            amount.set(response.getResult().getNeedHelmetAmountValue());
                        }
                    }
                }else{
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    //退头盔诚信金
    public void requestMoneyBackHelment(){
        HashMap<String,Object> map = new HashMap<>();
        // Same subscribe and dialog lifecycle as request(); the map is sent empty.
        model.refundHelmetAmount(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
                showDialog("正在请求...");
            }
        }).subscribe(new ResponseObserver<BaseResponse<WalletEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<WalletEntity> response) {
                if(response.isOk()) {
                    // This message opens the result dialog in the fragment, and confirming that
                    // dialog closes the screen.
                    refundResultEvent.setValue("退头盗诚信金已受理，将在 3-5个工作日内到账，请注意查收");
                }else{
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });


    }
}
