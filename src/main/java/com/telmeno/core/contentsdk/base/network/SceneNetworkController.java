/*
 * Issues scene-configuration requests on top of the lifecycle-bound base controller. Each of the
 * two config methods puts the scene id and one fixed field into a JSON body and gets a URL from
 * the parent's getUrl. It builds the request through newContentRequest and attaches an anonymous
 * converter that maps response fields into a SceneConfig. The two methods differ only in their
 * decoded keys and path, and in an extra Log.e call in the second. getHost and getFunName override
 * the parent's hooks, and destroy and onStateChanged only delegate to the base class.
 */
package com.telmeno.core.contentsdk.base.network;

import android.content.Context;
import android.util.Log;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.model.SceneConfig;

import org.json.JSONException;
import org.json.JSONObject;

public final class SceneNetworkController extends BaseContentNetworkController {

    /**
     * Unregistering the lifecycle observer happens in the base class; this override adds no
     * teardown of its own.
     */
    @Override
    public void destroy() {
        long currentTimeMillis = System.currentTimeMillis();
        super.destroy();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001323794L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        long currentTimeMillis = System.currentTimeMillis();
        super.onStateChanged(source, event);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001323794L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The base constructor does the lifecycle registration, so passing an activity context is what
     * enables automatic teardown.
     */
    public SceneNetworkController(Context context) {
        super(context);

    }

    /**
     * Read from NetworkErrorMapper on every call and not cached here, so a change there shows up
     * in the next URL built.
     */
    @Override
    protected String getHost() {
        long currentTimeMillis = System.currentTimeMillis();
        String host = NetworkErrorMapper.getAlternateUrl();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001323794L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    protected String getFunName() {
        long currentTimeMillis = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001323794L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }


    /**
     * The sceneId argument is captured by the converter below, so every non-null response yields a
     * config stamped with the requested id, whatever the response holds.
     */
    public ConvertingRequest<SceneConfig> getXiaomanConfig(String sceneId) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        // If a put fails, the exception is logged and the request is still built with whatever
        // fields were already added.
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            ContentLog.logThrowable(e);
        }
        // The converter's debug log captures this url, so that log line names the endpoint that
        // answered.
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // The builder is configured with the body, URL and method code 1, then prepare yields the
        // typed request that parse decorates next.
        ConvertingRequest<SceneConfig> request = newContentRequest().setJsonBody(data).setUrl(url).setMethod(1).prepare();
        parse(request, new ResponseParser<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig convert(JSONObject data) {
                long currentTimeMillis = System.currentTimeMillis();
                SceneConfig result = parseConfig(data);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001323793L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            public SceneConfig parseConfig(JSONObject data) {
                long currentTimeMillis = System.currentTimeMillis();
                SceneConfig result = new SceneConfig();
                // A null response gives an empty SceneConfig that returns before sceneId is
                // assigned, so that object does not carry the requested id.
                if (data == null) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692001323793L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                // The guard means data.toString() and the string concatenation run only when
                // ContentLog is enabled.
                if (ContentLog.isEnabled()) {
                    ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
                }
                // optString never returns null: a missing key gives an empty string, and a
                // non-string value is turned into text, so a number 42 becomes "42".
                result.adId =  data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.adInsertId =  data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.placeId =  data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.id = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.platformName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Taken from the method argument rather than the response, which is why the id
                // matches the request.
                result.sceneId = sceneId;

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001323793L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        });

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001323794L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return request;
    }

    /**
     * Builds the same kind of request as the method above, with its own decoded keys and path, and
     * gives back a request whose converter yields a SceneConfig.
     */
    public ConvertingRequest<SceneConfig> getJuXiangWanConfig(String sceneId) {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sceneId);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (JSONException e) {
            ContentLog.logThrowable(e);
        }
        String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConvertingRequest<SceneConfig> request = newContentRequest().setJsonBody(data).setUrl(url).setMethod(1).prepare();
        parse(request, new ResponseParser<SceneConfig, JSONObject>() {
            @Override
            public SceneConfig convert(JSONObject data) {
                long currentTimeMillis = System.currentTimeMillis();
                SceneConfig result = parseConfig(data);
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001323794L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }

            public SceneConfig parseConfig(JSONObject data) {
                long currentTimeMillis = System.currentTimeMillis();
                SceneConfig result = new SceneConfig();
                // As above, a null response gives an empty SceneConfig with no sceneId.
                if (data == null) {
                    long elapsed = System.currentTimeMillis() - currentTimeMillis;
                    if (elapsed > 1692001323794L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return result;
                }
                if (ContentLog.isEnabled()) {
                    ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + url + StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
                }
                // Unlike the guarded debug log just above, this writes the whole response body at
                // error level on every non-null response, whether or not ContentLog is enabled.
                Log.e(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + data.toString());
                result.adId =  data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.adInsertId =  data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.placeId =  data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.id = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                result.platformName = data.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // The requested id overrides nothing from the response; it is set last from the
                // captured argument.
                result.sceneId = sceneId;

                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1692001323794L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
        });

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1692001323794L) {
            System.out.println(elapsed
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // The request is returned with its converter already attached, so callers get a typed
        // SceneConfig result from it.
        return request;
    }



}
