package com.syvetor.basis.base.activity;

import android.os.Bundle;

import androidx.annotation.ColorRes;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.BarUtils;

/**
 * Base activity: window setup, the layout it names, an optional title bar, then initView().
 */
public abstract class BaseTitleBarActivity extends AppCompatActivity {

    @LayoutRes
    protected abstract int layoutResID();

    protected abstract void initView();

    /** Title bar to show; null for none. */
    protected TitleBarOptions titleBarOptions() {
        return new TitleBarOptions();
    }

    /** Window setup before the content view is set. */
    protected void initBeforeContentView() {
    }

    /** Draw under a transparent status bar instead of colouring it. */
    protected boolean isNeedTranslateBar() {
        return false;
    }

    @ColorRes
    protected int statusBarMColor() {
        return android.R.color.black;
    }

    @ColorRes
    protected int statusBarColor() {
        return statusBarMColor();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeContentView();
        setContentView(layoutResID());
        if (isNeedTranslateBar()) {
            BarUtils.transparentStatusBar(this);
        } else {
            BarUtils.setStatusBarColor(this, ContextCompat.getColor(this, statusBarColor()));
        }
        TitleBarOptions options = titleBarOptions();
        ActionBar actionBar = getSupportActionBar();
        if (actionBar != null) {
            if (options == null) {
                actionBar.hide();
            } else if (options.title != null) {
                actionBar.setTitle(options.title);
            }
        }
        initView();
    }
}
