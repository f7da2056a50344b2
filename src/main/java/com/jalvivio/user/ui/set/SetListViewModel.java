package com.jalvivio.user.ui.set;

import android.app.Application;
import android.view.View;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableInt;

import com.milevio.user.R;
import com.jalvivio.user.entity.SetEntity;
import com.jalvivio.user.ui.base.viewModel.ToolbarViewModel;
import com.jalvivio.user.ui.map.MapActivity;

import java.util.ArrayList;
import java.util.HashMap;

import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.ApiRepository;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import io.reactivex.functions.Consumer;
import io.reactivex.disposables.Disposable;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import androidx.databinding.ObservableList;
import unnamed.ResponseObserver;
import me.goldze.mvvmhabit.utils.RxUtils;
import unnamed.SetItemViewModel;
import me.goldze.mvvmhabit.utils.ToastUtils;

/**
 * Backs the settings, account and policy lists. The request methods reuse one item list.
 */
public class SetListViewModel extends ToolbarViewModel<ApiRepository> {
    public ArrayList<SetEntity> entities = new ArrayList<>();
    public ObservableInt footerVisibility = new ObservableInt(View.VISIBLE);
    public ObservableInt headerVisibility = new ObservableInt(View.VISIBLE);
    /**
     * Bound to the logout button in the footer.
     */
    public BindingCommand logoutCommand = new BindingCommand(() -> {
        requestLogout();
    });


    public ObservableList<SetItemViewModel> items = new ObservableArrayList<>();
    public ItemBinding<SetItemViewModel> itemBinding = ItemBinding.of(3, R.layout.item_set);


    public SetListViewModel(Application application, ApiRepository model) {
        super(application, model);
    }

    private void requestLogout() {
        HashMap<String, Object> map = new HashMap<>();
        // The dialog appears on subscribe. It is dismissed on both completion and error, so a
        // failed request does not leave it showing.
        model.logout(map)
                .compose(RxUtils.schedulersTransformer())
                .compose(RxUtils.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("退出中...");

                    }
                })
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }

                    @Override
                    public void onError(Throwable e) {
                        dismissDialog();
                    }

                    @Override
                    public void onNext(BaseResponse basicResponse) {
                        // User info is cleared before going to the map screen. Only a response
                        // with isOk() logs the user out; otherwise the server message is shown.
                        if (basicResponse.isOk()) {
                            model.removeUserInfo();
                            startActivity(MapActivity.class);
                            ToastUtils.showLong("退出登录成功");
                        } else {
                            ToastUtils.showLong(basicResponse.getMessage());
                        }
                    }
                });
    }

    /**
     * Returns -1 if the item is not in the current list.
     */
    public int getItemPosition(SetItemViewModel item) {
        return items.indexOf(item);
    }
    public void initToolbar() {
        //初始化标题栏
        setTitleText(getApplication().getString(R.string.set));
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * The account list has no header or footer.
     */
    public void requestAccount() {
        headerVisibility.set(View.GONE);
        setTitleText(getApplication().getString(R.string.set));
        // Both lists are cleared first, so repeated calls do not duplicate rows.
        items.clear();
        entities.clear();
        entities.add(new SetEntity("修改手机号", 1));
        entities.add(new SetEntity("注销账号", 2));
        for (SetEntity clazz : entities) {
            final SetItemViewModel itemViewModel = new SetItemViewModel(this, clazz);
            items.add(itemViewModel);
        }
        footerVisibility.set(View.GONE);
    }

    /**
     * Like the account list, the policy list hides the header and footer.
     */
    public void requestAgreement() {
        headerVisibility.set(View.GONE);
        setTitleText("政策协议");
        items.clear();
        entities.clear();
        entities.add(new SetEntity("用户协议", 3));
        entities.add(new SetEntity("隐私政策", 1));
        entities.add(new SetEntity("押金说明", 0));
        entities.add(new SetEntity("充值协议", 0));
        entities.add(new SetEntity("违停细则", 2));
        for (SetEntity clazz : entities) {
            final SetItemViewModel itemViewModel = new SetItemViewModel(this, clazz);
            items.add(itemViewModel);
        }
        footerVisibility.set(View.GONE);
    }

    /**
     * This sets the header visible but leaves footerVisibility as it was, so only a fresh view
     * model shows the footer here.
     */
    public void requestSet() {
        headerVisibility.set(View.VISIBLE);
        setTitleText(getApplication().getString(R.string.set));
        items.clear();
        entities.clear();
        entities.add(new SetEntity("账户与安全", 3));
        entities.add(new SetEntity("政策协议", 3));
        for (SetEntity clazz : entities) {
            final SetItemViewModel itemViewModel = new SetItemViewModel(this, clazz);
            items.add(itemViewModel);
        }
    }

}
