/*
 * Shows a carousel of advertisement images passed in through the launching intent and routes a tap
 * on an image according to that entry's link. initData reads the parcelable list under the
 * "Banner" extra, builds the adapter from each entry's image URL in list order, and installs a
 * click listener that looks the tapped entry back up in the same list by position. A link
 * containing "http" opens the web-view container, "LINK_BICYCLE_CARD" opens the cycling screen,
 * and "miniProgram" launches a WeChat mini program through the open SDK.
 */
package com.jalvivio.user.ui.banner;

import android.os.Bundle;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.milevio.user.R;
import com.jalvivio.user.entity.AdvEntity;
import com.jalvivio.user.ui.cycling.CyclingFragment;
import com.jalvivio.user.ui.webView.WebViewFragment;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityBannerBinding;
import me.goldze.mvvmhabit.utils.Utils;
import unnamed.ViewModelFactory;
import androidx.lifecycle.ViewModelProviders;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;

public class BannerActivity extends BaseActivity<ActivityBannerBinding, BannerViewModel> {

    /**
     * Filled from the intent in initData and read again by the click listener; it stays null when
     * the activity was started without extras.
     */
    public List<AdvEntity> list;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_banner;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public BannerViewModel initViewModel() {
        return ViewModelProviders.of(this, ViewModelFactory.getInstance(getApplication())).get(BannerViewModel.class);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        Bundle bundle = getIntent().getExtras();
        // Without extras the list stays null, so the check below skips setup and the banner is
        // left with no adapter.
        if (bundle!=null){
            list = bundle.getParcelableArrayList("Banner");
        }
        if (list!=null&&list.size()>0){
            List<String> drawList = new ArrayList<>();
            for (AdvEntity it:list){
                // One URL per entry in the same order as list, so banner position 0 is list index
                // 0, position 1 is index 1, and so on.
                drawList.add(it.getAdvImage1x());
            }
            BannerImageAdapter mBanner = new BannerImageAdapter<String>(drawList) {
                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    // Each image is loaded with Glide into the holder's image view, with its
                    // corners rounded to a 30 pixel radius.
                    Glide.with(holder.itemView).load(data).apply(RequestOptions.bitmapTransform(new RoundedCorners(30)))
                            .into(holder.imageView);
                    Log.i ("测试的banner",""+data);

                }
            };
            binding.banner.setAdapter(mBanner);
            binding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    // The position is used directly as an index into list, which only holds
                    // because the adapter data was built from list in the same order.
                    String linkUrl = list.get(position).getAdvLink();
                    // Any link containing "http" anywhere is opened in the web view with an empty
                    // title; a null link does nothing.
                    if (linkUrl == null) {
                        return;
                    }
                    if (linkUrl.contains("http")){
                        Bundle bundle = new Bundle();
                        bundle.putString("url",linkUrl);
                        bundle.putString("title","");
                        startContainerActivity(WebViewFragment.class.getCanonicalName(), bundle);
                    }else {
                        // Links without "http" must match exactly; any other value makes the tap
                        // do nothing.
                        if (linkUrl.equals("LINK_BICYCLE_CARD")){
                            startContainerActivity(CyclingFragment.class.getCanonicalName());
                        }else if (linkUrl.equals("miniProgram")){
                            // 通过WXAPIFactory工厂，获取IWXAPI的实例
                            IWXAPI api = WXAPIFactory.createWXAPI(Utils.getContext(), "YOUR_WECHAT_APP_ID");
                            // The request names the mini program and the page path to open, and
                            // sendReq hands it to the WeChat app.
                            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                            // 填小程序原始id
                            req.userName = "YOUR_MINI_PROGRAM_ID";
                            // 拉起的小程序的路径
                            req.path = "pages/index?jkChannel=BL00000085050043N02&jkSubChannel=BL00000303050043N02";
                            req.miniprogramType = 0; // 可选打开 开发版，体验版和正式版
                            api.sendReq(req);
                        }
                    }
                }
            });
        }

    }

    @Override
    public void initViewObservable() {

    }
}
