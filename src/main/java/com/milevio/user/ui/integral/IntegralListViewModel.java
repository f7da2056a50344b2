/*
 * Loads the user's points log page by page and exposes it to the list fragment as item view
 * models. requestNetWork sends the current page and pageSize, appends each returned item to items
 * and advances page. refreshCommand resets page to 1 and empties items before requesting, while
 * loadMoreCommand simply requests again. The shared page counter decides whether refreshEvent or
 * loadMoreEvent fires, which tells the fragment which spinner to stop.
 */
package com.milevio.user.ui.integral;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.milevio.user.BR;
import com.milevio.user.R;
import com.milevio.user.entity.IntegralEntity;
import com.milevio.user.ui.webView.WebViewFragment;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.Consumer;
import unnamed.DataRepository;
import unnamed.Disposable;
import unnamed.ItemBinding;
import unnamed.ItemList;
import unnamed.ItemViewModel;
import unnamed.PreferenceUtils;
import unnamed.ResponseObserver;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

public class IntegralListViewModel extends BaseViewModel<DataRepository> {

    public UiEvents uiEvents = new UiEvents();
    /**
     * Points total shown on the screen; the fragment fills it from its arguments, so it stays
     * empty when none are passed.
     */
    public ObservableField<String> integral = new ObservableField<>("");
    //返回按钮
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    //积分说明
    public BindingCommand protocolCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle mBundle = new Bundle();
            // The rules page address is read from the preference stored under PROTOCOL_INTEGRAL
            // and passed with a title to the web view fragment, which opens in a container
            // activity.
            mBundle.putString("url", PreferenceUtils.getInstance().getString("PROTOCOL_INTEGRAL"));
            mBundle.putString("title", "积分说明");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), mBundle);
        }
    });

    //observable 和观察列表
    public ItemList<ItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<ItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.fragment_home_mine_integral_item);

    //下拉刷新
    public BindingCommand refreshCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showShort("下拉刷新");
            // page must be back at 1 and items emptied before the request, otherwise the reloaded
            // first page would be appended after the old rows.
            page = 1;
            items.clear();
            requestNetWork();
        }
    });

    //上拉加载
    public BindingCommand loadMoreCommand = new BindingCommand<>(new BindingAction() {
        @Override
        public void call() {
            // Relies on page already pointing at the next page, since each successful response
            // increments it.
            requestNetWork();
        }
    });

    /**
     * One-based number of the next page to request; with pageSize 10, after two successful loads
     * page is 3 and up to 20 rows are shown.
     */
    public int page = 1;
    public int pageSize = 10;

    public IntegralListViewModel(Application application, DataRepository repository) {
        super(application, repository);
    }

    //网络请求
    public void requestNetWork() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        model.getCreditLog(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<IntegralEntity>>() {
                    @Override
                    public void onNext(BaseResponse<IntegralEntity> response) {
                        // A code of 0 marks success; any other code leaves page and items
                        // untouched and shows the server message.
                        if (response.getCode() == 0) {
                            // The event is chosen before page++, so a response for page 1 ends the
                            // refresh spinner and responses for later pages end the load-more
                            // spinner.
                            if (page == 1) {
                                uiEvents.refreshEvent.call();
                            } else {
                                uiEvents.loadMoreEvent.call();
                            }
                            page++;
                            //更新数据
                            for (IntegralEntity.ItemsBean entity : response.getResult().getItems()) {
                                ItemViewModel itemViewModel = new ItemViewModel(IntegralListViewModel.this, entity);
                                //双向绑定动态添加Item
                                items.add(itemViewModel);
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // On failure page is not advanced, so the next pull-up asks for the same
                        // page again.
                        dismissDialog();
                        if (page == 1) {
                            uiEvents.refreshEvent.call();
                        } else {
                            uiEvents.loadMoreEvent.call();
                        }
                        // Only a ResponseThrowable carries a message to show; other errors close
                        // the spinner without a toast.
                        if (throwable instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) throwable).message);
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
     * 删除对应Item
     */
    public void deleteItem(ItemViewModel netWorkItemViewModel) {
        items.remove(netWorkItemViewModel);
    }

    /**
     * 和删除Item时不同的是，这里仅仅只是给出了该Item的指定下标,交给View层去实现移除操作
     * 根据对Item的引用找到该Item在ObservableList中的位置
     */
    public int getItemPosition(ItemViewModel netWorkItemViewModel) {
        // Returns -1 when the item is not in the list, as List.indexOf does.
        return items.indexOf(netWorkItemViewModel);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Groups the one-shot events the fragment observes to end its refresh and load-more
     * animations.
     */
    public class UiEvents {
        public SingleLiveEvent refreshEvent = new SingleLiveEvent();
        public SingleLiveEvent loadMoreEvent = new SingleLiveEvent();
    }
}
