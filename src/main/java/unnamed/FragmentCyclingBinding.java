/*
 * Binds the fragment_cycling layout to a CyclingViewModel and a BindingRecyclerViewAdapter, each
 * kept in a public field that its getter returns as stored. The data-binding runtime passes the
 * layout's views to the constructor, which assigns six of them to fields whose names differ from
 * the matching parameters. Instances come from the static inflate and bind factories, which all
 * use the same layout id.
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
import com.jalvivio.user.ui.cycling.CyclingViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

public abstract class FragmentCyclingBinding extends ViewDataBinding {
  public final ConstraintLayout payLayout;

  public final CustomTitleBar titleBar;

  public final LinearLayout bottomLayout;

  public final TextView agreementText;

  public final TextView originalAmountText;

  public final TextView payText;

  public BindingRecyclerViewAdapter mAdapter;

  public CyclingViewModel mViewModel;

  public FragmentCyclingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, ConstraintLayout rootLayout, CustomTitleBar titleBar,
      ImageView backView, ImageView rightView, LinearLayout bottomLayout,
      LinearLayout priceLayout, LinearLayout listContainer, LinearLayout countLayout,
      TextView totalText, TextView textView7, TextView textView9, TextView titleText,
      TextView countText, TextView tipText) {
    super(_bindingComponent, _root, _localFieldCount);
    // payLayout takes the rootLayout argument, not a parameter named after it.
    this.payLayout = rootLayout;
    this.titleBar = titleBar;
    this.bottomLayout = bottomLayout;
    // agreementText takes totalText; below, originalAmountText takes countText and payText takes
    // tipText. Reordering the constructor arguments would silently put other views behind these
    // fields.
    this.agreementText = totalText;
    this.originalAmountText = countText;
    this.payText = tipText;
  }

  public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

  /**
   * Returned as stored; it is null until a setter implementation or other code assigns mAdapter.
   */
  public BindingRecyclerViewAdapter getAdapter() {
    return mAdapter;
  }

  public abstract void setViewModel(CyclingViewModel viewModel);

  public CyclingViewModel getViewModel() {
    return mViewModel;
  }

  public static FragmentCyclingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    // Uses the default binding component; the deprecated overload below takes an explicit one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCyclingBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    return ViewDataBinding.<FragmentCyclingBinding>inflateInternal(inflater, R.layout.fragment_cycling, root, attachToRoot, component);
  }

  public static FragmentCyclingBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCyclingBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent and attachToRoot false, so the caller attaches the returned root.
    return ViewDataBinding.<FragmentCyclingBinding>inflateInternal(inflater, R.layout.fragment_cycling, null, false, component);
  }

  public static FragmentCyclingBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentCyclingBinding bind(View view, Object component) {
    return (FragmentCyclingBinding)bind(component, view, R.layout.fragment_cycling);
  }
}
