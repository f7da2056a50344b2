/*
 * Drives the deposit screen: it loads the deposit amount and description and a list of
 * deposit-card rules from DataRepository, tracks the chosen payment channel, and sends pay
 * requests whose PayEntity goes to the fragment through payLiveData. payCommand calls requestPay
 * for a plain deposit of amount, or requestPayCar once isCardPay is set, and isPaying blocks a
 * second request while one is in flight. isPaying is cleared by each pay request's onNext or
 * onError and by the payment result events that registerRxBus subscribes to and removeRxBus
 * releases.
 */
package com.milevio.user.ui.deposit;

import android.app.Application;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.google.gson.JsonElement;
import com.google.gson.JsonParser;
import com.milevio.user.R;
import com.milevio.user.entity.DepositEntity;
import com.milevio.user.entity.PayEntity;
import com.milevio.user.event.WxPayResult;
import com.milevio.user.ui.base.viewModel.NoDataViewModel;
import com.milevio.user.ui.identity.IdentityFragment;
import com.milevio.user.ui.pay.PayActivity;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;
import me.goldze.mvvmhabit.http.ResponseThrowable;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.Consumer;
import unnamed.ContextCompat;
import unnamed.DataRepository;
import unnamed.Disposable;
import unnamed.DepositItemViewModel;
import unnamed.ItemBinding;
import unnamed.ObservableList;
import unnamed.PayResultEvent;
import unnamed.PreferenceUtils;
import unnamed.RxBus;
import unnamed.RxSubscriptionManager;
import unnamed.RxTransformers;
import unnamed.AndroidSchedulers;
import unnamed.ResponseObserver;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

