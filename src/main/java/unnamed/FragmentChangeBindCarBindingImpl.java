/*
 * Binds the change-bike screen: the plate number, bind status, bind hint, battery icon and
 * bottom-sheet visibility come from five observables of a ChangeBindCarViewModel. Each observable
 * owns one dirty bit by its local id. The view model and full rebind bits are 0x20 and 0x40, and
 * each view is refreshed only when its bit or either of those is set. Registration happens inside
 * each conditional branch, so an observable is re-registered only when its view is refreshed. Four
 * commands wire the title bar, ring, bind and scan views.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.amap.api.maps.TextureMapView;
import com.jalvivio.user.ui.changeBindCar.ChangeBindCarViewModel;
import com.jalvivio.user.widget.CustomTitleBar;
import com.milevio.user.R;

import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

/**
 * Binds R.layout.fragment_change_bind_car: the picked bike's number, mileage, price and battery in
 * the bottom sheet, which batteryLevel shows or hides; the title bar closes, the buttons scan, ring
 * and bind.
 */
public class FragmentChangeBindCarBindingImpl extends FragmentChangeBindCarBinding {
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 4 to 13 and are found by id; slots 1 to 3 are found by tag.
        sViewsWithIds.put(R.id.bottomSheet, 4);
        sViewsWithIds.put(R.id.constraintlayout, 5);
        sViewsWithIds.put(R.id.imageView, 6);
        sViewsWithIds.put(R.id.locationLayout, 7);
        sViewsWithIds.put(R.id.map, 8);
        sViewsWithIds.put(R.id.textView, 9);
        sViewsWithIds.put(R.id.textView1, 10);
        sViewsWithIds.put(R.id.textView2, 11);
        sViewsWithIds.put(R.id.textView3, 12);
        sViewsWithIds.put(R.id.textView4, 13);
    }

    public final CustomTitleBar titleBar;
    public final ImageView batteryImage;
    public final TextView bindButton;
    public final TextView scanButton;

    // Local fields 0-4: plateNumber, bindStatusText, bindHintText, batteryLevel, batteryIcon;
    // 0x20 the view model, 0x40 a full rebind.
    public long mDirtyFlags = -1L;

    public FragmentChangeBindCarBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: root, three tagged views and ten id-mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public FragmentChangeBindCarBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the count of observed local fields; slots 4 to 13 become the superclass's view
        // fields in the order of the id table.
        super(bindingComponent, root, 5
                , (ConstraintLayout) bindings[4]
                , (ConstraintLayout) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[7]
                , (TextureMapView) bindings[8]
                , (TextView) bindings[9]
                , (TextView) bindings[10]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                , (TextView) bindings[13]
        );
        ((View) bindings[0]).setTag(null);
        this.titleBar = (CustomTitleBar) bindings[1];
        this.titleBar.setTag(null);
        this.batteryImage = (ImageView) bindings[2];
        this.batteryImage.setTag(null);
        this.bindButton = (TextView) bindings[3];
        this.bindButton.setTag(null);
        // Slot 9 is also passed to the superclass as textView, so scanButton and textView are the
        // same view.
        this.scanButton = (TextView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x40 is in every mask, so all views refresh.
            mDirtyFlags = 0x40L;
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
            setViewModel((ChangeBindCarViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setViewModel(ChangeBindCarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local ids 0 to 4 are accepted, so the resulting bit always lies within 0x1 to 0x10;
        // batteryLevel (3) sets 0x8.
        if (fieldId == 0 && localFieldId >= 0 && localFieldId <= 4) {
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
        ChangeBindCarViewModel viewModel = mViewModel;
        // Everything stays null when there is no view model, so the views are cleared and the
        // commands detached.
        ObservableField<String> plateNumber = null;
        ObservableField<String> bindStatusText = null;
        ObservableField<String> bindHintText = null;
        ObservableField<Integer> batteryLevel = null;
        ObservableField<Drawable> batteryIcon = null;
        BindingCommand close = null, beep = null, bind = null, scan = null;
        if (viewModel != null) {
            plateNumber = viewModel.plateNumber;
            bindStatusText = viewModel.bindStatusText;
            bindHintText = viewModel.bindHintText;
            batteryLevel = viewModel.batteryLevel;
            batteryIcon = viewModel.batteryIcon;
            close = viewModel.closeCommand;
            beep = viewModel.beepCommand;
            bind = viewModel.bindCommand;
            scan = viewModel.scanCommand;
        }
        // 0x61 is plateNumber 0x1, view model 0x20 and full rebind 0x40.
        if ((dirtyFlags & 0x61L) != 0) {
            updateRegistration(0, plateNumber);
            TextViewBindingAdapter.setText(this.textView1, plateNumber != null ? plateNumber.get() : null);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            updateRegistration(1, bindStatusText);
            TextViewBindingAdapter.setText(this.textView3, bindStatusText != null ? bindStatusText.get() : null);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            updateRegistration(2, bindHintText);
            TextViewBindingAdapter.setText(this.textView2, bindHintText != null ? bindHintText.get() : null);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            updateRegistration(3, batteryLevel);
            // batteryLevel holds a visibility constant for bottomSheet; safeUnbox makes a null
            // become 0, which shows it.
            this.bottomSheet.setVisibility(ViewDataBinding.safeUnbox(batteryLevel != null ? batteryLevel.get() : null));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            updateRegistration(4, batteryIcon);
            ImageViewBindingAdapter.setImageDrawable(this.batteryImage, batteryIcon != null ? batteryIcon.get() : null);
        }
        // 0x60 means only a new view model or full rebind rewires the four commands.
        if ((dirtyFlags & 0x60L) != 0) {
            ViewAdapter.onClickCommand(this.titleBar, close, false);
            ViewAdapter.onClickCommand(this.textView4, beep, false);
            ViewAdapter.onClickCommand(this.bindButton, bind, false);
            ViewAdapter.onClickCommand(this.scanButton, scan, false);
        }
    }
}
