/*
 * Holds one refund reason and keeps its check flag and the text view's selected state in step.
 * resetCallback paints the stored flag when a view is bound. selectCallback flips the flag and
 * mirrors it onto that view.
 */
package unnamed;

import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.DicEntity;
import com.jalvivio.user.ui.deposit.DepositViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;

/**
 * One refund reason of the deposit screen (item_back_deposit): a tap ticks or unticks it, and the
 * text shows the tick as its selected state. DepositViewModel sends the ticked reasons' values.
 */
public class BackItem extends ItemViewModel<DepositViewModel> {
    public ObservableField<DicEntity.Item> entity = new ObservableField<>();
    /** The reason's text view, handed over when it is bound. */
    public TextView textView;

    public BindingCommand<TextView> resetCallback = new BindingCommand<>(new BindingConsumer<TextView>() {
        @Override
        public void call(TextView view) {
            // Stored so that selectCallback updates the same view. When a recycled row rebinds,
            // the new view replaces it and is painted from the item's flag.
            textView = view;
            view.setSelected(entity.get().isCheck());
        }
    });

    public BindingCommand selectCallback = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            DicEntity.Item item = entity.get();
            item.setCheck(!item.isCheck());
            // Before any view is bound, the flag still flips, and resetCallback paints it once the
            // view arrives.
            if (textView != null) {
                textView.setSelected(item.isCheck());
            }
        }
    });

    public BackItem(DepositViewModel viewModel, DicEntity.Item item) {
        super(viewModel);
        entity.set(item);
    }
}
