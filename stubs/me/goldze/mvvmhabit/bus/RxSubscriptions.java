/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.bus.RxSubscriptions (the library is not served):
 * keeps the RxBus subscriptions of the view models until they are removed.
 */
package me.goldze.mvvmhabit.bus;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public class RxSubscriptions {
    private static final CompositeDisposable subscriptions = new CompositeDisposable();

    public static void add(Disposable disposable) {
        if (disposable != null) {
            subscriptions.add(disposable);
        }
    }

    /** Ends the subscription. */
    public static void remove(Disposable disposable) {
        if (disposable != null) {
            subscriptions.remove(disposable);
        }
    }
}
