package com.syvetor.drama.base;

/**
 * Drama-module activity drawn under a transparent status bar.
 */
public abstract class BaseFloatWindowTransparentActivity extends BaseFloatWindowTitleBarActivity {
    @Override
    protected boolean isNeedTranslateBar() {
        return true;
    }
}
