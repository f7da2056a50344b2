/*
 * Loads coupon pages into an observable list for the list fragment and tells it when each request
 * ends. couponType picks the endpoint: "0" calls couponGetCouponList and any other value calls
 * couponGetExpiredCouponList, both with the current page and a page size of 10. Each successful
 * reply appends item view models and advances page. The refresh command resets page to 1 and
 * clears the list first, while load-more just asks for the next page. Whether page equals 1
 * decides which UiEvents event fires.
 */
package com.milevio.user.ui.coupon;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.milevio.user.R;
import com.milevio.user.entity.CouponEntity;
import com.milevio.user.ui.base.viewModel.NoDataViewModel;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.ContextCompat;
import unnamed.Consumer;
import unnamed.CouponItemViewModel;
import unnamed.DataRepository;
import unnamed.Disposable;
import unnamed.ItemBinding;
import unnamed.ObservableList;
import unnamed.ResponseObserver;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

public class CouponListViewModel extends BaseViewModel<DataRepository> {

    /**
     * Single-shot events the fragment observes to end the refresh or load-more animation.
     */
    public UiEvents uiEvents;
    /**
     * Empty-state view whose visibility the fragment sets after each refresh event.
     */
    public NoDataViewModel noDataViewModel;
    public String couponType = "0";
    /**
     * 1-based number of the next page to request; it rises by one after each page returned with
     * code 0.
     */
    public int page;
    public int pageSize;
    public ObservableList<CouponItemViewModel> couponItems;
    public ItemBinding<CouponItemViewModel> itemBinding;
    public BindingCommand refreshCommand;
    public BindingCommand loadMoreCommand;

    public CouponListViewModel(Application application, DataRepository repository) {
        super(application, repository);
        noDataViewModel = new NoDataViewModel(getApplication(), "暂无优惠券",
                ContextCompat.getDrawable(getApplication(), R.mipmap.des_icon_no_coupon));
        // event instance that is never kept
        new SingleLiveEvent<>();

        couponItems = new ObservableArrayList<>();
        // 3 is the data-binding variable id of the item view model
        itemBinding = ItemBinding.of(3, R.layout.item_coupon_list);
        uiEvents = new UiEvents();
        refreshCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // page is reset before the clear so the reply is handled as a first page and the
                // list is rebuilt from the start.
                page = 1;
                couponItems.clear();
                requestCoupon();
            }
        });
        loadMoreCommand = new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                // Uses the page already advanced by earlier successes; after pages 1 and 2 have
                // loaded, page is 3.
                requestCoupon();
            }
        });
        page = 1;
        pageSize = 10;
    }

    /**
     * Any value other than "0", including "1", goes to the expired list.
     */
    public void requestCoupon() {
        if (couponType.equals("0")) {
            request1();
        } else {
            request2();
        }
    }

    public void request1() {
        HashMap<String, Object> maps = new HashMap<>();
        // The page sent is the value current when the call is made.
        maps.put("page", page);
        maps.put("pageSize", pageSize);
        model.couponGetCouponList(maps)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<CouponEntity>>() {
                    @Override
                    public void onNext(BaseResponse<CouponEntity> response) {
                        if (response.getCode() == 0) {
                            // Items are appended, not replaced, so load-more grows the list; a
                            // refresh depends on the clear in refreshCommand.
                            for (CouponEntity.ItemsBean entity : response.getResult().getItems()) {
                                CouponItemViewModel itemViewModel = new CouponItemViewModel(CouponListViewModel.this, entity);
                                couponItems.add(itemViewModel);
                            }
                            // Checked before page++, so loading the first page fires refreshEvent
                            // and later pages fire loadMoreEvent.
                            if (page == 1) {
                                uiEvents.refreshEvent.call();
                            } else {
                                uiEvents.loadMoreEvent.call();
                            }
                            // Only code 0 advances page, so a rejected page is requested again
                            // under the same number.
                            page++;
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        // The event still fires on failure so the fragment can stop its spinner;
                        // page is left unchanged.
                        if (page == 1) {
                            uiEvents.refreshEvent.call();
                        } else {
                            uiEvents.loadMoreEvent.call();
                        }
                        // Only a ResponseThrowable carries a message to show; other throwable
                        // types get no toast.
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                        // By now onNext has already advanced page on code 0. After a first page
                        // loads, page is 2, so this fires loadMoreEvent; if the code was not 0,
                        // page is still 1 and refreshEvent fires.
                        if (page == 1) {
                            uiEvents.refreshEvent.call();
                        } else {
                            uiEvents.loadMoreEvent.call();
                        }
                    }
                });
    }

    /**
     * Follows the same paging and event flow as request1, but against the expired-coupon endpoint,
     * and its onError shows no toast.
     */
    public void request2() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("page", page);
        params.put("pageSize", pageSize);
        model.couponGetExpiredCouponList(params)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<CouponEntity>>() {
                    @Override
                    public void onNext(BaseResponse<CouponEntity> response) {
                        if (response.getCode() == 0) {
                            for (CouponEntity.ItemsBean entity : response.getResult().getItems()) {
                                CouponItemViewModel itemViewModel = new CouponItemViewModel(CouponListViewModel.this, entity);
                                couponItems.add(itemViewModel);
                            }
                            if (page == 1) {
                                uiEvents.refreshEvent.call();
                            } else {
                                uiEvents.loadMoreEvent.call();
                            }
                            page++;
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        if (page == 1) {
                            uiEvents.refreshEvent.call();
                        } else {
                            uiEvents.loadMoreEvent.call();
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                        if (page == 1) {
                            uiEvents.refreshEvent.call();
                        } else {
                            uiEvents.loadMoreEvent.call();
                        }
                    }
                });
    }

    /**
     * Removes by equality; an item that is not in the list leaves it unchanged.
     */
    public void deleteItem(CouponItemViewModel netWorkItemViewModel) {
        couponItems.remove(netWorkItemViewModel);
    }

    /**
     * Returns -1 when the item is not in the list, as List.indexOf does.
     */
    public int getItemPosition(CouponItemViewModel netWorkItemViewModel) {
        return couponItems.indexOf(netWorkItemViewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Inner class instance, so each view model owns its own pair of events.
     */
    public class UiEvents {
        public SingleLiveEvent refreshEvent = new SingleLiveEvent<>();
        public SingleLiveEvent loadMoreEvent = new SingleLiveEvent<>();
    }
}
