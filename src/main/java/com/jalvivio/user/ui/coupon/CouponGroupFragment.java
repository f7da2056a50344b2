/*
 * Supplies a two-tab coupon pager from two index-aligned lists: the fragment at each position in
 * pagerFragment is titled by the string at the same position in pagerTitleString.
 */
package com.jalvivio.user.ui.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.milevio.user.R;
import com.jalvivio.user.ui.base.fragment.BasePagerFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponGroupFragment extends BasePagerFragment {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_base_pager;
    }

    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        super.initData();
    }

    @Override
    public List<Fragment> pagerFragment() {
        List<Fragment> list = new ArrayList<>();
        // Type "0" loads usable coupons and "1" loads the history list, so this order has to match
        // the titles below.
        list.add(new CouponListFragment("0"));
        list.add(new CouponListFragment("1"));
        return list;
    }

    @Override
    public List<String> pagerTitleString() {
        List<String> list = new ArrayList<>();
        list.add("可用");
        list.add("历史");
        return list;
    }
}
