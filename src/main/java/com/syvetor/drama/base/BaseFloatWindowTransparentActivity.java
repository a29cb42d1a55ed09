package com.syvetor.drama.base;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.syvetor.basis.base.activity.TitleBarOptions;

/**
 * Activity that sets its content from {@link #layoutResID()} with no title bar of its own: it runs
 * {@link #initBeforeContentView()}, sets the content, colours the status bar, then {@link #initView()}.
 */
public abstract class BaseFloatWindowTransparentActivity extends AppCompatActivity {

    protected abstract int layoutResID();

    protected void initBeforeContentView() {
    }

    protected abstract void initView();

    /** Colour resource of the status bar, 0 for the theme's. */
    protected int statusBarMColor() {
        return 0;
    }

    protected int statusBarColor() {
        return statusBarMColor();
    }

    protected boolean isNeedTranslateBar() {
        return true;
    }

    protected TitleBarOptions titleBarOptions() {
        return null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initBeforeContentView();
        setContentView(layoutResID());
        if (!isNeedTranslateBar() && statusBarColor() != 0) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, statusBarColor()));
        }
        initView();
    }
}
