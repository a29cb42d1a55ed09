package unnamed;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;
import java.util.Map;

/** Reports of the CSJ draw (vertical video) widget, and the custom views it asks the app for. */
public interface DrawWidgetCallback {
    void release();

    void onEvent(int type, Map<String, ?> params);

    void onShow(Map<String, ?> params);

    void onClick(Map<String, ?> params);

    void onClose(Map<String, ?> params);

    void bindView(View view, List<String> ids, int width, int height, ActionListener actionListener, Map<String, ?> params);

    View createView(ViewGroup parent);

    /** What a bound custom view hands its actions to. */
    interface ActionListener {
    }
}
