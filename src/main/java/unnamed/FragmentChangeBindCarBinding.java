/*
 * Abstract data-binding class for the fragment_change_bind_car layout. It keeps a bottom sheet, an
 * image view, a map view and four text views passed to its constructor, and holds a
 * ChangeBindCarViewModel that a subclass assigns through setViewModel. The constructor also
 * receives a second ConstraintLayout, a LinearLayout and one more TextView, none of which it
 * stores. The inflate and bind overloads with no component argument supply DataBindingUtil's
 * default component and forward to the deprecated overloads, which do the work through
 * inflateInternal or bind using R.layout.fragment_change_bind_car.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.milevio.user.R;
import com.jalvivio.user.ui.changeBindCar.ChangeBindCarViewModel;

public abstract class FragmentChangeBindCarBinding extends ViewDataBinding {
  public final ConstraintLayout bottomSheet;

  public final ImageView imageView;

  public final TextureMapView mapView;

  public final TextView textView1;

  public final TextView textView2;

  public final TextView textView3;

  public final TextView textView4;

  /**
   * Returned by getViewModel; nothing in this class assigns it, so it stays null until a
   * subclass's setViewModel stores a value.
   */
  public ChangeBindCarViewModel mViewModel;

  public FragmentChangeBindCarBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout bottomSheet, ConstraintLayout constraintlayout, ImageView imageview,
      LinearLayout locationLayout, TextureMapView map, TextView textView, TextView textView1,
      TextView textView2, TextView textView3, TextView textView4) {
    // _localFieldCount goes to ViewDataBinding, which sizes its table of observed fields from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.bottomSheet = bottomSheet;
    // The field comes from the imageview parameter, and mapView from map, not from parameters with
    // matching names.
    this.imageView = imageview;
    this.mapView = map;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
  }

  public abstract void setViewModel(ChangeBindCarViewModel viewModel);

  public ChangeBindCarViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentChangeBindCarBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  /**
   * root and attachToRoot follow LayoutInflater's rules; with attachToRoot true the new view is
   * added to root.
   */
  public static FragmentChangeBindCarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeBindCarBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentChangeBindCarBinding>inflateInternal(inflater, R.layout.fragment_change_bind_car, root, attachToRoot, component);
  }

  @Deprecated
  public static FragmentChangeBindCarBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and no attachment, so the caller must add the returned root view
    // itself.
    return ViewDataBinding.<FragmentChangeBindCarBinding>inflateInternal(inflater, R.layout.fragment_change_bind_car, null, false, component);
  }

  public static FragmentChangeBindCarBinding bind(View view) {
    return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentChangeBindCarBinding bind(View view, Object component) {
    // Wraps a view already inflated from this layout instead of inflating a new one.
    return (FragmentChangeBindCarBinding)bind(component, view, R.layout.fragment_change_bind_car);
  }
}
