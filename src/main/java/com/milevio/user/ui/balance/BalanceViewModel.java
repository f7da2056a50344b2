/*
 * Drives the balance top-up screen. requestList loads recharge options from cashlist into items,
 * and tapping an item highlights it and opens PayActivity with its amount and prcId. payCommand
 * posts amount, prcId and paymentType to addCash, and a successful reply goes out through payEvent
 * so the fragment can launch WeChat or Alipay. Their results come back over RxBus as WxPayResult
 * or AliPayResult, and a success closes the page. The two RxBus subscriptions are created in
 * registerRxBus and must be released in removeRxBus.
 */
package com.milevio.user.ui.balance;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.milevio.user.entity.BalanceListEntity;
import com.milevio.user.entity.PayEntity;
import com.milevio.user.event.WxPayResult;
import com.milevio.user.ui.identity.IdentityFragment;
import com.milevio.user.ui.pay.PayActivity;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.AliPayResult;
import unnamed.AndroidSchedulers;
import unnamed.BalanceItemViewModel;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.Consumer;
import unnamed.DataRepository;
import unnamed.Disposable;
import unnamed.ItemBinding;
import unnamed.ObservableList;
import unnamed.PreferenceUtils;
import unnamed.ResponseObserver;
import unnamed.RxBus;
import unnamed.RxSubscriptions;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

/**
 * 余额充值
 */
public class BalanceViewModel extends BaseViewModel<DataRepository> {
    //当前选中的条目布局
    public LinearLayout mSelectedItemView;
    //暂存支付参数
    public int paymentType = 1;
    /**
     * amount and prcId start as empty strings, and requestPay sends them to addCash exactly as
     * held.
     */
    public String amount = "";
    public String prcId = "";

    /**
     * Both are filled by initView: a fixed hint, and the value stored under the "depositValue"
     * preference key.
     */
    public ObservableField<String> depositHint = new ObservableField<>("");
    public ObservableField<String> depositValue = new ObservableField<>("");
    /**
     * ObservableInt starts at 0, which equals View.VISIBLE, so the fragment sets it to GONE in
     * initData.
     */
    public ObservableInt payLayoutVisibility = new ObservableInt();

    public ObservableField<String> extraText = new ObservableField<>("");

    public Disposable wxPayDisposable;
    public Disposable alipayDisposable;
    /**
     * Set by payCommand before calling requestPay so repeated taps send one order. The addCash
     * reply, an addCash error or either payment-app result clears it.
     */
    public boolean isPaying = false;

    /**
     * BalanceFragment observes this and starts the payment app for each PayEntity posted by
     * requestPay.
     */
    public SingleLiveEvent<PayEntity> payEvent = new SingleLiveEvent<>();
    //进入支付提交订单动画效果
    public SingleLiveEvent startAnimationEvent = new SingleLiveEvent();


