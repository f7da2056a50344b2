/*
 * Subclasses supply the pages and their titles; initData reads both lists once, wraps them in a
 * pager adapter and lets the tab strip build its tabs from the adapter's page titles. Both lists
 * are read by the same position, so they must match in length and order. A click anywhere on the
 * title bar closes the hosting activity.
 */
package com.jalvivio.user.ui.base.fragment;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

import me.goldze.mvvmhabit.base.BaseFragment;
import me.goldze.mvvmhabit.base.BaseViewModel;
import unnamed.FragmentBasePagerBinding;

/**
 * Base of the tab pagers (fragment_base_pager): a title bar, a tab strip and a pager showing
 * pagerFragment(), tab i titled pagerTitleString().get(i).
 */
public abstract class BasePagerFragment extends BaseFragment<FragmentBasePagerBinding, BaseViewModel> {

    public abstract List<Fragment> pagerFragment();

    public abstract List<String> pagerTitleString();

    @Override
    public int initVariableId() {
        return 3;
    }

    @Override
    public void initData() {
        final List<Fragment> fragments = pagerFragment();
        final List<String> titles = pagerTitleString();
        // With BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT only the page on screen reaches RESUMED, and
        // the child fragment manager ties the pages to this fragment's lifecycle.
        binding.viewPager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Read by the same position as the fragments, so a title list shorter than the
                // fragment list throws IndexOutOfBoundsException.
                return titles.get(position);
            }
        });
        // Must follow setAdapter: the tab strip builds its tabs from the adapter's count and page
        // titles when it is set up.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        binding.titleBar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getActivity().finish();
            }
        });
    }

    /**
     * Needs binding to exist; CyclingGroupFragment calls it from initData after super.initData().
     */
    public void setTitle(String title) {
        binding.titleBar.setMidText(title);
    }
}
