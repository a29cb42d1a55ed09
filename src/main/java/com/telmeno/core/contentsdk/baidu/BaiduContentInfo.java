/*
 * Adapts one Baidu IBasicCPUData feed item to the content SDK's InfoData interface so the item can
 * be rendered and tracked like any other provider's content. Most getters return the matching
 * field of the wrapped item unchanged. getScore rescales the score to a long, getImage adds a
 * prefix, getBrandName can fall back to a resource string, and getInfoType maps the item's type
 * text to an InfoType. The ContentConfig stored by setConfig is the only mutable state, and it is
 * read only by onExposed and onClicked. Those two send tracking events carrying that config, so it
 * should be set before the item is shown or clicked.
 */
package com.telmeno.core.contentsdk.baidu;

import android.text.TextUtils;
import android.view.View;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.info.InfoData;
import com.telmeno.core.contentsdk.base.info.InfoType;
import com.telmeno.core.contentsdk.base.model.ContentConfig;
import com.telmeno.core.contentsdk.base.module.LoaderModule;
import com.telmeno.core.contentsdk.base.module.ModuleRegistry;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;

import java.util.List;

import unnamed.EventBuilder;

// Every method times itself and prints the elapsed milliseconds once they pass a fixed threshold.
public final class
BaiduContentInfo implements InfoData {

    /**
     * Tracking context for this item; it stays null until setConfig is called and is attached to
     * every exposure and click event.
     */
    private ContentConfig config;
    /**
     * The wrapped Baidu item, fixed at construction; every content getter reads from it rather
     * than caching values, so results follow whatever the SDK object reports at call time.
     */
    private final IBasicCPUData cpuData;

    /**
     * Package-private, so instances are created only inside this package; config is not set here
     * and must be supplied separately through setConfig.
     */
    BaiduContentInfo(IBasicCPUData cpuData) {
        this.cpuData = cpuData;
    }

    /**
     * Gives callers the raw SDK object for fields or actions that InfoData does not expose.
     */
    public IBasicCPUData getCpuData() {
        long startTime = System.currentTimeMillis();

        IBasicCPUData data = cpuData;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return data;
    }

    /**
     * Replaces any earlier config; onExposed and onClicked always use whichever config was set
     * last.
     */
    void setConfig(ContentConfig config) {
        long startTime = System.currentTimeMillis();

        this.config = config;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public String getTitle() {
        long startTime = System.currentTimeMillis();

        String title = cpuData.getTitle();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public List<String> getImageUrls() {
        long startTime = System.currentTimeMillis();

        List<String> imageUrls = cpuData.getImageUrls();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageUrls;
    }

    @Override
    public List<String> getSmallImageUrls() {
        long startTime = System.currentTimeMillis();

        List<String> smallImageUrls = cpuData.getSmallImageUrls();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return smallImageUrls;
    }

    @Override
    public String getThumbUrl() {
        long startTime = System.currentTimeMillis();

        String thumbUrl = cpuData.getThumbUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return thumbUrl;
    }

    /**
     * Play, duration and comment counts are passed through as the SDK's ints without any scaling
     * or defaulting.
     */
    @Override
    public int getPlayCounts() {
        long startTime = System.currentTimeMillis();

        int playCounts = cpuData.getPlayCounts();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return playCounts;
    }

    @Override
    public int getDuration() {
        long startTime = System.currentTimeMillis();

        int duration = cpuData.getDuration();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return duration;
    }

    @Override
    public String getAppPackageName() {
        long startTime = System.currentTimeMillis();

        String appPackageName = cpuData.getAppPackageName();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPackageName;
    }

    /**
     * Returns the SDK brand name unless it is missing on an ad item, in which case a localized
     * default is used instead.
     */
    @Override
    public String getBrandName() {
        long startTime = System.currentTimeMillis();

        String brandName = cpuData.getBrandName();
        // TextUtils.isEmpty treats both null and a zero-length name as missing; the fallback
        // applies only when getInfoType resolves to Ad, so a missing brand on a non-ad item is
        // returned as is.
        if (TextUtils.isEmpty(brandName) && getInfoType() == InfoType.Ad) {
            // The default comes from the application context held by the registered LoaderModule,
            // so that module must be registered before this path runs.
            String defaultBrandName = ModuleRegistry.getModule(LoaderModule.class).getApplicationContent().getString(R.string.content_sdk_baidu_default_brand_name);
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323812L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return defaultBrandName;
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return brandName;
    }

    @Override
    public boolean isNeedDownloadApp() {
        long startTime = System.currentTimeMillis();

        boolean needDownloadApp = cpuData.isNeedDownloadApp();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return needDownloadApp;
    }

    @Override
    public String getAppPublisher() {
        long startTime = System.currentTimeMillis();

        String appPublisher = cpuData.getAppPublisher();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPublisher;
    }

    @Override
    public String getAppVersion() {
        long startTime = System.currentTimeMillis();

        String appVersion = cpuData.getAppVersion();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appVersion;
    }

    @Override
    public String getAppPrivacyUrl() {
        long startTime = System.currentTimeMillis();

        String appPrivacyUrl = cpuData.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPrivacyUrl;
    }

    @Override
    public String getAppPermissionUrl() {
        long startTime = System.currentTimeMillis();

        String appPermissionUrl = cpuData.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return appPermissionUrl;
    }

    @Override
    public String getHotWord() {
        long startTime = System.currentTimeMillis();

        String hotWord = cpuData.getHotWord();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return hotWord;
    }

    /**
     * Converts the SDK's fractional score into a long in millionths so it fits the long-returning
     * interface.
     */
    @Override
    public long getScore() {
        long startTime = System.currentTimeMillis();

        // Multiplies by one million and rounds to the nearest whole number; for example a score of
        // 0.1234567 becomes 123456.7 and rounds to 123457, so precision finer than six decimal
        // places is lost.
        long score = Math.round(cpuData.getScore() * 1E06);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return score;
    }

    @Override
    public String getImage() {
        long startTime = System.currentTimeMillis();

        // The image value is built by prepending a fixed decoded prefix to the SDK's image field
        // rather than being returned raw.
        String image = StringDecoder.decode(new byte[]{}, new byte[]{}) + cpuData.getImage();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return image;
    }

    /**
     * Classifies the item by comparing its SDK type text against four fixed decoded constants.
     */
    @Override
    public InfoType getInfoType() {
        long startTime = System.currentTimeMillis();

        // The type is read once and then tested in order Ad, INFO, IMAGE, VIDEO; the first
        // case-insensitive match wins, and a null type matches none of them because
        // equalsIgnoreCase returns false for null.
        String type = cpuData.getType();
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.Ad;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323812L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.INFO;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323812L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.IMAGE;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323812L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        }
        if (StringDecoder.decode(new byte[]{}, new byte[]{}).equalsIgnoreCase(type)) {
            InfoType infoType = InfoType.VIDEO;
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001323812L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return infoType;
        }

        // Any type text that matches none of the four constants, including null, is reported as
        // UNKNOWN.
        InfoType infoType = InfoType.UNKNOWN;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return infoType;
    }

    /**
     * Sends one exposure tracking event tagged with the current config each time the item is
     * reported as shown.
     */
    @Override
    public void onExposed(View v) {
        long startTime = System.currentTimeMillis();

        EventBuilder.builder(StringDecoder.decode(new byte[]{}, new byte[]{})).putContentConfig(config).trackSensors();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Records a click in three steps: a tracking event with the config, the Baidu click report for
     * the same config, and then the Sensors auto-track click for the clicked view.
     */
    @Override
    public void onClicked(View v) {
        long startTime = System.currentTimeMillis();

        EventBuilder.builder(StringDecoder.decode(new byte[]{}, new byte[]{})).putContentConfig(config).trackSensors();
        BaiduReport.reportClick(config);
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ContentType getType() {
        long startTime = System.currentTimeMillis();

        // Always reports the Baidu info content type, whatever kind of item is wrapped; the
        // per-item kind comes from getInfoType.
        ContentType type = ContentType.INFO_BAIDU;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return type;
    }

    @Override
    public String getAuthor() {
        long startTime = System.currentTimeMillis();

        String author = cpuData.getAuthor();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return author;
    }

    @Override
    public String getLabel() {
        long startTime = System.currentTimeMillis();

        String label = cpuData.getLabel();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public int getCommentCounts() {
        long startTime = System.currentTimeMillis();

        int commentCounts = cpuData.getCommentCounts();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return commentCounts;
    }

    /**
     * The update time is returned as the SDK's string, with no parsing or formatting applied here.
     */
    @Override
    public String getUpdateTime() {
        long startTime = System.currentTimeMillis();

        String updateTime = cpuData.getUpdateTime();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001323812L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return updateTime;
    }
}
