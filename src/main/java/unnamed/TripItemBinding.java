/*
 * Binds one trip list row to a view model. The constructor takes nine views located by tag, clears
 * their tags and invalidates everything, so the first executeBindings pass fills every view. Each
 * observable field of the view model is registered under a local id from 0 to 7. When a field
 * changes, onFieldChange routes to a handler that sets bit 1 << id in mDirtyFlags. setViewModel
 * adds bit 0x100 and invalidateAll sets 0x200. executeBindings takes and clears the mask under the
 * lock, then re-reads and writes only the views whose bits are set.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.entity.TripEntity;

//包含 ImageView 控件
public class TripItemBinding extends DataBindingBase {
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    /**
     * Views bound by executeBindings, taken from the mapBindings array by index: 0 itemLayout, 1
     * orderSnView, 2 payStrView, 3 runTimeLayoutView, 4 runTimeView, 5 endTimeView, 6 noPayView, 7
     * noPayStrView, and 8 the image view held by the base class.
     */
    public final TextView endTimeView;

    public final RelativeLayout itemLayout;
    public final TextView noPayStrView;
    public final TextView noPayView;
    public final TextView orderSnView;
    public final TextView payStrView;
    public final TextView runTimeLayoutView;
    public final TextView runTimeView;

    static {
        // Both are null, so mapBindings works without included layouts or id-only views and finds
        // every view by its binding tag.
        sIncludes = null;
        sViewsWithIds = null;
    }

    /**
     * Dirty bits, guarded by synchronizing on this: 0x1 isRefund, 0x2 entity, 0x4 isRunTime, 0x8
     * noPayStr, 0x10 isNoPay1, 0x20 payStr, 0x40 isNoPay2, 0x80 runTime, 0x100 new view model,
     * 0x200 full invalidate.
     */
    public long mDirtyFlags;

    //包含 ImageView 控件
    public TripItemBinding(final DataBindingComponent bindingComponent, final View root) {
        // Nine slots, because the array is indexed 0 to 8 by the other constructor.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }

    public TripItemBinding(final DataBindingComponent bindingComponent, final View root, final Object[] objects) {
        // The 8 passed to the base class matches the eight local field ids 0 to 7 used in
        // onFieldChange.
        super(bindingComponent, root, 8, (ImageView) objects[8]);
        // Sets every bit; invalidateAll at the end replaces this with 0x200.
        this.mDirtyFlags = -1L;
        // Clears the binding tag that mapBindings matched to find this view.
        this.imageView.setTag(null);
        this.itemLayout = (RelativeLayout) objects[0];
        this.itemLayout.setTag(null);
        this.orderSnView = (TextView) objects[1];
        this.orderSnView.setTag(null);
        this.payStrView = (TextView) objects[2];
        this.payStrView.setTag(null);
        this.runTimeLayoutView = (TextView) objects[3];
        this.runTimeLayoutView.setTag(null);
        this.runTimeView = (TextView) objects[4];
        this.runTimeView.setTag(null);
        this.endTimeView = (TextView) objects[5];
        this.endTimeView.setTag(null);
        this.noPayView = (TextView) objects[6];
        this.noPayView.setTag(null);
        this.noPayStrView = (TextView) objects[7];
        this.noPayStrView.setTag(null);
        // Links the root view to this binding.
        this.setRootTag(root);
        // Schedules the first full bind; until it runs, the views hold only their layout contents.
        this.invalidateAll();
    }

    /**
     * A fieldId of 0 means the field's whole value changed; any other id returns false, so no
     * rebind follows. Returning true asks for a rebind, and the entity bit 0x2 makes orderSnView
     * and endTimeView refresh.
     */
    private boolean onChangeViewModelEntity(final ObservableField<TripEntity.ItemsBean> field, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        return true;
    }

    /**
     * Local id 4, bit 0x10: refreshes noPayView's visibility.
     */
    private boolean onChangeViewModelIsNoPay1(final ObservableField<Integer> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x10L;
            return true;
        }
    }

    /**
     * Local id 6, bit 0x40: refreshes noPayStrView's visibility.
     */
    private boolean onChangeViewModelIsNoPay2(final ObservableField<Integer> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x40L;
            return true;
        }
    }

    /**
     * Local id 0, bit 0x1: refreshes the image view's visibility.
     */
    private boolean onChangeViewModelIsRefund(final ObservableField<Integer> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x1L;
            return true;
        }
    }

    /**
     * Local id 2, bit 0x4: refreshes runTimeLayoutView's visibility.
     */
    private boolean onChangeViewModelIsRunTime(final ObservableField<Integer> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x4L;
            return true;
        }
    }

    /**
     * Local id 3, bit 0x8: refreshes noPayStrView's text.
     */
    private boolean onChangeViewModelNoPayStr(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x8L;
            return true;
        }
    }

    /**
     * Local id 5, bit 0x20: refreshes payStrView's text.
     */
    private boolean onChangeViewModelPayStr(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x20L;
            return true;
        }
    }

    /**
     * Local id 7, bit 0x80: refreshes runTimeView's text.
     */
    private boolean onChangeViewModelRunTime(final ObservableField<String> observableField, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 0x80L;
            return true;
        }
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object o, final int fieldId) {
        // Each case must match the id given to updateRegistration in executeBindings; the casts
        // assume the object registered under that id. Unknown ids return false.
        switch (localFieldId) {
            default: {
                return false;
            }
            case 0: {
                return this.onChangeViewModelIsRefund((ObservableField<Integer>) o, fieldId);
            }
            case 1: {
                return this.onChangeViewModelEntity((ObservableField<TripEntity.ItemsBean>) o, fieldId);
            }
            case 2: {
                return this.onChangeViewModelIsRunTime((ObservableField<Integer>) o, fieldId);
            }
            case 3: {
                return this.onChangeViewModelNoPayStr((ObservableField<String>) o, fieldId);
            }
            case 4: {
                return this.onChangeViewModelIsNoPay1((ObservableField<Integer>) o, fieldId);
            }
            case 5: {
                return this.onChangeViewModelPayStr((ObservableField<String>) o, fieldId);
            }
            case 6: {
                return this.onChangeViewModelIsNoPay2((ObservableField<Integer>) o, fieldId);
            }
            case 7: {
                return this.onChangeViewModelRunTime((ObservableField<String>) o, fieldId);
            }
        }
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        // Takes and clears the mask under the lock. A change that arrives during the pass sets
        // fresh bits and triggers another pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Visibility defaults to 0, which is View.VISIBLE. The same mask guards both reading and
        // writing a value, so a default is written only when the view model or the field is null.
        // Example: viewModel null gives a visible image view.
        int refundVisibility = 0;
        int runTimeVisibility = 0;
        BindingCommand bindingCommand = null;
        int noPay2Visibility = 0;
        int noPay1Visibility = 0;
        final TripItemViewModel viewModel = this.viewModel;
        String orderSn = null;
        String endTimeStr = null;
        String noPayStrText = null;
        String payStrText = null;
        String runTimeText = null;
        // 0x3FF covers all ten dirty bits.
        final boolean anyDirty = (mDirtyFlags & 0x3FFL) != 0x0L;
        if (anyDirty) {

            {
                // 0x301 is the field's own bit plus the new-view-model and full-invalidate bits. A
                // new view model therefore re-reads every field, for example 0x100 & 0x301 is not
                // 0.
                if ((mDirtyFlags & 0x301L) != 0x0L) {
                    ObservableField<Integer> isRefund;
                    if (viewModel != null) {
                        isRefund = viewModel.isRefund;
                    } else {
                        isRefund = null;
                    }
                    // Registers the current field under id 0 and replaces any listener on an
                    // earlier view model's field; a null field leaves nothing registered.
                    this.updateRegistration(0, isRefund);
                    // The Integer is used directly as a View visibility constant; null unboxes to
                    // 0.
                    refundVisibility = ViewDataBinding.safeUnbox(isRefund != null ? isRefund.get() : null);
                }
            }

            // 处理数据
            {
                if ((mDirtyFlags & 0x302L) != 0x0L) {
                    ObservableField<TripEntity.ItemsBean> entity;
                    TripEntity.ItemsBean itemsBean;
                    if (viewModel != null) {
                        entity = viewModel.entity;
                    } else {
                        entity = null;
                    }
                    this.updateRegistration(1, entity);
                    if (entity != null)
                        itemsBean = entity.get();
                    else
                        itemsBean = null;
                    // With no item, orderSn and endTimeStr stay null and both text views are given
                    // null text.
                    if (itemsBean != null) {
                        orderSn = itemsBean.getOrderSn(); // 订单号

                        endTimeStr = itemsBean.getEndTimeStr(); // 订单时间

                    }
                }
                // 1、“整行”点击事件
                if ((mDirtyFlags & 0x300L) != 0x0L && viewModel != null) {
                    // The command is not observable, so only bits 0x100 and 0x200 reload it; with
                    // a null view model it stays null.
                    bindingCommand = viewModel.itemClickCommand;
                }
                // 是否“运行中”标志
                if ((mDirtyFlags & 0x304L) != 0x0L) {
                    ObservableField<Integer> isRunTime;
                    if (viewModel != null) {
                        isRunTime = viewModel.isRunTime;
                    } else {
                        isRunTime = null;
                    }
                    this.updateRegistration(2, isRunTime);
                    // Same unboxing as isRefund: a null field or value becomes 0.
                    runTimeVisibility = ViewDataBinding.safeUnbox(isRunTime != null ? isRunTime.get() : null);
                }
            }

            // 单个字段，实现可见性 控制
            {
                if ((mDirtyFlags & 0x308L) != 0x0L) {
                    ObservableField<String> noPayStr;
                    if (viewModel != null) {
                        noPayStr = viewModel.noPayStr;
                    } else {
                        noPayStr = null;
                    }
                    // Registers noPayStr under id 3, matching case 3 in onFieldChange.
                    this.updateRegistration(3, noPayStr);
                    if (noPayStr != null) {
                        noPayStrText = noPayStr.get();
                    }
                }

                if ((mDirtyFlags & 0x310L) != 0x0L) {
                    ObservableField<Integer> isNoPay1;
                    if (viewModel != null) {
                        isNoPay1 = viewModel.isNoPay1;
                    } else {
                        isNoPay1 = null;
                    }
                    this.updateRegistration(4, isNoPay1);
                    noPay1Visibility = ViewDataBinding.safeUnbox(isNoPay1 != null ? isNoPay1.get() : null);
                }

                if ((mDirtyFlags & 0x320L) != 0x0L) {
                    ObservableField<String> payStr;
                    if (viewModel != null) {
                        payStr = viewModel.payStr;
                    } else {
                        payStr = null;
                    }
                    this.updateRegistration(5, payStr);
                    if (payStr != null) {
                        payStrText = payStr.get();
                    }
                }

                if ((mDirtyFlags & 0x340L) != 0x0L) {
                    ObservableField<Integer> isNoPay2;
                    if (viewModel != null) {
                        isNoPay2 = viewModel.isNoPay2;
                    } else {
                        isNoPay2 = null;
                    }
                    this.updateRegistration(6, isNoPay2);
                    // Written as an explicit branch, but the result equals the other visibility
                    // reads: null gives 0.
                    if (isNoPay2 != null) {
                        noPay2Visibility = ViewDataBinding.safeUnbox(isNoPay2.get());
                    } else {
                        noPay2Visibility = 0;
                    }
                }

                if ((mDirtyFlags & 0x380L) != 0x0L) {
                    ObservableField<String> runTime;
                    if (viewModel != null) {
                        runTime = viewModel.runTime;
                    } else {
                        runTime = null;
                    }
                    // Registers runTime under id 7, the last local id.
                    this.updateRegistration(7, runTime);
                    if (runTime != null) {
                        runTimeText = runTime.get();
                    }
                }
            }
        }

        // 退款标志图片的可见性
        if ((mDirtyFlags & 0x301L) != 0x0L) {
            // Each write below uses the same mask as the read above, so only views whose inputs
            // changed are touched.
            imageView.setVisibility(refundVisibility);
        }
        // 点击事件
        if ((mDirtyFlags & 0x300L) != 0x0L) {
            // Sets itemLayout's click to the view model's command, which is null when there is no
            // view model.
            ViewAdapter.onClickCommand(itemLayout, bindingCommand, false);
        }
        // 订单号、时间
        if ((mDirtyFlags & 0x302L) != 0x0L) {
            // Both texts share the entity bit, so they always refresh together.
            TextViewBindingAdapter.setText(orderSnView, orderSn);
            TextViewBindingAdapter.setText(endTimeView, endTimeStr);
        }
        // 支付标签的文字
        if ((mDirtyFlags & 0x320L) != 0x0L) {
            TextViewBindingAdapter.setText(payStrView, payStrText);
        }

        // 运行中标签 状态
        if ((mDirtyFlags & 0x304L) != 0x0L) {
            // Shows or hides the running tag with the value read from isRunTime.
            runTimeLayoutView.setVisibility(runTimeVisibility);
        }

        // 运行时间文字
        if ((mDirtyFlags & 0x380L) != 0x0L) {
            TextViewBindingAdapter.setText(runTimeView, runTimeText);
        }
        // 未支付标签
        if ((mDirtyFlags & 0x310L) != 0x0L) {
            // noPayView's visibility comes from isNoPay1, while noPayStrView's comes from
            // isNoPay2, two separate fields.
            noPayView.setVisibility(noPay1Visibility);
        }
        // 未支付标签的文字
        if ((mDirtyFlags & 0x308L) != 0x0L) {
            TextViewBindingAdapter.setText(noPayStrView, noPayStrText);
        }
        // 未支付文字的可见性
        if ((mDirtyFlags & 0x340L) != 0x0L) {
            noPayStrView.setVisibility(noPay2Visibility);
        }

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending whenever any dirty bit remains, including right after construction, before
            // the first pass.
            return this.mDirtyFlags != 0x0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs; 0x200 alone is enough because every mask in executeBindings
            // includes it.
            this.mDirtyFlags = 512L;
        }
        // Schedules executeBindings instead of running it now.
        this.requestRebind();
    }

    @Override
    public boolean setVariable(final int variableId, final Object o) {
        boolean handled = true;
        // 3 is the variable id of the view model, the same id passed to notifyPropertyChanged in
        // setViewModel; any other id is reported as not handled.
        if (3 == variableId) {
            this.setViewModel((TripItemViewModel) o);
        } else {
            handled = false;
        }
        return handled;
    }

    @Override
    public void setViewModel(final TripItemViewModel viewModel) {

        // Stored before the dirty bit is set, so the pass triggered below reads the new view model
        // and re-registers ids 0 to 7 against its fields.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 0x100L;
        }
        this.notifyPropertyChanged(3);
        super.requestRebind();

    }
}
