package com.syvetor.basis.base.adapter;

/**
 * A page of a pager (same as FragmentTabItem).
 */
public interface PageItem extends FragmentTabItem {
}
