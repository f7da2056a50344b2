/*
 * Makes one list item from a wallet movement: the constructor sets the amount text, the time text
 * and an icon once, and the click command hands the item to WalletDetailListViewModel's itemEvent.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;
import androidx.databinding.ObservableField;

import com.milevio.user.R;
import com.jalvivio.user.entity.WalletListEntity;
import com.jalvivio.user.ui.walletDetail.WalletDetailListViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One wallet movement of the wallet details (item_wallet): its kind, payment method, amount and
 * time. A tap hands the item to the owning view model's itemEvent.
 */
public class WalletItemViewModel extends ItemViewModel<WalletDetailListViewModel> {
    public ObservableField<WalletListEntity.ItemsBean> entity = new ObservableField<>();
    public ObservableField<String> money = new ObservableField<>("");
    public ObservableField<String> time = new ObservableField<>("");
    public Drawable icon;

    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // Only the owner is told; any screen change is left to whoever observes itemEvent.
            viewModel.itemEvent.setValue(WalletItemViewModel.this);
        }
    });

    public WalletItemViewModel(WalletDetailListViewModel viewModel, WalletListEntity.ItemsBean item) {
        super(viewModel);
        entity.set(item);
        // The amount's string form is followed by 元, so 20 reads "20元".
        money.set(item.getPdlAvailableAmount() + "元");
        time.set(item.getPdlAddTimeStr());
        // Every item gets the launcher icon, loaded through the owner's Application, whatever the
        // movement's kind.
        icon = ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_launcher);
    }
}
