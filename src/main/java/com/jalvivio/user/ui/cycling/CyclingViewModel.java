package com.jalvivio.user.ui.cycling;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.milevio.user.R;
import com.jalvivio.user.entity.CyclingEntity;
import com.jalvivio.user.entity.PayEntity;
import com.jalvivio.user.event.WxPayResult;
import com.jalvivio.user.ui.base.viewModel.NoDataViewModel;
import com.jalvivio.user.ui.identity.IdentityFragment;
import com.jalvivio.user.ui.pay.PayActivity;
import com.jalvivio.user.ui.purchasedCycling.PurchasedCyclingFragment;
import com.jalvivio.user.ui.webView.WebViewFragment;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.AlipayResult;
import io.reactivex.android.schedulers.AndroidSchedulers;
import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.utils.SPUtils;
import io.reactivex.functions.Consumer;
import androidx.core.content.ContextCompat;
import unnamed.CyclingItem;
import io.reactivex.disposables.Disposable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import androidx.databinding.ObservableList;
import unnamed.ResponseObserver;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Holds the card list, the selected card, agreement state, and the reactions to WeChat and Alipay
 * payment results.
 */
public class CyclingViewModel extends BaseViewModel<ApiRepository> {

    public Disposable payResultSubscription;

    public Disposable alipayResultSubscription;

    /**
     * Cleared whenever a payment result or an order response arrives.
     */
    public boolean isPaying;

    public NoDataViewModel emptyViewModel = new NoDataViewModel(getApplication(),"暂无骑行卡", ContextCompat.getDrawable(getApplication(), R.mipmap.icon_no_coupon));

    //当前页码
    public int page;
    //每页数据大小
    public int pageSize;
    /**
     * 支付类型，0，预授权
     */
    public int paymentType = 1;
    //选中ruleId
    public String ruleId = "";
    //选中项
    public ObservableField<CyclingItem> selectedItem = new ObservableField<>();
    //按钮价格
    public ObservableField<String> payButtonText = new ObservableField<>("");
    //底部弹窗
    public ObservableInt bottomVisibility = new ObservableInt();

    public SingleLiveEvent<PayEntity> payEvent = new SingleLiveEvent<>();

    public SingleLiveEvent startAnimationEvent = new SingleLiveEvent();

    public SingleLiveEvent showAgreementEvent = new SingleLiveEvent();

