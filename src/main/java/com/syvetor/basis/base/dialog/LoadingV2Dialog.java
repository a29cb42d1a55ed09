/*
 * Shows a padded box with a spinner and a white hint line on a caller-chosen colour; the hint is
 * empty until setHint is called.
 */
package com.syvetor.basis.base.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

/** Small modal loading box: a spinner and a hint line on the given background colour. */
public class LoadingV2Dialog extends Dialog {
    private final TextView hintView;

    public LoadingV2Dialog(Activity activity, int colorRes) {
        super(activity);
        LinearLayout box = new LinearLayout(activity);
        box.setOrientation(LinearLayout.VERTICAL);
        box.setGravity(Gravity.CENTER);
        // colorRes is a colour resource id, resolved through the activity.
        box.setBackgroundColor(ContextCompat.getColor(activity, colorRes));
        int pad = (int) (16 * activity.getResources().getDisplayMetrics().density);
        box.setPadding(pad, pad, pad, pad);
        box.addView(new ProgressBar(activity));
        hintView = new TextView(activity);
        hintView.setTextColor(0xFFFFFFFF);
        box.addView(hintView);
        setContentView(box);
        if (getWindow() != null) {
            // Colour 0 is fully transparent, so only the coloured box shows, not the default
            // dialog background.
            getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
    }

    public void setHint(String hint) {
        hintView.setText(hint);
    }

    /**
     * Returns the text now shown, which is empty before any setHint.
     */
    public CharSequence getHint() {
        return hintView.getText();
    }
}
