/*
 * Drives the wallet screen: each onResume reloads user info and wallet data through the view
 * model, and initData hides the back-out view and applies themed icons. Three view-model events
 * each open a confirmation MessageDialog whose OK button starts a request: refreshEvent asks about
 * a deposit refund, reloadEvent about a balance refund, and toastEvent either offers a helmet
 * deposit refund or sends the user to PayActivity to pay it. Amounts shown in the dialogs are read
 * from the view model's observable fields at the moment each dialog opens.
 */
package com.jalvivio.user.ui.wallet.fragment;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.bumptech.glide.Glide;
import com.milevio.user.R;
import com.jalvivio.user.ui.pay.PayActivity;
import com.jalvivio.user.ui.wallet.viewmodel.WalletViewModel;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.ViewModelFactory;
import unnamed.MessageDialog;
import unnamed.FragmentWalletBinding;
import unnamed.CommonUtils2;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

public class WalletFragment extends BaseFragment<FragmentWalletBinding, WalletViewModel> {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_wallet;
    }

    @Override
    public void initData() {
        super.initData();
        // Visibility is set through the view model's observable field rather than on a view
        // directly, so the bound layout applies it.
        viewModel.backOutVisibility.set(View.GONE);
        setImg();
    }

    @Override
    public WalletViewModel initViewModel() {
        WalletViewModel viewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication())).get(WalletViewModel.class);
        return viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public int initVariableId() {
        return 3;
    }


    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // The observer ignores the event's value; any emission simply means the deposit-refund
        // confirmation should be shown.
        viewModel.refreshEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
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
                                // The dialog is dismissed first, and the refund request is sent
                                // only after the user confirms; cancelling sends nothing.
                                viewModel.requestOut();
                            }
                        })
                        .create(R.layout.custom_dialog_layout).show();
            }
        });
        viewModel.reloadEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                // The message joins depositAmount, presentAmountText and rechargeAmount as plain
                // strings; with "30.00", "" and "20.00" it reads total balance 30.00, refundable
                // 20.00, and a field holding null prints as "null". It also warns that refunding
                // clears the gift balance.
                new MessageDialog.Builder(getActivity())
                        .setTitle("提示")
                        .setMessage("您当前总余额" + viewModel.depositAmount.get() + viewModel.presentAmountText.get() + ",可退还余额" + viewModel.rechargeAmount.get() + ",退余额会清空赠送余额,确定退还吗？")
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

        viewModel.toastEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The value "0" leads to the refund prompt for a helmet deposit that has already
                // been paid; any other value leads to the prompt to pay that deposit.
                if (s.equals("0")) {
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
                                    viewModel.requestMoneyBackHelment();
                                }
                            })
                            .create(R.layout.custom_dialog_layout).show();
                } else {
                    // The reminder that the deposit can be refunded from the wallet after the
                    // helmet is returned is passed both as the red note and inside the main
                    // message.
                    new MessageDialog.Builder(getActivity())
                            .setTitle("提示")
                            .setRedMsg("(归还头盔后可在钱包内点击退还)")
                            .setMessage("您需要缴纳头盔诚信金" + viewModel.helmetAmount.get() + "元,才可使用头盔!\n(归还头盔后可在钱包内点击退还)")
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
                                    // The extras carry the helmet amount from the view model
                                    // together with fixed status and type values for PayActivity.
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
        // Running these requests in onResume, not once in initData, refreshes the balances
        // whenever the screen comes back into view, for example after returning from PayActivity.
        viewModel.requestUserInfo();
        viewModel.request();

    }

    public void setImg(){
        // With no theme loaded, Glide is never called and all five views keep whatever images the
        // layout gives them; with a theme, each view shows its placeholder until its remote image
        // finishes loading.
        if (CommonUtils2.theme != null) {
            Glide.with(this)
                    .load(CommonUtils2.theme.getItinerary())
                    .placeholder(R.mipmap.user_info_stroke)
                    .into(binding.itineraryView);

            Glide.with(this)
                    .load(CommonUtils2.theme.getCustomerService())
                    .placeholder(R.mipmap.user_info_service)
                    .into(binding.customerServiceView);

            Glide.with(this)
                    .load(CommonUtils2.theme.getMessage())
                    .placeholder(R.mipmap.user_info_info)
                    .into(binding.messageView);

            Glide.with(this)
                    .load(CommonUtils2.theme.getSettings())
                    .placeholder(R.mipmap.user_info_set)
                    .into(binding.settingsView);

            Glide.with(this)
                    .load(CommonUtils2.theme.getHowToReturnVehicle())
                    .placeholder(R.mipmap.user_info_back)
                    .into(binding.returnVehicleView);
        }
    }

}
