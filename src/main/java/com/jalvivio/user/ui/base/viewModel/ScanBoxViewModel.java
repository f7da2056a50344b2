/*
 * Provides a reusable view model for a scan panel: one binding command opens the barcode capture
 * screen, another routes through reset, and observable title and hint texts are set by callers.
 * Subclasses choose the model type, or use the single-argument constructor to run without one.
 */
package com.jalvivio.user.ui.base.viewModel;

import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.jalvivio.user.zxing.CaptureActivity;

import me.goldze.mvvmhabit.base.BaseViewModel;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;

public class ScanBoxViewModel <M extends BaseModel> extends BaseViewModel<M> {

    public ObservableField<String> titleText = new ObservableField("");
    public ObservableField<String> hintText = new ObservableField("");
    public BindingCommand scanCommand;
    public BindingCommand inputCommand;

    public ScanBoxViewModel(@NonNull Application application) {
        // Passes a null model to the base class, so code built on this constructor has no
        // repository to call.
        this(application,null);
    }


    public ScanBoxViewModel(@NonNull Application application,M model) {
        super(application,model);
        //扫描command
        scanCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                Log.i("测试点击","");
                // The base view model's startActivity launches the capture screen without an extra
                // bundle.
                startActivity(CaptureActivity.class);
            }
        });
        //点击输入command
        inputCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                Log.i("测试点击11","");
                // The input tap goes through reset, so a subclass that overrides reset supplies
                // its own code-entry behaviour.
                reset();
            }
        });
    }

    //点击输入code
    public void reset(){

    }

    //设置title
    public void setTitleText(String title){
        // Setting the observable notifies bound views, so the shown title updates at once.
        titleText.set(title);
    }
    //设置用车提示语
    public void setHintText(String string){
        hintText.set(string);
    }
}
