/*
 * Binds the fragment_my_wallet layout to a MyWalletViewModel and exposes two linear layouts, a
 * CustomTitleBar and the balanceText view as final fields. The static inflate and bind methods
 * create instances. The overloads without a component fetch DataBindingUtil's default component
 * and forward it to the deprecated ones, which hand the layout id to ViewDataBinding. setViewModel
 * is abstract.
 */
package unnamed;
import androidx.databinding.DataBindingUtil;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.myWallet.MyWalletViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

public abstract class MyWalletFragmentBinding extends ViewDataBinding {

    /**
     * Returned by getViewModel; this class never writes it, so it holds only what a subclass or
     * caller stores.
     */
    public MyWalletViewModel mViewModel;

    public MyWalletFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, CustomTitleBar customTitleBar, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are filled by position: linearLayout2 becomes secondLinearLayout and the TextView
        // becomes balanceText, so views must arrive in constructor order.
        this.linearLayout = linearLayout;
        this.secondLinearLayout = linearLayout2;
        this.titleBar = customTitleBar;
        this.balanceText = textView;
    }

    public final LinearLayout linearLayout;

    public final LinearLayout secondLinearLayout;

    public final CustomTitleBar titleBar;

    public final TextView balanceText;

    public abstract void setViewModel(MyWalletViewModel viewModel);

    public MyWalletViewModel getViewModel() {
        return mViewModel;
    }

    public static MyWalletFragmentBinding inflate(LayoutInflater inflater,
                                                  ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component from DataBindingUtil.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyWalletFragmentBinding inflate(LayoutInflater inflater, ViewGroup root,
                                                  boolean attachToRoot, Object component) {
        // Inflates fragment_my_wallet into root, attaching it only when attachToRoot is true.
        return ViewDataBinding.<MyWalletFragmentBinding>inflateInternal(inflater, R.layout.fragment_my_wallet, root, attachToRoot, component);
    }

    public static MyWalletFragmentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyWalletFragmentBinding inflate(LayoutInflater inflater,
                                                  Object component) {
        // A null parent with attachToRoot false gives a detached root view.
        return ViewDataBinding.<MyWalletFragmentBinding>inflateInternal(inflater, R.layout.fragment_my_wallet, null, false, component);
    }

    public static MyWalletFragmentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static MyWalletFragmentBinding bind(View view, Object component) {
        // The cast assumes view is the root of a fragment_my_wallet layout.
        return (MyWalletFragmentBinding) ViewDataBinding.bind(component, view, R.layout.fragment_my_wallet);
    }
}
