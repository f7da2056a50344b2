/*
 * Shows the wallet screen and turns the view model's events into confirmation dialogs. Each time
 * the screen resumes, it reloads user info and wallet data, so the figures are fresh after
 * returning from another screen such as payment. The deposit and balance events ask for
 * confirmation before calling the matching refund request. The helmet event either offers a refund
 * or, for any other state, opens PayActivity with the helmet amount. Dialog texts read the view
 * model's observable fields at the moment each event fires.
 */
package com.milevio.user.ui.wallet.fragment;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.milevio.user.R;
import com.milevio.user.ui.pay.PayActivity;
import com.milevio.user.ui.wallet.viewmodel.WalletViewModel;

import java.util.Objects;

import unnamed.AppViewModelFactory;
import unnamed.BaseFragment;
import unnamed.CustomDialog;
import unnamed.Observer;
import unnamed.ViewModelProviders;
import unnamed.WalletBinding;

/**
 * 功能 : 我的钱包
 */
public class WalletFragment extends BaseFragment<WalletBinding, WalletViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInceState) {
        return 2131492959;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public WalletViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(Objects.requireNonNull(getActivity()).getApplication());
        return ViewModelProviders.of(this, factory).get(WalletViewModel.class);
    }

    @Override
    public void initParam() {


    }

    @Override
    public void initData() {
        super.initData();
        // Hidden on every data initialisation; nothing in this class makes it visible again.
        viewModel.applyVisibility.set(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        //刷新页面
        viewModel.requestUserInfo();
        viewModel.request();
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        //点击提现押金
        viewModel.depositEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object or) {
                // A new dialog is built for each event; Cancel only dismisses it, and requestOut
                // is called only from the confirm button.
                Dialog dialog = new CustomDialog
                        .Builder(getActivity())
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
                                //提现押金
                                viewModel.requestOut();
                            }
                        }).create(R.layout.custom_dialog_layout);
                dialog.show();
            }
        });
        //余额退还
        viewModel.refreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object or) {
                // The message joins the raw field values with no separator between the first two,
                // so with "50", "(incl. 10 gift)" and "40" it reads total 50(incl. 10 gift),
                // refundable 40, followed by the warning that gift balance is cleared.
                Dialog dialog = new CustomDialog
                        .Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("您当前总余额" + viewModel.availableDeposit.get() + viewModel.presentAmountText.get() + ",可退还余额"+viewModel.availableRecharge.get() +
                        			",退余额会清空赠送余额,确定退还吗？")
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
                                //退余额
                                viewModel.requestMoneyBack();
                            }
                        }).create(R.layout.custom_dialog_layout);
                dialog.show();
            }
        });
        //头盔状态
        viewModel.helmetStateEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String or) {
                // The state arrives as a string; "0" selects the refund dialog, and every other
                // value selects the payment dialog.
                if (or.equals("0")) {
                    Dialog dialog = new CustomDialog
                            .Builder(getActivity())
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
                                    //退头盔
                                    viewModel.requestMoneyBackHelment();
                                }
                            }).create(R.layout.custom_dialog_layout);
                    dialog.show();
                } else {
                    Dialog dialog = new CustomDialog
                            .Builder(getActivity())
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
                                    //缴纳头盔
                                    Bundle mBundle = new Bundle();
                                    mBundle.putInt("status", 5);
                                    mBundle.putString("amount", viewModel.helmetAmount.get());
                                    mBundle.putString("type", "1");
                                    // The dialog is already dismissed before navigating; when the
                                    // user returns, this fragment's onResume refreshes the wallet
                                    // data.
                                    startActivity(PayActivity.class, mBundle);
                                }
                            }).create(R.layout.custom_dialog_layout);
                    dialog.show();
                }
            }
        });
    }

}
