/*
 * Shows the list of cycling cards and drives their purchase. initData prepares the view and asks
 * the view model for the list. When the arguments carry an "entity", initData also preselects that
 * card so the bottom pay panel opens. initViewObservable reacts to the view model's one-shot
 * events: it opens the usage-notice dialog, slides the bottom panel in, or hands the server's
 * payment data to the WeChat or Alipay SDK through PayUtils. The view model comes from the shared
 * ViewModelFactory, which builds it with the application.
 */
package com.jalvivio.user.ui.cycling;

import android.content.DialogInterface;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import com.milevio.user.R;
import com.jalvivio.user.entity.CyclingEntity;
import com.jalvivio.user.entity.PayEntity;

import unnamed.AgreementDialog;
import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;
import unnamed.CyclingItem;
import unnamed.FragmentCyclingBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import unnamed.PayUtils;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class CyclingFragment extends BaseFragment<FragmentCyclingBinding, CyclingViewModel> {

    public int type =1;

    /**
     * Stores the given type. The no-argument constructor below leaves it at 1, and Android needs
     * that public constructor to recreate the fragment.
     */
    public CyclingFragment(int type) {
        this.type = type;
    }

    public CyclingFragment() {
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cycling;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        binding.payText.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.payText.setTextColor(getResources().getColor(R.color.white));
        // The panel starts hidden and becomes visible only through getItemPosition. This line must
        // run before the preselection further down, or it would hide the preselected card's panel
        // again.
        viewModel.bottomVisibility.set(View.GONE);
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        viewModel.requestList();
        // setFlags replaces every existing paint flag, so anti-aliasing is added back alongside
        // the strike-through on the original price.
        binding.originalAmountText.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // A card passed under "entity" is wrapped in a fresh CyclingItem and selected at once.
            // The index getItemPosition returns is ignored here; it is -1 when the wrapper is not
            // in items, which requestList fills only when its response arrives.
            CyclingEntity.ItemsBean item = (CyclingEntity.ItemsBean)bundle.getSerializable("entity");
            if (item != null) {
                CyclingItem cyclingItem = new CyclingItem(viewModel,item);
                viewModel.getItemPosition(cyclingItem);
            }
        }
    }

    @Override
    public void initViewObservable() {
        viewModel.showAgreementEvent.observe(this, v -> {
            // The notice page URL is read from shared preferences under PROTOCOL_BICYCLE_CARD and
            // shown inside the dialog.
            String url = SPUtils.getInstance().getString("PROTOCOL_BICYCLE_CARD");
            AgreementDialog.Builder builder = new AgreementDialog.Builder(getActivity());
            builder.setUrl(url);
            builder.setTitle("骑行卡使用须知");
            builder.setOkButtonText("我已知晓");
            builder.setOkButtonClickListener(new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                }
            });
            AgreementDialog dialog = builder.create();
            dialog.show();
        });
        viewModel.startAnimationEvent.observe(this, c -> {
            Animation animation = AnimationUtils.loadAnimation(getContext(), R.anim.slide_in_bottom);
            binding.bottomLayout.startAnimation(animation);
        });
        viewModel.payEvent.observe(this, new Observer<PayEntity>() {
            @Override
            public void onChanged(PayEntity payEntity) {
                // Only the exact code "wxpay" takes the WeChat path. Every other payment code is
                // treated as Alipay and uses the signed data from getAlipayData.
                if (payEntity.getPdrPaymentCode().equals("wxpay")) {
                    // If the needed app is missing, no payment starts and the user is only asked
                    // to choose another method.
                    if (PayUtils.isWeixinAvilible(getContext())) {
                        PayUtils.wxPay(payEntity.getWxpayPayData());
                    } else {
                        ToastUtils.showLong("没有安装微信，请选择其他支付方式");
                    }
                } else {
                    if (PayUtils.checkAliPayInstalled(getContext())) {
                        PayUtils.zfbPay(getActivity(), payEntity.getAlipayData().getApplySignData());
                    } else {
                        ToastUtils.showLong("没有安装支付宝，请选择其他支付方式");
                    }
                }
            }
        });
    }

    @Override
    public void initParam() {
    }

    @Override
    public CyclingViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        // Scoping the view model to this fragment lets a recreated view reuse the same
        // CyclingViewModel, with its list, selection and agreement state.
        return ViewModelProviders.of(this,factory).get(CyclingViewModel.class);
    }
}
