/*
 * Data-binding holder for the item_set layout that exposes its title text view and the bound
 * SetItemViewModel. Every static inflate and bind overload resolves the binding by the item_set
 * layout id. The overloads without a component argument pass DataBindingUtil's default component
 * to the deprecated overloads, which do the work.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;

public abstract class ItemSetBinding extends ViewDataBinding {
  @NonNull
  public final TextView titleView;

  @Bindable
  public SetItemViewModel mViewModel;

  public ItemSetBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleView = titleView;
  }

  public abstract void setViewModel(@Nullable SetItemViewModel viewModel);

  @Nullable
  public SetItemViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ItemSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot) {
    // root supplies the layout parameters for the inflated view, and with attachToRoot true the
    // view is also added to it.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static ItemSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
      boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemSetBinding>inflateInternal(inflater, R.layout.item_set, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static ItemSetBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
    // With no parent and attachToRoot false, the inflated root is returned unattached.
    return ViewDataBinding.<ItemSetBinding>inflateInternal(inflater, R.layout.item_set, null, false, component);
  }

  public static ItemSetBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSetBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root of an inflated item_set layout, because the binding is looked up
    // by that layout id and cast to this type.
    return (ItemSetBinding) ViewDataBinding.bind(component, view, R.layout.item_set);
  }
}
