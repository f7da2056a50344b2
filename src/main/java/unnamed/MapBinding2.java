/*
 * Binds the layout's views to a MapViewModel through Android data binding. Two EditTexts show and
 * edit realName and identityNumber, a ConstraintLayout takes its visibility from
 * identityVisibility, and two TextViews run the view model's identity commands on click.
 * Observable changes and setViewModel set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock, reads only the view model
 * members those bits call for, and pushes them into the views. Text typed into either input goes
 * back through an InverseBindingListener into the matching ObservableField.
 */
package unnamed;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.map.MapViewModel;

public class MapBinding2 extends BaseMapBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Gives the views with ids listed here fixed slots 5 and 6 in the bindings array that
     * mapBindings fills, so the constructor can cast them by index.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_phone, 5);
        sViewsWithIds.put(R.id.linearLayout2, 6);
    }
    // listeners
    public InverseBindingListener userNameWatcher = new InverseBindingListener() {
        // Runs when identityNumberInput's text changes, once executeBindings has installed it. A
        // null viewModel or null identityNumber drops the edit without error.
        @Override
        public void onChange() {
            // writes the text of identityNumberInput back to viewModel.identityNumber
            String callbackArg_0 = TextViewBindingAdapter.getTextString(identityNumberInput);
            // viewModel

            MapViewModel viewModel = MapBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.identityNumber
            ObservableField<String> viewModelUserId = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUserId = viewModel.identityNumber;

                if (viewModelUserId != null) {
                    viewModelUserId.set(callbackArg_0);
                }
            }
        }
    };
    /**
     * Mirrors userNameWatcher for realNameInput and viewModel.realName, with the same null
     * handling.
     */
    public InverseBindingListener userIdWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // writes the text of realNameInput back to viewModel.realName
            String callbackArg_0 = TextViewBindingAdapter.getTextString(realNameInput);
            // viewModel

            MapViewModel viewModel = MapBinding2.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.realName
            ObservableField<String> viewModelUserName = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelUserName = viewModel.realName;

                if (viewModelUserName != null) {
                    viewModelUserName.set(callbackArg_0);
                }
            }
        }
    };

    public MapBinding2(DataBindingComponent bindingComponent, View root) {
        // 7 is the number of view slots, so the array handed to the next constructor is indexed 0
        // to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public MapBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the count of observable slots that updateRegistration and onFieldChange use: 0
        // realName, 1 identityVisibility, 2 identityNumber.
        super(bindingComponent, root, 3
            , (ConstraintLayout) bindings[0]
            , (EditText) bindings[3]
            , (EditText) bindings[2]
            , (LinearLayout) bindings[6]
            , (TextView) bindings[1]
            , (TextView) bindings[4]
            , (TextView) bindings[5]
            );
        // Clears the tags that mapBindings used to locate these views.
        this.identityLayout.setTag(null);
        this.identityNumberInput.setTag(null);
        this.realNameInput.setTag(null);
        this.hideIdentityView.setTag(null);
        this.identityView.setTag(null);
        // Ties this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Schedules the first pass, which must bind every view and install the text watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing replaces any pending bits with 0x10. Every mask in
                // executeBindings includes 0x10, so the next pass rebinds all views and installs
                // the watchers.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a requested pass has not run yet.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 3 is the id of the viewModel variable, the same id passed to notifyPropertyChanged. Any
        // other id returns false, telling the caller this layout has no such variable.
        if (3 == variableId) {
            setViewModel((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Bit 0x8 makes the next pass re-read every view model member, since all four member
            // masks include it.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. An unknown slot returns false and
        // changes no flags.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelIsIdentityPage((ObservableInt) object, fieldId);
            case 2 :
                return onChangeViewModelUserId((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelUserName(ObservableField<String> viewModelUserName, int fieldId) {
        // Only field id 0 counts as a change. Other ids return false and leave the flags alone.
        // The 0x1 bit is picked up by mask 0x19.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsIdentityPage(ObservableInt viewModelIsIdentityPage, int fieldId) {
        // Sets 0x2, which only mask 0x1a reads, so only the layout visibility is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserId(ObservableField<String> viewModelUserId, int fieldId) {
        // Sets 0x4, which only mask 0x1c reads, so only identityNumberInput's text is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change that arrives during this pass
            // sets fresh bits and requests another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        MapViewModel viewModel = MapBinding2.this.viewModel;
        // viewModel.realName
        ObservableField<String> viewModelUserName = null;
        // viewModel.hideIdentityCommand
        BindingCommand viewModelSetHideIdentityCommand = null;
        // viewModel.identityVisibility
        ObservableInt viewModelIsIdentityPage = null;
        // viewModel.identityCommand
        BindingCommand viewModelSetIdentityCommand = null;
        // viewModel.identityVisibility.get()
        int viewModelIsIdentityPageGet = 0;
        // viewModel.identityNumber
        ObservableField<String> viewModelUserId = null;
        // viewModel.realName.get()
        String viewModelUserNameGet = null;
        // viewModel.identityNumber.get()
        String viewModelUserIdGet = null;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;



        // 0x1f covers all five bits, so any pending change reaches the null check below.
        if ((dirtyFlags & 0x1fL) != 0) {

                // read viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                // Example: an identityNumber change alone gives dirtyFlags 0x4. Then 0x19, 0x18
                // and 0x1a all mask to 0 and 0x1c masks to 4, so only identityNumber is read and
                // only its input is updated.
                if (((dirtyFlags & 0x19L) != 0)) {

                            if (viewModelJavaLangObjectNull) {
                                // read viewModel.realName
                                viewModelUserName = viewModel.realName;
                            }
                            // Moves slot 0's listener to the current realName. When viewModel is
                            // null, null is passed and the earlier registration in that slot is
                            // dropped.
                            updateRegistration(0, viewModelUserName);


                            if (viewModelUserName != null) {
                                // read viewModel.realName.get()
                                viewModelUserNameGet = viewModelUserName.get();
                            }
                }
                // The commands are plain fields, not observables, so they are re-read only on a
                // viewModel change or a full invalidate.
                if (((dirtyFlags & 0x18L) != 0)) {
                        if (viewModelJavaLangObjectNull) {
                            // read viewModel.hideIdentityCommand
                            viewModelSetHideIdentityCommand = viewModel.hideIdentityCommand;
                            // read viewModel.identityCommand
                            viewModelSetIdentityCommand = viewModel.identityCommand;
                        }
                }
                if (((dirtyFlags & 0x1aL) != 0)) {

                            if (viewModelJavaLangObjectNull) {
                                // read viewModel.identityVisibility
                                viewModelIsIdentityPage = viewModel.identityVisibility;
                            }
                            // Keeps slot 1 following whichever identityVisibility the current
                            // viewModel holds.
                            updateRegistration(1, viewModelIsIdentityPage);


                            if (viewModelIsIdentityPage != null) {
                                // read viewModel.identityVisibility.get()
                                viewModelIsIdentityPageGet = viewModelIsIdentityPage.get();
                            }
                }
                if (((dirtyFlags & 0x1cL) != 0)) {

                            if (viewModelJavaLangObjectNull) {
                                // read viewModel.identityNumber
                                viewModelUserId = viewModel.identityNumber;
                            }
                            // Keeps slot 2 following the current identityNumber, so later set
                            // calls reach onChangeViewModelUserId.
                            updateRegistration(2, viewModelUserId);


                            if (viewModelUserId != null) {
                                // read viewModel.identityNumber.get()
                                viewModelUserIdGet = viewModelUserId.get();
                            }
                }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {

            // The int is passed straight to setVisibility. With a null viewModel it stays 0, which
            // is View.VISIBLE.
            this.identityLayout.setVisibility(viewModelIsIdentityPageGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // TextViewBindingAdapter.setText leaves the view untouched when the text is unchanged.
            // This keeps the inverse watcher's own writes from feeding back into the input.
            TextViewBindingAdapter.setText(this.identityNumberInput, viewModelUserIdGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // This watcher pushes identityNumberInput text into viewModel.identityNumber. realNameInput's
            // watcher below feeds userName.
            TextViewBindingAdapter.setTextWatcher(this.identityNumberInput, null, null, null, userNameWatcher);
            // The watchers are installed only on a 0x10 pass, not when the viewModel is swapped.
            // They read the viewModel field at the time the text changes, so they still reach the
            // current view model.
            TextViewBindingAdapter.setTextWatcher(this.realNameInput, null, null, null, userIdWatcher);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // A null viewModel or realName passes null text to realNameInput.
            TextViewBindingAdapter.setText(this.realNameInput, viewModelUserNameGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // With a null viewModel both commands are null and are passed on as null. The false
            // argument is passed through unchanged.
            ViewAdapter.onClickCommand(this.hideIdentityView, viewModelSetHideIdentityCommand, false);
            ViewAdapter.onClickCommand(this.identityView, viewModelSetIdentityCommand, false);
        }
    }
    // dirty flag bits: 0x1 userName, 0x2 isIdentityPage, 0x4 userId, 0x8 viewModel, 0x10 all
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
