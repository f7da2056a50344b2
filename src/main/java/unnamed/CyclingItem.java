/*
 * Wraps one ride-card entry for the list. The binding hands in the item's layout through
 * llOnRefreshCommand, and a tap runs closeCommand, which passes this item to the owning
 * CyclingViewModel.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.CyclingEntity;
import com.jalvivio.user.ui.cycling.CyclingViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

/**
 * One ride card for sale (item_cycling): a tap chooses it in the owning CyclingViewModel, which
 * opens the pay sheet for it.
 */
public class CyclingItem extends ItemViewModel<CyclingViewModel> {
    public ObservableField<CyclingEntity.ItemsBean> entity = new ObservableField<>();
    /** The item's view, handed over when it is bound. */
    public LinearLayout layout;

    /**
     * Only stores the view; layout stays null until the binding runs this command.
     */
    public BindingCommand<LinearLayout> llOnRefreshCommand = new BindingCommand<>(new BindingConsumer<LinearLayout>() {
        @Override
        public void call(LinearLayout view) {
            layout = view;
        }
    });

    public BindingCommand closeCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Passes the item itself, not an index, to the owner's getItemPosition.
            viewModel.getItemPosition(CyclingItem.this);
        }
    });

    /**
     * The entry is set once here; nothing in this class replaces it.
     */
    public CyclingItem(CyclingViewModel viewModel, CyclingEntity.ItemsBean item) {
        super(viewModel);
        entity.set(item);
    }
}
