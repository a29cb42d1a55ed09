/*
 * Lays out a horizontal bar built entirely in code: a square back icon on the left and a bold
 * single-line title filling the rest. Callers set the title text and the back click handler after
 * construction; the bar keeps no other state.
 */
package com.telmeno.core.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telmeno.core.R;

/** Title bar of the SDK's pages: a back button and a title. */
public class CommonActionBar extends LinearLayout {

    private final ImageView backButton;
    private final TextView titleView;

    public CommonActionBar(Context context) {
        // Passing null attrs lets code create the bar with the same setup that XML inflation gets.
        this(context, null);
    }

    public CommonActionBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // 48 dp converted to pixels and rounded; for example, density 2.75 gives 132 px for each
        // side of the back button.
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        backButton = new ImageView(context);
        backButton.setId(R.id.common_action_bar_back);
        backButton.setImageResource(R.drawable.common_action_bar_back);
        backButton.setScaleType(ImageView.ScaleType.CENTER);
        backButton.setContentDescription(context.getString(R.string.common_action_bar_back));
        addView(backButton, new LayoutParams(size, size));
        titleView = new TextView(context);
        titleView.setId(R.id.common_action_bar_title);
        // The size 17 is in sp, the default TextView unit.
        titleView.setTextSize(17);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setSingleLine(true);
        // Width 0 with weight 1 makes the title take all the space left after the back button.
        addView(titleView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
    }

    public void setBackButtonOnClickListener(View.OnClickListener listener) {
        backButton.setOnClickListener(listener);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
