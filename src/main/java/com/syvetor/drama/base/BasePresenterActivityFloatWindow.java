/*
 * Base activity that owns one presenter from the subclass factory and forwards resume, pause and
 * destroy to it, each after the parent's own handling.
 */
package com.syvetor.drama.base;

import android.os.Bundle;

import unnamed.Presenter;

public abstract class BasePresenterActivityFloatWindow<T extends Presenter> extends BaseFloatWindowTitleBarActivity {
    protected T presenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Assigned ahead of super.onCreate so the presenter exists during the parent's creation.
        presenter = newBasePresenter();
        super.onCreate(savedInstanceState);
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
    protected void onDestroy() {
        super.onDestroy();
        presenter.onDestroy();
    }

    protected abstract T newBasePresenter();

}
