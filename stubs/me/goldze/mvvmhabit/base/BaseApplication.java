/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.base.BaseApplication (the library is not served):
 * the application base, which makes the application and its context reachable from anywhere.
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;

import me.goldze.mvvmhabit.utils.Utils;

public class BaseApplication extends Application {
    private static Application instance;

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        // getInstance gives null before this runs; MVVMHabit throws a NullPointerException
        // instead.
        Utils.init(this);
    }

    public static Application getInstance() {
        return instance;
    }
}
