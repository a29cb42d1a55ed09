/*
 * Holds one content-feed source's settings and turns them into Baidu content request objects. Each
 * instance wraps an InfoConfig, a ContentConfig and a channel id string, all set once at
 * construction. The getters read straight through to them, and the two builders combine them with
 * a custom user id from BaiduUtils. The channel id string is parsed again on every getChannelId
 * call, and buildRequest branches on the parsed value.
 */
package com.telmeno.core.contentsdk.baidu;

import android.text.TextUtils;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CPUWebAdRequestParam;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.telmeno.core.contentsdk.base.info.InfoConfig;
import com.telmeno.core.contentsdk.base.info.InfoListener;
import com.telmeno.core.contentsdk.base.model.ContentConfig;

final class BaiduAdParams {
    private final ContentConfig config;
    private final String channelId;
    /**
     * Supplies dark mode, city title, sub-channel tag, text size and the InfoListener; it is
     * queried on each call, not read once at construction.
     */
    private final InfoConfig source;

    BaiduAdParams(InfoConfig source, ContentConfig config, String channelId) {
        this.source = source;
        this.config = config;
        this.channelId = channelId;
    }

    /**
     * Returns the ContentConfig's sourceId field as is; BaiduContentView passes it as the second
     * CpuAdView constructor argument.
     */
    String getSourceId() {
        long a = java.lang.System.currentTimeMillis();
        try {return config.sourceId;
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323815L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Parses the channel string on each call, and any parse failure, including a null string,
     * falls back to 1090. For example "1080" gives 1080, while "abc" or null gives 1090, which
     * also sends buildRequest down its list-scene branch.
     */
    int getChannelId() {
        long a = java.lang.System.currentTimeMillis();
        try {int id;
        try {
            id = Integer.parseInt(channelId);
        } catch (Exception e) {
            return 1090;
        }
        return id;
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323815L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds the parameter object that BaiduContentView hands to CpuAdView. Unlike buildRequest,
     * it always uses the regular font instead of getFontSize, always sets the city from the source
     * title whatever the channel, and sets no list scene.
     */
    CPUWebAdRequestParam buildWebRequestParam() {
        long a = java.lang.System.currentTimeMillis();
        try {
            String uid = BaiduUtils.getOrCreateUuid();
            boolean isDarkMode = source.isEnabled();
            String overrideCityName = source.getTitle();
            CPUWebAdRequestParam.Builder builider = new CPUWebAdRequestParam.Builder()
                    .setCustomUserId(uid)
                    .setLpFontSize(CpuLpFontSize.REGULAR)
                    .setLpDarkMode(isDarkMode)
                    .setCityIfLocalChannel(overrideCityName);
            // TextUtils.isEmpty is true for both null and an empty string, so the sub-channel is
            // set only when the tag has text.
            if (!TextUtils.isEmpty(source.getTag())) {
                builider.setSubChannelId(source.getTag());
            }
            return builider.build();
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323815L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds a CPUAdRequest whose font size follows the source's text size and whose city or list
     * scene depends on the parsed channel.
     */
    CPUAdRequest buildRequest() {
        long a = java.lang.System.currentTimeMillis();
        try {
            CPUAdRequest.Builder builider = new CPUAdRequest.Builder();

            final String uid = BaiduUtils.getOrCreateUuid();

            builider.setCustomUserId(uid);
            CpuLpFontSize fontSize = getFontSize();
            builider.setLpFontSize(fontSize);

            builider.setLpDarkMode(source.isEnabled());

            // Channel 1080 gets the source title as its city, and 1090 gets list scene 19; an
            // unparseable channel string also becomes 1090. Any other id sets neither.
            int id = getChannelId();
            if (id == 1080) {
                builider.setCityIfLocalChannel(source.getTitle());
            } else if (id == 1090) {
                builider.setListScene(19);
            }
            if (!TextUtils.isEmpty(source.getTag())) {
                builider.setSubChannelId(source.getTag());
            }

            return builider.build();
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323815L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Maps the source's text size to the Baidu font size, with REGULAR and any other value giving
     * CpuLpFontSize.REGULAR.
     */
    CpuLpFontSize getFontSize() {
        long a = java.lang.System.currentTimeMillis();
        try {switch (source.getTextSize()) {
                case SMALL:
                    return CpuLpFontSize.SMALL;
                case LARGE:
                    return CpuLpFontSize.LARGE;
                case REGULAR:
                    return CpuLpFontSize.REGULAR;
                default:
                    return CpuLpFontSize.REGULAR;
            }
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323815L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    int getDisplayMode() {
        long a = java.lang.System.currentTimeMillis();
        try {return source.getPageSize();
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323815L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    boolean isDarkMode() {
        long a = java.lang.System.currentTimeMillis();
        try {return source.isEnabled();
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323815L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Returns the source's getTimeoutMillis value unchanged.
     */
    int getTextSizeLevel() {
        long a = java.lang.System.currentTimeMillis();
        try {return source.getTimeoutMillis();
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323815L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    ContentConfig getContentConfig() {
        long a = java.lang.System.currentTimeMillis();
        try {return config;
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323815L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * BaiduContentView null-checks this result before each forward, so a source without a listener
     * only skips the forwarding.
     */
    InfoListener getCallback() {
        long a = java.lang.System.currentTimeMillis();
        try {return source.getHandler();
        }finally {
            if( (System.currentTimeMillis() - a) > 1692001323815L) {
                System.out.println( (System.currentTimeMillis() - a) + com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }
}