    public BindingCommand toPurchasedCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(PurchasedCyclingFragment.class.getCanonicalName());
        }
    });
    //关闭界面
    public BindingCommand closeCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    //是否同意协议
    public ObservableField<Boolean> agreementChecked = new ObservableField<>(false);

    public BindingCommand toggleAgreementCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // selectedView must already have been bound through selectViewCommand, or this throws
            // a NullPointerException.
            agreementChecked.set(!agreementChecked.get());
            selectedView.setSelected(agreementChecked.get());
        }
    });
    /**
     * Set by selectViewCommand. The toggle and reset commands mirror the agreement state onto it.
     */
    public TextView selectedView;

    public BindingCommand<TextView> selectViewCommand = new BindingCommand<>(new BindingConsumer<TextView>() {
        @Override
        public void call(TextView view) {
            selectedView = view;
        }
    });

    public BindingCommand rechargeAgreementCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("url",SPUtils.getInstance().getString("PROTOCOL_RECHARGE_AGREEMENT"));
            bundle.putString("title","充值协议");
            startContainerActivity(WebViewFragment.class.getCanonicalName(),bundle);
        }
    });

    public BindingCommand showAgreementCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            showAgreementEvent.call();
        }
    });

    public BindingCommand resetCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            bottomVisibility.set(View.GONE);
            agreementChecked.set(false);
            // This has the same precondition as the toggle: selectedView must already be bound.
            selectedView.setSelected(false);
        }
    });

    public BindingCommand payCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Payment stays blocked until the agreement has been ticked.
            if (!agreementChecked.get()) {
                ToastUtils.showLong("请先阅读并同意骑行卡购买须知");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("status", 3);
            // Requires a selected card. Only getItemPosition sets selectedItem, so calling this
            // before any selection throws.
            bundle.putString("amount", selectedItem.get().entity.get().getCashAmount());
            // Appending "" turns the rule id into a String whatever its type.
            bundle.putString("ruleId", selectedItem.get().entity.get().getRuleId() + "");
            startActivity(PayActivity.class, bundle);
        }
    });

    public ObservableList<CyclingItem> items = new ObservableArrayList<>();

    public ItemBinding<CyclingItem> itemBinding = ItemBinding.of(3, R.layout.item_cycling);


    /**
     * Selects the card, sets the button text (for example "立即支付30元" for an amount of 30), shows
     * the bar and triggers the animation. Returns -1 when the item is not an element of items,
     * such as a wrapper built from fragment arguments.
     */
    public int getItemPosition(CyclingItem item) {
        selectedItem.set(item);
        payButtonText.set("立即支付" + item.entity.get().getCashAmount() + "元");
        bottomVisibility.set(View.VISIBLE);
        startAnimationEvent.call();
        return items.indexOf(item);
    }

    public CyclingViewModel( Application application, ApiRepository model) {
        super(application, model);
        new ObservableField<>("");
        new ObservableField<>("");
        new ObservableField<>("");
        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                paymentType = 1;
            }
        });
        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                paymentType = 2;
            }
        });
        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                ToastUtils.showShort("下拉刷新");
                page = 1;
                items.clear();
            }
        });
        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
            }
        });
        // Always requests page 1 with up to 100 cards in one call.
        page = 1;
        pageSize = 100;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        //微信支付结果
        payResultSubscription = RxBus.getDefault().toObservable(WxPayResult.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WxPayResult>() {
            @Override
            public void accept(WxPayResult baseResp) throws Exception {
                isPaying = false;
                switch (baseResp.error_code) {
                    case 0:
                        finish();
                        ToastUtils.showLong("充值成功");
                        break;
                    case -2:
                        ToastUtils.showLong("取消支付");
                        break;
                    default:
                        ToastUtils.showLong("支付失败");
                        break;
                }
            }
        });
        // Registered so removeRxBus can drop it again.
        RxSubscriptions.add(payResultSubscription);
        //阿里支付结果
        alipayResultSubscription = RxBus.getDefault().toObservable(AlipayResult.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AlipayResult>() {
            @Override
            public void accept(AlipayResult payResult) throws Exception {
                isPaying = false;
                String resultStatus = payResult.getResultStatus();
                Log.i("支付信息",payResult.toString());
                // "9000" is success and "4000" is failure. Any other status is reported as a
                // cancellation. When paymentType is 0, the authorization wording is shown instead
                // of the payment wording.
                if (TextUtils.equals(resultStatus, "9000")) {
                    finish();
                    if (paymentType == 0) {
                        ToastUtils.showLong("芝麻信用授权成功");
                    } else {
                        ToastUtils.showLong("支付成功");
                    }
                } else {
                    // 判断resultStatus 为非“9000”则代表可能支付失败
                    if (TextUtils.equals(resultStatus, "4000")) {
                        if (paymentType == 0) {
                            ToastUtils.showLong("芝麻信用授权失败");
                        } else {
                            ToastUtils.showLong("支付失败");
                        }
                    } else {
                        if (paymentType == 0) {
                            ToastUtils.showLong("取消芝麻信用授权");
                        } else {
                            ToastUtils.showLong("取消支付");
                        }
                    }
                }
            }
        });
        // Registered so removeRxBus can drop it again.
        RxSubscriptions.add(alipayResultSubscription);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        RxSubscriptions.remove(payResultSubscription);
        RxSubscriptions.remove(alipayResultSubscription);
    }

    /**
     * Each successful response replaces the whole list. An empty result shows the empty-state
     * icon.
     */
    public void requestList() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize",pageSize);
        // doOnSubscribe(this) hands the disposable to the view model so the request is tied to its
        // lifecycle.
        model.walletBicycleCard(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                }).subscribe(new ResponseObserver<BaseResponse<CyclingEntity>>() {
            @Override
            public void onComplete() {
                // The progress dialog is closed both on completion and in onError, so it never
                // stays open after a failed request.
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                if (e instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable)e).message);
                }
            }

            @Override
            public void onNext(BaseResponse<CyclingEntity> response) {
                if (response.isOk()) {
                    // The list is cleared only on an OK response, so a failed call keeps the cards
                    // already shown.
                    items.clear();
                    for (CyclingEntity.ItemsBean bean : response.getResult().getItems()) {
                        CyclingItem cyclingItem = new CyclingItem(CyclingViewModel.this,bean);
                        items.add(cyclingItem);
                    }
                    if (items.size() == 0) {
                        emptyViewModel.iconVisibility.set(View.VISIBLE);
                    } else {
                        emptyViewModel.iconVisibility.set(View.GONE);
                    }
                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    /**
     * Sends the current ruleId and paymentType. ruleId stays "" unless something assigns it.
     */
    public void requestPayCar() {
        HashMap<String,Object> map = new HashMap<>();
        map.put("ruleId", ruleId);
        map.put("paymentType", paymentType);
        model.walletAddBicycleCard(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                }).subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
                if (e instanceof ResponseThrowable) {
                    ToastUtils.showShort(((ResponseThrowable)e).message);
                }
            }

            @Override
            public void onNext(BaseResponse<PayEntity> response) {
                isPaying = false;
                if (response.isOk()) {
                    // The fragment observes this event and launches the matching wallet client.
                    payEvent.setValue(response.getResult());
                } else {
                    // Response codes 2 and 5 open the identity screen, and the message is still
                    // shown as a toast.
                    if (response.getCode() == 2 || response.getCode() == 5) {
                        startActivity(IdentityFragment.class);
                    }
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

}
