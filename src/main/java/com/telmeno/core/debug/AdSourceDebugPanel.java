/*
 * Shows a debug panel with one on/off switch per ad source name reported by AdSourceFactory,
 * leaving out one source whose name matches a decoded string. Each switch reads and writes a
 * boolean in an MMKV store, keyed by the source name, through SwitchPrefs, and a source with no
 * stored value shows as on. The panel model is rebuilt on every showDebugPanel call and handed to
 * DebugToolsLauncher, which shows it against the application context.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.Utils;
import com.telmeno.core.adcore.core.AdSourceFactory;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.syvetor.vipgift.StringDecoder;

import unnamed.MmkvHelper;

public class AdSourceDebugPanel {

    /**
     * Keeps the per-source switch state; both methods open the same MMKV store, so a value written
     * by writeSwitch is what readSwitch returns next for that name.
     */
    private static final class SwitchPrefs {

        /**
         * Decoded once when the class is first used; every source shares this one store, told
         * apart only by key.
         */
        private static final String switchPrefName = StringDecoder.decode(new byte[]{}, new byte[]{});

        private static boolean readSwitch(String adSource) {
            long nanoTime = System.currentTimeMillis();
            // The true default means a source counts as on until someone turns it off, so a source
            // name never stored before appears switched on.
            boolean adSource2 = MmkvHelper.openMmkv(switchPrefName).getBoolean(adSource, true);
            long costTime = System.currentTimeMillis() - nanoTime;
            if (costTime > 1692001316758L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return adSource2;
        }

        private static void writeSwitch(String adSource, boolean on) {
            long nanoTime = System.currentTimeMillis();
            MmkvHelper.openMmkv(switchPrefName).putBoolean(adSource, on);
            long costTime = System.currentTimeMillis() - nanoTime;
            if (costTime > 1692001316758L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * The activity is not kept; the panel is shown from the application context obtained in
     * showDebugPanel.
     */
    public AdSourceDebugPanel(Activity activity) {
    }

    /**
     * Wraps one source name in a switch item; the same string is the visible title and the storage
     * key, so stored state follows the exact name string.
     */
    private DebugModelItem buildSwitchItem(String item) {
        long nanoTime = System.currentTimeMillis();
        DebugModelItem debugModelItem = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    // Every switch in this panel can always be clicked.
                    @Override
                    public boolean canClick() {
                        long nanoTime = System.currentTimeMillis();
                        long costTime = System.currentTimeMillis() - nanoTime;
                        if (costTime > 1692001316758L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }

                    // Read from storage each time the item asks, not cached when the item is
                    // built.
                    @Override
                    public boolean defaultValue() {
                        long nanoTime = System.currentTimeMillis();
                        boolean onOff = SwitchPrefs.readSwitch(item);
                        long costTime = System.currentTimeMillis() - nanoTime;
                        if (costTime > 1692001316758L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return onOff;
                    }

                    // Persists the new value at once under the source name; the context argument
                    // is not used.
                    @Override
                    public void onChangeValue(Context context, boolean value) {
                        long nanoTime = System.currentTimeMillis();
                        SwitchPrefs.writeSwitch(item, value);
                        long costTime = System.currentTimeMillis() - nanoTime;
                        if (costTime > 1692001316758L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public String showTitle() {
                        long nanoTime = System.currentTimeMillis();
                        String str = item;
                        long costTime = System.currentTimeMillis() - nanoTime;
                        if (costTime > 1692001316758L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return str;
                    }
                });
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1692001316758L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return debugModelItem;
    }

    void showDebugPanel() {
        long nanoTime = System.currentTimeMillis();
        DebugModel model = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Items follow the order getSourceNames returns, and a fresh model per call picks up
        // sources registered since the last showing.
        for (String item : AdSourceFactory.getInstance().getSourceNames()) {
            // Case-insensitive: a source whose name equals the decoded name in any letter case
            // gets no switch, and every other name gets one.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(item)) {
                // this source gets no switch
            } else {
                model.appendItem(buildSwitchItem(item));
            }
        }
        DebugToolsLauncher.with(Utils.getApp())
                .attach(model)
                .show();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1692001316758L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
