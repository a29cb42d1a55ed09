/*
 * Builds two requests on top of BaseContentNetworkController. One posts an ad id and turns the
 * JSON reply into a ContentConfig stamped with the current session id. The other asks for an
 * encrypted list of platform keys, decrypts it and turns it into a map of ContentPlatformKey
 * entries. Each request method builds a ConvertingRequest with newContentRequest, prepares it,
 * registers a ResponseParser through parse and returns it, so the caller can add listeners and
 * call execute, as update does. The session id field is shared by setSessionId, the config error
 * listener and the config parser.
 */
package com.telmeno.core.contentsdk.base.network;

import android.content.Context;
import android.text.TextUtils;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.ContentLog;
import com.telmeno.core.contentsdk.base.PlatformKeyStore;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.model.ContentConstants;
import com.telmeno.core.contentsdk.base.model.ContentPlatformKey;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import unnamed.EventBuilder;
import unnamed.SessionIdProvider;
import unnamed.RsaDecryptor;
import unnamed.AdTaskScheduler;

public final class ContentNetworkController extends BaseContentNetworkController {

    /**
     * Starts as a fresh id from SessionIdProvider, and setSessionId can replace it. The error
     * listener and parser read this field when they run, not when the request is built, so a
     * change made before the reply arrives is the id that gets reported.
     */
    private String mSessionId = SessionIdProvider.generateSessionId();
    /**
     * Written by each getContentConfig call and read by that request's parser for its debug log.
     * The parser sees the value held when the reply arrives, so a second config request built on
     * the same controller changes what the first one logs.
     */
    private String mUrl;

    public ContentNetworkController(Context context) {
        super(context);
    }

    @Override
    protected String getHost() {
        long startTime = System.currentTimeMillis();
        // Read from NetworkErrorMapper on every call, so a change to that base url applies to the
        // next request built.
        String host = NetworkErrorMapper.getBaseUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return host;
    }

    @Override
    protected String getFunName() {
        long startTime = System.currentTimeMillis();
        String funName = StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return funName;
    }

