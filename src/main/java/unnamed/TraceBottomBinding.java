/*
 * Keeps the rating form's views, handed over once by the Impl, and the TraceViewModel bound to
 * them; the three satisfaction choices are separate views beside the tag list, the comment field
 * and the action button.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.user.ui.trace.TraceViewModel;

/**
 * Data-binding class for R.layout.content_trace_evaluate_bottom, the trip's rating form: the
 * satisfaction choice, the comment tags, the comment and the submit button; its Impl is
 * ContentTraceEvaluateBottomBinding.
 */
public abstract class TraceBottomBinding extends ViewDataBinding {
    /**
     * The seven views are final and set once by the constructor, so the same view objects serve
     * the binding for its whole life.
     */
    public final TextView closeView;
    public final TextView satisfaction1View;
    public final TextView satisfaction2View;
    public final TextView satisfaction3View;
    public final RecyclerView recyclerView;
    public final EditText commentInput;
    public final TextView actionButton;

    public TraceViewModel mViewModel;

    public TraceBottomBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView closeView, TextView satisfaction1View, TextView satisfaction2View,
            TextView satisfaction3View, RecyclerView recyclerView, EditText commentInput,
            TextView actionButton) {
        // The base class receives the binding component, the root view and the count of
        // observables the Impl tracks.
        super(_bindingComponent, _root, _localFieldCount);
        this.closeView = closeView;
        this.satisfaction1View = satisfaction1View;
        this.satisfaction2View = satisfaction2View;
        this.satisfaction3View = satisfaction3View;
        this.recyclerView = recyclerView;
        this.commentInput = commentInput;
        this.actionButton = actionButton;
    }

    public abstract void setViewModel(TraceViewModel viewModel);
}
