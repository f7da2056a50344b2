/*
 * Data-binding class for the cycling screen that pushes fields and commands from a
 * CyclingViewModel and a RecyclerView adapter into the layout's views. Each observed input owns
 * one bit in mDirtyFlags. Observable-field callbacks and the setters OR in their bit, and
 * executeBindings swaps the mask to zero under the lock, reads only the view-model values whose
 * mask overlaps it, then writes only the matching views. Bit 0x80 marks a full invalidation and
 * appears in every mask, so the first bind touches every view. The included no-data binding is
 * invalidated, given the lifecycle owner and executed together with this one.
 */
package unnamed;
import me.goldze.mvvmhabit.binding.viewadapter.recyclerview.LayoutManagers;
import androidx.databinding.ObservableList;
import androidx.databinding.InverseBindingListener;
import androidx.lifecycle.LifecycleOwner;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapters;
import me.tatarka.bindingcollectionadapter2.ItemBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.milevio.user.R;
import com.jalvivio.user.entity.CyclingEntity;
import com.jalvivio.user.ui.base.viewModel.NoDataViewModel;
import com.jalvivio.user.ui.cycling.CyclingViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

/**
 * 骑行页面
 **/

public class CyclingBinding extends FragmentCyclingBinding {
    
	/**
	 * Slot 5 of the 26 mapped views holds one include, the content_no_data layout, whose binding
	 * is stored in slot 15.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(26);
	/**
	 * Views that have an id but no binding expression, mapped to slots 16 to 25 so the base class
	 * can hold them.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sIncludes.setIncludes(5, new String[]{"content_no_data"}, new int[]{15},
				new int[]{R.layout.content_no_data});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.linearLayout13, 16);
		sViewsWithIds.put(R.id.ll_card, 17);
		sViewsWithIds.put(R.id.clayout, 18);
		sViewsWithIds.put(R.id.image_no, 19);
		sViewsWithIds.put(R.id.tv_no, 20);
		sViewsWithIds.put(R.id.imageView2, 21);
		sViewsWithIds.put(R.id.linearLayout4, 22);
		sViewsWithIds.put(R.id.textView26, 23);
		sViewsWithIds.put(R.id.linearLayout12, 24);
		sViewsWithIds.put(R.id.textView37, 25);
	}
	@NonNull
	public final ConstraintLayout mRootLayout;
	@NonNull
	public final LinearLayout mEmptyLayout;
	@NonNull
	public final NoDataBinding mNoDataBinding;
	@NonNull
	public final RecyclerView mRecyclerView;
	@NonNull
	public final TextView mRemarkText;
	@NonNull
	public final TextView mNameText;
	@NonNull
	public final TextView mCashAmountText;
	@NonNull
	public final TextView mPayButton;
	@NonNull
	public final TextView mCancelButton;
	@NonNull
	public final TextView mCouponButton;
	@NonNull
	public final TextView mSubmitButton;
	// 输入框内容回写到 viewModel.payButtonText
	public InverseBindingListener remarkListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Runs when payText's text changes, and writes nothing if the view model or its
            // payButtonText field is null. The write fires onChangeViewModelPayStr, and setText in
            // executeBindings skips text equal to what is already shown, so the echo stops there.
            String textString = TextViewBindingAdapter.getTextString(payText);
            CyclingViewModel viewModel = mViewModel;
            boolean variableSet = viewModel != null;
            boolean fieldSet = false;
            if (variableSet) {
				ObservableField<String> remark = viewModel.payButtonText;
                fieldSet = remark != null;
                if(fieldSet){
					remark.set(textString);
				}
            }
        }
    };
	/**
	 * Starts with every bit set, so hasPendingBindings reports work before the constructor's
	 * invalidateAll narrows the mask to 0x80.
	 */
	public long mDirtyFlags = -1L;

