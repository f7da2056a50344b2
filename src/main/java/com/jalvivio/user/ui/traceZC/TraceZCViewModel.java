/*
 * Backs a rental-trip detail screen. It loads one order by orderSn and spreads the result over
 * many ObservableField labels, visibilities and texts that the layout binds to. It also raises
 * SingleLiveEvents for the track, the adverts and a deposit-refund prompt, which the host
 * observes. Every request method has the same Rx shape: build a HashMap of parameters, switch
 * schedulers and map exceptions through RxUtils, tie the subscription to this view model with
 * doOnSubscribe(this), and dismiss any dialog on completion or error. orderSn must be set before
 * the order, trace, card or comment requests run. The payment commands read trip, so they depend
 * on a finished requestOrder.
 */
package com.jalvivio.user.ui.traceZC;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.milevio.user.R;
import com.jalvivio.user.entity.AdvEntity;
import com.jalvivio.user.entity.CyclingEntity;
import com.jalvivio.user.entity.CyclingMoneyEntity;
import com.jalvivio.user.entity.DicEntity;
import com.jalvivio.user.entity.PayEntity;
import com.jalvivio.user.entity.TraceEntity;
import com.jalvivio.user.entity.TripFeeListDTO;
import com.jalvivio.user.entity.UserEntity;
import com.jalvivio.user.entity.WalletEntity;
import com.jalvivio.user.entity.ZCTripEntity;
import com.jalvivio.user.ui.appealList.AppealListFragment;
import com.jalvivio.user.ui.cycling.CyclingFragment;
import com.jalvivio.user.ui.deposit.RefundDepositFragment;
import com.jalvivio.user.ui.fault.FaultFragment;
import com.jalvivio.user.ui.pay.PayActivity;
import com.jalvivio.user.ui.webView.WebViewFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import unnamed.CommonUtils2;
import me.goldze.mvvmhabit.utils.SPUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.EvaluateViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import androidx.databinding.ObservableList;
import androidx.core.content.ContextCompat;
import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import unnamed.TimeUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.TraceItemViewModel;

/**
 * Typed on ApiRepository, so model gives access to the order, card, advert, wallet, payment,
 * comment, dictionary and user endpoints used below.
 */
public class TraceZCViewModel extends BaseViewModel<ApiRepository> {

    // 订单编号
    public String orderSn = "";

    // 订单详情
    public ObservableField<ZCTripEntity> trip = new ObservableField<>();

    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();

    // 评价图标
    public ObservableField<Drawable> commentIcon1 = new ObservableField<>();
    public ObservableField<Drawable> commentIcon2 = new ObservableField<>();
    public ObservableField<Drawable> commentIcon3 = new ObservableField<>();

    /**
     * Carries the refund question built by requestUserInfo. As a SingleLiveEvent it reaches the
     * observer once instead of being replayed.
     */
    public SingleLiveEvent<String> refundConfirmEvent = new SingleLiveEvent<>();

    /**
     * -1 means no rating has been picked yet. requestSub refuses to submit until this holds 0, 1
     * or 2. The rating handlers built in the constructor assign these values together with the
     * matching icons.
     */
    public int satisfaction = -1;
    /**
     * Chooses the payment path in payCommand. 0 pays this order's own due fee. Any other value
     * indexes rechargeItems to buy a recharge package, so a non-zero value must stay within that
     * list's bounds.
     */
    public int payIndex = 0;
    /**
     * Free text sent as the comment parameter by requestSub. It starts as an empty string, so
     * get() returns "" rather than null before the user types.
     */
    public ObservableField<String> comment = new ObservableField<>("");

    /**
     * Comment tag choices. getSelectType joins the itemValue of each checked entry into the
     * commentTag parameter.
     */
    public ObservableList<EvaluateViewModel> tagItems = new ObservableArrayList<>();

    /**
     * Recharge packages. The entity at payIndex supplies rechargeAmount and prcId when payCommand
     * takes the recharge path.
     */
    public ObservableList<TraceItemViewModel> rechargeItems = new ObservableArrayList<>();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public BindingCommand finishCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    // 图标是否显示
    public ObservableField<Integer> unpaidVisibility = new ObservableField<>();
    /**
     * requestOrder sets this opposite to unpaidVisibility, so after each successful load exactly
     * one of the two is VISIBLE.
     */
    public ObservableField<Integer> paidVisibility = new ObservableField<>();
    /**
     * Each fee row here has a visibility, a label and a text. requestOrder hides all nine rows
     * before walking the trip's fee list, so only rows named in the latest response are shown.
     */
    public ObservableField<Integer> dispatchFeeVisibility = new ObservableField<>();

    /**
     * Default caption. requestOrder switches it to a count form such as 调度费X2: when the dispatch
     * fee has more than one part.
     */
    public ObservableField<String> dispatchFeeLabel = new ObservableField<>("调度费:");

    /**
     * Starts GONE. It is shown whenever the loaded trip has a non-zero helmet fee. payCommand also
     * reveals it instead of paying in that case, so the helmet fee goes through helmetPayCommand
     * first.
     */
    public ObservableField<Integer> helmetPayVisibility = new ObservableField<>(View.GONE);

