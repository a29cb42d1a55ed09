/*
 * Builds the debug panel for an activity by creating six editable items from callback objects and
 * appending them to one DebugModel, which is returned. The first two are jump-test items seeded
 * with the device's Android id, and their change handlers write the chosen id to DebugLogWriter.
 * The other four edit the app key, the channel, the user id and the app version code. Each
 * callback supplies a title, a dialog title, a default value and a button label, and its
 * onChangeValue returns true when the typed text was accepted and applied. Every method times its
 * own body and prints the elapsed milliseconds past a fixed threshold, returning the same value
 * either way.
 */
package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.blankj.utilcode.util.ToastUtils;
import com.syvetor.vipgift.StringCipher;
import com.telmeno.core.adcore.core.AdCore;
import com.telmeno.core.base.services.ServiceLocator;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import unnamed.DeviceInfo;
import unnamed.AppLogger;

/**
 * Holds no state, so each call of the static builder creates new callback objects and reads the
 * Android id again.
 */
public class DebugModelBuilder {
    /**
     * The activity is used only by DebugModel.newDebugModel; the callbacks get their Context from
     * onChangeValue or use AdCore.getContext().
     */
    public static DebugModel createDebugModel(Activity activity) {
        // Start of the timing for the whole build, which is compared only after the model has been
        // assembled.
        long currentTimeMillis = System.currentTimeMillis();
        // Read once here and passed to both jump-test items, so both start from the id as it was
        // when the panel was built; this read uses getSafeAndroidId, while the handlers below use
        // getAndroidId.
        final String androidId = DeviceInfo.getSafeAndroidId(AdCore.getContext());
        // The constructor receives the starting id and three texts from StringCipher; only
        // onChangeValue is overridden, so every other behaviour of this item comes from
        // JumpTestISettingEdit.
        DebugModelItem debugModelItem = DebugModelItemEditFac.createJumpTestItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(androidId, StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{})) { // from class: com.telmeno.core.debug.DebugModelBuilder.1
            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit, com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public boolean onChangeValue(Context context, String str) {
                String androidId2;
                // Start of this handler's own timing, which has no effect on what is logged or
                // returned.
                long currentTimeMillis2 = System.currentTimeMillis();
                // One reserved entry, matched with equals, is replaced by the device id read live
                // from the given context; any other text, including an empty one, is used exactly
                // as typed.
                if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(str)) {
                    androidId2 = DeviceInfo.getAndroidId(context);
                } else {
                    androidId2 = str;
                }
                // Only the resolved id is written, so a reserved entry shows up in the log as the
                // actual device id rather than as the typed text.
                DebugLogWriter.appendLog(androidId2);
                ToastUtils.showShort(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                // Both branches return true, so this check only decides whether a line is printed;
                // the handler accepts every entry.
                if (currentTimeMillis3 <= 1692001316764L) {
                    return true;
                }
                System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return true;
            }
        });
        // Second jump-test item, which differs from the first only in how an empty entry is
        // treated.
        DebugModelItem debugModelItem2 = DebugModelItemEditFac.createJumpTestItem(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(androidId, StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{}), StringCipher.decrypt(new byte[]{}, new byte[]{})) { // from class: com.telmeno.core.debug.DebugModelBuilder.2
            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit, com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public boolean onChangeValue(Context context, String str) {
                String androidId2;
                long currentTimeMillis2 = System.currentTimeMillis();
                // Same reserved-entry rule as the first item: a matching entry becomes the device
                // id read from the given context.
                if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(str)) {
                    androidId2 = DeviceInfo.getAndroidId(context);
                } else if (TextUtils.isEmpty(str)) {
                    androidId2 = StringCipher.decrypt(new byte[]{}, new byte[]{}) + System.currentTimeMillis();
                } else {
                    androidId2 = str;
                }
                // As in the first item, the resolved value is what gets logged, and that includes
                // a generated one.
                DebugLogWriter.appendLog(androidId2);
                ToastUtils.showShort(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                // This handler also returns true on both paths, so no entry is ever rejected.
                if (currentTimeMillis3 <= 1692001316764L) {
                    return true;
                }
                System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return true;
            }
        });
        // App key item. Unlike the jump-test items, it implements the whole ISettingEdit interface
        // and supplies every label and its default itself.
        DebugModelItem debugModelItem3 = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() { // from class: com.telmeno.core.debug.DebugModelBuilder.3
            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String showTitle() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The label comes from StringCipher on every call and nothing is cached, so each
                // call runs decrypt again.
                String text = StringCipher.decrypt(new byte[]{}, new byte[]{});
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 <= 1692001316765L) {
                    return text;
                }
                System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return text;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String editDialogTitleShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The dialog title is fetched the same way, once per call.
                String text = StringCipher.decrypt(new byte[]{}, new byte[]{});
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 <= 1692001316765L) {
                    return text;
                }
                System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return text;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String defaultValue() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Pre-fills the field with the app key AdCore holds at the time of the call, not
                // at the time the panel was built.
                String appKey = AdCore.getAppKey();
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                // Here the check is written the other way round, printing first and then returning
                // once; the result matches the two-return form used by the label methods.
                if (currentTimeMillis3 > 1692001316765L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return appKey;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String rightButtonShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The button label is also fetched fresh on every call.
                String text = StringCipher.decrypt(new byte[]{}, new byte[]{});
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 <= 1692001316765L) {
                    return text;
                }
                System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return text;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public boolean onChangeValue(Context context, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                try {
                    // parseInt is used only to validate, and its result is discarded. Null, "",
                    // "abc" and "3000000000" (beyond int range) all throw and reach the catch.
                    // "-5" and "007" pass and are stored exactly as typed, with the leading zeros
                    // kept.
                    Integer.parseInt(str);
                    if (!TextUtils.isEmpty(str)) {
                        // One reserved numeric entry is rewritten to an empty string before
                        // saving, so that entry stores "" under the key instead of a number.
                        if (StringCipher.decrypt(new byte[]{}, new byte[]{}).equals(str)) {
                            str = "";
                        }
                        // Saved through the PreferenceStore singleton under a key from
                        // StringCipher, as the typed text rather than the parsed int.
                        PreferenceStore.getInstance().put(StringCipher.decrypt(new byte[]{}, new byte[]{}), str);
                        // The toast appears only on success; a rejected entry returns false with
                        // no toast.
                        ToastUtils.showShort(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 <= 1692001316765L) {
                            return true;
                        }
                        System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        return true;
                    }
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis4 <= 1692001316765L) {
                        return false;
                    }
                    System.out.println(currentTimeMillis4 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    return false;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis5 <= 1692001316765L) {
                        return false;
                    }
                    System.out.println(currentTimeMillis5 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    return false;
                }
            }
        });
        // Channel item. Its value passes through AdCore.convert both when it is shown and when it
        // is changed.
        DebugModelItem debugModelItem4 = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() { // from class: com.telmeno.core.debug.DebugModelBuilder.4
            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String showTitle() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Item title, fetched from StringCipher on each call like the other labels.
                String text = StringCipher.decrypt(new byte[]{}, new byte[]{});
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 <= 1692001316765L) {
                    return text;
                }
                System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return text;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String editDialogTitleShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                String text = StringCipher.decrypt(new byte[]{}, new byte[]{});
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 <= 1692001316765L) {
                    return text;
                }
                System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return text;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String defaultValue() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The channel from AdCore is shown in converted form, which is the same form
                // onChangeValue reports for a new entry.
                String convert = AdCore.convert(AdCore.getChannel());
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1692001316765L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return convert;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String rightButtonShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Button label for the channel dialog, read again on each call.
                String text = StringCipher.decrypt(new byte[]{}, new byte[]{});
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 <= 1692001316765L) {
                    return text;
                }
                System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return text;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public boolean onChangeValue(Context context, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                try {
                    // AdCore.convert is the call whose NumberFormatException is caught below. The
                    // handler only reports the converted value; it does not store it or pass it
                    // back to AdCore.
                    String convert = AdCore.convert(str);
                    // The toast shows a label followed by the converted value.
                    ToastUtils.showShort(StringCipher.decrypt(new byte[]{}, new byte[]{}) + convert);
                    // The log line records the raw entry and its converted form between two
                    // labels, with null passed as the first argument to logInfo.
                    AppLogger.logInfo(null, StringCipher.decrypt(new byte[]{}, new byte[]{}) + str + StringCipher.decrypt(new byte[]{}, new byte[]{}) + convert);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 <= 1692001316765L) {
                        return true;
                    }
                    System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    return true;
                } catch (NumberFormatException e) {
                    ToastUtils.showShort(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis4 <= 1692001316765L) {
                        return false;
                    }
                    System.out.println(currentTimeMillis4 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    return false;
                }
            }
        });
        // User id item. Its value is written straight into AdCore's params rather than into
        // PreferenceStore.
        DebugModelItem userIdItem = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() { // from class: com.telmeno.core.debug.DebugModelBuilder.5
            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String showTitle() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Title text, fetched from StringCipher on each call.
                String text = StringCipher.decrypt(new byte[]{}, new byte[]{});
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 <= 1692001316765L) {
                    return text;
                }
                System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return text;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String editDialogTitleShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                String text = StringCipher.decrypt(new byte[]{}, new byte[]{});
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 <= 1692001316765L) {
                    return text;
                }
                System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return text;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String defaultValue() {
                long currentTimeMillis2 = System.currentTimeMillis();
                String userId = AdCore.getParams().getUserId();
                // TextUtils.isEmpty covers both null and "", so either one leads to the device id.
                if (TextUtils.isEmpty(userId)) {
                    // no user id set yet: fall back to the device id
                    String androidId2 = DeviceInfo.getAndroidId(AdCore.getContext());
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 > 1692001316765L) {
                        System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    }
                    return androidId2;
                }
                // A non-empty user id is returned as stored, with no trimming or conversion.
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1692001316765L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return userId;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String rightButtonShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Button label, also fetched on each call.
                String text = StringCipher.decrypt(new byte[]{}, new byte[]{});
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 <= 1692001316765L) {
                    return text;
                }
                System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return text;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public boolean onChangeValue(Context context, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Any non-empty text is accepted as it is, with no trimming or format check, so a
                // single space counts as a valid user id. Empty or null input shows a toast and
                // returns false without touching the params.
                if (!TextUtils.isEmpty(str)) {
                    AdCore.getParams().setUserId(str);
                    long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis3 <= 1692001316765L) {
                        return true;
                    }
                    System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    return true;
                }
                // The toast is the only feedback for a rejected entry; the user id in the params
                // is left unchanged.
                ToastUtils.showShort(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis4 <= 1692001316765L) {
                    return false;
                }
                System.out.println(currentTimeMillis4 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return false;
            }
        });
        // Version code item. It accepts the same numeric input as the app key item and saves it to
        // PreferenceStore, but has no reserved entry that clears the value.
        DebugModelItem debugModelItem5 = new DebugModelItemEditFac().createItem(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() { // from class: com.telmeno.core.debug.DebugModelBuilder.6
            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String showTitle() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // Title text for this item, fetched from StringCipher on each call.
                String text = StringCipher.decrypt(new byte[]{}, new byte[]{});
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 <= 1692001316765L) {
                    return text;
                }
                System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return text;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String editDialogTitleShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                String text = StringCipher.decrypt(new byte[]{}, new byte[]{});
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 <= 1692001316765L) {
                    return text;
                }
                System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return text;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String defaultValue() {
                long currentTimeMillis2 = System.currentTimeMillis();
                // The version code comes from the IModuleSceneAdService held by ServiceLocator,
                // and appending "" turns it into text. If the service reports 42, for example, the
                // field shows "42".
                String str = ServiceLocator.getService(IModuleSceneAdService.class).getAppVersionCode() + "";
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 > 1692001316765L) {
                    System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                }
                return str;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public String rightButtonShow() {
                long currentTimeMillis2 = System.currentTimeMillis();
                String text = StringCipher.decrypt(new byte[]{}, new byte[]{});
                long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                if (currentTimeMillis3 <= 1692001316765L) {
                    return text;
                }
                System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                return text;
            }

            @Override // com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit
            public boolean onChangeValue(Context context, String str) {
                long currentTimeMillis2 = System.currentTimeMillis();
                try {
                    // Same validation as the app key: the result of parseInt is discarded. "12"
                    // and "+12" pass and are stored as typed, while "1.5" or "" throw and reach
                    // the catch.
                    Integer.parseInt(str);
                    if (!TextUtils.isEmpty(str)) {
                        // Saved under its own key from StringCipher, as the typed text, and
                        // followed by a success toast.
                        PreferenceStore.getInstance().put(StringCipher.decrypt(new byte[]{}, new byte[]{}), str);
                        ToastUtils.showShort(StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis2;
                        if (currentTimeMillis3 <= 1692001316765L) {
                            return true;
                        }
                        System.out.println(currentTimeMillis3 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                        return true;
                    }
                    long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis4 <= 1692001316765L) {
                        return false;
                    }
                    System.out.println(currentTimeMillis4 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    return false;
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    long currentTimeMillis5 = System.currentTimeMillis() - currentTimeMillis2;
                    if (currentTimeMillis5 <= 1692001316765L) {
                        return false;
                    }
                    System.out.println(currentTimeMillis5 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
                    return false;
                }
            }
        });
        // Items are appended in the order they were built: both jump tests, then app key, channel,
        // user id and version code. appendItem returns the model, so the calls chain, and the
        // panel title passed to newDebugModel comes from StringCipher.
        DebugModel debugModel = DebugModel.newDebugModel(activity, StringCipher.decrypt(new byte[]{}, new byte[]{})).appendItem(debugModelItem).appendItem(debugModelItem2).appendItem(debugModelItem3)
                .appendItem(debugModelItem4).appendItem(userIdItem).appendItem(debugModelItem5);
        // Elapsed time of the whole build. As in every callback, going over the threshold only
        // adds a printed line, and the same model is returned.
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 <= 1692001316766L) {
            return debugModel;
        }
        System.out.println(currentTimeMillis2 + StringCipher.decrypt(new byte[]{}, new byte[]{}));
        return debugModel;
    }
}
