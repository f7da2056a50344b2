/*
 * Holds the place-search layout's search box and two layout variables, the list adapter and the
 * ScanParkViewModel, each set through its own abstract setter that the subclass implements.
 */
package unnamed;

import android.view.View;

import androidx.appcompat.widget.SearchView;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.ui.scanPark.ScanParkViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Data-binding class for R.layout.activity_scan_park, the place search: the search box and the
 * list of tips or history.
 */
public abstract class DataBindingBase2 extends ViewDataBinding {
    public final SearchView keyWord;

    /**
     * The adapter is a layout variable of its own, separate from the view model, and it has its
     * own setter.
     */
    public BindingRecyclerViewAdapter adapter;
    public ScanParkViewModel viewModel;

    public DataBindingBase2(Object _bindingComponent, View _root, int _localFieldCount, SearchView keyWord) {
        super(_bindingComponent, _root, _localFieldCount);
        this.keyWord = keyWord;
    }

    public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

    public abstract void setViewModel(ScanParkViewModel viewModel);
}
