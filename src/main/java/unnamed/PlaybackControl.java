/*
 * Declares playback commands, together with a title setter and a visibility toggle.
 */
package unnamed;

public interface PlaybackControl {
    void start();
    void setTitle(String title);
    void setVisible(boolean v);
    void stop();
    void pause();
    void resume();
}
