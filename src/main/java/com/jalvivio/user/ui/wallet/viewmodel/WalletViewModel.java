/*
 * Backs a wallet and account screen through data binding: observable fields hold display text and
 * visibility, and binding commands either open another screen as a fragment in a container
 * activity or call methods here. request() loads wallet data and turns its string flags ("1", "0",
 * "-1") into deposit, bicycle-card and helmet labels, while requestUserInfo() loads the profile,
 * the phone text, the verification label and the new-message marker. The deposit withdrawal flow
 * runs in order: requestOut() asks to withdraw, a 6008 reply reveals the bank-details panel, and
 * submitApplyCommand sends the typed bank name, card number and user name through
 * requestBackOut(). Each network call applies the scheduler and exception transformers and hands
 * its Disposable to the base view model. All calls but requestUserInfo() also open a loading
 * dialog, and each shows the server message as a toast when the response is not ok.
 */
package com.jalvivio.user.ui.wallet.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.jalvivio.user.entity.UserEntity;
import com.jalvivio.user.entity.WalletEntity;
import com.jalvivio.user.ui.balance.BalanceFragment;
import com.jalvivio.user.ui.coupon.CouponGroupFragment;
import com.jalvivio.user.ui.customerService.CustomerServiceFragment;
import com.jalvivio.user.ui.deposit.DepositFragment;
import com.jalvivio.user.ui.helmet.HelmetCardFragment;
import com.jalvivio.user.ui.integral.IntegralListFragment;
import com.jalvivio.user.ui.myInfo.InfoListFragment;
import com.jalvivio.user.ui.myWallet.MyWalletFragment;
import com.jalvivio.user.ui.purchasedCycling.PurchasedCyclingFragment;
import com.jalvivio.user.ui.reservation.ReservationGroupFragment;
import com.jalvivio.user.ui.set.SetListFragment;
import com.jalvivio.user.ui.strokeList.fragment.StrokeListFragment;
import com.jalvivio.user.ui.walletDetail.WalletDetailListFragment;
import com.jalvivio.user.ui.webView.WebViewFragment;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import io.reactivex.functions.Consumer;
import unnamed.ApiRepository;
import unnamed.Callback;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.utils.RxUtils;
import unnamed.CommonUtils2;
import me.goldze.mvvmhabit.utils.SPUtils;

/**
 * The type argument makes the inherited model field an ApiRepository, the source of every endpoint
 * called here as well as isDeposit() and saveUserInfo().
 */
public class WalletViewModel extends BaseViewModel<ApiRepository> {
    /**
     * Hidden until requestUserInfo() sees newMessage equal to "1"; any other value hides it again,
     * so each profile load overwrites the previous state.
     */
    public ObservableInt newMessageVisibility = new ObservableInt(View.GONE);

    /**
     * Holds the last profile from requestUserInfo(); bindings that read through it see null until
     * the first successful load.
     */
    public ObservableField<UserEntity.DataBean> userInfo;
    public ObservableField<String> maskedPhone;
    //认证状态
    public ObservableField<String> verifyStatus;
    public SingleLiveEvent refreshEvent;

    /**
     * The three bank fields start as empty strings rather than null, so requestBackOut() can check
     * their lengths before the user has typed anything; their values are sent as the withdrawal
     * form.
     */
    public ObservableField<String> username = new ObservableField<String>("");
    public ObservableField<String> bankName = new ObservableField<String>("");
    public ObservableField<String> bankCardNumber = new ObservableField<String>("");
    public SingleLiveEvent reloadEvent;
    public SingleLiveEvent<String> toastEvent;
    //缴纳额度
    public ObservableField<String> depositAmount;
    //含赠送金额
    public ObservableField<String> presentAmountText;
    //充值余额
    public ObservableField<String> rechargeAmount;
    //优惠券
    public ObservableField<String> couponTotal;
    //押金状态
    public ObservableField<String> depositStatus;
    //押金有效期限
    public ObservableField<String> depositValidity;
    //押金操作
    public ObservableField<String> depositAction;
    //是否有单车卡 0无 1有
    public ObservableField<String> hasBicycleCard;
    //积分提示语
    public ObservableField<String> creditPointText;
    /**
     * Created without a value, so it reads as null until requestOut() shows the bank panel on code
     * 6008; backOutCommand and a successful requestBackOut() set it back to GONE.
     */
    public ObservableField<Integer> backOutVisibility = new ObservableField<>();
    //安全帽是否可见
    public ObservableField<Integer> helmetVisibility = new ObservableField<>();
    /**
     * The default label matches the "去缴纳" branch of request(); it changes to "退诚信金" only while
     * hasHelmetAmount is "1".
     */
    public ObservableField<String> helmetAmountLabel = new ObservableField<>("去缴纳");
    /**
     * Not cleared when the helmet row is hidden, so it keeps the amount from the last response
     * that showed the row.
     */
    public ObservableField<String> helmetAmount = new ObservableField<>("");

