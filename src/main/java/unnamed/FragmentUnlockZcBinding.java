/*
 * Data-binding class for the fragment_unlock_zc layout. It keeps final references to fifteen of
 * the views passed to its constructor. It holds two bindable variables, a
 * BindingRecyclerViewAdapter and an UnlockZCViewModel, whose setters a concrete subclass must
 * supply. Its static factories either inflate the layout or attach to a root that is already
 * inflated. Each factory without a component argument forwards to its deprecated twin with
 * DataBindingUtil.getDefaultComponent(), so every path ends in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind.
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

import androidx.databinding.ViewDataBinding;

import com.amap.api.maps.TextureMapView;
import com.milevio.user.R;
import com.jalvivio.user.ui.unlockZC.UnlockZCViewModel;

public abstract class FragmentUnlockZcBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final LinearLayout deductLayout;

  public final LinearLayout detailPageLayout;

  public final TextureMapView mapView;

  public final TextView titleText;

  public final TextView subtitleText;

  public final TextView priceText;

  public final TextView timeText;

  public final TextView addressText;

  public final TextView statusText;

  public final TextView distanceText;

  public final TextView durationText;

  public final TextView depositText;

  public final TextView tipText;

  public final TextView actionText;

  /**
   * Holds whatever the subclass's setAdapter stored. getAdapter returns it as is, so it is null
   * until a value is set.
   */
  public BindingRecyclerViewAdapter adapter;

  public UnlockZCViewModel viewModel;

  /**
   * Receives views already found in the inflated layout and passes _localFieldCount to
   * ViewDataBinding unchanged. Only the views copied into fields below stay reachable from this
   * binding.
   */
  public FragmentUnlockZcBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, LinearLayout topPanel, LinearLayout leftTopPanel,
      LinearLayout leftInfoPanel, LinearLayout deductLayout, LinearLayout leftBottomPanel,
      LinearLayout detailPageLayout, TextureMapView mapView, TextView titleText, TextView subtitleText,
      TextView entryText, TextView priceText, TextView timeText, TextView historyText,
      TextView addressText, TextView statusText, TextView distanceText, TextView durationText,
      TextView depositText, TextView tipText, TextView actionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.deductLayout = deductLayout;
    this.detailPageLayout = detailPageLayout;
    this.mapView = mapView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.priceText = priceText;
    this.timeText = timeText;
    this.addressText = addressText;
    this.statusText = statusText;
    this.distanceText = distanceText;
    this.durationText = durationText;
    this.depositText = depositText;
    this.tipText = tipText;
    this.actionText = actionText;
  }

  /**
   * The concrete binding class implements this setter. getAdapter only reads the field, so it
   * reflects whatever that implementation assigns.
   */
  public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

  public BindingRecyclerViewAdapter getAdapter() {
    return adapter;
  }

  public abstract void setViewModel(UnlockZCViewModel viewModel);

  public UnlockZCViewModel getViewModel() {
    return viewModel;
  }

  public static FragmentUnlockZcBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // With attachToParent true the root is added to parent. With false, parent only supplies
    // layout parameters.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnlockZcBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The cast holds only if the binding registered for R.layout.fragment_unlock_zc extends this
    // class.
    return (FragmentUnlockZcBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_unlock_zc, parent, attachToParent, component);
  }

  public static FragmentUnlockZcBinding inflate(LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no layout parameters from a
    // container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnlockZcBinding inflate(LayoutInflater inflater,
      Object component) {
    return (FragmentUnlockZcBinding) ViewDataBinding.inflateInternal(inflater,
        R.layout.fragment_unlock_zc, null, false, component);
  }

  public static FragmentUnlockZcBinding bind(View view) {
    // view must be the root of an inflated fragment_unlock_zc layout, because bind looks up the
    // binding by that layout id.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentUnlockZcBinding bind(View view, Object component) {
    return (FragmentUnlockZcBinding) ViewDataBinding.bind(component, view,
        R.layout.fragment_unlock_zc);
  }
}
