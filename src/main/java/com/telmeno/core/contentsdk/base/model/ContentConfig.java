/*
 * Holds one content position's configuration as a serializable bean of string identifiers, several
 * mapped to differently named JSON keys by fastjson annotations. getChannelId derives an int from
 * channelIds with a fixed fallback, and getSessionId creates a session id on first need and caches
 * it, which setSessionId can replace.
 */
package com.telmeno.core.contentsdk.base.model;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import com.syvetor.vipgift.StringDecoder;

import java.io.Serializable;
import java.util.List;

import unnamed.SessionIdProvider;

public class ContentConfig implements Serializable {
    public String prdId;
    public List<String> channelIds;
    public String platform;
    public String contentPosId;
    public String promoteId;
    public String stgId;
    public String sourceId;
    public String contentPosName;
    public String audienceId;
    public String type;
    public String style;
    public String adPosId;
    /**
     * fastjson reads and writes the annotation's key, not the field name, for this and the four
     * annotated fields below.
     */
    @JSONField(name = "feedAdvertisingIdBeforeChapters")
    public String csjAdCodePreId;
    @JSONField(name = "feedAdvertisingIdBetweenChapters")
    public String csjAdCodeMidId;
    @JSONField(name = "homeScreenInsertAdvertisingId")
    public String csjAdCodeInsertId;
    @JSONField(name = "incentiveAdvertisingId")
    public String csjAdCodeExciteId;
    @JSONField(name = "baseBannerAdvertisingId")
    public String csjAdCodeBannerId;

    /**
     * Only the first list entry counts: ["2001","7"] gives 2001, while a null or empty list, an
     * empty first entry, or text such as "abc" gives 1090.
     */
    public int getChannelId() {
        long startTime = System.currentTimeMillis();
        int pureChannelId = 1090;
        if (channelIds != null && !channelIds.isEmpty()){
            String channel = channelIds.get(0);
            if (TextUtils.isEmpty(channel)) {
                pureChannelId = 1090;
            } else {
                try {
                    // A parse failure, even a number outside the int range, is caught and leaves
                    // 1090.
                    pureChannelId = Integer.parseInt(channel);
                } catch (Exception e) {
                    // unparsable channel id keeps the default
                }

            }
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323782L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return pureChannelId;
    }

    private String mSessionId ;
    public void setSessionId(String sessionId) {
        long startTime = System.currentTimeMillis();
        mSessionId = sessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323782L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public String getSessionId() {
        long startTime = System.currentTimeMillis();
        // A null or empty id, including one set through setSessionId, triggers generation; the
        // result is stored so later calls return it.
        if(TextUtils.isEmpty(mSessionId)) {
            mSessionId = SessionIdProvider.generateSessionId();
        }
        String result = mSessionId;
        long elapsed = System.currentTimeMillis() - startTime;
        if(elapsed > 1692001323782L) {
            System.out.println(elapsed+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return result;
    }

}
