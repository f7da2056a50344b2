/*
 * Holds the advertisement that TopAdvActivity is showing in an observable field. The activity sets
 * it once in initData, and anything observing the field then sees the new ad.
 */
package com.jalvivio.user.ui.topAdv;

import android.app.Application;

import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.AdvEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class TopAdvViewModel extends BaseViewModel<ApiRepository> {

  /**
   * This stays null until the activity sets it, and remains null if the launch list was empty.
   */
  public ObservableField<AdvEntity> advEntity = new ObservableField<>();

  public TopAdvViewModel(Application application, ApiRepository model) {
    super(application, model);
    new EventHolder();
    new BindingCommand(new Callback() {
      @Override public void call() {

      }
    });
  }

  public class EventHolder {
    public EventHolder() {
      new SingleLiveEvent<Boolean>();
      new SingleLiveEvent<Boolean>();
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
  }
}
