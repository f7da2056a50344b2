/*
 * Drives the balance recharge screen. requestList fills items with one BalanceItemViewModel per
 * amount option, and getItemPosition records which option the user picked. rechargeCommand
 * requires a picked option and the agreement box, then opens PayActivity with that option's amount
 * and prcId. payCommand, guarded by the paying flag, calls requestPay, which creates an order and
 * hands the PayEntity to the fragment through payEvent. Payment outcomes come back as RxBus events
 * subscribed in registerRxBus and removed in removeRxBus; each outcome clears paying and closes
 * the screen on success.
 */
package com.jalvivio.user.ui.balance;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.milevio.user.R;
import com.jalvivio.user.entity.BalanceListEntity;
import com.jalvivio.user.entity.PayEntity;
import com.jalvivio.user.event.WxPayResult;
import com.jalvivio.user.ui.identity.IdentityFragment;
import com.jalvivio.user.ui.pay.PayActivity;
import com.jalvivio.user.ui.webView.WebViewFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.ApiRepository;
import unnamed.AlipayResult;
import unnamed.BalanceItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.utils.SPUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import androidx.databinding.ObservableList;
import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.bus.RxBus;
import me.goldze.mvvmhabit.utils.RxUtils;
import io.reactivex.android.schedulers.AndroidSchedulers;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class BalanceViewModel extends BaseViewModel<ApiRepository> {

    /**
     * Guards against double orders. payCommand sets it to true; requestPay's onNext and onError
     * and both RxBus handlers set it back to false.
     */
    public boolean paying = false;
    public Disposable wxPayDisposable;
    public Disposable payResultDisposable;
    //支付方式
    public int paymentType = 1;
    /**
     * requestPay sends whatever amount and prcId hold when it runs. rechargeCommand does not write
     * them; it passes the picked item's own values to PayActivity in a Bundle.
     */
    public String amount = "";
    public String prcId = "";
    public ObservableField<String> depositTip = new ObservableField<>("");
    public ObservableField<String> depositValue = new ObservableField<>("");
    public ObservableField<Boolean> agreed = new ObservableField(false);
    /**
     * Set only by agreeViewCommand when the layout binds the TextView. agreeCommand dereferences
     * it, so that binding must happen before the first tap.
     */
    public TextView agreeView;
    /**
     * Stays null until getItemPosition first runs, and rechargeCommand treats null as "nothing
     * picked". selectedIndex is the matching position in items.
     */
    public LinearLayout selectedView;
    public int selectedIndex = 0;
    public ObservableInt loadingVisibility = new ObservableInt();
    public ObservableField<String> hint = new ObservableField<>("");
    public SingleLiveEvent<PayEntity> payEvent = new SingleLiveEvent<>();
    public SingleLiveEvent animateEvent = new SingleLiveEvent();

    /**
     * 根据List集合用RecyclerView显示在界面上，在DataBinding中RecyclerView可以和ObservableList进行绑定
     */
    public ObservableList<BalanceItemViewModel> items = new ObservableArrayList<>();

    public BindingCommand finishCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand agreeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Flips the flag and mirrors it onto the view's selected state, so the checkbox look
            // follows the value.
            agreed.set(!agreed.get());
            agreeView.setSelected(agreed.get());
        }
    });

    public BindingCommand<TextView> agreeViewCommand = new BindingCommand<TextView>(new BindingConsumer<TextView>() {
        @Override
        public void call(TextView textView) {
            agreeView = textView;
        }
    });

    public BindingCommand protocolCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_RECHARGE_AGREEMENT"));
            bundle.putString("title", "充值协议");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand rechargeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Selection is checked before agreement, so the user sees one toast per tap and fixes
            // the problems in that order.
            if (selectedView == null) {
                ToastUtils.showLong("请先选择需要充值的金额");
                return;
            }
            if (Boolean.FALSE.equals(agreed.get())) {
                ToastUtils.showLong("您需要阅读并同意充值协议");
                return;
            }
            Bundle bundle = new Bundle();
            bundle.putInt("status", 0);
            // Reads the picked option through selectedIndex. requireNonNull throws if that item's
            // entity field holds null.
            bundle.putString("amount", Objects.requireNonNull(items.get(selectedIndex).entity.get()).getRechargeAmount());
            bundle.putString("prcId", Objects.requireNonNull(items.get(selectedIndex).entity.get()).getPrcId());
            startActivity(PayActivity.class, bundle);
        }
    });

    public BindingCommand selectWxCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            paymentType = 1;
        }
    });

    public BindingCommand selectAliCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            paymentType = 2;
        }
    });

    public BindingCommand hideLoadingCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            loadingVisibility.set(View.GONE);
        }
    });

    public BindingCommand payCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A second tap while an order is in flight does nothing until paying is cleared.
            if (!paying) {
                paying = true;
                requestPay();
            }
        }
    });

    public ItemBinding<BalanceItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_balance);


    public BalanceViewModel(Application application, ApiRepository repository) {
        super(application, repository);
    }

    /**
     * requestList sends these values unchanged, so each call asks for the same page.
     */
    public int page = 1;
    public int pageSize = 1;

    /**
     * 初始化
     */
    public void initView() {
        depositTip.set("押金可退，实时到账");
        depositValue.set(SPUtils.getInstance().getString("depositValue"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 注册RxBus
     */
    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Events are handled on the main thread. An error_code of 0 finishes the screen and
        // reports success, and -2 reports a cancel. Any other value, for example -1, falls to the
        // default failure toast.
        wxPayDisposable = RxBus.getDefault().toObservable(WxPayResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WxPayResult>() {
                    @Override
                    public void accept(WxPayResult payResult) throws Exception {
                        paying = false;
                        switch (payResult.error_code) {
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
        //将订阅者加入管理站
        RxSubscriptions.add(wxPayDisposable);
        // The status is compared as a string: "9000" means success and "4000" means failure. Any
        // other value, including null since TextUtils.equals is null-safe, goes to the cancel
        // branch.
        payResultDisposable = RxBus.getDefault().toObservable(AlipayResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<AlipayResult>() {
                    @Override
                    public void accept(AlipayResult payResult) throws Exception {
                        paying = false;
                        String resultStatus = payResult.getResultStatus();
                        Log.i("支付信息", payResult.toString());
                        if (TextUtils.equals(resultStatus, "9000")) {
                            //支付成功
                            finish();
                            if (paymentType == 0) {
                                ToastUtils.showLong("芝麻信用授权成功");
                            } else {
                                ToastUtils.showLong("支付成功");
                            }
                        } else if (TextUtils.equals(resultStatus, "4000")) {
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
                });
        RxSubscriptions.add(payResultDisposable);
    }

    /**
     * 移除RxBus
     */
    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // Removes exactly the two subscriptions added in registerRxBus; a subscription added there
        // later must be removed here as well.
        RxSubscriptions.remove(wxPayDisposable);
        RxSubscriptions.remove(payResultDisposable);
    }

    /**
     * 设置选中状态
     */
    public int getItemPosition(BalanceItemViewModel viewModel) {
        //取消上一次选中
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        //设置新的选中
        viewModel.view.setSelected(true);
        //记住本次选中
        selectedView = viewModel.view;
        selectedIndex = items.indexOf(viewModel);
        return items.indexOf(viewModel);
    }

    /**
     * 请求充值金额列表
     */
    public void requestList() {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("page", page);
        requestParams.put("pageSize", pageSize);
        //获取充值金额列表
        model.cashlist(requestParams)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<List<BalanceListEntity>>>() {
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
                    public void onNext(BaseResponse<List<BalanceListEntity>> response) {
                        if (response.isOk()) {
                            // The list is cleared only on an ok reply, so a reload replaces the
                            // options, while a failed reply keeps the old ones.
                            items.clear();
                            for (BalanceListEntity entity : response.getResult()) {
                                // Each item gets a reference back to this view model, so its view
                                // can report a pick through getItemPosition.
                                BalanceItemViewModel itemViewModel = new BalanceItemViewModel(BalanceViewModel.this, entity);
                                items.add(itemViewModel);
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    /**
     * 请求充值
     */
    public void requestPay() {
        HashMap<String, Object> requestParams = new HashMap<>();
        requestParams.put("amount", amount);
        requestParams.put("prcId", prcId);
        requestParams.put("paymentType", paymentType);
        model.addCash(requestParams)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Clearing the flag here lets payCommand fire again after a network or
                        // parse failure.
                        paying = false;
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<PayEntity> response) {
                        // Cleared before the result is checked, so a failed order can be retried;
                        // onError clears it as well.
                        paying = false;
                        if (response.isOk()) {
                            // The fragment observes this and launches the payment app; the final
                            // result returns through RxBus.
                            payEvent.setValue(response.getResult());
                        } else {
                            // Reply codes 2 and 5 also hide the loading view and open
                            // IdentityFragment. Every non-ok reply, including these two, then
                            // shows the server message.
                            if (response.getCode() == 2 || response.getCode() == 5) {
                                loadingVisibility.set(View.GONE);
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }
}
