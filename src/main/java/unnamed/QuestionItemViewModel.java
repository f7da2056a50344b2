/*
 * Wraps one QuestionEntity in an observable field for the item layout and routes taps to the
 * parent CustomerServiceViewModel.
 */
package unnamed;

import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.QuestionEntity;
import com.jalvivio.user.ui.customerService.CustomerServiceViewModel;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * A question of the customer-service page (item_question): a tap shows its answer in the page's
 * message dialog.
 */
public class QuestionItemViewModel extends ItemViewModel<CustomerServiceViewModel> {
    public ObservableField<QuestionEntity> entity = new ObservableField<>();

    public BindingCommand clickCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // viewModel is the parent given to the constructor. The answer text goes out through
            // its showMessageEvent, so entity must hold a value by the time of the tap.
            viewModel.showMessageEvent.setValue(entity.get().getContent());
        }
    });

    public QuestionItemViewModel(CustomerServiceViewModel viewModel, QuestionEntity entity) {
        super(viewModel);
        this.entity.set(entity);
    }
}
