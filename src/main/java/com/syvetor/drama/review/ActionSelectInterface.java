/*
 * Bridges text selection from a WebView's page script to Java: script calls selectTextCallback,
 * which forwards the text to the current callback, replaceable through the setter.
 */
package com.syvetor.drama.review;

import android.webkit.JavascriptInterface;

public class ActionSelectInterface {

    public interface SelectTextCallback {
        void onTextSelected(String selectedText);
    }

    private SelectTextCallback actionSelectCallback;

    public ActionSelectInterface(SelectTextCallback callback) {
        this.actionSelectCallback = callback;
    }

    /**
     * Reachable from JavaScript through the annotation; with a null callback the selection is
     * dropped.
     */
    @JavascriptInterface
    public void selectTextCallback(String selectedText) {
        if (getActionSelectCallback() != null) {
            getActionSelectCallback().onTextSelected(selectedText);
        }
    }

    public SelectTextCallback getActionSelectCallback() {
        return actionSelectCallback;
    }

    public void setActionSelectCallback(SelectTextCallback actionSelectCallback) {
        this.actionSelectCallback = actionSelectCallback;
    }
}