    public ObservableField<String> dispatchFeeText = new ObservableField<>("");
    public ObservableField<Integer> balanceVisibility = new ObservableField<>();
    public ObservableField<String> balanceText = new ObservableField<>("");
    public ObservableField<Integer> couponVisibility = new ObservableField<>();
    public ObservableField<String> couponLabel = new ObservableField<>("优惠券");
    public ObservableField<String> couponText = new ObservableField<>("");
    public ObservableField<Integer> overdueFeeVisibility = new ObservableField<>();
    public ObservableField<String> overdueFeeLabel = new ObservableField<>("逾期费:");
    public ObservableField<String> overdueFeeText = new ObservableField<>("");
    public ObservableField<Integer> depositVisibility = new ObservableField<>();
    public ObservableField<String> depositLabel = new ObservableField<>("押金:");
    public ObservableField<String> depositText = new ObservableField<>("");
    public ObservableField<Integer> hourlyRentVisibility = new ObservableField<>();
    public ObservableField<String> hourlyRentLabel = new ObservableField<>("时租费");
    public ObservableField<String> hourlyRentText = new ObservableField<>("");
    public ObservableField<Integer> dailyRentVisibility = new ObservableField<>();
    public ObservableField<String> dailyRentLabel = new ObservableField<>("日租费");
    public ObservableField<String> dailyRentText = new ObservableField<>("");
    public ObservableField<Integer> monthlyRentVisibility = new ObservableField<>();
    public ObservableField<String> monthlyRentLabel = new ObservableField<>("月租费");
    public ObservableField<String> monthlyRentText = new ObservableField<>("");
    public ObservableField<Integer> helmetFeeVisibility = new ObservableField<>();
    public ObservableField<String> helmetFeeLabel = new ObservableField<>("头盔费:");
    public ObservableField<String> helmetFeeText = new ObservableField<>("");
    /**
     * Raw helmet fee from the trip, with no unit. helmetFeeText, by contrast, comes from the fee
     * list and carries 元 and an optional breakdown.
     */
    public ObservableField<String> helmetFeeAmountText = new ObservableField<>("");
    /**
     * Shown only when the trip's surplus is non-zero. surplusText is always written as a deduction
     * with a leading minus.
     */
    public ObservableField<Integer> surplusVisibility = new ObservableField<>();
    public ObservableField<String> surplusText = new ObservableField<>("");
    /**
     * Due amount with a 元 suffix. The same getThisPayFee value is sent as the amount in payCommand
     * and decides the automatic zero-fee settlement.
     */
    public ObservableField<String> thisPayFeeText = new ObservableField<>("");

    // 行程轨迹
    public SingleLiveEvent<TraceEntity> traceEvent = new SingleLiveEvent<>();

    // 广告列表
    public SingleLiveEvent<List<AdvEntity>> adsEvent = new SingleLiveEvent<>();

    // 订单详情
    public SingleLiveEvent<ZCTripEntity> tripEvent = new SingleLiveEvent<>();

    /**
     * Defaults to the pending text. requestOrder maps orderState -4 to 待支付, 2 to 已完成, -7 to 已失效, 6
     * to 已逾期 and 7 to 已取消. Any other state leaves the previous text in place.
     */
    public ObservableField<String> orderStatusText = new ObservableField<>("待支付");

    // 行程已取消时显示
    public ObservableField<Integer> cancelledVisibility = new ObservableField<>(View.GONE);

    /**
     * requestOrder sets 待支付合计 for ended (-4) and overdue (6) orders and 合计 for every other state.
     */
    public ObservableField<String> totalLabel = new ObservableField<>("待支付合计");
    /**
     * Built by requestOrder from getOrderTimeDiffer followed by the converted start and end times
     * in parentheses, joined by 至.
     */
    public ObservableField<String> orderTimeText = new ObservableField<>("");
    public ObservableField<String> endTimeText = new ObservableField<>("");
    public ObservableField<String> orderSnText = new ObservableField<>("");
    public ObservableField<String> bicycleSnText = new ObservableField<>("");
    /**
     * Rebuilt from scratch on each load, with one line per hourly, daily or monthly combo in the
     * order.
     */
    public ObservableField<String> comboText = new ObservableField<>("");
    /**
     * Despite its name, this holds the amount still due. requestOrder fills it only for ended (-4)
     * and overdue (6) orders.
     */
    public ObservableField<String> paidAmountText = new ObservableField<>("");
    public ObservableField<String> unusedText1 = new ObservableField<>("");
    public ObservableField<String> unusedText2 = new ObservableField<>("");

    /**
     * Reads 行程结束 for state -4 and 订单详情 for every other state.
     */
    public ObservableField<String> orderTitleText = new ObservableField<>("");

    // 结束行程显示立即支付按钮
    public ObservableField<Integer> finishedVisibility = new ObservableField<>();
    /**
     * Becomes 立即支付，并结束订单 once an overdue order (state 6) is loaded.
     */
    public ObservableField<String> payNowText = new ObservableField<>("立即支付");

