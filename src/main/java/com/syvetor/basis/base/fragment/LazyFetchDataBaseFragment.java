package com.syvetor.basis.base.fragment;

/** Layout fragment used as the base of the presenter fragments whose data load on first resume. */
public abstract class LazyFetchDataBaseFragment extends LayoutBaseFragment {
}
