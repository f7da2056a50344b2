/*
 * initData fills the view model from the fragment's arguments and may show a helmet notice;
 * initViewObservable turns the view model's events into dialogs. Three events carry an amount and
 * become a confirm dialog that opens PayActivity. faceVerifyEvent carries the face-check
 * parameters: openCloudFaceService logs into the verify SDK, runs the check, and on success asks
 * the view model to unlock before reporting the outcome with requestVerify1. Every failure text
 * goes out through messageEvent, whose observer shows it in a message dialog.
 */
package com.jalvivio.user.ui.unlock;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.jalvivio.user.entity.FaceOneEntity;
import com.jalvivio.user.ui.pay.PayActivity;
import com.milevio.user.R;
import com.tencent.cloud.huiyansdkface.facelight.api.WbCloudFaceVerifySdk;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyLoginListener;
import com.tencent.cloud.huiyansdkface.facelight.api.listeners.WbCloudFaceVerifyResultListener;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceError;
import com.tencent.cloud.huiyansdkface.facelight.api.result.WbFaceVerifyResult;
import com.tencent.cloud.huiyansdkface.facelight.process.FaceVerifyStatus;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;
import unnamed.CommonUtils2;
import unnamed.FragmentUnlocktBinding;
import unnamed.HelmetDialog;
import unnamed.MessageDialog;
import unnamed.ViewModelFactory;

/**
 * 开锁页面 of a pay-per-ride bike: its number, battery, range and start price; unlock runs the
 * face check when the server asks for it, then books the ride. Deposit and helmet answers lead
 * to the cashier.
 */
public class UnlockFragment extends BaseFragment<FragmentUnlocktBinding, UnlockViewModel> {

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_unlockt;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public UnlockViewModel initViewModel() {
        // Built by the shared factory and scoped to this fragment, so it lives as long as this
        // fragment's ViewModelStore.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication())).get(UnlockViewModel.class);
    }

