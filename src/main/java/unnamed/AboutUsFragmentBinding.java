/*
 * Binds the fragment_about_us layout to an AboutUsViewModel and exposes its image view and five
 * text views as final fields. The static inflate and bind methods create instances. The overloads
 * without a component fetch DataBindingUtil's default component and forward it to the deprecated
 * overloads, which pass the layout id to ViewDataBinding. Assigning the model is left to the
 * abstract setViewModel.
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
import com.jalvivio.user.ui.about.AboutUsViewModel;

public abstract class AboutUsFragmentBinding extends ViewDataBinding {

    /**
     * Read by getViewModel; this class never assigns it, so it holds only what a subclass or
     * caller stores here.
     */
    public AboutUsViewModel mViewModel;

    /**
     * Fields are filled by position: textView through textView5 become textView1 through
     * textView5, and _localFieldCount goes straight to ViewDataBinding.
     */
    public AboutUsFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, TextView textView, TextView textView2, TextView textView3, TextView textView4, TextView textView5) {
        super(_bindingComponent, _root, _localFieldCount);
        this.imageView = imageView;
        this.textView1 = textView;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
    }

    public final ImageView imageView;

    public final TextView textView1;

    public final TextView textView2;

    public final TextView textView3;

    public final TextView textView4;

    public final TextView textView5;

    public abstract void setViewModel(AboutUsViewModel viewModel);

    public AboutUsViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component from DataBindingUtil.
     */
    public static AboutUsFragmentBinding inflate(LayoutInflater inflater,
                                                 ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutUsFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                 boolean attachToRoot, Object component) {
        // Inflates fragment_about_us and returns its binding, attaching the view to root only when
        // attachToRoot is true.
        return ViewDataBinding.<AboutUsFragmentBinding>inflateInternal(inflater, R.layout.fragment_about_us, root, attachToRoot, component);
    }

    public static AboutUsFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutUsFragmentBinding inflate(LayoutInflater inflater,
                                                 Object component) {
        // A null parent with attachToRoot false leaves the inflated root view detached.
        return ViewDataBinding.<AboutUsFragmentBinding>inflateInternal(inflater, R.layout.fragment_about_us, null, false, component);
    }

    public static AboutUsFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static AboutUsFragmentBinding bind(View view, Object component) {
        // The cast relies on view being the root of a fragment_about_us layout.
        return (AboutUsFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_about_us);
    }
}
