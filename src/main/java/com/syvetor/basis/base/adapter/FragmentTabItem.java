package com.syvetor.basis.base.adapter;

import androidx.fragment.app.Fragment;

/**
 * A page of a pager: its fragment and its title.
 */
public interface FragmentTabItem {
    Fragment getFragment();

    String getTitle();
}
