/*
 * Supplies the banner screen's view model, whose only field is a binding command that closes the
 * page when the view triggers it.
 */
package com.jalvivio.user.ui.banner;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.milevio.user.R;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BannerViewModel extends BaseViewModel<ApiRepository> {
    public BindingCommand finishCommand;

    //封装一个界面发生改变的观察者
    public class Preloader {
        public Preloader() {
            new SingleLiveEvent<>();
            new SingleLiveEvent<>();
        }
    }

    /**
     * Created through the view-model factory with the shared repository, which the base class
     * keeps as its model.
     */
    public BannerViewModel(@NonNull Application application, ApiRepository model) {
        super(application, model);
        new Preloader();
        new ObservableArrayList<>();
        ItemBinding.of(3, R.layout.item_fault);
        // finish() is the base view model's helper, so the layout can close the page without
        // holding a reference to the activity.
        finishCommand=new BindingCommand(new Callback() {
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

}
