/*
 * Backs a wallet screen: it loads a wallet summary and the user profile from the repository, turns
 * the response fields into display strings held in observable fields, and exposes click commands
 * that open other fragments, show toasts or raise one-shot events. Several commands read text that
 * request() writes: depositCommand compares depositStatus, helmetCommand compares helmetLabel and
 * integralCommand forwards creditPoint. Their result therefore depends on request() having
 * succeeded first, and before that they see "" or the initial label. Every network method composes
 * the scheduling and exception transformers, passes this view model to doOnSubscribe, and then
 * checks the response code, where 0 means success.
 */
package com.milevio.user.ui.wallet.viewmodel;

import android.app.Application;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.ObservableField;

import com.milevio.user.entity.UserEntity;
import com.milevio.user.entity.WalletEntity;
import com.milevio.user.ui.balance.BalanceFragment;
import com.milevio.user.ui.coupon.CouponGroupFragment;
import com.milevio.user.ui.cycling.CyclingFragment;
import com.milevio.user.ui.deposit.DepositFragment;
import com.milevio.user.ui.integral.IntegralListFragment;
import com.milevio.user.ui.userInfo.UserInfoFragment;
import com.milevio.user.ui.walletDetail.WalletDetailListFragment;

import java.util.HashMap;

import me.goldze.mvvmhabit.base.BaseViewModel;
import me.goldze.mvvmhabit.http.BaseResponse;

import unnamed.BindingAction;
import unnamed.BindingCommand;
import unnamed.Consumer;
import unnamed.DataRepository;
import unnamed.Disposable;
import unnamed.PreferenceUtils;
import unnamed.ResponseObserver;
import unnamed.RxTransformers;
import unnamed.SingleLiveEvent;
import unnamed.ToastUtils;

public class WalletViewModel extends BaseViewModel<DataRepository> {
    /**
     * userName, bankName and bankCard hold the bank details that requestBackOut sends; they start
     * as "" so its length checks see 0 until the user types.
     */
    public  ObservableField<String> userName=new ObservableField<>("");
    public  ObservableField<String> bankName=new ObservableField<>("");
    public  ObservableField<String> bankCard=new ObservableField<>("");
    /**
     * Has no initial value. It becomes VISIBLE only when requestOut gets code 6008, and GONE
     * through hideApplyCommand or a successful requestBackOut.
     */
    public  ObservableField<Integer> applyVisibility=new ObservableField<>();

