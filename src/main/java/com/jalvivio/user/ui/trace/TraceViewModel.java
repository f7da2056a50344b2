/*
 * Backs a finished-trip screen: it fetches one order's detail, route trace, ads, riding-card
 * recommendation and card statistics, and turns each response into observable fields and
 * single-shot events that the layout and its host observe. Every request is keyed by orderSn, so
 * that field must be set before any request runs. requestOrder stores tripDetail, which the
 * recharge selection, payment, fault and appeal commands later read. The comment flow runs in this
 * order: a satisfaction tap loads the comment tags, the user checks tags, and requestSub posts the
 * rating and then reloads the order. For unpaid orders, a recharge list is built whose selected
 * row decides how payCommand fills the bundle it hands to PayActivity.
 */
package com.jalvivio.user.ui.trace;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.milevio.user.R;
import com.jalvivio.user.entity.AdvEntity;
import com.jalvivio.user.entity.BalanceListEntity;
import com.jalvivio.user.entity.CyclingEntity;
import com.jalvivio.user.entity.CyclingMoneyEntity;
import com.jalvivio.user.entity.DicEntity;
import com.jalvivio.user.entity.TraceEntity;
import com.jalvivio.user.entity.TripDetailEntity;
import com.jalvivio.user.ui.appeal.AppealActivity;
import com.jalvivio.user.ui.cycling.CyclingFragment;
import com.jalvivio.user.ui.fault.FaultFragment;
import com.jalvivio.user.ui.pay.PayActivity;
import com.jalvivio.user.ui.webView.WebViewFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import androidx.core.content.ContextCompat;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import io.reactivex.functions.Consumer;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import unnamed.TraceItemViewModel;
import androidx.databinding.ObservableList;
import unnamed.ApiRepository;
import unnamed.Callback;
import unnamed.EvaluateViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ValueCallback;
import io.reactivex.observers.DisposableObserver;
import unnamed.TimeUtils;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.utils.RxUtils;
import unnamed.CommonUtils2;
import me.goldze.mvvmhabit.utils.SPUtils;

public class TraceViewModel extends BaseViewModel<ApiRepository> {

    /**
     * Sent under the "orderSn" key by every request in this class; with the empty default, each
     * request goes out without an order number.
     */
    public String orderSn = "";
    /**
     * Holds the last successful trip detail and stays null until requestOrder succeeds. The fault
     * and appeal commands return early while it is null, but getItemPosition and payCommand read
     * it without a check.
     */
    public TripDetailEntity tripDetail;
    /**
     * The recharge row layout currently shown as selected. getItemPosition deselects it before
     * selecting the new row, so at most one row is selected through that path.
     */
    public LinearLayout selectedItemView;
    /**
     * Filled by recommendBicycleCard and cleared when no card is recommended. payCommand reads its
     * cash amount and rule id only when isCardPayment is true.
     */
    public CyclingEntity.ItemsBean selectedBicycleCard = null;
    /**
     * One-shot messages that appealCommand emits for the view to show, so a message is delivered
     * once instead of being replayed after a configuration change.
     */
    public SingleLiveEvent<String> tipMessage = new SingleLiveEvent<>();
    //图片
    public ObservableField<Drawable> commentIcon1 = new ObservableField<>();
    /**
     * The three icons form a radio group: each satisfaction command sets exactly one of them to
     * its "on" drawable and the other two to "off".
     */
    public ObservableField<Drawable> commentIcon2 = new ObservableField<>();
    public ObservableField<Drawable> commentIcon3 = new ObservableField<>();
    /**
     * Holds -1 until a face is tapped, and requestSub refuses to submit while it is -1. The
     * commands set it to 0, 1 or 2, matching icon one, two or three.
     */
    public int satisfaction = -1;

