/*
 * Screen for typing a vehicle number by hand, bound to InputViewModel through data binding.
 * initData styles the confirm button, passes any "scan" argument into the view model and reads the
 * flashlight's current state from the FlashLightManager singleton. The view model drives the
 * screen through three one-shot events. The flash event switches the torch and its button, the
 * toast event shows a modal message dialog, and the hide-keyboard event dismisses the soft
 * keyboard. onDestroy calls killFlashLight on the manager.
 */
package com.jalvivio.user.zxing;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.milevio.user.R;

import me.goldze.mvvmhabit.base.BaseFragment;
import unnamed.FlashLightManager;
import unnamed.FragmentInputBinding;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

/**
 * desc  :输入车辆Fragment
 */
public class InputFragment extends BaseFragment<FragmentInputBinding, InputViewModel> {



    /**
     * Holds the torch state as last read from or set through mManager; switchFlashLight relies on
     * it to pick the icon, the label and the next state.
     */
    public boolean mFlashLightState;
    public FlashLightManager mManager;


    /**
     * 切换闪光灯
     */
    private void switchFlashLight(){
        // The UI is set for the state being entered: when the torch is currently off, it shows the
        // "on" icon and the close label.
        if(!mFlashLightState){
            binding.flashBtn.setImageResource(R.mipmap.scan_btn_flashlight02);
            binding.flashText.setText(getString(R.string.close_flight));
        }else{
            binding.flashBtn.setImageResource(R.mipmap.scan_btn_flashlight);
            binding.flashText.setText(getString(R.string.open_flight));
        }
        // Requests the opposite of the current state, then flips the flag so the next call
        // switches back.
        mManager.startFlashLight(!mFlashLightState);
        mFlashLightState=!mFlashLightState;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_input;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        binding.confirmBtn.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.confirmBtn.setTextColor(getResources().getColor(R.color.white));
        binding.bgImage.setImageResource(R.mipmap.input_bg_lc);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, scanCode stays null.
            viewModel.scanCode = bundle.getString("scan");
        }

        mManager= FlashLightManager.getInstance();
        mManager.init(getActivity());
        mFlashLightState=mManager.getFlashLightState();
    }

    @Override
    public void initParam() {
    }

    @Override
    public void initViewObservable() {
        //闪光灯事件
        viewModel.uiEvents.flashEvent.observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                switchFlashLight();
            }
        });

        viewModel.uiEvents.toastEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // The dialog has an empty title, stays open when touched outside and closes only
                // through its confirm button.
                new MaterialDialog.Builder(getActivity())
                        .title("")
                        .content(s)
                        .contentColorRes(R.color.color333333)
                        .positiveText("确定")
                        .positiveColorRes(R.color.color333333)
                        .canceledOnTouchOutside(false)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(MaterialDialog dialog, DialogAction which) {
                                dialog.dismiss();
                            }
                        })
                        .show();
            }
        });
        viewModel.uiEvents.hideKeyboardEvent.observe(this, new Observer() {
            @Override
            public void onChanged(Object o) {
                View view = requireActivity().getCurrentFocus();
                // With no focused view there is no window token to hide the keyboard from, so
                // nothing is done.
                if (view != null) {
                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                }
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        // mManager is only set in initData, so this relies on initData having run.
        mManager.killFlashLight();
        super.onDestroy();
    }

    @Override
    public InputViewModel initViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(requireActivity().getApplication());
        return ViewModelProviders.of(this, factory).get(InputViewModel.class);
    }

}
