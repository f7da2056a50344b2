/*
 * Holds the views and included bindings that the concrete binding fills in, so callers can reach
 * each bottom panel's own binding through this base type.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.jalvivio.user.ui.trace.TraceViewModel;

import vip.tangjie.controlslide.SlidingUpPanelLayout;

/**
 * Data-binding class for R.layout.fragment_trace, a trip's trace: the map in a sliding panel with
 * the trip's details (content_trace_bottom), the payment panel (content_pay_bottom) and the
 * rating form (content_trace_evaluate_bottom); its Impl is TraceDetailBinding.
 */
public abstract class FragmentTraceBinding extends ViewDataBinding {
    public final BaseTraceBinding layoutBottom;
    public final PayBottomBinding layoutPayBottom;
    public final TraceBottomBinding layoutTraceEvaluateBottom;
    public final TextureMapView mapView;
    public final SlidingUpPanelLayout slidingUpPanelLayout;

    public TraceViewModel mViewModel;

    public FragmentTraceBinding(Object _bindingComponent, View _root, int _localFieldCount,
            BaseTraceBinding layoutBottom, PayBottomBinding layoutPayBottom,
            TraceBottomBinding layoutTraceEvaluateBottom, TextureMapView mapView,
            SlidingUpPanelLayout slidingUpPanelLayout) {
        // The observable count comes from the subclass and is passed straight to ViewDataBinding.
        super(_bindingComponent, _root, _localFieldCount);
        this.layoutBottom = layoutBottom;
        // Each included binding is registered as contained right after it is stored, so it is tied
        // to this binding from construction on.
        setContainedBinding(this.layoutBottom);
        this.layoutPayBottom = layoutPayBottom;
        setContainedBinding(this.layoutPayBottom);
        this.layoutTraceEvaluateBottom = layoutTraceEvaluateBottom;
        setContainedBinding(this.layoutTraceEvaluateBottom);
        this.mapView = mapView;
        this.slidingUpPanelLayout = slidingUpPanelLayout;
    }

    /**
     * Declared here so that code holding this base type can set the model; the binding itself is
     * done by the subclass.
     */
    public abstract void setViewModel(TraceViewModel viewModel);
}
