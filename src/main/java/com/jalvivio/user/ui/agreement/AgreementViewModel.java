/*
 * Adds nothing to the base view model: it only passes the application up and leaves destroy
 * handling to the base class.
 */
package com.jalvivio.user.ui.agreement;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class AgreementViewModel extends BaseViewModel {

    public AgreementViewModel(Application application) {
        super(application);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
