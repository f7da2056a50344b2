/*
 * A fragment that lists the user's purchased cycling cards through PurchasedCyclingViewModel. On
 * startup it hides the pay bar, attaches a binding adapter and requests the list. A tap on the
 * card notice opens an agreement dialog. The dialog loads a URL read from shared preferences at
 * tap time, so the latest stored value is used.
 */
package com.jalvivio.user.ui.purchasedCycling;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milevio.user.R;

import androidx.lifecycle.ViewModelProviders;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.ViewModelFactory;
import unnamed.AgreementDialog;
import unnamed.PurchasedCyclingBindingBase;
import me.goldze.mvvmhabit.utils.SPUtils;

public class PurchasedCyclingFragment extends BaseFragment<PurchasedCyclingBindingBase, PurchasedCyclingViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_purchased_cycling;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // The view model's pay bar visibility starts at 0, which is View.VISIBLE, so it is hidden
        // here until an item is selected.
        viewModel.payBarVisibility.set(View.GONE);

        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        viewModel.requestList();
        binding.cardNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String url = SPUtils.getInstance().getString("PROTOCOL_BICYCLE_CARD");
                AgreementDialog.Builder builder = new AgreementDialog.Builder(getActivity());
                builder.setUrl(url);
                builder.setTitle("骑行卡使用须知");
                //设置确定按钮
                builder.setOkButtonText("我已知晓");
                // The confirm button only dismisses the dialog; nothing is recorded.
                builder.setOkButtonClickListener(new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
                builder.create().show();
            }
        });
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public PurchasedCyclingViewModel initViewModel() {
        // The view model is scoped to this fragment and built by the shared factory.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(
                requireActivity().getApplication())).get(PurchasedCyclingViewModel.class);
    }


}
