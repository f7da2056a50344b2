/*
 * Backs a customer-service screen with two loaders and a set of click commands. request() fetches
 * the user's latest order into observable fields that drive the price, start time, duration, empty
 * view and pay/refund views. requestList() fetches help questions, splits them into pages of five
 * in questionPages and fills questionItems with the first page, which switchQuestionCommand then
 * cycles through using pageIndex. The commands open other screens or post events, and several
 * first check login through allInspect, a loaded order in orderInfo, or both, so the order-based
 * ones only go forward after request() has stored an order.
 */
package com.jalvivio.user.ui.customerService;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.milevio.user.R;
import com.jalvivio.user.entity.QuestionEntity;
import com.jalvivio.user.entity.TripDetailEntity;
import com.jalvivio.user.entity.UserEntity;
import com.jalvivio.user.ui.appeal.AppealActivity;
import com.jalvivio.user.ui.appealList.AppealListFragment;
import com.jalvivio.user.ui.applyPark.ApplyParkFragment;
import com.jalvivio.user.ui.billingRules.BillingRulesFragment;
import com.jalvivio.user.ui.fault.FaultFragment;
import com.jalvivio.user.ui.trace.TraceFragment;
import com.jalvivio.user.ui.traceZC.TraceZCFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import unnamed.CommonUtils2;
import me.goldze.mvvmhabit.utils.SPUtils;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import androidx.databinding.ObservableList;
import unnamed.QuestionItemViewModel;
import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class CustomerServiceViewModel extends BaseViewModel<ApiRepository> {

    public ObservableField<UserEntity.DataBean> userInfo = new ObservableField<>();

    /**
     * Stays null until request() gets an ok response with a non-null result; the trace, fault and
     * appeal commands treat null as "no current order" and stop with a toast.
     */
    public ObservableField<TripDetailEntity.OrderInfoBean> orderInfo = new ObservableField<>();

    public ObservableField<String> startTimeText = new ObservableField<>();
    public ObservableField<String> priceText = new ObservableField<>();
    public ObservableField<String> durationText = new ObservableField<>();

    /**
     * Holds a View visibility constant; request() sets this and payVisibility so that exactly one
     * of them is VISIBLE, chosen by whether the order state is -4.
     */
    public ObservableField<Integer> refundVisibility = new ObservableField<>();

    public ObservableField<Integer> payVisibility = new ObservableField<>();

    /**
     * Pages of at most five questions each, built by requestList(); it appends to this list and
     * does not clear it first.
     */
    public List<List<QuestionEntity>> questionPages = new ArrayList<>();

    /**
     * Scratch buffer for the page being filled while requestList() splits the result; it is
     * cleared after each page is copied out, so it is empty between calls.
     */
    public List<QuestionEntity> pendingQuestions = new ArrayList<>();
    /**
     * Index into questionPages of the page currently shown in questionItems; it starts at 0 to
     * match the first page that requestList() displays.
     */
    public int pageIndex = 0;
    //打电话
    public SingleLiveEvent<String> callPhoneEvent = new SingleLiveEvent<>();

/**
 * Carries a status message for an observer to show when appealCommand decides not to open the
 * appeal screen.
 */
public SingleLiveEvent<String> showMessageEvent = new SingleLiveEvent<>();
    public CustomerServiceViewModel(Application application, ApiRepository model) {
        super(application, model);

    }

    public void initData() {
    }


    /**
     * Login gate used by the apply-park, fault and appeal commands; it returns exactly what
     * model.isLogin() reports.
     */
    public boolean allInspect() {
        if (!model.isLogin()) {
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**************************
     * 按钮点击事件
     ****************************/

    //加载
    public ObservableInt emptyVisibility = new ObservableInt(View.VISIBLE);


    /**
     * Cycles pageIndex through the pages and rebuilds the visible items. With 3 pages it goes
     * 0→1→2→0; with no pages, size()-1 is -1, so the index resets to 0.
     */
    public BindingCommand switchQuestionCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            if(questionPages.size() -1 >pageIndex){
                pageIndex++;
            }else {
                pageIndex = 0;
            }

            questionItems.clear();
            // This guard is needed because questionPages.get(0) below would throw on an empty
            // list; the items have already been cleared, so the list shows nothing.
            if (questionPages.isEmpty()) {
                return;
            }
            for ( QuestionEntity question:questionPages.get(pageIndex)) {
                QuestionItemViewModel item = new QuestionItemViewModel(CustomerServiceViewModel.this, question);
                questionItems.add(item);
            }
        }
    });
    //联系客服点击事件
    public BindingCommand callPhoneCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // Reads the service number stored under this preference key, falling back to the
            // built-in default when none is stored, and posts it on callPhoneEvent for an observer
            // to act on.
            String phoneNumber = SPUtils.getInstance().getString("PROTOCOL_ABOUT_US_SERVICEPHONE", "4000000000");
            callPhoneEvent.setValue(phoneNumber);
        }

    });
    /***
     * 返回
     */
    public BindingCommand backCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });


    /***
     * 申请停车点
     */
    public BindingCommand applyParkCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // Only login is required here; no order is needed to apply for a parking point.
            if (!allInspect()) {
                ToastUtils.showShort("请先登录");
                return;
            }
            startContainerActivity(ApplyParkFragment.class.getCanonicalName());
        }
    });

    public BindingCommand traceCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // Tracing needs a loaded order but does not check login.
            if (orderInfo.get() == null) {
                ToastUtils.showShort("当前无订单");
                return;
            }
            Bundle bundle = new Bundle();
            // The empty-string concatenation turns the order number into a String whatever its
            // type; jumpType is always "0" from this screen.
            bundle.putString("orderSn", "" + orderInfo.get().getOrderSn());
            bundle.putString("jumpType", "0");
            // An order type of 1 opens TraceZCFragment; every other type opens TraceFragment with
            // the same arguments.
            if (orderInfo.get().getOrderType() == 1) {
                startContainerActivity(TraceZCFragment.class.getCanonicalName(), bundle);
            } else {
                startContainerActivity(TraceFragment.class.getCanonicalName(), bundle);
            }
        }
    });


    /***
     * 报修
     */
    public BindingCommand faultCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            if (!allInspect()) {
                ToastUtils.showShort("请先登录");
                return;
            }
            if (orderInfo.get() == null) {
                ToastUtils.showShort("当前无订单");
                return;
            }
            // The fault screen gets the order number, the bicycle number as carNum, the order end
            // time, and a fixed faultSource of "3".
            Bundle bundle = new Bundle();
            bundle.putString("orderSn", "" + orderInfo.get().getOrderSn());
            bundle.putString("carNum", orderInfo.get().getBicycleSn());
            bundle.putLong("endTime", orderInfo.get().getEndTime());
            bundle.putString("faultSource", "3");
            startContainerActivity(FaultFragment.class.getCanonicalName(), bundle);
        }
    });
    /***
     * 计费规则
     */

    public BindingCommand billingRulesCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // The billing rules open without any login or order check.
            startContainerActivity(BillingRulesFragment.class.getCanonicalName());
        }
    });
    /***
     * 申诉
     */
    public BindingCommand appealCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            if (!allInspect()) {
                ToastUtils.showShort("请先登录");
                return;
            }
            if (orderInfo.get() == null) {
                ToastUtils.showShort("当前无订单");
                return;
            }
            // Orders of type 1 go to the appeal list and return early, so the status checks below
            // apply only to other order types.
            if (orderInfo.get().getOrderType() == 1) {
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", "" + orderInfo.get().getOrderSn());
                startContainerActivity(AppealListFragment.class.getCanonicalName(), bundle);
                return;
            }
            // The checks run in order: a passed appeal first, then an appeal flag of "-1" (past
            // the appeal time limit), then "1" (already submitted). Any other appeal value opens
            // AppealActivity.
            if(orderInfo.get().getIsExistPassAppeal().equals("1")){
                showMessageEvent.setValue("您的订单已审核通过，请前往'个人中心-消息'查看");
            }else if( orderInfo.get().getAppeal().equals("-1")){

                showMessageEvent.setValue("已过订单申诉时限，申诉有效期订单完成后三个月");
            }else if( orderInfo.get().getAppeal().equals("1")){
                showMessageEvent.setValue("订单已提交申诉，将在3-5个工作日完成审核，请耐心等待。");
            }
            else {
                Bundle bundle = new Bundle();
                bundle.putString("orderSn", "" + orderInfo.get().getOrderSn());
                // Unlike the other screens, this opens AppealActivity directly rather than through
                // the container activity.
                startActivity(AppealActivity.class, bundle);
            }



        }
    });

    /**
     * Fetches the latest order with an empty parameter map. doOnSubscribe(this) hands the
     * subscription to the view model, and the second doOnSubscribe shows a loading dialog that
     * onError or onComplete dismisses.
     */
    public void request() {

        HashMap<String, Object> mparams = new HashMap<>();
        model.getUserLastOrder(mparams)
                .compose(RxUtils.<BaseResponse<TripDetailEntity.OrderInfoBean>>schedulersTransformer()) //线程调度
                .compose(RxUtils.<BaseResponse<TripDetailEntity.OrderInfoBean>>exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取订单...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<TripDetailEntity.OrderInfoBean>>() {
                    @Override
                    public void onNext(BaseResponse<TripDetailEntity.OrderInfoBean> orderInfoBeanBaseModel) {
                        if (orderInfoBeanBaseModel.isOk()) {
                            if (orderInfoBeanBaseModel.getResult() != null) {
                                orderInfo.set(orderInfoBeanBaseModel.getResult());
                                // The paid amount is the default price. State -4 replaces it with
                                // the order amount, and an order of type 1 in state -4 replaces it
                                // again with the amount still to pay, so that value wins last.
                                priceText.set( "￥"+orderInfoBeanBaseModel.getResult().getPayAmount()+"元");


                                // Orders in state -4 show the order amount and the refund view
                                // instead of the amount paid and the pay view.
                                if (orderInfoBeanBaseModel.getResult().getOrderState() == -4) {
                                    priceText.set( "￥"+orderInfoBeanBaseModel.getResult().getOrderAmount()+"元");
                                    payVisibility.set(View.GONE);
                                    refundVisibility.set(View.VISIBLE);
                                }else{
                                    refundVisibility.set(View.GONE);
                                    payVisibility.set(View.VISIBLE);
                                }
                                startTimeText.set("用车时间:" + orderInfoBeanBaseModel.getResult().getStartTimeStr());
                                long second = (orderInfoBeanBaseModel.getResult().getEndTime() - orderInfoBeanBaseModel.getResult().getStartTime()) / 1000;

                                // The duration starts as the order's duration time formatted by
                                // secToHour. For orders of type 1 it is replaced when comboType is
                                // 1, 2 or 3; for example, comboType 2 with comboNum 3 gives
                                // "用车时长：3日". Other combo types keep the formatted time.
                                durationText.set("用车时长:" + CommonUtils2.secToHour(orderInfoBeanBaseModel.getResult().getDurationTime()));
                                emptyVisibility.set(View.GONE);
                                if (orderInfo.get().getOrderType() == 1) {

                                    if (orderInfo.get().getComboType() == 1) {
                                        durationText.set("用车时长：" + orderInfo.get().getComboNum() + "小时");
                                    } else if (orderInfo.get().getComboType() == 2) {
                                        durationText.set("用车时长：" + orderInfo.get().getComboNum() + "日");
                                    } else if (orderInfo.get().getComboType() == 3) {
                                        durationText.set("用车时长：" + orderInfo.get().getComboNum() + "月");
                                    }
                                    if (orderInfoBeanBaseModel.getResult().getOrderState() == -4) {
                                        priceText.set("￥"+orderInfoBeanBaseModel.getResult().getNeedPayAmount() + "元");
                                    }

                                }


                            } else {
                                // An ok response with no order shows the empty view again, but it
                                // leaves orderInfo and the text fields as they were.
                                emptyVisibility.set(View.VISIBLE);
                            }
                        } else {
                            // A failed response only toasts the server message; the fields keep
                            // their earlier values.
                            ToastUtils.showLong(orderInfoBeanBaseModel.getMessage());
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

    /**
     * Loads the question list with an empty parameter map, using the same scheduling, error
     * handling, subscription tracking and loading dialog as request().
     */
    public void requestList() {

        HashMap<String, Object> mparams = new HashMap<>();
        model.questionList(mparams)
                .compose(RxUtils.<BaseResponse<List<QuestionEntity>>>schedulersTransformer()) //线程调度
                .compose(RxUtils.<BaseResponse<List<QuestionEntity>>>exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取订单...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<List<QuestionEntity>>>() {
                    @Override
                    public void onNext(BaseResponse<List<QuestionEntity>> listModel) {
                        if (listModel.isOk()) {
                           // A null or empty result returns early, so pages and items stay as they
                           // were.
                           if(listModel.getResult() ==null||listModel.getResult().size() ==0){
                               return;
                           }

                            // split the questions into pages of five
                            for (QuestionEntity questionEntity : listModel.getResult()) {
                                pendingQuestions.add(questionEntity);
                                if (pendingQuestions.size() >= 5) {
                                    // A copy is stored because pendingQuestions is cleared on the
                                    // next line; storing the buffer itself would leave the page
                                    // empty.
                                    questionPages.add(new ArrayList<>(pendingQuestions));
                                    pendingQuestions.clear();
                                }


                            }
                            if (pendingQuestions.size() > 0) {
                                questionPages.add(new ArrayList<>(pendingQuestions));
                                pendingQuestions.clear();
                            }


                            // Only page 0 is shown here, and pageIndex is not touched, so it stays
                            // at whatever value switchQuestionCommand last set.
                            if (questionPages.size() > 0) {
                                for ( QuestionEntity question:questionPages.get(0)) {
                                    QuestionItemViewModel item = new QuestionItemViewModel(CustomerServiceViewModel.this, question);
                                    questionItems.add(item);
                                }
                            }

                        } else {
                            ToastUtils.showLong(listModel.getMessage());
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

    /**
     * This is an ObservableArrayList, so bound list views update as switchQuestionCommand clears
     * the items and the loaders add them.
     */
    public ObservableList<QuestionItemViewModel> questionItems = new ObservableArrayList<>();
    /**
     * Binds each QuestionItemViewModel to the item_question layout through binding variable id 3.
     */
    public ItemBinding<QuestionItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_question);
}
