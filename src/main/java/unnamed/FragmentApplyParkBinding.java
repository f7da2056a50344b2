/*
 * Keeps typed references to the views of the fragment_apply_park layout, including an AMap
 * TextureMapView, plus an ApplyParkViewModel variable. The bind and inflate factories forward to
 * ViewDataBinding with the layout id and cast the result, using
 * DataBindingUtil.getDefaultComponent() when no component is given. setViewModel is left to a
 * concrete subclass.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.milevio.user.R;
import com.jalvivio.user.ui.applyPark.ApplyParkViewModel;

public abstract class FragmentApplyParkBinding extends ViewDataBinding {
    public final EditText editSearch;

    public final ImageView imageBack;

    public final ImageView imageCenter;

    public final TextureMapView mapView;

    /**
     * Named mViewModel here rather than viewModel. It stays null until assigned, and getViewModel
     * just returns it.
     */
    public ApplyParkViewModel mViewModel;

    public final TextView textParkName;

    public final TextView textAction;

    /**
     * Arguments are positional: imageView3 and textView2 are accepted but not stored, so those two
     * views are reachable only through the root view.
     */
    public FragmentApplyParkBinding(Object bindingComponent, View root, int localFieldCount, EditText editSearch, ImageView imageBack, ImageView imageCenter, ImageView imageView3, TextureMapView mapView, TextView textAction, TextView textView2, TextView textParkName) {
        super(bindingComponent, root, localFieldCount);
        this.editSearch = editSearch;
        this.imageBack = imageBack;
        this.imageCenter = imageCenter;
        this.mapView = mapView;
        this.textAction = textAction;
        this.textParkName = textParkName;
    }

    public static FragmentApplyParkBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static FragmentApplyParkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public ApplyParkViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(ApplyParkViewModel applyParkViewModel);

    @Deprecated
    public static FragmentApplyParkBinding bind(View view, Object obj) {
        // Casts whatever ViewDataBinding.bind returns for this layout id, so the view is expected
        // to be the root of an inflated fragment_apply_park layout.
        return (FragmentApplyParkBinding) ViewDataBinding.bind(obj, view, R.layout.fragment_apply_park);
    }

    @Deprecated
    public static FragmentApplyParkBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (FragmentApplyParkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_apply_park, viewGroup, z, obj);
    }

    public static FragmentApplyParkBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentApplyParkBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflates with no parent and attachToParent false, so the returned root is detached and
        // has no parent layout parameters.
        return (FragmentApplyParkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_apply_park, null, false, obj);
    }
}
