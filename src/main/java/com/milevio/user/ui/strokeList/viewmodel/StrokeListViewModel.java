/*
 * Loads the user's trips page by page into a bindable list. requestNetWork sends the current page
 * and page size, then appends one StrokeItemViewModel per returned trip. It advances pageNo only
 * on response code 0, so a failed page is requested again by the next load-more. refreshCommand
 * resets to page 1 and clears the list before reloading, while loadMoreCommand requests the
 * current pageNo. Results reach the fragment through uiEvents, where the refresh or load-more
 * event is chosen by whether pageNo is 1.
 */
package com.milevio.user.ui.strokeList.viewmodel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.milevio.user.BR;
import com.milevio.user.R;
import com.milevio.user.entity.TripEntity;
import com.milevio.user.ui.base.viewModel.NoDataViewModel;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.BindingCommand;
import unnamed.ContextCompat;
import unnamed.DataRepository;
import unnamed.ItemBinding;
import unnamed.ObservableList;
import unnamed.ResponseObserver;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.StrokeItemViewModel;
import unnamed.ToastUtils;

public class StrokeListViewModel extends BaseViewModel<DataRepository> {
    //空数据界面
    public NoDataViewModel emptyViewModel = new NoDataViewModel(getApplication(), "暂无行程", ContextCompat.getDrawable(getApplication(), R.drawable.ic_nodata_icon));

    public SingleLiveEvent<StrokeItemViewModel> itemSelectEvent = new SingleLiveEvent<>();
    //封装一个界面发生改变的观察者
    public UiChangeEvents uiEvents = new UiChangeEvents();

    public BindingCommand backCommand = new BindingCommand<>(() -> {
        finish();
    });
    //给RecyclerView添加ObservableList
    public ObservableList<StrokeItemViewModel> items = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<StrokeItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_stroke_list);
    /**
     * 下拉刷新
     */
    public BindingCommand refreshCommand = new BindingCommand<>(() -> {
        ToastUtils.showShort("刷新中");
        // pageNo is reset and the list cleared before the request, so refreshed rows replace the
        // old ones instead of being appended after them.
        pageNo = 1;
        items.clear();
        requestNetWork();
    });
    /**
     * 上拉加载
     */
    public BindingCommand loadMoreCommand = new BindingCommand<>(() -> {
        // No reset here: after a successful page, pageNo already points at the next page to fetch.
        requestNetWork();

    });
    /**
     * One-based number of the next page to request. It only grows on success and only goes back to
     * 1 through refreshCommand.
     */
    public int pageNo = 1;
    public int pageSize = 10;

    public StrokeListViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }

    public void requestNetWork() {
        HashMap<String, Object> map = new HashMap<>();
        // Sent under the keys "page" and "pageSize", with 10 rows per page.
        map.put("page", pageNo);
        map.put("pageSize", pageSize);
        model.tripGetTripList(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> {
                    //显示dialog
                    showDialog("正在请求...");
                })
                .subscribe(new ResponseObserver<BaseResponse<TripEntity>>() {
                    @Override
                    public void onNext(BaseResponse<TripEntity> response) {
                        if (response.getCode() == 0) {
                            for (TripEntity.ItemsBean entity : response.getResult().getItems()) {
                                StrokeItemViewModel itemViewModel = new StrokeItemViewModel(StrokeListViewModel.this, entity);
                                items.add(itemViewModel);
                            }
                            // The event is chosen before pageNo++. The first success fires
                            // refreshEvent and pageNo becomes 2. The next load-more fetches page
                            // 2, fires loadMoreEvent, and pageNo becomes 3.
                            if (pageNo == 1) uiEvents.refreshEvent.call();
                            else uiEvents.loadMoreEvent.call();
                            pageNo++;
                        }else {
                            ToastUtils.showLong(response.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                        // pageNo is not advanced on error, so the same page is requested again
                        // next time.
                        if (pageNo == 1) uiEvents.refreshEvent.call();
                        else uiEvents.loadMoreEvent.call();
                        // Only ResponseThrowable messages are shown; other errors just stop the
                        // spinner and close the dialog.
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                        // onComplete runs after onNext has already advanced pageNo. So a
                        // successful first page also fires loadMoreEvent here, after refreshEvent.
                        if (pageNo == 1) uiEvents.refreshEvent.call();
                        else uiEvents.loadMoreEvent.call();
                    }
                });

    }

    /**
     * 删除某项
     */
    public void deleteItem(StrokeItemViewModel item) {
        // Removes the first equal item; the ObservableArrayList notifies the bound RecyclerView.
        items.remove(item);
    }


    public int getItemPosition(StrokeItemViewModel item) {
        return items.indexOf(item);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    //封装一个界面发生改变的观察者
    public class UiChangeEvents {
        /**
         * Raw events fired with call() and no value. Observers react to the firing, not to a
         * payload.
         */
        public SingleLiveEvent refreshEvent = new SingleLiveEvent<>();
        public SingleLiveEvent loadMoreEvent = new SingleLiveEvent<>();
    }
}
