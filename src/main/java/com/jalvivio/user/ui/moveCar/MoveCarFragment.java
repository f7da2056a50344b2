/*
 * Hosts the move-car screen: it copies navigation arguments into MoveCarViewModel, asks the view
 * model to load data, and handles the agreement toggle directly on the binding. Dialogs are driven
 * by the view model's events: payEvent shows a deposit-refund confirmation, and refreshEvent shows
 * a notice whose button closes the screen.
 */
package com.jalvivio.user.ui.moveCar;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milevio.user.R;
import com.jalvivio.user.entity.CarEntity;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.CommonUtils2;
import unnamed.MessageDialog;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;
import unnamed.FragmentMoveCarBinding;

public class MoveCarFragment extends BaseFragment<FragmentMoveCarBinding, MoveCarViewModel> {

    public CarEntity entity = new CarEntity();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_move_car;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // Each missing key falls back to an empty string, and the parkId argument is stored in
        // cachedSn. With no arguments at all, the view model's fields are left as they were, but
        // request() still runs.
        Bundle bundle = getArguments();
        if (bundle != null) {
            viewModel.cachedSn = bundle.getString("parkId", "");
            viewModel.bicycleId =bundle.getString("bicycleId", "");
            viewModel.orderSn =bundle.getString("orderSn", "");
            viewModel.comboSn =bundle.getString("comboSn", "");
            viewModel.bicycleSn =bundle.getString("bicycleSn", "");
            // The label shows bicycleSn after it passes through CommonUtils2.strCipher, not the
            // raw value.
            viewModel.vehicleNo.set("车辆编号：" + CommonUtils2.strCipher(viewModel.bicycleSn));
        }
        viewModel.request();
        // The checked state lives in viewModel.agreementChecked, while the icon and confirm-button
        // styling are set here. Each tap flips the flag and swaps both: unchecked gives the grey
        // button with white text, and checked gives the yellow one with dark text.
        binding.agreeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (viewModel.agreementChecked) {
                    binding.agreeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_unselect));
                    viewModel.agreementChecked = false;
                    binding.confirmButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_radius50_cccccc));
                    binding.confirmButton.setTextColor(getResources().getColor(R.color.white));
                } else {
                    binding.agreeIcon.setImageDrawable(getResources().getDrawable(R.mipmap.icon_pay_select));
                    viewModel.agreementChecked = true;
                    binding.confirmButton.setBackground(getResources().getDrawable(R.drawable.shape_yellow_50));
                    binding.confirmButton.setTextColor(getResources().getColor(R.color.color333333));
                }
            }
        });
    }

    @Override
    public MoveCarViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        // ViewModelProviders.of(this, factory) scopes the view model to this fragment, so the same
        // instance is returned across configuration changes.
        return ViewModelProviders.of(this, factory).get(MoveCarViewModel.class);
    }

    @Override
    public void initViewObservable() {
        viewModel.checkEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String deposit) {
            }
        });
        // The deposit string from the event is inserted into the message as the amount; both
        // buttons only dismiss the dialog.
        viewModel.payEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String deposit) {
                new MessageDialog.Builder(getActivity()).setTitle("提示").setMessage("您当前已缴纳头盔诚信金" + deposit + "元,确定退回吗？")
                                                        .setNegativeButton("取 消", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        })
                                                        .setPositiveButton("确 定", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                            }
                                                        }).create(R.layout.custom_dialog_layout).show();
            }
        });
        // The event's message is shown as it is, and acknowledging it closes the screen through
        // viewModel.finish().
        viewModel.refreshEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                new MessageDialog.Builder(getActivity()).setTitle("温馨提示").setMessage(message)
                                                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                                                            @Override
                                                            public void onClick(DialogInterface dialog, int which) {
                                                                dialog.dismiss();
                                                                viewModel.finish();
                                                            }
                                                        }).create(R.layout.custom_dialog_layout).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

}
