/*
 * Holds the paged appeal list for one order and the requests behind it. requestCoupon forwards to
 * request1, which posts page, pageSize and orderSn and wraps each returned zcAppealEntity in an
 * AppealItem appended to items. It then signals finishRefresh for page 1 or finishLoadMore for
 * later pages. orderClickCommand resets to page 1 and clears items before reloading, while
 * onLoadMoreCommand only advances page. requestCheck asks the server about a combo's end time for
 * the same order and opens AppealActivity when the answer is ok.
 */
package com.jalvivio.user.ui.appealList;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;

import com.milevio.user.R;
import com.jalvivio.user.entity.zcAppealEntity;
import com.jalvivio.user.ui.appeal.AppealActivity;
import com.jalvivio.user.ui.base.viewModel.NoDataViewModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.ApiRepository;
import unnamed.AppealItem;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import io.reactivex.functions.Consumer;
import androidx.core.content.ContextCompat;
import unnamed.CouponItemViewModel;
import io.reactivex.disposables.Disposable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import androidx.databinding.ObservableList;
import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class AppealListViewModel extends BaseViewModel<ApiRepository> {

    public SingleLiveEvent<String> itemClick = new SingleLiveEvent<>();

    /**
     * Sent with both the list and the check requests; the fragment sets it before the first
     * request.
     */
    public String orderSn = "";

    /**
     * Built in the constructor with an empty message and the no-data image; the fragment toggles
     * its iconVisibility.
     */
    public NoDataViewModel noData;


    /**
     * 请求分页
     */
    public int page;
    /**
     * page starts at 1 and pageSize at 10 in the constructor; page also decides which completion
     * event fires.
     */
    public int pageSize;


    public BindingCommand finishCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });

    public ObservableList<AppealItem> items = new ObservableArrayList<>();

    /**
     * Each AppealItem row is inflated from item_appeal.
     */
    public ItemBinding<AppealItem> itemBinding = ItemBinding.of(3, R.layout.item_appeal);

    public BindingCommand orderClickCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // Resetting page and clearing items first lets the response rebuild the list from
            // scratch; otherwise new rows would be appended after the old ones.
            page = 1;
            items.clear();
            requestCoupon();
        }
    });


    /**
     * 上拉加载更多
     */
    public BindingCommand onLoadMoreCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // page is raised before the request, so this call ends with finishLoadMore; for
            // example, going from page 1 to 2 sends page 2 and fires finishLoadMore.
            page++;
            requestCoupon();
        }
    });

    public AppealListViewModel(Application application, ApiRepository repository) {
        super(application, repository);
        noData = new NoDataViewModel(getApplication(), "", ContextCompat.getDrawable(getApplication(), R.mipmap.no_data_coupon));
        page = 1;
        pageSize = 10;
    }

    public void deleteItem(CouponItemViewModel item) {
        items.remove(item);
    }

    public int getItemPosition(AppealItem item) {
        // Compares with equals and returns -1 when the item is not in the list.
        return items.indexOf(item);
    }

    public UiEvents uiEvents = new UiEvents();

    /**
     * Untyped events that carry no value; callers only use call() as a signal.
     */
    public class UiEvents {
        public SingleLiveEvent finishRefresh = new SingleLiveEvent();
        public SingleLiveEvent finishLoadMore = new SingleLiveEvent();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    public void request1() {
        Map<String, Object> body = new HashMap<String, Object>();
        body.put("page", page);
        body.put("pageSize", pageSize);
        body.put("orderSn", orderSn);
        model.zuCheComboAppealList(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<List<zcAppealEntity>>>() {


                    @Override
                    public void onComplete() {
                        dismissDialog();
                        // Page 1 means a refresh: after orderClickCommand page is 1, so
                        // finishRefresh fires; after one load-more page is 2, so finishLoadMore
                        // fires.
                        if (page == 1) {
                            uiEvents.finishRefresh.call();
                        } else {
                            uiEvents.finishLoadMore.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (page == 1) {
                            uiEvents.finishRefresh.call();
                        } else {
                            uiEvents.finishLoadMore.call();
                        }

                        // Only ResponseThrowable errors produce a toast; any other error just
                        // closes the dialog and ends the refresh or load-more.
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<zcAppealEntity>> response) {
                        // A successful but empty page also toasts the server message and leaves
                        // items unchanged.
                        if (!response.isOk() || response.getResult().isEmpty()) {
                            ToastUtils.showLong(response.getMessage());
                        } else {
                            for (zcAppealEntity entity : response.getResult()) {
                                // Rows are appended, so later pages extend earlier ones; a page-1
                                // reload relies on the caller having cleared the list first.
                                AppealItem item = new AppealItem(AppealListViewModel.this, entity);
                                items.add(item);
                            }
                        }
                    }
                });
    }

    /**
     * Sends orderSn and comboSn. On an ok answer it opens AppealActivity with both values in the
     * bundle. It also fires the refresh or load-more event for the current page, so at page 1 the
     * fragment re-checks the no-data icon.
     */
    public void requestCheck(String comboSn) {
        Map<String, Object> body = new HashMap<String, Object>();
        body.put("orderSn", orderSn);
        body.put("comboSn", comboSn);
        model.checkComboEndTime(body)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<List<zcAppealEntity>>>() {


                    @Override
                    public void onComplete() {
                        dismissDialog();
                        if (page == 1) {
                            uiEvents.finishRefresh.call();
                        } else {
                            uiEvents.finishLoadMore.call();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        if (page == 1) {
                            uiEvents.finishRefresh.call();
                        } else {
                            uiEvents.finishLoadMore.call();
                        }

                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<List<zcAppealEntity>> response) {
                        // The returned list is not read; only isOk decides between opening the
                        // appeal screen and showing the message.
                        if (response.isOk()) {
                            Bundle bundle = new Bundle();
                            bundle.putString("orderSn", orderSn);
                            bundle.putString("comboSn", comboSn);
                            startActivity(AppealActivity.class, bundle);
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }


    /**
     * Entry point used by the fragment and by both commands; it only delegates to request1 with
     * the current page state.
     */
    public void requestCoupon() {
        request1();
    }
}
