/*
 * Abstract binding for the real-name form on the map screen. The constructor stores every view of
 * the layout in a final field, so callers reach the inputs, the layout and the labels directly.
 * The MapViewModel arrives later through setViewModel.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.map.MapViewModel;

/**
 * Data-binding class for R.layout.content_main_identity, the map's real-name form: name and ID
 * number fields, submit and close.
 */
public abstract class BaseMapBinding extends ViewDataBinding {
    public final ConstraintLayout identityLayout;
    public final EditText identityNumberInput;
    public final EditText realNameInput;
    public final LinearLayout linearLayout2;
    public final TextView hideIdentityView;
    public final TextView identityView;
    public final TextView tvPhone;

    /**
     * Null until setViewModel is called. The view fields are fixed from construction on.
     */
    public MapViewModel viewModel;

    /**
     * The parameters follow the order in which the concrete binding passes them. Swapping two
     * EditText or two TextView arguments would still compile but would mix up the fields.
     */
    public BaseMapBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout identityLayout, EditText identityNumberInput, EditText realNameInput,
            LinearLayout linearLayout2, TextView hideIdentityView, TextView identityView, TextView tvPhone) {
        super(_bindingComponent, _root, _localFieldCount);
        this.identityLayout = identityLayout;
        this.identityNumberInput = identityNumberInput;
        this.realNameInput = realNameInput;
        this.linearLayout2 = linearLayout2;
        this.hideIdentityView = hideIdentityView;
        this.identityView = identityView;
        this.tvPhone = tvPhone;
    }

    public abstract void setViewModel(MapViewModel viewModel);
}
