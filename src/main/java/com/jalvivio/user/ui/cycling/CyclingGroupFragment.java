/*
 * Fills the shared pager base with two pages and their tab titles; the base class wires the
 * adapter, the tabs and the back click.
 */
package com.jalvivio.user.ui.cycling;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.milevio.user.R;
import com.jalvivio.user.ui.base.fragment.BasePagerFragment;
import com.jalvivio.user.ui.purchasedCycling.PurchasedCyclingFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * The ride cards in two tabs: the cards for sale and the cards the user has bought.
 */
public class CyclingGroupFragment extends BasePagerFragment {
    @Override
    public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return R.layout.fragment_base_pager;
    }

    /**
     * Reads no arguments.
     */
    @Override
    public void initParam() {
    }

    @Override
    public void initData() {
        // The base builds the pager and tabs first; the title then goes into the same binding.
        super.initData();
        setTitle("骑行卡");
    }

    @Override
    public List<Fragment> pagerFragment() {
        // This order is the tab order and must line up with pagerTitleString: index 0 sells cards,
        // index 1 lists bought ones.
        List<Fragment> list = new ArrayList<>();
        list.add(new CyclingFragment());
        list.add(new PurchasedCyclingFragment());
        return list;
    }

    @Override
    public List<String> pagerTitleString() {
        List<String> list = new ArrayList<>();
        list.add("购买骑行卡");
        list.add("已购骑行卡");
        return list;
    }
}
