/*
 * Wraps a choice setting with values of any type T in a row, and every getter asks the setting
 * again, so the screen always sees its current state. defaultChange gives the label of the current
 * choice and defaultValue the choices on offer. onChangeValue receives the picked choice, after
 * which the screen re-reads defaultChange.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;

import java.util.List;

/** Makes choice rows: a title, the current choice, and a list to pick another from. */
public class DebugModelItemChangeFac {

    public <T> DebugModelItem b(DebugModelItemChange.ISettingChange<T> setting) {
        return new DebugModelItemChange<>(setting);
    }

    public static class DebugModelItemChange<T> extends DebugModelItem {

        public interface ISettingChange<T> {
            String changePageTitle();

            String defaultChange();

            List<ExpandItem<T>> defaultValue();

            void onChangeValue(Context context, ExpandItem<T> item);

            String showTitle();
        }

        private final ISettingChange<T> setting;

        DebugModelItemChange(ISettingChange<T> setting) {
            this.setting = setting;
        }

        @Override
        public String showTitle() {
            return setting.showTitle();
        }

        public String changePageTitle() {
            return setting.changePageTitle();
        }

        public String defaultChange() {
            return setting.defaultChange();
        }

        public List<ExpandItem<T>> defaultValue() {
            return setting.defaultValue();
        }

        /**
         * Called from the screen's list dialog with the ExpandItem the user picked.
         */
        public void onChangeValue(Context context, ExpandItem<T> item) {
            setting.onChangeValue(context, item);
        }
    }
}
