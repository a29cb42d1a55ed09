/*
 * Routes a JSON launch string to whatever can open it. dispatchLaunch first reads an optional
 * detail object, which may set the scenario and item id and may start the configured activity. It
 * then offers the raw content to two methods found by reflection and falls back to
 * LaunchHandlerChain only when neither reports success. The remaining methods copy launch values
 * into an Intent or wrap data into a new launch JSON string.
 */
package com.telmeno.core.adcore.core.launch;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.statistics.StatisticsReporter;

import java.lang.reflect.Method;

import org.json.JSONException;
import org.json.JSONObject;

public class LaunchDispatcher {
    /**
     * Stays null if the lookup in the static block fails, and dispatchLaunch then skips this step.
     */
    private static Method launchMethodPrimary;
    private static Method launchMethodSecondary;

    static {
        try {
            // getMethod finds only public methods taking (Context, String). Any failure, such as
            // the class being absent, is swallowed and leaves the field null.
            launchMethodPrimary = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
        try {
            launchMethodSecondary = Class.forName(StringDecoder.decode(new byte[]{}, new byte[]{})).getMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.class, String.class);
        } catch (Exception e) {
        }
    }

    public static void dispatchLaunch(Context context, String content) {
        long startTime = System.currentTimeMillis();
        try {
            // Malformed JSON throws here and skips all detail handling, but dispatch still goes on
            // to the reflective and chain steps.
            JSONObject launchObj = new JSONObject(content);
            JSONObject launchDetailJson = launchObj.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (launchDetailJson != null) {
                String scenario = launchDetailJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if (!TextUtils.isEmpty(scenario)) {
                    // Only a non-empty scenario overwrites the stored one, so a missing value
                    // keeps the previous scenario.
                    AdContextProvider.setScenario(scenario);
                }
                String itemId = launchDetailJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Unlike scenario, the item id is set every time. A missing key stores the empty
                // string that optString returns by default.
                StatisticsReporter.setItemId(itemId);
                boolean launchMainTask = launchDetailJson.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                if (launchMainTask) {
                    // Needs both a config and a jump class; if either is null, the launchMainTask
                    // flag has no effect.
                    if (AdContextProvider.getConfig() != null && AdContextProvider.getConfig().getJumpActivityClass() != null) {
                        //启动配置中的 Activity
                        Intent intent = new Intent(context, AdContextProvider.getConfig().getJumpActivityClass());
                        // NEW_TASK lets startActivity work when context is not an Activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(intent);
                    }
                }
            }
        } catch (Exception ejson) {
        }

        boolean launched = false;
        try {
            if (launchMethodPrimary != null) {
                // The invocation uses a null receiver, so only a static method succeeds. A null or
                // non-Boolean result throws on the cast or unboxing, is caught, and leaves
                // launched false.
                launched = (Boolean) launchMethodPrimary.invoke(null, context, content);
            }
        } catch (Exception pe) {

        }

        // The secondary method is tried only when the primary is missing, throws, or returns
        // false.
        if (!launched) {
            try {
                if (launchMethodSecondary != null) {
                    launched = (Boolean) launchMethodSecondary.invoke(null, context, content);
                }
            } catch (Exception pe) {
            }
        }

        if (!launched) {
            LaunchHandlerChain.launch(context, content);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    public static void putJsonExtra(Intent intent, JSONObject json) {
        long startTime = System.currentTimeMillis();
        if (intent != null && json != null) {
            // A missing key in json puts an empty string into the extra rather than skipping it.
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), json.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 向 Intent 增加跳转参数
     */
    public static void putStringExtras(Intent intent, String url, String substitution) {
        long startTime = System.currentTimeMillis();
        // Without an intent or a non-empty url, nothing is added, not even the substitution.
        if (intent == null || TextUtils.isEmpty(url)) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316700L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);
        if (!TextUtils.isEmpty(substitution)) {
            intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), substitution);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String buildLaunchJson(String leagueData, String launchData) {
        long startTime = System.currentTimeMillis();
        JSONObject leagueJson = new JSONObject();
        try {
            leagueJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), leagueData);
            // launchData must parse as a JSON object. If it does not, the exception is printed and
            // the result keeps only the first key.
            leagueJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), new JSONObject(launchData));
        } catch (JSONException pe) {
            pe.printStackTrace();
        }
        String result = leagueJson.toString();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316700L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
