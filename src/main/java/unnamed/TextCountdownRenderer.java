/*
 * Renders a countdown by writing the remaining count as plain digits into the TextView held by the
 * base renderer.
 */
package unnamed;

import android.widget.TextView;

/** Writes the seconds left into the TextView. */
public class TextCountdownRenderer extends BaseCountdownRenderer {
    public TextCountdownRenderer(TextView textView) {
        super(textView);
    }

    @Override
    public void render(int time) {
        TextView tv = getTextView();
        // When no TextView is available, the tick is skipped.
        if (tv != null) {
            tv.setText(String.valueOf(time));
        }
    }
}
