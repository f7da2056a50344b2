/*
 * Concrete binding for the trace screen. It extends FragmentTraceBinding with three included
 * bottom layouts, a map, a sliding panel, its own root, content layout and title bar. Changes to
 * observed view-model fields or to the included bindings set bits in dirtyFlags, and setViewModel
 * sets its own bit. executeBindings takes and clears the bits under a lock and reads only the
 * view-model values those bits call for. It pushes them to the title bar, the sliding panel and
 * the included bindings, then runs the included bindings' own pending work. invalidateAll marks
 * everything dirty and passes the call down to each include.
 */
package unnamed;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.amap.api.maps.TextureMapView;
import com.milevio.user.R;
import com.jalvivio.user.ui.trace.TraceViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

import vip.tangjie.controlslide.SlidingUpPanelLayout;

public class TraceDetailBinding extends FragmentTraceBinding  {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray sparseViewIds;

    public final ConstraintLayout rootLayout;

    public final LinearLayout contentLayout;
    public final CustomTitleBar titleBar;

    public long dirtyFlags;

    static {
        // Eight binding slots: root 0, content 1, title bar 2, sliding panel 3, the three includes
        // in 4 to 6, and the map in 7.
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        // Each call names the parent slot that holds an include, the include's layout name, the
        // slot it fills and its layout id; here the root's include fills slot 6.
        includedLayouts.setIncludes(0, new String[]{"content_trace_evaluate_bottom"},
                new int[]{6}, new int[]{R.layout.content_trace_evaluate_bottom});
        includedLayouts.setIncludes(1, new String[]{"content_pay_bottom"},
                new int[]{5}, new int[]{R.layout.content_pay_bottom});
        includedLayouts.setIncludes(3, new String[]{"content_trace_bottom"},
                new int[]{4}, new int[]{R.layout.content_trace_bottom});
        sparseViewIds = new SparseIntArray();
        // The map view is found by id rather than by binding tag and lands in slot 7.
        sparseViewIds.put(R.id.map, 7);
    }


