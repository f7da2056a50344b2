/*
 * Drives the wallet screen by fetching wallet and user data through ApiRepository and turning the
 * replies into display strings in observable fields that the layout binds to. Binding commands
 * either open other fragments in a container activity or fire single-shot events for the view to
 * handle. request fills most fields, and the labels it writes also steer depositCommand and
 * helmetDepositCommand, because those commands compare the current label text. Withdrawing the
 * deposit starts with requestOut; on one server code it reveals a bank-details form, which
 * requestBackOut then submits.
 */
package com.jalvivio.user.ui.myWallet;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.UserEntity;
import com.jalvivio.user.entity.WalletEntity;
import com.jalvivio.user.ui.balance.BalanceFragment;
import com.jalvivio.user.ui.coupon.CouponGroupFragment;
import com.jalvivio.user.ui.cycling.CyclingGroupFragment;
import com.jalvivio.user.ui.deposit.DepositFragment;
import com.jalvivio.user.ui.integral.IntegralListFragment;
import com.jalvivio.user.ui.invite.InviteFragment;
import com.jalvivio.user.ui.myInfo.InfoListFragment;
import com.jalvivio.user.ui.set.SetListFragment;
import com.jalvivio.user.ui.strokeList.fragment.StrokeListFragment;
import com.jalvivio.user.ui.userInfo.UserInfoFragment;
import com.jalvivio.user.ui.walletDetail.WalletDetailListFragment;
import com.jalvivio.user.ui.webView.WebViewFragment;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import me.goldze.mvvmhabit.utils.SPUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Every request method passes the subscription to the base view model through doOnSubscribe(this)
 * and hides the progress dialog in both onComplete and onError, so the dialog does not stay up
 * after a failed call.
 */
public class MyWalletViewModel extends BaseViewModel<ApiRepository> {
    /**
     * Set only by requestUserInfo, and only when the reply has code 0 and a non-null result.
     */
    public ObservableField<UserEntity.DataBean> userInfo = new ObservableField<>();
    /**
     * Holds the verification text for the user in userInfo and is rewritten on each successful
     * user-info reply.
     */
    public ObservableField<String> verifyStateText = new ObservableField<>("");
    /**
     * Holds the latest wallet result from request; it is not cleared when a later call fails.
     */
    public ObservableField<WalletEntity> walletEntity = new ObservableField<>();
    public ObservableField<String> availableDepositText = new ObservableField<>("");
    public ObservableField<String> presentAmountText = new ObservableField<>("");
    public ObservableField<String> availableRechargeText = new ObservableField<>("");
    public ObservableField<String> couponTotalText = new ObservableField<>("");
    public ObservableField<String> depositStateText = new ObservableField<>("");
    public ObservableField<String> depositValidityText = new ObservableField<>("");
    public ObservableField<String> depositActionText = new ObservableField<>("");
    public ObservableField<String> bicycleCardText = new ObservableField<>("");
    public ObservableField<String> creditPointText = new ObservableField<>("");
    public ObservableField<String> helmetAmount = new ObservableField<>("");
    /**
     * Holds no value until request runs, so the bound view keeps its layout default until then.
     */
    public ObservableField<Integer> helmetVisibility = new ObservableField<>();
    /**
     * helmetDepositCommand compares this label's exact text to pick its event value, so any change
     * to these strings must also be made there and in request.
     */
    public ObservableField<String> helmetDepositLabel = new ObservableField<>("缴纳头盔诚信金");

