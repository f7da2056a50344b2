/*
 * Binds the activity_top_adv layout to a TopAdvViewModel and exposes a button, a check box and an
 * image view from it. The static inflate and bind overloads without a component pass
 * DataBindingUtil's default component to the deprecated ones. Those call ViewDataBinding with the
 * layout id. setViewModel is abstract.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.topAdv.TopAdvViewModel;

public abstract class TopAdvFragmentBinding extends ViewDataBinding {

    /**
     * Returned by getViewModel; this class never writes it.
     */
    public TopAdvViewModel mViewModel;

    public TopAdvFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, Button button, CheckBox checkBox, ConstraintLayout view, ImageView imageView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Keeps the button, check box and image view in their same-named final fields.
        this.button = button;
        this.checkBox = checkBox;
        this.imageView = imageView;
    }

    public final Button button;

    public final CheckBox checkBox;

    public final ImageView imageView;

    public abstract void setViewModel(TopAdvViewModel viewModel);

    public TopAdvViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static TopAdvFragmentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopAdvFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                boolean attachToRoot, Object component) {
        // Inflates activity_top_adv under root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<TopAdvFragmentBinding>inflateInternal(inflater, R.layout.activity_top_adv, root, attachToRoot, component);
    }

    public static TopAdvFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopAdvFragmentBinding inflate(LayoutInflater inflater,
                                                Object component) {
        // With no parent and no attachment, the inflated root stays detached.
        return ViewDataBinding.<TopAdvFragmentBinding>inflateInternal(inflater, R.layout.activity_top_adv, null, false, component);
    }

    public static TopAdvFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static TopAdvFragmentBinding bind(View view, Object component) {
        // The cast assumes view is the root of an activity_top_adv layout.
        return (TopAdvFragmentBinding) ViewDataBinding.bind(component, view, R.layout.activity_top_adv);
    }
}
