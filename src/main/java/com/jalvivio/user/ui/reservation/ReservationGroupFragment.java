/*
 * Hosts two tabbed reservation lists in the base pager layout; pagerFragment and pagerTitleString
 * are matched by position, so the first title labels the list built with type "0" and the second
 * labels the list built with type "1".
 */
package com.jalvivio.user.ui.reservation;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.milevio.user.R;
import com.jalvivio.user.ui.base.fragment.BasePagerFragment;

import java.util.ArrayList;
import java.util.List;

public class ReservationGroupFragment extends BasePagerFragment {

	@Override
	public void initParam() {
	}

	@Override
	public void initData() {
		super.initData();
		setTitle("预约记录");
		// Runs after the base class's initData, then stretches the tab strip to full width and
		// uses the cssss drawable as the selected-tab indicator.
		binding.tabLayout.getLayoutParams().width = ViewGroup.LayoutParams.MATCH_PARENT;
		binding.tabLayout.setSelectedTabIndicator(getResources().getDrawable(R.mipmap.cssss));

	}

	@Override
	public List<Fragment> pagerFragment() {
		List<Fragment> list = new ArrayList();
		list.add(new ReservationListFragment("0"));
		list.add(new ReservationListFragment("1"));
		return list;
	}

	@Override
	public List<String> pagerTitleString() {
		List<String> list = new ArrayList();
		list.add("预约换电");
		list.add("预约用车");
		return list;
	}

	@Override
	public int initContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return R.layout.fragment_base_pager;
	}


}
