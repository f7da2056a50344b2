/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.base.BaseViewModel (the library is not served): a
 * screen's view model. It holds the model, keeps the requests it subscribes until it is cleared, and
 * asks its screen (BaseActivity/BaseFragment) through UI events to show or dismiss the loading
 * dialog, start an activity or a fragment in ContainerActivity, or finish.
 */
package me.goldze.mvvmhabit.base;

import android.app.Application;
import android.os.Bundle;
import android.os.Looper;

import androidx.core.util.Pair;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.OnLifecycleEvent;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.bus.Messenger;
import me.goldze.mvvmhabit.bus.event.SingleLiveEvent;

public class BaseViewModel<M extends BaseModel> extends AndroidViewModel implements LifecycleObserver, Consumer<Disposable> {
    protected M model;
    private final UIChangeLiveData uc = new UIChangeLiveData();
    private final CompositeDisposable disposables = new CompositeDisposable();

    public BaseViewModel(Application application) {
        this(application, null);
    }

    public BaseViewModel(Application application, M model) {
        super(application);
        this.model = model;
    }

    public void showDialog() {
        showDialog("请稍候...");
    }

    public void showDialog(String title) {
        raise(uc.showDialogEvent, title);
    }

    public void dismissDialog() {
        raise(uc.dismissDialogEvent, null);
    }

    public void startActivity(Class<?> clz) {
        startActivity(clz, null);
    }

    public void startActivity(Class<?> clz, Bundle bundle) {
        raise(uc.startActivityEvent, Pair.<Class<?>, Bundle>create(clz, bundle));
    }

    /** Opens the fragment of that class name in ContainerActivity. */
    public void startContainerActivity(String canonicalName) {
        startContainerActivity(canonicalName, null);
    }

    /** Opens the fragment of that class name in ContainerActivity, with bundle as its arguments. */
    public void startContainerActivity(String canonicalName, Bundle bundle) {
        raise(uc.startContainerActivityEvent, Pair.create(canonicalName, bundle));
    }

    public void finish() {
        raise(uc.finishEvent, null);
    }

    /** Raises the event on the main thread, where the screen observes it. */
    private static <T> void raise(SingleLiveEvent<T> event, T value) {
        // Off the main thread the value is posted, and on it the value is set, so every event can
        // be raised from any thread. MVVMHabit sets dismiss and finish with call(), which throws
        // off the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            event.setValue(value);
        } else {
            event.postValue(value);
        }
    }

    /** Called when the screen is created: subscribes to the RxBus events the view model wants. */
    public void registerRxBus() {
    }

    /** Called when the screen is destroyed: ends the RxBus subscriptions. */
    public void removeRxBus() {
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
    }

    /** Keeps a request subscribed with doOnSubscribe(this) until the view model is cleared. */
    @Override
    public void accept(Disposable disposable) {
        disposables.add(disposable);
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposables.clear();
        Messenger.getDefault().unregister(this);
    }

    /** What a screen does for its view model's UI events. */
    interface Screen {
        void showDialog(String title);

        void dismissDialog();

        void startActivity(Class<?> clz, Bundle bundle);

        void startContainerActivity(String canonicalName, Bundle bundle);

        void finish();
    }

    /** Has the screen run this view model's UI events while owner is active. */
    void observeUiEvents(LifecycleOwner owner, final Screen screen) {
        uc.showDialogEvent.observe(owner, new Observer<String>() {
            @Override
            public void onChanged(String title) {
                screen.showDialog(title);
            }
        });
        uc.dismissDialogEvent.observe(owner, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                screen.dismissDialog();
            }
        });
        uc.startActivityEvent.observe(owner, new Observer<Pair<Class<?>, Bundle>>() {
            @Override
            public void onChanged(Pair<Class<?>, Bundle> start) {
                screen.startActivity(start.first, start.second);
            }
        });
        uc.startContainerActivityEvent.observe(owner, new Observer<Pair<String, Bundle>>() {
            @Override
            public void onChanged(Pair<String, Bundle> start) {
                screen.startContainerActivity(start.first, start.second);
            }
        });
        uc.finishEvent.observe(owner, new Observer<Void>() {
            @Override
            public void onChanged(Void v) {
                screen.finish();
            }
        });
    }

    private static final class UIChangeLiveData {
        final SingleLiveEvent<String> showDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> dismissDialogEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Pair<Class<?>, Bundle>> startActivityEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Pair<String, Bundle>> startContainerActivityEvent = new SingleLiveEvent<>();
        final SingleLiveEvent<Void> finishEvent = new SingleLiveEvent<>();
    }
}
