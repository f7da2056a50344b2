/*
 * Holds the state behind the place search list: the saved history tips, the rows shown, the layout
 * binding for the rows, and a back command that closes the screen. It also saves the history to
 * the "oldScan" preference as JSON and removes it from there.
 */
package com.jalvivio.user.ui.scanPark;

import android.app.Application;

import androidx.databinding.ObservableArrayList;
import androidx.databinding.ObservableField;

import com.amap.api.services.help.Tip;
import com.hjq.gson.factory.GsonFactory;
import com.milevio.user.R;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseViewModel;

import unnamed.AreaViewModel;
import unnamed.ApiRepository;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import unnamed.Callback;
import androidx.databinding.ObservableList;

public class ScanParkViewModel extends BaseViewModel<ApiRepository> {
    public ObservableField<List<Tip>> oldTips = new ObservableField<>();
    public ObservableList<AreaViewModel> tipItems = new ObservableArrayList<>();
    public ItemBinding<AreaViewModel> itemBinding = ItemBinding.of(3, R.layout.item_scan_park);
    //返回
    public BindingCommand command = new BindingCommand(new Callback() {
        @Override
        public void call() {
            finish();
        }
    });


    public ScanParkViewModel(Application application, ApiRepository model) {
        super(application, model);
    }

    /**
     * oldTips must already be set (done by initOld), or get() returns null here.
     */
    public void clearOld() {
        SPUtils.getInstance().remove("oldScan");
        oldTips.get().clear();
        tipItems.clear();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    public void selectItem(Tip tip) {
        // When the history has ten or more entries, the first one (the oldest) is removed before
        // the duplicate check. So even a tip that is already stored can push one entry out.
        if (oldTips.get().size() >= 10) {
            oldTips.get().remove(0);
        }
        // Duplicates are found with Tip's equals, and a match is not moved. The whole list is then
        // saved again as JSON.
        if (!oldTips.get().contains(tip)) {
            oldTips.get().add(tip);
        }
        SPUtils.getInstance().put("oldScan", GsonFactory.getSingletonGson().toJson(oldTips.get()));
    }
}
