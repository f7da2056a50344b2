/*
 * Backs the cycling-card purchase screen: it loads card offers into items, tracks the chosen offer
 * and payment method, asks the repository for a purchase order and relays payment results that
 * arrive over RxBus. requestList fills items with CyclingItemViewModel rows that hold a reference
 * back to this model, and a row tap calls getItemPosition, which highlights that row, fires
 * shakeEvent and opens PayActivity. payCommand calls requestPayCar with ruleId and paymentType and
 * publishes the returned PayEntity through payEvent for the fragment to hand to a payment SDK. The
 * WeChat and Alipay result subscriptions clear payInProgress and close the screen on success, and
 * removeRxBus drops both.
 */
package com.milevio.user.ui.cycling;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ObservableList;

import com.milevio.user.entity.CyclingEntity;
import com.milevio.user.entity.PayEntity;
import com.milevio.user.event.WxPayResult;
import com.milevio.user.ui.base.viewModel.NoDataViewModel;
import com.milevio.user.ui.identity.IdentityFragment;
import com.milevio.user.ui.pay.PayActivity;
import com.milevio.user.ui.purchasedCycling.PurchasedCyclingFragment;

import java.util.HashMap;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import unnamed.AliPayResult;
import unnamed.CyclingItemViewModel;
import unnamed.DataRepository;
import unnamed.rd1;

/**
 * 充值骑行卡
 */
public class CyclingViewModel extends BaseViewModel<DataRepository> {
    //给RecyclerView添加ObservableList
    public ObservableList<CyclingItemViewModel> items = new ObservableArrayList<>();
    //判断空数据
    public NoDataViewModel noDataViewModel = new NoDataViewModel(getApplication(),"\u6682\u65e0\u9a91\u884c\u5361",ContextCompat.getDrawable(getApplication(), 2131623984));
    /**
     * Set to GONE by the fragment's initData, by hideVisibilityCommand and when a purchase is
     * refused with code 2 or 5.
     */
    public ObservableInt visibility;//支付状态栏
    public ObservableField<String> tipText;
    /**
     * Rows bind with variable id 3, the same value the fragment returns from initVariableId.
     */
    public ItemBinding<CyclingItemViewModel> itemBinding = ItemBinding.of(3, 2131492965);
    // 布局事件监听
    public BindingCommand purchasedCommand;   //已购骑行卡
    public BindingCommand closeCommand;  //关闭
    public BindingCommand selectWeChatCommand;   //选择微信
    public BindingCommand selectAliPayCommand;   //选择支付宝
    public BindingCommand payCommand; //支付
    public BindingCommand hideVisibilityCommand;  //隐藏支付方式的显示



    //UI事件观察
    public SingleLiveEvent<PayEntity> payEvent;
    /**
     * Raw event with no payload. getItemPosition calls it and the fragment answers with a fade-in
     * animation.
     */
    public SingleLiveEvent shakeEvent;


    /**
     * Kept in fields so removeRxBus can take the same subscriptions out of RxSubscriptions.
     */
    public Disposable wxPayDisposable;
    public Disposable aliPayDisposable;
    //上一次选中的条目
    public LinearLayout selectedView;
    public int page;
    /**
     * requestList sends page and pageSize as given. With the values set in the constructor, one
     * request asks for page 1 with up to 100 cards.
     */
    public int pageSize;

    //是否支付中
    public boolean payInProgress = false;
    //支付方式, 默认微信
    public int paymentType = 1;
    //规则ID
    public String ruleId = "";

    /**
     * Static accessors for paymentType. The select commands store 1 for WeChat and 2 for Alipay,
     * and the Alipay result handler reads the value back.
     */
    public static int getPaymentType(CyclingViewModel cyclingViewModel) {
        return cyclingViewModel.paymentType;
    }

    /**
     * Returns the value just assigned, as an assignment expression does.
     */
    public static int setPaymentType(CyclingViewModel cyclingViewModel, int paymentType) {
        return cyclingViewModel.paymentType = paymentType;
    }

