package com.syvetor.drama.review.view;

import android.content.Context;
import android.util.AttributeSet;

import wendu.dsbridge.DWebView;

/**
 * The note-taking browser's page view: text selection can be switched on (collect mode) and cleared.
 */
public class NoteWebView extends DWebView {

    private boolean selectable;

    public NoteWebView(Context context) {
        super(context);
        init();
    }

    public NoteWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        // a long press starts a text selection only in collect mode
        setOnLongClickListener(v -> !selectable);
    }

    public void setSelectable(boolean selectable) {
        this.selectable = selectable;
        setLongClickable(selectable);
    }

    public boolean isSelectable() {
        return selectable;
    }

    public void clearSelection() {
        evaluateJavascript("window.getSelection && window.getSelection().removeAllRanges()", null);
        clearFocus();
    }

    /** Exposes an object's JavaScript-callable methods to the page (no namespace). */
    public void addJavascriptInterface(Object object) {
        addJavascriptObject(object, null);
    }
}
