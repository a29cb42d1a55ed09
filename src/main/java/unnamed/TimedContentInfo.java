/*
 * Decorates an InfoData so it can also be used as a ContentInfo. Every method forwards to the
 * wrapped delegate and returns the delegate's result unchanged. Each forwarded call sits between
 * two System.currentTimeMillis reads, and the difference is printed with a decoded suffix only
 * when it exceeds a fixed threshold, so normal calls print nothing. onClicked is the only method
 * that adds behaviour: it reports the click to SensorsDataAutoTrackHelper after the delegate has
 * handled it.
 */
package unnamed;

import android.view.View;

import com.telmeno.core.contentsdk.base.ContentType;
import com.telmeno.core.contentsdk.base.info.InfoType;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.syvetor.vipgift.StringDecoder;

import java.util.List;

public class TimedContentInfo implements ContentInfo, com.telmeno.core.contentsdk.base.info.InfoData {
    /**
     * This object is the target of every forwarded call. Because the field is final, one wrapper
     * always fronts the same delegate.
     */
    private final com.telmeno.core.contentsdk.base.info.InfoData delegate;

    /**
     * There is no null check here. A null delegate only fails later, with a NullPointerException
     * on the first forwarded call.
     */
    public TimedContentInfo(com.telmeno.core.contentsdk.base.info.InfoData delegate) {
        this.delegate = delegate;
    }

    /**
     * Worked case: if the delegate answers in 2 ms, elapsed is 2, which is far under the
     * threshold, so nothing is printed and the InfoType is returned as is.
     */
    @Override
    public InfoType getInfoType() {
        long start = System.currentTimeMillis();
        InfoType result = delegate.getInfoType();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This only forwards the exposure and, unlike onClicked, adds no analytics call. If the
     * delegate throws, the exception propagates and the timing check is skipped.
     */
    @Override
    public void onExposed(View view) {
        long start = System.currentTimeMillis();
        delegate.onExposed(view);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Order matters here: the delegate sees the click before SensorsDataAutoTrackHelper records
     * it. If the delegate throws, the tracking call never runs.
     */
    @Override
    public void onClicked(View view) {
        long start = System.currentTimeMillis();
        delegate.onClicked(view);
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
        // This elapsed value covers both the delegate call and the tracking call, not the delegate
        // alone.
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Returns the delegate's ContentType unchanged, and a null from the delegate passes straight
     * through to the caller.
     */
    @Override
    public ContentType getType() {
        long start = System.currentTimeMillis();
        ContentType result = delegate.getType();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This String getter and the ones below take the value straight from the delegate, with no
     * trimming, defaulting or null replacement.
     */
    @Override
    public String getTitle() {
        long start = System.currentTimeMillis();
        String result = delegate.getTitle();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The URL is not validated here, so whatever string the delegate yields, null included,
     * reaches the caller.
     */
    @Override
    public String getThumbUrl() {
        long start = System.currentTimeMillis();
        String result = delegate.getThumbUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The package name is passed through unchanged, and this layer does no lookup of installed
     * apps.
     */
    @Override
    public String getAppPackageName() {
        long start = System.currentTimeMillis();
        String result = delegate.getAppPackageName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Because the result is a primitive int it cannot be null, and the count is forwarded without
     * bounds checks, negative values included.
     */
    @Override
    public int getPlayCounts() {
        long start = System.currentTimeMillis();
        int result = delegate.getPlayCounts();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Uses the same pass-through pattern as getTitle, with the timing check wrapping only the
     * delegate call.
     */
    @Override
    public String getBrandName() {
        long start = System.currentTimeMillis();
        String result = delegate.getBrandName();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The delegate's List is returned without a copy, so a caller that mutates it changes the same
     * list object the delegate handed out.
     */
    @Override
    public List<String> getImageUrls() {
        long start = System.currentTimeMillis();
        List<String> result = delegate.getImageUrls();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Follows the same no-copy rule as getImageUrls, so an empty or null list from the delegate is
     * returned as is.
     */
    @Override
    public List<String> getSmallImageUrls() {
        long start = System.currentTimeMillis();
        List<String> result = delegate.getSmallImageUrls();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The publisher string passes through untouched, null included.
     */
    @Override
    public String getAppPublisher() {
        long start = System.currentTimeMillis();
        String result = delegate.getAppPublisher();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The int is passed through as is, and this wrapper neither converts it nor gives it a unit.
     */
    @Override
    public int getDuration() {
        long start = System.currentTimeMillis();
        int result = delegate.getDuration();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The comment count is forwarded without clamping, just like getPlayCounts.
     */
    @Override
    public int getCommentCounts() {
        long start = System.currentTimeMillis();
        int result = delegate.getCommentCounts();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The version string is returned exactly as the delegate reports it, with no parsing or
     * comparison here.
     */
    @Override
    public String getAppVersion() {
        long start = System.currentTimeMillis();
        String result = delegate.getAppVersion();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The privacy URL is forwarded unchanged, and opening or validating it is left to the caller.
     */
    @Override
    public String getAppPrivacyUrl() {
        long start = System.currentTimeMillis();
        String result = delegate.getAppPrivacyUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The yes/no answer comes entirely from the delegate, and this wrapper never overrides it.
     */
    @Override
    public boolean isNeedDownloadApp() {
        long start = System.currentTimeMillis();
        boolean result = delegate.isNeedDownloadApp();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The permission URL is forwarded unchanged, just like getAppPrivacyUrl.
     */
    @Override
    public String getAppPermissionUrl() {
        long start = System.currentTimeMillis();
        String result = delegate.getAppPermissionUrl();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Nothing is cached, so each call asks the delegate again, and repeated calls can differ if
     * the delegate's data changes.
     */
    @Override
    public String getHotWord() {
        long start = System.currentTimeMillis();
        String result = delegate.getHotWord();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * This single image string is separate from the lists returned by getImageUrls and
     * getSmallImageUrls, and it is forwarded unchanged.
     */
    @Override
    public String getImage() {
        long start = System.currentTimeMillis();
        String result = delegate.getImage();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The author is forwarded as is, null included.
     */
    @Override
    public String getAuthor() {
        long start = System.currentTimeMillis();
        String result = delegate.getAuthor();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The label is forwarded as is, null included.
     */
    @Override
    public String getLabel() {
        long start = System.currentTimeMillis();
        String result = delegate.getLabel();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The update time stays a String, and this wrapper does no date parsing.
     */
    @Override
    public String getUpdateTime() {
        long start = System.currentTimeMillis();
        String result = delegate.getUpdateTime();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * The score is a long and is forwarded without scaling. As in every method here, the timing
     * check wraps only the single delegate call.
     */
    @Override
    public long getScore() {
        long start = System.currentTimeMillis();
        long result = delegate.getScore();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1692001317122L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
