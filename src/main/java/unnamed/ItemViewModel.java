/*
 * Holds one rental plan for its button row; a tap hands this item back to the rental screen's view
 * model.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.jalvivio.user.entity.ZCItemEntity;
import com.jalvivio.user.ui.unlockZC.UnlockZCViewModel;

import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * Item view model of one rental-plan button (layout item_unlock_btn) on the rental screen: a tap
 * chooses its plan on the screen's view model.
 */
public class ItemViewModel extends me.goldze.mvvmhabit.base.ItemViewModel<UnlockZCViewModel> {
    public ZCItemEntity entity;

    public BindingCommand itemClick = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // viewModel is the screen view model passed to the base constructor. getItemPosition
            // receives this item itself, not an index.
            viewModel.getItemPosition(ItemViewModel.this);
        }
    });

    public ItemViewModel(@NonNull UnlockZCViewModel viewModel, ZCItemEntity entity) {
        super(viewModel);
        this.entity = entity;
    }
}
