/*
 * Declares screen lifecycle commands plus a message call that takes a level.
 */
package unnamed;

public interface ScreenControl {
    void open();
    void showMessage(int level, String message);
    void close();
    void refresh();
    void reset();
    void release();
}
