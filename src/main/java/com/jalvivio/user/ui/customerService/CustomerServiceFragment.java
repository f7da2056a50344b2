/*
 * Runs the customer-service screen and opens in-app chat through KfStartHelper. initData styles
 * the highlight button, hides the online-service button, loads the saved user into the view model
 * when allInspect is true, starts the view model's loading and creates the helper. Opening chat
 * goes through toService: it calls initSdk directly when storage permission is held, or else shows
 * an explaining dialog whose confirm button requests the permission and calls initSdk on success.
 * initSdk then sends extra parameters and starts the chat under the user's mobile number. The two
 * observers open the dialer and show message dialogs in response to events from the view model.
 */
package com.jalvivio.user.ui.customerService;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.gson.factory.GsonFactory;
import com.milevio.user.R;
import com.m7.imkfsdk.KfStartHelper;
import com.m7.imkfsdk.utils.permission.PermissionXUtil;
import com.m7.imkfsdk.utils.permission.callback.OnRequestCallback;
import com.moor.imkf.requesturl.RequestUrl;
import com.jalvivio.user.entity.UserEntity;

import org.json.JSONException;
import org.json.JSONObject;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.utils.SPUtils;
import unnamed.CustomerServiceFragmentBinding;
import me.tatarka.bindingcollectionadapter2.BindingRecyclerViewAdapter;
import unnamed.MessageDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import me.goldze.mvvmhabit.utils.ToastUtils;
import androidx.lifecycle.Observer;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;

public class CustomerServiceFragment extends BaseFragment<CustomerServiceFragmentBinding, CustomerServiceViewModel> {
    public KfStartHelper helper;
    /**
     * Passed to initSdkChat as the chat access id.
     */
    public final String accessId = "YOUR_ACCESS_ID";
    /**
     * Defaults that initSdk overwrites with the user's mobile number before starting chat.
     */
    public String userName = "测试";
    public String userId = "123";

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_customer_service;
    }

    @Override
    public int initVariableId() {
        // The coupon screens use the same variable id 3.
        return 3;
    }

    @Override
    public CustomerServiceViewModel initViewModel() {
        CustomerServiceViewModel viewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(requireActivity().getApplication())).get(CustomerServiceViewModel.class);
        return viewModel;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        binding.highlightButton.setBackgroundResource(R.drawable.shape_btn_lc_radius50);
        binding.highlightButton.setTextColor(getResources().getColor(R.color.white));
        binding.onlineServiceButton.setVisibility(View.GONE);
        binding.setAdapter(new BindingRecyclerViewAdapter<>());
        // The stored "userInfo" JSON is parsed into viewModel.userInfo only when allInspect is
        // true; otherwise userInfo is not set here.
        if (viewModel.allInspect()) {
            String usersStr = SPUtils.getInstance().getString("userInfo");
            UserEntity.DataBean userInfo = GsonFactory.getSingletonGson().fromJson(usersStr, UserEntity.DataBean.class);
            viewModel.userInfo.set(userInfo);
        }
        viewModel.requestList();
        // The helper has to exist before toService runs, since initSdk uses this field.
        initKfHelper();
        viewModel.initData();
        binding.onlineServiceButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The login check comes first because initSdk reads the mobile number from
                // viewModel.userInfo.
                if (!viewModel.allInspect()) {
                    ToastUtils.showShort("请先登录");
                    return;
                }
                toService();
            }
        });
    }

    @Override
    public void initViewObservable() {
        super.initViewObservable();
        viewModel.callPhoneEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String phone) {

                // ACTION_DIAL only opens the dialer with the number filled in, so no call
                // permission is needed.
                Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
                startActivity(intent);
            }
        });
        //  弹窗监听
        viewModel.showMessageEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String content) {
                MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                        .setTitle("温馨提示")
                        .setMessage(content)
                        // 确定按钮文本
                        .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                builder.create(R.layout.custom_dialog_layout).show();
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so the view model reloads each time the screen
        // comes back.
        viewModel.request();
    }

    private void initKfHelper() {
        helper = new KfStartHelper(getActivity());
        // 设置请求地址
        RequestUrl.setRequestBasic(RequestUrl.ALIYUN_REQUEST);
    }

    private void setOtherParams() {
        try {
            // 设置对象参数
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("app", "Android");
            // Joins the saved latitude and longitude with a comma; for example, 31.2 and 121.5
            // give "31.2,121.5".
            jsonObject.put("latlng", SPUtils.getInstance().getString("lat")+","+SPUtils.getInstance().getString("lng"));
            JSONObject customedColorBean = new JSONObject();
            helper.setUserOtherParams(jsonObject, true, customedColorBean);
        } catch (JSONException e) {
            // On a JSON error the helper gets no extra parameters, yet initSdk still goes on to
            // start chat.
            e.printStackTrace();
        }
    }

    private void initSdk(KfStartHelper helper) {
        setOtherParams();
        // Both the name and the id are the mobile number, so userInfo.get() must not be null at
        // this point.
        userName = viewModel.userInfo.get().getMobile();
        userId =  viewModel.userInfo.get().getMobile();
        helper.initSdkChat(accessId, userName, userId);
    }

    public void permissionsDialog() {
        MessageDialog.Builder builder = new MessageDialog.Builder(getActivity())
                .setTitle("权限申请")
                .setMessage("为了在线客服能发送图片，需要您授予访问存储权限")
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .setPositiveButton("确认", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        // The permission is requested only after the user confirms, and initSdk
                        // runs only on requestSuccess, so a cancel or a denial leaves chat
                        // unopened.
                        PermissionXUtil.checkPermission(getActivity(), new OnRequestCallback() {
                            @Override
                            public void requestSuccess() {
                                initSdk(helper);
                            }
                        }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                    }
                });
        builder.create(R.layout.custom_dialog_layout).show();
    }

    public void toService() {
        RxPermissions requester = new RxPermissions(requireActivity());
        // When storage is already granted, the explaining dialog is skipped.
        if (requester.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            initSdk(helper);
        } else {
            permissionsDialog();
        }
    }
}
