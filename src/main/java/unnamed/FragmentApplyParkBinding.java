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

    public ApplyParkViewModel mViewModel;

    public final TextView textParkName;

    public final TextView textAction;

    public FragmentApplyParkBinding(Object obj, View view, int i2, EditText editText, ImageView imageView, ImageView imageView2, ImageView imageView3, TextureMapView textureMapView, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i2);
        this.editSearch = editText;
        this.imageBack = imageView;
        this.imageCenter = imageView2;
        this.mapView = textureMapView;
        this.textAction = textView;
        this.textParkName = textView3;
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
        return (FragmentApplyParkBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.fragment_apply_park, null, false, obj);
    }
}
