/*
 * Shows a carousel of advertisement images passed in through the intent, and opens an ad's link in
 * the web-view container when its image is tapped. initData reads the AdvEntity list from the
 * "Banner" extra and maps each entry to its getAdvImage1x URL for the banner adapter. It keeps the
 * original list so a tapped position can be mapped back to that entry's link.
 */
package com.milevio.user.ui.banner;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.milevio.user.entity.AdvEntity;
import com.milevio.user.ui.webView.WebViewFragment;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.listener.OnBannerListener;

import java.util.ArrayList;
import java.util.List;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityBannerBinding;
import unnamed.AppViewModelFactory;
import unnamed.ViewModelHelper;

/**
 *   广告图
 */
public class BannerActivity extends BaseActivity<ActivityBannerBinding, BannerViewModel> {

    /**
     * Stays null when the intent has no extras. The click handler indexes it by banner position,
     * which matches because listStr is built in the same order.
     */
    public List<AdvEntity> list;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return 2131492893;
    }

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public BannerViewModel initViewModel() {
        //使用自定义的ViewModelFactory来创建BannerViewModel
        AppViewModelFactory factory = AppViewModelFactory.getInstance(getApplication());
        return ViewModelHelper.of(this, factory).get(BannerViewModel.class);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {

        Intent intent = getIntent();
        Bundle mBundle = intent.getExtras();
        // Without extras the list stays null and the banner gets no adapter or listener.
        if (mBundle!=null){
            list = mBundle.getParcelableArrayList("Banner");
        }

        // A missing or empty list skips all setup, leaving the banner without content or click
        // handling.
        if (list!=null&&list.size()>0){
            List<String> listStr = new ArrayList<>();
            for (AdvEntity advEntity:list){
                listStr.add(advEntity.getAdvImage1x());
            }
            binding.banner.setAdapter(new BannerImageAdapter<String>(listStr) {

                @Override
                public void onBindView(BannerImageHolder holder, String data, int position, int size) {
                    // Glide loads each URL with corners rounded by a 30-pixel radius; the log line
                    // records which position was bound.
                    Glide.with(holder.itemView)
                            .load(data)
                            .apply(RequestOptions.bitmapTransform(new RoundedCorners((int)30)))
                            .into(holder.imageView);
                    Log.i("测试的banner",""+position);
                }
            });
            binding.banner.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(Object data, int position) {
                    String link = list.get(position).getAdvLink();
                    // A link opens in the web view only if it contains "http" anywhere; other
                    // links, and a null link, do nothing.
                    if(link!=null&&link.contains("http")){
                        Bundle mBundle = new Bundle();
                        mBundle.putString("url",link);
                        mBundle.putString("title","");
                        // The fragment's canonical name tells the container which screen to host.
                        // The url and an empty title travel in the bundle.
                        startContainerActivity(WebViewFragment.class.getCanonicalName(),mBundle);
                    }
                }
            });
        }

    }

    @Override
    public void initViewObservable() {

    }
}
