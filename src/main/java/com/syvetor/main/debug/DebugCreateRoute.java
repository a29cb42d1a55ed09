/*
 * Builds a debug tools page that holds one edit item for route jumps. Its setting object keeps
 * lastPath, so a path that passes the check becomes the dialog's default the next time. Each
 * getDebugModel call makes a new object, which starts empty again.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.drama.R;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

/** Debug page for route jumps: enter an ARouter path and open it. */
public class DebugCreateRoute {

    public DebugModel getDebugModel(Activity activity) {
        DebugModelItem routeItem = new DebugModelItemEditFac()
                .b(new DebugModelItemEditFac.DebugModelItemEdit.ISettingEdit() {
                    private String lastPath = "";

                    @Override
                    public String showTitle() {
                        // Labels are read from the captured activity each time they are shown.
                        return activity.getString(R.string.debug_route_title);
                    }

                    @Override
                    public String editDialogTitleShow() {
                        return activity.getString(R.string.debug_route_dialog_title);
                    }

                    @Override
                    public String defaultValue() {
                        return lastPath;
                    }

                    @Override
                    public String rightButtonShow() {
                        return activity.getString(R.string.debug_route_open);
                    }

                    @Override
                    public boolean onChangeValue(Context context, String path) {
                        // Rejects null, empty or slash-less input with a toast and returns false.
                        // For example, "main/home" is refused and "/main/home" passes.
                        if (TextUtils.isEmpty(path) || !path.startsWith("/")) {
                            Toast.makeText(context, R.string.debug_route_bad_path, Toast.LENGTH_SHORT).show();
                            return false;
                        }
                        // The path is remembered as soon as it passes the check, before the jump
                        // is made.
                        lastPath = path;
                        // Navigates with the dialog's context argument, not the captured activity.
                        ARouter.getInstance().build(path).navigation(context);
                        return true;
                    }
                });
        return DebugModel.newDebugModel(activity, activity.getString(R.string.debug_route_model_title))
                .appendItem(routeItem);
    }
}
