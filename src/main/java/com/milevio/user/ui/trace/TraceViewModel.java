/*
 * Backs a trip-detail screen: once a caller sets orderSn, each request method sends it as the only
 * parameter through the DataRepository, switches schedulers and maps errors with RxTransformers,
 * and writes the reply into ObservableFields that the layout binds to. requestOrder stores the
 * full TripDetailEntity in tripDetail, which faultCommand and payCommand later read, so those
 * commands depend on that request having succeeded first. Results the view must act on once, the
 * trace points and the helmet case, go out through SingleLiveEvent fields instead of bound fields.
 * A reply with a non-zero code shows its message as a toast in requestOrder and requestOrderTrace.
 */
package com.milevio.user.ui.trace;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.milevio.user.entity.CyclingEntity;
import com.milevio.user.entity.CyclingMoneyEntity;
import com.milevio.user.entity.TraceEntity;
import com.milevio.user.entity.TripDetailEntity;
import com.milevio.user.ui.appeal.AppealActivity;
import com.milevio.user.ui.cycling.CyclingFragment;
import com.milevio.user.ui.fault.FaultFragment;
import com.milevio.user.ui.pay.PayActivity;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.Consumer;
import unnamed.DataRepository;
import unnamed.DateTimeUtils;
import unnamed.Disposable;
import unnamed.ResponseObserver;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.StringCipherUtils;
import unnamed.ToastUtils;

public class TraceViewModel extends BaseViewModel<DataRepository> {


    /**
     * Starts empty and must be assigned before any request method runs, since every request puts
     * this value under the key "orderSn".
     */
    public String orderSn = "";
    /**
     * Null until requestOrder gets a code 0 reply; the whole entity is kept so commands can read
     * order fields that are not bound to the layout.
     */
    public TripDetailEntity tripDetail;
    public ObservableField<String> startTime, endTime, orderNumber, bicycleNumber;
    public ObservableField<String> payAmount, ridingAmount, moveAmount, helmetAmount, balancePayAmount, couponAmount, bicycleCardAmount;
    public ObservableField<String> duration;
    /**
     * Filled by recommendBicycleCard and reset to null when it finds no card; payCommand reads its
     * cash amount and rule id on the card-payment path.
     */
    public CyclingEntity.ItemsBean bicycleCard = null;
    public ObservableField<String> placeholderText, unusedText;
    public ObservableField<Integer> needPayVisibility, cardVisibility, unusedFlag;
    public ObservableField<String> ruleName, cardRemarks, cashAmount, originalAmount;
    /**
     * Chooses the branch in payCommand: true sends status 3 with the card's amount, false sends
     * status 4 with the order's outstanding amount.
     */
    public Boolean isCardPayable = false;
    public ObservableField<String> statisticText;
    public ObservableField<Integer> statisticVisibility;
    //封装一个BindingCommand,在页面调用时,可以直接绑定

    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    /**
     * Carries the trace result from requestOrderTrace to the view, which draws it; a
     * SingleLiveEvent so the value is delivered once rather than replayed.
     */
    public SingleLiveEvent<TraceEntity> traceEvent = new SingleLiveEvent<>();
    /**
     * Raised both after requestOrder loads an order whose helmet flag is "1" and again when
     * payCommand is tapped for such an order.
     */
    public SingleLiveEvent<TripDetailEntity> helmetEvent = new SingleLiveEvent<>();

