/*
 * Builds a two-page coupon pager from matching lists of fragments and titles. The first page lists
 * type "0" coupons and the second lists type "1", each under the title at the same position.
 */
package com.milevio.user.ui.coupon;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.milevio.user.R;
import com.milevio.user.ui.base.fragment.BasePagerFragment;

import java.util.ArrayList;
import java.util.List;

public class CouponGroupFragment extends BasePagerFragment {
    @Override
    public List<Fragment> pagerFragment() {
        List<Fragment> data = new ArrayList<>();
        // Type "0" makes CouponListViewModel fetch the regular list; any other value, as here with
        // "1", fetches the expired list.
        data.add(new CouponListFragment("0"));
        data.add(new CouponListFragment("1"));
        return data;
    }

    @Override
    public List<String> pagerTitleString() {
        List<String> data = new ArrayList<>();
        data.add("未使用");
        data.add("历史优惠券");
        return data;
    }

    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the shared slide layout rather than a coupon-specific one.
        return R.layout.fragment_base_slide;
    }


    @Override
    public void initParam() {

    }

    @Override
    public void initData() {
        super.initData();
    }
}
