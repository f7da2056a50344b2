/*
 * Wraps one view model of any BaseViewModel subtype in a public, reassignable field.
 */
package unnamed;

import me.goldze.mvvmhabit.base.BaseViewModel;

public class ViewModelHolder<VM extends BaseViewModel> {

    public VM viewModel;

    public ViewModelHolder(VM viewModel) {
        this.viewModel = viewModel;
    }

}