    public TraceViewModel(Application application, DataRepository model) {
        super(application, model);
        new SingleLiveEvent<>();
        startTime = new ObservableField<>("");
        endTime = new ObservableField<>("");
        orderNumber = new ObservableField<>("");
        bicycleNumber = new ObservableField<>("");
        payAmount = new ObservableField<>("");
        ridingAmount = new ObservableField<>("");
        moveAmount = new ObservableField<>("");
        helmetAmount = new ObservableField<>("");
        balancePayAmount = new ObservableField<>("");
        couponAmount = new ObservableField<>("");
        bicycleCardAmount = new ObservableField<>("");
        duration = new ObservableField<>("");
        placeholderText = new ObservableField<>("");
        // The Integer visibility fields are created without a value, so they hold null until a
        // reply sets a View constant.
        needPayVisibility=new ObservableField<>();
        ruleName = new ObservableField<>("");
        cardRemarks = new ObservableField<>("");
        cashAmount = new ObservableField<>("");
        originalAmount = new ObservableField<>("");
        unusedText = new ObservableField<>("");
        unusedFlag = new ObservableField<>();
        cardVisibility = new ObservableField<>();
        statisticText = new ObservableField<>("");
        statisticVisibility = new ObservableField<>();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //请求订单详情
    public void requestOrder() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderSn", orderSn);
        // doOnSubscribe(this) hands the Disposable to the view model itself, which BaseViewModel
        // uses to tie the request to its lifetime; the second doOnSubscribe shows the loading
        // dialog at subscription time.
        model.tripTripDetail(hashMap)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable throwable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<TripDetailEntity>>() {
                    @Override
                    public void onNext(BaseResponse<TripDetailEntity> entityBaseResponse) {
                        // Dismissed before the code check so the dialog also closes when the
                        // server returns a non-zero code.
                        dismissDialog();
                        if (entityBaseResponse.getCode() == 0) {
                            tripDetail = entityBaseResponse.getResult();
                            startTime.set(DateTimeUtils.convertToTime(tripDetail.getOrderInfo().getStartTime()));
                            endTime.set(DateTimeUtils.convertToTime(tripDetail.getOrderInfo().getEndTime()));
                            // Appending "" turns the numeric or nullable value into a String for
                            // the text field.
                            orderNumber.set(tripDetail.getOrderInfo().getOrderSn()+"");
                            // The bicycle serial is shown only after passing through
                            // StringCipherUtils.strCipher; faultCommand sends the unprocessed
                            // serial instead.
                            bicycleNumber.set(StringCipherUtils.strCipher(tripDetail.getOrderInfo().getBicycleSn()));

                            payAmount.set(tripDetail.getOrderInfo().getPayAmount()+"");
                            ridingAmount.set(tripDetail.getOrderInfo().getRidingAmount()+"");
                            moveAmount.set(tripDetail.getOrderInfo().getMoveAmount()+"");
                            helmetAmount.set(tripDetail.getOrderInfo().getHelmetAmount()+"");
                            couponAmount.set(tripDetail.getOrderInfo().getCouponAmount()+"");
                            balancePayAmount.set(tripDetail.getOrderInfo().getBalancePayAmount()+"");
                            bicycleCardAmount.set(tripDetail.getOrderInfo().getBicycleCardAmount()+"");
                            // The unit "分钟" is appended here, so the layout shows the bare number
                            // plus this suffix, e.g. 12 becomes "12分钟".
                            duration.set(tripDetail.getOrderInfo().getDuration() + "分钟");
                            // State -4 shows the need-to-pay row and overwrites the payAmount set
                            // above with needPayAmount; cardVisibility is left as
                            // recommendBicycleCard set it, so the card offer can appear only in
                            // this state.
                            if (entityBaseResponse.getResult().getOrderInfo().getOrderState() == -4) {
                                needPayVisibility.set(View.VISIBLE);
                                payAmount.set(tripDetail.getOrderInfo().getNeedPayAmount());
                            } else if (entityBaseResponse.getResult().getOrderInfo().getOrderState() == 2) {
                                balancePayAmount.set(tripDetail.getOrderInfo().getPayAmount()+"");
                                needPayVisibility.set(View.GONE);
                                cardVisibility.set(View.GONE);
                            } else {
                                needPayVisibility.set(View.GONE);
                                cardVisibility.set(View.GONE);
                            }

                            // The flag is compared as the string "1"; when it matches, the view is
                            // told right after loading, without waiting for a tap.
                            if (tripDetail.getOrderInfo().getIsHelmetUnGive().equals("1")) {
                                helmetEvent.setValue(entityBaseResponse.getResult());
                            }

                        } else {
                            // On a failed code the bound fields keep their previous values and
                            // tripDetail is not replaced.
                            ToastUtils.showLong(entityBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


    //获取行程实时轨迹
    public void requestOrderTrace() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderSn", orderSn);
        model.orderLocation(hashMap)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable throwable) throws Exception {
                        showDialog("轨迹获取中...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<TraceEntity>>() {
                    @Override
                    public void onNext(BaseResponse<TraceEntity> entityBaseResponse) {
                        // The loading dialog shown at subscription is closed by onComplete or
                        // onError, not in this callback.
                        if (entityBaseResponse.getCode() == 0) {
                            traceEvent.setValue(entityBaseResponse.getResult());
                        } else {
                            ToastUtils.showLong(entityBaseResponse.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


    //获取推荐的骑行卡
    public void recommendBicycleCard() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderSn", orderSn);
        // Unlike the two requests above, no loading dialog is shown at subscription.
        model.recommendBicycleCard(hashMap)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<CyclingEntity.ItemsBean>>() {
                    @Override
                    public void onNext(BaseResponse<CyclingEntity.ItemsBean> entityBaseResponse) {
                        dismissDialog();
                        // A null result and a non-zero code are treated the same: the card is
                        // cleared and its row hidden.
                        if (entityBaseResponse.getResult() != null && entityBaseResponse.getCode() == 0) {
                            bicycleCard = entityBaseResponse.getResult();
                            cardVisibility.set(View.VISIBLE);
                            ruleName.set(entityBaseResponse.getResult().getRuleName());
                            cardRemarks.set(entityBaseResponse.getResult().getCardRemarks());
                            // The cash amount shown here is the same value payCommand later passes
                            // as "amount" on the card path.
                            cashAmount.set(entityBaseResponse.getResult().getCashAmount());
                            originalAmount.set(entityBaseResponse.getResult().getOriginalAmount());
                        } else {
                            bicycleCard = null;
                            cardVisibility.set(View.GONE);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


    //获取订单详情使用骑行卡的统计


    public void bicycleCardStatistic() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("orderSn", orderSn);
        model.bicycleCardStatistic(hashMap)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<CyclingMoneyEntity>>() {
                    @Override
                    public void onNext(BaseResponse<CyclingMoneyEntity> entityBaseResponse) {
                        if (entityBaseResponse.getCode() == 0) {
                            // The summary row appears only when isBuyBicycleCard is 1; any other
                            // value hides it, and a non-zero code leaves the row as it was.
                            if (entityBaseResponse.getResult().getIsBuyBicycleCard() == 1) {
                                statisticVisibility.set(View.VISIBLE);
                                // Both texts state the saved total and remaining uses; at zero the
                                // else branch adds the " 去续费>" suffix, e.g. total "3.50" with 0
                                // left ends in "0次 去续费>".
                                if (entityBaseResponse.getResult().getRemainTimes() > 0) {
                                    statisticText.set("骑行卡累计为您节省" + entityBaseResponse.getResult().getTotalAmountStr() + "元，还可用" + entityBaseResponse.getResult().getRemainTimes() + "次");
                                } else {
                                    statisticText.set("骑行卡累计为您节省" + entityBaseResponse.getResult().getTotalAmountStr() + "元，还可用" + entityBaseResponse.getResult().getRemainTimes() + "次 去续费>");
                                }
                            } else {
                                statisticVisibility.set(View.GONE);
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


    public BindingCommand cyclingCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Opens CyclingFragment inside the container activity by its canonical class name,
            // with no arguments.
            startContainerActivity(CyclingFragment.class.getCanonicalName());
        }
    });
    public BindingCommand faultCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // tripDetail is only set after requestOrder succeeds, so this command does nothing
            // before the details load.
            if (tripDetail == null) {
                return;
            }
            Bundle mBundle = new Bundle();
            mBundle.putString("orderSn", orderSn);
            // The bicycle serial comes from tripDetail, and the source field is the fixed string
            // "3".
            mBundle.putString("carNum", tripDetail.getOrderInfo().getBicycleSn());
            mBundle.putString("faultSource", "3");
            startContainerActivity(FaultFragment.class.getCanonicalName(), mBundle);
        }
    });
    public BindingCommand appealCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Needs only orderSn, so the appeal screen can open even before the order details
            // load.
            Bundle mBundle = new Bundle();
            mBundle.putString("orderSn", orderSn);
            startActivity(AppealActivity.class, mBundle);
        }
    });
    public BindingCommand payCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Reads tripDetail with no null check, so it relies on requestOrder having succeeded;
            // an unreturned-helmet flag of "1" re-raises helmetEvent instead of starting payment.
            if (tripDetail.getOrderInfo().getIsHelmetUnGive().equals("1")) {
                helmetEvent.setValue(tripDetail);
            } else {
                // When true, bicycleCard must be non-null because its cash amount and rule id are
                // read; the rule id is turned into a String with "".
                if (isCardPayable) {
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("status", 3);
                    mBundle.putString("amount", bicycleCard.getCashAmount());
                    mBundle.putString("ruleId", bicycleCard.getRuleId() + "");
                    mBundle.putString("orderSn", tripDetail.getOrderInfo().getOrderSn() + "");
                    startActivity(PayActivity.class, mBundle);
                } else {
                    Bundle mBundle = new Bundle();
                    // Status 4 pays the order's needPayAmount, the same value requestOrder puts
                    // into payAmount for state -4.
                    mBundle.putInt("status", 4);
                    mBundle.putString("amount", tripDetail.getOrderInfo().getNeedPayAmount());
                    mBundle.putString("orderSn", tripDetail.getOrderInfo().getOrderSn() + "");
                    startActivity(PayActivity.class, mBundle);
                }
            }
        }
    });
}
