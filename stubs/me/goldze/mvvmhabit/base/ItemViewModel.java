/*
 * Stand-in for MVVMHabit's me.goldze.mvvmhabit.base.ItemViewModel (the library is not served): a
 * list item's view model that holds the view model of its screen. It is the first commit's
 * ViewModelHolder under the library's name.
 */
package me.goldze.mvvmhabit.base;

import unnamed.ViewModelHolder;

public class ItemViewModel<VM extends BaseViewModel> extends ViewModelHolder<VM> {
    public ItemViewModel(VM viewModel) {
        super(viewModel);
    }
}
