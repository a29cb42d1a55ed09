/*
 * Wraps a button setting in a row that the debug tools screen draws as a button. The title comes
 * from the setting and is fixed when the setting is made, and each tap passes the screen's context
 * to the setting's onClick.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;

/** Makes button rows: a title that runs an action when tapped. */
public class DebugModelItemButtonFac {

    public DebugModelItem a(MISettingButton setting) {
        return new DebugModelItemButton(setting);
    }

    /** The action of a button row. */
    public abstract static class MISettingButton {
        private final String title;

        public MISettingButton(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public abstract void onClick(Context context);
    }

    public static class DebugModelItemButton extends DebugModelItem {
        private final MISettingButton setting;

        DebugModelItemButton(MISettingButton setting) {
            this.setting = setting;
        }

        @Override
        public String showTitle() {
            return setting.getTitle();
        }

        /**
         * The screen calls this on each tap, with itself as the context.
         */
        public void onClick(Context context) {
            setting.onClick(context);
        }
    }
}
