/*
 * Wraps one search tip as a list row. At construction it decides, from whether the tip has a name,
 * which of the two visibility flags is shown. A click then takes the matching branch in the owning
 * ScanParkViewModel.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.amap.api.services.help.Tip;
import com.jalvivio.user.ui.scanPark.ScanParkViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.bus.Messenger;

/**
 * One row of the place search (item_scan_park): a place tip, or, for the tip that carries no name,
 * the row that clears the history. Picking a place keeps it in the history, hands it to the
 * screens that listen on the SCAN_PARK tag and closes the search.
 */
public class AreaViewModel extends ItemViewModel<ScanParkViewModel> {
    public final Tip tip;
    public ObservableField<String> name = new ObservableField<>();
    public ObservableField<String> district = new ObservableField<>();
    /** The "clear history" label: shown on the clear row only. */
    public ObservableInt isClear = new ObservableInt(View.GONE);
    /** The place's name and district: shown on place rows only. */
    public ObservableInt isOrClear = new ObservableInt(View.VISIBLE);
    /** No action on a long press. */
    public BindingCommand longClickCommand;

    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // A nameless tip is the clear row: it only clears the history and leaves the search
            // open, so none of the selection steps below runs.
            if (tip.getName() == null) {
                viewModel.clearOld();
                return;
            }
            // The tip is recorded in the history before it is sent to the SCAN_PARK listeners, and
            // the search closes last.
            viewModel.selectItem(tip);
            Messenger.getDefault().send(tip, "SCAN_PARK");
            viewModel.finish();
        }
    });

    public AreaViewModel(ScanParkViewModel viewModel, Tip tip) {
        super(viewModel);
        this.tip = tip;
        name.set(tip.getName());
        district.set(tip.getDistrict());
        // The flags start in the place-row state, with the label hidden and the details shown.
        // They are swapped only here, once, so a later change of name does not re-decide them.
        if (tip.getName() == null) {
            isClear.set(View.VISIBLE);
            isOrClear.set(View.GONE);
        }
    }
}
