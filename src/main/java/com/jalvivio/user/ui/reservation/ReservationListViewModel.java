/*
 * Loads reservation records a page at a time and exposes them as an observable list of row view
 * models for data binding. requestCoupon sends listType "0" to the battery reservation endpoint
 * and any other value to the shift reservation endpoint. Both share the page counter, which resets
 * to 1 on refresh and advances only after a successful response. Completion and failure signal the
 * fragment through the one-shot refreshDone or loadMoreDone event, chosen by whether page is still
 * 1.
 */
package com.jalvivio.user.ui.reservation;

import android.app.Application;

import androidx.databinding.ObservableArrayList;

import com.milevio.user.R;
import com.jalvivio.user.entity.BatteryEntity;
import com.jalvivio.user.ui.base.viewModel.NoDataViewModel;

import java.util.HashMap;
import java.util.Map;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import me.goldze.mvvmhabit.utils.SPUtils;
import io.reactivex.functions.Consumer;
import androidx.core.content.ContextCompat;
import io.reactivex.disposables.Disposable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;
import androidx.databinding.ObservableList;
import unnamed.ReservationItemViewModel;
import io.reactivex.observers.DisposableObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

public class ReservationListViewModel extends BaseViewModel<ApiRepository> {
	/**
	 * Empty-list placeholder, whose icon visibility the fragment sets after each refresh.
	 */
	public NoDataViewModel noData = new NoDataViewModel(getApplication(), "", ContextCompat.getDrawable(getApplication(), R.mipmap.no_data_coupon));
	//封装一个界面发生改变的观察者
	public ReservationListViewModel.ListEvents events = new ReservationListViewModel.ListEvents();

	public class ListEvents {
		public SingleLiveEvent refreshDone = new SingleLiveEvent();//刷新事件
		public SingleLiveEvent loadMoreDone = new SingleLiveEvent();//加载更多事件
	}

	public String listType = "0";
	//为列表封装List<ItemViewModel>
	public ObservableList<ReservationItemViewModel> items = new ObservableArrayList();
	//为列表封装ItemViewModel <变量id, 子布局 >
	public ItemBinding<ReservationItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_reservation);
	//下拉刷新命令
	public BindingCommand refreshCommand = new BindingCommand(new Callback() {
		// Same reset as the fragment's onResume: page 1 and an empty list before the request.
		@Override
		public void call() {
			//初始化第一页
			page = 1;
			//清除以前的内容
			items.clear();
			//开始请求
			requestCoupon();
		}
	});
	//上拉加载更多命令
	public BindingCommand loadMoreCommand = new BindingCommand(new Callback() {
		// Continues from the current page, which the last successful response already advanced,
		// without clearing rows.
		@Override
		public void call() {
			requestCoupon();
		}
	});

	public ReservationListViewModel(Application application, ApiRepository model) {
		super(application, model);
		new SingleLiveEvent();
	}

	/**
	 * Next page to request, where 1 means the results fill a cleared list. E.g. a refresh sends
	 * page 1, a success appends the returned rows and moves page to 2, and the next load-more
	 * sends page 2.
	 */
	public int page = 1;
	public int pageSize = 10;

	//按列表类型开始请求
	public void requestCoupon() {
		// Only "0" selects request1; every other value goes to request2.
		if (listType.equals("0")) {
			request1();
		} else {
			request2();
		}


	}

	public void request1() {

		Map<String, Object> params = new HashMap();
		params.put("page", page);
		params.put("pageSize", pageSize);
		model.reserveBatteryList(params)
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())          // 网络错误的过滤
				.doOnSubscribe(this)
				.doOnSubscribe(new Consumer<Disposable>() {
					// Shows the loading dialog as the request starts; both onComplete and onError
					// dismiss it.
					@Override
					public void accept(Disposable disposable) throws Exception {
						showDialog("正在请求...");
					}
				})
				.subscribe(new DisposableObserver<BaseResponse<BatteryEntity>>() {

					@Override
					public void onComplete() {
						dismissDialog();
						// When a successful stream completes, onNext has already advanced page, so
						// this branch reads the number after the increment.
						if (page == 1) {
							events.refreshDone.call();
						} else {
							events.loadMoreDone.call();
						}
					}

					@Override
					public void onError(Throwable e) {
						dismissDialog();
						if (page == 1) {
							events.refreshDone.call();
						} else {
							events.loadMoreDone.call();
						}

						// Only ResponseThrowable errors carry a message to show; any other error
						// just ends the animation.
						if (e instanceof ResponseThrowable) {
							ToastUtils.showShort(((ResponseThrowable) e).message);
						}
					}

					@Override
					public void onNext(BaseResponse<BatteryEntity> response) {
						// A response that is not ok only toasts its message and leaves both rows
						// and page unchanged, so the next load-more asks for the same page again.
						if (response.isOk()) {
							BatteryEntity vModel = response.getResult();
							for (BatteryEntity.Item item : vModel.getItems()) {
								ReservationItemViewModel itemViewModel = new ReservationItemViewModel(ReservationListViewModel.this, item);
								items.add(itemViewModel);
							}
							if (page == 1) {
								events.refreshDone.call();
							} else {
								events.loadMoreDone.call();
							}
							// Advances even when the page held no items, so an empty page still
							// moves the counter on.
							page++;
						} else {
							ToastUtils.showLong(response.getMessage());
						}
					}
				});
	}

	public void request2() {
		Map<String, Object> params = new HashMap();
		params.put("page", page);
		params.put("pageSize", pageSize);
		// Unlike request1, this request also sends the stored userId.
		params.put("userId", SPUtils.getInstance().getString("userId"));
		model.reserveShiftList(params)
				.compose(RxUtils.schedulersTransformer())
				.compose(RxUtils.exceptionTransformer())          // 网络错误的过滤
				.doOnSubscribe(this)
				.doOnSubscribe(new Consumer<Disposable>() {
					@Override
					public void accept(Disposable disposable) throws Exception {
						showDialog("正在请求...");
					}
				})
				.subscribe(new DisposableObserver<BaseResponse<BatteryEntity>>() {

					@Override
					public void onComplete() {
						dismissDialog();
						if (page == 1) {
							events.refreshDone.call();
						} else {
							events.loadMoreDone.call();
						}
					}

					@Override
					public void onError(Throwable e) {
						dismissDialog();
						if (page == 1) {
							events.refreshDone.call();
						} else {
							events.loadMoreDone.call();
						}
					}

					@Override
					public void onNext(BaseResponse<BatteryEntity> response) {
						if (response.isOk()) {
							BatteryEntity vModel = response.getResult();
							for (BatteryEntity.Item item : vModel.getItems()) {
								// Marks each row as a shift reservation before wrapping it; rows
								// from request1 are added as delivered.
								item.setBatteryOrShift(1);
								ReservationItemViewModel itemViewModel = new ReservationItemViewModel(ReservationListViewModel.this, item);
								items.add(itemViewModel);
							}
							if (page == 1) {
								events.refreshDone.call();
							} else {
								events.loadMoreDone.call();
							}
							page++;
						} else {
							ToastUtils.showLong(response.getMessage());
						}
					}
				});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}


	//删除条目
	public void deleteItem(ReservationItemViewModel itemViewModel) {
		// Removes by equality; a row not in the list leaves it unchanged.
		items.remove(itemViewModel);
	}

	//获取条目的位置
	public int getItemPosition(ReservationItemViewModel itemViewModel) {
		// Returns -1 when the row is not in the list.
		return items.indexOf(itemViewModel);
	}
}
