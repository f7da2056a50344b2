/*
 * Holds the observable message, icon and icon visibility for an empty-state view, each set once
 * from the constructor arguments.
 */
package com.jalvivio.user.ui.base.viewModel;

import android.app.Application;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class NoDataViewModel extends BaseViewModel {
    public ObservableField<String> messageText = new ObservableField<>("");
    public ObservableField<Drawable> iconDrawable = new ObservableField<>();
    public ObservableInt iconVisibility = new ObservableInt();

    public NoDataViewModel(@NonNull Application application, String arg, Drawable drawable) {
        super(application);
        messageText.set(arg);
        iconDrawable.set(drawable);
        // The icon starts hidden even when a drawable is passed, so a caller must set
        // iconVisibility to show it.
        iconVisibility.set(View.GONE);
    }
}
