/*
 * Data-binding holder for the item_cycling layout. The static inflate and bind methods create an
 * instance tied to that layout or attach one to an existing view, and it exposes four of the
 * layout's text views as fields and the bound CyclingItem view model through mViewModel. The
 * overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, which do the work.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;

public abstract class ItemCyclingBinding extends ViewDataBinding {
  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView priceView;

  @NonNull
  public final TextView originalPriceView;

  @NonNull
  public final TextView statusView;

  @Bindable
  public CyclingItem mViewModel;

  public ItemCyclingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RelativeLayout rlItemMain, TextView buyTipView, TextView nameView,
      TextView priceView, TextView originalPriceView, TextView statusView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameView = nameView;
    this.priceView = priceView;
    this.originalPriceView = originalPriceView;
    this.statusView = statusView;
  }

  /**
   * Abstract, so a concrete subclass supplies how the model is stored and applied to the views.
   */
  public abstract void setViewModel(@Nullable CyclingItem viewModel);

  @Nullable
  public CyclingItem getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemCyclingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // root supplies the layout parameters for the inflated view, and with attachToRoot true the
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemCyclingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCyclingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCyclingBinding>inflateInternal(inflater, R.layout.item_cycling, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemCyclingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root comes back detached for the caller
    // to add to a container.
    return ViewDataBinding.<ItemCyclingBinding>inflateInternal(inflater, R.layout.item_cycling, null, false, component);
  }

  public static ItemCyclingBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCyclingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an item_cycling layout, because the binding is resolved by that
    // layout id and then cast to this type.
    return (ItemCyclingBinding) ViewDataBinding.bind(component, view, R.layout.item_cycling);
  }
}
