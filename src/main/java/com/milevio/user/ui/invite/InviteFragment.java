/*
 * Runs the invite screen: on start it hides the share panel, loads the share image address from
 * preferences and asks the view model for the user's invite code. It then listens to
 * shareTypeEvent and, for each value, builds one set of share parameters for a WeChat mini program
 * page carrying that invite code, and hands them to the JShare SDK for the chosen platform. Value
 * 1 goes to QQ, 2 to WeChat and 3 to WeChat Moments; any other value builds the parameters but
 * shares nothing.
 */
package com.milevio.user.ui.invite;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.jiguang.share.android.api.JShareInterface;
import cn.jiguang.share.android.api.PlatActionListener;
import cn.jiguang.share.android.api.Platform;
import cn.jiguang.share.android.api.ShareParams;
import cn.jiguang.share.qqmodel.QQ;
import cn.jiguang.share.wechat.Wechat;
import cn.jiguang.share.wechat.WechatMoments;

import com.milevio.user.BR;
import com.milevio.user.R;
import com.milevio.user.entity.CarEntity;

import java.util.HashMap;

import unnamed.BaseFragment;
import unnamed.BitmapUtils;
import unnamed.ChangeObserver;
import unnamed.InviteBinding;
import unnamed.PreferenceUtils;

public class InviteFragment extends BaseFragment<InviteBinding, InviteViewModel> {

    public CarEntity entity = new CarEntity();

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInceState) {
        return R.layout.fragment_invite_main;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initParam() {}

    @Override
    public void initData() {
        viewModel.shareVisible.set(View.GONE);
        // Falls back to an empty string when no SHARE_IMG preference has been stored.
        viewModel.shareImageUrl.set(PreferenceUtils.getInstance().getString("SHARE_IMG", ""));
        // The invite code arrives asynchronously, so a share started before the response comes
        // back is built with an empty code.
        viewModel.requestUserInfo();
    }

    @Override
    public void initViewObservable() {
        viewModel.shareEvents.shareTypeEvent.observe(this, new ChangeObserver<Integer>() {
            @Override
            public void onChanged(Integer integer) {
                //分享到指定平台
                Bitmap bitmap = BitmapUtils.decodeSampledBitmapFromResource(getResources(), R.mipmap.app_logo, 250, 250);
                ShareParams shareParams = new ShareParams();
                //必须调用setShareType方法，指定分享类型
                shareParams.setShareType(10);
                //以下为必须设置的参数
                shareParams.setTitle("欢迎使用示例应用");
                shareParams.setText("欢迎使用示例应用");
                //默认跳转url
                shareParams.setUrl("share_url");
                shareParams.setMiniProgramWithShareTicket(false);
                //miniProgramType：可以使用的值为：0-正式，1-测试，2-体验
                shareParams.setMiniProgramType(0);
                shareParams.setMiniProgramImageData(bitmap);
                // The invite code is read when the event fires, so the path carries whatever value
                // the user info request last stored.
                shareParams.setMiniProgramPath("/pages/index/index?invitationCode=" + viewModel.inviteCode);
                shareParams.setMiniProgramUserName("YOUR_MINI_PROGRAM_USER_NAME");
                switch (integer) {
                    case 1:
                        /**分享到QQ好友
                         * JShareInterface
                         * 参数1 QQ.Name
                         * 参数2 分享内容
                         * 参数3 分享回调*/
                        JShareInterface.share(QQ.Name, shareParams, new PlatActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {}

                            @Override
                            public void onError(Platform platform, int i, int i1, Throwable throwable) {}

                            @Override
                            public void onCancel(Platform platform, int i) {}
                        });
                        break;
                    case 2:
                        /**分享到微信小程序*/
                        JShareInterface.share(Wechat.Name, shareParams, new PlatActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {
                                Log.i("分享",platform.toString() + "状态" + i  + "map的" + hashMap);
                            }

                            @Override
                            public void onError(Platform platform, int i, int i1, Throwable throwable) {
                                Log.i("分享1",platform.toString() + "状态" + i  + "信息" +throwable.getMessage());
                            }

                            @Override
                            public void onCancel(Platform platform, int i) {
                                Log.i("分享2",platform.toString() + "状态" + i);
                            }
                        });
                        break;
                    case 3:
                        /**
                         * 分享到朋友圈
                         */
                        JShareInterface.share(WechatMoments.Name, shareParams, new PlatActionListener() {
                            @Override
                            public void onComplete(Platform platform, int i, HashMap<String, Object> hashMap) {}

                            @Override
                            public void onError(Platform platform, int i, int i1, Throwable throwable) {}

                            @Override
                            public void onCancel(Platform platform, int i) {}
                        });
                        break;
                }
            }
        });

    }

}
