/*
 * Wraps a switch setting in a row. canClick decides whether the user can flip the switch,
 * defaultValue gives the state shown when the row is drawn and on each update, and onChangeValue
 * receives each new state with the screen as context. Every call goes to the setting, so the row
 * keeps no state of its own.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;

/** Makes switch rows: a title and an on/off switch whose state the setting reads and keeps. */
public class DebugModelItemSwitchFac {

    public DebugModelItem b(DebugModelItemSwitch.ISettingSwitch setting) {
        return new DebugModelItemSwitch(setting);
    }

    public DebugModelItem create(DebugModelItemSwitch.ISettingSwitch setting) {
        return b(setting);
    }

    public static class DebugModelItemSwitch extends DebugModelItem {

        public interface ISettingSwitch {
            boolean canClick();

            String showTitle();

            boolean defaultValue();

            void onChangeValue(Context context, boolean value);
        }

        private final ISettingSwitch setting;

        DebugModelItemSwitch(ISettingSwitch setting) {
            this.setting = setting;
        }

        @Override
        public String showTitle() {
            return setting.showTitle();
        }

        public boolean canClick() {
            return setting.canClick();
        }

        public boolean defaultValue() {
            return setting.defaultValue();
        }

        public void onChangeValue(Context context, boolean value) {
            setting.onChangeValue(context, value);
        }
    }
}
