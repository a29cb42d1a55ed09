package com.syvetor.basis.base.adapter;

import androidx.fragment.app.Fragment;

/**
 * A pager page made of a title and a fragment.
 */
public class FragmentPage<T extends Fragment> implements FragmentTabItem {
    private final String title;
    private final T fragment;

    public FragmentPage(String title, T fragment) {
        this.title = title;
        this.fragment = fragment;
    }

    @Override
    public T getFragment() {
        return fragment;
    }

    @Override
    public String getTitle() {
        return title;
    }
}
