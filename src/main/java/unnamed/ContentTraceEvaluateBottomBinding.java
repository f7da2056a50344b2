/*
 * Keeps the trip-rating panel in step with TraceViewModel through dirty bits. Six observables are
 * registered as local fields, and each change sets its own bit. executeBindings redraws only the
 * parts whose mask holds that bit, the view-model bit or the full-rebind bit. The comment box is
 * two-way: commentWatcher copies typed text back into the model.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.jalvivio.user.ui.trace.TraceViewModel;

import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;

/**
 * Binds content_trace_evaluate_bottom: slot 0 the root (shown while submitVisibility says so), 1
 * the close mark, 2 to 4 the satisfaction levels (commentIcon1-3), 5 the comment tags, 6 the
 * comment (two-way), 7 the submit button.
 */
public class ContentTraceEvaluateBottomBinding extends TraceBottomBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = null;

    // Local fields 0 submitVisibility, 1-3 commentIcon1-3, 4 comment, 5 commentTags;
    // 0x40 view model, 0x80 full rebind.
    public long mDirtyFlags = -1L;

    public InverseBindingListener commentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            if (mViewModel != null) {
                // Runs on each text change once the watcher is attached. With no view model, the
                // typed text stays only in the view.
                mViewModel.comment.set(TextViewBindingAdapter.getTextString(commentInput));
            }
        }
    };

    public ContentTraceEvaluateBottomBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public ContentTraceEvaluateBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Eight view slots are mapped but six observable fields are declared. Slot 0, the root, is
        // not passed to the base class and is reached through getRoot().
        super(bindingComponent, root, 6
                , (TextView) bindings[1]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[4]
                , (RecyclerView) bindings[5]
                , (EditText) bindings[6]
                , (TextView) bindings[7]
        );
        ((View) bindings[0]).setTag(null);
        for (int i = 1; i <= 7; i++) {
            ((View) bindings[i]).setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask below, and on its own it triggers the one-time setup at
            // the end.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (3 == variableId) {
            setViewModel((TraceViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(TraceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x40 makes every value and click binding run again, since each is read from the view
            // model. It does not repeat the layout-manager and watcher setup.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids map straight to bits: commentIcon2, id 2, sets 0x4, which the loop below
        // matches at i = 1.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 5) {
            synchronized(this) {
                mDirtyFlags |= 1L << localFieldId;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        TraceViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xc1L) != 0) {
            ObservableField<Integer> visibility = viewModel != null ? viewModel.submitVisibility : null;
            updateRegistration(0, visibility);
            // safeUnbox turns a missing or null Integer into 0, which is View.VISIBLE, so the
            // panel shows when there is no view model.
            getRoot().setVisibility(ViewDataBinding.safeUnbox(visibility != null ? visibility.get() : null));
        }
        TextView[] levels = {satisfaction1View, satisfaction2View, satisfaction3View};
        for (int i = 0; i < 3; i++) {
            // Each level checks its own bit, 2 << i, giving 0x2, 0x4 and 0x8 for i = 0, 1 and 2,
            // alongside 0xc0.
            if ((dirtyFlags & (0xc0L | 2L << i)) != 0) {
                ObservableField<Drawable> icon = null;
                if (viewModel != null) {
                    icon = i == 0 ? viewModel.commentIcon1 : i == 1 ? viewModel.commentIcon2 : viewModel.commentIcon3;
                }
                // Registering slot 1 + i ties each icon's change notices to the bit tested above.
                updateRegistration(1 + i, icon);
                TextViewBindingAdapter.setDrawableTop(levels[i], icon != null ? icon.get() : null);
            }
        }
        if ((dirtyFlags & 0xd0L) != 0) {
            ObservableField<String> comment = viewModel != null ? viewModel.comment : null;
            updateRegistration(4, comment);
            // The adapter leaves the view alone when the text is unchanged, so a value that came
            // from commentWatcher does not feed back into another change.
            TextViewBindingAdapter.setText(commentInput, comment != null ? comment.get() : null);
        }
        if ((dirtyFlags & 0xe0L) != 0) {
            updateRegistration(5, viewModel != null ? viewModel.commentTags : null);
            // The tag list is registered as local field 5, so list changes set 0x20. The adapter
            // gets the model's item binding and list, and null for its other options.
            BindingRecyclerViewAdapters.setAdapter(recyclerView, viewModel != null ? viewModel.commentTagItemBinding : null,
                    viewModel != null ? viewModel.commentTags : null, null, null, null, null);
        }
        if ((dirtyFlags & 0xc0L) != 0) {
            // Click commands only change with the view model, so they are rebound only on 0x40 or
            // 0x80.
            ViewAdapter.onClickCommand(closeView, viewModel != null ? viewModel.hideSubmitCommand : null, false);
            ViewAdapter.onClickCommand(satisfaction1View, viewModel != null ? viewModel.satisfactionIconCommand0 : null, false);
            ViewAdapter.onClickCommand(satisfaction2View, viewModel != null ? viewModel.satisfactionIconCommand1 : null, false);
            ViewAdapter.onClickCommand(satisfaction3View, viewModel != null ? viewModel.satisfactionIconCommand2 : null, false);
            ViewAdapter.onClickCommand(actionButton, viewModel != null ? viewModel.submitCommand : null, false);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(recyclerView, LayoutManagers.linearHorizontal());
            // The layout manager and the text watcher are set only on a full rebind, so the
            // watcher is attached once rather than on every pass.
            TextViewBindingAdapter.setTextWatcher(commentInput, null, null, null, commentWatcher);
        }
    }
}