    @Override
    public void registerRxBus() {
        super.registerRxBus();

        // Results are observed on the main thread because the handler shows toasts and may finish
        // the page.
        wxPayDisposable = RxBus.getDefault().toObservable(WxPayResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WxPayResult>() {
                    @Override
                    public void accept(WxPayResult wxPayResult) throws Exception {
                        isPaying = false;
                        int code = wxPayResult.error_code;
                        // -2 means the user cancelled, 0 means success and closes the page, and
                        // any other code is reported as a failure.
                        switch (code) {
                            case -2:
                                ToastUtils.showLong("取消支付");
                                break;
                            case 0:
                                //支付成功
                                finish();
                                ToastUtils.showLong("充值成功");
                                break;
                            default:
                                //支付失败
                                ToastUtils.showLong("支付失败");
                                break;
                        }
                    }
                });
        // Registering the disposable lets removeRxBus detach the same subscription later.
        RxSubscriptions.add(wxPayDisposable);

        alipayDisposable = RxBus.getDefault().toObservable(AliPayResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AliPayResult>() {
                    @Override
                    public void accept(AliPayResult aliPayResult) throws Exception {
                        isPaying = false;
                        String resultStatus = aliPayResult.getResultStatus();
                        Log.i("支付信息",aliPayResult.toString());
                        // 判断resultStatus 为"9000"则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            finish();
                            // paymentType 0 switches the wording to Zhima Credit authorization; no
                            // command in this class sets 0.
                            if(paymentType == 0){
                                ToastUtils.showLong("芝麻信用授权成功");
                            }else{
                                ToastUtils.showLong("支付成功");
                            }
                        } else {
                            if (TextUtils.equals(resultStatus, "4000")) {
                                if(paymentType == 0){
                                    ToastUtils.showLong("芝麻信用授权失败");
                                }else{
                                    ToastUtils.showLong("支付失败");
                                }
                            } else {
                                if(paymentType == 0){
                                    ToastUtils.showLong("取消芝麻信用授权");
                                }else{
                                    ToastUtils.showLong("取消支付");
                                }
                            }
                        }
                    }
                });
        RxSubscriptions.add(alipayDisposable);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // Removes exactly the two disposables stored in registerRxBus. This keeps later payment
        // results from reaching a destroyed view model.
        RxSubscriptions.remove(wxPayDisposable);
        RxSubscriptions.remove(alipayDisposable);
    }

    public BalanceViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public void initView() {
        depositHint.set("押金可退，实时到账");
        // Reads the previously saved deposit value from preferences rather than from the server.
        depositValue.set(PreferenceUtils.getInstance().getString("depositValue"));
    }

    /**
     * Bound to the list through itemBinding, so adding or clearing entries here updates the screen
     * directly.
     */
    public ObservableList<BalanceItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<BalanceItemViewModel> itemBinding = ItemBinding.of(3, 2131492963);

    /**
     * Both are sent unchanged on every requestList call, so the same page is always requested.
     */
    public int page = 1;
    public int pageSize = 1;

    public void requestList() {

        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);

        // doOnSubscribe(this) hands the subscription to the view model itself. The second hook
        // shows the loading dialog, which onError or onComplete dismisses.
        model.cashlist(map)
                .compose(RxTransformers.schedulersTransformer())            //线程调度
                .compose(RxTransformers.exceptionTransformer())             // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<List<BalanceListEntity>>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<List<BalanceListEntity>> response) {
                        if (response.getCode() == 0) {
                            // Clearing first makes a repeat request replace the list instead of
                            // appending duplicates.
                            items.clear();
                            for (BalanceListEntity entity : response.getResult()) {
                                // Each item gets this view model and its entity, which later
                                // supplies the amount and prcId read in getItemPosition.
                                BalanceItemViewModel itemViewModel = new BalanceItemViewModel(BalanceViewModel.this, entity);
                                //双向绑定动态添加Item
                                items.add(itemViewModel);
                            }
                        } else {
                            // On a non-zero code the current items are left unchanged and only the
                            // server message is shown.
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        dismissDialog();
                        // Only ResponseThrowable errors produce a toast; any other throwable just
                        // closes the dialog.
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    //关闭页面
    public BindingCommand finishCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * paymentType 1 selects Alipay and 2 selects WeChat. The default of 1 means Alipay is used
     * unless WeChat is tapped.
     */
    public BindingCommand selectAliPayCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            paymentType = 1;
        }
    });
    public BindingCommand selectWxPayCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            paymentType = 2;
        }
    });

    //隐藏支付布局
    public BindingCommand hideLayoutCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Hiding the panel does not cancel a request already in flight.
            payLayoutVisibility.set(View.GONE);
        }
    });

    public BindingCommand payCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A second tap while isPaying is true is ignored, so at most one addCash call is
            // pending.
            if (!isPaying) {
                isPaying = true;
                requestPay();
            }
        }
    });

    public void requestPay() {

        HashMap<String, Object> map = new HashMap<>();
        // For example, with paymentType 2 and the current fields, the body holds amount, prcId and
        // paymentType=2.
        map.put("amount", amount);
        map.put("prcId", prcId);
        map.put("paymentType", paymentType);

        model.addCash(map)
                .compose(RxTransformers.schedulersTransformer())            //线程调度
                .compose(RxTransformers.exceptionTransformer())             // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<PayEntity> response) {
                        // Cleared as soon as the server answers, so the button unlocks before the
                        // payment app reports back.
                        isPaying = false;
                        if (response.getCode() == 0) {
                            payEvent.setValue(response.getResult());
                        } else {
                            // Codes 2 and 5 hide the payment panel and open the identity screen.
                            // The server message is still shown afterwards for these codes as for
                            // any other failure.
                            if(response.getCode() == 2 || response.getCode() == 5){
                                payLayoutVisibility.set(View.GONE);
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable throwable) {
                        isPaying = false;
                        dismissDialog();
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    //条目单击的逻辑事件
    public int getItemPosition(BalanceItemViewModel item) {
        // Unselecting the previous view keeps only one item highlighted at a time.
        if (mSelectedItemView != null) {
            mSelectedItemView.setSelected(false);
        }
        item.itemView.setSelected(true);
        mSelectedItemView = item.itemView;
        Bundle mBundle = new Bundle();
        // PayActivity receives status 0 plus this item's recharge amount and prcId as strings.
        mBundle.putInt("status", 0);
        mBundle.putString("amount",item.entity.get().getRechargeAmount());
        mBundle.putString("prcId",item.entity.get().getPrcId());
        startActivity(PayActivity.class, mBundle);
        //得到当前索引
        int index = items.indexOf(item);
        return index;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
