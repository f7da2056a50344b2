/*
 * Only passes the application to the base view model; it adds no fields, commands or events of its
 * own.
 */
package com.jalvivio.user.ui.login;

import android.app.Application;

import me.goldze.mvvmhabit.base.BaseViewModel;

/**
 * Holds no state; the launcher screen does its work in the activity and opens the policy pages
 * through the inherited startContainerActivity.
 */
public class LoginViewModel extends BaseViewModel {

    public LoginViewModel(Application application) {
        super(application);
    }
}