    public ObservableField<String> unusedText3 = new ObservableField<>("");

    /**
     * Joins the itemValue of every checked tag with commas, e.g. checked values a and b give
     * "a,b". It returns null when nothing is checked, and requestSub treats null as a missing
     * selection.
     */
    private String getSelectType() {
        StringBuffer codeStr = new StringBuffer();
        for (EvaluateViewModel vm : tagItems) {
            if (vm.entity.get().isCheck()) {
                codeStr.append(vm.entity.get().getItemValue() + ",");
            }
        }
        // substring drops the trailing comma. The length check keeps an empty buffer from calling
        // substring(0, -1).
        String tagsStr = codeStr.length() > 0 ? codeStr.substring(0, codeStr.length() - 1) : null;

        return tagsStr;
    }

    public ObservableField<Integer> rideCardVisibility = new ObservableField<>();

    // 推荐的卡片
    public CyclingEntity.ItemsBean recommendedCard;
    // 推荐卡片是否显示
    public ObservableField<Integer> recommendCardVisibility = new ObservableField<>();
    /**
     * requestSystemParam shows this when the tag dictionary arrives. requestSub hides it after a
     * comment is accepted.
     */
    public ObservableField<Integer> commentVisibility = new ObservableField<>();

    // 卡卷规则名称
    public ObservableField<String> cardRuleNameText = new ObservableField<>("");
    /**
     * Filled by recommendBicycleCard together with the rule name, cash amount and original price
     * of the suggested card.
     */
    public ObservableField<String> cardRemarksText = new ObservableField<>("");
    // 支付金额
    public ObservableField<String> cardCashAmountText = new ObservableField<>("");
    // 原价
    public ObservableField<String> cardOriginalAmountText = new ObservableField<>("");
    // 骑行卡 - 结束行程时优惠提示
    public ObservableField<Integer> cardSavingVisibility = new ObservableField<>();
    /**
     * Filled by bicycleCardStatistic. The 去续费> renewal suffix is added only when no uses remain.
     */
    public ObservableField<String> cardSavingText = new ObservableField<>("");

