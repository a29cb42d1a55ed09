/*
 * Base for Countdown implementations that keeps the TextView they draw into. Subclasses supply
 * render and reach the view through getTextView.
 */
package unnamed;

import android.widget.TextView;

/** A countdown shown in a TextView. */
public abstract class BaseCountdownRenderer implements Countdown {
    private final TextView textView;

    public BaseCountdownRenderer(TextView textView) {
        this.textView = textView;
    }

    public TextView getTextView() {
        return textView;
    }
}
