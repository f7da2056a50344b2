/*
 * Holds typed references to the views of the content_main_new_car_info layout, plus a MapViewModel
 * variable for data binding. The static bind and inflate factories pass the layout id to
 * ViewDataBinding.bind or inflateInternal and cast the result to this type. The overloads without
 * a component argument pass DataBindingUtil.getDefaultComponent(). setViewModel is abstract, so
 * storing the model and pushing it into the views happens in a concrete subclass; getViewModel
 * only reads the field.
 */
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

public abstract class ContentMainNewCarInfoBinding extends ViewDataBinding {
    public final ImageView backgroundImage;

    public final ImageView imageRight;

    public final ConstraintLayout actionButton;

    /**
     * Public and mutable, unlike the view fields. It is null until something assigns it, and
     * getViewModel returns whatever is here.
     */
    public MapViewModel viewModel;

    public final TextView textAgreement;

    public final TextView textBattery;

    public final TextView textCarNum;

    public final TextView textCharging;

    public final TextView textDistance;

    public final TextView textHavePricing;

    public final TextView textInfoCar;

    public final TextView textMileage;

    public final TextView actionLabel;

    /**
     * Arguments are positional and must match the layout's view order. layoutPrice, imageView2,
     * layoutPrice1, textView10, waitApply and waitConfirm are accepted but not kept, so those
     * views have no field here.
     */
    public ContentMainNewCarInfoBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout actionButton, LinearLayout layoutPrice, ImageView backgroundImage, ImageView imageView2, ImageView imageRight, LinearLayout layoutPrice1, TextView textAgreement, TextView textBattery, TextView textCarNum, TextView textCharging, TextView textDistance, TextView textHavePricing, TextView textInfoCar, TextView textMileage, TextView actionLabel, TextView textView10, LinearLayout waitApply, LinearLayout waitConfirm) {
        super(bindingComponent, root, localFieldCount);
        this.backgroundImage = backgroundImage;
        // imageRight takes the third image view, not the second.
        this.imageRight = imageRight;
        this.actionButton = actionButton;
        this.textAgreement = textAgreement;
        this.textBattery = textBattery;
        this.textCarNum = textCarNum;
        this.textCharging = textCharging;
        this.textDistance = textDistance;
        this.textHavePricing = textHavePricing;
        this.textInfoCar = textInfoCar;
        this.textMileage = textMileage;
        this.actionLabel = actionLabel;
    }

    /**
     * Uses the default component from DataBindingUtil; the Object-taking overloads below let a caller supply
     * one explicitly.
     */
    public static ContentMainNewCarInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    public static ContentMainNewCarInfoBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The boolean is passed through as attachToParent: true adds the inflated root to
        // viewGroup, while false only uses viewGroup for layout parameters.
        return inflate(layoutInflater, viewGroup, z, DataBindingUtil.getDefaultComponent());
    }

    public MapViewModel getViewModel() {
        return this.viewModel;
    }

    public abstract void setViewModel(MapViewModel mapViewModel);

    @Deprecated
    public static ContentMainNewCarInfoBinding bind(View view, Object obj) {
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
        // Passes a null parent and false, so the root is inflated detached and without parent
        // layout parameters; the caller must add it to a container itself.
        return (ContentMainNewCarInfoBinding) ViewDataBinding.inflateInternal(layoutInflater, R.layout.content_main_new_car_info, null, false, obj);
    }
}