	@SuppressWarnings({"UnusedDeclaration", "RedundantSuppression"})
	public CyclingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// mapBindings walks the inflated root and returns a 26-slot array indexed by the numbers
		// in sIncludes and sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 26, sIncludes,
				sViewsWithIds));
	}

	public CyclingBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
		// The 5 passed up is the count of observable fields this class registers, local ids 0 to 4
		// in onFieldChange. The remaining slots become the base class's view fields.
		super(bindingComponent, root, 5
			, (ConstraintLayout) bindings[18]
			, (ConstraintLayout) bindings[6]
			, (CustomTitleBar) bindings[1]
			, (android.widget.ImageView) bindings[19]
			, (android.widget.ImageView) bindings[21]
			, (android.widget.LinearLayout) bindings[24]
			, (android.widget.LinearLayout) bindings[16]
			, (android.widget.LinearLayout) bindings[22]
			, (android.widget.LinearLayout) bindings[17]
			, (android.widget.TextView) bindings[7]
			, (android.widget.TextView) bindings[23]
			, (android.widget.TextView) bindings[25]
			, (android.widget.TextView) bindings[20]
			, (android.widget.TextView) bindings[12]
			, (android.widget.TextView) bindings[14]
			);
		// Bound views carry layout tags that mapBindings uses to find them, and the tags are
		// cleared once the views are found.
		this.payLayout.setTag(null);
		this.titleBar.setTag(null);
		this.mRootLayout = (ConstraintLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mRemarkText = (TextView) bindings[10];
		this.mRemarkText.setTag(null);
		this.mCashAmountText = (TextView) bindings[11];
		this.mCashAmountText.setTag(null);
		this.mPayButton = (TextView) bindings[13];
		this.mPayButton.setTag(null);
		this.mCancelButton = (TextView) bindings[2];
		this.mCancelButton.setTag(null);
		this.mRecyclerView = (RecyclerView) bindings[3];
		this.mRecyclerView.setTag(null);
		this.mCouponButton = (TextView) bindings[4];
		this.mCouponButton.setTag(null);
		this.mEmptyLayout = (LinearLayout) bindings[5];
		this.mEmptyLayout.setTag(null);
		this.mNoDataBinding = (NoDataBinding) bindings[15];
		// Registers the included binding as a child of this one.
		setContainedBinding(this.mNoDataBinding);
		this.mSubmitButton = (TextView) bindings[8];
		this.mSubmitButton.setTag(null);
		this.mNameText = (TextView) bindings[9];
		this.mNameText.setTag(null);
		agreementText.setTag(null);
		originalAmountText.setTag(null);
		payText.setTag(null);
		setRootTag(root);
		// Schedules the first full bind, so executeBindings runs later and not inside the
		// constructor.
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
			// 0x80 is in every mask in executeBindings. After this, each view is rewritten once,
			// including the one-time layout manager and text watcher setup.
			mDirtyFlags = 128;
		}
		mNoDataBinding.invalidateAll();
		requestRebind();
	}

	@SuppressWarnings({"RedundantIfStatement", "SimplifiableIfStatement"})
	@Override
	public boolean hasPendingBindings() {
		synchronized(this) {
			if (mDirtyFlags != 0) {
				return true;
			}
		}
		// Pending work in the included no-data binding also counts.
		if (mNoDataBinding.hasPendingBindings()) {
			return true;
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Ids 2 and 3 are the adapter and viewModel variables. Any other id is left unhandled and
		// reported with false.
		if (2 == variableId) {
			setAdapter((BindingRecyclerViewAdapter) variable);
		}
		else if (3 == variableId) {
			setViewModel((com.jalvivio.user.ui.cycling.CyclingViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setLifecycleOwner(@NonNull LifecycleOwner lifecycle_owner) {
		super.setLifecycleOwner(lifecycle_owner);
		// The included binding gets the same owner, so its own observers follow the same
		// lifecycle.
		mNoDataBinding.setLifecycleOwner(lifecycle_owner);
	}

	@Override
	public void setAdapter(@Nullable BindingRecyclerViewAdapter Adapter) {
		mAdapter = Adapter;
		synchronized(this) {
			// 0x20 appears only in the 0xe4 mask, so a new adapter rebinds just the RecyclerView.
			mDirtyFlags |= 32L;
		}
		notifyPropertyChanged(2);
		super.requestRebind();
	}
	
	@Override
	public void setViewModel(@Nullable CyclingViewModel ViewModel) {
		mViewModel = ViewModel;
		synchronized(this) {
			// 0x40 is part of every view-model mask, so a new view model rereads and rewrites all
			// of its fields and commands.
			mDirtyFlags |= 64L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId,Object object, int fieldId) {
		// Local ids match the updateRegistration calls in executeBindings: 0 entity, 1
		// bottomVisibility, 2 items, 3 selectedItem, 4 payButtonText. Returning true asks the base
		// class to schedule a rebind.
		switch (localFieldId) {
		case 0 :
			return onChangeViewModelSelectItemEntity((ObservableField<CyclingEntity.ItemsBean>) object, fieldId);
		case 1 :
			return onChangeViewModelIsPay((ObservableInt) object, fieldId);
		case 2 :
			return onChangeViewModelObservableList((ObservableList<CyclingItem>) object, fieldId);
		case 3 :
			return onChangeViewModelSelectItem((ObservableField<CyclingItem>) object, fieldId);
		case 4 :
			return onChangeViewModelPayStr((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelSelectItemEntity(ObservableField<CyclingEntity.ItemsBean> ViewModelSelectItemEntity, int fieldId) {
		// Field id 0 means the whole observable changed, and other property ids are ignored.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelIsPay(ObservableInt ViewModelIsPay, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x2L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelObservableList(ObservableList<CyclingItem> ViewModelObservableList, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x4L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelSelectItem(ObservableField<CyclingItem> ViewModelSelectItem, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x8L;
			}
			return true;
		}
		return false;
	}
	private boolean onChangeViewModelPayStr(ObservableField<String> ViewModelPayStr, int fieldId) {
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x10L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		// Flags are copied and cleared under the lock, so changes arriving during the bind set
		// fresh bits for the next pass instead of being lost.
		long dirtyFlags = 0;
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		BindingRecyclerViewAdapter adapter = mAdapter;
		int viewModelIsPayGet = 0;
		CyclingViewModel viewModel = mViewModel;
		String viewModelSelectItemOriginalAmount = null;
		String viewModelSelectItemName = null;
		String viewModelSelectItemCashAmount = null;
		String viewModelSelectItemRemark = null;
		String viewModelPayStrGet = null;
		ObservableInt viewModelIsPay = null;
		BindingCommand<TextView> viewModelAgeReplyCommand = null;
		CyclingEntity.ItemsBean viewModelSelectItemEntityGet = null;
		BindingCommand viewModelShowAgreementCommand = null;
		ObservableField<CyclingEntity.ItemsBean> viewModelSelectItemEntity = null;
		NoDataViewModel viewModelNoData = null;
		BindingCommand viewModelRechargeAgreementCommand = null;
		BindingCommand viewModelPayCommand = null;
		ObservableList<CyclingItem> viewModelObservableList = null;
		BindingCommand viewModelResetCommand = null;
		BindingCommand viewModelToggleAgreementCommand = null;
		CyclingItem viewModelSelectItemGet = null;
		BindingCommand viewModelAgeShutdownCommand = null;
		BindingCommand viewModelToPurchasedCommand = null;
		ItemBinding viewModelItemBinding = null;
		ObservableField<CyclingItem> viewModelSelectItem = null;
		ObservableField<String> viewModelPayStr = null;

		// Reads happen only when some bit is set, and each block below tests the bits of the
		// inputs it depends on.
		if ((dirtyFlags & 0xffL) != 0) {
				// 0xc0 is viewModel or full invalidation. The command objects and the no-data view
				// model are reread only when the view model itself is replaced.
				if ((dirtyFlags & 0xc0L) != 0) {
					if (viewModel != null) {
						// read viewModel.showAgreementCommand
						viewModelShowAgreementCommand = viewModel.showAgreementCommand;
						// read viewModel.closeCommand
						viewModelAgeShutdownCommand = viewModel.closeCommand;
						// read viewModel.rechargeAgreementCommand
						viewModelRechargeAgreementCommand = viewModel.rechargeAgreementCommand;
						// read viewModel.payCommand
						viewModelPayCommand = viewModel.payCommand;
						// read viewModel.toggleAgreementCommand
						viewModelToggleAgreementCommand = viewModel.toggleAgreementCommand;
						// read viewModel.selectViewCommand
						viewModelAgeReplyCommand = viewModel.selectViewCommand;
						// read viewModel.toPurchasedCommand
						viewModelToPurchasedCommand = viewModel.toPurchasedCommand;
						// read viewModel.resetCommand
						viewModelResetCommand = viewModel.resetCommand;
						// read viewModel.emptyViewModel
						viewModelNoData = viewModel.emptyViewModel;
					}
				}
				if ((dirtyFlags & 0xc2L) != 0) {

						if (viewModel != null) {
							// read viewModel.bottomVisibility
							viewModelIsPay = viewModel.bottomVisibility;
						}
						// Called even with a null field, so a previous registration on id 1 is
						// dropped.
						updateRegistration(1, viewModelIsPay);


						// With no view model the value stays 0, which setVisibility takes as
						// View.VISIBLE.
						if (viewModelIsPay != null) {
							// read viewModel.bottomVisibility.get()
							viewModelIsPayGet = viewModelIsPay.get();
						}
				}
				if ((dirtyFlags & 0xe4L) != 0) {

						if (viewModel != null) {
							// read viewModel.itemBinding
							viewModelItemBinding = viewModel.itemBinding;
							// read viewModel.items
							viewModelObservableList = viewModel.items;
						}
						// Registering the list makes insertions and removals set bit 0x4 through
						// onFieldChange.
						updateRegistration(2, viewModelObservableList);
				}
				// 0xc9 covers selectedItem (0x8), its entity (0x1) and 0xc0. For example,
				// selecting a new item sets 0x8, the whole chain is reread and entity id 0 is
				// re-registered on the new item's field.
				if ((dirtyFlags & 0xc9L) != 0) {

						if (viewModel != null) {
							// read viewModel.selectedItem
							viewModelSelectItem = viewModel.selectedItem;
						}
						updateRegistration(3, viewModelSelectItem);


						if (viewModelSelectItem != null) {
							// read viewModel.selectedItem.get()
							viewModelSelectItemGet = viewModelSelectItem.get();
						}



						if (viewModelSelectItemGet != null) {
							// read viewModel.selectedItem.get().entity
							viewModelSelectItemEntity = viewModelSelectItemGet.entity;
						}
						// Re-registering moves the entity listener to the currently selected item.
						// If any link in the chain is null, the listener is unregistered and all
						// four texts become null.
						updateRegistration(0, viewModelSelectItemEntity);


						if (viewModelSelectItemEntity != null) {
							// read viewModel.selectedItem.get().entity.get()
							viewModelSelectItemEntityGet = viewModelSelectItemEntity.get();
						}


						if (viewModelSelectItemEntityGet != null) {
							// read viewModel.selectedItem.get().entity.get().originalAmount
							viewModelSelectItemOriginalAmount = viewModelSelectItemEntityGet.getOriginalAmount();
							// read viewModel.selectedItem.get().entity.get().name
							viewModelSelectItemName = viewModelSelectItemEntityGet.getName();
							// read viewModel.selectedItem.get().entity.get().cashAmount
							viewModelSelectItemCashAmount = viewModelSelectItemEntityGet.getCashAmount();
							// read viewModel.selectedItem.get().entity.get().remark
							viewModelSelectItemRemark = viewModelSelectItemEntityGet.getRemark();
						}
					}
					// 0xd0 is payButtonText (0x10) plus the view-model and full bits.
					if ((dirtyFlags & 0xd0L) != 0) {

							if (viewModel != null) {
								// read viewModel.payButtonText
								viewModelPayStr = viewModel.payButtonText;
							}
							updateRegistration(4, viewModelPayStr);


							if (viewModelPayStr != null) {
								// read viewModel.payButtonText.get()
								viewModelPayStrGet = viewModelPayStr.get();
							}
					}
		}
		if ((dirtyFlags & 0xc2L) != 0) {
			// The int is passed straight through, so bottomVisibility must hold a View visibility
			// constant.
			this.payLayout.setVisibility(viewModelIsPayGet);
		}
		// Click commands are replaced whenever the view model is, and null commands are passed
		// when the view model is null.
		if ((dirtyFlags & 0xc0L) != 0) {
			ViewAdapter.onClickCommand(this.payLayout, viewModelResetCommand, false);
			ViewAdapter.onClickCommand(this.titleBar, viewModelAgeShutdownCommand, false);
			ViewAdapter.onClickCommand(this.mPayButton, viewModelResetCommand, false);
			ViewAdapter.onClickCommand(this.mCancelButton, viewModelToPurchasedCommand, false);
			ViewAdapter.onClickCommand(this.mCouponButton, viewModelShowAgreementCommand, false);
			this.mNoDataBinding.setViewModel(viewModelNoData);
			ViewAdapter.onClickCommand(this.mSubmitButton, viewModelRechargeAgreementCommand, false);
			ViewAdapter.replyCurrentView(this.agreementText, viewModelAgeReplyCommand);
			ViewAdapter.onClickCommand(this.agreementText, viewModelToggleAgreementCommand, false);
			ViewAdapter.onClickCommand(this.payText, viewModelPayCommand, false);
		}
		// These texts show the selected entity's fields and are rewritten when the selection, its
		// entity or the view model changes.
		if ((dirtyFlags & 0xc9L) != 0) {
			TextViewBindingAdapter.setText(this.mRemarkText, viewModelSelectItemRemark);
			TextViewBindingAdapter.setText(this.mNameText, viewModelSelectItemName);
			TextViewBindingAdapter.setText(this.mCashAmountText, viewModelSelectItemCashAmount);
			TextViewBindingAdapter.setText(this.originalAmountText, viewModelSelectItemOriginalAmount);
		}
		// Set only on a full invalidation, because the linear layout manager and the watcher
		// feeding remarkListener depend on no input.
		if ((dirtyFlags & 0x80L) != 0) {
			me.goldze.mvvmhabit.binding.viewadapter.recyclerview.ViewAdapter.setLayoutManager(this.mRecyclerView, LayoutManagers.linear());
			TextViewBindingAdapter.setTextWatcher(this.payText, null, null, null, remarkListener);
		}
		if ((dirtyFlags & 0xe4L) != 0) {
			// Item binding, items and adapter are passed together, so a change to any one of them
			// rebinds the RecyclerView with all three.
			BindingRecyclerViewAdapters.setAdapter(this.mRecyclerView, viewModelItemBinding, viewModelObservableList, adapter, null, null, null);
		}
		if ((dirtyFlags & 0xd0L) != 0) {
			TextViewBindingAdapter.setText(this.payText, viewModelPayStrGet);
		}
		// Runs the included no-data binding's pending work right after this one's.
		executeBindingsOn(mNoDataBinding);
	}
	/* flag mapping
		flag 0 (0x1L): viewModel.selectedItem.entity
		flag 1 (0x2L): viewModel.bottomVisibility
		flag 2 (0x4L): viewModel.items
		flag 3 (0x8L): viewModel.selectedItem
		flag 4 (0x10L): viewModel.payButtonText
		flag 5 (0x20L): adapter
		flag 6 (0x40L): viewModel
		flag 7 (0x80L): null
	flag mapping end*/
}
