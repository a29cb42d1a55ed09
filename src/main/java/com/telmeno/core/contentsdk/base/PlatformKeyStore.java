/*
 * Keeps per-platform credential records (app id, key, partner and secure key) in one process-wide
 * instance backed by an MMKV store. The map is read from stored JSON once, when the instance is
 * built. update swaps the in-memory map and writes it back as JSON, so later getters and the next
 * process start see the same data. Each getter joins its first two arguments into one lookup key
 * and returns the matching field. When the map, the entry or the field is absent or empty, it
 * returns its third argument instead.
 */
package com.telmeno.core.contentsdk.base;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.google.gson.reflect.TypeToken;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.model.ContentPlatformKey;
import com.tencent.mmkv.MMKV;

import java.util.Map;

import unnamed.MmkvHelper;

public final class PlatformKeyStore {
    /**
     * Volatile so that the unlocked first read in getInstance sees a fully built instance that
     * another thread has published.
     */
    private static volatile PlatformKeyStore instance;
    /**
     * Opened while the instance is being built, so the first getInstance call pays for opening the
     * store and for the JSON parse below.
     */
    private final MMKV mmkv = MmkvHelper.openMmkv(StringDecoder.decode(new byte[]{}, new byte[]{}));
    /**
     * Field initialisers run in order, so mmkv is already open here. The stored JSON is parsed
     * once with fastjson, and the Gson TypeToken only supplies the generic Map type. The getters
     * check this map for null before using it and return their fallback in that case.
     */
    private Map<String, ContentPlatformKey> platformKeys = (Map) JSON.parseObject(mmkv.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})), new TypeToken<Map<String, ContentPlatformKey>>() {}.getType());

    /**
     * Double-checked locking: the class lock is taken only while no instance exists yet, so later
     * calls return without synchronising.
     */
    public static PlatformKeyStore getInstance() {
        long currentTimeMillis = System.currentTimeMillis();
        PlatformKeyStore platformKeyStore = instance;
        if (platformKeyStore == null) {
            synchronized (PlatformKeyStore.class) {
                try {
                    // Read again under the lock because another thread may have created the
                    // instance while this one waited to enter the block.
                    platformKeyStore = instance;
                    if (platformKeyStore == null) {
                        PlatformKeyStore platformKeyStore2 = new PlatformKeyStore();
                        instance = platformKeyStore2;
                        platformKeyStore = platformKeyStore2;
                    }
                } catch (Throwable e) {
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1692001323778L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    // If the constructor throws, the assignment above never ran, so instance stays
                    // null and the next call tries to build it again.
                    throw e;
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001323778L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return platformKeyStore;
    }

    private PlatformKeyStore() {
    }

    /**
     * Stores the caller's map by reference, without copying it, so any later change the caller
     * makes to that map shows in lookups. The JSON written here goes under the same key the field
     * initialiser reads, so the next process start reloads this map.
     */
    public void update(Map<String, ContentPlatformKey> map) {
        long currentTimeMillis = System.currentTimeMillis();
        this.platformKeys = map;
        this.mmkv.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), JSON.toJSONString(map));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1692001323778L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Looks up the concatenation str + str2, so "news" and "feed" look up "newsfeed". It returns
     * str3 when no map is loaded, no entry matches, or the entry's appId is null or empty.
     */
    public String getAppId(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        // The field is read once into a local, so an update running at the same time cannot swap
        // the map between the null check and the get.
        Map<String, ContentPlatformKey> map = this.platformKeys;
        ContentPlatformKey contentPlatformKey = map == null ? null : map.get(str + str2);
        // TextUtils.isEmpty is true for both null and "", so a stored blank appId also falls back
        // to str3.
        if (contentPlatformKey == null || TextUtils.isEmpty(contentPlatformKey.appId)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692001323778L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str3;
        }
        String str4 = contentPlatformKey.appId;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1692001323778L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str4;
    }

    /**
     * Same lookup and fallback rule as getAppId, applied to the entry's appKey field.
     */
    public String getAppKey(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, ContentPlatformKey> map = this.platformKeys;
        ContentPlatformKey contentPlatformKey = map == null ? null : map.get(str + str2);
        if (contentPlatformKey == null || TextUtils.isEmpty(contentPlatformKey.appKey)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692001323778L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str3;
        }
        String str4 = contentPlatformKey.appKey;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1692001323778L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str4;
    }

    /**
     * Same lookup and fallback rule as getAppId, applied to the entry's appPartner field.
     */
    public String getAppPartner(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, ContentPlatformKey> map = this.platformKeys;
        ContentPlatformKey contentPlatformKey = map == null ? null : map.get(str + str2);
        if (contentPlatformKey == null || TextUtils.isEmpty(contentPlatformKey.appPartner)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692001323778L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str3;
        }
        String str4 = contentPlatformKey.appPartner;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1692001323778L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str4;
    }

    /**
     * Same lookup and fallback rule as getAppId, applied to the entry's appSecureKey field.
     */
    public String getAppSecureKey(String str, String str2, String str3) {
        long currentTimeMillis = System.currentTimeMillis();
        Map<String, ContentPlatformKey> map = this.platformKeys;
        ContentPlatformKey contentPlatformKey = map == null ? null : map.get(str + str2);
        if (contentPlatformKey == null || TextUtils.isEmpty(contentPlatformKey.appSecureKey)) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1692001323778L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return str3;
        }
        String str4 = contentPlatformKey.appSecureKey;
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1692001323778L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return str4;
    }
}
