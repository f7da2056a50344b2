/*
 * Binds an appeal form layout to its view model through Android data binding, using one bit in
 * mDirtyFlags per observable field. setViewModel and invalidateAll mark everything for rebinding.
 * onFieldChange marks a single field when its observable reports a change. executeBindings takes
 * and clears the flags under the lock, re-reads and re-registers the changed observables, then
 * updates text, top drawables, visibility and click commands. The textWatcher listener works the
 * other way, pushing EditText edits back into the view model's appealContent field.
 */
package unnamed;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.appeal.AppealViewModel;

public class AppealBindingImpl extends FragmentAppealBinding {

    /**
     * No included layouts are mapped, so mapBindings fills the bindings array only from view tags
     * and the ids in sViewsWithIds.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views with no binding expressions are found by id and stored at slots 11 to 14; views at the
     * other slots are found by the tags the constructor later clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    // view ids mapped to their index in the bindings array
    static {
        sViewsWithIds.put(R.id.linearLayout5, 11);
        sViewsWithIds.put(R.id.ll_bg, 12);
        sViewsWithIds.put(R.id.tv_number, 13);
        sViewsWithIds.put(R.id.iv_carame, 14);
    }

    /**
     * These three views are held here rather than in the superclass: contentLayout comes from slot
     * 0, ivCamera from slot 7 and constraintLayout from slot 8.
     */
    public final LinearLayout contentLayout;
    public final ImageView ivCamera;
    public final ConstraintLayout constraintLayout;

    /**
     * Starts with every bit set until the constructor's invalidateAll replaces it with 0x80. Bits
     * 0 to 7 follow the flag mapping at the end of the class, and every read and write happens
     * inside synchronized(this).
     */
    public long mDirtyFlags = -1L;

    public AppealBindingImpl(DataBindingComponent dataBindingComponent, View root) {
        // 15 is the length of the bindings array, covering slots 0 to 14 used by both
        // constructors.
        this(dataBindingComponent, root, ViewDataBinding.mapBindings(dataBindingComponent, root, 15, sIncludes, sViewsWithIds));
    }

