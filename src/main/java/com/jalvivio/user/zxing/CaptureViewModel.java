/*
 * View model for the scan screen's toolbar actions. One command flips a flash flag that the view
 * observes. The other opens InputFragment in a container activity, passing the current scanText
 * under the key "scan".
 */
package com.jalvivio.user.zxing;

import android.app.Application;
import android.os.Bundle;

import com.jalvivio.user.ui.base.viewModel.ToolbarViewModel;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class CaptureViewModel extends ToolbarViewModel<ApiRepository> {

    public String scanText = "";

    public class FlashState {

        public SingleLiveEvent<Boolean> flashOn = new SingleLiveEvent<>();

    }

    public CaptureViewModel.FlashState flashEvents = new CaptureViewModel.FlashState();

    //点击闪光灯按钮
    public BindingCommand toggleFlashCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // A null value counts as off, so the first tap emits true; after that, each tap emits
            // the negation of the last value.
            flashEvents.flashOn.setValue(flashEvents.flashOn.getValue() == null || !flashEvents.flashOn.getValue());
        }
    });

    //打开输入界面
    public BindingCommand openInputCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("scan",scanText);
            startContainerActivity(InputFragment.class.getCanonicalName(), bundle);
        }
    });

    public CaptureViewModel(Application application) {
        super(application);
    }
}
