package unnamed;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.map.MapViewModel;

/**
 * Binding for the content_main_new_car_info layout; only some of the views passed to the
 * constructor are kept as fields.
 */
public abstract class ContentMainNewCarInfoBinding extends ViewDataBinding {
    public final ImageView imageIcon;

    public final ImageView imageIcon2;

    public final ConstraintLayout linearLayout;

    public MapViewModel mViewModel;

    public final TextView textAddress;

    public final TextView textAlreadyCar;

    public final TextView textCarLicence1;

    public final TextView textCarMark;

    public final TextView textDistance1;

    public final TextView textDrivingEta;

    public final TextView textParkName;

    public final TextView textPrice;

    public final TextView textStatus;

    /**
     * Views arrive in a fixed positional order; the two price layouts, imageView2 and the wait
     * layouts are accepted but not stored, so reordering the arguments silently rebinds fields to
     * the wrong views.
     */
    public ContentMainNewCarInfoBinding(Object obj, View view, int i2, ConstraintLayout constraintLayout, LinearLayout layoutPrice, ImageView imageView, ImageView imageView2, ImageView imageView3, LinearLayout layoutPrice1, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, LinearLayout waitApply, LinearLayout waitConfirm) {
        super(obj, view, i2);
        this.imageIcon = imageView;
        // imageIcon2 takes the third image view, not the second.
        this.imageIcon2 = imageView3;
        this.linearLayout = constraintLayout;
        this.textAddress = textView;
        this.textAlreadyCar = textView2;
        this.textCarLicence1 = textView3;
        this.textCarMark = textView4;
        this.textDistance1 = textView5;
        this.textDrivingEta = textView6;
        this.textParkName = textView7;
        this.textPrice = textView8;
        this.textStatus = textView9;
    }

    /**
     * Uses the default component from DataBindingUtil; the Object-taking overloads below let a caller supply
     * one explicitly.
     */
    public static ContentMainNewCarInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentMainNewCarInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public MapViewModel getViewModel() {
        return this.mViewModel;
    }

    public abstract void setViewModel(MapViewModel mapViewModel);

    @Deprecated
    public static ContentMainNewCarInfoBinding bind(View view, Object obj) {
        // The cast only holds if the view was inflated from content_main_new_car_info.
        return (ContentMainNewCarInfoBinding) ViewDataBinding.bind(obj, view, R.layout.content_main_new_car_info);
    }

    @Deprecated
    public static ContentMainNewCarInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        return (ContentMainNewCarInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_main_new_car_info, viewGroup, z, obj);
    }

    public static ContentMainNewCarInfoBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ContentMainNewCarInfoBinding inflate(LayoutInflater layoutInflater, Object obj) {
        // Inflated with no parent and not attached, so layout params from a parent are not
        // applied.
        return (ContentMainNewCarInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_main_new_car_info, null, false, obj);
    }
}
