/*
 * Receives either the chosen content item or an error message.
 */
package unnamed;

public interface ContentItemListener {
    void onItemSelected(ContentItem item);
    void onError(String err);
}
