/*
 * Declares the views of the home map screen and its map view model; a concrete subclass fills in
 * setViewModel and the bindings. The bottom panel and bike card are included layouts with their
 * own binding objects. They are registered as contained bindings so they take part in this
 * binding's rebinding.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.amap.api.maps.TextureMapView;
import com.jalvivio.user.ui.map.MapViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import vip.tangjie.controlslide.SlidingUpPanelLayout;

/**
 * Data-binding class for R.layout.activity_map, the home map: the sliding panel that holds the
 * bottom panel (content_main_bottom), the map, the bike card (content_main_new_car_info) and the
 * top bar. The fields carry the names MapActivity uses.
 */
public abstract class MapBindingBase extends ViewDataBinding {
    public final ImageView walletView;
    public final ImageView centerPin;
    public final BottomLayoutBinding bottomPanel;
    public final LottieAnimationView loadingView;
    public final TextureMapView mapView;
    public final ConstraintLayout mapTop;
    public final ContentMainNewCarInfoBinding carPanel;
    public final RelativeLayout orderLayout;
    public final SlidingUpPanelLayout slide;
    public final TextView tvRegion;
    public final CustomTitleBar titleBar;
    public final TextView tvHost;
    public final TextView tvAreaTip;

    /**
     * Set through the subclass's setViewModel.
     */
    public MapViewModel viewModel;

    public MapBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView walletView, ImageView centerPin, BottomLayoutBinding bottomPanel,
            LottieAnimationView loadingView, TextureMapView mapView, ConstraintLayout mapTop,
            ContentMainNewCarInfoBinding carPanel, RelativeLayout orderLayout, SlidingUpPanelLayout slide,
            TextView tvRegion, CustomTitleBar titleBar, TextView tvHost, TextView tvAreaTip) {
        super(_bindingComponent, _root, _localFieldCount);
        this.walletView = walletView;
        this.centerPin = centerPin;
        this.bottomPanel = bottomPanel;
        // Registers the included bottom panel so its pending bindings run with this one; the bike
        // card below is registered the same way.
        setContainedBinding(bottomPanel);
        this.loadingView = loadingView;
        this.mapView = mapView;
        this.mapTop = mapTop;
        this.carPanel = carPanel;
        setContainedBinding(carPanel);
        this.orderLayout = orderLayout;
        this.slide = slide;
        this.tvRegion = tvRegion;
        this.titleBar = titleBar;
        this.tvHost = tvHost;
        this.tvAreaTip = tvAreaTip;
    }

    /**
     * Each concrete binding supplies this to hand the map view model to the layout.
     */
    public abstract void setViewModel(MapViewModel viewModel);
}
