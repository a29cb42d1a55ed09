package com.syvetor.basis.base.fragment;

<<<<<<< HEAD
/** Layout fragment used as the base of the presenter fragments whose data load on first resume. */
public abstract class LazyFetchDataBaseFragment extends LayoutBaseFragment {
=======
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
>>>>>>> 800c9b2720d5d5b9b950feea31536e207376b661
}
