package com.syvetor.drama.base;

import com.syvetor.basis.base.activity.BaseTitleBarActivity;

/**
 * Title-bar activity of the drama module; as a BaseTitleBarActivity it takes the floating web
 * overlay (WindowLifecycleCallbacks).
 */
public abstract class BaseFloatWindowTitleBarActivity extends BaseTitleBarActivity {
}
