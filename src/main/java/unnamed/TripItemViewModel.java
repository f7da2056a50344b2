/*
 * Builds one list item from a trip: the constructor turns the entity's fields into display strings
 * and visibilities once, and the click command hands the item to StrokeListViewModel and opens the
 * trace screen for the order.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.jalvivio.user.entity.TripEntity;
import com.jalvivio.user.ui.strokeList.viewmodel.StrokeListViewModel;
import com.jalvivio.user.ui.trace.TraceFragment;
import com.jalvivio.user.ui.traceZC.TraceZCFragment;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One trip of the trip list (item_stroke): its number and time, the amount, an unpaid mark and the
 * ride's duration; a tap opens the trip's trace, the rental trace for a rental order (type 1).
 */
public class TripItemViewModel extends ItemViewModel<StrokeListViewModel> {
    /**
     * The visibility fields start GONE, so each mark shows only when a check in the constructor
     * turns it on, and nothing here turns it back off.
     */
    public ObservableField<TripEntity.ItemsBean> entity = new ObservableField<>();
    public ObservableField<Integer> isRefund = new ObservableField<>(View.GONE);
    public ObservableField<Integer> isRunTime = new ObservableField<>(View.GONE);
    public ObservableField<String> runTime = new ObservableField<>("");
    public ObservableField<String> payStr = new ObservableField<>("");
    public ObservableField<Integer> isNoPay1 = new ObservableField<>(View.GONE);
    public ObservableField<Integer> isNoPay2 = new ObservableField<>(View.GONE);
    public ObservableField<String> noPayStr = new ObservableField<>("");

    public BindingCommand itemClickCommand = new BindingCommand(new Callback() {
        @Override
        public void call() {
            // The owner hears of the tap before the next screen starts.
            viewModel.itemEvent.setValue(TripItemViewModel.this);
            Bundle bundle = new Bundle();
            bundle.putString("orderSn", entity.get().getOrderSn());
            bundle.putString("jumpType", "0");
            // orderType 1 opens TraceZCFragment; any other value opens TraceFragment, and both get
            // the same bundle.
            if (entity.get().getOrderType() == 1) {
                viewModel.startContainerActivity(TraceZCFragment.class.getCanonicalName(), bundle);
            } else {
                viewModel.startContainerActivity(TraceFragment.class.getCanonicalName(), bundle);
            }
        }
    });

    public TripItemViewModel(StrokeListViewModel viewModel, TripEntity.ItemsBean item) {
        super(viewModel);
        entity.set(item);
        // The amount's string form is followed by 元: 12 gives "12元".
        payStr.set(item.getOrderAmount() + "元");
        // Comparing on the literal means a null refundState shows no mark and does not throw.
        if ("1".equals(item.getRefundState())) {
            isRefund.set(View.VISIBLE);
        }
        if (item.getDurationTime() != null) {
            isRunTime.set(View.VISIBLE);
            runTime.set(CommonUtils2.secToHour(item.getDurationTime()));
        }
        // Order state "-4" shows both unpaid marks and, for a noPayTotal of 2, the text "待支付2元".
        if ("-4".equals(item.getOrderState())) {
            isNoPay1.set(View.VISIBLE);
            isNoPay2.set(View.VISIBLE);
            noPayStr.set("待支付" + item.getNoPayTotal() + "元");
        }
    }
}
