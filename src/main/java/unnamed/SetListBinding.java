/*
 * Keeps the push row's two views as final fields and the list's adapter and view model in public
 * fields, leaving both setters to the subclass.
 */
package unnamed;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.set.SetListViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Data-binding class for R.layout.fragment_set_list, the settings lists: the push switch row, the
 * list's adapter and the bound SetListViewModel.
 */
public abstract class SetListBinding extends ViewDataBinding {
    public final LinearLayout pushLayout;
    public final TextView pushStatus;

    /**
     * The constructor sets neither field, so both stay null until assigned.
     */
    public BindingRecyclerViewAdapter mAdapter;
    public SetListViewModel mViewModel;

    /**
     * The subclass passes the push layout first, then its status text.
     */
    public SetListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout pushLayout, TextView pushStatus) {
        super(_bindingComponent, _root, _localFieldCount);
        this.pushLayout = pushLayout;
        this.pushStatus = pushStatus;
    }

    public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

    public abstract void setViewModel(SetListViewModel viewModel);
}
