/*
 * Item view model for one balance record in the trace list. It exposes the record as an observable
 * and hides the amount when the present amount is zero. Its commands store the row's LinearLayout
 * and set the parent's arrow visibility according to whether this item is first in the list.
 */
package unnamed;
import androidx.core.content.ContextCompat;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.milevio.user.R;
import com.jalvivio.user.entity.BalanceListEntity;
import com.jalvivio.user.ui.trace.TraceViewModel;

public class TraceItemViewModel extends ViewModelHolder<TraceViewModel> {
    public ObservableField<BalanceListEntity> entity = new ObservableField<>();
    public ObservableInt amountVisibility = new ObservableInt();
    public BindingCommand positionCommand;

    public BindingCommand<LinearLayout> layoutCommand;

    public LinearLayout layout;

    public TraceItemViewModel(TraceViewModel viewModel, BalanceListEntity item) {
        super(viewModel);
        positionCommand = new BindingCommand(new Callback() {
            @Override
            public void call() {
                // Position comes from the parent via getItemPosition; the arrow is hidden only for
                // the item at position 0.
                if (getPosition() == 0) {
                    TraceItemViewModel.this.viewModel.arrowVisibility.set(View.GONE);
                } else {
                    TraceItemViewModel.this.viewModel.arrowVisibility.set(View.VISIBLE);
                }
            }
        });
        layoutCommand = new BindingCommand<>(new ValueCallback<LinearLayout>() {
            @Override
            public void call(LinearLayout view) {
                layout = view;
            }
        });
        entity.set(item);
        ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_launcher);
        // Plain string comparison: "0" and "0.00" hide the amount, while "0.0" or "0.000" stay
        // visible; item and its present amount must be non-null.
        if (item.getPresentAmount().equals("0") || item.getPresentAmount().equals("0.00")) {
            amountVisibility.set(View.GONE);
        } else {
            amountVisibility.set(View.VISIBLE);
        }
    }

    public int getPosition() {
        return viewModel.getItemPosition(this);
    }
}
