/*
 * Base fragment on a lazy-fetch parent that owns one factory-made presenter and forwards resume
 * and pause to it after the parent's handling.
 */
package com.syvetor.drama.base;

import android.os.Bundle;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.base.fragment.LazyFetchDataBaseFragment;

import unnamed.Presenter;

public abstract class BasePresenterFragment2<T extends Presenter> extends LazyFetchDataBaseFragment {
    protected T presenter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        presenter = newBasePresenter();
        super.onCreate(savedInstanceState);
        // ARouter injects autowired fields only after the presenter and the parent's creation are
        // in place.
        ARouter.getInstance().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.onPause();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Destroy is tied to the view's end, but a new presenter is only made in onCreate.
        presenter.onDestroy();
    }

    protected abstract T newBasePresenter();

}
