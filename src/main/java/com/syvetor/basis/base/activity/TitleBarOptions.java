package com.syvetor.basis.base.activity;

<<<<<<< HEAD
/** Options of an activity's title bar; null means the activity shows none. */
public class TitleBarOptions {
    public String title;
=======
/**
 * Title bar of a BaseTitleBarActivity; an activity that returns none has no title bar.
 */
public class TitleBarOptions {
    public CharSequence title;
>>>>>>> 800c9b2720d5d5b9b950feea31536e207376b661
}
