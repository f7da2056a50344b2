/*
 * Abstract binding for the appeal-list screen. It holds the title bar, a layout and the list view
 * as final references fixed at construction. The adapter and the view model are variables that the
 * concrete binding receives through the two abstract setters.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.user.ui.appealList.AppealListViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Data-binding class for R.layout.fragment_appeal_list, the rental packages of an order that can
 * be appealed; its Impl is AppealListBinding.
 */
public abstract class AppealListBindingBase extends ViewDataBinding {
    public final CustomTitleBar titleBar;
    public final LinearLayout linearLayout21;
    public final RecyclerView recyclerView;

    /**
     * Both variables start null. setAdapter and setViewModel are the binding's entry points for
     * them, and the views above are already fixed when they arrive.
     */
    public BindingRecyclerViewAdapter adapter;
    public AppealListViewModel viewModel;

    public AppealListBindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            CustomTitleBar titleBar, LinearLayout linearLayout21, RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleBar = titleBar;
        this.linearLayout21 = linearLayout21;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

    public abstract void setViewModel(AppealListViewModel viewModel);
}
