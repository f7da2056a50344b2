package com.jalvivio.user.ui.integral;

import android.app.Application;
import android.os.Bundle;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.milevio.user.R;
import com.jalvivio.user.entity.IntegralEntity;
import com.jalvivio.user.ui.webView.WebViewFragment;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.IntegralItemViewModel;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import androidx.databinding.ObservableList;
import unnamed.ResponseObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Pages through the points log; page always names the next page to fetch.
 */
public class IntegralListViewModel extends BaseViewModel<ApiRepository> {
    public ObservableField<String> integral = new ObservableField<>("");
    public BindingCommand backCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });
    public BindingCommand ruleCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("url", SPUtils.getInstance().getString("PROTOCOL_INTEGRAL"));
            bundle.putString("title", "积分说明");
            startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
        }
    });
    //给RecyclerView添加ObservableList
    public ObservableList<IntegralItemViewModel> items = new ObservableArrayList<>();
    /**
     * Items are bound to item_integral under variable id 3, the same id the fragment uses.
     */
    public ItemBinding<IntegralItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_integral);
    //封装一个界面发生改变的观察者
    public IntegralListViewModel.RefreshEvents refreshEvents = new IntegralListViewModel.RefreshEvents();
    public class RefreshEvents {
        public SingleLiveEvent finishRefreshing = new SingleLiveEvent<>();
        public SingleLiveEvent finishLoadmore = new SingleLiveEvent<>();
    }

    /**
     * Pull-down resets to page 1 and empties the list before fetching, so old rows are not kept
     * next to fresh ones.
     */
    public BindingCommand refreshCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            ToastUtils.showShort("下拉刷新");
            page = 1;
            items.clear();
            requestNetWork();
        }
    });

    /**
     * Load-more reuses the current page number, which the last successful response has already
     * moved forward.
     */
    public BindingCommand loadMoreCommand = new BindingCommand<>(new Callback() {
        @Override
        public void call() {
            requestNetWork();
        }
    });

    //翻页
    public int page = 1;
    public int pageSize =  10;

    public IntegralListViewModel(Application application, ApiRepository model) {
        super(application, model);
    }

    //删除条目
    public void deleteItem(IntegralItemViewModel itemViewModel) {
        items.remove(itemViewModel);
    }
    //获取条目位置
    public int getItemPosition(IntegralItemViewModel item) {
        return items.indexOf(item);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Sends page and pageSize, for example page 2 and pageSize 10 for the second batch of ten.
     */
    public void requestNetWork() {
        //请求当前页数据
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        model.getCreditLog(map).compose(RxUtils.schedulersTransformer())                              //线程调度
                .compose(RxUtils.exceptionTransformer())                //异常处理
                .doOnSubscribe(this)                                           //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<IntegralEntity>>() {
                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                        // Page still holds the requested number here, so 1 means this was a
                        // refresh and anything else a load-more.
                        if (page == 1) {
                            refreshEvents.finishRefreshing.call();//结束刷新状态
                        } else {
                            refreshEvents.finishLoadmore.call();//结束加载状态
                        }
                        if (e instanceof ResponseThrowable) {
                            ToastUtils.showShort(((ResponseThrowable) e).message);
                        }
                    }

                    @Override
                    public void onNext(BaseResponse<IntegralEntity> response) {
                        // A failed status is only toasted: page stays the same and the list is
                        // left as it was.
                        if (response.isOk()) {
                            // Stop the spinner before page++ so the page check still matches the
                            // request that was sent.
                            if (page == 1) {
                                refreshEvents.finishRefreshing.call();//结束刷新状态
                            } else {
                                refreshEvents.finishLoadmore.call();//结束加载状态
                            }
                            // After page 1 succeeds page becomes 2, so the next load-more asks for
                            // the second page.
                            page++;
                            IntegralEntity integralEntity = response.getResult();
                            // Rows are appended, never replaced, so a refresh must clear the list
                            // first.
                            java.util.List<IntegralEntity.ItemsBean> list = integralEntity.getItems();
                            for(IntegralEntity.ItemsBean entity : list){
                                IntegralItemViewModel itemViewModel = new IntegralItemViewModel(IntegralListViewModel.this, entity);
                                items.add(itemViewModel);
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }

                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                        //关闭对话框
                        if (page == 1) {
                            refreshEvents.finishRefreshing.call();//结束刷新状态
                        } else {
                            refreshEvents.finishLoadmore.call();//结束加载状态
                        }
                    }
                });
    }
}
