/*
 * Stores which log categories are on as a set of LogConfigE names in preferences through SPUtils,
 * and shows a debug panel with one switch per category. getEnabledLogConfigs turns the stored
 * names into enum constants, seeding three defaults when nothing is stored yet. Toggling a switch
 * rewrites the stored set and then pushes a freshly read list to AppLogConfig, keeping the running
 * log configuration in step with storage. Each switch shows its state from AppLogConfig rather
 * than from the stored set.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.telmeno.core.base.log.AppLogConfig;
import com.telmeno.core.base.log.LogConfigE;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;
import com.syvetor.vipgift.StringDecoder;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class DebugLogSettings {

    /**
     * Preference file and key for the enabled-name set; getEnabledLogConfigs reads and seeds
     * through these two.
     */
    private static final String prefFileName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String enabledLogsKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Static so it can run without a panel, as onChangeValue does after each write. The result
     * holds one constant per recognised stored name, in the set's iteration order, which is not
     * fixed.
     */
    public static LogConfigE[] getEnabledLogConfigs() {
        long nanoTime = System.currentTimeMillis();
        SPUtils spUtils = SPUtils.getInstance(prefFileName);
        Set<String> enabledLogs = spUtils.getStringSet(enabledLogsKey, null);
        // Null means nothing was stored yet: USER_TAG, AD_LOAD and AD_SOURCE become the defaults
        // and are written back so later calls read them. A stored empty set is not null and yields
        // an empty array, so turning every switch off stays off.
        if (enabledLogs == null) {
            enabledLogs = new HashSet<>();
            enabledLogs.add(LogConfigE.USER_TAG.name());
            enabledLogs.add(LogConfigE.AD_LOAD.name());
            enabledLogs.add(LogConfigE.AD_SOURCE.name());
            // The true flag makes SPUtils commit synchronously instead of applying, so the seed is
            // written before this method returns.
            SPUtils.getInstance(prefFileName).put(enabledLogsKey, enabledLogs, true);
        }
        List<LogConfigE> list = new ArrayList<>();
        for (String logName: enabledLogs){
            LogConfigE logConfigE = null;
            // valueOf throws for a name with no matching constant; such a name is dropped from the
            // result but left in storage.
            try{
                logConfigE = LogConfigE.valueOf(logName);
            }catch (IllegalArgumentException e){
                // unknown names are skipped
            }
            if (logConfigE != null){
                list.add(logConfigE);
            }
        }
        LogConfigE[] logs =  list.toArray(new LogConfigE[0]);
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1692001316757L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return logs;

    }

    /**
     * The activity is not kept; the panel uses the application context.
     */
    public DebugLogSettings(Activity activity){
    }

    /**
     * Builds one switch for a category; the stored entry uses the constant's name(), while the
     * displayed state comes from its getValue().
     */
    private DebugModelItem buildSwitchItem(LogConfigE logConfigE) {
        long nanoTime = System.currentTimeMillis();
        DebugModelItem switchItem = new DebugModelItemSwitchFac()
                .create(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {

                    @Override
                    public boolean canClick() {
                        long nanoTime = System.currentTimeMillis();
                        long costTime = System.currentTimeMillis() - nanoTime;
                        if (costTime > 1692001316757L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return true;
                    }

                    // Shows AppLogConfig's live state for this category, which onChangeValue
                    // refreshes after every write.
                    @Override
                    public boolean defaultValue() {
                        long nanoTime = System.currentTimeMillis();
                        boolean enabled = AppLogConfig.getInstance().isEnabled(logConfigE.getValue());
                        long costTime = System.currentTimeMillis() - nanoTime;
                        if (costTime > 1692001316757L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return enabled;
                    }

                    // Reads, edits and writes the whole name set, then refreshes AppLogConfig; the
                    // refresh must come after the write or it would push the old list.
                    @Override
                    public void onChangeValue(Context context, boolean value) {
                        long nanoTime = System.currentTimeMillis();
                        Set<String> enabledLogs = SPUtils.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).getStringSet(StringDecoder.decode(new byte[]{}, new byte[]{}), null);
                        // A missing set counts as empty, so turning a switch on then stores only
                        // that one name.
                        if (enabledLogs == null) {
                            enabledLogs = new HashSet<>();
                        }
                        // Copied before editing because a set returned by SharedPreferences must
                        // not be modified in place.
                        Set<String> enabled = new HashSet<>(enabledLogs);
                        // Example: from {USER_TAG, AD_LOAD, AD_SOURCE}, turning PUSH on stores
                        // four names and turning AD_LOAD off stores {USER_TAG, AD_SOURCE}; adding
                        // a present name or removing an absent one changes nothing.
                        if (value) {
                            enabled.add(logConfigE.name());
                        } else {
                            enabled.remove(logConfigE.name());
                        }
                        // Committed synchronously, so the write has finished before the refresh on
                        // the next line runs.
                        SPUtils.getInstance(StringDecoder.decode(new byte[]{}, new byte[]{})).put(StringDecoder.decode(new byte[]{}, new byte[]{}), enabled, true);
                        AppLogConfig.getInstance().updateLogConfigs(getEnabledLogConfigs());
                        long costTime = System.currentTimeMillis() - nanoTime;
                        if (costTime > 1692001316757L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    @Override
                    public String showTitle() {
                        long nanoTime = System.currentTimeMillis();
                        // Two-line title: the constant name on the first line, its description on
                        // the second.
                        String s = logConfigE.name() + '\n' + logConfigE.getDesc();
                        long costTime = System.currentTimeMillis() - nanoTime;
                        if (costTime > 1692001316757L) {
                            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return s;
                    }
                });
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1692001316757L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return switchItem;
    }

    /**
     * Builds a new model on every call with fifteen switches in this fixed order; a LogConfigE
     * constant not listed here has no switch, though a valid name already in storage still enables
     * it.
     */
    void showDebugPanel() {
        long nanoTime = System.currentTimeMillis();
        DebugToolsLauncher
                .with(Utils.getApp())
                .attach(DebugModel.newDebugModel(Utils.getApp(),StringDecoder.decode(new byte[]{}, new byte[]{} ))
                        .appendItem(buildSwitchItem(LogConfigE.USER_TAG))
                        .appendItem(buildSwitchItem(LogConfigE.AD_LOAD))
                        .appendItem(buildSwitchItem(LogConfigE.HIGH_ECPM))
                        .appendItem(buildSwitchItem(LogConfigE.AD_SOURCE))
                        .appendItem(buildSwitchItem(LogConfigE.NET_REQUEST))
                        .appendItem(buildSwitchItem(LogConfigE.AD_STATIST_LOG))
                        .appendItem(buildSwitchItem(LogConfigE.AD_STAT_UPLOAD_TAG))
                        .appendItem(buildSwitchItem(LogConfigE.RECORD_AD_SHOW_COUNT))
                        .appendItem(buildSwitchItem(LogConfigE.INNER_SENSORS_DATA))
                        .appendItem(buildSwitchItem(LogConfigE.WIND_CONTROL))
                        .appendItem(buildSwitchItem(LogConfigE.PUSH))
                        .appendItem(buildSwitchItem(LogConfigE.BEHAVIOR))
                        .appendItem(buildSwitchItem(LogConfigE.AD_LOADER_INTERCEPT))
                        .appendItem(buildSwitchItem(LogConfigE.AD_CACHE_NOTIFY))
                        .appendItem(buildSwitchItem(LogConfigE.AD_CACHE_POOL))
                )
                .show();
        long costTime = System.currentTimeMillis() - nanoTime;
        if (costTime > 1692001316758L) {
            System.out.println(costTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
