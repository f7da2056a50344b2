/*
 * Makes one tag entry toggle on tap. The tick is stored on the entry itself, and an observable
 * copy is kept for the layout.
 */
package unnamed;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.DicEntity;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One comment tag of a trip's rating (item_evaluate): a tap checks or unchecks it; the trip sends
 * the checked tags' values with its comment.
 */
public class EvaluateViewModel extends ItemViewModel<BaseViewModel> {
    public ObservableField<DicEntity.Item> entity = new ObservableField<>();
    public ObservableBoolean checked = new ObservableBoolean();

    public BindingCommand clickCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // The entry's own flag is the source of truth, flipped in place.
            entity.get().setCheck(!entity.get().isCheck());
            // Copied into checked so the layout, which observes it, redraws; setting the entry
            // alone would not notify anything.
            checked.set(entity.get().isCheck());
        }
    });

    public EvaluateViewModel(BaseViewModel viewModel, DicEntity.Item item) {
        super(viewModel);
        entity.set(item);
    }
}
