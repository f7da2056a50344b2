/*
 * Data-binding class for the photo return screen that binds a PhotoReturnViewModel to its layout
 * in both directions. The faultDesc field is shown in remarkEdit, edits in remarkEdit are written
 * back through remarkListener, and four view-model commands become click handlers. mDirtyFlags
 * holds three bits: 0x1 for faultDesc, 0x2 for the view model and 0x4 for a full invalidation.
 * Setters and field callbacks OR bits in, and executeBindings clears the mask under the lock and
 * rewrites only the views whose bits are set.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.milevio.user.R;
import com.jalvivio.user.ui.photoReturn.PhotoReturnViewModel;
import com.jalvivio.user.widget.CustomTitleBar;

/**
 * 照片归还页面
 **/

public class PhotoReturnBinding extends PhotoReturnBindingBase {
    
	/**
	 * There are no included layouts, so mapBindings gets null here.
	 */
	@Nullable
	public static final ViewDataBinding.IncludedLayouts sIncludes = null;
	/**
	 * Id-only views are mapped to slots 6 to 10.
	 */
	@Nullable
	public static final SparseIntArray sViewsWithIds;
	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.preview_f, 6);
		sViewsWithIds.put(R.id.linearLayout5, 7);
		sViewsWithIds.put(R.id.imageView6, 8);
		sViewsWithIds.put(R.id.ll_bg, 9);
		sViewsWithIds.put(R.id.tv_number, 10);
	}
	@NonNull
	public final LinearLayout mRootLayout;
	@NonNull
	public final CustomTitleBar mTitleBar;
	@NonNull
	public final TextView mSubmitText;
	// 输入框内容回写到 viewModel.faultDesc
	public InverseBindingListener remarkListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Skipped when the view model or faultDesc is null. The write triggers
            // onChangeViewModelRemarks, and setText skips text equal to what remarkEdit already
            // shows, so the round trip ends.
            String textString = TextViewBindingAdapter.getTextString(remarkEdit);
            PhotoReturnViewModel viewModel = mViewModel;
            boolean variableSet = viewModel != null;
            boolean fieldSet = false;
            if (variableSet) {
				ObservableField<String> remark = viewModel.faultDesc;
                fieldSet = remark != null;
                if(fieldSet){
					remark.set(textString);
				}
            }
        }
    };
	public long mDirtyFlags = -1L;

	@SuppressWarnings({"UnusedDeclaration", "RedundantSuppression"})
	public PhotoReturnBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
		// 11 slots: 0 to 5 carry bindings or are passed to the base class, and 6 to 10 come from
		// sViewsWithIds.
		this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes,
				sViewsWithIds));
	}

	public PhotoReturnBinding(DataBindingComponent bindingComponent, View root,Object[] bindings) {
		// 1 is the count of observed fields, with faultDesc at local id 0.
		super(bindingComponent, root, 1
			, (android.widget.EditText) bindings[4]
			, (android.widget.ImageView) bindings[8]
			, (android.widget.ImageView) bindings[2]
			, (android.widget.LinearLayout) bindings[7]
			, (android.widget.LinearLayout) bindings[9]
			, (android.widget.FrameLayout) bindings[6]
			, (android.widget.TextView) bindings[10]
			, (android.widget.TextView) bindings[5]
			);
		this.remarkEdit.setTag(null);
		this.punishImage.setTag(null);
		this.mRootLayout = (LinearLayout) bindings[0];
		this.mRootLayout.setTag(null);
		this.mTitleBar = (CustomTitleBar) bindings[1];
		this.mTitleBar.setTag(null);
		this.mSubmitText = (TextView) bindings[3];
		this.mSubmitText.setTag(null);
		uploadNoPoolText.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	@Override
	public void invalidateAll() {
		synchronized(this) {
				// 0x4 falls inside both the 0x7 and 0x6 masks, so the first pass sets the text,
				// the watcher and every click command.
				mDirtyFlags = 0x4L;
		}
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
		return false;
	}

	@Override
	public boolean setVariable(int variableId, @Nullable Object variable)  {
		boolean variableSet = true;
		// Only id 3 (viewModel) is accepted, and other ids return false.
		if (3 == variableId) {
			setViewModel((com.jalvivio.user.ui.photoReturn.PhotoReturnViewModel) variable);
		}
		else {
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	public void setViewModel(@Nullable PhotoReturnViewModel ViewModel) {
		mViewModel = ViewModel;
		synchronized(this) {
			// 0x2 makes executeBindings reread the commands and faultDesc from the new view model.
			mDirtyFlags |= 0x2L;
		}
		notifyPropertyChanged(3);
		super.requestRebind();
	}

	@Override
	public boolean onFieldChange(int localFieldId,Object object, int fieldId) {
		switch (localFieldId) {
		case 0 :
			return onChangeViewModelRemarks((ObservableField<String>) object, fieldId);
		}
		return false;
	}

	private boolean onChangeViewModelRemarks(ObservableField<String> ViewModelRemarks, int fieldId) {
		// Only a whole-field change (id 0) marks faultDesc dirty.
		if (fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
			}
			return true;
		}
		return false;
	}

	@Override
	public void executeBindings() {
		long dirtyFlags = 0;
		// Flags are swapped under the lock, so bits set during the bind wait for the next pass.
		synchronized(this) {
			dirtyFlags = mDirtyFlags;
			mDirtyFlags = 0;
		}
		java.lang.String viewModelRemarksGet = null;
		BindingCommand viewModelUploadNoPoolBinder = null;
		PhotoReturnViewModel viewModel = mViewModel;
		BindingCommand viewModelSubmitBinder = null;
		BindingCommand viewModelTakePictureBinder = null;
		androidx.databinding.ObservableField<java.lang.String> viewModelRemarks = null;
		BindingCommand viewModelPunishBinder = null;

		if ((dirtyFlags & 0x7L) != 0) {



				if ((dirtyFlags & 0x6L) != 0) {
					if (viewModel != null) {
						// read viewModel.submitCommand
						viewModelUploadNoPoolBinder = viewModel.submitCommand;
						// read viewModel.backCommand
						viewModelSubmitBinder = viewModel.backCommand;
						// read viewModel.resetCommand
						viewModelPunishBinder = viewModel.resetCommand;
						// read viewModel.takePictureCommand
						viewModelTakePictureBinder = viewModel.takePictureCommand;
					}
				}

				// faultDesc is reread whenever any bit is set, so its registration follows the
				// current view model. A null model unregisters id 0 and clears the text.
				if (viewModel != null) {
					// read viewModel.faultDesc
					viewModelRemarks = viewModel.faultDesc;
				}
				updateRegistration(0, viewModelRemarks);


				if (viewModelRemarks != null) {
					// read viewModel.faultDesc.get()
					viewModelRemarksGet = viewModelRemarks.get();
				}
		}
		if ((dirtyFlags & 0x7L) != 0) {
			TextViewBindingAdapter.setText(this.remarkEdit, viewModelRemarksGet);
		}
		if ((dirtyFlags & 0x4L) != 0) {
			// Attached once per full invalidation, and this watcher is what calls remarkListener.
			TextViewBindingAdapter.setTextWatcher(this.remarkEdit, null, null, null, remarkListener);
		}
		if ((dirtyFlags & 0x6L) != 0) {
			// Click handlers are replaced only when the view model changes or on full
			// invalidation, and a null view model passes null commands.
			ViewAdapter.onClickCommand(this.punishImage, viewModelPunishBinder, false);
			ViewAdapter.onClickCommand(this.mTitleBar, viewModelSubmitBinder, false);
			ViewAdapter.onClickCommand(this.mSubmitText, viewModelTakePictureBinder, false);
			ViewAdapter.onClickCommand(this.uploadNoPoolText, viewModelUploadNoPoolBinder, false);
		}
	}
	/* flag mapping
		flag 0 (0x1L): viewModel.faultDesc
		flag 1 (0x2L): viewModel
		flag 2 (0x4L): null
	flag mapping end*/
}
