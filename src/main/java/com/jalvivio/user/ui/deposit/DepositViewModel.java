/*
 * Drives the deposit screen. request() loads the wallet state and picks a display mode by setting
 * the bound title, price, tip and button texts and actionType. actionCommand later dispatches on
 * that label. Depending on the wallet flags, request() chains into requestNetWork() for the
 * deposit description or requestList() for purchasable cards, whose rows lead through
 * getItemPosition() to PayActivity. The refund path runs requestSystemParam() to fill reasonItems
 * and show the refund panel, then requestOut() sends the checked reasons. Pay responses reach
 * observers through payResult, and RxBus payment results arrive through the subscriptions made in
 * registerRxBus(); the paying flag is shared by both.
 */
package com.jalvivio.user.ui.deposit;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.jalvivio.user.entity.DepositEntity;
import com.jalvivio.user.entity.DicEntity;
import com.jalvivio.user.entity.PayEntity;
import com.jalvivio.user.entity.WalletEntity;
import com.jalvivio.user.event.WxPayResult;
import com.jalvivio.user.ui.identity.IdentityFragment;
import com.jalvivio.user.ui.map.MapActivity;
import com.jalvivio.user.ui.pay.PayActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import me.goldze.mvvmhabit.bus.RxSubscriptions;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.BackItem;
import unnamed.DepositItem;
import unnamed.AlipayResult;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import io.reactivex.functions.Consumer;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableList;
import unnamed.ApiRepository;
import unnamed.Callback;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.bus.RxBus;

/**
 * State lives in public fields read by data binding and by DepositItem and BackItem, which receive
 * this instance in their constructors.
 */
public class DepositViewModel extends BaseViewModel<ApiRepository> {

    /**
     * Set by the pay command before it issues a request, and cleared by both pay request callbacks
     * and both bus subscribers; while it is true, the pay command does nothing.
     */
    public boolean paying = false;

    /**
     * Makes the pay command call requestPayCar, which sends ruleId, instead of requestPay, which
     * sends amount. This class only reads it.
     */
    public boolean usingCard = false;

    /**
     * Kept in fields so removeRxBus() can remove exactly the subscriptions that registerRxBus()
     * added.
     */
    public Disposable wxPayDisposable;
    public Disposable payResultDisposable;

    //支付方式
    public int paymentType = 1;

    // 金额
    public String amount = "";

    /**
     * Sent as ruleId by requestPayCar; it is empty unless set from outside this class.
     */
    public String ruleId = "";

    public ObservableField<String> buttonText = new ObservableField<>("");
    public ObservableField<String> tipText = new ObservableField<>("");
    public ObservableField<String> priceText = new ObservableField<>("");
    public ObservableField<String> rechargeText = new ObservableField<>("");
    /**
     * Holds one of four fixed labels that actionCommand compares by equality; any other value,
     * including the initial empty string, makes the action button only clear selectedLayout.
     */
    public ObservableField<String> actionType = new ObservableField<>("");
    public ObservableField<String> titleText = new ObservableField<>("");

    public SingleLiveEvent resultEvent = new SingleLiveEvent<>();

    /**
     * This class only hides it: when amount is "0" in requestNetWork, or when needDeposit is "2"
     * in request().
     */
    public ObservableInt depositTipVisibility = new ObservableInt();

    /**
     * A boxed Integer holding View visibility constants; it is created in the constructor without
     * a value, so get() returns null until something sets it.
     */
    public ObservableField<Integer> backOutVisibility; //提现框
    public ObservableField<String> username = new ObservableField<>("");
    public ObservableField<String> bankName = new ObservableField<>("");
    public ObservableField<String> bankCard = new ObservableField<>("");

    public BindingCommand hideBackOutCommand;
    public BindingCommand backOutCommand;
    public BindingCommand hideRefundCommand;
    public BindingCommand refundCommand;
    public BindingCommand actionCommand; // 立即获取or缴押金

    public BindingCommand finishCommand; // 返回

    public ObservableInt identityVisibility = new ObservableInt();

    public ObservableField<String> refundDesc = new ObservableField<>("");
    public SingleLiveEvent<String> refundResult = new SingleLiveEvent<>();

