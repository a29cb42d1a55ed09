/*
 * Builds an ad-testing debug panel that returns four items in one DebugModel. One button loads and
 * shows an ad at a decoded position id. One edit field loads and shows an ad at a position id the
 * user types. One button opens the ad service's own debug page. One button reflectively calls a
 * method to get an Intent and then starts it. Both ad flows follow the same order: build an
 * AdRequest with a context and position id, create a session, set a listener, then call load; show
 * is only called from onAdLoaded.
 */
package com.syvetor.main.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.Toast;

import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.core.AdComponent;
import com.syvetor.basis.componentprovider.syh.AdEventListener;
import com.syvetor.basis.componentprovider.syh.AdSession;
import com.syvetor.basis.componentprovider.syh.bean.AdRequest;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemEditFac;

import java.lang.reflect.Method;

public class ModuleDebugModelBuilder {

    public DebugModel buildDebugModel(Activity activity) {
        DebugModelItem item1 = new DebugModelItemButtonFac()
                .a(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{}
                )) {

                    @Override
                    public void onClick(Context context) {
                        // A fresh request and session are created on each click, so repeated
                        // clicks start independent loads.
                        AdRequest adRequest = new AdRequest();
                        adRequest.setContext(activity);
                        adRequest.setPositionId(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        AdSession adSession = AdComponent.getInstance().getAdService().createSession(adRequest);
                        // The listener is registered before load is called, so the show-on-loaded
                        // callback is already in place when loading starts; onAdFailed is not
                        // overridden here, so a failed load only reaches the base listener.
                        adSession.setListener(new AdEventListener() {
                            @Override
                            public void onAdLoaded() {
                                super.onAdLoaded();
                                adSession.show(activity);
                            }
                        });
                        adSession.load();
                    }
                });

        String mainKey = StringDecoder.decode(new byte[]{}, new byte[]{});
        String mainValue = StringDecoder.decode(new byte[]{}, new byte[]{});
        String activityHit = StringDecoder.decode(new byte[]{}, new byte[]{});
        String activityIntrodution = StringDecoder.decode(new byte[]{}, new byte[]{});
        // The edit item is configured with the four decoded strings mainKey, mainValue,
        // activityHit and activityIntrodution, in that constructor order.
        DebugModelItem item2 = DebugModelItemEditFac.a(new DebugModelItemEditFac.DebugModelItemEdit.JumpTestISettingEdit(mainKey, mainValue, activityHit, activityIntrodution) {


            @Override
            public String defaultValue() {
                return StringDecoder.decode(new byte[]{}, new byte[]{});
            }

            @Override
            public boolean onChangeValue(Context context, String newValue) {
                // TextUtils.isEmpty is true for both null and "", so either input is rejected with
                // a toast and false, and no ad request is made.
                if (TextUtils.isEmpty(newValue)) {
                    ToastUtils2.makeText(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                    return false;
                }
                // This local shadows the outer activity parameter, so this flow uses the Activity
                // resolved from the edit's own Context.
                Activity activity = ActivityUtils.getActivityByContext(context);
                AdRequest adRequest = new AdRequest();
                adRequest.setContext(activity);
                adRequest.setPositionId(newValue);
                AdSession adSession = AdComponent.getInstance().getAdService().createSession(adRequest);
                // The first toast appears as soon as the session exists, before loading starts,
                // and a second toast follows when the ad has loaded.
                ToastUtils2.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                adSession.setListener(new AdEventListener() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        ToastUtils2.makeText(activity, StringDecoder.decode(new byte[]{}, new byte[]{}), Toast.LENGTH_SHORT).show();
                        adSession.show(activity);
                    }

                    @Override
                    public void onAdFailed(String err) {
                        super.onAdFailed(err);
                        // The raw error text from the ad service is shown, using the application
                        // context.
                        ToastUtils2.makeText(AppContext.getContext(), err, Toast.LENGTH_SHORT).show();
                    }
                });
                adSession.load();
                // Returns true as soon as loading has started, so the value is accepted before the
                // load has any result.
                return true;
            }
        });

        DebugModelItem item3 = new DebugModelItemButtonFac()
                .a(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{}
                )) {

                    @Override
                    public void onClick(Context context) {
                        // Delegates entirely to the ad service, using the captured Activity.
                        AdComponent.getInstance().getAdService().showDebugPage(activity);
                    }
                });

        DebugModelItem item4 = new DebugModelItemButtonFac()
                .a(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{}
                )) {

                    @Override
                    public void onClick(Context context) {
                        try {
                            String className = StringDecoder.decode(new byte[]{}, new byte[]{});
                            String mtdName = StringDecoder.decode(new byte[]{}, new byte[]{});
                            // The class and method names are decoded at click time; the method
                            // must be public, take exactly one Context, and return an Intent.
                            Class cls = Class.forName(className);
                            Method method = cls.getMethod(mtdName, Context.class);
                            // Passing cls as the receiver only works for a static method, because
                            // an instance receiver is ignored in that case. A missing class or
                            // method, a failed call, a failed cast, or a failed start is caught
                            // below and only printed, so the click then has no visible effect.
                            Intent intent = (Intent) method.invoke(cls, context);
                            context.startActivity(intent);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

        // The items are appended in the order item2, item1, item4, item3, which differs from the
        // order they were created, and that append order is the order the panel shows them.
        return DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{})
        ).appendItem(item2
        ).appendItem(item1
        ).appendItem(item4
        ).appendItem(item3);
    }
}
