package com.syvetor.basis.base.fragment;

/**
 * A layout fragment that fetches its data the first time it is resumed (shown), not when created.
 */
public abstract class LazyFetchDataBaseFragment extends LayoutBaseFragment {
    private boolean fetched;

    @Override
    public void onResume() {
        super.onResume();
        if (!fetched) {
            fetched = true;
            lazyFetchData();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        fetched = false;
    }

    /** Loads the fragment's data; called once per view, when first shown. */
    protected abstract void lazyFetchData();
}
