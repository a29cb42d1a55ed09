/*
 * Builds a debug panel with two items, a boolean switch and an editable text value, each persisted
 * as a string in SpUtils under a decoded key. The switch reads and writes through isSwitchEnabled
 * and saveSwitchValue, the edit item through getSavedValue and saveEditedValue, so the panel opens
 * with the stored state. Each change is saved first and then confirmed with a toast.
 */
package com.syvetor.drama.debug;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.basis.utils.AppUtils;
import com.syvetor.basis.utils.SpUtils;
import com.syvetor.basis.utils.ToastUtils;
import com.syvetor.drama.constant.DramaConstants;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

public class DebugMenu {

    private static final String switchKey = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String valueKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final String sharedKey = StringDecoder.decode(new byte[]{},
            new byte[]{});

    public static DebugModel buildDebugModel() {
        DebugModelItem switchItem = new DebugModelItemSwitchFac()
                .b(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // Reads the stored flag so the switch opens in its persisted position.
                        return isSwitchEnabled();
                    }

                    @Override
                    public void onChangeValue(Context mContext, boolean value) {
                        // Stored as the text "true" or "false", which isSwitchEnabled parses back.
                        saveSwitchValue(Boolean.toString(value));
                        ToastUtils.showToast(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public boolean canClick() {
                        return true;
                    }
                });
        DebugModelItem editItem = new DebugModelItemEditFac()
                .b(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    @Override
                    public String defaultValue() {
                        // An empty or absent saved value falls back to DramaConstants
                        // getSearchUrl(), so clearing the field restores that value as the item's
                        // default.
                        String val = getSavedValue();
                        if (TextUtils.isEmpty(val)) {
                            val = DramaConstants.INSTANCE.getSearchUrl();
                        }
                        return val;
                    }

                    @Override
                    public boolean onChangeValue(Context mContext, String value) {
                        saveEditedValue(value);
                        ToastUtils.showToast(mContext, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // Returns true after every save; no input is rejected here, including an
                        // empty string.
                        return true;
                    }

                    @Override
                    public String rightButtonShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }
                });

        // Items are appended in order, the switch first and then the edit item.
        DebugModel debugModel = DebugModel.newDebugModel(AppUtils.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(switchItem)
                .appendItem(editItem);

        return debugModel;
    }

    /**
     * True only when the stored text equals "true" ignoring case; any other text, or null, gives
     * false, and an absent key uses the decoded default.
     */
    public static boolean isSwitchEnabled() {
        String val = SpUtils.getInstance().getString(StringDecoder.decode(new byte[]{},
                new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        return Boolean.parseBoolean(val);
    }

    /**
     * Writes without checking the text, so any string can be stored; isSwitchEnabled treats
     * anything but "true" as false.
     */
    private static void saveSwitchValue(String value) {
        SpUtils.getInstance().putString(StringDecoder.decode(new byte[]{},
                new byte[]{}), value);
    }

    public static String getSavedValue() {
        // Empty string is the default for an absent key, which the edit item treats as unset.
        String val = SpUtils.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        return val;
    }

    private static void saveEditedValue(String value) {
        SpUtils.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
    }

}