    // 故障上报
    public BindingCommand faultCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Requires a loaded trip, because the bicycle number and the combo end time come from
            // it. faultSource is fixed at "3" for reports sent from this screen.
            if (trip.get() == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("orderSn", orderSn);
            bundle.putString("carNum", trip.get().getBicycleSn());
            bundle.putString("faultSource", "3");
            bundle.putLong("endTime", trip.get().getComboEndTime());
            startContainerActivity(FaultFragment.class.getCanonicalName(), bundle);
        }
    });

    // 申诉
    public BindingCommand appealCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (trip == null) return;
            // Only orderSn is passed on, so the appeal list finds the order by that key alone.
            Bundle bundle = new Bundle();
            bundle.putString("orderSn", orderSn);
            startContainerActivity(AppealListFragment.class.getCanonicalName(), bundle);
        }
    });

    public ObservableField<Integer> unusedVisibility = new ObservableField<>(View.GONE);
    // 同意协议
    public ObservableField<Boolean> agreementChecked = new ObservableField<>(false);
    /**
     * Flips agreementChecked and mirrors the new value onto toggleView's selected state.
     * toggleViewCommand must have captured the view first, otherwise toggleView is still null
     * here.
     */
    public BindingCommand agreementToggleCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            agreementChecked.set(!agreementChecked.get());
            toggleView.setSelected(agreementChecked.get());
        }
    });
    public TextView toggleView;
    /**
     * The layout hands over the agreement TextView through this command, and it is kept in
     * toggleView for agreementToggleCommand to update.
     */
    public BindingCommand<TextView> toggleViewCommand = new BindingCommand<>(new BindingConsumer<TextView>() {
        @Override
        public void call(TextView t) {
            toggleView = t;
        }
    });

    // 充值协议
    public BindingCommand rechargeAgreementCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The agreement URL is read from the PROTOCOL_RECHARGE_AGREEMENT entry in SPUtils
            // storage and shown in a web view with a fixed title.
            Bundle bundle = new Bundle();
            bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_RECHARGE_AGREEMENT"));
            bundle.putString("title", "充值协议");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        }
    });

    /**
     * Builds the PayActivity extras from trip and payIndex, so trip must already be loaded by
     * requestOrder.
     */
    public BindingCommand payCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            int status = 0;
            // A pending helmet fee takes priority over every other payment. The helmet pay option
            // is revealed and no payment screen is started.
            if (trip.get().getHelmetFee() != 0) {
                helmetPayVisibility.set(View.VISIBLE);
                return;
            }
            Bundle bundle = new Bundle();
            // The direct path pays the order's own due fee. Overdue orders (state 6) use status 10
            // and also send comboSn. Every other state uses status 4 with the amount only.
            if (payIndex == 0) {
                if (trip.get().getOrderState() == 6) {
                    status = 10;
                    bundle.putInt("status", status);
                    bundle.putString("amount", trip.get().getThisPayFee() + "");
                    bundle.putString("comboSn", trip.get().getComboSn() + "");
                } else {
                    status = 4;
                    bundle.putInt("status", status);
                    bundle.putString("amount", trip.get().getThisPayFee() + "");
                }
            } else {
                // 确认协议
                if (Boolean.FALSE.equals(agreementChecked.get())) {
                    ToastUtils.showLong("您需要阅读并同意充值协议");
                    return;
                }
                status = 0;
                bundle.putInt("status", status);
                bundle.putString("amount", Objects.requireNonNull(rechargeItems.get(payIndex).entity.get()).getRechargeAmount());
                bundle.putString("prcId", Objects.requireNonNull(rechargeItems.get(payIndex).entity.get()).getPrcId());
            }
            // Every path that reaches here sends trip's orderSn, taken from the loaded order
            // rather than the orderSn field.
            bundle.putString("orderSn", trip.get().getOrderSn() + "");
            startActivity(PayActivity.class, bundle);
        }
    });

    public BindingCommand helmetPayCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Pays the helmet fee alone, with status 5 and type "2", sending the trip's orderSn,
            // helmet fee and comboSn. It needs a loaded trip.
            Bundle bundle = new Bundle();
            bundle.putInt("status", 5);
            bundle.putString("orderSn", trip.get().getOrderSn() + "");
            bundle.putString("amount", trip.get().getHelmetFee() + "");
            bundle.putString("type", "2");
            bundle.putString("comboSn", trip.get().getComboSn() + "");
            startActivity(PayActivity.class, bundle);
        }
    });

    public TraceZCViewModel(Application application, ApiRepository model) {
        // The repository handed to BaseViewModel is what the request methods below reach as model.
        super(application, model);
        // 以下对象创建后未被引用
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                requestSub();
            }
        });
        Boolean.valueOf(false);
        ItemBinding.of(3, R.layout.item_evaluate);
        ItemBinding.of(3, R.layout.item_balance2);
        new ObservableField<>(View.GONE);
        new ObservableField<>("0");
        new ObservableField<>(View.GONE);
        new ObservableField<>("");
        new ObservableField<>("");
        new ObservableField<>("");
        new ObservableField<>("");
        new ObservableField<>();
        new SingleLiveEvent<>();
        new ObservableField<>("");
        new ObservableField<>("");
        new ObservableField<>();
        Boolean.valueOf(false);
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Each rating handler stores its index in satisfaction and lights only the
                // matching icon. These three also request the comment tag dictionary.
                satisfaction = 0;
                commentIcon1.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment1_on));
                commentIcon2.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment2_off));
                commentIcon3.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment3_off));
                requestSystemParam();
            }
        });
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                satisfaction = 1;
                commentIcon1.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment1_off));
                commentIcon2.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment2_on));
                commentIcon3.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment3_off));
                requestSystemParam();
            }
        });
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                satisfaction = 2;
                commentIcon1.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment1_off));
                commentIcon2.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment2_off));
                commentIcon3.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment3_on));
                requestSystemParam();
            }
        });
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // These three apply the same rating and icon updates without requesting the
                // dictionary again.
                satisfaction = 0;
                commentIcon1.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment1_on));
                commentIcon2.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment2_off));
                commentIcon3.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment3_off));
            }
        });
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                satisfaction = 1;
                commentIcon1.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment1_off));
                commentIcon2.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment2_on));
                commentIcon3.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment3_off));
            }
        });
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                satisfaction = 2;
                commentIcon1.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment1_off));
                commentIcon2.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment2_off));
                commentIcon3.set(ContextCompat.getDrawable(getApplication(), R.mipmap.icon_comment3_on));
            }
        });
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Closes the comment panel only. satisfaction and the tag selections keep their
                // values.
                commentVisibility.set(View.GONE);
            }
        });
        // 骑行卡说明
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                Bundle bundle = new Bundle();
                // The card terms URL comes from the PROTOCOL_BICYCLE_CARD entry in SPUtils storage
                // and opens in a web view.
                bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_BICYCLE_CARD"));
                bundle.putString("title", "《云途骑行卡须知》");
                startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
            }
        });
        // 跳转骑行卡购买界面
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                startContainerActivity(CyclingFragment.class.getCanonicalName());
            }
        });
    }

    /**
     * Fetches the order detail for orderSn and rewrites the display fields from the result. A
     * non-OK response shows its message and closes the screen. It is also called again after a
     * zero-fee settlement or an accepted comment, to refresh the view.
     */
    public void requestOrder() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        model.zcTripDetail(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(TraceZCViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<ZCTripEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<ZCTripEntity> response) {
                        // The dialog is closed as soon as data arrives, before the long field
                        // updates, as well as in onComplete.
                        dismissDialog();
                        if (response.isOk()) {
                            trip.set(response.getResult());

                            // Example shape: "<duration> (<start> 至 <end>)". The duration text
                            // comes from the server and both times pass through
                            // TimeUtils.convertToTime.
                            orderTimeText.set(trip.get().getOrderTimeDiffer() + " (" + TimeUtils.convertToTime(trip.get().getOrderStartTime()) + " 至 " + TimeUtils.convertToTime(trip.get().getOrderEndTime()) + ")");
                            endTimeText.set(TimeUtils.convertToTime(trip.get().getOrderEndTime()));
                            orderSnText.set(trip.get().getOrderSn() + "");
                            bicycleSnText.set("车辆编号:" + CommonUtils2.strCipher(trip.get().getBicycleSn()));

                            // 套餐列表
                            comboText.set("");
                            // comboText is cleared just before this loop, so a reload does not
                            // append to old text. Type 2 with price P and number N adds "套餐:日租P元/天
                            // 租赁周期:N天" and a newline. Types other than 1, 2 and 3 add nothing.
                            for (int i = 0; i < trip.get().getComboList().size(); i++) {
                                if (trip.get().getComboList().get(i).getComboType() == 1) {
                                    comboText.set(comboText.get() + "套餐:时租" + trip.get().getComboList().get(i).getComboPrice() + "元/小时 " + "租赁周期:" + trip.get().getComboList().get(i).getComboNum() + "小时" + "\n");
                                } else if (trip.get().getComboList().get(i).getComboType() == 2) {
                                    comboText.set(comboText.get() + "套餐:日租" + trip.get().getComboList().get(i).getComboPrice() + "元/天 " + "租赁周期:" + trip.get().getComboList().get(i).getComboNum() + "天" + "\n");
                                } else if (trip.get().getComboList().get(i).getComboType() == 3) {
                                    comboText.set(comboText.get() + "套餐:月租" + trip.get().getComboList().get(i).getComboPrice() + "元/月 " + "租赁周期:" + trip.get().getComboList().get(i).getComboNum() + "月" + "\n");
                                }
                            }

                            helmetFeeAmountText.set(trip.get().getHelmetFee() + "");

                            // 明细
                            dispatchFeeVisibility.set(View.GONE);
                            // Every row is hidden before the loop, so a row stays visible only if
                            // its name occurs in this response's fee list.
                            helmetFeeVisibility.set(View.GONE);
                            overdueFeeVisibility.set(View.GONE);
                            couponVisibility.set(View.GONE);
                            balanceVisibility.set(View.GONE);
                            hourlyRentVisibility.set(View.GONE);
                            dailyRentVisibility.set(View.GONE);
                            monthlyRentVisibility.set(View.GONE);
                            depositVisibility.set(View.GONE);
                            // Rows are chosen by exact name for 调度费, 头盔费, 逾期费, 押金, 优惠券 and 余额, and
                            // then by substring for 时租, 日租 and 月租. A name that matches none is
                            // ignored. A later entry with the same name overwrites an earlier one.
                            for (int i = 0; i < trip.get().getTripFeeList().size(); i++) {
                                TripFeeListDTO fee = trip.get().getTripFeeList().get(i);
                                if (Objects.equals(fee.getName(), "调度费")) {
                                    dispatchFeeVisibility.set(View.VISIBLE);
                                    dispatchFeeText.set(fee.getFee() + "元");

                                    // Parts are joined with "+": a list [a, b] gives "a+b".
                                    // Because the size is above 1, the text becomes "<fee>元(a+b)"
                                    // and the label becomes 调度费X2:. A single part leaves both
                                    // unchanged.
                                    String tempDesc = "";
                                    for (int j = 0; j < fee.getFeeList().size(); j++) {
                                        if (tempDesc.isEmpty()) {
                                            tempDesc += String.valueOf(fee.getFeeList().get(j));
                                        } else {
                                            tempDesc += "+" + String.valueOf(fee.getFeeList().get(j));
                                        }
                                    }
                                    if (fee.getFeeList().size() > 1) {
                                        dispatchFeeText.set(dispatchFeeText.get() + "(" + tempDesc + ")");
                                        dispatchFeeLabel.set("调度费X" + fee.getFeeList().size() + ":");
                                    }
                                } else if (Objects.equals(fee.getName(), "头盔费")) {
                                    helmetFeeVisibility.set(View.VISIBLE);
                                    helmetFeeText.set(fee.getFee() + "元");

                                    // Helmet fee parts use the same "+" joining, and the breakdown
                                    // and count label appear only when there are two or more
                                    // parts.
                                    String tempDesc = "";
                                    for (int j = 0; j < fee.getFeeList().size(); j++) {
                                        if (tempDesc.isEmpty()) {
                                            tempDesc += String.valueOf(fee.getFeeList().get(j));
                                        } else {
                                            tempDesc += "+" + String.valueOf(fee.getFeeList().get(j));
                                        }
                                    }
                                    if (fee.getFeeList().size() > 1) {
                                        helmetFeeText.set(helmetFeeText.get() + "(" + tempDesc + ")");
                                        helmetFeeLabel.set("头盔费X" + fee.getFeeList().size() + ":");
                                    }
                                } else if (Objects.equals(fee.getName(), "逾期费")) {
                                    overdueFeeVisibility.set(View.VISIBLE);
                                    overdueFeeText.set(fee.getFee() + "元");

                                    // Overdue fee parts use the same joining, e.g. three parts
                                    // produce the label 逾期费X3:.
                                    String tempDesc = "";
                                    for (int j = 0; j < fee.getFeeList().size(); j++) {
                                        if (tempDesc.isEmpty()) {
                                            tempDesc += String.valueOf(fee.getFeeList().get(j));
                                        } else {
                                            tempDesc += "+" + String.valueOf(fee.getFeeList().get(j));
                                        }
                                    }
                                    if (fee.getFeeList().size() > 1) {
                                        overdueFeeText.set(overdueFeeText.get() + "(" + tempDesc + ")");
                                        overdueFeeLabel.set("逾期费X" + fee.getFeeList().size() + ":");
                                    }
                                } else if (Objects.equals(fee.getName(), "押金")) {
                                    depositVisibility.set(View.VISIBLE);
                                    depositText.set(fee.getFee() + "元");

                                    // Deposit parts use the same joining and count label as the
                                    // other itemised fees.
                                    String tempDesc = "";
                                    for (int j = 0; j < fee.getFeeList().size(); j++) {
                                        if (tempDesc.isEmpty()) {
                                            tempDesc += String.valueOf(fee.getFeeList().get(j));
                                        } else {
                                            tempDesc += "+" + String.valueOf(fee.getFeeList().get(j));
                                        }
                                    }
                                    if (fee.getFeeList().size() > 1) {
                                        depositText.set(depositText.get() + "(" + tempDesc + ")");
                                        depositLabel.set("押金X" + fee.getFeeList().size() + ":");
                                    }
                                } else if (Objects.equals(fee.getName(), "优惠券")) {
                                    couponVisibility.set(View.VISIBLE);
                                    // The coupon shows as a deduction with a leading minus, and
                                    // its breakdown follows the same "+" joining.
                                    couponText.set("-" + fee.getFee() + "元");

                                    String tempDesc = "";
                                    for (int j = 0; j < fee.getFeeList().size(); j++) {
                                        if (tempDesc.isEmpty()) {
                                            tempDesc += String.valueOf(fee.getFeeList().get(j));
                                        } else {
                                            tempDesc += "+" + String.valueOf(fee.getFeeList().get(j));
                                        }
                                    }
                                    if (fee.getFeeList().size() > 1) {
                                        couponText.set(couponText.get() + "(" + tempDesc + ")");
                                        couponLabel.set("优惠券X" + fee.getFeeList().size() + ":");
                                    }
                                } else if (Objects.equals(fee.getName(), "余额")) {
                                    balanceVisibility.set(View.VISIBLE);
                                    // The balance is shown as a deduction only, with no breakdown
                                    // or count label.
                                    balanceText.set("-" + fee.getFee() + "元");
                                } else if (fee.getName().contains("时租")) {
                                    hourlyRentVisibility.set(View.VISIBLE);
                                    // Rent rows use the server's fee name as the caption, so any
                                    // name containing 时租 sets its own label text.
                                    hourlyRentLabel.set(fee.getName() + ":");
                                    hourlyRentText.set(fee.getFee() + "元");
                                } else if (fee.getName().contains("日租")) {
                                    dailyRentVisibility.set(View.VISIBLE);
                                    dailyRentLabel.set(fee.getName() + ":");
                                    dailyRentText.set(fee.getFee() + "元");
                                } else if (fee.getName().contains("月租")) {
                                    monthlyRentVisibility.set(View.VISIBLE);
                                    monthlyRentLabel.set(fee.getName() + ":");
                                    monthlyRentText.set(fee.getFee() + "元");
                                }
                            }

                            // The text is always written, but the row is shown only for a non-zero
                            // surplus.
                            surplusText.set("-" + trip.get().getSurplus() + "元");
                            if (trip.get().getSurplus() != 0) {
                                surplusVisibility.set(View.VISIBLE);
                            } else {
                                surplusVisibility.set(View.GONE);
                            }

                            thisPayFeeText.set(trip.get().getThisPayFee() + "元");

                            orderTitleText.set("订单详情");
                            // -4 行程结束
                            if (response.getResult().getOrderState() == -4) {
                                // An ended trip shows the unpaid layout and the pay button, and
                                // the due amount is copied into paidAmountText.
                                orderTitleText.set("行程结束");
                                finishedVisibility.set(View.VISIBLE);

                                paidVisibility.set(View.GONE);
                                unpaidVisibility.set(View.VISIBLE);

                                // 待支付页面
                                paidAmountText.set(trip.get().getThisPayFee() + "");
                                totalLabel.set("待支付合计");
                                orderStatusText.set("待支付");

                                // 直接调用接口变成已支付
                                if (trip.get().getThisPayFee() == 0) {
                                    // A zero due amount needs no user payment. requestPayOk
                                    // settles it and, on success, calls requestOrder again to
                                    // refresh the screen.
                                    requestPayOk(trip.get().getComboSn());
                                }
                            } else {
                                // Every other state starts from the paid layout with the card
                                // recommendation hidden. Overdue orders switch back to the unpaid
                                // layout below.
                                finishedVisibility.set(View.GONE);
                                recommendCardVisibility.set(View.GONE);

                                paidVisibility.set(View.VISIBLE);
                                unpaidVisibility.set(View.GONE);

                                totalLabel.set("合计");
                                if (response.getResult().getOrderState() == 2) {
                                    orderStatusText.set("已完成");
                                } else if (response.getResult().getOrderState() == -7) {
                                    orderStatusText.set("已失效");
                                } else if (response.getResult().getOrderState() == 6) {
                                    orderStatusText.set("已逾期");

                                    // Overdue orders are payable like ended ones. The button text
                                    // changes to say that paying also ends the order, matching
                                    // payCommand's status 10 path.
                                    payNowText.set("立即支付，并结束订单");

                                    finishedVisibility.set(View.VISIBLE);
                                    paidVisibility.set(View.GONE);
                                    unpaidVisibility.set(View.VISIBLE);

                                    // 待支付页面
                                    paidAmountText.set(trip.get().getThisPayFee() + "");
                                    totalLabel.set("待支付合计");
                                } else if (response.getResult().getOrderState() == 7) {
                                    orderStatusText.set("已取消");
                                    // Only cancelled orders reveal the cancelled marker. It starts
                                    // GONE and is never hidden again here.
                                    cancelledVisibility.set(View.VISIBLE);
                                }
                            }

                            // Recomputed on each load, so the helmet pay option follows the
                            // current helmet fee.
                            if (trip.get().getHelmetFee() != 0) {
                                helmetPayVisibility.set(View.VISIBLE);
                            } else {
                                helmetPayVisibility.set(View.GONE);
                            }
                        } else {
                            // Without an order there is nothing to show, so the message is toasted
                            // and the screen closes.
                            ToastUtils.showLong(response.getMessage());
                            finish();
                        }
                    }
                });
    }

    // 获取骑行卡消费金额
    public void bicycleCardStatistic() {
        // Loads card usage for this order without showing a dialog. The savings line shows only
        // when isBuyBicycleCard is 1 and is hidden otherwise. A non-OK response leaves the fields
        // as they were.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        model.bicycleCardStatistic(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(TraceZCViewModel.this)
                .subscribe(new DisposableObserver<BaseResponse<CyclingMoneyEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<CyclingMoneyEntity> response) {
                        if (response.isOk()) {
                            if (response.getResult().getIsBuyBicycleCard() == 1) {
                                cardSavingVisibility.set(View.VISIBLE);
                                // A positive remainTimes shows the total saved and the remaining
                                // uses. Zero or less shows the same text plus the renewal prompt.
                                if (response.getResult().getRemainTimes() > 0) {
                                    cardSavingText.set("骑行卡累计为您节省" + response.getResult().getTotalAmountStr() + "元，还可用" + response.getResult().getRemainTimes() + "次");
                                } else {
                                    cardSavingText.set("骑行卡累计为您节省" + response.getResult().getTotalAmountStr() + "元，还可用" + response.getResult().getRemainTimes() + "次 去续费>");
                                }
                            } else {
                                cardSavingVisibility.set(View.GONE);
                            }
                        }
                    }
                });
    }

    // 获取可用骑行卡信息
    public void recommendBicycleCard() {
        // Asks which card to suggest for this order. On success recommendedCard and the card texts
        // are filled and the card is shown. Otherwise recommendedCard is cleared and the card is
        // hidden.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        model.recommendBicycleCard(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(TraceZCViewModel.this)
                .subscribe(new DisposableObserver<BaseResponse<CyclingEntity.ItemsBean>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<CyclingEntity.ItemsBean> response) {
                        dismissDialog();
                        // An OK response with a null result is handled as no suggestion, just like
                        // a failed response.
                        if (response.getResult() != null && response.isOk()) {
                            recommendedCard = response.getResult();
                            recommendCardVisibility.set(View.VISIBLE);
                            cardRuleNameText.set(response.getResult().getRuleName());

                            cardRemarksText.set(response.getResult().getCardRemarks());

                            // 支付金额
                            cardCashAmountText.set(response.getResult().getCashAmount());
                            // 原价
                            cardOriginalAmountText.set(response.getResult().getOriginalAmount() + "元");
                        } else {
                            recommendedCard = null;
                            recommendCardVisibility.set(View.GONE);
                        }
                    }
                });
    }

    /**
     * Requests adverts for the stored regionId, falling back to "-1" when none is saved.
     * locationType 4 and inputPlatform 3 are fixed for this screen.
     */
    public void requestBanner() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("regionId", SPUtils.getInstance().getString("regionId", "-1"));
        params.put("locationType", 4);
        params.put("inputPlatform", 3);
        model.getAdvertisement(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(TraceZCViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取广告...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<List<AdvEntity>>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<List<AdvEntity>> response) {
                        if (response.isOk()) {
                            Log.i("广告", response.toString());
                            // Null or empty lists are dropped, so adsEvent fires only with at
                            // least one advert. A non-OK response is ignored silently.
                            if (response.getResult() == null || response.getResult().size() == 0) return;

                            adsEvent.setValue(response.getResult());
                        }
                    }
                });
    }

    // 获取行程轨迹
    public void requestOrderTrace() {
        // Publishes the order's track through traceEvent for the host to draw. A non-OK response
        // shows its message, while onError only closes the dialog.
        HashMap<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        model.orderLocation(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(TraceZCViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("轨迹获取中...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<TraceEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<TraceEntity> response) {
                        if (response.isOk()) {
                            traceEvent.setValue(response.getResult());
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    public void requestOut() {
        // Applies for the wallet deposit with an empty parameter map. Code 0 shows a success
        // toast. Code 6008 shows the message and starts RefundDepositFragment. Any other code only
        // shows the message.
        HashMap<String, Object> params = new HashMap<>();
        model.walletApplyDeposit(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(TraceZCViewModel.this)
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
                    public void onError(Throwable t) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<WalletEntity> response) {
                        if (response.getCode() == 0) {
                            ToastUtils.showLong("提交成功");
                        } else if (response.getCode() == 6008) {
                            ToastUtils.showLong(response.getMessage());
                            startActivity(RefundDepositFragment.class);
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    public void requestPayOk(String comboSn) {
        // Settles a zero amount with paymentType 1. comboSn is added only when non-empty, and it
        // must not be null because equals is called on it. On success the order reloads. A failure
        // carried as ResponseThrowable has its message toasted.
        HashMap<String, Object> params = new HashMap<>();
        params.put("amount", 0);
        params.put("paymentType", 1);
        if (!comboSn.equals(""))
            params.put("comboSn", comboSn);
        model.payRentCloseAmount(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(TraceZCViewModel.this)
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
                    public void onError(Throwable t) {
                        dismissDialog();
                        if (t instanceof ResponseThrowable) {
                            ResponseThrowable response = (ResponseThrowable) t;
                            ToastUtils.showShort(response.message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<PayEntity> response) {
                        if (response.isOk()) {
                            requestOrder();
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    // 提交评价
    public void requestSub() {
        // Both checks run before any network call. A missing rating or no checked tag shows a
        // prompt and returns without sending anything.
        if (satisfaction == -1) {
            ToastUtils.showLong("请选择满意度");
            return;
        }
        if (getSelectType() == null) {
            ToastUtils.showLong("请选评价类型");
            return;
        }

        HashMap<String, Object> params = new HashMap<>();
        params.put("orderSn", orderSn);
        params.put("commentTag", getSelectType());
        // satisfactionDegree is sent as 0, 1 or 2. A null comment is not possible here, because
        // comment starts as "".
        params.put("satisfactionDegree", satisfaction);
        params.put("comment", comment.get());
        model.rideComment(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(TraceZCViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取广告...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse response) {
                        // An accepted comment reloads the order and hides the comment panel. The
                        // server message is toasted whatever the outcome.
                        if (response.isOk()) {

                            requestOrder();
                            commentVisibility.set(View.GONE);
                        }
                        ToastUtils.showLong(response.getMessage());
                    }
                });
    }

    public void requestSystemParam() {
        // Does nothing when not logged in. Otherwise it asks for the COMMENT_TAGS dictionary and
        // shows the comment panel when a result arrives.
        if (!model.isLogin()) return;

        HashMap<String, Object> params = new HashMap<>();
        List<String> codeList = new ArrayList<>();
        codeList.add("COMMENT_TAGS");
        params.put("dictCodeList", codeList);
        model.getSystemParam(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(TraceZCViewModel.this)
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
                    public void onError(Throwable t) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<DicEntity> response) {
                        dismissDialog();
                        if (response.isOk()) {
                            // A null result leaves the panel as it is, even on an OK response.
                            if (response.getResult() != null) {
                                commentVisibility.set(View.VISIBLE);
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    public void requestUserInfo() {
        // Checks the user's last rental deposit. Only a positive deposit raises
        // refundConfirmEvent. A null result stops quietly, and a non-OK response shows its
        // message.
        HashMap<String, Object> params = new HashMap<>();
        model.userInfo(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(TraceZCViewModel.this)
                .subscribe(new DisposableObserver<BaseResponse<UserEntity.DataBean>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable t) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<UserEntity.DataBean> response) {
                        if (response.isOk()) {
                            if (response.getResult() == null) return;

                            if (response.getResult().getLastRentOrderDeposit() > 0) {
                                String string = "订单已取消，确认是否退回押金";
                                // 1-取消订单
                                if (response.getResult().getLastRentOrderRefundDepositType() != 1) {
                                    string = "订单已完成，确认是否退回押金";
                                }
                                refundConfirmEvent.setValue(string);
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }
}
