/*
 * Abstract binding for the map's bottom panel. The constructor receives every view of the layout
 * and keeps the main panel, the shortcut icons and labels, and the banner in final fields,
 * ignoring the rest. The list adapter and the MapViewModel arrive later through the abstract
 * setters.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.map.MapViewModel;
import com.youth.banner.Banner;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Data-binding class for R.layout.content_main_bottom, the map's bottom panel: main button, the
 * shortcut buttons, the ride-card strip and the adverts. The fields carry the names MapActivity
 * uses; the theme's second row of icons is not kept.
 */
public abstract class BottomLayoutBinding extends ViewDataBinding {
    public final Banner banner;
    public final ConstraintLayout mainButton;
    public final LinearLayout llMainPanel;
    public final ImageView applyIcon;
    public final ImageView chargeIcon;
    public final ImageView faultIcon;
    public final LinearLayout llCustomerService;
    public final LinearLayout llCycling;
    public final ImageView ivScanPark;
    public final ImageView switchIcon;
    public final ImageView serviceIcon;
    public final ImageView tripIcon;
    public final TextView mainButtonLabel;
    /**
     * ivCustomerService and scanParkButton are TextViews and ivScanPark is an ImageView; the field
     * types, not the names, tell which is a label.
     */
    public final TextView ivCustomerService;
    public final TextView scanParkButton;

    /**
     * Both variables start null. setAdapter and setViewModel supply them after construction.
     */
    public BindingRecyclerViewAdapter adapter;
    public MapViewModel viewModel;

    /**
     * The parameter list names every view in layout order. That includes the Xy icons,
     * bottomButtons, bottomButtonsXy, textView28, viewLeft and viewRight, which the body ignores.
     * A caller must still pass them all in this order, or the kept fields shift.
     */
    public BottomLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Banner banner, ConstraintLayout mainButton, LinearLayout llMainPanel,
            ImageView applyIcon, ImageView applyIconXy, ImageView chargeIcon, ImageView chargeIconXy,
            ImageView faultIcon, ImageView faultIconXy, LinearLayout llCustomerService, LinearLayout llCycling,
            ImageView ivScanPark, ImageView switchIcon, ImageView serviceIcon, ImageView serviceIconXy,
            ImageView tripIcon, ImageView tripIconXy, LinearLayout bottomButtons, LinearLayout bottomButtonsXy,
            TextView mainButtonLabel, TextView ivCustomerService, TextView textView28, TextView scanParkButton,
            LinearLayout viewLeft, LinearLayout viewRight) {
        super(_bindingComponent, _root, _localFieldCount);
        this.banner = banner;
        this.mainButton = mainButton;
        this.llMainPanel = llMainPanel;
        this.applyIcon = applyIcon;
        this.chargeIcon = chargeIcon;
        this.faultIcon = faultIcon;
        this.llCustomerService = llCustomerService;
        this.llCycling = llCycling;
        this.ivScanPark = ivScanPark;
        this.switchIcon = switchIcon;
        this.serviceIcon = serviceIcon;
        this.tripIcon = tripIcon;
        this.mainButtonLabel = mainButtonLabel;
        this.ivCustomerService = ivCustomerService;
        this.scanParkButton = scanParkButton;
    }

    public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

    public abstract void setViewModel(MapViewModel viewModel);
}
