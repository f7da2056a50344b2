/*
 * Binds the content_main_car_info layout to a MapViewModel, exposing its root ConstraintLayout and
 * seven text views as final fields. Callers get an instance from a static inflate or bind factory,
 * each of which hands the same layout id to the data-binding runtime, then supply the model
 * through setViewModel.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.map.MapViewModel;

public abstract class ContentMainCarInfoBinding extends ViewDataBinding {
  public final ConstraintLayout rootLayout;

  public final TextView plateText;

  public final TextView priceText;

  public final TextView distanceText;

  public final TextView timeText;

  public final TextView statusText;

  public final TextView nameText;

  public final TextView typeText;

  /**
   * getViewModel returns this field as stored; it stays null until something assigns it.
   */
  public MapViewModel viewModel;

  public ContentMainCarInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout rootLayout, TextView plateText, TextView sourceText, TextView priceText,
      TextView distanceText, TextView timeText, TextView statusText, TextView nameText,
      TextView typeText, View view) {
    // The base class receives the root view and the number of observed local fields that the
    // layout's expressions use.
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.plateText = plateText;
    this.priceText = priceText;
    this.distanceText = distanceText;
    this.timeText = timeText;
    this.statusText = statusText;
    this.nameText = nameText;
    this.typeText = typeText;
  }

  public abstract void setViewModel(MapViewModel viewModel);

  public MapViewModel getViewModel() {
    return viewModel;
  }

  public static ContentMainCarInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Delegates with the process-wide default binding component, so callers need not pass one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainCarInfoBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<ContentMainCarInfoBinding>inflateInternal(inflater, R.layout.content_main_car_info, root, attachToRoot, component);
  }

  public static ContentMainCarInfoBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainCarInfoBinding inflate(LayoutInflater inflater, Object component) {
    // With no parent, the root gets no layout params from one and is not attached; the caller must
    // add it to a view hierarchy.
    return ViewDataBinding.<ContentMainCarInfoBinding>inflateInternal(inflater, R.layout.content_main_car_info, null, false, component);
  }

  public static ContentMainCarInfoBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ContentMainCarInfoBinding bind(View view, Object component) {
    // Wraps an existing view instead of inflating; the cast holds only if that view was inflated
    // from this layout.
    return (ContentMainCarInfoBinding)bind(component, view, R.layout.content_main_car_info);
  }
}
