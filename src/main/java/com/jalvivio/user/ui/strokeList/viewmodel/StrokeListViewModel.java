/*
 * Keeps the trip list items and the paging position, and fetches one page at a time from the
 * repository. A refresh resets page to 1 and clears the list before requesting. A load-more
 * requests the current page, which the last successful response has already advanced. Each
 * response is turned into TripItemViewModel rows appended to items. The refreshFinished and
 * loadMoreFinished events let the fragment stop its animations and update the no-data icon.
 */
package com.jalvivio.user.ui.strokeList.viewmodel;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.milevio.user.R;
import com.jalvivio.user.entity.TripEntity;
import com.jalvivio.user.ui.base.viewModel.NoDataViewModel;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import io.reactivex.functions.Consumer;
import androidx.core.content.ContextCompat;
import io.reactivex.disposables.Disposable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import androidx.databinding.ObservableList;
import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.TripItemViewModel;

public class StrokeListViewModel extends BaseViewModel<ApiRepository> {
  /**
   * The no-data view has empty text and the stroke image; the fragment sets its icon visibility
   * after each refresh.
   */
  public NoDataViewModel noData =
      new NoDataViewModel(getApplication(), "", ContextCompat.getDrawable(getApplication(), R.mipmap.no_data_stroke));

  /**
   * These events carry no value; the fragment only reacts to their firing.
   */
  public class UiEvents {
    public SingleLiveEvent refreshFinished = new SingleLiveEvent();  //刷新
    public SingleLiveEvent loadMoreFinished = new SingleLiveEvent();   //加载更多
  }

  public UiEvents uiEvents = new UiEvents();

  //绑定itemViewModel
  public SingleLiveEvent<TripItemViewModel> itemEvent = new SingleLiveEvent<>();

  public BindingCommand backCommand = new BindingCommand(new Callback() {
    @Override public void call() {
      finish();
    }
  });

  //用于实现下拉刷新和上拉更多的功能
  public ObservableList<TripItemViewModel> items = new ObservableArrayList<>();
  /**
   * Every row is inflated from item_stroke and bound under variable id 3, the same id the fragment
   * returns from initVariableId.
   */
  public ItemBinding<TripItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_stroke);

  //下拉刷新
  public BindingCommand refreshCommand = new BindingCommand(new Callback() {
    @Override public void call() {
      ToastUtils.showShort("刷新中");
      // Order matters here: page is reset before requestNetWork reads it, and the list is cleared,
      // so the first page is not appended after old rows.
      page = 1;
      items.clear();
      requestNetWork();
    }
  });
  //上拉加载
  public BindingCommand loadMoreCommand = new BindingCommand(new Callback() {
    @Override public void call() {
      // No reset here, so the request asks for whatever page the previous success left, e.g. page
      // 2 after the first load.
      requestNetWork();
    }
  });

  //请求网络

  public void requestNetWork() {
    // page and pageSize are read at call time, so the request reflects the latest paging state.
    HashMap<String, Object> map = new HashMap<>();
    map.put("page", page);
    map.put("pageSize", pageSize);
    model.tripGetTripList(map)
        .compose(RxUtils.schedulersTransformer())
        .compose(RxUtils.exceptionTransformer()).doOnSubscribe(this).doOnSubscribe(new Consumer<Disposable>() {
      @Override public void accept(Disposable disposable) throws Exception {
        // A loading dialog is shown when the subscription starts; onComplete or onError dismisses
        // it.
        showDialog("正在请求...");
      }
    }).subscribe(new DisposableObserver<BaseResponse<TripEntity>>() {

      @Override public void onComplete() {
        dismissDialog();
        // onNext has already incremented page after a success, so a first-page success ends here
        // in the else branch. For example, page goes from 1 to 2 and loadMoreFinished fires. A
        // rejected first-page response leaves page at 1, so refreshFinished fires.
        if (page==1){
          uiEvents.refreshFinished.call(); //请求完成，关闭刷新动画
        }else {
          uiEvents.loadMoreFinished.call(); //请求完成，关闭刷新动画
        }
      }

      @Override public void onNext(final BaseResponse<TripEntity> response) {
        // If the response is not ok, only a toast is shown and page is not advanced, so the next
        // load-more asks for the same page again.
        if (response.isOk()) {

          // UI改变
          for (TripEntity.ItemsBean b:response.getResult().getItems()){
            TripItemViewModel itemViewModel = new TripItemViewModel(StrokeListViewModel.this, b);
            items.add(itemViewModel);
          }

          if (page==1){
            uiEvents.refreshFinished.call();
          }else {
            uiEvents.loadMoreFinished.call();
          }
          // page advances only after a successful page, so it always names the next page to fetch.
          page++;

        }else {
          ToastUtils.showLong(response.getMessage()); // Toast提示
        }
      }
      @Override public void onError(Throwable t) {
        dismissDialog();
        if (page==1){
          uiEvents.refreshFinished.call(); //请求完成，关闭刷新动画
        }else {
          uiEvents.loadMoreFinished.call(); //请求完成，关闭刷新动画
        }
        // Only ResponseThrowable errors produce a toast; other errors just end the animation and
        // close the dialog.
        if (t instanceof ResponseThrowable) {
          ResponseThrowable response = (ResponseThrowable) t;
          ToastUtils.showShort(response.message); // Toast提示
        }
      }
    });

  }

  public void deleteItem(TripItemViewModel liveItemViewModel){
    // Removal uses equals, so nothing changes if the item is not in the list.
    items.remove(liveItemViewModel);
  }

  public int getItemPosition(TripItemViewModel item){
    // Returns -1 when the item is not in the list.
    return items.indexOf(item);  //得到当前条目的位置
  }

  /**
   * The page number starts at 1 and is the next page to request; refreshCommand resets it to 1.
   */
  public int page = 1;
  public int pageSize = 10;
  public StrokeListViewModel(Application application, ApiRepository model) {
    super(application, model);
  }

  // -----------------------------------生命周期---------------------------------------
  @Override public void onDestroy() {
    super.onDestroy();
  }

}
