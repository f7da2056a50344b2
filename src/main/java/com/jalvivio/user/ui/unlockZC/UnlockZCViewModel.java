/*
 * Runs a vehicle unlock-and-rent screen: it holds the state the layout binds to (rental plan
 * items, chosen plan and level, pay panel rows, booking countdown, battery icon) and makes the
 * network calls for booking, cancelling, beeping, face checks, unlocking, renting and renewing.
 * initZcItem builds the plan items from a JSON rent config, getItemPosition turns a tapped item
 * into comboType, and the increase and decrease commands step selectedLevelIndex through the
 * matching level array. setHour, setDay and setMonth write the texts that later go out as comboNum
 * and amount. Server replies are routed by result code to other screens, toasts or
 * SingleLiveEvents the view observes. intervalMethod runs a one-second ticker that polls the order
 * and counts down remainingSeconds, which requestOrderInfo sets.
 */
package com.jalvivio.user.ui.unlockZC;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.hjq.gson.factory.GsonFactory;
import com.jalvivio.user.entity.BookEntity;
import com.jalvivio.user.entity.BookTimesEntity;
import com.jalvivio.user.entity.CarEntity;
import com.jalvivio.user.entity.FaceOneEntity;
import com.jalvivio.user.entity.ZCItemEntity;
import com.jalvivio.user.entity.ZCPayDetailEntity;
import com.jalvivio.user.ui.balance.BalanceFragment;
import com.jalvivio.user.ui.billingRules.BillingRulesFragment;
import com.jalvivio.user.ui.deposit.DepositFragment;
import com.jalvivio.user.ui.identity.IdentityFragment;
import com.jalvivio.user.ui.map.MapActivity;
import com.jalvivio.user.ui.map.MapViewModel;
import com.jalvivio.user.ui.pay.PayActivity;
import com.jalvivio.user.ui.runCar.RunCarFragment;
import com.jalvivio.user.ui.trace.TraceFragment;
import com.jalvivio.user.ui.traceZC.TraceZCFragment;
import com.jalvivio.user.ui.webView.WebViewFragment;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import androidx.core.content.ContextCompat;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.functions.Consumer;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableList;
import unnamed.ApiRepository;
import unnamed.Callback;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ValueCallback;
import unnamed.ItemViewModel;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.bus.Messenger;
import io.reactivex.Observable;

public class UnlockZCViewModel extends BaseViewModel<ApiRepository> {
    /**
     * Holds the events that requestBookTimes, requestCarAppointment and requestCarCancel report
     * through. Its messageEvent is a separate object from the outer messageEvent field, so the
     * view must observe both to see every message.
     */
    public UnlockEvents events = new UnlockEvents();
    //车辆编号
    public String bicycleSn;
    //订单信息
    public BookEntity bookEntity;
    /**
     * The plan item currently shown as selected. getItemPosition clears the flag on this item
     * before marking the new one, so at most one item carries the selected flag through that path;
     * initZcItem sets it to the first selected item it creates.
     */
    public ItemViewModel selectedItem;

    /**
     * Chosen by the screen's caller. When true, confirmCommand renews the order named by orderSn
     * through requestRelet; when false it rents bicycleSn through requestRentBook.
     */
    public boolean reletMode = false;//续租
    /**
     * Sent only by requestRelet; it stays empty unless the caller sets it for a renewal.
     */
    public String orderSn = "";
    /**
     * When true, a pay-as-you-go item sits at position 0 of itemList and shifts every timed plan
     * up by one position. initZcItem sets it to false when operateModel is 2 and a rent config
     * parses; no shown code sets it back to true.
     */
    public boolean payAsYouGo = true;

    /**
     * Inner (non-static) class, so each instance belongs to one view model; its events fire once
     * per setValue for the observers the view registers.
     */
    public class UnlockEvents {
        public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();//通用
        public SingleLiveEvent<String> cancelEvent = new SingleLiveEvent<>();//取消预约
        public SingleLiveEvent<BookTimesEntity> bookTimesEvent = new SingleLiveEvent<>();
        //车辆列表
        public SingleLiveEvent<List<CarEntity>> carListEvent = new SingleLiveEvent<>();
    }

    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(3, com.milevio.user.R.layout.item_unlock_btn);
    /**
     * Rebuilt by initZcItem in a fixed order: pay-as-you-go (only when payAsYouGo is true), then
     * hour, day and month. getItemPosition depends on that order to derive comboType from a
     * position.
     */
    public ObservableList<ItemViewModel> itemList = new ObservableArrayList<>();

    /**
     * Its text also acts as state: bookCommand compares it with "预约用车" to choose between booking
     * and cancelling. requestCarAppointment switches it to "取消预约" on success and requestCarCancel
     * switches it back.
     */
    public ObservableField<String> bookButtonText = new ObservableField<>("预约用车");
    /**
     * Starts visible. The time selector shows until a timed plan is chosen.
     */
    public ObservableField<Integer> timeSelectVisibility = new ObservableField<>(View.VISIBLE);

    /**
     * The latest order from requestOrderInfo, or null when there is none or the request failed.
     * The ticker in intervalMethod does nothing while this is null and reads its orderState for
     * both polling and the countdown.
     */
    public ObservableField<BookEntity> orderEntity = new ObservableField<>();
    //倒计时文字
    public ObservableField<String> countdownText = new ObservableField<>("");
    public ObservableField<String> priceText = new ObservableField<>("");
    public ObservableField<String> tipText = new ObservableField<>("");
    public ObservableField<String> titleText = new ObservableField<>("");


    public SingleLiveEvent<String> bookDepositEvent = new SingleLiveEvent<>();//预约押金
    public SingleLiveEvent<String> depositEvent = new SingleLiveEvent<>();//押金
    public SingleLiveEvent<String> helmetEvent = new SingleLiveEvent<>();//头盔
    public SingleLiveEvent<String> messageEvent = new SingleLiveEvent<>();
    public SingleLiveEvent<FaceOneEntity> faceVerifyEvent = new SingleLiveEvent<>();

    public ObservableField<Drawable> batteryIcon = new ObservableField<>();

    //订单类型
    private final static int TYPE_BY_HOUR = 1;//时
    /**
     * These values double as plan positions: with the pay-as-you-go item present, hour, day and
     * month sit at itemList positions 1, 2 and 3, and comboType 0 means pay-as-you-go. Without it
     * getItemPosition adds one to the position so the same values still apply.
     */
    private final static int TYPE_BY_DAY = 2;//天
    private final static int TYPE_BY_MONTH = 3;//月

