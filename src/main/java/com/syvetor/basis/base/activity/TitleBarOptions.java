package com.syvetor.basis.base.activity;

/**
 * Title bar of a BaseTitleBarActivity; an activity that returns none has no title bar.
 */
public class TitleBarOptions {
    public CharSequence title;
}
