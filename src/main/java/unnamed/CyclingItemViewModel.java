/*
 * Builds one list row's display state from a cycling entity. The constructor stores the entity and
 * precomputes the discount, original-price and cash-price texts, and the click command opens a
 * detail screen for that same entity. The row's parent view model is expected to be a
 * MapViewModel, because the command casts it.
 */
package unnamed;
import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingAction;
import androidx.core.content.ContextCompat;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableField;

import com.milevio.user.R;
import com.jalvivio.user.entity.CyclingEntity;
import com.jalvivio.user.ui.cycling.CyclingFragment;
import com.jalvivio.user.ui.map.MapViewModel;

import java.math.BigDecimal;

public class CyclingItemViewModel extends ItemViewModel<BaseViewModel> {
    public ObservableField<CyclingEntity.ItemsBean> item = new ObservableField<>();
    public ObservableField<String> discountText = new ObservableField<>("");
    public ObservableField<String> originalPriceText = new ObservableField<>("");
    public ObservableField<String> cashPriceText = new ObservableField<>("");
    //点击事件
    public BindingCommand inspectCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The cast throws ClassCastException for any other parent type, and nothing opens when
            // allInspect() returns false.
            if (((MapViewModel) viewModel).allInspect()) {
                Bundle bundle = new Bundle();
                // The detail fragment receives the entity serialized under the key "entity".
                bundle.putSerializable("entity", item.get());
                viewModel.startContainerActivity(CyclingFragment.class.getCanonicalName(), bundle);
            }
        }
    });
    public CyclingItemViewModel(@NonNull BaseViewModel viewModel, CyclingEntity.ItemsBean entity) {
        super(viewModel);
        item.set(entity);
        // The discount is the original amount minus the cash amount, computed with BigDecimal, so
        // amounts of 20 and 15.5 give "已优惠4.5元". A cash amount above the original gives a negative
        // figure.
        BigDecimal subtract = new BigDecimal(entity.getOriginalAmount()).subtract(new BigDecimal(entity.getCashAmount()));
        discountText.set("已优惠" + subtract + "元");
        originalPriceText.set(entity.getOriginalAmount() + "元");
        cashPriceText.set(entity.getCashAmount() + "元");
        ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_launcher);

    }

}
