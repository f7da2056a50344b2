/*
 * Shows one of three settings lists, chosen by the "type" argument: policy agreements, account and
 * security, or the general settings list. It also shows a push notification switch that is stored
 * in the "JPush" preference. The list contents come from SetListViewModel, and the push toggle
 * acts directly on preferences and the push SDK.
 */
package com.jalvivio.user.ui.set;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.api.utils.JCollectionAuth;

import com.milevio.user.R;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import unnamed.SetListBinding;
import me.goldze.mvvmhabit.utils.ToastUtils;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class SetListFragment extends BaseFragment<SetListBinding, SetListViewModel> {


    @Override
    public void initParam() {

    }
    @Override
    public void initData() {
        viewModel.initToolbar();
        this.binding.setAdapter(new BindingRecyclerViewAdapter<>());
        // With no arguments, the general list is shown. If arguments are given, they must include
        // a "type" string, because equals is called on it directly.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.getString("type").equals("政策协议")) {
                viewModel.requestAgreement();
            } else if (bundle.getString("type").equals("账户与安全")) {
                viewModel.requestAccount();
            } else {
                viewModel.requestSet();
            }
        } else {
            viewModel.requestSet();
        }
        // The stored flag is inverted for the label: true shows "closed" and false, which is the
        // default, shows "open".
        binding.pushStatus.setText(SPUtils.getInstance().getBoolean("JPush", false) ? "已关闭" : "已开启");
        binding.pushLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The stored flag, not the label, decides the direction, and each tap flips it:
                // "JPush" true means push is off, and the start then skips JPush's set-up. As the
                // toast says, the new push setting takes effect only after the app restarts.
                if (SPUtils.getInstance().getBoolean("JPush", false)) {
                    binding.pushStatus.setText("已开启");
                    ToastUtils.showLong("开启成功，重启app生效");
                    JCollectionAuth.setAuth(getContext(), true);
                    SPUtils.getInstance().put("JPush", false);
                } else {
                    binding.pushStatus.setText("已关闭");
                    ToastUtils.showLong("关闭成功，重启app生效");
                    JCollectionAuth.setAuth(getContext(), false);
                    SPUtils.getInstance().put("JPush", true);
                }
            }
        });

    }

    @Override
    public void initViewObservable() {

    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public SetListViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication())).get(SetListViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_set_list;
    }
}
