/*
 * Holds the parking report's text input, photo and type list as final fields, plus slots for a
 * list adapter and a view model; a subclass implements the two setters and does the binding.
 */
package unnamed;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.user.ui.illegalStop.IllegalStopViewModel;

import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;

/**
 * Data-binding base for R.layout.fragment_illegal_stop, the illegal-parking report; its Impl is
 * FragmentIllegalStopBinding.
 */
public abstract class IllegalStopBinding extends ViewDataBinding {
    public final EditText textInput;

    public final ImageView photoImage;

    public final RecyclerView typeList;

    /**
     * Null until the subclass's setAdapter stores one.
     */
    public BindingRecyclerViewAdapter adapter;

    public IllegalStopViewModel viewModel;

    public IllegalStopBinding(Object bindingComponent, View root, int localFieldCount, EditText textInput,
            ImageView photoImage, RecyclerView typeList) {
        super(bindingComponent, root, localFieldCount);
        this.textInput = textInput;
        this.photoImage = photoImage;
        this.typeList = typeList;
    }

    /**
     * Implemented by the subclass, which decides what the adapter and the view model drive.
     */
    public abstract void setAdapter(BindingRecyclerViewAdapter adapter);

    public abstract void setViewModel(IllegalStopViewModel viewModel);
}
