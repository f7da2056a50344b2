/*
 * Abstract data-binding class for the fragment_purchased_cycling layout. It holds the adapter and
 * view model variables and two of the layout's TextViews. The static bind and inflate overloads
 * without a component use DataBindingUtil's default component and forward to the deprecated
 * overloads. Those let ViewDataBinding create the concrete binding for the layout and cast it to
 * this type.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.purchasedCycling.PurchasedCyclingViewModel;

public abstract class PurchasedCyclingBindingBase extends ViewDataBinding {

    public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

    public abstract void setViewModel(PurchasedCyclingViewModel purchasedCyclingViewModel);

    /**
     * Backing fields for the getters below; they hold null until they are set.
     */
    public PurchasedCyclingViewModel viewModel;

    public BindingRecyclerViewAdapter adapter;

    public final TextView textView;
    public final TextView cardNotice;

    public static PurchasedCyclingBindingBase bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static PurchasedCyclingBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public BindingRecyclerViewAdapter getAdapter() {
        return this.adapter;
    }

    public PurchasedCyclingViewModel getViewModel() {
        return this.viewModel;
    }

    @Deprecated
    public static PurchasedCyclingBindingBase bind(View view, Object component) {
        return (PurchasedCyclingBindingBase) ViewDataBinding.bind(component, view, R.layout.fragment_purchased_cycling);
    }

    @Deprecated
    public static PurchasedCyclingBindingBase inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (PurchasedCyclingBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchased_cycling, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the root is not attached to anything.
     */
    public static PurchasedCyclingBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static PurchasedCyclingBindingBase inflate(LayoutInflater inflater, Object component) {
        return (PurchasedCyclingBindingBase) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_purchased_cycling, null, false, component);
    }

    public PurchasedCyclingBindingBase(Object object, View view, int i, ConstraintLayout constraintLayout, ImageView ivUse, ImageView btnAdd,
                                       LinearLayout tvbtntitle, TextView btnLeft, TextView textView) {
        // The third argument is the count of observed local fields, passed on to ViewDataBinding.
        super(object, view, i);
        this.textView = textView;
        this.cardNotice = btnLeft;
    }
}