public class DepositViewModel extends BaseViewModel<DataRepository> {
    /**
     * Empty-state view for the card list; requestList shows it when the server returns no items
     * and hides it otherwise.
     */
    public NoDataViewModel emptyViewModel = new NoDataViewModel(getApplication(), "暂无资格卡", ContextCompat.getDrawable(getApplication(), R.mipmap.empty_zige));
    /**
     * Set by payCommand and cleared on each pay response, each pay error and each RxBus payment
     * result; while true, payCommand ignores taps.
     */
    public boolean isPaying = false;
    /**
     * Makes payCommand choose requestPayCar over requestPay; getItemPosition sets it to true and
     * nothing in this class sets it back.
     */
    public boolean isCardPay = false;
    /**
     * wxPayCommand sets 1 and aliPayCommand sets 2; the value is sent with both pay requests. When
     * it is 0, the Alipay result toasts speak of sesame credit authorization instead of payment.
     */
    public int paymentType = 1;
    /**
     * Seeded from preferences in initView and overwritten by requestNetWork; requestPay sends it
     * and rechargeCommand passes it to PayActivity.
     */
    public String amount = "";
    /**
     * Sent by requestPayCar; getItemPosition puts the item's rule id into the PayActivity Bundle
     * and does not assign this field.
     */
    public String ruleId = "";
    /**
     * page and pageSize are fixed at 1 and 100 by the constructor and sent by requestList.
     */
    public int page;
    public int pageSize;
    public ObservableField<String> depositDesc = new ObservableField<>("");
    public ObservableField<String> depositValue = new ObservableField<>("");
    public ObservableField<String> depositTitle = new ObservableField<>("");
    public ObservableInt tipVisibility = new ObservableInt();
    public ObservableInt contentVisibility = new ObservableInt();
    public ObservableField<String> remark = new ObservableField<>("");
    /**
     * Opens PayActivity with status 1 and the current amount, then removes the highlight that
     * getItemPosition left on a card row.
     */
    public BindingCommand rechargeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            Bundle mBundle = new Bundle();
            mBundle.putInt("status",1);
            mBundle.putString("amount",amount);
            startActivity(PayActivity.class,mBundle);
            if (selectedView != null) {
               selectedView.setSelected(false);
            }
        }
    });
    public BindingCommand backCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });
    public BindingCommand wxPayCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            paymentType=1;
        }
    });

    public BindingCommand aliPayCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            paymentType=2;
        }
    });
    public BindingCommand hideTipCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            contentVisibility.set(View.GONE);
        }
    });
    /**
     * The isPaying check and set happen on the same tap, so a double tap sends at most one request
     * until a response, error or payment result clears the flag.
     */
    public BindingCommand payCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if(!isPaying){
                isPaying=true;
                if(isCardPay){
                    requestPayCar();
                }else{
                    requestPay();
                }
            }
        }
    });

    /**
     * SingleLiveEvent delivers each PayEntity once to the fragment's observer, which launches the
     * payment app; the final outcome comes back over RxBus.
     */
    public SingleLiveEvent<PayEntity> payLiveData = new SingleLiveEvent<>();
    /**
     * Fired by getItemPosition; the fragment answers with a fade-in on animView.
     */
    public SingleLiveEvent showAnimEvent = new SingleLiveEvent<>();


    public ObservableList<DepositItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<DepositItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_deposit_item);

    /**
     * The highlighted card row; it is kept so the next selection or rechargeCommand can deselect
     * it, which leaves at most one row selected.
     */
    public LinearLayout selectedView;

    public Disposable wxPayDisposable;
    public Disposable aliPayDisposable;

    public DepositViewModel(Application application, DataRepository repository) {
        super(application, repository);
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                ToastUtils.showShort("下拉刷新");
                page=1;
                items.clear();
                requestNetWork();
            }
        });
        new BindingCommand(new BindingAction() {
            @Override
            public void call() {
                requestNetWork();
            }
        });
        // Set before any request, so the first requestList asks for page 1 with up to 100 items.
        this.page = 1;
        this.pageSize = 100;
    }

    @Override
    public void registerRxBus() {
        super.registerRxBus();
        // WeChat result: error_code 0 closes the screen and shows a success toast, -2 shows a
        // cancellation toast, and any other value shows a failure toast.
        wxPayDisposable = RxBus.getDefault()
                .toObservable(WxPayResult.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<WxPayResult>() {
                    @Override
                    public void accept(WxPayResult event) throws Exception {
                        isPaying=false;
                        switch (event.error_code) {
                            case 0:
                                finish();
                                ToastUtils.showLong("充值成功");
                                break;
                            case -2:
                                ToastUtils.showLong("取消支付");
                                break;
                            default:
                                ToastUtils.showLong("支付失败");
                                break;
                        }
                    }
                });
        // Registering the subscription lets removeRxBus drop it when the view model's bus
        // subscriptions are torn down.
        RxSubscriptionManager.add(wxPayDisposable);

        aliPayDisposable = RxBus.getDefault()
                .toObservable(PayResultEvent.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<PayResultEvent>() {
                    @Override
                    public void accept(PayResultEvent event) throws Exception {
                        isPaying=false;
                        String resultStatus = event.getResultStatus();
                        Log.i("支付信息", event.toString());
                        // Status "9000" closes the screen with a success toast, "4000" shows a
                        // failure toast, and any other status, null included since
                        // TextUtils.equals accepts null, shows a cancellation toast.
                        if (TextUtils.equals(resultStatus, "9000")) {
                            finish();
                            if(paymentType==0){
                                ToastUtils.showLong("芝麻信用授权成功");
                            }else{
                                ToastUtils.showLong("支付成功");
                            }

                        } else {
                            if (TextUtils.equals(resultStatus, "4000")) {
                                if(paymentType==0){
                                    ToastUtils.showLong("芝麻信用授权失败");
                                }else{
                                    ToastUtils.showLong("支付失败");
                                }

                            } else {
                                if(paymentType==0){
                                    ToastUtils.showLong("取消芝麻信用授权");
                                }else{
                                    ToastUtils.showLong("取消支付");
                                }
                            }
                        }
                    }
                });
        RxSubscriptionManager.add(aliPayDisposable);

    }

    @Override
    public void removeRxBus() {
        super.removeRxBus();
        // Both subscriptions created in registerRxBus are removed here, so no payment result
        // reaches this view model after teardown.
        RxSubscriptionManager.remove(wxPayDisposable);
        RxSubscriptionManager.remove(aliPayDisposable);
    }

    /**
     * Item点击事件
     */
    public int getItemPosition(DepositItemViewModel item) {
        if (selectedView != null) {
            selectedView.setSelected(false);
        }
        item.itemView.setSelected(true);
        selectedView = item.itemView;
        showAnimEvent.call();
        int position = items.indexOf(item);
        isCardPay=true;
        Bundle mBundle = new Bundle();
        mBundle.putInt("status",2);
        mBundle.putString("amount",item.item.get().getRuleSaleAmount());
        mBundle.putString("ruleId",item.item.get().getRuleId()+"");
        startActivity(PayActivity.class,mBundle);
        return position;
    }

    public void initView() {
        depositDesc.set("押金可退，实时到账");
        // Reads the cached "depositValue" so amount has a value before requestNetWork answers.
        depositValue.set(PreferenceUtils.getInstance().getString("depositValue"));
       amount=depositValue.get();
    }

    /**
     * 押金充值
     */
    public void requestNetWork() {
        // The deposit query sends no parameters.
        HashMap<String, Object> map = new HashMap<>();
        model.getDepositCharge(map)
                .compose(RxTransformers.schedulersTransformer())                                                 //线程调度
                .compose(RxTransformers.exceptionTransformer())                                                  //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(DepositViewModel.this)                                                        //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        // The dialog opened on subscribe is closed in onError or onComplete, so it
                        // closes on either ending.
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // On code 0 the result's toString is parsed as JSON and its depositDesc
                        // and depositValue fields are read; for a depositValue of "199" amount
                        // becomes "199" and the title becomes "充值押金199元". A value of exactly "0"
                        // hides the tip, and nothing here shows it again.
                        if(response.getCode()==0){
                            JsonElement je = new JsonParser().parse(response.getResult().toString());
                            depositDesc.set(je.getAsJsonObject().get("depositDesc").getAsString());
                            depositValue.set(je.getAsJsonObject().get("depositValue").getAsString());
                            amount = depositValue.get();
                            depositTitle.set("充值押金"+amount+"元");
                            if(amount.equals("0")){
                                tipVisibility.set(View.GONE);
                            }
                        }else{
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        //网络请求完成
                        dismissDialog();
                        // Only ResponseThrowable errors produce a toast; other throwables just
                        // close the dialog.
                        if (t instanceof ResponseThrowable) {
                            ResponseThrowable r = (ResponseThrowable) t;
                            ToastUtils.showShort(r.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        //网络请求完成
                        dismissDialog();
                    }
                });
    }

    public void requestList() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("page", page);
        map.put("pageSize", pageSize);
        model.goodList(map)
                .compose(RxTransformers.schedulersTransformer())                                                 //线程调度
                .compose(RxTransformers.exceptionTransformer())                                                  //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(DepositViewModel.this)                                                        //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<DepositEntity>>() {
                    @Override
                    public void onNext(BaseResponse<DepositEntity> response) {
                        if (response.getCode() == 0) {
                            // Clearing first makes a repeated call replace the list rather than
                            // append to it.
                            items.clear();
                            for(DepositEntity.ItemsBean entity : response.getResult().getItems()){
                                final DepositItemViewModel itemViewModel = new DepositItemViewModel(DepositViewModel.this, entity);
                                items.add(itemViewModel);
                            }

                            // The empty state follows the rebuilt list: zero entries show it, any
                            // entry hides it.
                            if (items.size() == 0) {
                                emptyViewModel.visibility.set(View.VISIBLE);
                            } else {
                                emptyViewModel.visibility.set(View.GONE);
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        //网络请求完成
                        dismissDialog();
                        if (t instanceof ResponseThrowable) {
                            ResponseThrowable r = (ResponseThrowable) t;
                            ToastUtils.showShort(r.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        //网络请求完成
                        dismissDialog();
                    }
                });
    }

    /**
     * 充值押金
     */
    public void requestPay() {
        HashMap<String, Object> map = new HashMap<>();
        // Sends the deposit amount with the chosen channel; a successful answer carries the
        // PayEntity for the payment app.
        map.put("amount", amount);
        map.put("paymentType", paymentType);
        model.walletAddDeposit(map)
                .compose(RxTransformers.schedulersTransformer())                                                 //线程调度
                .compose(RxTransformers.exceptionTransformer())                                                  //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(DepositViewModel.this)                                                        //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> response) {
                        // Cleared before the code check, so after a rejected response the user can
                        // tap pay again.
                        isPaying=false;
                        if (response.getCode() == 0) {
                            payLiveData.setValue(response.getResult());

                        } else {
                            // Codes 2 and 5 also hide the tip content and start IdentityFragment;
                            // every nonzero code then shows the server message.
                            if(response.getCode() == 2||response.getCode() == 5){
                                contentVisibility.set(View.GONE);
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(response.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        //网络请求完成
                        dismissDialog();
                        // Clears the guard on network or conversion errors too, so a failed
                        // request does not lock payCommand.
                        isPaying=false;
                        if (t instanceof ResponseThrowable) {
                            ResponseThrowable r = (ResponseThrowable) t;
                            ToastUtils.showShort(r.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        //网络请求完成
                        dismissDialog();
                    }
                });
    }

    /**
     * Same flow as requestPay, but it posts ruleId and paymentType to depositCardAdd for the card
     * path chosen through getItemPosition.
     */
    public void requestPayCar() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("ruleId", ruleId);
        map.put("paymentType", paymentType);
        model.depositCardAdd(map)
                .compose(RxTransformers.schedulersTransformer())                                                 //线程调度
                .compose(RxTransformers.exceptionTransformer())                                                  //网络错误的异常转换, 这里可以换成自己的ExceptionHandle
                .doOnSubscribe(DepositViewModel.this)                                                        //请求与ViewModel周期同步
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<PayEntity>>() {
                    @Override
                    public void onNext(BaseResponse<PayEntity> response) {
                        isPaying=false;
                        if (response.getCode() == 0) {
                            // The same payLiveData carries card and plain deposit results, so the
                            // fragment handles both in the same way.
                            payLiveData.setValue(response.getResult());

                        } else {
                            if(response.getCode() == 2||response.getCode() == 5){
                                contentVisibility.set(View.GONE);
                                startActivity(IdentityFragment.class);
                            }
                            ToastUtils.showLong(response.getMessage());
                        }

                    }

                    @Override
                    public void onError(Throwable t) {
                        //网络请求完成
                        dismissDialog();
                        // Clears the guard on errors, just as requestPay does.
                        isPaying=false;
                        if (t instanceof ResponseThrowable) {
                            ResponseThrowable r = (ResponseThrowable) t;
                            ToastUtils.showShort(r.message);
                        }
                    }

                    @Override
                    public void onComplete() {
                        //网络请求完成
                        dismissDialog();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // Adds nothing beyond the base teardown; the bus subscriptions are released in
        // removeRxBus.
        super.onDestroy();

    }

}
