/*
 * Screens showing a layout_toolbar extend this: the layout binds titleText and backOnClick, and
 * subclasses change the title through setTitleText.
 */
package com.jalvivio.user.ui.base.viewModel;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import me.goldze.mvvmhabit.base.BaseModel;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;

/**
 * Base view model of the screens with the layout_toolbar title bar: its title text, and the
 * back command that closes the screen.
 */
public class ToolbarViewModel<M extends BaseModel> extends BaseViewModel<M> {
    /**
     * Starts as an empty string rather than null, so the bound title shows nothing until
     * setTitleText runs.
     */
    public ObservableField<String> titleText = new ObservableField<>("");

    public BindingCommand backOnClick = new BindingCommand(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });

    public ToolbarViewModel(@NonNull Application application) {
        // For screens with no model; model stays null, so a subclass that needs one must use the
        // second constructor.
        this(application, null);
    }

    public ToolbarViewModel(@NonNull Application application, M model) {
        super(application, model);
    }

    public void setTitleText(String text) {
        titleText.set(text);
    }
}
