/*
 * Shows the details of a single appeal. initData reads the "appealId" argument and asks the view
 * model to load it. initViewObservable then copies each AppealDetailEntity published on the view
 * model's detail event into the layout's text views, divider colour and status image. The fragment
 * keeps no state of its own, so the detail event is the only path from the network result to the
 * screen.
 */
package com.jalvivio.user.ui.appealDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.milevio.user.R;
import com.jalvivio.user.entity.AppealDetailEntity;

import unnamed.FragmentAppealDetailBinding;
import me.goldze.mvvmhabit.base.BaseFragment;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class AppealDetailFragment extends BaseFragment<FragmentAppealDetailBinding, AppealDetailViewModel> {


    @Override
    public void initData() {
        // Without arguments nothing is requested and the layout keeps its defaults; a bundle
        // without the key yields a null id, which is still passed on.
        Bundle arguments = getArguments();
        if (arguments != null) {
            String appealId = arguments.getString("appealId");
            viewModel.requestSub(appealId);

        }
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();

        viewModel.detail.observe(this, new Observer<AppealDetailEntity>() {
            @Override
            public void onChanged(AppealDetailEntity entity) {
                // These fields are written before the state branch, so they show for every state;
                // the divider is set green here and recoloured only for state 0.
                binding.timeText.setText(entity.getAppealTimeStr());
                binding.dateText.setText(entity.getAppealAuditTimeStr());
                binding.phoneText.setText(entity.getAppealAuditTimeStr());
                binding.divider.setBackgroundColor(getResources().getColor(R.color.color_2FC584));
                binding.remarkText.setText(entity.getAppealAuditContent());
                binding.amountText.setText(entity.getAppealTimeStr());
                binding.nameText.setText(entity.getAppealTimeStr());
                binding.priceText.setText(entity.getOrderSn());

                // State 1 shows the ok icon and success text, state 2 the error icon and failure
                // text, and state 0 only greys the divider; any other value leaves the status
                // views as they were.
                if(entity.getAppealState() == 0){
                    binding.divider.setBackgroundColor(getResources().getColor(R.color.F0F0F0));
                }else if(entity.getAppealState() == 1){
                    binding.statusText.setText("客服已处理");
                    binding.imageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_appeal_ok));
                    binding.reasonText.setText("申诉成功");
                }else if(entity.getAppealState() == 2){
                    binding.statusText.setText("客服已处理");
                    binding.imageView.setImageDrawable(getResources().getDrawable(R.mipmap.icon_appeal_err));
                    binding.reasonText.setText("申诉失败");
                }
            }
        });
    }

    @Override
    public void initParam() {

    }

    @Override
    public int initContentView(LayoutInflater paramLayoutInflater, ViewGroup paramViewGroup, Bundle paramBundle) {
        return R.layout.fragment_appeal_detail;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public AppealDetailViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        // Passing this fragment scopes the view model to it, so it survives configuration changes
        // of the fragment.
        return ViewModelProviders.of(this, factory).get(AppealDetailViewModel.class);
    }
}