    public AppealBindingImpl(DataBindingComponent dataBindingComponent, View root,
                             Object[] bindings) {
        // 6 is the count of local field ids, matching the six registrations 0 to 5 made in
        // executeBindings and dispatched in onFieldChange.
        super(dataBindingComponent, root, 6
                , (com.jalvivio.user.widget.CustomTitleBar) bindings[1]
                , (android.widget.EditText) bindings[6]
                , (android.widget.ImageView) bindings[14]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.LinearLayout) bindings[11]
                , (android.widget.LinearLayout) bindings[12]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[4]
                , (android.widget.TextView) bindings[5]
                , (android.widget.TextView) bindings[13]
                , (android.widget.TextView) bindings[10]
        );
        // Clears the tags mapBindings used to locate these views; setRootTag then attaches this
        // binding to the root view.
        titleBar.setTag(null);
        etContent.setTag(null);
        ivRemove.setTag(null);
        contentLayout = (android.widget.LinearLayout) bindings[0];
        contentLayout.setTag(null);
        ivCamera = (android.widget.ImageView) bindings[7];
        ivCamera.setTag(null);
        constraintLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[8];
        constraintLayout.setTag(null);
        tvType1.setTag(null);
        tvType2.setTag(null);
        tvType3.setTag(null);
        tvType4.setTag(null);
        tvSubmit.setTag(null);
        setRootTag(root);
        // Sets flag 0x80 and requests a rebind, so the first executeBindings fills every view and
        // installs the text watcher.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning instead of OR-ing loses nothing, because 0x80 is part of every mask
            // executeBindings tests.
            mDirtyFlags = 0x80L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True while any of bits 0 to 7 is still set, meaning executeBindings has not yet
            // consumed a change.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 3 is the variable id this binding accepts as the view model; any other id returns false
        // so the caller knows the value was not taken.
        if (3 == variableId) {
            setViewModel((com.jalvivio.user.ui.appeal.AppealViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setViewModel(AppealViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            // 0x40 is in every field mask, so a new view model makes executeBindings re-read all
            // six observables and four commands and move its registrations to the new instances.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, 0 to 5; each
        // handler sets the matching dirty bit from the flag mapping.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelRemarks((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelSelectDrawable4((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 2 :
                return onChangeViewModelSelectDrawable3((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 3 :
                return onChangeViewModelSelectDrawable2((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 4 :
                return onChangeViewModelSelectDrawable1((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
            case 5 :
                return onChangeViewModelIsPhoto((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelRemarks(androidx.databinding.ObservableField<java.lang.String> ViewModelRemarks
            , int fieldId) {
        // fieldId 0 means the whole observable changed, which is what set() reports. Returning
        // true makes the base class request a rebind; any other property id is ignored and returns
        // false.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectDrawable4(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelSelectDrawable4
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectDrawable3(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelSelectDrawable3
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectDrawable2(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelSelectDrawable2
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSelectDrawable1(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ViewModelSelectDrawable1
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same rule for the ObservableInt; its bit 0x20 later drives constraintLayout's visibility.
     */
    private boolean onChangeViewModelIsPhoto(androidx.databinding.ObservableInt ViewModelIsPhoto
            , int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Flags are copied and cleared in one locked step, so a change arriving later in this
        // method sets a fresh bit and triggers another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelRemarksGet = null;
        // Read once into a local so a concurrent setViewModel cannot swap the view model partway
        // through this pass.
        com.jalvivio.user.ui.appeal.AppealViewModel viewModel = this.viewModel;
        android.graphics.drawable.Drawable viewModelSelectDrawable4Get = null;
        BindingCommand viewModelSubmitCommand = null;
        int viewModelIsPhotoGet = 0;
        android.graphics.drawable.Drawable viewModelSelectDrawable3Get = null;
        android.graphics.drawable.Drawable viewModelSelectDrawable2Get = null;
        BindingCommand viewModelRemoveImageCommand = null;
        BindingCommand viewModelCloseCommand = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelSelectDrawable4 = null;
        BindingCommand viewModelPickImageCommand = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelSelectDrawable3 = null;
        android.graphics.drawable.Drawable viewModelSelectDrawable1Get = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelRemarks = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelSelectDrawable2 = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> viewModelSelectDrawable1 = null;
        androidx.databinding.ObservableInt viewModelIsPhoto = null;

        // 0xff covers all eight flags; when none is set, nothing is read here, and every update
        // below is skipped too because its mask is a subset of 0xff.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each mask is the field's own bit plus 0x40 and 0x80, e.g. 0xc1 = 0x80 | 0x40 | 0x01.
            // So appealContent is re-read when it changes, when the view model is replaced, or on
            // invalidateAll.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.appealContent
                        viewModelRemarks = viewModel.appealContent;
                    }
                    // Runs even when viewModelRemarks is null, which drops the listener on the
                    // previous observable. A non-null field is listened to instead, so its later
                    // set() calls reach onFieldChange slot 0.
                    updateRegistration(0, viewModelRemarks);


                    if (viewModelRemarks != null) {
                        // read viewModel.appealContent.get()
                        viewModelRemarksGet = viewModelRemarks.get();
                    }
            }
            // The four commands are plain fields, not observables, so they are re-read only when
            // the view model is replaced or on invalidateAll.
            if ((dirtyFlags & 0xc0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.submitCommand
                        viewModelSubmitCommand = viewModel.submitCommand;
                        // read viewModel.removeImageCommand
                        viewModelRemoveImageCommand = viewModel.removeImageCommand;
                        // read viewModel.closeCommand
                        viewModelCloseCommand = viewModel.closeCommand;
                        // read viewModel.pickImageCommand
                        viewModelPickImageCommand = viewModel.pickImageCommand;
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typeIcon4
                        viewModelSelectDrawable4 = viewModel.typeIcon4;
                    }
                    updateRegistration(1, viewModelSelectDrawable4);


                    // With no view model or no typeIcon4, the drawable stays null and null is
                    // passed to setDrawableTop below.
                    if (viewModelSelectDrawable4 != null) {
                        // read viewModel.typeIcon4.get()
                        viewModelSelectDrawable4Get = viewModelSelectDrawable4.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typeIcon3
                        viewModelSelectDrawable3 = viewModel.typeIcon3;
                    }
                    updateRegistration(2, viewModelSelectDrawable3);


                    if (viewModelSelectDrawable3 != null) {
                        // read viewModel.typeIcon3.get()
                        viewModelSelectDrawable3Get = viewModelSelectDrawable3.get();
                    }
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typeIcon2
                        viewModelSelectDrawable2 = viewModel.typeIcon2;
                    }
                    updateRegistration(3, viewModelSelectDrawable2);


                    if (viewModelSelectDrawable2 != null) {
                        // read viewModel.typeIcon2.get()
                        viewModelSelectDrawable2Get = viewModelSelectDrawable2.get();
                    }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.typeIcon1
                        viewModelSelectDrawable1 = viewModel.typeIcon1;
                    }
                    updateRegistration(4, viewModelSelectDrawable1);


                    if (viewModelSelectDrawable1 != null) {
                        // read viewModel.typeIcon1.get()
                        viewModelSelectDrawable1Get = viewModelSelectDrawable1.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.imageVisibility
                        viewModelIsPhoto = viewModel.imageVisibility;
                    }
                    // A null imageVisibility leaves viewModelIsPhotoGet at 0, the value of
                    // View.VISIBLE, which setVisibility below applies unchanged.
                    updateRegistration(5, viewModelIsPhoto);


                    if (viewModelIsPhoto != null) {
                        // read viewModel.imageVisibility.get()
                        viewModelIsPhotoGet = viewModelIsPhoto.get();
                    }
            }
        }
        // Attaches the four commands as click handlers; with no view model each view receives a
        // null command.
        if ((dirtyFlags & 0xc0L) != 0) {

            ViewAdapter.onClickCommand(this.titleBar, viewModelCloseCommand, false);
            ViewAdapter.onClickCommand(this.ivRemove, viewModelRemoveImageCommand, false);
            ViewAdapter.onClickCommand(this.ivCamera, viewModelPickImageCommand, false);
            ViewAdapter.onClickCommand(this.tvSubmit, viewModelSubmitCommand, false);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            // TextViewBindingAdapter.setText compares against the current text, so the echo caused
            // by the watcher writing appealContent does not reset the EditText.
            TextViewBindingAdapter.setText(this.etContent, viewModelRemarksGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // Installed only on invalidateAll (0x80), not on a view model swap, because
            // textWatcher looks up the current viewModel each time it fires.
            TextViewBindingAdapter.setTextWatcher(this.etContent, null, null, null, textWatcher);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            // The int from imageVisibility goes straight to setVisibility, so the view model must
            // hold a View visibility constant there.
            this.constraintLayout.setVisibility(viewModelIsPhotoGet);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            // tvType1 to tvType4 each take their top drawable from typeIcon1 to typeIcon4, so each
            // option updates on its own flag.
            TextViewBindingAdapter.setDrawableTop(this.tvType1, viewModelSelectDrawable1Get);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setDrawableTop(this.tvType2, viewModelSelectDrawable2Get);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            TextViewBindingAdapter.setDrawableTop(this.tvType3, viewModelSelectDrawable3Get);
        }
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setDrawableTop(this.tvType4, viewModelSelectDrawable4Get);
        }
    }
    // writes the edited text back into viewModel.appealContent
    public InverseBindingListener textWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Typing sets appealContent, which sets flag 0x1 and schedules setText on this same
            // EditText.
            java.lang.String str = TextViewBindingAdapter.getTextString(etContent);
            AppealViewModel viewModel = AppealBindingImpl.this.viewModel;
            // Edits are dropped while no view model or no appealContent field is set.
            if (viewModel != null) {
                ObservableField<String> field = viewModel.appealContent;
                if (field != null) {
                    field.set(str);
                }
            }
        }
    };

    /* flag mapping
        flag 0 (0x1L): viewModel.appealContent
        flag 1 (0x2L): viewModel.typeIcon4
        flag 2 (0x4L): viewModel.typeIcon3
        flag 3 (0x8L): viewModel.typeIcon2
        flag 4 (0x10L): viewModel.typeIcon1
        flag 5 (0x20L): viewModel.imageVisibility
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    flag mapping end*/
}