    /**
     * Shown by requestSystemParam once the reasons load; hidden by hideRefundCommand, or when
     * requestOut gets code 6008.
     */
    public ObservableInt refundVisibility;
    /**
     * actionCommand deselects this layout after dispatching. It is null-checked because nothing in
     * this class assigns it.
     */
    public LinearLayout selectedLayout;

    public ObservableList<DepositItem> items = new ObservableArrayList<>();
    /**
     * Binds each DepositItem through binding variable id 3 to item_deposit, so the layout's
     * variable must use that id.
     */
    public ItemBinding<DepositItem> itemBinding = ItemBinding.of(3, com.milevio.user.R.layout.item_deposit);

    public ObservableList<BackItem> reasonItems = new ObservableArrayList<>();
    /**
     * Same scheme as itemBinding, for refund reason rows in item_back_deposit.
     */
    public ItemBinding<BackItem> reasonBinding = ItemBinding.of(3, com.milevio.user.R.layout.item_back_deposit);

    /**
     * requestList sends these fixed values, so one call loads at most the first 100 cards and
     * replaces the whole list.
     */
    public int page = 1;
    public int pageSize = 100;

    /**
     * Set only when a pay request returns OK; as a SingleLiveEvent, each value reaches an observer
     * once.
     */
    public SingleLiveEvent<PayEntity> payResult = new SingleLiveEvent<>();

