/*
 * Holds the state behind the paged message list and fetches it page by page. requestNetWork sends
 * the current page and pageSize, wraps each returned entry in an InfoItemViewModel appended to
 * items, and fires a finish event through uiEvents so the fragment can stop its spinner.
 * refreshCommand resets page to 1 and clears items before requesting, while loadMoreCommand asks
 * for whatever page is next. page is shared by all these paths and is advanced only after a
 * successful response.
 */
package com.jalvivio.user.ui.myInfo;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.milevio.user.R;
import com.jalvivio.user.entity.InfoEntity;
import com.jalvivio.user.ui.base.viewModel.NoDataViewModel;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import io.reactivex.observers.DisposableObserver;

import unnamed.ApiRepository;
import unnamed.InfoItemViewModel;

public class InfoListViewModel extends BaseViewModel<ApiRepository> {

    /**
     * Next page to request, starting at 1; onNext raises it by one after each successful response,
     * so a failed or rejected request leaves it unchanged and the same page is asked for again.
     */
    public int page;
    public int pageSize;

    /**
     * Empty-state view model; the fragment switches its icon on when a refresh finishes with no
     * items.
     */
    public NoDataViewModel noDataViewModel = new NoDataViewModel(getApplication(), "",
            ContextCompat.getDrawable(getApplication(), R.mipmap.no_data_messge));

    //给RecyclerView添加ObservableList
    public ObservableList<InfoItemViewModel> items = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<InfoItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_info);
    /**
     * Closes the screen through the base class's finish().
     */
    public BindingCommand closeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand refreshCommand;
    public BindingCommand loadMoreCommand;

    /**
     * 根据Item查找索引
     */
    public int getItemPosition(InfoItemViewModel item) {
        // Returns -1 when the item is not in the list, as List.indexOf does.
        return items.indexOf(item);
    }

    public InfoListViewModel(@NonNull Application application, ApiRepository model) {
        super(application, model);
        new SingleLiveEvent<>();

        refreshCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                ToastUtils.showShort("下拉刷新");
                // Resetting page and clearing items before the request keeps a refresh from
                // appending page 1 onto rows already shown.
                page = 1;
                InfoListViewModel.this.items.clear();
                requestNetWork();
            }
        });
        loadMoreCommand = new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {
                // No reset here: it requests the page left by the last successful load.
                requestNetWork();
            }
        });
        page = 1;
        pageSize = 10;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 请求消息列表
     */
    public void requestNetWork() {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);

        // The view model itself is passed to doOnSubscribe as the Disposable consumer, and the
        // loading dialog appears as soon as the request is subscribed.
        model.messageList(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(InfoListViewModel.this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(@NonNull Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<InfoEntity>>() {
                    @Override
                    public void onError(Throwable exception) {
                        dismissDialog();
                        // page is still 1 only if nothing has loaded since the last reset, so an
                        // error then ends a refresh and a later error ends a load-more.
                        if (page == 1) {
                            uiEvents.finishRefreshEvent.call();
                        } else {
                            uiEvents.finishLoadMoreEvent.call();
                        }
                        // Only a ResponseThrowable carries a message to toast; other errors just
                        // close the dialog and the spinner.
                        if (exception instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) exception).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                        if (page == 1) {
                            uiEvents.finishRefreshEvent.call();
                        } else {
                            uiEvents.finishLoadMoreEvent.call();
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<InfoEntity> response) {
                        // Example: with page 1 and a successful reply of 10 entries, items grows
                        // by 10, finishRefreshEvent fires and page becomes 2; if isOk() is false
                        // the server message is shown and page and items stay as they were.
                        if (response.isOk()) {
                            for (InfoEntity.ItemsBean item : response.getResult().getItems()) {
                                InfoItemViewModel itemViewModel = new InfoItemViewModel(InfoListViewModel.this, item);
                                items.add(itemViewModel);
                            }
                            if (page == 1) {
                                uiEvents.finishRefreshEvent.call();
                            } else {
                                uiEvents.finishLoadMoreEvent.call();
                            }
                            page++;
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }
                });
    }

    public UiEvents uiEvents = new UiEvents();

    /**
     * Single-shot events the fragment observes to end the refresh or load-more animation.
     */
    public class UiEvents {
        public SingleLiveEvent finishRefreshEvent = new SingleLiveEvent();
        public SingleLiveEvent finishLoadMoreEvent = new SingleLiveEvent();
    }
}
