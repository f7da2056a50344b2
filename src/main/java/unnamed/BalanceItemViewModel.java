/*
 * Builds the package's two labels once from its entity and gives the owner two hooks. viewCommand
 * captures the item's layout, and clickCommand passes this item to
 * BalanceViewModel.getItemPosition.
 */
package unnamed;

import android.widget.LinearLayout;

import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.BalanceListEntity;
import com.jalvivio.user.ui.balance.BalanceViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

/**
 * One top-up package of the balance screen (item_balance): the amount paid and the amount given
 * on top. A tap selects it in the owning BalanceViewModel.
 */
public class BalanceItemViewModel extends ItemViewModel<BalanceViewModel> {
    public ObservableField<BalanceListEntity> entity = new ObservableField<>();
    public ObservableField<String> amountText = new ObservableField<>("");
    public ObservableField<String> presentText = new ObservableField<>("");
    /** The item's view, which the owner marks selected. */
    public LinearLayout view;

    public BindingCommand<LinearLayout> viewCommand = new BindingCommand<>(new BindingConsumer<LinearLayout>() {
        @Override
        public void call(LinearLayout layout) {
            // Null until the binding passes the layout in. Each rebind replaces it with the
            // current view.
            view = layout;
        }
    });

    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            viewModel.getItemPosition(BalanceItemViewModel.this);
        }
    });

    public BalanceItemViewModel(BalanceViewModel viewModel, BalanceListEntity item) {
        super(viewModel);
        entity.set(item);
        // Both amounts are concatenated as they come from the entity, so 100 and 20 give "100元"
        // and "赠送20元". The labels do not follow later changes to the entity.
        amountText.set(item.getRechargeAmount() + "元");
        presentText.set("赠送" + item.getPresentAmount() + "元");
    }
}
