/*
 * Builds the Xiaoman and JuXiangWan scene objects, each from a String tag.
 */
package unnamed;

public interface SceneFactory {
    XiaomanEntrance2 createXiaoman(String tag);
    JuXiangWanLauncher createJuXiangWan(String tag);
}
