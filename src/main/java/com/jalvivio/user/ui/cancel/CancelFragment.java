/*
 * Runs the account-cancellation screen. initData reads the user JSON stored under "userInfo",
 * parses it, hands it to the view model, and then locks the apply button behind a short countdown.
 * Each message event from the view model appears as a one-button dialog. The only state held here
 * is the countdown subscription, which is disposed when the view is destroyed.
 */
package com.jalvivio.user.ui.cancel;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.hjq.gson.factory.GsonFactory;
import com.milevio.user.R;
import com.jalvivio.user.entity.UserEntity;

import java.util.concurrent.TimeUnit;

import io.reactivex.functions.Action;
import androidx.lifecycle.ViewModelProviders;
import unnamed.BindingBase;
import io.reactivex.functions.Consumer;
import me.goldze.mvvmhabit.base.BaseFragment;
import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import unnamed.ViewModelFactory;
import unnamed.MessageDialog;
import io.reactivex.android.schedulers.AndroidSchedulers;
import androidx.lifecycle.Observer;
import me.goldze.mvvmhabit.utils.SPUtils;

public class CancelFragment extends BaseFragment<BindingBase, CancelViewModel> {
    /**
     * Set by countDown and disposed and cleared in onDestroyView, so the timer callbacks cannot
     * touch binding after the view is gone. It is null when no countdown has been started or after
     * disposal.
     */
    private Disposable countDownDisposable;

    /**
     * Greys out and disables the apply button until the timer completes, and updates the label
     * each second. initData calls it once, after the view model has been filled.
     */
    public void countDown(){
        binding.applyButton.setEnabled(false);
        binding.applyButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_gray50));
        // Emits 0..9, one per second, with the first emission at once, so the label counts 9 down
        // to 0 and the button is re-enabled about 9 seconds later, when the range completes. The
        // subscription is stored and disposed when the view is destroyed.
        countDownDisposable = Observable.intervalRange(0, 10, 0, 1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        // The label shows 9 minus the emitted index, so the values 0 through 9
                        // display as 9 down to 0.
                        binding.applyButton.setText("我已阅读并申请注销(" + (9-aLong) + ")");
                    }
                })
                .doOnComplete(new Action() {
                    @Override
                    public void run() throws Exception {
                        binding.applyButton.setEnabled(true);
                        binding.applyButton.setText("我已阅读并申请注销");
                        binding.applyButton.setBackground(getResources().getDrawable(R.drawable.shape_btn_yellow50));
                        // This call replaces the drawable set on the line above, so the radius
                        // drawable is the background that stays once the countdown ends.
                        binding.applyButton.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
                        binding.applyButton.setTextColor(getResources().getColor(R.color.white));
                    }
                })
                .subscribe();
    }
    @Override
    public void initParam() {

    }
    @Override
    public void initData() {
        // The action button gets the same rounded style and white text that the apply button takes
        // on when its countdown ends.
        binding.actionButton.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.actionButton.setTextColor(getResources().getColor(R.color.white));
        String jsonInfo = SPUtils.getInstance().getString("userInfo");
        UserEntity.DataBean info = GsonFactory.getSingletonGson().fromJson(jsonInfo, UserEntity.DataBean.class);
        // The parsed user has to be in the view model before viewModel.initData(), which reads the
        // mobile number from it.
        viewModel.userInfo.set(info);
        viewModel.initData();
        // This is the starting label of the send-code button. The view model's own 60-second
        // countdown overwrites it later.
        viewModel.sendCodeText.set("获取验证码");

        countDown();

    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        // Each message posted by the view model opens a dialog with an empty title whose only
        // button dismisses it.
        viewModel.messageEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String aValue) {
                new MessageDialog.Builder(getActivity())
                        .setTitle("")
                        .setMessage(aValue)
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create(R.layout.custom_dialog_layout).show();
            }
        });
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // The countdown is disposed before super.onDestroyView so its doOnNext and doOnComplete
        // callbacks stop before the binding is released.
        if (countDownDisposable != null) {
            countDownDisposable.dispose();
            countDownDisposable = null;
        }
        super.onDestroyView();
    }




    @Override
    public CancelViewModel initViewModel() {
        // The shared ViewModelFactory supplies the view model, which is built with the Application
        // and the API repository.
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication()))
                .get(CancelViewModel.class);
    }

    @Override
    public int initVariableId() {
        // BaseFragment uses this value as the data-binding variable id under which it binds the
        // view model into the layout.
        return 3;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_cancel;
    }
}
