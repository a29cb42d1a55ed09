package com.syvetor.basis.base.activity;

/** Options of an activity's title bar; null means the activity shows none. */
public class TitleBarOptions {
    public String title;
}
