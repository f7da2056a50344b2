/*
 * Binds the fragment_appeal_detail layout to an AppealDetailViewModel, exposing an image, a
 * divider, nine text views and an included title-bar binding as final fields. Instances come from
 * the static inflate or bind factories, which pass the layout id and a binding component to the
 * data-binding runtime. The caller then supplies a view model through setViewModel, and
 * getViewModel returns whatever is currently stored in viewModel.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.appealDetail.AppealDetailViewModel;

public abstract class FragmentAppealDetailBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final IncludedTitleBinding titleBar;

  public final TextView nameText;

  public final TextView timeText;

  public final TextView priceText;

  public final TextView statusText;

  public final TextView reasonText;

  public final TextView dateText;

  public final TextView phoneText;

  public final TextView remarkText;

  public final TextView amountText;

  public final View divider;

  public AppealDetailViewModel viewModel;

  public FragmentAppealDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, IncludedTitleBinding titleBar, TextView nameText, TextView timeText,
      TextView priceText, TextView statusText, TextView reasonText, TextView dateText,
      TextView phoneText, TextView remarkText, TextView amountText, View divider) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.titleBar = titleBar;
    // Must follow the titleBar assignment: it marks this binding as the container of the included
    // title-bar binding, so that binding's pending updates run through this one.
    setContainedBinding(this.titleBar);
    this.nameText = nameText;
    this.timeText = timeText;
    this.priceText = priceText;
    this.statusText = statusText;
    this.reasonText = reasonText;
    this.dateText = dateText;
    this.phoneText = phoneText;
    this.remarkText = remarkText;
    this.amountText = amountText;
    this.divider = divider;
  }

  /**
   * Abstract, so a concrete subclass decides how the view model is stored and when the layout
   * refreshes.
   */
  public abstract void setViewModel(AppealDetailViewModel viewModel);

  public AppealDetailViewModel getViewModel() {
    return viewModel;
  }

  public static FragmentAppealDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppealDetailBinding inflate(LayoutInflater inflater, ViewGroup root,
      boolean attachToRoot, Object component) {
    // When attachToRoot is true the new hierarchy is added to root; when it is false, root only
    // supplies layout params, if it is non-null.
    return ViewDataBinding.<FragmentAppealDetailBinding>inflateInternal(inflater, R.layout.fragment_appeal_detail, root, attachToRoot, component);
  }

  public static FragmentAppealDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppealDetailBinding inflate(LayoutInflater inflater, Object component) {
    // Inflates with no parent, so the caller must attach the returned root itself.
    return ViewDataBinding.<FragmentAppealDetailBinding>inflateInternal(inflater, R.layout.fragment_appeal_detail, null, false, component);
  }

  public static FragmentAppealDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentAppealDetailBinding bind(View view, Object component) {
    return (FragmentAppealDetailBinding)bind(component, view, R.layout.fragment_appeal_detail);
  }
}
