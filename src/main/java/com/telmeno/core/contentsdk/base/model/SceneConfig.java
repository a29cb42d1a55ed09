/*
 * Holds the string identifiers of one scene entry, kept as public fields that callers or a
 * deserializer may set directly and also exposed through one getter per field. Each getter copies
 * its field into a local and returns it unchanged, so a never-set field comes back as null and an
 * empty string stays empty; none validates, trims or substitutes a default. Because the class
 * implements Serializable and every field is a String, instances can be passed whole between
 * components.
 */
package com.telmeno.core.contentsdk.base.model;

import com.syvetor.vipgift.StringDecoder;

import java.io.Serializable;

public class SceneConfig implements Serializable {

    /**
     * The fields hold no invariants between them: any may be null independently of the others, so
     * callers check each value they need.
     */
    public String id;
    public String sceneId;
    public String adId;
    public String adInsertId;
    public String placeId;
    public String platformName;

    public String getId() {
        long startTime = System.currentTimeMillis();
        String result = id;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323783L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getSceneId() {
        long startTime = System.currentTimeMillis();
        String result = sceneId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323783L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getAdId() {
        long startTime = System.currentTimeMillis();
        String result = adId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323783L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getAdInsertId() {
        long startTime = System.currentTimeMillis();
        String result = adInsertId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323783L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    public String getPlaceId() {
        long startTime = System.currentTimeMillis();
        String result = placeId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323783L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

    /**
     * Returns whatever was last stored in platformName; nothing in this class checks it against
     * the ContentPlatform constants.
     */
    public String getPlatformName() {
        long startTime = System.currentTimeMillis();
        String result = platformName;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323783L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }
}
