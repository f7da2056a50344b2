/*
 * Shows a run of advertisements, one per activity instance. initData reads the ad list and the
 * current index from the intent extras and puts the selected ad into the view model for binding.
 * Tapping the ad opens its link in the web-view container. The confirm button needs the agreement
 * checkbox: it closes this activity and, unless this was the last ad, starts a new instance at
 * index plus one. The back key skips the superclass handler, so back does not close this screen.
 */
package com.milevio.user.ui.topAdv;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.KeyEvent;
import android.view.View;

import com.milevio.user.BR;
import com.milevio.user.R;
import com.milevio.user.entity.AdvEntity;
import com.milevio.user.ui.webView.WebViewFragment;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import me.goldze.mvvmhabit.base.BaseActivity;

import unnamed.ActivityTopAdvBinding;
import unnamed.AppViewModelFactory;
import unnamed.ToastUtils;
import unnamed.ViewModelProviders;

/**
 * 广告显示
 */
public class TopAdvActivity extends BaseActivity<ActivityTopAdvBinding, TopAdvViewModel> {
    public List<AdvEntity> list;
    public int thisSelect = 0;
    public AdvEntity thisAdc;

    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_top_adv;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public TopAdvViewModel initViewModel() {
        AppViewModelFactory factory = AppViewModelFactory.getInstance(Objects.requireNonNull(this).getApplication());

        return ViewModelProviders.of(this, factory).get(TopAdvViewModel.class);
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        Bundle mBundle = intent.getExtras();
        // Without extras, list stays null, thisAdc stays null and nothing is bound.
        if (null != mBundle) {
            list = mBundle.getParcelableArrayList("TopAdv");
            thisSelect = mBundle.getInt("thisSelect");
        }
        if (null != list && list.size() > 0) {
            // thisSelect falls back to 0 when the extra is absent, because getInt returns 0 for a
            // missing key.
            thisAdc = list.get(thisSelect);
            viewModel.advEntity.set(thisAdc);
        }

        binding.advView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String link = thisAdc.getAdvLink();
                // contains("http") matches both http and https links; other links are ignored on
                // tap.
                if (link.contains("http")) {
                    Bundle mBundle = new Bundle();
                    mBundle.putString("url", link);
                    // The web view gets an empty title, next to the link under "url".
                    mBundle.putString("title", "");
                    startContainerActivity(WebViewFragment.class.getCanonicalName(), mBundle);
                }
            }
        });

        binding.confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.agreeCheck.isChecked()) {
                    // With three ads, index 0 starts a new instance at index 1, and index 2 equals
                    // size - 1, so it only finishes.
                    if (thisSelect == list.size() - 1) {
                        finish();
                    } else {
                        finish();
                        Bundle bundle = new Bundle();
                        // The cast holds because list came from getParcelableArrayList, which
                        // returns an ArrayList.
                        bundle.putParcelableArrayList("TopAdv", (ArrayList<? extends Parcelable>) list);
                        bundle.putInt("thisSelect", thisSelect + 1);
                        startActivity(TopAdvActivity.class, bundle);
                    }
                } else {
                    ToastUtils.showShort("您需同意才能正确用车");
                }
            }
        });

    }

    @Override
    public void initViewObservable() {

    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling the superclass means the activity never begins its own
        // back handling, so the back key does not close it.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }
}
