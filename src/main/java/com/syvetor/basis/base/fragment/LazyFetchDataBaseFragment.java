package com.syvetor.basis.base.fragment;

/** Layout fragment that calls {@link #lazyFetchData()} once, the first time it is resumed (visible). */
public abstract class LazyFetchDataBaseFragment extends LayoutBaseFragment {
    private boolean fetched;

    protected abstract void lazyFetchData();

    @Override
    public void onResume() {
        super.onResume();
        if (!fetched) {
            fetched = true;
            lazyFetchData();
        }
    }
}
