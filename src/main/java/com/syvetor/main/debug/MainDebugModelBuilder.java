/*
 * Builds the main module's debug panel from four buttons and returns it as one DebugModel. Each
 * button is a MISettingButton subclass that is wrapped into an item by DebugModelItemButtonFac.a.
 * Two buttons navigate through ARouter to decoded route paths with extras attached. One runs
 * authorization through AdComponent's auth service and reports the outcome in a toast. One does
 * nothing. The Activity passed to buildDebugModel is captured by the click handlers, so the panel
 * is tied to that Activity for as long as it is shown.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.syvetor.basis.componentprovider.core.AdComponent;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;

import unnamed.AdResult;
import unnamed.AuthCallbackAdapter;

public class MainDebugModelBuilder {

    /**
     * Creates new items and a new model on every call; the class itself keeps no state between
     * calls.
     */
    public DebugModel buildDebugModel(Activity activity) {
        DebugModelItem mainItem = new DebugModelItemButtonFac()
                .a(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})
                ) {

                    @Override
                    public void onClick(Context context) {
                        // The key and value are decoded on each click and then passed as a single
                        // string extra on the route built on the next line.
                        String mainKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String mainValue = StringDecoder.decode(new byte[]{}, new byte[]{});
                        ARouter.getInstance().build(StringDecoder.decode(new byte[]{}, new byte[]{})).withString(mainKey, mainValue).navigation();
                    }
                });


        DebugModelItem autoItem = new DebugModelItemButtonFac()
                .a(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{}
                )) {

                    @Override
                    public void onClick(Context context) {
                        // The Activity captured from buildDebugModel, not the click's Context, is
                        // the host for authorization and for the result toasts.
                        AdComponent.getInstance().getAuthService().authorize(activity, new AuthCallbackAdapter() {

                            @Override
                            public void onSuccess(AdResult result) {
                                // The adapter's base handling runs before the toast is shown.
                                super.onSuccess(result);
                                Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onFailure(String title) {
                                // Each of the three outcomes shows its own decoded message, so the
                                // failure title is passed to the base class but never displayed.
                                super.onFailure(title);
                                Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onCancel() {
                                super.onCancel();
                                Toast.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                            }
                        });
                    }
                });


        DebugModelItem sysSetItem = new DebugModelItemButtonFac()
                .a(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{}
                )) {

                    @Override
                    public void onClick(Context context) {
                        // No action.
                    }
                });


        DebugModelItem mainDebugItem = new DebugModelItemButtonFac()
                .a(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{}
                )) {

                    @Override
                    public void onClick(Context context) {
                        String mainKey = StringDecoder.decode(new byte[]{}, new byte[]{});
                        String mainKey2 = StringDecoder.decode(new byte[]{}, new byte[]{});
                        // Unlike the first button, the route path is decoded into a local first,
                        // and the route gets both a string extra and an int extra fixed at 0.
                        ARouter.getInstance().build(mainKey).withString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})).withInt(mainKey2, 0).navigation();
                    }
                });
        // The model is built with the application context rather than the Activity, and items
        // appear in append order: main, auth, placeholder, main debug.
        return DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})
        ).appendItem(mainItem).appendItem(autoItem).appendItem(sysSetItem).appendItem(mainDebugItem);
    }
}
