/*
 * Drives the wallet screen by turning the view model's events into confirmation dialogs and acting
 * on the user's choice. depositEvent and refundEvent each ask for confirmation before calling
 * requestOut or requestMoneyBack on the view model. helmetStateEvent chooses between confirming a
 * return of the helmet amount and opening PayActivity to pay it. onResume calls request() each
 * time the fragment comes back, so figures changed by a payment or refund are reloaded. Every
 * dialog uses the same custom layout, and its cancel button only dismisses.
 */
package com.jalvivio.user.ui.myWallet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milevio.user.R;
import com.jalvivio.user.ui.pay.PayActivity;

import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.MessageDialog;
import unnamed.MyWalletFragmentBinding;
import unnamed.ViewModelFactory;

public class MyWalletFragment extends BaseFragment<MyWalletFragmentBinding, MyWalletViewModel> {
    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        super.initData();
        // Hides the layout bound to backOutLayoutVisibility when data is first set up.
        viewModel.backOutLayoutVisibility.set(View.GONE);
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //退还保证金
        viewModel.depositEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                new MessageDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("是否退押金？")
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
                                viewModel.requestOut();
                            }
                        })
                        .create(R.layout.custom_dialog_layout).show();
            }
        });

        //退还余额
        viewModel.refundEvent.observe(this, new Observer() {
            @Override
            public void onChanged(@Nullable Object o) {
                // The message is built from the three amount fields as they stand when the event
                // fires, so it shows whatever the last request() loaded.
                new MessageDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("您当前总余额" + viewModel.availableDepositText.get() + viewModel.presentAmountText.get() + ",可退还余额" + viewModel.availableRechargeText.get() + ",退余额会清空赠送余额,确定退还吗？")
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
                                viewModel.requestMoneyBack();
                            }
                        })
                        .create(R.layout.custom_dialog_layout).show();
            }
        });

        //头盔诚信金缴纳或退回
        viewModel.helmetStateEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(@Nullable String status) {
                // Status "0" leads to the return dialog; any other value leads to the payment
                // dialog.
                if (status.equals("0")) {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("您当前已缴纳头盔诚信金" + viewModel.helmetAmount.get() + "元,确定退回吗？")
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
                                    // Returning goes through the view model, while paying is
                                    // handed to PayActivity in the other branch.
                                    viewModel.requestMoneyBackHelment();
                                }
                            })
                            .create(R.layout.custom_dialog_layout).show();
                } else {
                    new MessageDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setMessage("您当前需要缴纳头盔诚信金" + viewModel.helmetAmount.get() + "元,确定缴纳吗？")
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
                                    // The bundle carries the helmet amount as read when the button
                                    // is pressed, together with fixed status and type values.
                                    Bundle bundle = new Bundle();
                                    bundle.putInt("status", 5);
                                    bundle.putString("amount", viewModel.helmetAmount.get());
                                    bundle.putString("type", "1");
                                    startActivity(PayActivity.class, bundle);
                                }
                            })
                            .create(R.layout.custom_dialog_layout).show();
                }

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume keeps the balances current after coming back from PayActivity.
        viewModel.request();
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_my_wallet;
    }

    @Override
    public MyWalletViewModel initViewModel() {
        // The factory supplies the view model's constructor arguments, and ViewModelProviders
        // keeps one instance for this fragment across configuration changes.
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(MyWalletViewModel.class);
    }
}
