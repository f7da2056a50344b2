/*
 * Backs the settings screen with six fixed menu rows and a logout command. requestNetWork builds
 * the rows locally, with no request. It wraps each title in a SetItemViewModel that receives this
 * view model, so a row can find its own index through getItemPosition. logoutCommand runs
 * requestLogout, which sends a logout request with no parameters and shows a progress dialog while
 * subscribed. On response code 0 it clears the stored user info and closes the screen.
 */
package com.milevio.user.ui.set;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableArrayList;

import com.milevio.user.BR;
import com.milevio.user.R;
import com.milevio.user.ui.base.viewModel.ToolbarViewModel;

import java.util.ArrayList;
import java.util.HashMap;

import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.BindingCommand;
import unnamed.DataRepository;
import unnamed.ItemBinding;
import unnamed.ObservableList;
import unnamed.ResponseObserver;
import unnamed.RxTransformers;
import unnamed.SetItemViewModel;
import unnamed.ToastUtils;

public class SetListViewModel extends ToolbarViewModel<DataRepository> {
    //给RecyclerView添加ObservableList
    public ObservableList<SetItemViewModel> itemViewModels = new ObservableArrayList<>();
    //给RecyclerView添加ItemBinding
    public ItemBinding<SetItemViewModel> itemBinding = ItemBinding.of(BR.viewModel, R.layout.item_set_list);
    /**
     * Filled in display order, so a row's index in itemViewModels equals its title's index here.
     */
    public ArrayList<String> menuTitles = new ArrayList<>();

    //退出登录
    public BindingCommand logoutCommand = new BindingCommand<>(() -> {
        requestLogout();
    });

    public SetListViewModel(@NonNull Application application, DataRepository repository) {
        super(application, repository);
    }


    public void initToolbar() {
        setTitleText(getApplication().getString(R.string.app_set_list_title));
    }

    public void requestNetWork() {
        // Both the title list and the bound item list are cleared here, so a repeated call
        // rebuilds the same six rows.
        menuTitles.clear();
        itemViewModels.clear();
        menuTitles.add("用户协议");
        menuTitles.add("押金说明");
        menuTitles.add("充值协议");
        menuTitles.add("违停细则");
        menuTitles.add("修改手机号");
        menuTitles.add("注销手机号");
        // Each row gets this view model as its parent and one title, so the six rows are created
        // in the same order as the titles.
        for (String stringBean : menuTitles) {
            SetItemViewModel itemViewModel = new SetItemViewModel(this, stringBean);
            itemViewModels.add(itemViewModel);
        }
    }

    /**
     * Returns -1 for an item that is not in the list, as ArrayList.indexOf does. For example, the
     * fifth row, "修改手机号", gives 4.
     */
    public int getItemPosition(SetItemViewModel item) {
        return itemViewModels.indexOf(item);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    private void requestLogout() {
        // An empty map is sent, so the logout call carries no parameters of its own.
        HashMap<String, Object> map = new HashMap<>();
        // The request runs through the shared scheduler and exception transformers. The
        // subscription's Disposable is handed to this view model, and the dialog opens at
        // subscribe time.
        model.logout(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(disposable -> {
                    showDialog("退出中...");
                })
                .subscribe(new ResponseObserver<BaseResponse>() {
                    @Override
                    public void onNext(BaseResponse response) {
                        // Only code 0 counts as success. Any other code shows the server's message
                        // and leaves the stored user info in place.
                        if (response.getCode() == 0) {
                            model.removeUserInfo();
                            finish();
                            ToastUtils.showLong("退出登录成功");
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // onNext does not close the dialog, so onError or onComplete must always
                        // dismiss it.
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();

                    }
                });

    }
}