    @Override
    public void initData() {
        // The button's background and text colour are set in code on each initData, replacing what
        // the layout gave.
        binding.unlockButton.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.unlockButton.setTextColor(getResources().getColor(R.color.white));
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Kept unchanged in the view model; only the subtitle shows it through
            // CommonUtils2.strCipher.
            viewModel.bicycleSn = bundle.getString("entity", "");
            viewModel.subtitleText.set("编号：" + CommonUtils2.strCipher(viewModel.bicycleSn));
            // range is shown as given; an absent key leaves an empty hint, and an absent battery
            // passes 0 to setBattery.
            viewModel.hintText.set(bundle.getString("range", ""));
            viewModel.setBattery(bundle.getInt("battery", 0));
            // Both stored values are joined in as they are; for example "2" and "10" give
            // 起步价2元（10分钟内）.
            viewModel.statusText.set("起步价" + SPUtils.getInstance().getString("minAmount") + "元（"
                    + SPUtils.getInstance().getString("firstStepTime") + "分钟内）");
            // Only an isHelmetWear of exactly 1 shows the notice, and its button just closes it
            // without changing any state.
            if (bundle.getInt("isHelmetWear", 0) == 1) {
                HelmetDialog.HelmetDialogBuilder builder = new HelmetDialog.HelmetDialogBuilder(getActivity());
                builder.setPositiveButton("我知道了", (dialog, which) -> dialog.dismiss());
                builder.setTitle("佩戴头盔方可通电\n");
                builder.setIcon(R.mipmap.icon_open_helmet);
                builder.create(R.layout.custom_dialog_unlocak_layout).show();
            }
        }
    }

    /**
     * Both deposit events open the cashier with status 1, so a first deposit and a top-up after a
     * city change pay the same way; the helmet event uses status 5 and adds type "1".
     */
    @Override
    public void initViewObservable() {
        //缴纳押金
        viewModel.depositValueEvent.observe(this, amount ->
                showPayDialog("缴纳押金", "您没有缴纳押金，不能用车，是否缴纳" + amount + "元押金", 1, amount, null));
        //城市变动补缴押金
        viewModel.needDepositEvent.observe(this, amount ->
                showPayDialog("缴纳押金", "检测到您城市变动，是否补缴" + amount + "元押金继续用车", 1, amount, null));
        //缴纳头盔诚信金
        viewModel.helmetAmountEvent.observe(this, amount ->
                showPayDialog("缴纳头盔诚信金", "您还没有缴纳头盔诚信金，缴纳" + amount + "元头盔诚信金后，方可继续用车。", 5, amount, "1"));
        // Fed by the view model and also by openCloudFaceService below, which sets it from the
        // SDK's error text.
        viewModel.messageEvent.observe(this, msg -> new MessageDialog.Builder(getActivity())
                .setTitle("")
                .setMessage(msg)
                .setPositiveButton("确定", (dialog, which) -> dialog.dismiss())
                .create(R.layout.custom_dialog_layout).show());
        //启动人脸识别
        viewModel.faceVerifyEvent.observe(this, new Observer<FaceOneEntity>() {
            @Override
            public void onChanged(FaceOneEntity entity) {
                openCloudFaceService(entity);
            }
        });
    }

    /**
     * The cashier (PayActivity) opens with the status and amount once the person agrees.
     */
    private void showPayDialog(String title, String message, int status, String amount, String type) {
        // The negative button only closes the dialog; nothing is sent and the view model isn't
        // told.
        new MessageDialog.Builder(getActivity())
                .setTitle(title)
                .setMessage(message)
                .setNegativeButton("", (dialog, which) -> dialog.dismiss())
                .setPositiveButton("立即用车", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // PayActivity reads status with getInt and the rest as strings; without
                        // type it falls back to "1", so the helmet case passing "1" gives the same
                        // value as leaving it out.
                        Bundle bundle = new Bundle();
                        bundle.putInt("status", status);
                        bundle.putString("amount", amount);
                        if (type != null) {
                            bundle.putString("type", type);
                        }
                        startActivity(PayActivity.class, bundle);
                    }
                })
                .create(R.layout.custom_dialog_money_layout).show();
    }

    /**
     * 打开人脸识别: a passed check unlocks and reports "1"; a failed one shows why and reports "0".
     */
    private void openCloudFaceService(FaceOneEntity entity) {
        // InputData is built by position from the entity, so the argument order must match the SDK
        // constructor; the version is fixed at "1.0.0" and the mode at GRADE.
        Bundle data = new Bundle();
        data.putSerializable("inputData", new WbCloudFaceVerifySdk.InputData(entity.getFaceId(), entity.getOrderNo(),
                entity.getAppId(), "1.0.0", entity.getNonce(), entity.getUserCode(), entity.getSign(),
                FaceVerifyStatus.Mode.GRADE, entity.getLicence()));
        data.putString("compareType", "idCard");
        // The check can start only after the SDK login succeeds, which is why startWbFaceVerifySdk
        // sits inside onLoginSuccess.
        WbCloudFaceVerifySdk.getInstance().initSdk(getActivity(), data, new WbCloudFaceVerifyLoginListener() {
            @Override
            public void onLoginSuccess() {
                WbCloudFaceVerifySdk.getInstance().startWbFaceVerifySdk(getActivity(), new WbCloudFaceVerifyResultListener() {
                    @Override
                    public void onFinish(WbFaceVerifyResult result) {
                        // requestUnlock is called before requestVerify1; a null result, or a
                        // failed one without an error, does nothing at all: no unlock, no message
                        // and no report.
                        if (result != null && result.isSuccess()) {
                            viewModel.requestUnlock();
                            viewModel.requestVerify1(entity.getOrderNo(), "1", null);
                        } else if (result != null && result.getError() != null) {
                            viewModel.messageEvent.setValue(result.getError().getDesc());
                            // The error object itself goes along with "0".
                            viewModel.requestVerify1(entity.getOrderNo(), "0", result.getError());
                        }
                    }
                });
            }

            @Override
            public void onLoginFailed(WbFaceError error) {
                // A failed login never reaches requestVerify1, so nothing is reported, and a null
                // error shows no message.
                if (error != null) {
                    viewModel.messageEvent.setValue(error.getDesc());
                }
            }
        });
    }
}
