package com.telmeno.core.debugtools.model.subitem;

/** Makes copy rows: a title and a value that is copied to the clipboard when tapped. */
public class DebugModelItemCopyFac {

    public DebugModelItem b(DebugModelItemCopy.ISettingCopy setting) {
        return new DebugModelItemCopy(setting);
    }

    public DebugModelItem create(DebugModelItemCopy.ISettingCopy setting) {
        return b(setting);
    }

    public DebugModelItem createItem(DebugModelItemCopy.ISettingCopy setting) {
        return b(setting);
    }

    public static class DebugModelItemCopy extends DebugModelItem {

        /** The values of a copy row; read again each time the row is drawn. */
        public interface ISettingCopy {
            String defaultValue();

            String showTitle();
        }

        private final ISettingCopy setting;

        DebugModelItemCopy(ISettingCopy setting) {
            this.setting = setting;
        }

        @Override
        public String showTitle() {
            return setting.showTitle();
        }

        public String defaultValue() {
            return setting.defaultValue();
        }
    }
}
