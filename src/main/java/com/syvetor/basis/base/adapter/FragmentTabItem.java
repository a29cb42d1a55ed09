package com.syvetor.basis.base.adapter;

import androidx.fragment.app.Fragment;

/**
 * A page of a pager: its fragment and its title. Pages name the title getTitle or getPageTitle (one of
 * the two is written, the other answers the same).
 */
public interface FragmentTabItem {
    Fragment getFragment();

    default String getTitle() {
        return getPageTitle();
    }

    default String getPageTitle() {
        return getTitle();
    }
}
