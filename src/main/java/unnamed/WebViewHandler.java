/*
 * Turns a JSON request into a launch of one of two web view activities. This happens when the
 * top-level type field matches one expected value and a nested object is present. The nested
 * fields are copied one by one into Intent extras, and a statistics value is derived from one
 * string and a SceneAdPath. The whole nested object is passed to LaunchDispatcher, and an int
 * field picks CommonWebViewStyle1Activity for 1 or CommonWebViewActivity otherwise. Non-matching
 * input and any exception return false; a started activity returns true.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.adcore.web.CommonWebViewStyle1Activity;
import com.telmeno.core.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class WebViewHandler extends AbstractChainHandler {
    @Override
    public boolean canHandle(Context context, String params) {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            JSONObject jsonObject = new JSONObject(params);
            // Both the type and the nested object are read before the check. A match therefore
            // needs a non-empty, equal type and a JSON object value, since optJSONObject yields
            // null for an absent key or a non-object value.
            String type = jsonObject.optString(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            JSONObject nested = jsonObject.optJSONObject(StringDecoder.decode(new byte[]{},
                    new byte[]{}));
            if (!TextUtils.isEmpty(type) && type.equals(StringDecoder.decode(new byte[]{},
                    new byte[]{})) && nested != null) {
                // optInt defaults to 0, so a missing or non-numeric style field selects
                // CommonWebViewActivity; only 1 picks the style-1 activity.
                int optInt = nested.optInt(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                // Extras live in a keyed bundle, so if two decoded keys are equal, the later
                // putExtra replaces the earlier value.
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        optInt);
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                // This string is kept in a local because it is reused for the statistics extra and
                // for LaunchDispatcher.putStringExtras below.
                String optString = nested.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        optString);
                // optBoolean falls back to the given default when a field is missing or not
                // coercible to a boolean. These extras are therefore true by default here and at
                // the other true-defaulted reads, and false elsewhere.
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                true));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                false));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                false));
                // optString returns an empty string for missing fields, so string extras are never
                // null, only possibly empty.
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                false));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                false));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                false));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                true));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                false));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optString(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                boolean optBoolean = nested.optBoolean(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        true);
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        optBoolean);
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                                true));
                // These two strings build the SceneAdPath passed to e.b together with the string
                // read above; each is also stored as its own extra.
                String optString2 = nested.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                String optString3 = nested.optString(StringDecoder.decode(new byte[]{},
                        new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        optString2);
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        optString3);
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        com.telmeno.core.statistics.e.b(optString, new SceneAdPath(optString2, optString3)));
                // setFlags replaces all flags with FLAG_ACTIVITY_NEW_TASK (268435456), which
                // startActivity needs when the Context is not an Activity; the Intent has no other
                // flags at this point.
                intent.setFlags(268435456);
                // Without an explicit default, optBoolean yields false for a missing field.
                intent.putExtra(StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                        nested.optBoolean(StringDecoder.decode(new byte[]{},
                                new byte[]{})));
                // The whole nested object and the string read earlier are passed with the Intent
                // to LaunchDispatcher before its target class is set. setClass below changes only
                // the component, not the extras.
                com.telmeno.core.adcore.core.launch.LaunchDispatcher.putJsonExtra(intent, nested);
                com.telmeno.core.adcore.core.launch.LaunchDispatcher.putStringExtras(intent,
                        StringDecoder.decode(new byte[]{},
                                new byte[]{}),
                        optString);
                // Only the style-1 branch adds the two false booleans. Both branches set an
                // explicit component, so the Intent does not rely on resolution by action.
                if (optInt == 1) {
                    intent.setClass(context, CommonWebViewStyle1Activity.class);
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            false);
                    intent.putExtra(StringDecoder.decode(new byte[]{},
                            new byte[]{}),
                            false);
                } else {
                    nested.optString(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    intent.setClass(context, CommonWebViewActivity.class);
                }
                // startActivity errors such as ActivityNotFoundException are caught below and turn
                // into false.
                context.startActivity(intent);
            } else {
                // Elapsed time since entry is printed only past the constant and never changes the
                // returned value.
                long currentTimeMillis4 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis4 > 1692001316701L) {
                    System.out.println(currentTimeMillis4 + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692001316701L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return true;
        } catch (Exception e) {
            // Malformed params, including a non-JSON string, end here: the trace is printed and
            // false is returned.
            e.printStackTrace();
            long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis3 > 1692001316701L) {
                System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
    }
}
