/*
 * Screen for a deposit refund request. It inflates fragment_refund_deposit and binds it to a
 * RefundDepositViewModel obtained through the shared ViewModelFactory. All input handling and
 * submission are left to that view model, so the lifecycle hooks below stay empty.
 */
package com.jalvivio.user.ui.deposit;

import android.os.Bundle;

import com.milevio.user.R;

import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.FragmentRefundDepositBinding;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class RefundDepositFragment extends BaseActivity<FragmentRefundDepositBinding, RefundDepositViewModel> {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.fragment_refund_deposit;
    }

    @Override
    public int initVariableId() {
        // Returned to BaseActivity as the binding variable id for the view model, so the layout
        // must declare its view-model variable under this same id or the binding will not receive
        // it.
        return 3;
    }

    @Override
    public RefundDepositViewModel initViewModel() {
        // requireNonNull fails fast if no Application is available before the factory is built,
        // and ViewModelProviders keeps one instance per activity across configuration changes.
        ViewModelFactory factory = ViewModelFactory.getInstance(Objects.requireNonNull(getApplication()));
        RefundDepositViewModel viewModel = ViewModelProviders.of(this, factory).get(RefundDepositViewModel.class);
        return viewModel;
    }

    @Override
    public void initData() {
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initViewObservable() {

    }
}
