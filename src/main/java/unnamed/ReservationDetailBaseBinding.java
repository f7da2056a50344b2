/*
 * Stores the three views the subclass passes in and keeps the ReservationDetailViewModel in a
 * public field, leaving setViewModel to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.jalvivio.user.ui.reservationDetail.ReservationDetailViewModel;

/**
 * Data-binding base of R.layout.fragment_reservation_detail (Impl: ReservationDetailBinding): the
 * map, which ReservationDetailFragment drives, the status line and the cancel button.
 */
public abstract class ReservationDetailBaseBinding extends ViewDataBinding {
    /**
     * A TextureMapView needs its host to forward the map lifecycle calls, and this class makes
     * none of them.
     */
    public final TextureMapView mapView;
    public final TextView tvStatusA;
    public final TextView tvCancel;

    /**
     * Null until assigned, because the constructor does not set it.
     */
    public ReservationDetailViewModel mViewModel;

    public ReservationDetailBaseBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextureMapView mapView, TextView tvStatusA, TextView tvCancel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mapView = mapView;
        this.tvStatusA = tvStatusA;
        this.tvCancel = tvCancel;
    }

    public abstract void setViewModel(ReservationDetailViewModel viewModel);
}
