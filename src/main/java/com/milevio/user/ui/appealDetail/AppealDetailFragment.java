/*
 * Shows one appeal's details. initData reads "appealId" from the fragment arguments and asks the
 * view model to load it. initViewObservable observes the view model's detail event and copies the
 * entity's times, audit content and order number into the bound views. appealState then picks the
 * final look: 0 changes only a background colour, 1 and 2 set the processed text, an icon and a
 * success or failure label.
 */
package com.milevio.user.ui.appealDetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.amap.api.navi.R;
import com.milevio.user.entity.AppealDetailEntity;

import java.util.Objects;

import unnamed.AppealDetailBinding;
import unnamed.AppViewModelFactory;
import unnamed.BaseFragment;
import unnamed.Observer;
import unnamed.ViewModelProviders;

public class AppealDetailFragment extends BaseFragment<AppealDetailBinding, AppealDetailViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInceState) {
        return 2131492936;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public AppealDetailViewModel initViewModel() {
        // requireNonNull throws if the fragment is not attached to an activity when its view model
        // is created.
        AppViewModelFactory factory = AppViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        // Going through the factory lets the view model be built with its repository argument.
        return ViewModelProviders.of(this, factory).get(AppealDetailViewModel.class);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        Bundle mBundle = getArguments();
        // Without arguments no request is made and the views keep their layout defaults; a missing
        // key gives a null appealId, which is still sent.
        if (mBundle != null) {
            String appealId = mBundle.getString("appealId");
            viewModel.requestSub(appealId);
        }
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The observer is bound to this fragment's lifecycle, so updates stop once it is
        // destroyed.
        viewModel.detail.observe(this, new Observer<AppealDetailEntity>() {
            @Override
            public void onChanged(AppealDetailEntity appealDetailEntity) {
                binding.F.setText(appealDetailEntity.getAppealTimeStr());
                binding.J.setText(appealDetailEntity.getAppealAuditTimeStr());
                binding.C.setText(appealDetailEntity.getAppealAuditTimeStr());
                // Default background for K; state 0 replaces it below.
                binding.K.setBackgroundColor(getResources().getColor(2131099731));
                binding.B.setText(appealDetailEntity.getAppealAuditContent());
                    binding.G.setText(appealDetailEntity.getAppealTimeStr());
                binding.H.setText(appealDetailEntity.getAppealTimeStr());



                    binding.D.setText(appealDetailEntity.getOrderSn());
                // States other than 0, 1 or 2 keep the values set above with no status text, icon
                // or result label.
                if (appealDetailEntity.getAppealState() == 0) {
                    binding.K.setBackgroundColor(getResources().getColor(com.milevio.user.R.color.F0F0F0));
                } else if (appealDetailEntity.getAppealState() == 1) {
                    binding.E.setText("客服已处理");
                    binding.z.setImageDrawable(getResources().getDrawable(2131623958));
                    binding.I.setText("申诉成功");
                } else if (appealDetailEntity.getAppealState() == 2) {
                    binding.E.setText("客服已处理");
                    binding.z.setImageDrawable(getResources().getDrawable(2131623956));
                    binding.I.setText("申诉失败");
                }
            }
        });
    }
}