    @Override
    public void onStateChanged(LifecycleOwner source, Lifecycle.Event event) {
        long startTime = System.currentTimeMillis();
        // Lifecycle events are handled by the base class alone, and nothing here reacts to a
        // particular event.
        super.onStateChanged(source, event);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long startTime = System.currentTimeMillis();
        // Teardown is left entirely to the base class.
        super.destroy();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public Context getContext() {
        long startTime = System.currentTimeMillis();
        // Hands out the application context rather than the one passed to the constructor, so a
        // caller that keeps it does not hold on to a shorter-lived context such as an activity.
        Context applicationContext = mContext.getApplicationContext();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return applicationContext;
    }

    public void setSessionId(String sessionId){
        long startTime = System.currentTimeMillis();
        // Only requests whose listeners or parser run after this call see the new id, because they
        // read the field at run time.
        this.mSessionId = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a config request for one ad id that yields a ContentConfig, or null when the reply is
     * empty or cannot be mapped.
     */
    public ConvertingRequest<ContentConfig> getContentConfig(String adId) {
        long startTime = System.currentTimeMillis();
        JSONObject postBody = new JSONObject();
        try {
            // A JSONException here is only logged, so the request is still built with whatever the
            // body holds.
            postBody.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adId);
        } catch (JSONException e) {
            ContentLog.logThrowable(e);
        }
        // Kept in the field so the parser below can log which url answered.
        mUrl =getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
        ConvertingRequest volleyRequest = newContentRequest().setUrl(mUrl)
                .setJsonBody(postBody)
                .setErrorListener(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        long startTime = System.currentTimeMillis();
                        // A failed request is reported only as an event tagged with the session
                        // id, and nothing is handed back to the caller from here.
                        EventBuilder.builder(StringDecoder.decode(new byte[]{}, new byte[]{})).put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId).trackSensors();
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692001323789L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).prepare();
        // The converter casts the response to JSONObject before parsing. A null response passes
        // the cast and is handled in parseConfig, but a response of another type would throw
        // ClassCastException here.
        parse(volleyRequest, new ResponseParser(){
            @Override
            public Object convert(Object o) {
                long startTime = System.currentTimeMillis();
                ContentConfig config = parseConfig((JSONObject)o);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001323789L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }

            public ContentConfig parseConfig(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                // An empty reply is reported as an event and yields null instead of a config.
                if(jsonObject == null){
                    EventBuilder.builder(StringDecoder.decode(new byte[]{}, new byte[]{})).put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId).trackSensors();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001323789L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The reply is turned back into text because fastjson's parseObject maps from a
                // JSON string onto the ContentConfig fields.
                String contentStr = jsonObject.toString();
                ContentConfig config = JSON.parseObject(contentStr, ContentConfig.class);
                // A reply that fastjson maps to null is reported as an event and yields null.
                if(config == null) {
                    EventBuilder.builder(StringDecoder.decode(new byte[]{}, new byte[]{})).put(StringDecoder.decode(new byte[]{}, new byte[]{}), mSessionId).trackSensors();
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001323789L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                if(ContentLog.isEnabled()){
                    ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) + mUrl +StringDecoder.decode(new byte[]{}, new byte[]{})+ contentStr);
                }
                // The session id is set on the config before the success event is built from it,
                // and this same object is what the caller receives.
                config.setSessionId(mSessionId);
                EventBuilder.builder(StringDecoder.decode(new byte[]{}, new byte[]{})).putContentConfig(config).trackSensors();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001323789L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return config;
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return volleyRequest;
    }

    /**
     * Builds a key request whose result is a map keyed by platform plus platform type, null when
     * the reply or its encrypted field is missing, or an empty map when the decrypted text is not
     * a JSON array.
     */
    public ConvertingRequest<Map<String, ContentPlatformKey>> getContentKeyConfig() {
        long startTime = System.currentTimeMillis();
        String url =getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Method 1 is Volley's POST, and the only parameter sent is ContentConstants.maxIntText.
        ConvertingRequest volleyRequest = newContentRequest().setUrl(url)
                .setMethod(1).addParam(StringDecoder.decode(new byte[]{}, new byte[]{}), ContentConstants.maxIntText).prepare();

        parse(volleyRequest, new ResponseParser(){
            @Override
            public Object convert(Object o) {
                long startTime = System.currentTimeMillis();
                Map<String, ContentPlatformKey> keys = parseKeys((JSONObject)o);
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001323789L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return keys;
            }

            public Map<String, ContentPlatformKey> parseKeys(JSONObject jsonObject) {
                long startTime = System.currentTimeMillis();
                if(jsonObject == null){
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001323789L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // The keys arrive as a single encrypted string field. optString gives an empty
                // string when the field is absent, which is caught by the check below and yields
                // null.
                String cipherText = jsonObject.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(TextUtils.isEmpty(cipherText)){
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001323789L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return null;
                }
                // Decryption should give the text of a JSON array, one object per platform.
                String text = RsaDecryptor.decrypt(cipherText, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(ContentLog.isEnabled()){
                    // the decrypted text holds platform keys, so only the url is logged
                    ContentLog.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}) +url);
                }
                // LinkedHashMap keeps entries in the order the array lists them.
                Map<String, ContentPlatformKey> keys = new LinkedHashMap<>();
                JSONArray array = null;
                // Text that is not a JSON array is logged and leaves array null, which returns an
                // empty map rather than null.
                try {
                    array = new JSONArray(text);
                } catch (JSONException e) {
                    ContentLog.logThrowable(e);
                }
                if(array == null){
                    long elapsed = System.currentTimeMillis() - startTime;
                    if (elapsed > 1692001323789L) {
                        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return keys;
                }

                // One JSONException anywhere in the loop ends it, so entries already added are
                // kept and the rest are dropped.
                try {
                    for (int i = 0; i < array.length(); i++) {
                        JSONObject object = array.optJSONObject(i);
                        ContentPlatformKey key = new ContentPlatformKey();
                        // optString gives an empty string for a missing field, so a key can carry
                        // empty parts rather than nulls.
                        key.platform = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.platformType = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appId = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        key.appKey = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        // appInfo is a JSON object stored as a string inside the entry, so it
                        // needs its own parse. Malformed text throws JSONException, which ends the
                        // loop.
                        String appInfo = object.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                        if(!TextUtils.isEmpty(appInfo)){
                            JSONObject infoJson = new JSONObject(appInfo);
                            key.appPartner = infoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            key.appWebKey = infoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            key.appSecureKey = infoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            // When the first secure key field is empty, a second field of appInfo
                            // is tried as a fallback.
                            if(TextUtils.isEmpty(key.appSecureKey)) {
                                key.appSecureKey = infoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            // For one specific platform, appId is taken from appInfo, replacing
                            // the value read from the entry itself.
                            if(StringDecoder.decode(new byte[]{}, new byte[]{}).equals(key.platform)){
                                key.appId = infoJson.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                        }

                        // The map key is the plain concatenation, so platform "a" with type "1"
                        // gives "a1". A later entry with the same pair replaces the earlier value
                        // but keeps its original position in the map.
                        keys.put(key.platform+key.platformType, key);
                    }
                } catch (JSONException e) {
                    ContentLog.logThrowable(e);
                }

                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001323789L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return keys;
            }
        });

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return volleyRequest;
    }


    /**
     * Fetches the platform keys off the calling thread and returns at once. Each call builds a new
     * controller from the given context and sends a new request.
     */
    public static void update(final Context context){
        long startTime = System.currentTimeMillis();
        AdTaskScheduler.runInBackground(new Runnable() {
            @Override
            public void run() {
                long startTime = System.currentTimeMillis();
                // Only a success listener is attached, and it is set before execute so the reply
                // cannot arrive before it is in place. A failed request leaves the key store as it
                // was.
                new ContentNetworkController(context).getContentKeyConfig().setSuccessListener(new Response.Listener()
                {
                    @Override
                    public void onResponse(Object keys) {
                        long startTime = System.currentTimeMillis();
                        // The cast holds because the converter registered in getContentKeyConfig
                        // returns a Map of ContentPlatformKey or null.
                        storeKeys((Map<String, ContentPlatformKey>)keys);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692001323788L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }

                    public void storeKeys(Map<String, ContentPlatformKey> keys) {
                        long startTime = System.currentTimeMillis();
                        // Null means the reply or its encrypted field was missing, so the stored
                        // keys are left untouched.
                        if(keys == null) {
                            long elapsed = System.currentTimeMillis() - startTime;
                            if (elapsed > 1692001323788L) {
                                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                            }
                            return;
                        }
                        // An empty map is not filtered out and still reaches the store.
                        PlatformKeyStore.getInstance().update(keys);
                        long elapsed = System.currentTimeMillis() - startTime;
                        if (elapsed > 1692001323788L) {
                            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                    }
                }).execute();
                long elapsed = System.currentTimeMillis() - startTime;
                if (elapsed > 1692001323789L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323790L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
