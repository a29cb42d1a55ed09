/*
 * Maps each ViewPager position to one list page's fragment and title; the page count is the list
 * size.
 */
package com.syvetor.basis.base.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * ViewPager adapter over a list of pages (fragment + title).
 */
public class CommonFragmentAdapter<T extends FragmentTabItem> extends FragmentPagerAdapter {
    private final List<T> pages;

    public CommonFragmentAdapter(FragmentManager fm, List<T> pages) {
        // Only the current page's fragment is resumed and the others stop at STARTED, so a
        // LazyFetchDataBaseFragment fetches its data when its page is shown.
        super(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.pages = pages;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return pages.get(position).getFragment();
    }

    @Override
    public int getCount() {
        return pages.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return pages.get(position).getTitle();
    }
}