    /**
     * The repository is passed to BaseViewModel, which exposes it as model for every request
     * below.
     */
    public TraceViewModel(@NonNull Application application, ApiRepository repository) {
        super(application, repository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks for a riding-card recommendation for this order. A null result or a failed response
     * hides the card panel and clears selectedBicycleCard. onError and onComplete do nothing, so a
     * network failure leaves the panel as it was.
     */
    public void recommendBicycleCard() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSn", orderSn);
        // Each request in this class uses the same chain: two RxUtils transformers, then
        // doOnSubscribe(this), which hands the subscription's Disposable to this ViewModel as a
        // Consumer<Disposable>.
        model.recommendBicycleCard(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse<CyclingEntity.ItemsBean>>() {
                    @Override
                    public void onNext(BaseResponse<CyclingEntity.ItemsBean> respond) {

                        // The null check comes first so that a successful response with no result
                        // is treated the same as a failure.
                        if (respond.getResult() == null || !respond.isOk()) {
                            selectedBicycleCard = null;
                            cardRecommendVisibility.set(View.GONE);
                        } else {
                            selectedBicycleCard = respond.getResult();
                            cardRecommendVisibility.set(View.VISIBLE);
                            cardRuleNameText.set(respond.getResult().getRuleName());
                            cardRemarksText.set(respond.getResult().getCardRemarks());
                            cardCashAmountText.set(respond.getResult().getCashAmount());
                            // Only the original price gets the "元" suffix. The cash amount is
                            // shown exactly as the server sent it.
                            cardOriginalAmountText.set(respond.getResult().getOriginalAmount() + "元");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Builds the riding-card savings line. A failed response changes nothing, and isBuyBicycleCard
     * values other than 1 hide the summary.
     */
    public void bicycleCardStatistic() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSn", orderSn);
        model.bicycleCardStatistic(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new DisposableObserver<BaseResponse<CyclingMoneyEntity>>() {
                    @Override
                    public void onNext(BaseResponse<CyclingMoneyEntity> respond) {

                        if (respond.isOk()) {
                            if (respond.getResult().getIsBuyBicycleCard() == 1) {
                                cardSummaryVisibility.set(View.VISIBLE);
                                // Template with #txtAmount# and #txtTime# placeholders. For
                                // example, a total of "12.5" and 3 remaining rides give
                                // "…节省12.5元，还可用3次".
                                String textStr = "骑行卡累计为您节省#txtAmount#元，还可用#txtTime#次";
                                // Both branches fill the placeholders the same way. With 0
                                // remaining rides, the only difference is the appended " 去续费>"
                                // renewal prompt.
                                if (respond.getResult().getRemainTimes() > 0) {
                                    textStr = textStr.replace("#txtAmount#", String.valueOf(respond.getResult().getTotalAmountStr()));
                                    textStr = textStr.replace("#txtTime#", respond.getResult().getRemainTimes() + "");
                                    cardSummaryText.set(textStr);
                                } else {
                                    textStr = textStr.replace("#txtAmount#", String.valueOf(respond.getResult().getTotalAmountStr()));
                                    textStr = textStr.replace("#txtTime#", respond.getResult().getRemainTimes() + "");
                                    cardSummaryText.set(textStr + " 去续费>");
                                }

                            } else {
                                cardSummaryVisibility.set(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Loads ads for the stored region, using "-1" when no regionId is saved. locationType and
     * inputPlatform are fixed query values.
     */
    public void requestBanner() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("regionId", SPUtils.getInstance().getString("regionId", "-1"));
        map.put("locationType", 4);
        map.put("inputPlatform", 3);
        model.getAdvertisement(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog("获取广告...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse<List<AdvEntity>>>() {
            @Override
            public void onNext(BaseResponse<List<AdvEntity>> respond) {

                if (!respond.isOk()) {
                    return;
                }
                Log.i("广告",respond.toString());
                // advList is posted only when the list is non-empty, so observers never receive an
                // empty or null ad list.
                if (respond.getResult()!=null&&respond.getResult().size() != 0)
                    advList.setValue(respond.getResult());
            }

            @Override
            public void onError(Throwable t) {
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    /**
     * Main loader for the screen. On success it stores tripDetail, fills every amount and time
     * field, picks panels by order state, and may post tripDetailEvent. On a failed response it
     * shows the message and closes the screen.
     */
    public void requestOrder() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSn", orderSn);
        model.tripTripDetail(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse<TripDetailEntity>>() {
            @Override
            public void onNext(BaseResponse<TripDetailEntity> respond) {
                // Dismissed here as soon as data arrives; onComplete dismisses again afterwards.
                dismissDialog();
                if (respond.isOk()) {
                    tripDetail = respond.getResult();
                    // The frugal time is a boxed value, so the null test must run before the > 0
                    // comparison to avoid unboxing null.
                    if (respond.getResult().getOrderInfo().getFrugalTime() != null && respond.getResult().getOrderInfo().getFrugalTime() > 0) {
                        frugalVisibility.set(View.VISIBLE);
                        frugalAmountVisibility.set(View.VISIBLE);
                        // The text and tip fields get identical strings. For example, 30 seconds
                        // and "1.5" give "平台已为您减免30秒…" and "-1.5元".
                        frugalTimeText.set(String.format("平台已为您减免%s秒节省时长费用", respond.getResult().getOrderInfo().getFrugalTime()));
                        frugalTimeTip.set(String.format("平台已为您减免%s秒节省时长费用", respond.getResult().getOrderInfo().getFrugalTime()));
                        frugalAmountText.set("-" + respond.getResult().getOrderInfo().getFrugalAmountStr() + "元");
                        frugalAmountTip.set("-" + respond.getResult().getOrderInfo().getFrugalAmountStr() + "元");
                    } else {
                        frugalVisibility.set(View.GONE);
                        frugalAmountVisibility.set(View.GONE);
                    }
                    startTimeText.set(TimeUtils.convertToTime(tripDetail.getOrderInfo().getStartTime()));
                    endTimeText.set(TimeUtils.convertToTime(tripDetail.getOrderInfo().getEndTime()));

                    orderSnText.set(tripDetail.getOrderInfo().getOrderSn() + "");
                    settlementTimeText.set(TimeUtils.convertToTime(tripDetail.getOrderInfo().getSettlementTime()));

                    // The bicycle number is shown only after passing through
                    // CommonUtils2.strCipher. faultCommand sends the raw value instead.
                    bicycleSnText.set(CommonUtils2.strCipher(tripDetail.getOrderInfo().getBicycleSn()));
                    payAmountText.set(tripDetail.getOrderInfo().getPayAmount() + "元");
                    ridingAmountText.set(tripDetail.getOrderInfo().getRidingAmount() + "元");
                    moveAmountText.set(tripDetail.getOrderInfo().getMoveAmount() + "元");
                    // The comment section is shown only when isAllowComment is exactly "1".
                    if (tripDetail.getIsAllowComment().equals("1")) {
                        commentVisibility.set(View.VISIBLE);
                    } else {
                        commentVisibility.set(View.GONE);
                    }

                    // Amounts arrive as strings, and a row hides only on an exact "0" match. A
                    // value such as "0.00" differs from "0" and keeps the row visible.
                    if ("0".equals(tripDetail.getOrderInfo().getMoveAmount()))
                        moveAmountVisibility.set(View.GONE);
                    else
                        moveAmountVisibility.set(View.VISIBLE);

                    helmetAmountText.set(tripDetail.getOrderInfo().getHelmetAmount() + "元");

                    if ("0".equals(tripDetail.getOrderInfo().getHelmetAmount()))
                        helmetVisibility.set(View.GONE);
                    else
                        helmetVisibility.set(View.VISIBLE);

                    // Coupon, balance, card and deduct amounts are shown with a leading "-"
                    // because they reduce the total.
                    couponText.set("-" + tripDetail.getOrderInfo().getCouponAmount() + "元");
                    if ("0".equals(tripDetail.getOrderInfo().getCouponAmount()))
                        couponVisibility.set(View.GONE);
                    else
                        couponVisibility.set(View.VISIBLE);

                    balancePayText.set("-" + tripDetail.getOrderInfo().getBalancePayAmount() + "元");
                    // Balance and pay rows also hide on an empty string, unlike the other amount
                    // rows.
                    if ("".equals(tripDetail.getOrderInfo().getBalancePayAmount()) || "0".equals(tripDetail.getOrderInfo().getBalancePayAmount()))
                        balancePayVisibility.set(View.GONE);
                    else
                        balancePayVisibility.set(View.VISIBLE);

                    payAmountNegText.set("-" + tripDetail.getOrderInfo().getPayAmount() + "元");
                    if ("".equals(tripDetail.getOrderInfo().getPayAmount()) || "0".equals(tripDetail.getOrderInfo().getPayAmount()))
                        payAmountVisibility.set(View.GONE);
                    else
                        payAmountVisibility.set(View.VISIBLE);

                    bicycleCardText.set("-" + tripDetail.getOrderInfo().getBicycleCardAmount() + "元");
                    if ("0".equals(tripDetail.getOrderInfo().getBicycleCardAmount()))
                        bicycleCardVisibility.set(View.GONE);
                    else
                        bicycleCardVisibility.set(View.VISIBLE);

                    deductText.set("-" + tripDetail.getOrderInfo().getDeductAmount() + "元");
                    totalAmountText.set(tripDetail.getOrderInfo().getTotalOrderAmount() + "元");
                    if ("0".equals(tripDetail.getOrderInfo().getDeductAmount()))
                        deductVisibility.set(View.GONE);
                    else
                        deductVisibility.set(View.VISIBLE);

                    // The two timestamps are divided by 1000, which turns milliseconds into
                    // seconds. For example, 1,000,000 and 1,930,000 give 930 seconds.
                    long duration = (tripDetail.getOrderInfo().getEndTime() - tripDetail.getOrderInfo().getStartTime()) / 1000;

                    // The server's durationTime wins. The value computed from the timestamps is
                    // used only when durationTime is null or 0.
                    if (tripDetail.getOrderInfo().getDurationTime() == null || tripDetail.getOrderInfo().getDurationTime() == 0)
                        durationText.set("(" + CommonUtils2.secToHour(duration) + ")");
                    else
                        durationText.set("(" + CommonUtils2.secToHour(tripDetail.getOrderInfo().getDurationTime()) + ")");

                    // Set to the default title first so that states other than -4 keep it; state
                    // -4 overwrites it.
                    orderTitle.set("订单详情");

                    // State -4 shows the ride-end panel and switches payAmountText to the amount
                    // still owed, without the "元" suffix. When recharge options exist, it rebuilds
                    // rechargeItems.
                    if (respond.getResult().getOrderInfo().getOrderState() == -4) {
                        orderTitle.set("行程结束");
                        rideEndVisibility.set(View.VISIBLE);

                        payAmountText.set(tripDetail.getOrderInfo().getNeedPayAmount() + "");
                        rechargeVisibility.set(View.GONE);
                        completedVisibility.set(View.VISIBLE);

                        if (respond.getResult().getRechargeList() != null && !respond.getResult().getRechargeList().isEmpty()) {
                            rechargeListVisibility.set(View.VISIBLE);
                            rechargeItems.clear();

                            // A synthetic first row whose recharge equals the owed amount and
                            // whose bonus is "0". Position 0 therefore means "pay exactly what is
                            // owed", which payCommand sends with status 4.
                            BalanceListEntity entity = new BalanceListEntity();
                            entity.setRechargeAmount(tripDetail.getOrderInfo().getNeedPayAmount());
                            entity.setPresentAmount("0");
                            TraceItemViewModel parentItem = new TraceItemViewModel(TraceViewModel.this, entity);
                            rechargeItems.add(parentItem);

                            for (BalanceListEntity item : respond.getResult().getRechargeList()) {
                                TraceItemViewModel itemViewModel = new TraceItemViewModel(TraceViewModel.this, item);
                                rechargeItems.add(itemViewModel);
                            }

                            // The default selection is deferred by 100 ms through a Handler on
                            // this thread's Looper. Then the owed-amount row is selected, which
                            // sets remainAmount to "0.0" for a numeric amount, and the arrow is
                            // hidden.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getItemPosition(rechargeItems.get(0));
                                    arrowVisibility.set(View.GONE);
                                }
                            }, 100);
                        } else {
                            rechargeListVisibility.set(View.GONE);
                        }
                    } else if (respond.getResult().getOrderInfo().getOrderState() == 2) {
                        rideEndVisibility.set(View.GONE);
                        cardRecommendVisibility.set(View.GONE);
                        rechargeVisibility.set(View.VISIBLE);
                        completedVisibility.set(View.GONE);
                    } else {
                        rideEndVisibility.set(View.GONE);
                        cardRecommendVisibility.set(View.GONE);
                    }
                    // When a helmet is marked as not given, the detail is posted to
                    // tripDetailEvent for the view. payCommand repeats this check and posts the
                    // same event instead of paying.
                    if (tripDetail.getOrderInfo().getIsHelmetUnGive().equals("1")) {
                        tripDetailEvent.setValue(respond.getResult());
                    }
                } else {
                    ToastUtils.showLong(respond.getMessage());
                    finish();
                }
            }

            @Override
            public void onError(Throwable t) {
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    /**
     * Loads the route for this order and posts it to traceEvent. A failed response only shows the
     * message; the screen stays open.
     */
    public void requestOrderTrace() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("orderSn", orderSn);
        model.orderLocation(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog("轨迹获取中...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse<TraceEntity>>() {
            @Override
            public void onNext(BaseResponse<TraceEntity> respond) {
                if (respond.isOk()) {
                    traceEvent.setValue(respond.getResult());
                } else {
                    ToastUtils.showLong(respond.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    /**
     * A SingleLiveEvent delivers each value once, so the route, ads and helmet event are not
     * handled again when an observer reattaches.
     */
    public SingleLiveEvent<TraceEntity> traceEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<List<AdvEntity>> advList = new SingleLiveEvent<>();
    public SingleLiveEvent<TripDetailEntity> tripDetailEvent = new SingleLiveEvent<>();

    //行程订单信息
    public ObservableField<String> startTimeText = new ObservableField<>("");
    public ObservableField<Integer> orderStatus = new ObservableField<>(0);
    public ObservableField<Integer> isOverPage = new ObservableField<>(View.VISIBLE);
    public ObservableField<String> settlementTimeText = new ObservableField<>("");
    public ObservableField<String> endTimeText = new ObservableField<>("");
    public ObservableField<String> orderSnText = new ObservableField<>("");
    public ObservableField<String> bicycleSnText = new ObservableField<>("");
    public ObservableField<String> payAmountText = new ObservableField<>("");

    /**
     * These visibility fields start as null and get their values only when requestOrder runs.
     */
    public ObservableField<Integer> moveAmountVisibility = new ObservableField<>();
    public ObservableField<Integer> helmetVisibility = new ObservableField<>();
    public ObservableField<Integer> couponVisibility = new ObservableField<>();
    public ObservableField<Integer> balancePayVisibility = new ObservableField<>();
    public ObservableField<Integer> payAmountVisibility = new ObservableField<>();
    public ObservableField<Integer> bicycleCardVisibility = new ObservableField<>();
    public ObservableField<Integer> deductVisibility = new ObservableField<>();

    public ObservableField<String> ridingAmountText = new ObservableField<>("");
    public ObservableField<String> moveAmountText = new ObservableField<>("");
    public ObservableField<String> helmetAmountText = new ObservableField<>("");
    public ObservableField<String> deductText = new ObservableField<>("");
    public ObservableField<String> totalAmountText = new ObservableField<>("");
    public ObservableField<String> balancePayText = new ObservableField<>("");
    public ObservableField<String> payAmountNegText = new ObservableField<>("");
    public ObservableField<String> couponText = new ObservableField<>("");
    public ObservableField<String> bicycleCardText = new ObservableField<>("");
    public ObservableField<String> durationText = new ObservableField<>("");

    public ObservableField<String> extraText = new ObservableField<>("");
    public ObservableField<String> orderTitle = new ObservableField<>("");
    public ObservableField<Integer> rideEndVisibility = new ObservableField<>();
    public ObservableField<String> tipText = new ObservableField<>("");
    public ObservableField<Integer> extraVisibility = new ObservableField<>();

    /**
     * Both recommendBicycleCard and requestOrder write this field, so whichever of the two
     * responses arrives later sets the final value.
     */
    public ObservableField<Integer> cardRecommendVisibility = new ObservableField<>();
    public ObservableField<Integer> commentVisibility = new ObservableField<>();
    public ObservableField<Integer> submitVisibility = new ObservableField<>();
    /**
     * Rebuilt by requestSystemParam; each EvaluateViewModel is bound to the item_evaluate layout
     * through commentTagItemBinding.
     */
    public ObservableList<EvaluateViewModel> commentTags = new ObservableArrayList<>();
    public ItemBinding<EvaluateViewModel> commentTagItemBinding = ItemBinding.of(3, R.layout.item_evaluate);
    public ObservableField<String> comment = new ObservableField<>("");

    /**
     * Row 0 is always the synthetic owed-amount row added by requestOrder, and server options
     * follow it.
     */
    public ObservableList<TraceItemViewModel> rechargeItems = new ObservableArrayList<>();
    public ItemBinding<TraceItemViewModel> rechargeItemBinding = ItemBinding.of(3, R.layout.item_balance2);
    public ObservableField<Integer> rechargeListVisibility = new ObservableField<>(View.GONE);
    /**
     * Updated by getItemPosition to the selected row's recharge plus bonus, minus the owed amount.
     */
    public ObservableField<String> remainAmount = new ObservableField<>("0");
    public ObservableField<String> cardRuleNameText = new ObservableField<>("");
    public ObservableField<String> cardRemarksText = new ObservableField<>("");
    public ObservableField<String> cardCashAmountText = new ObservableField<>("");
    public ObservableField<String> cardOriginalAmountText = new ObservableField<>("");

    public ObservableField<Integer> cardSummaryVisibility = new ObservableField<>();
    public ObservableField<String> cardSummaryText = new ObservableField<>("");

    /**
     * Loads the COMMENT_TAGS dictionary, only for a logged-in user. The list is cleared and
     * rebuilt with every tag unchecked, so tapping another satisfaction face discards tags the
     * user had already checked.
     */
    public void requestSystemParam() {
        if (!model.isLogin())
            return;
        HashMap<String, Object> map = new HashMap<>();
        List<String> codes = new ArrayList<>();
        codes.add("COMMENT_TAGS");
        map.put("dictCodeList", codes);
        model.getSystemParam(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog("获取用户信息...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse<DicEntity>>() {
            @Override
            public void onNext(BaseResponse<DicEntity> response) {
                dismissDialog();
                if (response.isOk()) {
                    if (response.getResult() != null) {
                        commentTags.clear();
                        // If the result has no tags, nothing is added, but the submit area is
                        // still shown.
                        for (DicEntity.Item item : response.getResult().getCOMMENT_TAGS()) {
                            EvaluateViewModel evaluateViewModel = new EvaluateViewModel(TraceViewModel.this, item);
                            evaluateViewModel.entity.get().setCheck(false);
                            commentTags.add(evaluateViewModel);
                        }
                        submitVisibility.set(View.VISIBLE);
                    }
                } else {
                    ToastUtils.showLong(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable t) {
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    /**
     * Closes the screen without any other cleanup.
     */
    public BindingCommand backCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * Index into rechargeItems and kept in step by getItemPosition. At 0, payCommand pays the owed
     * amount; at any other index it recharges.
     */
    public int selectedPosition = 0;
    public ObservableField<Integer> rechargeVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> completedVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> frugalVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Integer> frugalAmountVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> frugalTimeText = new ObservableField<>("");
    public ObservableField<String> frugalTimeTip = new ObservableField<>("");
    public ObservableField<String> frugalAmountText = new ObservableField<>("");
    public ObservableField<String> frugalAmountTip = new ObservableField<>("");

    /**
     * The three satisfactionCommand variants set the score and icons, then reload the comment
     * tags.
     */
    public BindingCommand satisfactionCommand0 = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            satisfaction = 0;
            commentIcon1.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment1_on));

            commentIcon2.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment2_off));

            commentIcon3.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment3_off));

            requestSystemParam();
        }
    });
    public BindingCommand satisfactionCommand1 = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            satisfaction = 1;
            commentIcon1.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment1_off));

            commentIcon2.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment2_on));

            commentIcon3.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment3_off));
            requestSystemParam();
        }
    });
    public BindingCommand satisfactionCommand2 = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            satisfaction = 2;
            commentIcon1.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment1_off));

            commentIcon2.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment2_off));

            commentIcon3.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment3_on));
            requestSystemParam();
        }
    });

    /**
     * The satisfactionIconCommand variants change only the score and icons, so tags the user
     * already checked are kept.
     */
    public BindingCommand satisfactionIconCommand0 = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            satisfaction = 0;
            commentIcon1.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment1_on));

            commentIcon2.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment2_off));

            commentIcon3.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment3_off));
        }
    });
    public BindingCommand satisfactionIconCommand1 = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            satisfaction = 1;
            commentIcon1.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment1_off));

            commentIcon2.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment2_on));

            commentIcon3.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment3_off));
        }
    });
    public BindingCommand satisfactionIconCommand2 = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            satisfaction = 2;
            commentIcon1.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment1_off));

            commentIcon2.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment2_off));

            commentIcon3.set(ContextCompat.getDrawable(getApplication(),R.mipmap.icon_comment3_on));
        }
    });

    /**
     * Hides the submit area without touching satisfaction or the tag selection.
     */
    public BindingCommand hideSubmitCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            submitVisibility.set(View.GONE);
        }
    });

    /**
     * 提交评论
     */
    public BindingCommand submitCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            requestSub();
        }
    });

    /**
     * Checks are made in a fixed order: satisfaction first, then at least one tag. Only then are
     * the order number, comma-joined tags, score and free text posted.
     */
    public void requestSub() {
        if (satisfaction == -1) {
            ToastUtils.showLong("请选择满意度");
            return;
        }
        if (getSelectType() == null) {
            ToastUtils.showLong("请选评价类型");
            return;
        }
        // A raw HashMap because the values mix String and int.
        HashMap map = new HashMap();
        map.put("orderSn", orderSn);
        map.put("commentTag", getSelectType());
        map.put("satisfactionDegree", satisfaction);
        map.put("comment", comment.get());
        model.rideComment(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog("获取广告...");
                    }
                }).subscribe(new DisposableObserver<BaseResponse>() {
            @Override
            public void onNext(BaseResponse respond) {
                // On success it reloads the order so the comment section reflects the new state.
                // The server's message is shown whether or not the submit succeeded.
                if (respond.isOk()) {
                    requestOrder();
                    submitVisibility.set(View.GONE);
                }
                ToastUtils.showLong(respond.getMessage());
            }

            @Override
            public void onError(Throwable t) {
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });
    }

    /**
     * Opens the card terms page in a WebViewFragment. The URL comes from SPUtils under
     * "PROTOCOL_BICYCLE_CARD", so it must have been saved earlier.
     */
    public BindingCommand bicycleCardProtocolCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_BICYCLE_CARD"));
            bundle.putString("title", "《悦途骑行卡须知》");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        }
    });

    public BindingCommand bicycleCardCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // Opens the riding-card screen with no arguments.
            startContainerActivity(CyclingFragment.class.getCanonicalName());
        }
    });

    /**
     * Passes the order number, the raw bicycle number, a fixed fault source of "3" and the trip
     * end time to FaultFragment.
     */
    public BindingCommand faultCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            if (tripDetail == null) return;
            Bundle bundle = new Bundle();
            bundle.putString("orderSn", orderSn);
            bundle.putString("carNum", tripDetail.getOrderInfo().getBicycleSn());
            bundle.putString("faultSource", "3");
            bundle.putLong("endTime", tripDetail.getOrderInfo().getEndTime());
            startContainerActivity(FaultFragment.class.getCanonicalName(), bundle);
        }
    });

    /**
     * The checks run in priority order: an already approved appeal, then appeal "-1" (expired),
     * then "1" (pending). Only otherwise does it open AppealActivity with the order number.
     */
    public BindingCommand appealCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            if (tripDetail == null) return;
            if (tripDetail.getIsExistPassAppeal().equals("1"))
                tipMessage.setValue("您的订单已审核通过，请前往'个人中心-消息'查看");
            else if (tripDetail.getAppeal().equals("-1"))
                tipMessage.setValue("已过订单申诉时限，申诉有效期订单完成后三个月");
            else if (tripDetail.getAppeal().equals("1"))
                tipMessage.setValue("订单已提交申诉，将在3-5个工作日完成审核，请耐心等待。");
            else {
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", orderSn);
                startActivity(AppealActivity.class, bundle);
            }
        }
    });

    /**
     * Hidden by default and hidden again after the first recharge row is auto-selected.
     */
    public ObservableField<Integer> arrowVisibility = new ObservableField<>(View.GONE);
    public ObservableField<Boolean> agreementChecked = new ObservableField<>(false);
    /**
     * Stored by agreementViewCommand. toggleAgreementCommand relies on that having happened before
     * the first toggle.
     */
    public TextView agreementView;

    public BindingCommand toggleAgreementCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // The flag is flipped first, then mirrored into the view's selected state so the
            // checkbox look matches agreementChecked.
            agreementChecked.set(!agreementChecked.get());
            agreementView.setSelected(agreementChecked.get());
        }
    });

    public BindingCommand<TextView> agreementViewCommand = new BindingCommand<>(new ValueCallback<TextView>() {
        @Override
        public void call(TextView view) {
            agreementView = view;
        }
    });

    /**
     * Same pattern as bicycleCardProtocolCommand, but the URL is read from
     * "PROTOCOL_RECHARGE_AGREEMENT".
     */
    public BindingCommand rechargeProtocolCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_RECHARGE_AGREEMENT"));
            bundle.putString("title", "充值协议");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        }
    });

    /**
     * Marks the row's layout as selected and records its index in selectedPosition. It shows the
     * row's recharge amount as the pay amount and returns the index, or -1 when the item is not in
     * rechargeItems.
     */
    public int getItemPosition(TraceItemViewModel viewModel) {

        if (selectedItemView != null)
            selectedItemView.setSelected(false);
        viewModel.layout.setSelected(true);
        selectedItemView = viewModel.layout;
        // For example, recharge "100" plus bonus "20" with "35.5" owed sets remainAmount to
        // "84.5". Non-numeric amounts make Double.valueOf throw NumberFormatException.
        double amount = Double.valueOf(viewModel.entity.get().getRechargeAmount()) + Double.valueOf(viewModel.entity.get().getPresentAmount());
        remainAmount.set((amount - Double.valueOf(tripDetail.getOrderInfo().getNeedPayAmount())) + "");
        selectedPosition = rechargeItems.indexOf(viewModel);
        payAmountText.set(viewModel.entity.get().getRechargeAmount());
        return rechargeItems.indexOf(viewModel);
    }

    /**
     * Read by payCommand and not set anywhere in this class. When true, the card branch takes
     * priority over the recharge selection.
     */
    public Boolean isCardPayment = false;
    /**
     * When a helmet is marked as not given, it raises tripDetailEvent instead of paying. Otherwise
     * status 3 pays for the recommended card, 4 pays the owed amount (row 0), and 0 recharges the
     * selected row.
     */
    public BindingCommand payCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            if (tripDetail.getOrderInfo().getIsHelmetUnGive().equals("1")) {
                tripDetailEvent.setValue(tripDetail);
            } else {
                Bundle bundle = new Bundle();
                if (isCardPayment) {
                    bundle.putInt("status", 3);
                    bundle.putString("amount", selectedBicycleCard.getCashAmount());
                    bundle.putString("ruleId", selectedBicycleCard.getRuleId() + "");
                } else if (selectedPosition == 0) {
                    bundle.putInt("status", 4);
                    bundle.putString("amount", tripDetail.getOrderInfo().getNeedPayAmount());
                } else {
                    // The agreement is required only in the recharge branch. A null flag is not
                    // equal to FALSE, so it passes this check.
                    if (Boolean.FALSE.equals(agreementChecked.get())) {
                        ToastUtils.showLong("您需要阅读并同意充值协议");
                        return;
                    }
                    bundle.putInt("status", 0);
                    // requireNonNull throws if the selected row holds no entity, rather than
                    // sending a null amount or prcId.
                    bundle.putString("amount", Objects.requireNonNull(rechargeItems.get(selectedPosition).entity.get()).getRechargeAmount());
                    bundle.putString("prcId", Objects.requireNonNull(rechargeItems.get(selectedPosition).entity.get()).getPrcId());
                }
                // The order number comes from the loaded detail rather than the orderSn field.
                bundle.putString("orderSn", tripDetail.getOrderInfo().getOrderSn() + "");
                startActivity(PayActivity.class, bundle);
            }
        }
    });

    //获取选择的评价类型 评价类型用逗号分隔，规则：类型1,类型2
    private String getSelectType() {
        // Joins the item values of checked tags with commas and drops the trailing comma. Checked
        // "A" and "B" give "A,B". With none checked it returns null, which requestSub treats as a
        // missing selection.
        StringBuffer sb = new StringBuffer();
        for (EvaluateViewModel viewModel : commentTags) {
            if (viewModel.entity.get().isCheck()) {
                sb.append(viewModel.entity.get().getItemValue() + ",");
            }
        }
        if (sb.length() > 0) {
            return sb.substring(0, sb.length() - 1);
        } else {
            return null;
        }
    }
}