    /**
     * A plain copy of the credit points from the last wallet reply; integralCommand passes it on
     * and gets an empty string if request has not yet succeeded.
     */
    public String creditPoint = "";
    /**
     * The three back-out fields are filled by two-way binding from the bank form and read by
     * requestBackOut.
     */
    public ObservableField<String> backOutUsername = new ObservableField<>("");
    public ObservableField<String> backOutBankName = new ObservableField<>("");
    public ObservableField<String> backOutBankCard = new ObservableField<>("");
    /**
     * Shown by requestOut when the server replies with code 6008, and hidden again by closeCommand
     * or by a successful requestBackOut.
     */
    public ObservableField<Integer> backOutLayoutVisibility = new ObservableField<>();
    /**
     * Fired when the user taps the deposit entry and a deposit is already paid; the observing view
     * decides what follows.
     */
    public SingleLiveEvent depositEvent = new SingleLiveEvent();
    public SingleLiveEvent refundEvent = new SingleLiveEvent();
    /**
     * Carries "0" when the helmet label is in refund mode and "1" otherwise, as set by
     * helmetDepositCommand.
     */
    public SingleLiveEvent<String> helmetStateEvent = new SingleLiveEvent();
    public BindingCommand finishCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand closeCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            backOutLayoutVisibility.set(View.GONE);
        }
    });

    public BindingCommand submitBackOutCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            requestBackOut();
        }
    });

    public BindingCommand settingCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            startContainerActivity(SetListFragment.class.getCanonicalName());
        }
    });
    public BindingCommand infoCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            startContainerActivity(InfoListFragment.class.getCanonicalName());
        }
    });
    public BindingCommand strokeCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            startContainerActivity(StrokeListFragment.class.getCanonicalName());
        }
    });

    public BindingCommand couponCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            startContainerActivity(CouponGroupFragment.class.getCanonicalName());
        }
    });

    /**
     * When the repository reports no deposit, the state text that request wrote picks the action.
     * The two states "free riding in this area" and "already has riding access" only show a toast.
     * Any other text, including the empty initial value before request returns, opens
     * DepositFragment.
     */
    public BindingCommand depositCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            if (!model.isDeposit()) {
                //没有缴纳保证金
                if(depositStateText.get().equals("当前区域免押骑行")){
                    ToastUtils.showLong("当前区域免押骑行");
                }else if(depositStateText.get().equals("已获取用车资格")){
                    ToastUtils.showLong("已获取用车资格");
                }else{
                    startContainerActivity(DepositFragment.class.getCanonicalName());
                }
            } else {
                //已经缴纳保证金
                depositEvent.call();
            }
        }
    });

    /**
     * Unlike depositCommand, this opens DepositFragment whenever no deposit is recorded and
     * ignores the state text; when a deposit is paid it does nothing.
     */
    public BindingCommand setDepositCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            if (!model.isDeposit()) {
                //没有缴纳保证金
                startContainerActivity(DepositFragment.class.getCanonicalName());
            }
        }
    });

    public BindingCommand infoSettingCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            startContainerActivity(UserInfoFragment.class.getCanonicalName());
        }
    });

    public BindingCommand phoneCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            startContainerActivity(CyclingGroupFragment.class.getCanonicalName());
        }
    });
    BindingCommand moneyCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
        }
    });

    public BindingCommand inviteCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            startContainerActivity(InviteFragment.class.getCanonicalName());
        }
    });

    BindingCommand serviceCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            SPUtils.getInstance().getString("PROTOCOL_ABOUT_US_SERVICEPHONE", "4000000000");
        }
    });

    BindingCommand returnCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // WebViewFragment reads the "url" and "title" keys from this bundle. The URL is
            // whatever SPUtils holds under the key.
            bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_CLOSE_LOCK"));
            bundle.putString("title", "如何还车");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        }
    });

    /**
     * Same pattern as returnCommand, opening the join-us page with its own title.
     */
    BindingCommand addCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_JOIN_US"));
            bundle.putString("title", "加入我们");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        }
    });

    /**
     * The credit points travel to IntegralListFragment under the "integral" key as the raw string
     * from the last wallet reply.
     */
    public BindingCommand integralCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("integral", creditPoint);
            startContainerActivity(IntegralListFragment.class.getCanonicalName(), bundle);

        }
    });

    /**
     * Opens the balance screen with no arguments.
     */
    public BindingCommand balanceCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            startContainerActivity(BalanceFragment.class.getCanonicalName());
        }
    });

    /**
     * The view observing refundEvent decides whether to ask for confirmation before any refund
     * request runs.
     */
    public BindingCommand refundCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            refundEvent.call();
        }
    });
    public BindingCommand walletDetailCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            startContainerActivity(WalletDetailListFragment.class.getCanonicalName());
        }
    });

    /**
     * The branch depends on the label that request set. If the helmet money has been paid, the
     * label reads "refund" and the event gets "0"; otherwise the event gets "1", which also covers
     * the initial "pay" label.
     */
    public BindingCommand<String> helmetDepositCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            if (helmetDepositLabel.get().equals("退还头盔诚信金")) {
                helmetStateEvent.setValue("0");
            } else {
                helmetStateEvent.setValue("1");
            }
        }
    });

    BindingCommand lineCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            ToastUtils.showLong("暂无");
        }
    });

    BindingCommand suggestCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            ToastUtils.showLong("暂无");
        }
    });

    BindingCommand emailCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            ToastUtils.showLong("暂无");
        }
    });

    public MyWalletViewModel(Application application, ApiRepository model) {
        super(application, model);
    }

    /**
     * Loads the wallet with an empty parameter map and maps the result onto the display fields.
     * Each successful reply overwrites the deposit, helmet and credit texts, so it can be called
     * again after a refund to refresh the screen.
     */
    public void request() {
        HashMap<String, String> map = new HashMap<>();
        // The scheduler transformer runs the call off the main thread and delivers results on it.
        // The exception transformer then wraps failures before onError sees them.
        model.walletInfo(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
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
            public void onNext(BaseResponse<WalletEntity> walletEntityBaseResponse) {
                // When isOk is false, only the server message is shown and every field keeps its
                // previous value.
                if (walletEntityBaseResponse.isOk()) {
                    walletEntity.set(walletEntityBaseResponse.getResult());
                    // Stores the raw deposit state in SPUtils so other screens can read it
                    // without this ViewModel.
                    SPUtils.getInstance().put("depositState", walletEntityBaseResponse.getResult().getDepositState());

                    // Concatenating with "" turns the numeric amount into text, so an amount of 20
                    // shows as "20".
                    availableDepositText.set("" + walletEntityBaseResponse.getResult().getAvailableDeposit());
                    // With a present amount of 5, the text reads "(包含赠送金额5元)" (includes a bonus of
                    // 5 yuan).
                    presentAmountText.set("(包含赠送金额" + walletEntityBaseResponse.getResult().getPresentAmount() + "元)");
                    availableRechargeText.set(walletEntityBaseResponse.getResult().getAvailableRecharge() + "元");
                    couponTotalText.set(walletEntityBaseResponse.getResult().getCouponTotal() + "张");



                    // The deposit state is chosen in order. A state of "1" means the deposit is
                    // paid. Otherwise a deposit card ("1") grants riding access. Otherwise
                    // needDeposit "0" means the area rides without a deposit. Anything else means
                    // no access yet. depositCommand compares two of these state texts word for
                    // word.
                    if (walletEntityBaseResponse.getResult().getDepositState().equals("1")) {
                        //已缴纳押金
                        depositStateText.set("已缴纳押金" + walletEntityBaseResponse.getResult().getDeposit() + "元");
                        depositValidityText.set("永久");
                        depositActionText.set("查看详情");


                    } else {
                        //其他
                        if (walletEntityBaseResponse.getResult().getHasDepositCard().equals("1")) {
                            depositStateText.set("已获取用车资格");
                            depositActionText.set("查看详情");
                            // Card type "1" counts rides and any other type counts days. For
                            // example, type "2" with a number of "30" gives "30天".
                            if (walletEntityBaseResponse.getResult().getDepositCardType().equals("1")) {
                                //按次数计
                                depositValidityText.set(walletEntityBaseResponse.getResult().getDepositCardNum() + "次");
                            } else {
                                depositValidityText.set(walletEntityBaseResponse.getResult().getDepositCardNum() + "天");
                            }
                            // This check must stay after the type branch, because a card number of
                            // "-1" overwrites the count or day text with "永久" (permanent).
                            if (walletEntityBaseResponse.getResult().getDepositCardNum().equals("-1")) {
                                depositValidityText.set("永久");
                            }
                        } else {
                            if(walletEntityBaseResponse.getResult().getNeedDeposit().equals("0")){
                                //当前区域免押骑行
                                depositStateText.set("当前区域免押骑行");
                                depositValidityText.set("当前区域");
                                depositActionText.set("查看详情");
                            }else{
                                // This branch leaves depositValidityText untouched, so it keeps
                                // its earlier value, which is empty on first load.
                                depositStateText.set("未获取用车资格");
                                depositActionText.set("立即获取");
                            }

                        }

                    }
                    // The displayed text and the raw creditPoint field are set together, so the
                    // integral screen gets the same number the user sees.
                    creditPointText.set("积分" + walletEntityBaseResponse.getResult().getCreditPoint() + "分");
                    creditPoint = walletEntityBaseResponse.getResult().getCreditPoint();
                    if (walletEntityBaseResponse.getResult().getHasBicycleCard().equals("1")) {
                        bicycleCardText.set("有");
                    } else {
                        bicycleCardText.set("无");
                    }
                    // If helmet money has been paid, the row switches to refund mode and shows the
                    // paid amount. Else, if helmet money is required, it switches to pay mode and
                    // shows the required amount. INVISIBLE hides the row but keeps its space in
                    // the layout.
                    if (walletEntityBaseResponse.getResult().getHasHelmetAmount().equals("1")) {
                        helmetVisibility.set(View.VISIBLE);
                        helmetDepositLabel.set("退还头盔诚信金");
                        helmetAmount.set(walletEntityBaseResponse.getResult().getHelmetAmount());
                    } else if (walletEntityBaseResponse.getResult().getNeedHelmetAmount().equals("1")) {
                        helmetVisibility.set(View.VISIBLE);
                        helmetDepositLabel.set("缴纳头盔诚信金");
                        helmetAmount.set(walletEntityBaseResponse.getResult().getNeedHelmetAmountValue());
                    } else {
                        helmetVisibility.set(View.INVISIBLE);
                    }

                } else {
                    ToastUtils.showLong(walletEntityBaseResponse.getMessage());
                }


            }
        });
    }

    /**
     * Asks for the deposit to be withdrawn, with no parameters. Code 0 shows a success toast and
     * closes the screen. Code 6008 reveals the bank form and shows the server message. Any other
     * code shows only the message.
     */
    public void requestOut() {
        HashMap<String, Object> map = new HashMap<>();
        model.walletApplyDeposit(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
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
            public void onNext(BaseResponse<WalletEntity> walletEntityBaseResponse) {
                if (walletEntityBaseResponse.getCode() == 0) {
                    ToastUtils.showLong("提交成功");
                    finish();
                } else if (walletEntityBaseResponse.getCode() == 6008) {
                    backOutLayoutVisibility.set(View.VISIBLE);
                    ToastUtils.showLong(walletEntityBaseResponse.getMessage());
                } else {

                    ToastUtils.showLong(walletEntityBaseResponse.getMessage());
                }


            }
        });
    }

    /**
     * All three bank fields must be non-empty before anything is sent. Because they start as "",
     * an untouched form stops at the "请填写完整" (please fill in everything) toast and no request is
     * made.
     */
    public void requestBackOut() {
        if (backOutBankName.get().length() == 0 || backOutBankCard.get().length() == 0
                || backOutUsername.get().length() == 0) {
            ToastUtils.showLong("请填写完整");
        } else {
            // The map uses the keys bankName, bankCard and username, taking the field values as
            // they are.
            HashMap map = new HashMap<>();
            map.put("bankName", backOutBankName.get());
            map.put("bankCard", backOutBankCard.get());
            map.put("username", backOutUsername.get());
            model.walletSubmitDepositApply(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
                @Override
                public void accept(Disposable disposable) throws Exception {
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
                public void onNext(BaseResponse<WalletEntity> walletEntityBaseResponse) {
                    // On success only the form is hidden; the screen stays open and the wallet is
                    // not reloaded here.
                    if (walletEntityBaseResponse.getCode() == 0) {
                        ToastUtils.showLong("提交成功");
                        backOutLayoutVisibility.set(View.GONE);
                    } else {
                        ToastUtils.showLong(walletEntityBaseResponse.getMessage());
                    }


                }
            });
        }
    }

    /**
     * Requests a balance refund. onNext calls request first, so the wallet data reloads whether
     * the refund succeeded or not. On code 0 it then shows a success toast and closes the screen.
     */
    public void requestMoneyBack() {
        HashMap<String, Object> map = new HashMap<>();
        model.walletApplyRefund(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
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
            public void onNext(BaseResponse<WalletEntity> walletEntityBaseResponse) {
                request();
                if (walletEntityBaseResponse.getCode() == 0) {
                    ToastUtils.showLong("提交成功");
                    finish();
                } else {
                    ToastUtils.showLong(walletEntityBaseResponse.getMessage());
                }
            }
        });
    }

    /**
     * Same shape as requestMoneyBack, but it calls the helmet refund endpoint. The wallet reload
     * is what flips the helmet label back to pay mode or hides the row.
     */
    public void requestMoneyBackHelment() {
        HashMap<String, Object> map = new HashMap<>();
        model.refundHelmetAmount(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
            @Override
            public void accept(Disposable disposable) throws Exception {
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
            public void onNext(BaseResponse<WalletEntity> walletEntityBaseResponse) {
                request();
                if (walletEntityBaseResponse.getCode() == 0) {
                    ToastUtils.showLong("提交成功");
                    finish();
                } else {
                    ToastUtils.showLong(walletEntityBaseResponse.getMessage());
                }
            }
        });
    }

    /**
     * Loads the user's profile. This method adds no dialog step of its own, but it still calls
     * dismissDialog on completion or error.
     */
    public void requestUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        model.userInfo(map).compose(RxUtils.schedulersTransformer()).compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).subscribe(new DisposableObserver<BaseResponse<UserEntity.DataBean>>() {
            @Override
            public void onComplete() {
                dismissDialog();
            }

            @Override
            public void onError(Throwable e) {
                dismissDialog();
            }

            @Override
            public void onNext(BaseResponse<UserEntity.DataBean> dataBeanBaseResponse) {
                // Code 0 with a null result changes nothing and shows no toast. A non-null result
                // is saved through the repository before it is published to the bound field.
                if (dataBeanBaseResponse.getCode() == 0) {
                    if (dataBeanBaseResponse.getResult() != null) {
                        model.saveUserInfo(dataBeanBaseResponse.getResult());
                        userInfo.set(dataBeanBaseResponse.getResult());
                        // Only a verify state of exactly "1" counts as verified ("已认证"); any other
                        // value shows "未认证" (not verified).
                        if (userInfo.get().getVerifyState().equals("1")) {
                            verifyStateText.set("已认证");
                        } else {
                            verifyStateText.set("未认证");
                        }


                    }
                } else {
                    ToastUtils.showLong(dataBeanBaseResponse.getMessage());
                }
            }
        });
    }


}
