/*
 * Shows a spinner dialog. onCreate builds the content view, a centred LinearLayout holding a
 * ProgressBar with 24 dp of padding on every side, and hands it to AlertDialog before
 * AlertDialog's own onCreate runs.
 */
package com.telmeno.core.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

/** A small dialog that shows a spinning progress indicator while work runs. */
public class ProgressDialog extends AlertDialog {

    public ProgressDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LinearLayout content = new LinearLayout(getContext());
        content.setGravity(Gravity.CENTER);
        // Converts 24 dp to pixels with the screen density. At density 2.0 this gives 48 px, and
        // at 1.5 Math.round gives 36 px.
        int pad = Math.round(24 * getContext().getResources().getDisplayMetrics().density);
        content.setPadding(pad, pad, pad, pad);
        content.addView(new ProgressBar(getContext()));
        setView(content);
        // setView is called before super.onCreate because AlertDialog installs its content while
        // it creates its layout. A view set after that point would not be shown.
        super.onCreate(savedInstanceState);
    }
}
