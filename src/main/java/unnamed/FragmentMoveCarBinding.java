/*
 * Declares the views and view model slot shared by the move-car screen's binding, and leaves
 * setViewModel to the concrete subclass.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.moveCar.MoveCarViewModel;

/**
 * Data-binding base of R.layout.fragment_move_car (Impl: FragmentMoveCarBindingImpl): the agreement
 * tick and the confirm button, which MoveCarFragment reaches.
 */
public abstract class FragmentMoveCarBinding extends ViewDataBinding {
    public final ImageView agreeIcon;
    public final TextView confirmButton;

    public MoveCarViewModel mViewModel;

    public FragmentMoveCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ImageView agreeIcon, TextView confirmButton) {
        // The subclass passes its own local field count and the two views taken from its mapped
        // bindings.
        super(_bindingComponent, _root, _localFieldCount);
        this.agreeIcon = agreeIcon;
        this.confirmButton = confirmButton;
    }

    public abstract void setViewModel(MoveCarViewModel viewModel);
}