    public TraceDetailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, sparseViewIds));
    }
    public TraceDetailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of observed local fields, matching localFieldId 0 to 4 in onFieldChange.
        super(bindingComponent, root, 5
                , (BaseTraceBinding) bindings[4]
                , (PayBottomBinding) bindings[5]
                , (TraceBottomBinding) bindings[6]
                , (TextureMapView) bindings[7]
                , (SlidingUpPanelLayout) bindings[3]
        );
        // Overwritten by invalidateAll at the end of this constructor, which sets the flags to 64.
        this.dirtyFlags = -1L;
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Clears the tag mapBindings used to find this view.
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        this.titleBar = (CustomTitleBar) bindings[2];
        this.titleBar.setTag(null);
        this.slidingUpPanelLayout.setTag(null);
        setRootTag(root);
        this.invalidateAll();
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Case n sets bit 1 << n: 1 bottom layout, 2 isOverPage, 4 evaluate bottom, 8 pay bottom,
        // 16 title text.
        switch (localFieldId) {
            case 0:
                return onChangeLayoutBottom((BaseTraceBinding) object, fieldId);
            case 1:
                return onChangeViewModelIsOverPage((ObservableField<Integer>) object, fieldId);
            case 2:
                return onChangeLayoutTraceEvaluateBottom((TraceBottomBinding) object, fieldId);
            case 3:
                return onChangeLayoutPayBottom((PayBottomBinding) object, fieldId);
            case 4:
                return onChangeViewModelTitleStr((ObservableField<String>) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeLayoutBottom(BaseTraceBinding LayoutBottom, int fieldId) {
        // fieldId 0 reports a change to the whole object; other property ids are ignored and
        // return false so nothing is rebound.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1L;
            }
            return true;
        } else
            return false;
    }
    private boolean onChangeViewModelIsOverPage(ObservableField<Integer> ViewModelIsOverPage, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2L;
            }
            return true;
        } else
            return false;
    }
    private boolean onChangeLayoutTraceEvaluateBottom(TraceBottomBinding LayoutEvaluateBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 4L;
            }
            return true;
        } else
            return false;
    }
    private boolean onChangeLayoutPayBottom(PayBottomBinding LayoutPayBottom, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 8L;
            }
            return true;
        } else
            return false;
    }
    private boolean onChangeViewModelTitleStr(ObservableField<String> ViewModelTitleStr, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 16L;
            }
            return true;
        } else
            return false;
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own bits are checked first, then each included binding, since an include can have
            // pending work while this binding has none.
            if (this.dirtyFlags != 0L)
                return true;
        }
        if (this.layoutBottom.hasPendingBindings())
            return true;
        if (this.layoutPayBottom.hasPendingBindings())
            return true;
        if (this.layoutTraceEvaluateBottom.hasPendingBindings())
            return true;
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; bit 64 is part of every mask in executeBindings, so the
            // next pass recomputes everything.
            this.dirtyFlags = 64L;
        }
        // These calls dereference the included bindings, so they must already be set when the
        // constructor calls this method.
        this.layoutBottom.invalidateAll();
        this.layoutPayBottom.invalidateAll();
        this.layoutTraceEvaluateBottom.invalidateAll();
        requestRebind();
    }
    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.layoutBottom.setLifecycleOwner(lifecycleOwner);
        this.layoutPayBottom.setLifecycleOwner(lifecycleOwner);
        this.layoutTraceEvaluateBottom.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean isSet;
        // Only variable id 3 is accepted, the id setViewModel announces; any other id returns
        // false and stores nothing.
        if (3 == variableId) {
            setViewModel((TraceViewModel) variable);
            isSet = true;
        } else {
            isSet = false;
        }
        return isSet;
    }
    @Override
    public void setViewModel(TraceViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            // Bit 32 marks a new view model, so the next pass re-reads every value taken from it.
            this.dirtyFlags |= 32L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void executeBindings() {
        long localDirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the lock lets changes that arrive during this pass set
            // fresh bits for the next one.
            localDirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        TraceViewModel viewModel = mViewModel;

        int binding_ViewModelIsOverPageViewBindingInteger = 0;
        BindingCommand viewModelBackCommand = null;
        String binding_ViewModelTitleStrGet = null;
        // 0x72 covers bits 2, 16, 32 and 64; bits 1, 4 and 8 are in no mask, so they only trigger
        // a pass in which the includes refresh themselves.
        if ((localDirtyFlags & 0x72L) != 0L) {

            if ((localDirtyFlags & 0x62L) != 0L) {

                        ObservableField<Integer> ViewModelIsOverPage = null;
                        if (viewModel != null) {ViewModelIsOverPage = viewModel.isOverPage;}

                        // Registers the observable as local field 1, so its later changes arrive
                        // in onFieldChange case 1.
                        updateRegistration(1, ViewModelIsOverPage);


                        Integer ViewModelIsOverPageGet = null;
                        if (ViewModelIsOverPage != null) {ViewModelIsOverPageGet = ViewModelIsOverPage.get();}


                // safeUnbox turns null into 0, so a missing view model or value makes the panel
                // View.VISIBLE.
                binding_ViewModelIsOverPageViewBindingInteger = ViewDataBinding.safeUnbox(ViewModelIsOverPageGet);
            }

            if ((localDirtyFlags & 0x60L) != 0L) {

                    if (viewModel != null) {
                        viewModelBackCommand = viewModel.backCommand;
                    }
            }
            if ((localDirtyFlags & 0x70L) != 0L) {

                        ObservableField<String> ViewModelTitleStr = null;
                        if (viewModel != null) {
                            ViewModelTitleStr = viewModel.orderTitle;
                        }
                        // Registering as local field 4 routes title changes to onFieldChange case
                        // 4.
                        updateRegistration(4, ViewModelTitleStr);


                        if (ViewModelTitleStr != null) {
                            binding_ViewModelTitleStrGet = ViewModelTitleStr.get();
                        }
            }
        }

        // Only a new view model or a full invalidate (bits 32 or 64) reassigns the includes and
        // the back-button command.
        if ((localDirtyFlags & 0x60L) != 0L) {
            this.layoutBottom.setViewModel(viewModel);
            this.layoutPayBottom.setViewModel(viewModel);
            this.layoutTraceEvaluateBottom.setViewModel(viewModel);

            ViewAdapter.onClickCommand(this.titleBar, viewModelBackCommand, false);

        }

        if ((localDirtyFlags & 0x70L) != 0L) {
            // The title is refreshed when its observable or the view model changes, or on a full
            // invalidate.
            this.titleBar.setMidText(binding_ViewModelTitleStrGet);
        }

        if ((localDirtyFlags & 0x62L) != 0L) {
            this.slidingUpPanelLayout.setVisibility(binding_ViewModelIsOverPageViewBindingInteger);
        }

        // The includes run last, so they see the view model just passed to them in this same pass.
        ViewDataBinding.executeBindingsOn(this.layoutBottom);
        ViewDataBinding.executeBindingsOn(this.layoutPayBottom);
        ViewDataBinding.executeBindingsOn(this.layoutTraceEvaluateBottom);
    }

}
