/*
 * Declares the trip screen's views as final fields and a view-model slot, and leaves binding the
 * view model to a subclass through setViewModel. The included settlement panel's binding is
 * registered as a child in the constructor, so the two are driven together.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.traceZC.TraceZCViewModel;

/**
 * Data-binding class for R.layout.fragment_trace_zc, a rental trip: its settlement
 * (content_pay_bottom_zc) and the unreturned-helmet notice; its Impl is TraceZCFragmentBinding.
 */
public abstract class FragmentTraceZcBinding extends ViewDataBinding {
    public final ConstraintLayout constraintLayout14;
    public final TraceZCBindingBase layoutPayBottomZc;
    public final LinearLayout linearLayout20;
    public final TextView textView50;
    public final TextView helmetPayView;

    /**
     * Null until a subclass's setViewModel stores one.
     */
    public TraceZCViewModel mViewModel;

    public FragmentTraceZcBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout constraintLayout14, TraceZCBindingBase layoutPayBottomZc,
            LinearLayout linearLayout20, TextView textView50, TextView helmetPayView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.constraintLayout14 = constraintLayout14;
        this.layoutPayBottomZc = layoutPayBottomZc;
        // Makes this binding the container of the included layout's binding, so the include's
        // rebind requests run through this binding.
        setContainedBinding(this.layoutPayBottomZc);
        this.linearLayout20 = linearLayout20;
        this.textView50 = textView50;
        this.helmetPayView = helmetPayView;
    }

    public abstract void setViewModel(TraceZCViewModel viewModel);
}
