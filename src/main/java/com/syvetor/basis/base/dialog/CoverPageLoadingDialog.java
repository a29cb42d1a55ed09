/*
 * Covers the whole window with a dimmed layer holding a spinner and an optional white description
 * line; the content is built and set in the constructor.
 */
package com.syvetor.basis.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/** Full-window loading cover: a spinner and, when asked, a description line. */
public class CoverPageLoadingDialog extends Dialog {
    private final TextView descView;

    public CoverPageLoadingDialog(Context context, String desc, boolean showDesc, boolean cancelable) {
        super(context);
        LinearLayout box = new LinearLayout(context);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        box.addView(new ProgressBar(context));
        descView = new TextView(context);
        descView.setTextColor(Color.WHITE);
        descView.setText(desc);
        // A hidden line uses GONE, so it takes no space and the spinner stays centred alone.
        descView.setVisibility(showDesc ? android.view.View.VISIBLE : android.view.View.GONE);
        box.addView(descView);
        setContentView(box);
        // When false, back and outside touches do not close the cover; it must be dismissed in
        // code.
        setCancelable(cancelable);
        if (getWindow() != null) {
            // Alpha 0x99 of 0xFF dims the page behind, and MATCH_PARENT stretches the window over
            // the screen.
            getWindow().setBackgroundDrawable(new ColorDrawable(0x99000000));
            getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /** Shows the description line with this text. */
    public void showDesc(String desc) {
        descView.setText(desc);
        descView.setVisibility(android.view.View.VISIBLE);
    }
}