    //返回按钮
    public BindingCommand finishCommand;
    //优惠券
    public BindingCommand couponCommand;
    //押金
    public BindingCommand depositCommand;
    //我的钱包
    public BindingCommand myWalletCommand;
    /**
     * Its callback does nothing, so a view bound to it accepts taps without any effect.
     */
    public BindingCommand emptyCommand;
    //已购车辆
    public BindingCommand purchasedCyclingCommand;
    //金额
    public BindingCommand balanceCommand;
    //客服中心
    public BindingCommand customerServiceCommand;
    //行程记录列表
    public BindingCommand strokeListCommand;
    //设置
    public BindingCommand setListCommand;
    //预约
    public BindingCommand reservationCommand;
    //信息
    public BindingCommand infoListCommand;
    //如何还车
    public BindingCommand returnBikeCommand;
    //领取安全帽
    public BindingCommand helmetCardCommand;
    //积分
    public BindingCommand integralCommand;
    //关闭银行信息面板
    public BindingCommand<Void> backOutCommand;
    //提交押金退回申请
    public BindingCommand<Void> submitApplyCommand;

    public WalletViewModel(@NonNull Application application, ApiRepository repository) {
        super(application, repository);
        // Only hides the bank panel; the typed bank fields keep their values, so a later 6008
        // reply shows the panel with them still filled in.
        backOutCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                backOutVisibility.set(View.GONE);
            }
        });
        //请求申请押金退回
        submitApplyCommand = new BindingCommand<>(new Callback() {
            @Override
            public void call() {
                requestBackOut();
            }
        });
        //初始化界面UI数据
        userInfo = new ObservableField<>();
        maskedPhone = new ObservableField<>("");
        verifyStatus = new ObservableField<>("");
        // Each SingleLiveEvent delivers a call once to its observer instead of replaying it to
        // later observers.
        refreshEvent = new SingleLiveEvent();
        reloadEvent = new SingleLiveEvent();
        toastEvent = new SingleLiveEvent();
        depositAmount = new ObservableField<>("");
        presentAmountText = new ObservableField<>("");
        rechargeAmount = new ObservableField<>("");
        couponTotal = new ObservableField<>("");
        depositStatus = new ObservableField<>("");
        depositValidity = new ObservableField<>("");
        depositAction = new ObservableField<>("");
        hasBicycleCard = new ObservableField<>("");
        // All text fields start as empty strings, which is what the view shows until request()
        // succeeds; a failed request leaves them unchanged.
        creditPointText = new ObservableField<>("");

        //初始化命令
        finishCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                finish();
            }
        });
        couponCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                // Each navigation command names its target fragment by canonical class name, and
                // the container activity started by the base view model shows that fragment.
                startContainerActivity(CouponGroupFragment.class.getCanonicalName());
            }
        });
        depositCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                startContainerActivity(DepositFragment.class.getCanonicalName());
            }
        });
        BindingCommand depositHelmetCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                // Opens the deposit screen only while the repository reports no deposit; otherwise
                // the tap does nothing.
                if (!model.isDeposit()) {
                    startContainerActivity(DepositFragment.class.getCanonicalName());
                }
            }
        });
        emptyCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {

            }
        });
        purchasedCyclingCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                startContainerActivity(PurchasedCyclingFragment.class.getCanonicalName());
            }
        });
        //积分
        integralCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                //请求积分列表
                Bundle bundle = new Bundle();
                // creditPointText is passed already formatted, so with creditPoint 120 the
                // fragment receives "积分120分" rather than the number; before request() succeeds it
                // receives the empty string.
                bundle.putString("integral", creditPointText.get());
                startContainerActivity(IntegralListFragment.class.getCanonicalName(), bundle);
            }
        });
        balanceCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                startContainerActivity(BalanceFragment.class.getCanonicalName());
            }
        });
        myWalletCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                startContainerActivity(MyWalletFragment.class.getCanonicalName());
            }
        });
        customerServiceCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                startContainerActivity(CustomerServiceFragment.class.getCanonicalName());
            }
        });
        strokeListCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                startContainerActivity(StrokeListFragment.class.getCanonicalName());
            }
        });
        BindingCommand walletRecordCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                reloadEvent.call();
            }
        });
        BindingCommand<Void> walletDetailListCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                startContainerActivity(WalletDetailListFragment.class.getCanonicalName());
            }
        });
        setListCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                startContainerActivity(SetListFragment.class.getCanonicalName());
            }
        });
        reservationCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                startContainerActivity(ReservationGroupFragment.class.getCanonicalName());
            }
        });
        infoListCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                startContainerActivity(InfoListFragment.class.getCanonicalName());
            }
        });
        returnBikeCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                // The URL is read from SPUtils each time the command is tapped, so later
                // updates to PROTOCOL_CLOSE_LOCK take effect without rebuilding the view model.
                bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_CLOSE_LOCK"));
                bundle.putString("title", "如何还车");
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        });
        //加入我们
        BindingCommand joinCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                // Same pattern as the return-bike command, reading the join-us URL key from
                // SPUtils at tap time.
                bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_JOIN_US"));
                bundle.putString("title", "加入我们");
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        });
        helmetCardCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                //领取安全帽卡
                startContainerActivity(HelmetCardFragment.class.getCanonicalName());
            }
        });
        BindingCommand<Void> myRedEnvelopeCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                // Shows a toast and opens nothing; the two commands after it behave the same way.
                ToastUtils.showLong("暂无");
            }
        });
        BindingCommand<Void> myInviteCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                ToastUtils.showLong("暂无");
            }
        });
        BindingCommand<Void> insuranceCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                ToastUtils.showLong("暂无");
            }
        });
    }

    /**
     * 请求钱包信息
     */
    public void request() {
        // An empty parameter map is sent, so request() takes no input of its own.
        HashMap hashMap = new HashMap();
        model.walletInfo(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse<WalletEntity>>() {
            @Override
            public void onComplete() {
                // Completion and error both close the dialog; on error no toast is shown and every
                // field keeps its previous value.
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<WalletEntity> response) {
                if (response.isOk()) {
                    // The raw deposit state is cached in SPUtils before any field is set, so
                    // other screens can read it even if a later getter in this method throws on a
                    // null flag.
                    SPUtils.getInstance().put("depositState", response.getResult().getDepositState());
                    // Concatenating with an empty string gives the getter's value in text form;
                    // unlike rechargeAmount, no unit is appended here.
                    depositAmount.set(response.getResult().getAvailableDeposit() + "");
                    // With presentAmount 5 this reads "(包含赠送金额5元)".
                    presentAmountText.set("(包含赠送金额" + response.getResult().getPresentAmount() + "元)");
                    //充值余额
                    rechargeAmount.set(response.getResult().getAvailableRecharge() + "元");
                    //优惠劵
                    couponTotal.set(response.getResult().getCouponTotal());
                    //押金（1已缴纳）
                    if (response.getResult().getDepositState().equals("1")) {
                        // Status, validity and action are set here first, then needDeposit "1"
                        // overrides only the status, so depositState "1" with needDeposit "1"
                        // shows "去补缴", "永久" and "查看详情".
                        depositStatus.set("已缴纳");
                        depositValidity.set("永久");
                        depositAction.set("查看详情");
                        if (response.getResult().getNeedDeposit().equals("1")) {
                            depositStatus.set("去补缴");
                        }
                    } else {
                        // Without a paid deposit, a held deposit card is checked next; validity is
                        // set only when depositCardNum is "-1", so any other card count leaves
                        // validity as the previous response left it, or empty on the first
                        // response.
                        if (response.getResult().getHasDepositCard().equals("1")) {
                            depositStatus.set("已获取");
                            depositAction.set("查看详情");
                            if (response.getResult().getDepositCardNum().equals("-1")) {
                                depositValidity.set("永久");
                            }
                        } else {
                            // Reached with no deposit and no card: needDeposit "0" gives "已免押",
                            // "当前区域" and "查看详情", while any other value shows the pay prompt and
                            // sets no validity, so the previous validity stays.
                            if (response.getResult().getNeedDeposit().equals("0")) {
                                depositStatus.set("已免押");
                                depositValidity.set("当前区域");
                                depositAction.set("查看详情");
                            } else {
                                depositStatus.set("去缴纳");
                                depositAction.set("立即获取");
                            }
                        }
                    }
                    // With creditPoint 120 the label reads "积分120分"; integralCommand forwards this
                    // text unchanged.
                    creditPointText.set("积分" + response.getResult().getCreditPoint() + "分");
                    // Normalises the flag so the field holds only "1" or "0"; any other value,
                    // such as "2", becomes "0".
                    if (response.getResult().getHasBicycleCard().equals("1")) {
                        hasBicycleCard.set("1");
                    } else {
                        hasBicycleCard.set("0");
                    }
                    // hasHelmetAmount is checked first, so when both helmet flags are "1" the row
                    // shows the refund label and the paid amount rather than the amount still due.
                    if (response.getResult().getHasHelmetAmount().equals("1")) {
                        helmetVisibility.set(View.VISIBLE);
                        helmetAmountLabel.set("退诚信金");
                        helmetAmount.set(response.getResult().getHelmetAmount());
                    } else if (response.getResult().getNeedHelmetAmount().equals("1")) {
                        helmetVisibility.set(View.VISIBLE);
                        helmetAmountLabel.set("去缴纳");
                        helmetAmount.set(response.getResult().getNeedHelmetAmountValue());
                    } else {
                        helmetVisibility.set(View.GONE);
                    }
                } else {
                    // A not-ok response only shows the server message; no field changes.
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    /**
     * Sends the bank details typed into the panel as the deposit withdrawal form;
     * submitApplyCommand calls it after requestOut() has opened the panel on code 6008.
     */
    public void requestBackOut() {
        // Any empty field stops the call with a toast and sends nothing; text made only of spaces
        // has a length above zero and passes this check.
        if (bankName.get().length() == 0 || bankCardNumber.get().length() == 0 || username.get().length() == 0) {
            ToastUtils.showLong("请填写完整");
            return;
        }
        HashMap hashMap = new HashMap();
        hashMap.put("bankName", bankName.get());
        // The card number goes out under the key "bankCard", while the other two keys match their
        // field names.
        hashMap.put("bankCard", bankCardNumber.get());
        hashMap.put("username", username.get());
        model.walletSubmitDepositApply(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse<WalletEntity>>() {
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
                    // Success hides the panel but, unlike requestOut(), keeps the screen open and
                    // does not reload wallet data.
                    backOutVisibility.set(View.GONE);
                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    /**
     * Applies for a refund with an empty parameter map; any reply reloads wallet data, and a
     * successful one also closes the screen.
     */
    public void requestMoneyBack() {
        HashMap hashMap = new HashMap();
        model.walletApplyRefund(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse<WalletEntity>>() {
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
                // request() runs before the result is checked, so the wallet fields refresh
                // whether or not the refund was accepted; it opens its own loading dialog when it
                // subscribes.
                request();
                if (response.isOk()) {
                    ToastUtils.showLong("提交成功");
                    finish();
                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    /**
     * Same flow as requestMoneyBack() but against the helmet refund endpoint, so the helmet row
     * and its labels are reloaded before the screen closes.
     */
    public void requestMoneyBackHelment() {
        HashMap hashMap = new HashMap();
        model.refundHelmetAmount(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse<WalletEntity>>() {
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
                request();
                if (response.isOk()) {
                    ToastUtils.showLong("提交成功");
                    finish();

                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }
        });
    }

    /**
     * Starts the deposit withdrawal; success closes the screen, and code 6008 opens the
     * bank-details panel so the user can fill in the form that requestBackOut() sends.
     */
    public void requestOut() {
        HashMap hashMap = new HashMap();
        model.walletApplyDeposit(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse<WalletEntity>>() {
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
                    finish();
                } else {
                    // Only 6008 changes the UI beyond the toast; every other failure code just
                    // shows the server message.
                    if (response.getCode() == 6008) {
                        backOutVisibility.set(View.VISIBLE);
                        ToastUtils.showLong(response.getMessage());
                    } else {
                        ToastUtils.showLong(response.getMessage());
                    }
                }
            }
        });
    }

    /**
     * 请求用户信息
     */
    public void requestUserInfo() {
        // Sends an empty parameter map, and unlike the other calls here it opens no loading dialog
        // on subscribe, though completion and error still call dismissDialog().
        HashMap<String, Object> hashMap = new HashMap();
        model.userInfo(hashMap)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse<UserEntity.DataBean>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<UserEntity.DataBean> response) {
                        if (response.isOk()) {
                            // A null result on an ok response changes nothing, so the previous
                            // profile stays bound.
                            if (response.getResult() != null) {
                                // The profile is saved through the repository before it is bound,
                                // and the following lines read it back through userInfo.
                                model.saveUserInfo(response.getResult());
                                userInfo.set(response.getResult());
                                maskedPhone.set(CommonUtils2.strPhone(userInfo.get().getMobile()));
                                // Only "1" counts as verified; any other state, such as "0" or
                                // "2", shows "未认证".
                                if (userInfo.get().getVerifyState().equals("1")) {
                                    verifyStatus.set("已认证");
                                } else {
                                    verifyStatus.set("未认证");
                                }
                                if (userInfo.get().getNewMessage().equals("1")) {
                                    newMessageVisibility.set(View.VISIBLE);
                                } else {
                                    newMessageVisibility.set(View.GONE);
                                }
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());

                        }
                    }
                });
    }
}
