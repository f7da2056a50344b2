/*
 * Wraps either entry kind in one untyped field and branches on its class whenever the tick is read
 * or written, so one item view model serves both lists. The binding must run currentViewCommand
 * before any click: it stores the text view that clickCommand later selects or deselects.
 */
package unnamed;

import android.widget.TextView;

import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.FaultEntity;
import com.jalvivio.user.entity.FaultListEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * A type the user ticks on the fault report (item_fault, a FaultEntity.Item) or the
 * illegal-parking report (item_illegal_stop, a FaultListEntity): a tap ticks or unticks it, and
 * its text shows the tick as the selected state.
 */
public class FaultItemViewModel extends ItemViewModel<BaseViewModel> {
    /**
     * Raw type because it holds either a FaultEntity.Item or a FaultListEntity. isCheck and
     * clickCommand treat anything that is not a FaultEntity.Item as a FaultListEntity.
     */
    public ObservableField entity = new ObservableField();

    public TextView textView;

    public BindingCommand<TextView> currentViewCommand = new BindingCommand<>(new ValueCallback<TextView>() {
        @Override
        public void call(TextView view) {
            textView = view;
            // Sets the view's selected state from the entry, so a rebound view shows the tick
            // already stored.
            view.setSelected(isCheck());
        }
    });

    public BindingCommand clickCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // Writes the flipped tick back to the entry, then mirrors it on the view.
            boolean check = !isCheck();
            if (entity.get() instanceof FaultEntity.Item) {
                ((FaultEntity.Item) entity.get()).setCheck(check);
            } else {
                ((FaultListEntity) entity.get()).setCheck(check);
            }
            textView.setSelected(check);
        }
    });

    /**
     * The same command object under a second name, so a layout can bind either name.
     */
    public BindingCommand itemClickCommand = clickCommand;

    public FaultItemViewModel(BaseViewModel viewModel, FaultEntity.Item item) {
        super(viewModel);
        entity.set(item);
    }

    public FaultItemViewModel(BaseViewModel viewModel, FaultListEntity item) {
        super(viewModel);
        entity.set(item);
    }

    private boolean isCheck() {
        return entity.get() instanceof FaultEntity.Item
                ? ((FaultEntity.Item) entity.get()).isCheck() : ((FaultListEntity) entity.get()).isCheck();
    }
}
