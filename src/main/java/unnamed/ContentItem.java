/*
 * Contract for one displayable content entry: its view, a refresh hook and descriptive data.
 */
package unnamed;

import android.view.View;

public interface ContentItem {

    View getView();

    void refresh();

    /**
     * 小标题
     *
     * @return text
     */
    String getSubtitle();

    String getUrl();

    int getType();

    long getTimestamp();

}
