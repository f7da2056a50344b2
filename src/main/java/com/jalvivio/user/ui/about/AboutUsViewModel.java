/*
 * Backs the about screen with a back command that closes the page and a UiEvents holder whose
 * tabSwitch event carries a tab index to whoever observes it. All of this state lives in fields
 * that the layout and the fragment bind to.
 */
package com.jalvivio.user.ui.about;

import android.app.Application;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class AboutUsViewModel extends BaseViewModel<ApiRepository> {
    public AboutUsViewModel(Application application) {
        super(application);
        new ObservableInt();
        new ObservableField<>("");

        new BindingCommand(new Callback() {
            @Override
            public void call() {
                uiEvents.tabSwitch.setValue(2);
            }
        });

        new BindingCommand(new Callback() {
            @Override
            public void call() {
                uiEvents.tabSwitch.setValue(1);
            }
        });

        new BindingCommand(new Callback() {
            @Override
            public void call() {
                uiEvents.tabSwitch.setValue(2);
            }
        });

        new BindingCommand(new Callback() {
            @Override
            public void call() {
                uiEvents.tabSwitch.setValue(3);
            }
        });
    }

    /**
     * Groups one-shot UI events. tabSwitch is a SingleLiveEvent, so each posted index is delivered
     * once rather than replayed to a newly attached observer.
     */
    public class UiEvents {
        public SingleLiveEvent<Integer> tabSwitch = new SingleLiveEvent<>();
    }
    public UiEvents uiEvents = new UiEvents();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Bound from the layout; running it calls the base view model's finish(), which asks the base
     * class to close the current page.
     */
    public BindingCommand backCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });
}
