/*
 * An abstract base for the reservation list screen. It holds the pull-to-refresh layout and the
 * two variables, the list adapter and the view model, which subclasses set through the abstract
 * setters.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.reservation.ReservationListViewModel;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Data-binding base of R.layout.fragment_reservation_list (Impl: ReservationListBinding): the
 * pull-to-refresh layout, the list's adapter variable (id 2) and the view model (id 3).
 */
public abstract class FragmentReservationListBinding extends ViewDataBinding {
    public final TwinklingRefreshLayout refreshLayout;

    public BindingRecyclerViewAdapter adapter;
    public ReservationListViewModel viewModel;

    public FragmentReservationListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TwinklingRefreshLayout refreshLayout) {
        // The observable count comes from the subclass, which knows what its expressions watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
    }

    /**
     * Receives the adapter for the list; storing it and triggering a rebind is left to the
     * subclass.
     */
    public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

    public abstract void setViewModel(ReservationListViewModel viewModel);
}
