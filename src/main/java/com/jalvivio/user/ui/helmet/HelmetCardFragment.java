/*
 * Shows the helmet deposit card. On start it asks the view model to load wallet data, and the
 * bound layout shows the fields that load fills in. It then listens to two one-shot events from
 * the view model. The first carries a refund amount and opens a confirmation dialog whose confirm
 * button sends the refund request. The second carries a result message and opens a notice dialog
 * whose only button closes the screen.
 */
package com.jalvivio.user.ui.helmet;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import com.milevio.user.R;
import com.jalvivio.user.entity.CarEntity;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.FragmentHelmetCardBinding;
import unnamed.MessageDialog;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class HelmetCardFragment extends BaseFragment<FragmentHelmetCardBinding, HelmetCardViewModel> {
    public CarEntity entity = new CarEntity();
    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        // Starts the wallet-info request; the card's title, tip, amount and button text stay empty
        // until the response arrives and the view model fills them.
        viewModel.request();
    }

    @Override
    public void initViewObservable() {
        //退款确认
        viewModel.refundAmountEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String refundAmount) {
                // A new dialog is built for each emitted amount, and the amount string is put into
                // the message exactly as received, so "20" reads as a paid deposit of 20 yuan
                // followed by the question of whether to return it.
                MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
                builder.setTitle("提示")
                        .setMessage("您当前已缴纳头盔诚信金"+refundAmount+"元,确定退回吗？")
                        .setNegativeButton("取 消",new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .setPositiveButton("确 定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming closes this dialog and then sends the refund call;
                                // its outcome comes back through refundResultEvent, not through
                                // this listener.
                                dialog.dismiss();
                                viewModel.requestMoneyBackHelment();
                            }
                        }).create(R.layout.custom_dialog_layout).show();

            }
        });

        //退款请求响应
        viewModel.refundResultEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String message) {
                MessageDialog.Builder builder = new MessageDialog.Builder(getActivity());
                builder.setTitle("温馨提示")
                        .setMessage(message)
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                                // The card is not reloaded after a refund; acknowledging the
                                // result just finishes the screen through the view model.
                                viewModel.finish();
                            }
                        }).create(R.layout.custom_dialog_layout).show();
            }
        });

    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public HelmetCardViewModel initViewModel() {
        // A factory is needed because HelmetCardViewModel's constructor takes an ApiRepository as
        // well as the Application, which the default provider cannot supply; scoping it to this
        // fragment keeps one instance across configuration changes.
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(HelmetCardViewModel.class);
    }

    @Override
    public int initContentView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return R.layout.fragment_helmet_card;
    }
}
