/*
 * Connects the illegal-stop report screen to IllegalStopViewModel. The constructor takes nine
 * views from the inflated layout, passes three of them to the base class and schedules a first
 * full pass. Setters and observable callbacks only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later swaps the flags for zero under the lock and refreshes only the views whose
 * mask overlaps what changed. The description field also writes back: contentListener, attached on
 * the full pass, copies typed text into viewModel.content, whose change then sets bit 0x2 again.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableList;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.user.ui.illegalStop.IllegalStopViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds fragment_illegal_stop: the scanned bike number, the types of violation, the photo, the
 * description (two-way) and the address. Dirty bits: 0x1 bicycleSn, 0x2 content, 0x4
 * reportAddress, 0x8 faultItems (1 shifted by the local field id), 0x10 adapter, 0x20 viewModel,
 * 0x40 full rebind.
 */
public class FragmentIllegalStopBinding extends IllegalStopBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    public final CustomTitleBar titleBar;
    public final TextView bicycleSnText;
    public final TextView addressText;
    public final TextView submitText;
    public final TextView scanText;
    /**
     * Starts at -1, so every bit is set until invalidateAll in the constructor narrows it to the
     * full-rebind bit 0x40. It is always read and written under synchronized(this), so setter
     * calls and the binding pass never see a half-done update.
     */
    public long mDirtyFlags = -1L;

    // Writes the description back into viewModel.content.
    public InverseBindingListener contentListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the viewModel field at call time rather than a captured copy, so after
            // setViewModel the listener writes into the new model. With no model or a null content
            // field, the typed text is dropped.
            if (viewModel != null && viewModel.content != null) {
                viewModel.content.set(TextViewBindingAdapter.getTextString(textInput));
            }
        }
    };

    public FragmentIllegalStopBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: 0 is the root and 1-8 are the views cast below. The layout declares no
        // includes and no id-only views, hence the two null tables.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public FragmentIllegalStopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local fields are reserved in the base, matching the four observables registered in
        // executeBindings at ids 0-3: bicycleSn, content, reportAddress and faultItems.
        super(bindingComponent, root, 4, (EditText) bindings[5], (ImageView) bindings[4], (RecyclerView) bindings[3]);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.bicycleSnText = (TextView) bindings[2];
        this.addressText = (TextView) bindings[6];
        this.submitText = (TextView) bindings[7];
        this.scanText = (TextView) bindings[8];
        // Clears the tags used to find views during mapping; null slots are skipped.
        for (Object view : bindings) {
            if (view != null) ((View) view).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces all pending bits with 0x40 rather than ORing it in. Every mask in
            // executeBindings includes 0x40, so the next pass refreshes every view and attaches
            // the text watcher.
            mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 2 and 3 are the adapter and viewModel variable ids. Any other id is reported as
        // unhandled by returning false.
        if (2 == variableId) {
            setAdapter((BindingRecyclerViewAdapter) variable);
        } else if (3 == variableId) {
            setViewModel((IllegalStopViewModel) variable);
        } else {
            return false;
        }
        return true;
    }

    @Override
    public void setAdapter(BindingRecyclerViewAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setViewModel(IllegalStopViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                // The local field id doubles as the bit position, so a change in reportAddress (id
                // 2) sets 1<<2 = 0x4. Only fieldId 0, a whole-object change, counts; other
                // property ids are ignored.
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // The flags are taken and cleared in one locked step. Changes that arrive during this
            // pass set fresh bits and schedule another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        IllegalStopViewModel viewModel = this.viewModel;
        ObservableField<String> bicycleSn = viewModel != null ? viewModel.bicycleSn : null;
        ObservableField<String> content = viewModel != null ? viewModel.content : null;
        ObservableField<String> reportAddress = viewModel != null ? viewModel.reportAddress : null;
        ObservableList items = viewModel != null ? viewModel.faultItems : null;
        // Registration runs on every pass, so a replaced view model moves the observers from the
        // old fields to the new ones. A null field clears its slot.
        updateRegistration(0, bicycleSn);
        updateRegistration(1, content);
        updateRegistration(2, reportAddress);
        updateRegistration(3, items);
        // Mask 0x61 is full rebind, viewModel or bicycleSn. For example, a new bike number sets
        // 0x1, and 0x1 & 0x61 != 0. Every other mask lacks 0x1, so only this text is refreshed.
        if ((dirtyFlags & 0x61L) != 0) {
            TextViewBindingAdapter.setText(bicycleSnText, bicycleSn != null ? bicycleSn.get() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            TextViewBindingAdapter.setText(textInput, content != null ? content.get() : null);
        }
        if ((dirtyFlags & 0x40L) != 0) {
            // The watcher is attached only on the full pass, so it is installed once rather than
            // on every text change.
            TextViewBindingAdapter.setTextWatcher(textInput, null, null, null, contentListener);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            TextViewBindingAdapter.setText(addressText, reportAddress != null ? reportAddress.get() : null);
        }
        // 0x78 covers the list (0x8), the adapter (0x10), the view model (0x20) and a full pass.
        // Swapping any one of them rebuilds the recycler adapter.
        if ((dirtyFlags & 0x78L) != 0) {
            BindingRecyclerViewAdapters.setAdapter(typeList, viewModel != null ? viewModel.faultItemBinding : null,
                    items, adapter, null, null, null);
        }
        if ((dirtyFlags & 0x60L) != 0) {
            // The click commands depend only on the view model, so they are rebound when it
            // changes or on a full pass. A null model passes null commands.
            ViewAdapter.onClickCommand(titleBar, viewModel != null ? viewModel.closeCommand : null, false);
            ViewAdapter.onClickCommand(scanText, viewModel != null ? viewModel.scanCommand : null, false);
            ViewAdapter.onClickCommand(photoImage, viewModel != null ? viewModel.choosePhotoCommand : null, false);
            ViewAdapter.onClickCommand(submitText, viewModel != null ? viewModel.submitCommand : null, false);
        }
    }
}