    /**
     * Index into whichever level array comboType selects. The step commands keep it in the range 0
     * to that array's length minus one, and each set method stores the index it shows.
     */
    public int selectedLevelIndex = 0;//当前用户选择的等级Index
    /**
     * Sent as "comboType" by requestRentBook and requestRelet. getItemPosition sets it from the
     * tapped position, so it can also be 0, which none of the step commands or set methods handle.
     */
    public int comboType = TYPE_BY_HOUR;//类型
    /**
     * Holds the chosen level's time length as text; requestRentBook and requestRelet send this
     * string as comboNum.
     */
    public ObservableField<String> comboNumText = new ObservableField<>("");
    public ObservableField<String> comboUnitText = new ObservableField<>("");
    public ObservableField<String> comboAmountText = new ObservableField<>("");
    public ObservableField<Integer> hourPanelVisibility = new ObservableField<>(View.GONE);//小时面板是否可见
    public ObservableField<String> depositText = new ObservableField<>("免押金");//押金
    public ObservableField<String> depositTipText = new ObservableField<>("您有免押资格");//押金提示
    public ObservableField<Integer> dayPanelVisibility = new ObservableField<>(View.VISIBLE);//天数面板是否可见
    /**
     * Level tables for hour, day and month plans, filled from the rent config by initZcItem. Each
     * stays null until then, and the set methods return without changes while their array is null.
     */
    public CarEntity.RentConfig.DayRentLevelDTO[] hourRentLevels;
    public CarEntity.RentConfig.DayRentLevelDTO[] dayRentLevels;
    public CarEntity.RentConfig.DayRentLevelDTO[] monthRentLevels;