    public CyclingViewModel(Application application, DataRepository dataRepository) {
        super(application, dataRepository);
        new ObservableField<>("");
        new ObservableField<>("");
        visibility = new ObservableInt();
        tipText = new ObservableField<>("");
        payEvent = new SingleLiveEvent<>();
        shakeEvent = new SingleLiveEvent<>();
        //已购卡片
        purchasedCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                startContainerActivity(PurchasedCyclingFragment.class.getCanonicalName());
            }
        });
        //关闭
        closeCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                finish();
            }
        });
        //选择微信
        selectWeChatCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                setPaymentType(CyclingViewModel.this,1);
            }
        });
        //选择支付宝
        selectAliPayCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                setPaymentType(CyclingViewModel.this,2);
            }
        });
        //隐藏支付方式的显示
        hideVisibilityCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                visibility.set(View.GONE);
            }
        });
        //支付
        payCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Ignores taps while a purchase request is open. The flag is cleared in
                // requestPayCar's onNext and onError and again by either payment result handler.
                if (!payInProgress) {
                    payInProgress = true;
                    requestPayCar();
                }
            }
        });
        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                //下拉刷新
                ToastUtils.showShort("\u4e0b\u62c9\u5237\u65b0");
                page = 1;
                items.clear();
            }
        });
        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                //上拉加载

            }
        });
        page=1;
        pageSize=100;
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Results are observed on the main thread because the handler calls finish and shows
        // toasts.
        wxPayDisposable = RxBus.getDefault().toObservable(WxPayResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WxPayResult>() {
                    @Override
                    public void accept(WxPayResult wxPayResult) throws Exception {
                        payInProgress = false;
                        // The switch reads the WeChat error_code: 0 closes the screen with a
                        // success toast, -2 shows a cancel toast, and any other value, for example
                        // -1, falls to the failure toast.
                        switch (wxPayResult.error_code) {
                            case 0:
                                //支付成功
                                finish();
                                ToastUtils.showLong("\u5145\u503c\u6210\u529f");
                                break;
                            case -2:
                                // 取消支付
                                ToastUtils.showLong("\u53d6\u6d88\u652f\u4ed8");
                                break;
                            default:
                                //支付失败
                                ToastUtils.showLong("\u652f\u4ed8\u5931\u8d25");
                                break;
                        }
                    }
                });
        RxSubscriptions.add(wxPayDisposable);
        aliPayDisposable = RxBus.getDefault().toObservable(AliPayResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AliPayResult>() {
                    @Override
                    public void accept(AliPayResult aliPayResult) throws Exception {
                        payInProgress = false;
                        String resultStatus = aliPayResult.getResultStatus();
                        Log.i("\u652f\u4ed8\u4fe1\u606f", aliPayResult.toString());
                        // 判断resultStatus 为9000则代表支付成功
                        if (TextUtils.equals(resultStatus, "9000")) {
                            finish();
                            // A paymentType of 0 selects a separate message for each outcome, and
                            // any other value uses the plain payment messages.
                            if (getPaymentType(CyclingViewModel.this) == 0) {
                                ToastUtils.showLong("\u829d\u9ebb\u4fe1\u7528\u6388\u6743\u6210\u529f");
                            } else {
                                ToastUtils.showLong("\u652f\u4ed8\u6210\u529f");
                            }
                        } else if (TextUtils.equals(resultStatus, "4000")) {
                            //支付失败
                            if (getPaymentType(CyclingViewModel.this) == 0) {
                                ToastUtils.showLong("\u829d\u9ebb\u4fe1\u7528\u6388\u6743\u5931\u8d25");
                            } else {
                                ToastUtils.showLong("\u652f\u4ed8\u5931\u8d25");
                            }
                        } else {
                            if (getPaymentType(CyclingViewModel.this) == 0) {
                                ToastUtils.showLong("\u53d6\u6d88\u829d\u9ebb\u4fe1\u7528\u6388\u6743");
                            } else {
                                ToastUtils.showLong("\u53d6\u6d88\u652f\u4ed8");
                            }
                        }
                    }
                });
        RxSubscriptions.add(aliPayDisposable);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        RxSubscriptions.remove(wxPayDisposable);
        RxSubscriptions.remove(aliPayDisposable);

    }

    /**
     * 骑行卡商品列表
     */
    public void requestList() {
        // page and pageSize are sent as numbers in the request map.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        // The request runs through the thread and error transformers. A loading dialog opens on
        // subscribe and is dismissed in onError or onComplete.
        model.walletBicycleCard(map)
                .compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())                                   // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("\u6b63\u5728\u8bf7\u6c42...");
                    }
                })
                .subscribe(new rd1<BaseResponse<CyclingEntity>>() {
                    @Override
                    public void onNext(BaseResponse<CyclingEntity> entity) {
                        // On code 0 the whole list is replaced by the returned items. On any other
                        // code the current rows stay as they are and only the server message is
                        // shown.
                        if (entity.getCode()==0) {
                            items.clear();
                            for (CyclingEntity.ItemsBean vm:entity.getResult().getItems()){
                                CyclingItemViewModel itemViewModel = new CyclingItemViewModel(CyclingViewModel.this, vm);
                                //动态添加Item
                                items.add(itemViewModel);
                            }
                            // An empty result shows the no-data view, and at least one row hides
                            // it.
                            if(items.size()==0){
                                noDataViewModel.visibility.set(View.VISIBLE);
                            }else {
                                noDataViewModel.visibility.set(View.GONE);
                            }

                        } else {
                            ToastUtils.showLong(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        // Only ResponseThrowable messages are shown. Any other error just closes
                        // the dialog.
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

    /**
     * 购买  点击按钮
     * 购买骑行卡
     */
    public void requestPayCar() {
        // ruleId is sent as stored in the field, and paymentType is whichever value the select
        // commands set last, 1 by default.
        HashMap<String, Object> map = new HashMap<>();
        map.put("ruleId", ruleId);
        map.put("paymentType", paymentType);
        model.walletAddBicycleCard(map).compose(RxUtils.schedulersTransformer())             //线程调度
                .compose(RxUtils.exceptionTransformer())                                   // 网络错误的异常转换
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("\u6b63\u5728\u8bf7\u6c42...");
                    }
                })
                .subscribe(new rd1<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> entity) {
                        // Cleared as soon as the order reply arrives, before any payment SDK runs,
                        // so a new tap can send another order request.
                        payInProgress = false;
                        if (entity.getCode()==0) {
                            payEvent.setValue(entity.getResult());   //请求支付
                        } else {
                            // Codes 2 and 5 hide the payment panel, open IdentityFragment through
                            // startActivity and then show the server message. For example, code 5
                            // does all three, while code 3 only shows the message.
                            if(entity.getCode()==2||entity.getCode()==5){
                                //认证失败 需实名认证
                                visibility.set(View.GONE);
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(entity.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        payInProgress = false;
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

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Marks the tapped row as selected and the previous one as unselected, fires shakeEvent and
     * opens PayActivity. It returns the row's index in items, for example 2 for the third row, or
     * -1 if the row is not in the list.
     */
    public int getItemPosition(CyclingItemViewModel viewModel) {
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        viewModel.layout.setSelected(true);
        selectedView = viewModel.layout;
        shakeEvent.call();
        //获取Item的Position
        int position = items.indexOf(viewModel);
        Bundle mBundle = new Bundle();
        mBundle.putInt("status", 3);
        mBundle.putString("amount", viewModel.entity.get().getCashAmount());
        // String concatenation turns whatever getRuleId returns into text, so 12 becomes "12".
        mBundle.putString("ruleId", "" + viewModel.entity.get().getRuleId());
        startActivity(PayActivity.class, mBundle);
        return position;
    }
}
