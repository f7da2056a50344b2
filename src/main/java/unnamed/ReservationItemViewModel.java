/*
 * All display strings are computed once in the constructor and kept in final fields, so later
 * changes to the entity do not show. A tap passes the item's id and kind through the parent view
 * model.
 */
package unnamed;

import android.os.Bundle;

import com.jalvivio.user.entity.BatteryEntity;
import com.jalvivio.user.ui.reservation.ReservationListViewModel;
import com.jalvivio.user.ui.reservationDetail.ReservationDetailFragment;

import me.goldze.mvvmhabit.base.ItemViewModel;
import me.goldze.mvvmhabit.binding.command.BindingCommand;

/**
 * One row of the reservation list (item_reservation): a battery swap or a move of the bike
 * (batteryOrShift 0 or 1), its bike, state and time; a tap opens its detail.
 */
public class ReservationItemViewModel extends ItemViewModel<ReservationListViewModel> {
    public final BatteryEntity.Item entity;
    public final String kindText;
    public final String bicycleText;
    public final String statusText;
    public final String timeText;

    /**
     * The parent's startContainerActivity opens the fragment by class name with this bundle, so
     * the keys must match what ReservationDetailFragment reads.
     */
    public BindingCommand itemClick = new BindingCommand(new Callback() {
        @Override
        public void call() {
            Bundle bundle = new Bundle();
            bundle.putString("reserveBatteryId", entity.getId());
            bundle.putInt("batteryOrShift", entity.getBatteryOrShift());
            viewModel.startContainerActivity(ReservationDetailFragment.class.getCanonicalName(), bundle);
        }
    });

    public ReservationItemViewModel(ReservationListViewModel viewModel, BatteryEntity.Item entity) {
        super(viewModel);
        this.entity = entity;
        boolean shift = entity.getBatteryOrShift() == 1;
        // batteryOrShift 1 gives the move label. Otherwise reserveType 2 gives the urgent-swap
        // label and any other value gives the ordinary one; for example, 0 and 2 give the urgent
        // swap.
        kindText = shift ? "预约挪车" : (entity.getReserveType() == 2 ? "加急换电" : "普通换电");
        bicycleText = "车辆编号：" + entity.getBicycleSn();
        // Moves and swaps keep their state text in different entity fields.
        statusText = shift ? entity.getStatusStr() : entity.getUserReserveStatusStr();
        timeText = TimeUtils.convertToTime(entity.getCreateTime());
    }
}
