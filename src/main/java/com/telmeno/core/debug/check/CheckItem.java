package com.telmeno.core.debug.check;

/** One line of the integration check: a title, what was found, and a flag (0 = fine). */
public class CheckItem {

    /** Flag of a fault: a declared part of the app that cannot run. */
    public static final int FLAG_FAULT = Integer.MIN_VALUE;
    /** Flag of a warning: something the app asks for that it does not have. */
    public static final int FLAG_WARNING = 1;

    public final String title;
    public final String content;
    public final int flag;

    public CheckItem(String title, String content, int flag) {
        this.title = title;
        this.content = content;
        this.flag = flag;
    }
}
