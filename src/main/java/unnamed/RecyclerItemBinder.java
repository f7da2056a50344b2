/*
 * Declares how a list adapter holds its items and an ItemBinding, creates a ViewDataBinding for a
 * layout, and binds one item at a given position into it.
 */
package unnamed;
import me.tatarka.bindingcollectionadapter2.ItemBinding;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import java.util.List;

public interface RecyclerItemBinder<T> {

    void setItems(List<T> items);

    T getAdapterItem(int pos);

    ItemBinding<? super T> getItemBinding();

    void setItemBinding(ItemBinding<? super T> itemBinding);

    ViewDataBinding onCreateBinding(LayoutInflater inflater, int layoutId, ViewGroup viewGroup);

    void onBindBinding(ViewDataBinding binding, int bindingVariable, int layoutRes,
                       int pos, T item);

}