    /**
     * Has no initial value until request() sets it to VISIBLE or INVISIBLE.
     */
    public  ObservableField<Integer> helmetVisibility=new ObservableField<>();
    /**
     * Starts as the pay label, so helmetCommand emits "1" before any wallet data arrives;
     * request() switches it to the refund label when the helmet amount is already paid.
     */
    public  ObservableField<String> helmetLabel=new ObservableField<>("缴纳头盔诚信金");
    public  ObservableField<String> helmetAmount=new ObservableField<>("");
    /**
     * Only hides the bank-detail apply area; nothing is sent and the typed fields keep their
     * values.
     */
    public BindingCommand hideApplyCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            applyVisibility.set(View.GONE);
        }
    });
    /**
     * Validation happens inside requestBackOut, so this command can fire with empty fields and
     * only a toast results.
     */
    public BindingCommand submitBackOutCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            requestBackOut();

        }
    });
    /**
     * Filled only by requestUserInfo; verifyState is its verification flag turned into display
     * text.
     */
    public ObservableField<UserEntity.DataBean> userInfo=new ObservableField<>();
    public ObservableField<String> verifyState =new ObservableField<>("");

    /**
     * Neither event carries a payload: depositEvent fires from depositCommand when the model
     * reports a deposit, and refreshEvent fires only from refreshCommand.
     */
    public SingleLiveEvent depositEvent=new SingleLiveEvent();
    public SingleLiveEvent refreshEvent=new SingleLiveEvent();

    /**
     * Carries "0" for the refund path and "1" for the pay path, chosen by helmetCommand from the
     * current helmetLabel.
     */
    public SingleLiveEvent<String> helmetStateEvent=new SingleLiveEvent<>();

    /**
     * The wallet display fields from here down start as "" and are filled only by a successful
     * request().
     */
    public ObservableField<String> availableDeposit = new ObservableField<>("");
    public ObservableField<String> presentAmountText = new ObservableField<>("");

    public ObservableField<String> availableRecharge = new ObservableField<>("");

    public ObservableField<String> couponTotal = new ObservableField<>("");

    /**
     * depositStatus is display text that also works as state, because depositCommand compares it
     * against exact strings.
     */
    public ObservableField<String> depositStatus = new ObservableField<>("");
    public ObservableField<String> depositValidity = new ObservableField<>("");
    public ObservableField<String> depositAction = new ObservableField<>("");
    public ObservableField<String> bicycleCardStatus = new ObservableField<>("");
    /**
     * Holds the whole formatted text (prefix, number, unit), not a bare number.
     */
    public ObservableField<String> creditPoint = new ObservableField<>("");




    /**
     * model is the repository that every request method and both deposit commands use.
     */
    public WalletViewModel(Application application, DataRepository model) {
        super(application, model);
    }

    public BindingCommand finishCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            finish();
        }
    });

    public BindingCommand couponCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(CouponGroupFragment.class.getCanonicalName());
        }
    });

    /**
     * With no deposit, the status text decides: in a deposit-free area or with a deposit card, the
     * status is toasted again instead of opening DepositFragment. If depositStatus is still ""
     * because request() has not succeeded, the else branch opens DepositFragment. With a deposit,
     * only depositEvent fires.
     */
    public BindingCommand depositCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!model.isDeposit()) {
                if (depositStatus.get().equals("当前区域免押骑行")){
                    ToastUtils.showLong("当前区域免押骑行");
                }else if (depositStatus.get().equals("已获取用车资格")){
                    ToastUtils.showLong("已获取用车资格");
                } else {
                    startContainerActivity(DepositFragment.class.getCanonicalName());
                }
            }else {
                depositEvent.call();
            }

        }
    });

    /**
     * Unlike depositCommand, this skips the status-text checks: it opens DepositFragment whenever
     * the model reports no deposit and does nothing otherwise.
     */
    public BindingCommand depositYujiCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            if (!model.isDeposit()) {
                startContainerActivity(DepositFragment.class.getCanonicalName());
            }
        }
    });



    public BindingCommand userInfoCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(UserInfoFragment.class.getCanonicalName());
        }
    });

    public BindingCommand cyclingCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(CyclingFragment.class.getCanonicalName());
        }
    });

    public BindingCommand integralCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            // The bundle gets the formatted creditPoint under "integral"; for example, a credit
            // point of 120 is passed as "积分120分", not "120".
            Bundle mBundle = new Bundle();
            mBundle.putString("integral", creditPoint.get());

            startContainerActivity(IntegralListFragment.class.getCanonicalName(), mBundle);
        }
    });

    public BindingCommand balanceCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(BalanceFragment.class.getCanonicalName());
        }
    });

    public BindingCommand refreshCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            refreshEvent.call();
        }
    });

    public BindingCommand walletDetailCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            startContainerActivity(WalletDetailListFragment.class.getCanonicalName());
        }
    });

    /**
     * An exact text match against the refund label set by request(); any other label, including
     * the initial pay label, yields "1".
     */
    public BindingCommand helmetCommand=new BindingCommand(new BindingAction() {
        @Override
        public void call() {

            if (helmetLabel.get().equals("退还头盔诚信金")){
                helmetStateEvent.setValue("0");

            }else {
                helmetStateEvent.setValue("1");
            }


        }
    });

    // 尚未开放的入口，仅提示“暂无”
    public BindingCommand firstPendingCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showLong("暂无");
        }
    });

    /**
     * Like the first pending command, this and the next one only show the same "暂无" toast.
     */
    public BindingCommand secondPendingCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showLong("暂无");
        }
    });

    public BindingCommand thirdPendingCommand = new BindingCommand(new BindingAction() {
        @Override
        public void call() {
            ToastUtils.showLong("暂无");
        }
    });






    /**
     * Sends an empty parameter map and shows a progress dialog when subscribed. A non-zero code
     * only toasts the server message and leaves every display field with its earlier value.
     */
    public void request(){
        HashMap<String, String> map=new HashMap<>();
        model.walletInfo(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                }).subscribe(new ResponseObserver<BaseResponse<WalletEntity>>() {
            @Override
            public void onNext(BaseResponse<WalletEntity> response) {
                if (response.getCode()==0){
                    // 存入免押状态
                    PreferenceUtils.getInstance().put("depositState", response.getResult().getDepositState());

                    // 可用押金
                    availableDeposit.set(response.getResult().getAvailableDeposit() + "");
                    // Wraps the present amount as a note; for example, 5 becomes "(包含赠送金额5元)".
                    presentAmountText.set("(包含赠送金额" + response.getResult().getPresentAmount() + "元)");

                    // 余额
                    availableRecharge.set(response.getResult().getAvailableRecharge() + "元");

                    // 优惠卷
                    couponTotal.set(response.getResult().getCouponTotal() + "张");

                    // 免押状态
                    if (response.getResult().getDepositState().equals("1")) {
                        // Branch order sets priority: a paid deposit (depositState "1") wins over
                        // a deposit card, which wins over the area's needDeposit flag. For
                        // example, depositState "0" with hasDepositCard "1" takes the card branch
                        // even when needDeposit is "0".
                        depositStatus.set("已缴纳押金" + response.getResult().getDeposit() + "元");
                        depositValidity.set("永久");
                        depositAction.set("查看详情");
                    } else if (response.getResult().getHasDepositCard().equals("1")){
                        depositStatus.set("已获取用车资格");
                        depositAction.set("查看详情");
                        //计次
                        if (response.getResult().getDepositCardType().equals("1")){
                            // Card type "1" counts rides and any other type counts days; for
                            // example, type "2" with number "30" gives "30天".
                            depositValidity.set(response.getResult().getDepositCardNum()+"次");
                        }else {
                            depositValidity.set(response.getResult().getDepositCardNum()+"天");
                        }

                        // Checked after the unit is applied, so the number "-1" first produces
                        // "-1次" or "-1天" and is then overwritten with "永久".
                        if (response.getResult().getDepositCardNum().equals("-1")){
                            depositValidity.set("永久");
                        }

                    }else {
                        if (response.getResult().getNeedDeposit().equals("0")){
                            // This exact text is one that depositCommand matches to show a toast
                            // instead of opening the deposit page.
                            depositStatus.set("当前区域免押骑行");
                            depositValidity.set("当前区域");
                            depositAction.set("查看详情");
                        }else {
                            // depositValidity is not set here, so it keeps the value from an
                            // earlier response, or "" on the first load.
                            depositStatus.set("未获取用车资格");
                            depositAction.set("立即获取");
                        }

                    }


                    // 积分
                    creditPoint.set("积分" +  response.getResult().getCreditPoint() + "分");

                    // 车卡
                    if (response.getResult().getHasBicycleCard().equals("1")){
                        // Only the string "1" counts as having a bicycle card; any other value
                        // shows "无".
                        bicycleCardStatus.set("有");
                    }else{
                        bicycleCardStatus.set("无");
                    }

                    //头盔诚信金
                    if (response.getResult().getHasHelmetAmount().equals("1")){
                        // A paid helmet amount takes priority over a required one. In the last
                        // case INVISIBLE is used, so the row keeps its layout space, and
                        // helmetLabel and helmetAmount keep their earlier values.
                        helmetVisibility.set(View.VISIBLE);
                        helmetLabel.set("退还头盔诚信金");
                        helmetAmount.set(response.getResult().getHelmetAmount());
                    }else if (response.getResult().getNeedHelmetAmount().equals("1")) {
                        helmetVisibility.set(View.VISIBLE);
                        helmetLabel.set("缴纳头盔诚信金");
                        helmetAmount.set(response.getResult().getNeedHelmetAmountValue());
                    }else {
                        helmetVisibility.set(View.INVISIBLE);
                    }

                } else {
                    // On failure, the wallet fields and the stored depositState keep their earlier
                    // values.
                    ToastUtils.showLong(response.getMessage());
                }


            }

            @Override
            public void onError(Throwable throwable) {
                // The dialog is dismissed on both error and completion, so it does not stay up
                // after a failed call.
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });

    }


    /**
     * Subscribes without showing a dialog, yet still calls dismissDialog in onError and
     * onComplete. A successful profile is saved through the model before it is published to
     * userInfo.
     */
    public void requestUserInfo() {
        HashMap<String, Object> map = new HashMap<>();
        model.userInfo(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .subscribe(new ResponseObserver<BaseResponse<UserEntity.DataBean>>() {
                    @Override
                    public void onNext(BaseResponse<UserEntity.DataBean> response) {

                        if (response.getCode()==0){
                            // A code-0 response with a null result leaves userInfo and verifyState
                            // unchanged.
                            if (response.getResult()!=null){
                                model.saveUserInfo(response.getResult());
                                userInfo.set(response.getResult());
                                // Only "1" counts as verified; any other value shows "未认证".
                                if (userInfo.get().getVerifyState().equals("1")){
                                    verifyState.set("已认证");
                                }else {
                                    verifyState.set("未认证");
                                }
                            }
                        } else {
                            ToastUtils.showLong(response.getMessage());
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        dismissDialog();
                    }

                    @Override
                    public void onComplete() {
                        dismissDialog();
                    }
                });
    }




    /**
     * Sends an empty map. Code 0 toasts success and closes the screen, code 6008 reveals the
     * bank-detail apply area along with the server message, and any other code only toasts.
     */
    public void requestOut() {
        HashMap<String, Object> map=new HashMap<>();
        model.walletApplyDeposit(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                }).subscribe(new ResponseObserver<BaseResponse<WalletEntity>>() {
            @Override
            public void onNext(BaseResponse<WalletEntity> response) {
                if (response.getCode()==0){
                    ToastUtils.showLong("提交成功");
                    finish();
                }else if (response.getCode()==6008){
                    applyVisibility.set(View.VISIBLE);
                    ToastUtils.showLong(response.getMessage());
                } else {
                    ToastUtils.showLong(response.getMessage());
                }


            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });

    }



    public void requestBackOut() {
        // An empty bank name or card is checked before an empty user name, but both give the same
        // toast and send nothing.
        if (bankName.get().length()==0||
                bankCard.get().length()==0){
            ToastUtils.showLong("请填写完整");
        }else if (userName.get().length()==0){
            ToastUtils.showLong("请填写完整");
        }else {
            HashMap<String, Object> map=new HashMap<>();
            map.put("bankName", bankName.get());
            map.put("bankCard", bankCard.get());
            // The user name is sent under the lowercase key "username", unlike the field name.
            map.put("username", userName.get());
            model.walletSubmitDepositApply(map)
                    .compose(RxTransformers.schedulersTransformer())
                    .compose(RxTransformers.exceptionTransformer())
                    .doOnSubscribe(this)
                    .doOnSubscribe(new Consumer<Disposable>() {
                        @Override
                        public void accept(Disposable disposable) throws Exception {
                            showDialog("正在请求...");
                        }
                    }).subscribe(new ResponseObserver<BaseResponse<WalletEntity>>() {
                @Override
                public void onNext(BaseResponse<WalletEntity> response) {
                    if (response.getCode()==0){
                        ToastUtils.showLong("提交成功");
                        // Success hides the apply area but, unlike requestOut, keeps the screen
                        // open.
                        applyVisibility.set(View.GONE);
                    }  else {
                        ToastUtils.showLong(response.getMessage());
                    }


                }

                @Override
                public void onError(Throwable throwable) {
                    dismissDialog();
                }

                @Override
                public void onComplete() {
                    dismissDialog();
                }
            });

        }

    }





    /**
     * Sends an empty refund request and, on any response, first calls request() again to reload
     * the wallet (with its own dialog). Only then does it toast, and finish() runs only on code 0.
     */
    public void requestMoneyBack() {
        HashMap<String, Object> map=new HashMap<>();
        model.walletApplyRefund(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                }).subscribe(new ResponseObserver<BaseResponse<WalletEntity>>() {
            @Override
            public void onNext(BaseResponse<WalletEntity> response) {
                // Runs before the code check, so the wallet is reloaded even when the refund is
                // rejected.
                request();

                if (response.getCode()==0){
                    ToastUtils.showLong("提交成功");
                    finish();
                }  else {
                    ToastUtils.showLong(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });

    }



    /**
     * Follows the same pattern as requestMoneyBack but calls refundHelmetAmount. The wallet reload
     * updates helmetLabel and helmetAmount to the server's state after the attempt, whatever the
     * code.
     */
    public void requestMoneyBackHelment() {
        HashMap<String, Object> map=new HashMap<>();
        model.refundHelmetAmount(map)
                .compose(RxTransformers.schedulersTransformer())
                .compose(RxTransformers.exceptionTransformer())
                .doOnSubscribe(this)
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        showDialog("正在请求...");
                    }
                }).subscribe(new ResponseObserver<BaseResponse<WalletEntity>>() {
            @Override
            public void onNext(BaseResponse<WalletEntity> response) {
                request();

                // Code 0 toasts success and closes the screen; any other code only shows the
                // server message.
                if (response.getCode()==0){
                    ToastUtils.showLong("提交成功");
                    finish();
                }  else {
                    ToastUtils.showLong(response.getMessage());
                }
            }

            @Override
            public void onError(Throwable throwable) {
                dismissDialog();
            }

            @Override
            public void onComplete() {
                dismissDialog();
            }
        });

    }












}
