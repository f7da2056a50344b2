/*
 * Holds a paged wallet detail list for a data-binding screen. Refresh resets the page to 1, clears
 * the items and requests again, while load-more requests the current page. Each result entry is
 * wrapped in a WalletItemViewModel and appended to the items list, and the page advances after
 * each successful response. The refresh or load-more event tells the view the request has
 * finished, chosen by the page value at callback time.
 */
package com.jalvivio.user.ui.walletDetail;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableList;

import com.milevio.user.R;
import com.jalvivio.user.entity.WalletListEntity;
import com.jalvivio.user.ui.base.viewModel.NoDataViewModel;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import io.reactivex.functions.Consumer;
import androidx.core.content.ContextCompat;
import unnamed.ApiRepository;
import io.reactivex.disposables.Disposable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.WalletItemViewModel;

public class WalletDetailListViewModel extends BaseViewModel<ApiRepository> {

    // 空布局数据
    public NoDataViewModel noDataViewModel = new NoDataViewModel(getApplication(),"暂无明细",
            ContextCompat.getDrawable(getApplication(), R.drawable.no_data));

    public SingleLiveEvent<WalletItemViewModel> itemEvent = new SingleLiveEvent<>();

    /**
     * Which of these two events fires is decided only by whether page equals 1 when a response,
     * error or completion arrives.
     */
    public RefreshEvents uiEvents = new RefreshEvents();

    /**
     * 下拉刷新和加载更多事件
     */
    public class RefreshEvents {
        public SingleLiveEvent refreshEvent = new SingleLiveEvent<>();
        public SingleLiveEvent loadMoreEvent = new SingleLiveEvent<>();
    }

    public BindingCommand finishCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public ObservableList<WalletItemViewModel> items = new ObservableArrayList<>();

    /**
     * Binds every WalletItemViewModel in the list to the item_wallet layout.
     */
    public ItemBinding<WalletItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_wallet);

    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("下拉刷新");
            // Page is reset before the request so it asks for the first page, and the list is
            // emptied first so the new first page is not appended after stale entries.
            page = 1;
            items.clear();
            requestNetWork();
        }
    });

    public BindingCommand loadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Sends whatever page is current; after a successful page-1 response it has already
            // been advanced to 2.
            requestNetWork();
        }
    });

    public int page = 1;
    public int pageSize = 10;

    /**
     * 网络请求
     */
    public void requestNetWork(){
        // Both paging values are sent as request parameters, so page 3 with pageSize 10 asks for
        // entries 21 to 30 if the server pages that way.
        HashMap<String, Object> map = new HashMap<>();
        map.put("page",page);
        map.put("pageSize",pageSize);
        model.walletGetWalletList(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new DisposableObserver<BaseResponse<WalletListEntity>>() {
                    @Override
                    public void onNext(BaseResponse<WalletListEntity> response) {
                        // Only code 0 appends items and advances the page; any other code shows
                        // the server message and leaves page unchanged, so the next load-more asks
                        // for the same page again.
                        if (response.getCode() == 0){
                            for (WalletListEntity.ItemsBean entity : response.getResult().getItems()){
                                WalletItemViewModel itemViewModel = new WalletItemViewModel(WalletDetailListViewModel.this,entity);
                                items.add(itemViewModel);
                            }
                            // Page still holds the requested page here: page 1 fires refreshEvent
                            // and then becomes 2.
                            if (page == 1){
                                uiEvents.refreshEvent.call();
                            }else {
                                uiEvents.loadMoreEvent.call();
                            }
                            page ++;
                        }else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // The dialog is closed here and in onComplete, but not in onNext.
                        dismissDialog();
                        if (page == 1){
                            uiEvents.refreshEvent.call();
                        }else {
                            uiEvents.loadMoreEvent.call();
                        }
                        // Only ResponseThrowable messages are shown; any other error still ends
                        // the refresh or load-more state but shows no toast.
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                        // By this point onNext has already advanced page, so after a successful
                        // first page this sees 2 and fires loadMoreEvent.
                        if (page == 1){
                            uiEvents.refreshEvent.call();
                        }else {
                            uiEvents.loadMoreEvent.call();
                        }
                    }
                });
    }

    /**
     * 删除条目
     * @param netWorkItemViewModel:条目数据
     */
    public void deleteItem(WalletItemViewModel netWorkItemViewModel) {
        // Removes by equality; if the item is not in the list, nothing changes.
        items.remove(netWorkItemViewModel);
    }

    /**
     * 返回条目位置
     */
    public int getItemPosition(WalletItemViewModel netWorkItemViewModel) {
        // Returns -1 when the item is not in the list.
        return items.indexOf(netWorkItemViewModel);
    }

    public WalletDetailListViewModel(Application application, ApiRepository repository) {
        super(application,repository);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
