/*
 * Static helpers for the Baidu content code. getContext takes the application context from the
 * registered LoaderModule. getOrCreateUuid uses that context to open a preference store and reads
 * a saved id. When no id is saved, it generates a 16-character id and stores it.
 */
package com.telmeno.core.contentsdk.baidu;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;

import java.util.UUID;

import unnamed.PreferenceStore;

final class BaiduUtils {
    /**
     * Throws to block instances, since every member is static.
     */
    private BaiduUtils(){
        throw new RuntimeException(BaiduUtils.class.getSimpleName() + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    static String getOrCreateUuid(){

        long startTime = System.currentTimeMillis();

        final PreferenceStore store = new PreferenceStore(getContext(), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String uuid = store.getString(StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Null and empty values both count as missing, so a blank stored id is replaced.
        if(TextUtils.isEmpty(uuid)){
            // Keeps the first 16 characters of a random UUID after the decoded substring is
            // removed. substring throws if fewer than 16 characters remain.
            uuid = UUID.randomUUID().toString()
                    .replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "")
                    .substring(0, 16);
            // Writes the new id to the store so it can be read back later.
            store.putString(StringDecoder.decode(new byte[]{}, new byte[]{}), uuid);
        }

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1692001323816L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return uuid;
    }

    static Context getContext(){

        long startTime = System.currentTimeMillis();

        // Reads the application context from the LoaderModule in the module registry.
        // getOrCreateUuid depends on this to open its store.
        Context context = ModuleRegistry.getModule(LoaderModule.class).getApplicationContent();

        long endTime = System.currentTimeMillis();
        if ((endTime - startTime) > 1692001323816L){
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return context;
    }
}
