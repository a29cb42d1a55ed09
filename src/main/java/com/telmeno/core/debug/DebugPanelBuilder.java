/*
 * Builds and shows a debug-tools panel holding one model with four copyable text items, fed by the
 * DebugChecker singleton and by StandardInfo. The constructor fetches the checker and initializes
 * it with the activity, so showDebugPanel depends on that having run first. The item text comes
 * from ISettingCopy callbacks rather than being computed up front, so each value reflects the
 * checker's state when the callback runs. One item lists every checker entry and one shows the
 * standard value. The other two split the flagged entries by whether their flag equals
 * Integer.MIN_VALUE.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.text.TextUtils;

import com.blankj.utilcode.util.Utils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debug.check.CheckItem;
import com.telmeno.core.debug.check.DebugChecker;
import com.telmeno.core.debugtools.DebugToolsLauncher;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemCopyFac;
import com.telmeno.core.standard.StandardInfo;

/**
 * Built fresh by DebugPanelLauncher each time its panel entry fires, so every build re-runs
 * checker initialization.
 */
class DebugPanelBuilder {
    /**
     * The singleton shared by all four items' callbacks; they read whatever item lists it holds at
     * call time.
     */
    private final DebugChecker checker;

    public DebugPanelBuilder(Activity activity) {
        checker = DebugChecker.getInstance();
        // Must precede any callback that reads getItems or getFlaggedItems, since those rely on
        // the state set up here.
        checker.init(activity);
    }

    void showDebugPanel() {
        // Start of the timing for the whole build-and-show sequence; the elapsed time is checked
        // at the end of the method.
        long currentTimeMillis = System.currentTimeMillis();
        // 创建模块；
        DebugModelItem allInfoItem = new DebugModelItemCopyFac()
                .createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String defaultValue() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder();
                        // Every entry is prefixed with a newline, and the trim below removes the
                        // leading one. For ("A","x") then ("","y") the result is "A", the decoded
                        // separator, "x", a newline, then "y". An empty item list returns an empty
                        // string.
                        for (CheckItem item : checker.getItems()) {
                            if (TextUtils.isEmpty(item.title)) {
                                sb.append('\n').append(item.content);
                            } else {
                                sb.append('\n').append(item.title)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(item.content);
                            }
                        }
                        String it = sb.toString().trim();
                        long cost = System.currentTimeMillis() - currentTimeMillis;
                        // The elapsed time is printed only when it exceeds this constant;
                        // otherwise the timing has no effect on the returned value.
                        if (cost > 1692001316760L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return it;
                    }

                    @Override
                    public String showTitle() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The title is decoded on each call rather than cached, so it is
                        // recomputed whenever the title is requested.
                        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long cost = System.currentTimeMillis() - currentTimeMillis;
                        if (cost > 1692001316760L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return title;
                    }
                });

        DebugModelItem standardItem = new DebugModelItemCopyFac()
                .createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String defaultValue() {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The standard value is passed through unchanged; only the timing wraps
                        // it.
                        String it = StandardInfo.getStandardValue();
                        long cost = System.currentTimeMillis() - currentTimeMillis;
                        if (cost > 1692001316760L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return it;
                    }

                    @Override
                    public String showTitle() {
                        long currentTimeMillis = System.currentTimeMillis();
                        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long cost = System.currentTimeMillis() - currentTimeMillis;
                        if (cost > 1692001316760L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return title;
                    }
                });

        DebugModelItem vaItem = new DebugModelItemCopyFac()
                .createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String defaultValue() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder();
                        // Keeps only flagged entries whose flag is exactly Integer.MIN_VALUE; the
                        // fourth item keeps the complement. Given the same flagged list, each
                        // entry lands in exactly one of the two items.
                        for (CheckItem item : checker.getFlaggedItems()) {
                            if (item.flag != Integer.MIN_VALUE) {
                                continue;
                            }
                            if (TextUtils.isEmpty(item.title)) {
                                sb.append('\n').append(item.content);
                            } else {
                                sb.append('\n').append(item.title)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{})).append(item.content);
                            }
                        }
                        String it = sb.toString().trim();
                        long cost = System.currentTimeMillis() - currentTimeMillis;
                        // Same formatting and trimming as the full listing above, applied to the
                        // filtered subset; no matches gives an empty string.
                        if (cost > 1692001316761L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return it;
                    }

                    @Override
                    public String showTitle() {
                        long currentTimeMillis = System.currentTimeMillis();
                        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long cost = System.currentTimeMillis() - currentTimeMillis;
                        if (cost > 1692001316761L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return title;
                    }
                });

        DebugModelItem nvItem = new DebugModelItemCopyFac()
                .createItem(new DebugModelItemCopyFac.DebugModelItemCopy.ISettingCopy() {
                    @Override
                    public String defaultValue() {
                        long currentTimeMillis = System.currentTimeMillis();
                        StringBuilder sb = new StringBuilder();
                        // Complement of the filter in the previous item: any flag other than
                        // Integer.MIN_VALUE, including 0 and negatives, is listed here.
                        for (CheckItem item : checker.getFlaggedItems()) {
                            if (item.flag == Integer.MIN_VALUE) {
                                continue;
                            }
                            if (TextUtils.isEmpty(item.title)) {
                                sb.append('\n').append(item.content);
                            } else {
                                sb.append('\n').append(item.title)
                                        .append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                                        .append(item.content);
                            }
                        }
                        String it = sb.toString().trim();
                        long cost = System.currentTimeMillis() - currentTimeMillis;
                        if (cost > 1692001316761L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return it;
                    }

                    @Override
                    public String showTitle() {
                        long currentTimeMillis = System.currentTimeMillis();
                        String title = StringDecoder.decode(new byte[]{}, new byte[]{});
                        long cost = System.currentTimeMillis() - currentTimeMillis;
                        if (cost > 1692001316761L) {
                            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        return title;
                    }
                });

        // All four items go into a single model built on the application context, appended in the
        // order all entries, standard value, MIN_VALUE-flagged, other-flagged.
        DebugModel debugModel = DebugModel.newDebugModel(Utils.getApp(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(allInfoItem)
                .appendItem(standardItem)
                .appendItem(vaItem)
                .appendItem(nvItem);

        // 显示模块；
        DebugToolsLauncher.create(Utils.getApp())
                .addModel(debugModel)
                .show();
        // Covers creating the items, the model and the launcher call; the callbacks' own work is
        // timed separately inside each.
        long cost = System.currentTimeMillis() - currentTimeMillis;
        if (cost > 1692001316761L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
