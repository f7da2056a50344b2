/*
 * Loads the user's purchased cycling cards into a bindable list and handles buying a card rule.
 * requestList fetches one page, replaces the items with item view models built from the result,
 * and toggles the empty-state view. Given an item view model, getItemPosition records its rule id
 * and a display name and reveals the content area. requestPayCar then submits that rule id with
 * the payment type and posts the returned payment data through payResult for an observer to
 * handle. Each request shows a progress dialog that is dismissed when the request completes or
 * fails.
 */
package com.milevio.user.ui.purchasedCycling;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.milevio.user.BR;
import com.milevio.user.R;
import com.milevio.user.entity.CyclingEntity;
import com.milevio.user.entity.PayEntity;
import com.milevio.user.ui.base.viewModel.NoDataViewModel;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.BaseItemViewModel;
import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.Consumer;
import unnamed.ContextCompat;
import unnamed.CyclingItemViewModel;
import unnamed.DataRepository;
import unnamed.Disposable;
import unnamed.ItemBinding;
import unnamed.ObservableList;
import unnamed.ResponseObserver;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

public class PurchasedCyclingViewModel extends BaseViewModel<DataRepository> {
    //没搜到数据时显示的布局ViewModel
    public NoDataViewModel noDataViewModel = new NoDataViewModel(getApplication(), "暂无骑行卡", ContextCompat.getDrawable(getApplication(), R.mipmap.icon_default_null));
    /**
     * Sent unchanged by requestPayCar; it stays 1 unless set from outside.
     */
    public int paymentType = 1;
    /**
     * Empty until getItemPosition records a selection, so a purchase made before any selection
     * sends an empty rule id.
     */
    public String ruleId = "";
    {
        new ObservableField<>("");
    }
    /**
     * Starts at 0, which equals View.VISIBLE; the fragment sets it to GONE on setup.
     */
    public ObservableInt contentVisibility = new ObservableInt();
    public ObservableField<String> selectedRuleName = new ObservableField("");
    /**
     * A single-shot event, so the payment data reaches an observer once rather than being
     * replayed.
     */
    public SingleLiveEvent<PayEntity> payResult = new SingleLiveEvent<>();

    //返回
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public ObservableList<CyclingItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<CyclingItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_purchased_cycling);

    {
        //下拉刷新
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                ToastUtils.showShort("下拉刷新");
                page = 1;
                items.clear();
                requestList();
            }
        });

        //上拉加载
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                requestList();
            }
        });
    }
    /**
     * The page number and page size are sent with each list request, for example page 1 with 10
     * per page.
     */
    public int page = 1;
    public int pageSize=10;

    public PurchasedCyclingViewModel(Application application, DataRepository repository) {
        super(application, repository);

    }

    public void requestList() {
        HashMap<String, Object> paramsData = new HashMap<>();
        paramsData.put("page", page);
        paramsData.put("pageSize", pageSize);
        model.walletUseBicycleCard(paramsData)
                .compose(RxTransformers.schedulersTransformer())                 //线程调度
                .compose(RxTransformers.exceptionTransformer())                  //网络错误的过滤转换
                .doOnSubscribe(this)                                             //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<CyclingEntity>>() {

                    @Override
                    public void onNext(BaseResponse<CyclingEntity> result) {
                        if (result.getCode() == 0) {
                            // Clearing before adding makes each response replace the list rather
                            // than append to it.
                            items.clear();
                            for (CyclingEntity.ItemsBean itemsBean : result.getResult().getItems()) {
                                CyclingItemViewModel itemViewModel = new CyclingItemViewModel(PurchasedCyclingViewModel.this, itemsBean);

                                items.add(itemViewModel);
                            }
                            // An empty result shows the no-data view with its placeholder text and
                            // image; any item hides it.
                            if (items.size() == 0) {
                                noDataViewModel.visibility.set(View.VISIBLE);
                            } else {
                                noDataViewModel.visibility.set(View.GONE);
                            }
                        } else {
                            ToastUtils.showLong(result.getMessage());
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Only ResponseThrowable errors carry a message to show; other failures
                        // just close the dialog.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }


    public void requestPayCar() {
        HashMap<String, Object> paramsData = new HashMap<>();
        paramsData.put("ruleId", ruleId);
        paramsData.put("paymentType", paymentType);
        model.walletAddBicycleCard(paramsData)
                .compose(RxTransformers.schedulersTransformer())                 //线程调度
                .compose(RxTransformers.exceptionTransformer())                  //网络错误的过滤转换
                .doOnSubscribe(this)                                             //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {

                    @Override
                    public void onNext(BaseResponse<PayEntity> result) {
                        if (result.getCode() == 0) {
                            // Only success posts a value; a non-zero code shows the server message
                            // and leaves payResult untouched.
                            payResult.setValue(result.getResult());
                        } else {
                            ToastUtils.showLong(result.getMessage());
                        }

                    }


                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }

    public int getItemPosition(BaseItemViewModel item) {
        // indexOf returns -1 when the item is not in the list, but the selection below is still
        // recorded.
        int pos = items.indexOf(item);
        contentVisibility.set(View.VISIBLE);
        // The label joins rule name, cash amount and currency with no spaces; for example, rule
        // name A and amount 30 give A30元.
        selectedRuleName.set((item).entity.get().getRuleName() + (item).entity.get().getCashAmount() + "元");
        // Prefixing an empty string turns the rule id into a String whatever its type.
        ruleId = "" + (item).entity.get().getRuleId();
        return pos;

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }
}