    /**
     * Builds every BindingCommand the layout uses; each callback reads the current field values
     * when the user triggers it, not when it is built.
     */
    public DepositViewModel(Application application, ApiRepository repository) {
        super(application, repository);
        new SingleLiveEvent<>();
        new ObservableInt();
        new ObservableField<>("");

        backOutVisibility = new ObservableField<>();
        refundVisibility = new ObservableInt();

        hideBackOutCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                // Hides the withdrawal panel without clearing bankName, bankCard or username, so
                // the entered values remain if the panel is shown again.
                backOutVisibility.set(View.GONE);
            }
        });

        backOutCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                // requestBackOut checks the three bank fields before it makes any network call.
                requestBackOut();
            }
        });

        hideRefundCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                // Hides the refund panel; reasonItems and refundDesc keep their current values.
                refundVisibility.set(View.GONE);
            }
        });

        refundCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                requestOut();
            }
        });

        actionCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                // Dispatches on the label last stored by request() or requestNetWork(): "去骑行"
                // opens the map, "退押金" loads refund reasons, and both payment labels open
                // PayActivity.
                if ("去骑行".equals(actionType.get())) {
                    startActivity(MapActivity.class);
                } else if ("退押金".equals(actionType.get())) {
                    // The refund panel appears only after requestSystemParam gets a response, and
                    // not at all when the user is not logged in.
                    requestSystemParam();
                } else if ("去补缴".equals(actionType.get())) {
                    // Status 1 plus the current amount. For example, after request() sets
                    // needDepositValue "50", the extras are status=1 and amount="50".
                    // getItemPosition sends status 2 with a ruleId instead.
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 1);
                    bundle.putString("amount", amount);
                    startActivity(PayActivity.class, bundle);
                } else if ("缴押金".equals(actionType.get())) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("status", 1);
                    bundle.putString("amount", amount);
                    startActivity(PayActivity.class, bundle);
                }

                // Runs after every branch, including when actionType matches none of the labels.
                if (selectedLayout != null) {
                    selectedLayout.setSelected(false);
                }

            }
        });

        finishCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                finish();
            }
        });

        new BindingCommand(new Callback() {
            @Override
            public void call() {
                paymentType = 1;
            }
        });

        new BindingCommand(new Callback() {
            @Override
            public void call() {
                paymentType = 2;
            }
        });

        new BindingCommand(new Callback() {
            @Override
            public void call() {
                identityVisibility.set(View.GONE);
            }
        });

        new BindingCommand(new Callback() {
            @Override
            public void call() {
                // The paying flag blocks a second pay request until a response or a payment result
                // resets it. Both request callbacks and both bus subscribers set it back to false.
                // The onError paths clear it as well, so a network error does not block a later
                // attempt.
                if (!paying) {
                    paying = true;
                    if (usingCard) {
                        // Chooses the card purchase or the plain deposit payment from usingCard.
                        requestPayCar();
                    } else {
                        requestPay();
                    }
                }

            }
        });
    }


    /**
     * Joins the itemValue of every checked reason with commas. For example, checked values "1" and
     * "3" give "1,3"; no checked reasons give "".
     */
    private String getSelectType() {
        StringBuffer stringBuffer = new StringBuffer();
        for (BackItem reason : reasonItems) {
            if (reason.entity.get().isCheck()) {
                stringBuffer.append(reason.entity.get().getItemValue() + ",");
            }
        }
        // Drops the comma added after the last value; the length check returns "" when nothing was
        // appended, so substring is not called with an end index of -1.
        return stringBuffer.length() > 0 ? stringBuffer.substring(0, stringBuffer.length() - 1) : "";
    }


    /**
     * Opens PayActivity for the tapped card with status 2, the card's cashAmount as amount and its
     * id as ruleId, then returns its index in items, which is -1 if the item is no longer there.
     */
    public int getItemPosition(DepositItem item) {
        int position = items.indexOf(item);
        Bundle bundle = new Bundle();
        bundle.putInt("status", 2);
        bundle.putString("amount", item.item.get().getCashAmount());
        // Concatenation with "" turns the id into a String for putString.
        bundle.putString("ruleId", "" + item.item.get().getId());
        startActivity(PayActivity.class, bundle);
        return position;
    }


    /**
     * Fills the price and amount from the locally stored depositValue; request() may later
     * overwrite both. amount keeps the bare value without the "元" suffix.
     */
    public void initView() {

        tipText.set("押金可退，实时到账");
        priceText.set(SPUtils.getInstance().getString("depositValue") + "元");

        amount = SPUtils.getInstance().getString("depositValue");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // Observed on the main thread because the handler shows toasts and calls finish().
        wxPayDisposable = RxBus.getDefault().toObservable(WxPayResult.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<WxPayResult>() {
            @Override
            public void accept(WxPayResult wxPayResult) throws Exception {
                // Cleared before the switch, so every outcome re-enables the pay command.
                paying = false;
                // Code 0 closes the screen and reports success, -2 reports cancellation, and any
                // other code reports failure.
                switch (wxPayResult.error_code) {
                    case 0:
                        finish();
                        ToastUtils.showLong("充值成功");
                        break;
                    case -2:
                        ToastUtils.showLong("取消支付");
                        break;
                    default:
                        ToastUtils.showLong("支付失败");
                }
            }
        });
        RxSubscriptions.add(wxPayDisposable);

        // The same pattern for AlipayResult events; the outcome comes from the resultStatus
        // string.
        payResultDisposable = RxBus.getDefault().toObservable(AlipayResult.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<AlipayResult>() {

            @Override
            public void accept(AlipayResult result) throws Exception {
                paying = false;
                String resultStatus = result.getResultStatus();
                Log.i("支付信息", result.toString());
                // 判断resultStatus 为9000则代表支付成功

                if (TextUtils.equals(resultStatus, "9000")) {
                    finish();
                    // paymentType 0 switches every message in this handler to the
                    // credit-authorization wording; other values use the payment wording.
                    if (paymentType == 0) {
                        ToastUtils.showLong("芝麻信用授权成功");
                    } else {
                        ToastUtils.showLong("支付成功");
                    }
                } else {
                    // "4000" reports failure. Any other status that is not "9000", including null
                    // (TextUtils.equals accepts null), is treated as a cancellation.
                    if (TextUtils.equals(resultStatus, "4000")) {
                        if (paymentType == 0) {
                            ToastUtils.showLong("芝麻信用授权失败");
                        } else {
                            ToastUtils.showLong("支付失败");
                        }
                    } else {
                        // 其他值按取消处理
                        if (paymentType == 0) {
                            ToastUtils.showLong("取消芝麻信用授权");
                        } else {
                            ToastUtils.showLong("取消支付");
                        }
                    }
                }
            }
        });
        RxSubscriptions.add(payResultDisposable);
    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // Undoes registerRxBus, so payment events sent after teardown no longer reach this view
        // model.
        RxSubscriptions.remove(wxPayDisposable);
        RxSubscriptions.remove(payResultDisposable);
    }


    /**
     * Fetches the wallet with no parameters, stores depositState, and picks a display mode from
     * depositState, hasDepositCard and needDeposit.
     */
    public void request() {
        HashMap<String, String> map = new HashMap<>();
        model.walletInfo(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DepositViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<WalletEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors only dismiss the dialog: no message is shown, and the display
                        // fields keep their earlier values.
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<WalletEntity> response) {
                        if (response.isOk()) {
                            // Stored on every OK response, whichever branch runs next.
                            SPUtils.getInstance().put("depositState", response.getResult().getDepositState());
                            // depositState "1" means the deposit is paid, and the default is
                            // refund mode showing the paid deposit. A nested needDeposit "1"
                            // switches to top-up mode.
                            if (response.getResult().getDepositState().equals("1")) {
                                titleText.set("已缴纳押金");
                                priceText.set(response.getResult().getDeposit() + "元");
                                tipText.set("您已获得骑行资格");
                                actionType.set("退押金");
                                buttonText.set("押金");
                                // For example, deposit "199" with needDepositValue "50" first sets
                                // priceText to "199元", then overwrites it to "50元", sets amount to
                                // "50" and sets actionType to "去补缴".
                                if (response.getResult().getNeedDeposit().equals("1")) { //判断是否需要补缴押金
                                    titleText.set("您需要补缴押金");
                                    tipText.set("补缴押金");
                                    actionType.set("去补缴");
                                    priceText.set(response.getResult().getNeedDepositValue() + "元");
                                    amount = response.getResult().getNeedDepositValue();
                                }
                            } else {
                                // The order of checks matters: a held deposit card wins over
                                // needDeposit, then needDeposit "0" means riding without a
                                // deposit, "1" means the deposit must be paid, and "2" means the
                                // card list. Any other value leaves only buttonText "押金" changed.
                                buttonText.set("押金");
                                if (response.getResult().getHasDepositCard().equals("1")) {
                                    // Card mode shows the card's name, price and remark and sends
                                    // the action button to the map.
                                    titleText.set(response.getResult().getDepositCard().getRuleName());
                                    priceText.set(response.getResult().getDepositCard().getPrice() + "元");
                                    tipText.set(response.getResult().getDepositCard().getRemark());
                                    actionType.set("去骑行");
                                    buttonText.set("用车资格卡");
                                } else if (response.getResult().getNeedDeposit().equals("0")) { // 如果无需缴纳押金
                                    buttonText.set("免押骑行");
                                    titleText.set("免押骑行");
                                    priceText.set("");
                                    tipText.set("您的信誉良好，无需缴纳押金");
                                    actionType.set("去骑行");


                                } else if (response.getResult().getNeedDeposit().equals("1")) {
                                    //需要缴纳押金
                                    requestNetWork();
                                    // requestNetWork was started just above, but its onNext runs
                                    // on a later main-thread turn, after amount is set here, so
                                    // rechargeText uses this needDepositValue.
                                    priceText.set(response.getResult().getNeedDepositValue() + "元");
                                    amount = response.getResult().getNeedDepositValue();
                                } else if (response.getResult().getNeedDeposit().equals("2")) {
                                    // needDeposit "2" hides the tip and loads the purchasable
                                    // cards; tapping a row goes through getItemPosition.
                                    depositTipVisibility.set(View.GONE);
                                    buttonText.set("用车资格卡");
                                    requestList();
                                }
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    // 申请提现
    public void requestBackOut() {
        // All three fields must be non-empty, otherwise a toast is shown and no request is made.
        // Whitespace-only input passes this check.
        if (bankName.get().length() == 0 || bankCard.get().length() == 0 || username.get().length() == 0) {
            ToastUtils.showLong("请填写完整");
            return;
        }

        HashMap map = new HashMap<>();
        map.put("bankName", bankName.get());
        map.put("bankCard", bankCard.get());
        map.put("username", username.get());

        model.walletSubmitDepositApply(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DepositViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<WalletEntity>>() {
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
                        if (response.isOk()) {
                            ToastUtils.showLong("提交成功");
                            // The panel is hidden only on success, so after a server error the
                            // user can correct the fields.
                            backOutVisibility.set(View.GONE);
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }


    /**
     * Loads the first page of purchasable cards and rebuilds items from it.
     */
    public void requestList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        model.goodList(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DepositViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<DepositEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only ResponseThrowable errors show a message; other errors just close
                        // the dialog.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<DepositEntity> response) {
                        if (response.isOk()) {
                            // Cleared only on an OK response, so a failed request keeps the
                            // previous list.
                            items.clear();
                            for (DepositEntity.ItemsBean bean : response.getResult().getItems()) {
                                DepositItem depositItem = new DepositItem(DepositViewModel.this, bean);
                                items.add(depositItem);
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }


    /**
     * Fetches the deposit charge info untyped, then switches the screen to pay-deposit mode, using
     * the server's depositDesc as the tip.
     */
    public void requestNetWork() {
        HashMap<String, Object> map = new HashMap<>();
        model.getDepositCharge(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DepositViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse>() {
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
                    public void onNext(BaseResponse response) {
                        if (response.isOk()) {

                            // The raw BaseResponse gives the result as an Object. Its string form
                            // is parsed, and getAsJsonObject().get("depositDesc") needs an object
                            // with that key.
                            JsonElement jsonElement = new JsonParser()
                                    .parse(response.getResult().toString());
                            titleText.set("您需要缴押金");
                            tipText.set(jsonElement.getAsJsonObject()
                                    .get("depositDesc").getAsString());
                            // For example, amount "99" gives "充值押金99元".
                            rechargeText.set("充值押金" + amount + "元");
                            actionType.set("缴押金");

                            // An exact string comparison: only "0" hides the tip, so "0.00" does
                            // not.
                            if (amount.equals("0")) {
                                depositTipVisibility.set(View.GONE);
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Sends the comma-joined checked reasons and the free-text description; either may be empty.
     */
    public void requestOut() {
        String type = getSelectType();

        HashMap map = new HashMap<>();
        map.put("refundType", type);
        map.put("refundDesc", refundDesc.get());

        model.walletApplyDeposit(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DepositViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<WalletEntity>>() {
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
                        if (response.isOk()) {
                            // Success goes through refundResult for an observer to show; this
                            // method does not hide the refund panel.
                            refundResult.setValue("退押金已受理，将在3-5个工作日内到账，请注意查收。");
                        } else if (response.getCode() == 6008) {
                            refundVisibility.set(View.GONE);
                            ToastUtils.showLong(response.getMessage());
                            startActivity(RefundDepositFragment.class);
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }


    /**
     * Sends amount and paymentType to walletAddDeposit; an OK response passes the PayEntity on
     * through payResult.
     */
    public void requestPay() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("amount", amount);
        map.put("paymentType", paymentType);

        model.walletAddDeposit(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DepositViewModel.this)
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
                        paying = false;
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<PayEntity> response) {
                        paying = false;
                        if (response.isOk()) {
                            payResult.setValue(response.getResult());
                        } else {
                            // Codes 2 and 5 also hide the identity prompt and open
                            // IdentityFragment before the message; other failure codes only show
                            // the message.
                            if (response.getCode() == 2 || response.getCode() == 5) {
                                identityVisibility.set(View.GONE);
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }


    /**
     * Same flow as requestPay, but sends ruleId in place of amount and calls depositCardAdd.
     */
    public void requestPayCar() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ruleId", ruleId);
        map.put("paymentType", paymentType);

        model.depositCardAdd(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DepositViewModel.this)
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
                        paying = false;
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<PayEntity> response) {
                        paying = false;
                        if (response.isOk()) {
                            payResult.setValue(response.getResult());
                        } else {
                            if (response.getCode() == 2 || response.getCode() == 5) {
                                identityVisibility.set(View.GONE);
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }


    /**
     * Returns without any request or message when the user is not logged in; otherwise asks only
     * for the REFUND_DEPOSIT_REASON dictionary.
     */
    public void requestSystemParam() {
        if (!model.isLogin()) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        List<String> param = new ArrayList<>();
        param.add("REFUND_DEPOSIT_REASON");

        map.put("dictCodeList", param);
        model.getSystemParam(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(DepositViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取用户信息...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<DicEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<DicEntity> response) {
                        // Dismissed here as well, so the dialog is gone before the refund panel is
                        // shown.
                        dismissDialog();
                        if (response.isOk()) {
                            if (response.getResult() != null) {
                                reasonItems.clear();
                                // Every reason starts unchecked, so getSelectType starts from an
                                // empty selection each time the panel opens.
                                for (DicEntity.Item item : response.getResult().getREFUND_DEPOSIT_REASON()) {
                                    BackItem reasonItem = new BackItem(DepositViewModel.this, item);
                                    reasonItem.entity.get().setCheck(false);
                                    reasonItems.add(reasonItem);
                                }
                                // Shown only for an OK response with a non-null result.
                                refundVisibility.set(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

}
