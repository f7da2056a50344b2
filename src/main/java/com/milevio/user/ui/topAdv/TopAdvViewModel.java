/*
 * Holds the ad currently shown by the ad screen in an observable field. The activity sets it from
 * its intent extras and the layout binds to it. The constructor and onDestroy add no state that
 * the screen reads.
 */
package com.milevio.user.ui.topAdv;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.milevio.user.entity.AdvEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.DataRepository;
import unnamed.SingleLiveEvent;

public class TopAdvViewModel extends BaseViewModel<DataRepository> {

    /**
     * Stays empty until the activity sets it. That only happens when the received ad list is
     * non-empty, so bindings must tolerate null.
     */
    public ObservableField<AdvEntity> advEntity = new ObservableField<>();

    public TopAdvViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
        new SingleEventHolder();
        new BindingCommand<>(new BindingAction() {
            @Override
            public void call() {

            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    public class SingleEventHolder {
        public SingleEventHolder() {
            new SingleLiveEvent<>();
            new SingleLiveEvent<>();
        }
    }

}
