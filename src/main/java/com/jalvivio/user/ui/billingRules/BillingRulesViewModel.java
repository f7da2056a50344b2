package com.jalvivio.user.ui.billingRules;

import android.app.Application;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.BillingRulesEntity;

import java.util.HashMap;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import unnamed.ResponseObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Loads charging rules and turns them into display strings for the rental and normal layouts.
 */
public class BillingRulesViewModel extends BaseViewModel<ApiRepository> {
    public ObservableField<BillingRulesEntity> rulesEntity = new ObservableField<>();
    /**
     * Defaults show the normal layout; only a response with rent enabled switches to the rental
     * one.
     */
    public ObservableField<Integer> rentVisibility = new ObservableField<>(View.GONE);//包月visibility
    public ObservableField<Integer> normalVisibility = new ObservableField<>(View.VISIBLE);//普通visibility
    public ObservableField<String> ruleText = new ObservableField<>();//计费规则
    public ObservableField<String> hourPriceText = new ObservableField<>();//小时
    public ObservableField<String> dayPriceText = new ObservableField<>();//天
    public ObservableField<String> monthPriceText = new ObservableField<>();//月
    public BindingCommand finishCommand;
    public BillingRulesViewModel(@NonNull Application application, ApiRepository model) {
        super(application, model);
        finishCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                finish();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    //计费规则
    public void request() {
        HashMap<String, Object> params = new HashMap<>();
        model.getChargeDescription(params)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())

                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("获取计价规则中");
                    }
                })
                .subscribe(new ResponseObserver<BaseResponse<BillingRulesEntity>>() {
                    @Override
                    public void onNext(@NonNull BaseResponse<BillingRulesEntity> response) {
                        if (response.isOk()) {
                            rulesEntity.set(response.getResult());
                            // requireNonNull throws if the OK response has no result. When rent is
                            // not 1, the fields keep their earlier values.
                            if (Objects.requireNonNull(rulesEntity.get()).getIsEnableRent() == 1){
                                rentVisibility.set(View.VISIBLE);
                                normalVisibility.set(View.GONE);
                                // Joins the fields into one line, e.g. min 2, first step 15,
                                // section 1, unit 30 gives "2元15分钟起 时长费1元30分钟".
                                ruleText.set(rulesEntity.get().getMinAmount()+"元"+rulesEntity.get().getFirstStepTime()+"分钟起 时长费"+rulesEntity.get().getSectionAmount()+"元"+rulesEntity.get().getSectionUnit()+"分钟");
                                // Assumes the rent description object is present whenever rent is
                                // enabled.
                                hourPriceText.set(rulesEntity.get().getRentChargeDescriptionDTO().getHourRentalPrice() + "元起");
                                dayPriceText.set(rulesEntity.get().getRentChargeDescriptionDTO().getDayRentalPrice() + "元起");
                                monthPriceText.set(rulesEntity.get().getRentChargeDescriptionDTO().getMonthRentalPrice() + "元起");
                            }

                        } else {
                            // A failed response shows its message; the dialog still closes in
                            // onComplete.
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {
                        // Errors close the dialog without any message to the user.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }
}
