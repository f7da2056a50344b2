/*
 * Wraps one deposit record as a list-row model tied to DepositViewModel. The constructor stores
 * the bean in item and copies its name, remark and cash amount into observable fields the row
 * layout can bind to, and getPosition asks the view model where this holder sits.
 */
package unnamed;
import androidx.core.content.ContextCompat;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.command.BindingConsumer;
import me.goldze.mvvmhabit.binding.command.BindingAction;

import android.widget.LinearLayout;

import androidx.databinding.ObservableField;

import com.milevio.user.R;
import com.jalvivio.user.entity.DepositEntity;
import com.jalvivio.user.ui.deposit.DepositViewModel;

public class DepositItem extends ViewModelHolder<DepositViewModel> {


    public ObservableField<DepositEntity.ItemsBean> item = new ObservableField<>();


    public ObservableField<String> name = new ObservableField<>();


    public ObservableField<String> remark = new ObservableField<>();


    public ObservableField<String> cashAmount = new ObservableField<>();


    public BindingCommand clickCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            getPosition();
        }
    });


    public LinearLayout layout;

    public DepositItem(DepositViewModel viewModel, DepositEntity.ItemsBean bean) {
        super(viewModel);

        // The command is not kept, so it never sets the layout field
        new BindingCommand<>(new BindingConsumer<LinearLayout>() {
            @Override
            public void call(LinearLayout layout) {
                DepositItem.this.layout = layout;
            }
        });

        item.set(bean);

        // The loaded drawable is not used
        ContextCompat.getDrawable(viewModel.getApplication(), R.mipmap.ic_launcher);

        // A null bean throws NullPointerException here, after item has already been set.
        name.set(bean.getName());
        remark.set(bean.getRemark());
        cashAmount.set(bean.getCashAmount());
    }

    public int getPosition() {
        // The index is not cached: each call asks the view model to locate this exact holder
        // instance.
        return viewModel.getItemPosition(this);
    }


}
