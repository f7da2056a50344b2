package com.jalvivio.user.ui.coupon;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.milevio.user.R;
import com.jalvivio.user.entity.CouponEntity;
import com.jalvivio.user.ui.base.viewModel.NoDataViewModel;

import java.util.HashMap;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import io.reactivex.functions.Consumer;
import unnamed.CouponItemViewModel;
import io.reactivex.disposables.Disposable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import androidx.databinding.ObservableList;
import androidx.core.content.ContextCompat;
import unnamed.ResponseObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Paged coupon list. page is the next page to fetch, and it advances only after a successful
 * response. type selects usable ("0") or history (anything else).
 */
public class CouponListViewModel extends BaseViewModel<ApiRepository> {
    public NoDataViewModel noDataViewModel = new NoDataViewModel(getApplication(), "",
            ContextCompat.getDrawable(getApplication(), R.mipmap.no_data_coupon));
    public String type = "0";

    public class UiChangeEvents {
        public SingleLiveEvent refreshEvent = new SingleLiveEvent<>();
        public SingleLiveEvent loadMoreEvent = new SingleLiveEvent<>();
    }

    public UiChangeEvents uiChangeEvents = new UiChangeEvents();
    public ObservableList<CouponItemViewModel> items = new ObservableArrayList<>();
    /**
     * Item variable id 3 must match the one declared in item_coupon.
     */
    public ItemBinding<CouponItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_coupon);

    //下拉刷新
    public BindingCommand onRefreshCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // Resetting to page 1 before clearing makes the callbacks report a refresh rather than
            // a load-more.
            page = 1;
            items.clear();
            requestCoupon();
        }
    });
    //加载更多
    public BindingCommand onLoadMoreCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            // This reuses the current page value. Since page was already advanced on the last
            // success, this fetches the following page. For example, after page 1 loads, page is
            // 2.
            requestCoupon();
        }
    });
    public int page = 1;
    public int pageSize = 10;

    public void deleteItem(CouponItemViewModel viewModel) {
        items.remove(viewModel);
    }

    public int getItemPosition(CouponItemViewModel item) {
        return items.indexOf(item);
    }

    public CouponListViewModel(Application application, ApiRepository model) {
        super(application, model);
        // The SingleLiveEvent created here is discarded. Events go through uiChangeEvents.
        new SingleLiveEvent<>();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Fetches one page of usable coupons and appends the results to items. It never replaces them,
     * so callers clear items first for a fresh list.
     */
    public void request1() {
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("page", page);
        parms.put("pageSize", pageSize);
        model.couponGetCouponList(parms)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<CouponEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                        // On completion the matching spinner event fires again after onNext
                        // already fired it. The observers only stop spinners and recompute the
                        // empty icon, so a repeat is harmless.
                        if (page == 1) {
                            uiChangeEvents.refreshEvent.call();
                        } else {
                            uiChangeEvents.loadMoreEvent.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // On failure page is not advanced, so the next load-more retries the same
                        // page.
                        if (page == 1) {
                            uiChangeEvents.refreshEvent.call();
                        } else {
                            uiChangeEvents.loadMoreEvent.call();
                        }
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<CouponEntity> response) {
                        if (response.isOk()) {
                            List<CouponEntity.ItemsBean> eitems = response.getResult().getItems();
                            for (CouponEntity.ItemsBean entity : eitems) {
                                CouponItemViewModel itemViewModel = new CouponItemViewModel(CouponListViewModel.this,entity);
                                items.add(itemViewModel);
                            }
                            // The event is fired before page is incremented. That way page == 1
                            // still identifies the first page here.
                            if (page == 1) {
                                uiChangeEvents.refreshEvent.call();
                            } else {
                                uiChangeEvents.loadMoreEvent.call();
                            }
                            page += 1;
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }
    /**
     * Same flow as request1, but against the expired-coupon endpoint. Unlike request1, its onError
     * shows no toast.
     */
    public void request2() {
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("page", page);
        parms.put("pageSize", pageSize);
        model.couponGetExpiredCouponList(parms)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<CouponEntity>>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                        if (page == 1) {
                            uiChangeEvents.refreshEvent.call();
                        } else {
                            uiChangeEvents.loadMoreEvent.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (page == 1) {
                            uiChangeEvents.refreshEvent.call();
                        } else {
                            uiChangeEvents.loadMoreEvent.call();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<CouponEntity> response) {
                        if (response.isOk()) {
                            List<CouponEntity.ItemsBean> eitems = response.getResult().getItems();
                            for (CouponEntity.ItemsBean entity : eitems) {
                                CouponItemViewModel itemViewModel = new CouponItemViewModel(CouponListViewModel.this,entity);
                                items.add(itemViewModel);
                            }
                            if (page == 1) {
                                uiChangeEvents.refreshEvent.call();
                            } else {
                                uiChangeEvents.loadMoreEvent.call();
                            }
                            page += 1;
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    /**
     * Only the exact string "0" selects usable coupons. A null type would throw here.
     */
    public void requestCoupon() {
        if (type.equals("0")) {
            request1();
        } else {
            request2();
        }
    }
}
