/*
 * Builds the debug menu as a list of button and switch entries, each backed by an anonymous
 * callback that the debug tool calls on click or toggle. The buttons run one-off actions: a
 * request through UserApiClient.requestWithDeviceId, clearing CacheManager, and an ad-service
 * request whose response field is shown in a toast. The switches keep their state as strings in
 * PrefsHelper. defaultValue reads that string back and onChangeValue writes it, so the two must
 * agree on key and encoding for a switch to show what was saved. Labels, keys and stored values
 * all come from StringDecoder.decode, and each call to buildDebugModel creates fresh items.
 */
package com.syvetor.main.debug;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.PrefsHelper;
import com.syvetor.basis.utils.ProcessPhoenix;
import com.syvetor.basis.utils.ToastUtils2;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.debugtools.model.DebugModel;
import com.telmeno.core.debugtools.model.subitem.DebugModelItem;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemButtonFac;
import com.telmeno.core.debugtools.model.subitem.DebugModelItemSwitchFac;

import org.json.JSONObject;

import unnamed.UserApiClient;

/**
 * <p>
 * 调试菜单页面
 */
public class DebugMenu {

    /**
     * Decoded once, when the class is initialized, and exposed as a public constant.
     */
    public static final String menuTitle = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Builds the debug model with all of its items.
     */
    public static DebugModel buildDebugModel() {
        // First button: shows a toast, then sends the device-ID request and reports the outcome in
        // a second toast.
        DebugModelItem debugModelItem = new DebugModelItemButtonFac()
                .a(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {

                    @Override
                    public void onClick(Context context) {
                        // The catch only covers code that runs during this onClick call; a
                        // response or error lambda invoked after onClick returns is outside it.
                        try {
                            ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            UserApiClient.getInstance().requestWithDeviceId(
                                    response -> {
                                        // ProcessPhoenix.a is reached only on a successful
                                        // response; on failure only the error toast below is
                                        // shown.
                                        ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        ProcessPhoenix.a(context);
                                    },
                                    error -> ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{})));
                        } catch (Exception e) {
                            // A failure while issuing the request is only printed, so the user
                            // sees the first toast but no result toast.
                            e.printStackTrace();
                        }
                    }
                });

        // Second button: clears the cache between a start toast and a done toast.
        DebugModelItem debugModelItem2 = new DebugModelItemButtonFac().a(
                new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        try {
                            ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // Takes the cache through AppContext's context rather than the click
                            // Context; if clear throws, the done toast is skipped and the stack
                            // trace is printed.
                            CacheManager.getInstance(AppContext.getContext()).clear();
                            ToastUtils2.show(context, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
        // Every switch in this menu returns true from canClick, so each one can always be toggled.
        DebugModelItem debugModelItem3 = new DebugModelItemSwitchFac()
                .b(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean canClick() {
                        return true;
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // Boolean.parseBoolean returns true only for "true" in any letter case, so
                        // a stored "TRUE" reads as on, while "1", any other text or a null reads
                        // as off. The fallback passed to getString decides the state before
                        // anything has been saved.
                        return Boolean.parseBoolean(
                                PrefsHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean currentValue) {
                        // Writes "true" or "false" with Boolean.toString, which keeps the round
                        // trip with parseBoolean in defaultValue exact.
                        PrefsHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.toString(currentValue));
                    }
                });

        // Third button: sends a request through the ad component's service and toasts one field of
        // the JSON reply. Unlike the first two buttons it has no try/catch, so an exception while
        // issuing the request propagates out of onClick.
        DebugModelItem debugModelItem4 = new DebugModelItemButtonFac()
                .a(new DebugModelItemButtonFac.MISettingButton(StringDecoder.decode(new byte[]{}, new byte[]{})) {
                    @Override
                    public void onClick(Context context) {
                        ComponentProvider.AdComponent.get().getService().request(
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        // optString does not throw when the field is absent,
                                        // unlike JSONObject.getString, so a reply without the
                                        // field still reaches the toast.
                                        String guid = response.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                                        ToastUtils2.show(AppContext.getContext(), guid);
                                    }
                                }, new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        ToastUtils2.show(AppContext.getContext(), error.getMessage());
                                    }
                                });
                    }
                });

        // Switch whose state is compared to one marker value instead of parsed as a boolean.
        DebugModelItem debugModelItem5 = new DebugModelItemSwitchFac()
                .b(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean canClick() {
                        return true;
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // On only when the stored string equals the third decoded value. The
                        // second getString argument is the fallback for an unset key, so the
                        // first-run state depends on whether that fallback equals the marker.
                        // TextUtils.equals also accepts null on either side.
                        return TextUtils.equals(
                                PrefsHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean currentValue) {
                        // Turning on must write the same value that defaultValue compares against;
                        // otherwise the switch would show off again when the menu is rebuilt.
                        if (currentValue) {
                            PrefsHelper.getInstance()
                                    .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            PrefsHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                });

        // Same stored-marker pattern as the switch above, with its own decoded key and values; it
        // is appended sixth despite its variable name.
        DebugModelItem debugModelItem9 = new DebugModelItemSwitchFac()
                .b(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean canClick() {
                        return true;
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        return TextUtils.equals(
                                PrefsHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean currentValue) {
                        if (currentValue) {
                            PrefsHelper.getInstance()
                                    .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            PrefsHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        // Stored-marker switch that also shows three toasts after it saves the new value.
        DebugModelItem debugModelItem6 = new DebugModelItemSwitchFac()
                .b(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean canClick() {
                        return true;
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        return TextUtils.equals(
                                PrefsHelper.getInstance()
                                        .getString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                                StringDecoder.decode(new byte[]{}, new byte[]{})),
                                StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean currentValue) {
                        // The value is saved before the toasts, so the new state is already in
                        // PrefsHelper when they appear.
                        if (currentValue) {
                            PrefsHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            PrefsHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}),
                                    StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                        // All three toasts run on every toggle, on or off. They use
                        // ActivityUtils.getTopActivity rather than the Context passed to
                        // onChangeValue.
                        ToastUtils2
                                .makeText(ActivityUtils.getTopActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        Toast.LENGTH_SHORT).show();
                        ToastUtils2
                                .makeText(ActivityUtils.getTopActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        Toast.LENGTH_SHORT).show();
                        ToastUtils2
                                .makeText(ActivityUtils.getTopActivity(), StringDecoder.decode(new byte[]{}, new byte[]{}),
                                        Toast.LENGTH_SHORT).show();
                    }
                });

        // Boolean-string switch built the same way as the third item, under its own decoded key.
        DebugModelItem debugModelItem7 = new DebugModelItemSwitchFac()
                .b(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean canClick() {
                        return true;
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        // As with the third item, only a stored "true" (any letter case) reads as
                        // on; the fallback argument sets the initial state.
                        return Boolean.parseBoolean(PrefsHelper.getInstance()
                                .getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean currentValue) {
                        PrefsHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), Boolean.toString(currentValue));
                    }
                });

        // Stored-marker switch built like the fifth item: on exactly when the stored string equals
        // the decoded marker.
        DebugModelItem debugModelItem8 = new DebugModelItemSwitchFac()
                .b(new DebugModelItemSwitchFac.DebugModelItemSwitch.ISettingSwitch() {
                    @Override
                    public boolean canClick() {
                        return true;
                    }

                    @Override
                    public String showTitle() {
                        return StringDecoder.decode(new byte[]{}, new byte[]{});
                    }

                    @Override
                    public boolean defaultValue() {
                        return TextUtils.equals(PrefsHelper.getInstance().getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                    @Override
                    public void onChangeValue(Context context, boolean currentValue) {
                        // The branch chooses which of two decoded strings to save; only the one
                        // equal to the marker in defaultValue makes the switch read as on.
                        if (currentValue) {
                            PrefsHelper.getInstance().putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        } else {
                            PrefsHelper.getInstance()
                                    .putString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                });

        // The title is decoded here again rather than taken from menuTitle. Menu order follows the
        // appendItem calls, not the variable numbers, so debugModelItem9 appears between
        // debugModelItem5 and debugModelItem6.
        return DebugModel.newDebugModel(AppContext.getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}))
                .appendItem(debugModelItem)
                .appendItem(debugModelItem2)
                .appendItem(debugModelItem3)
                .appendItem(debugModelItem4)
                .appendItem(debugModelItem5)
                .appendItem(debugModelItem9)
                .appendItem(debugModelItem6)
                .appendItem(debugModelItem7)
                .appendItem(debugModelItem8);
    }

}
