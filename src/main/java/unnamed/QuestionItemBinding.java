/*
 * Binds a question list item: the title text comes from viewModel.entity and the root layout's
 * click handler from the view model's clickCommand. Setters and observable callbacks set bits in
 * dirtyFlags and request a rebind, and executeBindings takes and clears the flags under a lock,
 * then updates only the views whose bits are set.
 */
package unnamed;
import androidx.databinding.DataBindingComponent;
import me.goldze.mvvmhabit.binding.command.BindingCommand;
import androidx.databinding.adapters.TextViewBindingAdapter;
import me.goldze.mvvmhabit.binding.viewadapter.view.ViewAdapter;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.jalvivio.user.entity.QuestionEntity;

public class QuestionItemBinding extends BaseDataBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    public static final SparseIntArray VIEWS_WITH_IDS = null;

    // Bits: 1 = booleans, 2 = viewModel.entity, 4 = viewModel, 8 = invalidate all
    public long dirtyFlags = -1;

    public final LinearLayout rootLayout;


    public QuestionItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 2, INCLUDES, VIEWS_WITH_IDS));
    }

    public QuestionItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots are reserved: 0 for booleans and 1 for the view model's
        // entity field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (TextView) bindings[1]
        );
        titleView.setTag(null);
        rootLayout = (LinearLayout) bindings[0];
        rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }


    @Override
    public void executeBindings() {
        long dirtyFlags;
        // Snapshot and reset under the lock so a change arriving during this pass sets fresh bits
        // and triggers another rebind instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand radioClickCommand = null;
        QuestionItemViewModel viewModel = this.viewModel;
        String entityTitle = null;
        // 14 is 2|4|8, so the title is recomputed when the entity field changed, the view model
        // was replaced, or everything was invalidated. Example: after setViewModel the flags are
        // 4, and 4 & 14 = 4, so this block runs.
        if ((dirtyFlags & 14) != 0) {

            ObservableField<QuestionEntity> seventeen = viewModel != null ? viewModel.entity : null;


            // Moves the listener to the current entity field, or drops it when null, so a later
            // set on that field reaches onChangeViewModelEntity.
            updateRegistration(1, seventeen);


            QuestionEntity questionEntity = seventeen != null ? seventeen.get() : null;

            if (questionEntity != null)
                entityTitle = questionEntity.getTitle();

            // 12 is 4|8: the click command is re-read only when the view model itself changed or
            // all was invalidated, since an entity change (bit 2) does not affect it.
            if ((dirtyFlags & 12) != 0) {
                if (viewModel != null) {

                    radioClickCommand = viewModel.clickCommand;
                }
            }

        }

        if ((dirtyFlags & 14) != 0) {

            TextViewBindingAdapter.setText(this.titleView, entityTitle);
        }

        if ((dirtyFlags & 12) != 0) {


            ViewAdapter.onClickCommand(this.rootLayout
                    , radioClickCommand, false);
        }


    }


    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 8 alone is enough, because both masks 14 and 12 include it.
            dirtyFlags = 8;
        }
        requestRebind();
    }


    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {

            case 0:
                return onChangeBooleans((ObservableBoolean) object, fieldId);

            case 1:
                return onChangeViewModelEntity((ObservableField<QuestionEntity>) object, fieldId);
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Ids 4 and 3 select booleans and viewModel; any other id is rejected by returning false.
        if (4 == variableId) {
            setBooleans((ObservableBoolean) variable);
        } else if (3 == variableId) {
            setViewModel((QuestionItemViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    @Override
    public void setViewModel(QuestionItemViewModel variable) {
        this.viewModel = variable;

        synchronized (this) {

            dirtyFlags |= 4;

        }

        notifyPropertyChanged(3);

        super.requestRebind();


    }

    @Override
    public void setBooleans(ObservableBoolean booleans) {
        this.booleans = booleans;

    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {

                return true;
            }
        }

        return false;

    }


    private boolean onChangeBooleans(ObservableBoolean booleans, int fieldId) {
        // Only property id 0, meaning the whole value, marks bit 1; other ids return false so no
        // rebind is requested.
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 1;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeViewModelEntity(ObservableField<QuestionEntity> viewModelEntity, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 2;
                }
                return true;
            }
        }
        return false;
    }


}
