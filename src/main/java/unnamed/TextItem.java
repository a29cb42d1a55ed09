/*
 * Wraps one string in a public mutable field set by the constructor.
 */
package unnamed;

public class TextItem {
    public String text;
    public TextItem(String text) {
        this.text = text;
    }
}