    //租车模型
    public BindingCommand decreaseCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Steps one level down inside the current plan type. The index stops at 0, so pressing
            // at the lowest level changes nothing; comboType 0 matches no branch and is ignored.
            if (comboType == TYPE_BY_HOUR) {
                if (selectedLevelIndex > 0) {
                    selectedLevelIndex -= 1;
                    setHour(selectedLevelIndex);
                }
            } else if (comboType == TYPE_BY_DAY) {
                if (selectedLevelIndex > 0) {
                    selectedLevelIndex -= 1;
                    setDay(selectedLevelIndex);
                }
            } else if (comboType == TYPE_BY_MONTH) {
                if (selectedLevelIndex > 0) {
                    selectedLevelIndex -= 1;
                    setMonth(selectedLevelIndex);
                }
            }
        }
    });
    public BindingCommand increaseCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            if (comboType == TYPE_BY_HOUR) {
                // Steps one level up while the index is below the last position. With three hour
                // levels the index goes 0, 1, 2 and then stays at 2. This reads the level array's
                // length, so the array for the current type must already be loaded by initZcItem.
                if (hourRentLevels.length - 1 > selectedLevelIndex) {
                    selectedLevelIndex += 1;
                    setHour(selectedLevelIndex);
                }
            } else if (comboType == TYPE_BY_DAY) {
                if (dayRentLevels.length - 1 > selectedLevelIndex) {
                    selectedLevelIndex += 1;
                    setDay(selectedLevelIndex);
                }
            } else if (comboType == TYPE_BY_MONTH) {
                if (monthRentLevels.length - 1 > selectedLevelIndex) {
                    selectedLevelIndex += 1;
                    setMonth(selectedLevelIndex);
                }
            }
        }
    });
    //关闭
    public BindingCommand closeCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });
    //计费规则
    public BindingCommand rulesCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            //计费规则
            startContainerActivity(BillingRulesFragment.class.getCanonicalName());
        }
    });

    //预约
    public BindingCommand bookCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // The book path does not book directly: it first asks for the booking count, and the
            // view handles bookTimesEvent. The cancel path runs whenever the label is anything
            // other than "预约用车".
            if (bookButtonText.get().equals("预约用车")) {//预约
                //先判断预约次数
                requestBookTimes(bicycleSn);
            } else {
                //取消
                requestCarCancel(bicycleSn);
            }
        }
    });
    //鸣笛
    public BindingCommand beepCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            requestCarBeep(bicycleSn);
        }
    });
    //解锁
    public BindingCommand unlockCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            //直接开锁
            requestUnlock();
        }
    });

    //账单
    public ObservableField<Integer> payPanelVisibility = new ObservableField<>(View.GONE);

    public BindingCommand hidePayCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            payPanelVisibility.set(View.GONE);
        }
    });
    public ObservableField<Integer> extraRowVisibility = new ObservableField<>(View.VISIBLE);
    public ObservableField<String> rentPriceText = new ObservableField<>("");
    public ObservableField<String> rentDetailText = new ObservableField<>("");
    public ObservableField<Integer> depositRowVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> depositRowText = new ObservableField<>("");//押金
    public ObservableField<Integer> balanceRowVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> balanceRowText = new ObservableField<>("");//余额
    public ObservableField<Integer> couponRowVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> couponRowText = new ObservableField<>("");//优惠券
    public ObservableField<Integer> deductRowVisibility = new ObservableField<>(View.GONE);
    public ObservableField<String> deductRowText = new ObservableField<>("");//扣减
    public ObservableField<String> needPayText = new ObservableField<>("");
    public ObservableField<Boolean> agreedFlag = new ObservableField<>(false);//是否同意协议
    public TextView protocolView = null;
    public BindingCommand agreeCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Toggles the agreement flag and mirrors it on the protocol TextView's selected state.
            // protocolView is set only by bindViewCommand, so the layout must have run that
            // command before this one.
            agreedFlag.set(!agreedFlag.get().booleanValue());
            protocolView.setSelected(agreedFlag.get());
        }
    });

    public BindingCommand<TextView> bindViewCommand = new BindingCommand<>(new ValueCallback<TextView>() {
        @Override
        public void call(TextView value) {
            // Keeps a reference to the protocol TextView so agreeCommand can update its selected
            // state.
            protocolView = value;
        }
    });

    public BindingCommand agreementCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            // The agreement page address is read from SPUtils under "PROTOCOL_RECHARGE_AGREEMENT"
            // each time, and is passed with a title to WebViewFragment in a Bundle.
            bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_RECHARGE_AGREEMENT"));
            bundle.putString("title", "租车协议");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        }
    });
    public BindingCommand payCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Acts as a toggle: an open pay panel is closed with no request, and a closed one is
            // filled and opened by requestRentPayInfo once the reply succeeds. The amount sent is
            // the current comboAmountText, so it follows the last level shown.
            if (payPanelVisibility.get() == View.VISIBLE) {
                payPanelVisibility.set(View.GONE);
            } else {
                requestRentPayInfo(bicycleSn, comboAmountText.get());
            }
        }
    });
    public BindingCommand confirmCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Nothing is sent until the agreement flag is set, whatever the mode.
            if (!agreedFlag.get()) {
                ToastUtils.showLong("请先阅读并同意租车协议");
                return;
            }
            //开锁
            if (!reletMode) {
                // A new rental sends bicycleSn with the current comboType and comboNum.
                requestRentBook(bicycleSn);
            } else {
                //续租
                requestRelet();
            }
        }
    });

    public BindingCommand toMapCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            //进入地图
            startActivity(MapActivity.class);
        }
    });
    public BindingCommand toProtocolCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            //收费标准
            Bundle bundle = new Bundle();
            bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_CHARGES"));
            bundle.putString("title", "收费标准");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        }
    });

    public UnlockZCViewModel(Application application, ApiRepository model) {
        super(application, model);
    }

    /**
     * Marks the tapped item as the only selected one, derives comboType from its position and
     * switches the panels. For example, with pay-as-you-go present, tapping position 2 gives
     * comboType 2 and shows day level 0; without it, position 2 becomes comboType 3 and shows
     * month level 0. Returns the item's position in itemList.
     */
    public int getItemPosition(ItemViewModel item) {


        // Clears the previous selection first; selectedItem is null only before initZcItem has
        // chosen a default.
        if (selectedItem != null) {
            selectedItem.entity.setSelected(false);
        }
        selectedItem = item;
        selectedItem.entity.setSelected(true);

        // The position is the raw comboType, adjusted just below when the pay-as-you-go item is
        // absent.
        comboType = itemList.indexOf(item);
        if (!payAsYouGo) {
            comboType++;
        }

        // comboType 0 is the pay-as-you-go item: the level panel hides and the time selector
        // shows, and no level is chosen.
        if (comboType == 0) {
            hourPanelVisibility.set(View.GONE);
            dayPanelVisibility.set(View.VISIBLE);
            timeSelectVisibility.set(View.VISIBLE);
        } else {
            hourPanelVisibility.set(View.VISIBLE);
            dayPanelVisibility.set(View.GONE);
            timeSelectVisibility.set(View.GONE);
            // Every newly chosen plan type starts at its first level, which resets
            // selectedLevelIndex to 0 through the set method.
            if (comboType == TYPE_BY_HOUR)
                setHour(0);
            else if (comboType == TYPE_BY_DAY)
                setDay(0);
            else if (comboType == TYPE_BY_MONTH)
                setMonth(0);


        }
        // indexOf is called again here rather than returning comboType, because comboType may have
        // been shifted by one.
        return itemList.indexOf(item);
    }

    /**
     * Shows hour level position and makes it current. For a level with time length 2 and amount 10
     * this sets comboNumText "2", comboUnitText "2小时", comboAmountText "10", rentPriceText "时租2小时"
     * and rentDetailText "10元".
     */
    private void setHour(int position) {
        if (hourRentLevels == null) return;
        selectedLevelIndex = position;
        // Concatenating with "" turns the numeric getters into the strings the fields hold.
        comboNumText.set("" + hourRentLevels[position].getTimeLength());
        comboUnitText.set("" + hourRentLevels[position].getTimeLength() + "小时");
        comboAmountText.set("" + hourRentLevels[position].getAmount());

        rentPriceText.set("时租" + hourRentLevels[position].getTimeLength() + "小时");
        rentDetailText.set(hourRentLevels[position].getAmount() + "元");
    }

    /**
     * Same as setHour, but for the day table and with the "日" unit and "日租" label.
     */
    private void setDay(int position) {
        if (dayRentLevels == null) return;
        selectedLevelIndex = position;

        comboNumText.set("" + dayRentLevels[position].getTimeLength());
        comboUnitText.set("" + dayRentLevels[position].getTimeLength() + "日");
        comboAmountText.set("" + dayRentLevels[position].getAmount());

        rentPriceText.set("日租" + dayRentLevels[position].getTimeLength() + "日");
        rentDetailText.set(dayRentLevels[position].getAmount() + "元");
    }

    /**
     * Same as setHour, but for the month table and with the "月" unit and "月租" label.
     */
    private void setMonth(int position) {
        if (monthRentLevels == null) return;
        selectedLevelIndex = position;
        comboNumText.set("" + monthRentLevels[position].getTimeLength());
        comboUnitText.set("" + monthRentLevels[position].getTimeLength() + "月");
        comboAmountText.set("" + monthRentLevels[position].getAmount());


        rentPriceText.set("月租" + monthRentLevels[position].getTimeLength() + "月");
        rentDetailText.set(monthRentLevels[position].getAmount() + "元");
    }

    /**
     * Rebuilds the plan items from a JSON rent config. An empty or null config yields only the
     * pay-as-you-go item, and only when payAsYouGo is true. A config that parses to null leaves
     * itemList empty, because the list was cleared before the early return.
     */
    public void initZcItem(String rentConfig) {
        int operateModel = SPUtils.getInstance().getInt("operateModel", 0);
        // Cleared first so a repeated call does not duplicate items.
        itemList.clear();

        // A first parse happens only to decide whether pay-as-you-go is offered, because that item
        // must be added before the timed plans.
        if (!(rentConfig == null || rentConfig.isEmpty())) {
            CarEntity.RentConfig rc = GsonFactory.getSingletonGson().fromJson(rentConfig, CarEntity.RentConfig.class);
            if (rc == null) {
                return;
            } else {
                // With operateModel 2 the pay-as-you-go item is left out, so the hour plan becomes
                // the default selection further down.
                if (operateModel == 2) {
                    //运营模式为2时不提供随租随还
                    payAsYouGo = false;
                }
            }
        }

        // When present, this item starts selected and becomes selectedItem, so the time selector
        // stays visible as in the field defaults.
        if (payAsYouGo) {
            ZCItemEntity homeEntity = new ZCItemEntity();
            homeEntity.setName("随租随还");
            homeEntity.setVisible(false);
            homeEntity.setSelected(true);
            // The price line is built from the "minAmount" and "firstStepTime" values kept in
            // SPUtils.
            homeEntity.setPresent(SPUtils.getInstance().getString("minAmount") + "元/" + SPUtils.getInstance().getString("firstStepTime") + "分钟");

            ItemViewModel item = new ItemViewModel(this, homeEntity);
            itemList.add(item);

            selectedItem = item;
        }
        // The config is parsed again to build the timed plans; the result of the first parse is
        // not reused.
        if (!(rentConfig == null || rentConfig.isEmpty())) {
            CarEntity.RentConfig rc = GsonFactory.getSingletonGson().fromJson(rentConfig, CarEntity.RentConfig.class);
            if (rc == null) {
                return;
            }
            // A deposit model of 1 replaces the default deposit texts with the configured deposit
            // amount and a tip; any other value keeps the no-deposit texts.
            if (rc.getRentDepositModel() == 1) {
                depositText.set("缴纳押金" + rc.getRentDeposit() + "元");
                depositTipText.set("还车后退回");
            }
            ZCItemEntity timeEntity = new ZCItemEntity();
            timeEntity.setName("时租");
            // The hour item is flagged visible and selected only when it is the default, that is
            // when there is no pay-as-you-go item.
            if (!payAsYouGo) {
                timeEntity.setVisible(true);
                timeEntity.setSelected(true);
            }
            timeEntity.setPresent(rc.getHourDiscountPrice() + "元");
            timeEntity.setOriginal(rc.getHourDiscount() + "元");

            ItemViewModel timeItem = new ItemViewModel(this, timeEntity);
            itemList.add(timeItem);
            // Assigned before setHour(0) below, since setHour returns without changes while
            // hourRentLevels is null.
            hourRentLevels = rc.getHoursRentLevelDTO();
            // Mirrors what getItemPosition does for comboType 1, but comboType itself is not set
            // here, so it keeps its initial TYPE_BY_HOUR value.
            if (!payAsYouGo) {
                selectedItem = timeItem;
                hourPanelVisibility.set(View.VISIBLE);
                dayPanelVisibility.set(View.GONE);
                timeSelectVisibility.set(View.GONE);
                setHour(0);
            }


            // Day and month items are added after the hour item so their positions stay 2 and 3
            // with pay-as-you-go present, or 1 and 2 without it.
            ZCItemEntity dayEntity = new ZCItemEntity();
            dayEntity.setName("日租");
            dayEntity.setVisible(true);
            dayEntity.setSelected(false);
            dayEntity.setPresent(rc.getDayDiscountPrice() + "元");
            dayEntity.setOriginal(rc.getDayDiscount() + "元");

            ItemViewModel dayItem = new ItemViewModel(this, dayEntity);
            itemList.add(dayItem);

            ZCItemEntity monthEntity = new ZCItemEntity();
            monthEntity.setName("月租");
            monthEntity.setVisible(true);
            monthEntity.setSelected(false);
            monthEntity.setPresent(rc.getMonthDiscountPrice() + "元");
            monthEntity.setOriginal(rc.getMonthDiscount() + "元");

            ItemViewModel monthItem = new ItemViewModel(this, monthEntity);
            itemList.add(monthItem);

            // The day and month tables are stored only after all items exist; until this point
            // setDay and setMonth would do nothing.
            dayRentLevels = rc.getDayRentLevelDTO();
            monthRentLevels = rc.getMonthRentLevelDTO();
        }
    }

    /**
     * Tick value of the last order refresh. Starting at 3 delays the first refresh: ticks begin at
     * 0, so the test first passes at tick 6, then at 9, 12 and so on.
     */
    public long lastSyncTime = 3;
    /**
     * Seconds left on the current booking. requestOrderInfo sets it, and each tick lowers it by
     * one while the order state is "0".
     */
    public long remainingSeconds = 0;

    /**
     * Starts a one-second ticker on the main thread. Every 3 ticks it refreshes the order, and
     * every tick it updates the booking countdown. The subscription is added to the view
     * model's disposables here.
     */
    public void intervalMethod() {
        Observable.interval(1, TimeUnit.SECONDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // With no order loaded there is nothing to refresh or count down, so the
                        // whole tick is skipped.
                        if (orderEntity == null || orderEntity.get() == null)
                            return;

                        //每隔3秒执行
                        if (aLong - lastSyncTime >= 3) {
                            // Recording the tick keeps refreshes three ticks apart. Orders in
                            // state "-4" are not refreshed, but the countdown below still runs for
                            // state "0".
                            lastSyncTime = aLong;

                            //获取订单状态
                            if (!(orderEntity.get().getOrderState().equals("-4")))
                                requestOrderInfo();
                        }

                        // The countdown runs only for state "0". A refresh that returns a new end
                        // time resets remainingSeconds, which corrects any drift from counting
                        // ticks.
                        if (orderEntity.get().getOrderState().equals("0")) {
                            // The value is lowered before it is shown, so a fresh 125 shows as
                            // 02:04 on the first tick. Once it drops below zero the text is
                            // cleared on each tick.
                            remainingSeconds = remainingSeconds - 1;
                            if (remainingSeconds < 0) {
                                countdownText.set("");
                                return;
                            }

                            // Minutes and seconds are padded to two digits. For example 65 gives
                            // minutes 1 and seconds 5, shown as "(预约剩余:01:05)"; 3600 shows as
                            // "60:00", because hours are not split out.
                            int minutes = (int) (remainingSeconds / 60);
                            int seconds = (int) (remainingSeconds % 60);
                            String minutesStr = minutes + "";
                            String secondsStr = seconds + "";
                            if (seconds < 10) {
                                secondsStr = "0" + seconds;
                            }
                            if (minutes < 10) {
                                minutesStr = "0" + minutes;
                            }

                            countdownText.set("(预约剩余:" + minutesStr + ":" + secondsStr + ")");
                        }
                    }
                });
    }

    /**
     * Adds nothing to the base class; request subscriptions are handed to the view model through
     * doOnSubscribe(this) in each call.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Asks the server for the booking count of bicycleSn behind a progress dialog. A success
     * result goes to events.bookTimesEvent for the view to decide on a booking; a failure message
     * goes to events.messageEvent.
     */
    public void requestBookTimes(String bicycleSn) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("bicycleSn", bicycleSn);

        model.getBookTimes(data).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe((Consumer<? super Disposable>) disposable -> {
                    //请求刚开始时发射，可在主线程设置
                    //请求刚开始时候添加请求网络对话框的弹出
                    showDialog("预约中...");
                })
                .subscribe(new DisposableObserver<BaseResponse<BookTimesEntity>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<BookTimesEntity> t) {
                        // Only an ok reply reaches bookTimesEvent; transport errors just close the
                        // dialog with no message.
                        if (t.isOk()) {
                            events.bookTimesEvent.setValue(t.getResult());
                        } else {
                            //失败
                            events.messageEvent.setValue(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Books bicycleSn with "scan" set to "0". On success it updates the button label and refreshes
     * the order so the ticker can start the countdown; failure codes open identity, deposit or
     * balance screens, and other failures go to events.messageEvent.
     */
    public void requestCarAppointment(String bicycleSn) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("bicycleSn", bicycleSn);
        data.put("scan", "0");

        model.appointmentBook(data).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe((Consumer<? super Disposable>) disposable -> {
                    //请求刚开始时发射，可在主线程设置
                    //请求刚开始时候添加请求网络对话框的弹出
                    showDialog("预约中...");
                })
                .subscribe(new DisposableObserver<BaseResponse>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse t) {
                        if (t.isOk()) {
                            //成功
                            ToastUtils.showLong("预约成功");

                            // An empty list is posted on carListEvent after a successful booking.
                            List<CarEntity> carList = new ArrayList<>();
                            events.carListEvent.setValue(carList);

                            bookButtonText.set("取消预约");
                            requestOrderInfo();
                        } else {
                            // Codes 2 and 5 open IdentityFragment; 6007 and 6010 both open
                            // DepositFragment, and 6001 opens BalanceFragment.
                            if (t.getCode() == 2 || t.getCode() == 5) {//跳转身份认证
                                startActivity(IdentityFragment.class);
                            } else {
                                if (t.getCode() == 6007) {//预约免押押金
                                    startContainerActivity(DepositFragment.class.getCanonicalName());
                                }  else if (t.getCode() == 6001) {//钱充值
                                    startContainerActivity(BalanceFragment.class.getCanonicalName());
                                }else if(t.getCode() == 6010){//压跳转
                                    startContainerActivity(DepositFragment.class.getCanonicalName());
                                } else {
                                    //失败
                                    events.messageEvent.setValue(t.getMessage());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Sends a beep request for bicycleSn and toasts whatever message the server returns, success
     * or not. No progress dialog is shown here, but the callbacks still call dismissDialog.
     */
    public void requestCarBeep(String bicycleSn) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("bicycleSn", bicycleSn);
        model.rideBeepLock(data).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .subscribe(new DisposableObserver<BaseResponse>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse t) {
                        ToastUtils.showLong(t.getMessage());
                    }
                });
    }


    /**
     * Cancels the booking for bicycleSn. On success it resets the label and countdown, fires
     * events.cancelEvent and refreshes the order, which lets the ticker see the new order state.
     */
    public void requestCarCancel(String bicycleSn) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("bicycleSn", bicycleSn);

        model.appointmentCancel(data).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe((Consumer<? super Disposable>) disposable -> {
                    //请求刚开始时发射，可在主线程设置
                    //请求刚开始时候添加请求网络对话框的弹出
                    showDialog("取消预约...");
                })
                .subscribe(new DisposableObserver<BaseResponse>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse t) {
                        if (t.isOk()) {

                            //成功
                            ToastUtils.showLong("取消成功");

                            //取消所有预约信息
                            bookButtonText.set("预约用车");
                            // Clearing the text right away keeps the old countdown from showing
                            // until the next order refresh.
                            countdownText.set("");

                            // call() on a SingleLiveEvent posts a value with no payload, so
                            // observers get only the signal.
                            events.cancelEvent.call();

                            //重新刷新当前订单
                            requestOrderInfo();
                        } else {
                            ToastUtils.showLong(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Fetches the deposit charge and posts the "depositValue" string on depositEvent. Unlike the
     * other requests, transport errors that arrive as ResponseThrowable are also toasted.
     */
    public void requestDeposit() {
        HashMap<String, Object> data = new HashMap<>();
        model.getDepositCharge(data).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe((Consumer<? super Disposable>) disposable -> {
                    //请求刚开始时发射，可在主线程设置
                    //请求刚开始时候添加请求网络对话框的弹出
                    showDialog("正在请求...");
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
                    public void onNext(BaseResponse t) {
                        if (t.isOk()) {
                            // The result is untyped here, so it is turned back into text and
                            // parsed as JSON; a result without a "depositValue" member fails at
                            // get(...).getAsString().
                            JsonElement element = JsonParser.parseString(t.getResult().toString());
                            depositEvent.setValue(element.getAsJsonObject().get("depositValue").getAsString());//押金
                        } else {
                            ToastUtils.showLong(t.getMessage());
                        }
                    }
                });
    }

    /**
     * Starts the face-check step before unlocking. If the server says no check is needed the flow
     * goes straight to requestUnlock; otherwise the view gets faceVerifyEvent and later reports
     * the outcome through requestVerify1.
     */
    public void requestFace1() {
        // An empty serial stops the request with a retry toast; bicycleSn must be set before this
        // is called.
        if (bicycleSn.length() < 1) {
            ToastUtils.showLong("请稍后重试");
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("bicycleSn", bicycleSn);
        model.startFaceAuth(data).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe((Consumer<? super Disposable>) disposable -> {
                    //请求刚开始时发射，可在主线程设置
                    //请求刚开始时候添加请求网络对话框的弹出
                    showDialog("正在请求...");
                })
                .subscribe(new DisposableObserver<BaseResponse<FaceOneEntity>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<FaceOneEntity> t) {
                        if (t.isOk()) {
                            // Only a needVerify value of 1 starts the face check; any other value
                            // unlocks at once.
                            if (t.getResult().getNeedVerify() == 1) {
                                faceVerifyEvent.setValue(t.getResult());
                            } else {
                                requestUnlock();
                            }
                        } else {
                            if (t.getCode() == 2 || t.getCode() == 5) {//跳转身份认证
                                ToastUtils.showLong(t.getMessage());
                                startActivity(IdentityFragment.class);
                            } else if (t.getCode() == 5003) {//有已有车，行程中
                                // Code 5003 sends the user to RunCarFragment and closes this
                                // screen.
                                ToastUtils.showLong(t.getMessage());
                                //跳转到行程中
                                startContainerActivity(RunCarFragment.class.getCanonicalName());
                                finish();
                            } else if (t.getCode() == 6007) {//预约免押押金
                                ToastUtils.showLong(t.getMessage());
                                requestDeposit();
                            } else if (t.getCode() == 6001) {//钱充值
                                ToastUtils.showLong(t.getMessage());
                                startContainerActivity(BalanceFragment.class.getCanonicalName());
                            } else if (t.getCode() == 6004) { //预约押金
                                ToastUtils.showLong(t.getMessage());
                                // For 6004 a new BookEntity carrying only the region deposit
                                // replaces bookEntity, so the view can read it when it handles
                                // bookDepositEvent.
                                bookEntity = new BookEntity();
                                bookEntity.setRegionDeposit(t.getResult().getRegionDeposit());

                                bookDepositEvent.setValue(t.getResult().getNeedDepositValue());//预约押金
                            } else if (t.getCode() == 6009) {//安全帽
                                ToastUtils.showLong(t.getMessage());
                                helmetEvent.setValue(t.getResult().getHelmetAmountValue());//头盔押金
                            }else if(t.getCode() == 6010){
                                ToastUtils.showLong(t.getMessage());
                                startContainerActivity(DepositFragment.class.getCanonicalName());
                            } else {
                                //失败
                                messageEvent.setValue(t.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Refreshes the current order and feeds the ticker. Nothing is requested when the user is not
     * logged in, and no dialog is shown, so the three-second polling runs silently.
     */
    public void requestOrderInfo() {
        // Returning early leaves orderEntity as it was, so the ticker keeps using the last order.
        if (!model.isLogin()) {
            return;
        }
        HashMap<String, Object> data = new HashMap<>();


        model.rideBicycleinfo(data).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .subscribe(new DisposableObserver<BaseResponse<BookEntity>>() {

                    @Override
                    public void onComplete() {
                        //请求网络结束时，关闭对话框
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        //请求网络失败时，关闭对话框
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<BookEntity> t) {
                        if (t.isOk()) {
                            orderEntity.set(t.getResult());
                            // The remaining time is recomputed only for booked orders in state
                            // "0"; for other states the previous remainingSeconds stays until the
                            // next booking.
                            if (orderEntity.get() != null && orderEntity.get().getOrderState().equals("0")) {
                                // Both times are in milliseconds, so the difference is divided by
                                // 1000. For example an end of 1,000,000 and a server time of
                                // 880,000 give 120 seconds.
                                remainingSeconds = orderEntity.get().getyEndTime() - orderEntity.get().getNowTime();//毫秒
                                remainingSeconds = remainingSeconds / 1000;
                            }
                        } else {
                            // A failed reply clears the order, which stops both polling and the
                            // countdown until another request sets it.
                            orderEntity.set(null);
                        }
                    }
                });
    }

    /**
     * Renews order orderSn with the chosen plan. A zero or empty amount to pay closes this screen;
     * otherwise PayActivity opens with status 6, the amount and the combo serial. Nearby-vehicle
     * codes hand off to the map.
     */
    public void requestRelet() {
        HashMap<String, Object> data = new HashMap<>();
        data.put("orderSn", orderSn);
        // comboType and comboNumText must reflect the current plan; for example a day plan at a
        // level of 3 days sends comboType 2 and comboNum "3".
        data.put("comboType", comboType);
        data.put("comboNum", comboNumText.get());

        model.relet(data).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe((Consumer<? super Disposable>) disposable -> {
                    //请求刚开始时发射，可在主线程设置
                    //请求刚开始时候添加请求网络对话框的弹出
                    showDialog("获取明细...");
                })
                .subscribe(new DisposableObserver<BaseResponse<ZCPayDetailEntity>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<ZCPayDetailEntity> t) {
                        if (t.isOk() && t.getResult() != null) {
                            // A reply whose amount is "0" or empty is treated as fully paid, so no
                            // payment screen is opened.
                            if (t.getResult().getNeedPayAmount().isEmpty() || Objects.equals(t.getResult().getNeedPayAmount(), "0")) {
                                finish();
                            } else {
                                Bundle bundle = new Bundle();
                                // PayActivity reads "status", "amount" and "comboSn" from this
                                // bundle; requestRentBook builds the same bundle.
                                bundle.putInt("status", 6);
                                bundle.putString("amount", t.getResult().getNeedPayAmount());
                                bundle.putString("comboSn", t.getResult().getComboSn());
                                startActivity(PayActivity.class, bundle);
                            }
                        } else if (t.getCode() == 2006 || t.getCode() == 2007 || t.getCode() == 2008 || t.getCode() == 2011 || t.getCode() == 2012 || t.getCode() == 2015 || t.getCode() == 2031) {
                            //附近有车
                            if (t.getResult() == null) {
                                messageEvent.setValue(t.getMessage());
                            } else {
                                // Only the server message is forwarded here. The CarEntity is sent
                                // on MapViewModel.ringCarTag before MapActivity is started.
                                CarEntity carEntity = new CarEntity();
                                carEntity.setMsg(t.getMessage());
                                Messenger.getDefault().send(carEntity, MapViewModel.ringCarTag);
                                //跳转地图去寻车
                                startActivity(MapActivity.class);
                            }
                        } else {
                            messageEvent.setValue(t.getMessage());
                        }
                    }
                });
    }

    /**
     * 开锁操作
     */
    public void requestRentBook(String bicycleSn) {

        // Rents bicycleSn with the chosen plan. A zero or empty amount to pay goes straight to
        // RunCarFragment and closes this screen; otherwise payment opens. Failure codes open
        // identity, trace, balance or deposit screens, post deposit or helmet events, or hand a
        // nearby vehicle to the map.
        HashMap<String, Object> data = new HashMap<>();
        data.put("bicycleSn", bicycleSn);
        data.put("comboType", comboType);
        data.put("comboNum", comboNumText.get());
        model.rentBook(data).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe((Consumer<? super Disposable>) disposable -> {
                    //请求刚开始时发射，可在主线程设置
                    //请求刚开始时候添加请求网络对话框的弹出
                    showDialog("获取明细...");
                })
                .subscribe(new DisposableObserver<BaseResponse<ZCPayDetailEntity>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<ZCPayDetailEntity> t) {
                        // Success needs both an ok code and a result; an ok reply with no result
                        // falls into the code checks below.
                        if (t.isOk() && t.getResult() != null) {
                            //解锁成功，进入骑行中界面
                            if (t.getResult().getNeedPayAmount().isEmpty() || Objects.equals(t.getResult().getNeedPayAmount(), "0")) {
                                startContainerActivity(RunCarFragment.class.getCanonicalName());
                                finish();
                            } else {
                                Bundle bundle = new Bundle();
                                bundle.putInt("status", 6);
                                bundle.putString("amount", t.getResult().getNeedPayAmount());
                                bundle.putString("comboSn", t.getResult().getComboSn());
                                startActivity(PayActivity.class, bundle);
                            }
                        } else {
                            if (t.getCode() == 2 || t.getCode() == 5) {//跳转身份认证
                                ToastUtils.showLong(t.getMessage());
                                startActivity(IdentityFragment.class);
                            } else {
                                if (t.getCode() == 5006) {
                                    ToastUtils.showLong(t.getMessage());
                                    Bundle bundle = new Bundle();
                                    // For 5006 the existing order's serial and a jumpType of "1"
                                    // are passed on; an orderType of 1 opens TraceZCFragment and
                                    // any other value opens TraceFragment.
                                    bundle.putString("orderSn", t.getResult().getOrdersDTO().getOrderSn() + "");
                                    bundle.putString("jumpType", "1");
                                    if (t.getResult().getOrdersDTO().getOrderType() == 1) {
                                        startContainerActivity(TraceZCFragment.class.getCanonicalName(), bundle);//租车界面
                                    } else {
                                        startContainerActivity(TraceFragment.class.getCanonicalName(), bundle);//电动车
                                    }
                                } else if (t.getCode() == 6007) {//预约免押押金
                                    ToastUtils.showLong(t.getMessage());
                                    //免押
                                    if (t.getResult().getBookCheckDTO() != null && !t.getResult().getBookCheckDTO().getNeedDepositValue().isEmpty()) {
                                        // The deposit event fires only when the check data carries
                                        // a non-empty deposit value; otherwise only the toast
                                        // appears.
                                        depositEvent.setValue(t.getResult().getBookCheckDTO().getNeedDepositValue());
                                    }
                                } else if (t.getCode() == 6001) {//钱充值
                                    ToastUtils.showLong(t.getMessage());
                                    startContainerActivity(BalanceFragment.class.getCanonicalName());
                                } else if (t.getCode() == 6004) {//预约押金
                                    ToastUtils.showLong(t.getMessage());
                                    // Unlike 6007 and 6009, this branch does not check
                                    // getBookCheckDTO for null before reading it.
                                    bookDepositEvent.setValue(t.getResult().getBookCheckDTO().getNeedDepositValue());//预约押金
                                } else if (t.getCode() == 6009) {//安全帽
                                    ToastUtils.showLong(t.getMessage());

                                    if (t.getResult().getBookCheckDTO() != null && !t.getResult().getBookCheckDTO().getHelmetAmountValue().isEmpty()) {
                                        // The helmet amount is stored as the region deposit on a
                                        // fresh BookEntity and is also posted on helmetEvent.
                                        bookEntity = new BookEntity();
                                        bookEntity.setRegionDeposit(t.getResult().getBookCheckDTO().getHelmetAmountValue());
                                        helmetEvent.setValue(t.getResult().getBookCheckDTO().getHelmetAmountValue());//头盔
                                    }
                                } else if (t.getCode() == 6010) {
                                    ToastUtils.showLong(t.getMessage());
                                    startContainerActivity(DepositFragment.class.getCanonicalName());
                                } else if (t.getCode() == 2006 || t.getCode() == 2007 || t.getCode() == 2008 || t.getCode() == 2011 || t.getCode() == 2012 || t.getCode() == 2015 || t.getCode() == 2031) {
                                    //附近有车
                                    if (t.getResult() == null || t.getResult().getMapBicycleDTO() == null) {
                                        messageEvent.setValue(t.getMessage());
                                    } else {
                                        // The nearby vehicle's fields are copied from the map data
                                        // into a CarEntity, which is sent on
                                        // MapViewModel.ringCarTag before MapActivity starts.
                                        CarEntity carEntity = new CarEntity();
                                        carEntity.setLockSn(t.getResult().getMapBicycleDTO().getLockSn());
                                        carEntity.setLng(t.getResult().getMapBicycleDTO().getLng());
                                        carEntity.setDistance(t.getResult().getMapBicycleDTO().getDistance());
                                        carEntity.setBicycleSn(t.getResult().getMapBicycleDTO().getBicycleSn());
                                        carEntity.setBattery(t.getResult().getMapBicycleDTO().getBattery());
                                        carEntity.setLat(t.getResult().getMapBicycleDTO().getLat());
                                        carEntity.setMileage(t.getResult().getMapBicycleDTO().getMileage());
                                        carEntity.setMsg(t.getMessage());
                                        Messenger.getDefault().send(carEntity, MapViewModel.ringCarTag);
                                        //跳转地图去寻车
                                        startActivity(MapActivity.class);
                                    }

                                } else {
                                    //失败
                                    messageEvent.setValue(t.getMessage());
                                }
                            }
                        }
                    }
                });
    }

    /**
     * Loads the bill for bicycleSn and the given amount, fills the pay panel rows and opens the
     * panel. A failed reply toasts its message and leaves the panel closed.
     */
    public void requestRentPayInfo(String bicycleSn, String comboAmount) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("bicycleSn", bicycleSn);
        data.put("amount", comboAmount);
        model.getRentPayInfo(data).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe((Consumer<? super Disposable>) disposable -> {
                    //请求刚开始时发射，可在主线程设置
                    //请求刚开始时候添加请求网络对话框的弹出
                    showDialog("获取明细...");
                })
                .subscribe(new DisposableObserver<BaseResponse<ZCPayDetailEntity>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<ZCPayDetailEntity> t) {
                        if (t.isOk() && t.getResult() != null) {
                            // An empty coupon amount hides the row; otherwise it is shown with a
                            // "元" suffix and no minus sign.
                            if (t.getResult().getCouponAmount().isEmpty()) {
                                couponRowVisibility.set(View.GONE);
                            } else {
                                couponRowText.set(t.getResult().getCouponAmount() + "元");
                                couponRowVisibility.set(View.VISIBLE);
                            }
                            if (t.getResult().getBalancePayAmount().isEmpty()) {
                                balanceRowVisibility.set(View.GONE);
                            } else {
                                // Balance and deduction amounts are shown as negatives, such as
                                // "-5元" for a balance of 5.
                                balanceRowText.set("-" + t.getResult().getBalancePayAmount() + "元");
                                balanceRowVisibility.set(View.VISIBLE);
                            }
                            // A deduction of "0" is hidden as well as an empty one.
                            if (t.getResult().getDeductTotalAmount().isEmpty() || Objects.equals(t.getResult().getDeductTotalAmount(), "0")) {
                                deductRowVisibility.set(View.GONE);
                            } else {
                                deductRowText.set("-" + t.getResult().getDeductTotalAmount() + "元");
                                deductRowVisibility.set(View.VISIBLE);
                            }

                            // The amount due is shown as given, with only the "元" suffix added.
                            needPayText.set(t.getResult().getNeedPayAmount() + "元");

                            payPanelVisibility.set(View.VISIBLE);
                        } else {
                            ToastUtils.showLong(t.getMessage());
                        }
                    }
                });
    }

    /**
     * 解锁操作
     */
    public void requestUnlock() {
        // Unlocks bicycleSn directly. Success goes to RunCarFragment and closes this screen;
        // failure codes lead to the trip, trace, identity, balance or deposit screens, deposit and
        // helmet events, or the map for a nearby vehicle.
        if (bicycleSn.length() < 1) {
            ToastUtils.showLong("请稍后重试");
            return;
        }
        HashMap<String, Object> data = new HashMap<>();
        data.put("bicycleSn", bicycleSn);

        model.rideBook(data).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .doOnSubscribe((Consumer<? super Disposable>) disposable -> {
                    //请求刚开始时发射，可在主线程设置
                    //请求刚开始时候添加请求网络对话框的弹出
                    showDialog("正在请求...");
                })
                .subscribe(new DisposableObserver<BaseResponse<BookEntity>>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse<BookEntity> t) {
                        // The result is stored before the code is checked, so bookEntity holds the
                        // reply data on failures too, except where a branch below replaces it.
                        bookEntity = t.getResult();

                        if (t.isOk()) {
                            //解锁成功，进入骑行中界面
                            //跳转
                            startContainerActivity(RunCarFragment.class.getCanonicalName());
                            finish();
                        } else {
                            // Code 5003 is handled like success: the user goes to RunCarFragment
                            // and this screen closes.
                            if (t.getCode() == 5003) {//有已有车，行程中：跳转到行程中
                                ToastUtils.showLong(t.getMessage());
                                startContainerActivity(RunCarFragment.class.getCanonicalName());
                                finish();
                            } else if (t.getCode() == 5006) {
                                ToastUtils.showLong(t.getMessage());
                                Bundle bundle = new Bundle();
                                bundle.putString("orderSn", t.getResult().getOrderSn() + "");
                                bundle.putString("jumpType", "1");
                                // An orderType of 1 opens TraceZCFragment and any other value
                                // opens TraceFragment, both with the order serial and jumpType
                                // "1".
                                if (t.getResult().getOrderType() == 1) {
                                    startContainerActivity(TraceZCFragment.class.getCanonicalName(), bundle);//租车界面
                                } else {
                                    startContainerActivity(TraceFragment.class.getCanonicalName(), bundle);//电动车
                                }
                            } else if (t.getCode() == 2 || t.getCode() == 5) {//跳转身份认证
                                ToastUtils.showLong(t.getMessage());
                                startActivity(IdentityFragment.class);
                            } else if (t.getCode() == 6007) {//预约免押押金
                                ToastUtils.showLong(t.getMessage());
                                if (!t.getResult().getNeedDepositValue().isEmpty()) {
                                    depositEvent.setValue(t.getResult().getNeedDepositValue());
                                }
                            } else if (t.getCode() == 6001) {//钱充值
                                ToastUtils.showLong(t.getMessage());
                                startContainerActivity(BalanceFragment.class.getCanonicalName());
                            } else if (t.getCode() == 6004) { //预约押金
                                ToastUtils.showLong(t.getMessage());
                                bookDepositEvent.setValue(t.getResult().getNeedDepositValue());//预约押金
                            } else if (t.getCode() == 6009) {//安全帽
                                ToastUtils.showLong(t.getMessage());
                                bookEntity = new BookEntity();
                                bookEntity.setRegionDeposit(t.getResult().getRegionDeposit());
                                helmetEvent.setValue(t.getResult().getHelmetAmountValue());//头盔押金
                            } else if (t.getCode() == 6010) {//押金需充值
                                ToastUtils.showLong(t.getMessage());
                                startContainerActivity(DepositFragment.class.getCanonicalName());
                            } else if (t.getCode() == 2006 || t.getCode() == 2007 || t.getCode() == 2008 || t.getCode() == 2011 || t.getCode() == 2012 || t.getCode() == 2015 || t.getCode() == 2031) {
                                //附近有车
                                if (t.getResult() == null) {
                                    messageEvent.setValue(t.getMessage());
                                } else {
                                    // The nearby vehicle's fields are read straight from the
                                    // BookEntity result, not from nested map data as in
                                    // requestRentBook.
                                    CarEntity carEntity = new CarEntity();
                                    carEntity.setLockSn(t.getResult().getLockSn());
                                    carEntity.setLng(t.getResult().getLng());
                                    carEntity.setDistance(t.getResult().getDistance());
                                    carEntity.setBicycleSn(t.getResult().getBicycleSn());
                                    carEntity.setBattery(t.getResult().getBattery());
                                    carEntity.setLat(t.getResult().getLat());
                                    carEntity.setMileage(t.getResult().getMileage());
                                    carEntity.setMsg(t.getMessage());

                                    Messenger.getDefault().send(carEntity, MapViewModel.ringCarTag);
                                    //跳转地图去寻车
                                    startActivity(MapActivity.class);
                                }

                            } else {
                                //失败
                                messageEvent.setValue(t.getMessage());

                            }
                        }
                    }
                });
    }


    /**
     * Reports a smart-verification result under "certifyId" and "passed"; the reply is not read.
     */
    public void requestVerify(String certifyId, String certifyResult) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("certifyId", certifyId);
        data.put("passed", certifyResult);

        model.endSmartVerify(data).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .subscribe(new DisposableObserver<BaseResponse>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse t) {
                    }
                });
    }

    /**
     * Reports a face-check outcome to endFaceAuth; the reply is not read.
     */
    public void requestVerify1(String bizToken, String passed, WbFaceError e) {
        HashMap<String, Object> data = new HashMap<>();
        data.put("bizToken", bizToken);
        data.put("passed", passed);
        // Error details are added only when the face SDK returned an error object, so a passed
        // check sends just the token and the flag.
        if (e != null) {
            data.put("errorCode", e.getCode());
            data.put("errorMsg", e.getReason());
        }

        model.endFaceAuth(data).compose(RxUtils.schedulersTransformer())//线程调度
                .compose(RxUtils.exceptionTransformer())                // 网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(this)//请求与ViewModel周期同步
                .subscribe(new DisposableObserver<BaseResponse>() {

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse t) {
                    }
                });
    }


    /**
     * Picks the battery icon in bands of 20: 81 or more shows battery100, 61–80 battery80, 41–60
     * battery60, 21–40 battery40 and 0–20 battery20. For example 55 shows battery60.
     */
    public void setBattery(int battery) {
        if (battery > 80) {
            batteryIcon.set(ContextCompat.getDrawable(getApplication(), com.milevio.user.R.mipmap.battery100));
        } else if (battery > 60) {
            batteryIcon.set(ContextCompat.getDrawable(getApplication(), com.milevio.user.R.mipmap.battery80));
        } else if (battery > 40) {
            batteryIcon.set(ContextCompat.getDrawable(getApplication(), com.milevio.user.R.mipmap.battery60));
        } else if (battery > 20) {
            batteryIcon.set(ContextCompat.getDrawable(getApplication(), com.milevio.user.R.mipmap.battery40));
        } else if (battery >= 0) {
            // A negative level matches no band and leaves the previous icon in place.
            batteryIcon.set(ContextCompat.getDrawable(getApplication(), com.milevio.user.R.mipmap.battery20));
        }
    }
}
