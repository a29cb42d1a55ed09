/*
 * Wraps an edit setting in a row that shows a value and a button that opens an input dialog; the
 * setting's onChangeValue decides whether an entry is taken. Besides implementing ISettingEdit in
 * full, a setting can extend one of two partial bases: ISettingEditAdapter fills in everything but
 * the change action, and JumpTestISettingEdit fixes its texts at construction. Every creation
 * method leads to the same row type.
 */
package com.telmeno.core.debugtools.model.subitem;

import android.content.Context;

/** Makes edit rows: a title, the current value and a button that opens a dialog to enter a new one. */
public class DebugModelItemEditFac {

    public DebugModelItem b(DebugModelItemEdit.ISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public DebugModelItem createItem(DebugModelItemEdit.ISettingEdit setting) {
        return b(setting);
    }

    /**
     * An adapter is itself an ISettingEdit, so this call gives the same row as b.
     */
    public DebugModelItem create(DebugModelItemEdit.ISettingEditAdapter setting) {
        return b(setting);
    }

    public static DebugModelItem a(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return new DebugModelItemEdit(setting);
    }

    public static DebugModelItem createJumpTestItem(DebugModelItemEdit.JumpTestISettingEdit setting) {
        return a(setting);
    }

    public static class DebugModelItemEdit extends DebugModelItem {

        public interface ISettingEdit {
            String showTitle();

            String editDialogTitleShow();

            String defaultValue();

            String rightButtonShow();

            /** @return true when the value was taken (the row then shows it) */
            boolean onChangeValue(Context context, String value);
        }

        /** An edit setting that only needs a title, a value and the change action. */
        public abstract static class ISettingEditAdapter implements ISettingEdit {
            @Override
            public String showTitle() {
                return "";
            }

            @Override
            public String editDialogTitleShow() {
                // The dialog title falls back to the row title, so a subclass that overrides only
                // showTitle gets the same text in the dialog.
                return showTitle();
            }

            @Override
            public String defaultValue() {
                return "";
            }

            @Override
            public String rightButtonShow() {
                return "";
            }
        }

        /** An edit setting whose value, title, dialog title and button text are given up front. */
        public abstract static class JumpTestISettingEdit implements ISettingEdit {
            /**
             * Fixed at construction: defaultValue keeps returning it after an edit, so an accepted
             * entry stays on the row only until the update listener redraws the row from
             * defaultValue.
             */
            private final String value;
            private final String title;
            private final String dialogTitle;
            private final String buttonText;

            public JumpTestISettingEdit(String value, String title, String dialogTitle, String buttonText) {
                this.value = value;
                this.title = title;
                this.dialogTitle = dialogTitle;
                this.buttonText = buttonText;
            }

            @Override
            public String showTitle() {
                return title;
            }

            @Override
            public String editDialogTitleShow() {
                return dialogTitle;
            }

            @Override
            public String defaultValue() {
                return value;
            }

            @Override
            public String rightButtonShow() {
                return buttonText;
            }
        }

        private final ISettingEdit setting;

        DebugModelItemEdit(ISettingEdit setting) {
            this.setting = setting;
        }

        @Override
        public String showTitle() {
            return setting.showTitle();
        }

        public String editDialogTitleShow() {
            return setting.editDialogTitleShow();
        }

        public String defaultValue() {
            return setting.defaultValue();
        }

        public String rightButtonShow() {
            return setting.rightButtonShow();
        }

        /**
         * Returns the setting's answer; the screen shows the entered text only when it is true.
         */
        public boolean onChangeValue(Context context, String value) {
            return setting.onChangeValue(context, value);
        }
    }
}
