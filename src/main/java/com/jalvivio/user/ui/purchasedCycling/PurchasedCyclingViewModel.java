package com.jalvivio.user.ui.purchasedCycling;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.milevio.user.R;
import com.jalvivio.user.entity.CyclingEntity;
import com.jalvivio.user.entity.PayEntity;
import com.jalvivio.user.ui.base.viewModel.NoDataViewModel;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import androidx.core.content.ContextCompat;
import unnamed.CyclingItem;
import unnamed.CyclingItemViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import io.reactivex.functions.Consumer;
import androidx.databinding.ObservableList;
import unnamed.ApiRepository;
import unnamed.Callback;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.ResponseObserver;
import io.reactivex.disposables.Disposable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

/**
 * Loads card pages and tracks the selected rule that requestPayCar submits.
 */
public class PurchasedCyclingViewModel extends BaseViewModel<ApiRepository> {

    public ObservableList<CyclingItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<CyclingItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_purchased_cycling);
    public int page;
    public int pageSize;
    public NoDataViewModel noDataViewModel = new NoDataViewModel(getApplication(), "",
            ContextCompat.getDrawable(getApplication(), R.mipmap.no_data_cycling));

    public int paymentType = 1;
    public String ruleId = "";
    public ObservableInt payBarVisibility = new ObservableInt();
    public ObservableField<String> selectedRuleText = new ObservableField<>("");
    public SingleLiveEvent<PayEntity> payResult = new SingleLiveEvent<>();
    public ObservableInt listVisibility = new ObservableInt(View.GONE);


    public PurchasedCyclingViewModel(Application application, ApiRepository repository) {
        super(application, repository);
        // The refresh and load-more commands built here are not stored in any field, so nothing
        // can bind to them.
        new ObservableField<>("");
        new BindingCommand(new Callback() {
            @Override
            public void call() {
                ToastUtils.showShort("下拉刷新");
                page = 1;
                items.clear();
                requestList();
            }
        });
        new BindingCommand(new Callback() {
            @Override
            public void call() {
                requestList();
            }
        });
        // page starts at 1 and pageSize at 10; nothing here advances page, so every request asks
        // for page 1.
        page = 1;
        pageSize = 10;
    }

    /**
     * Selecting a card also shows the pay bar and records its rule id as a string; the position is
     * -1 if the item is not in the list.
     */
    public int getItemPosition(CyclingItem item) {
        int position = items.indexOf(item);
        payBarVisibility.set(View.VISIBLE);
        // Label example: rule name "月卡" with cash amount 30 gives "月卡30元".
        selectedRuleText.set(item.entity.get().getRuleName() + item.entity.get().getCashAmount() + "元");
        ruleId = item.entity.get().getRuleId() + "";
        // 返回 item 的位置
        return position;
    }

    public BindingCommand backCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void requestList() {
        HashMap<String, Object> maps = new HashMap<>();
        maps.put("page", page);
        maps.put("pageSize", pageSize);
        model.walletUseBicycleCard(maps)
                //数据处理
                .compose(RxUtils.schedulersTransformer())
                //判断数据的状态码
                .compose(RxUtils.exceptionTransformer())
                //绑定生命周期
                .doOnSubscribe(this)
                //显示请求进度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<CyclingEntity>>() {
                    @Override
                    public void onNext(BaseResponse<CyclingEntity> response) {
                        if (response.isOk()) {
                            // Each successful response replaces the list instead of appending to
                            // it, even when page is greater than 1.
                            items.clear();
                            for (int i = 0; i < response.getResult().getItems().size(); i++) {
                                CyclingItemViewModel itemViewModel = new CyclingItemViewModel(PurchasedCyclingViewModel.this, response.getResult().getItems().get(i));
                                items.add(itemViewModel);
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                        // Runs after a failed response too, so the empty-state icon appears when
                        // the list is empty.
                        if (items.size() == 0) {
                            noDataViewModel.iconVisibility.set(View.VISIBLE);
                            listVisibility.set(View.GONE);
                        } else {
                            noDataViewModel.iconVisibility.set(View.GONE);
                            listVisibility.set(View.VISIBLE);
                        }


                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable t = (ResponseThrowable) e;
                            // Only ResponseThrowable errors produce a toast; other errors fail
                            // silently.
                            ToastUtils.showShort(t.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    public void requestPayCar() {
        HashMap<String, Object> maps = new HashMap<>();
        // ruleId is "" until a card is selected, and it is sent as is.
        maps.put("ruleId", ruleId);
        maps.put("paymentType", paymentType);
        model.walletAddBicycleCard(maps)
                //数据处理
                .compose(RxUtils.schedulersTransformer())
                //判断数据的状态码
                .compose(RxUtils.exceptionTransformer())
                //绑定生命周期
                .doOnSubscribe(this)
                //显示请求进度
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> response) {
                        if (response.isOk()) {
                            // The result goes to payResult observers, which run the payment step.
                            payResult.setValue(response.getResult());
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ResponseThrowable t = (ResponseThrowable) e;
                            ToastUtils.showShort(t.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }
}
