/*
 * Resolves the ad id for one ad position from a loaded position config and passes it to an
 * AdLoadCallback through ThreadHelper.runOnUiThread. onConfigLoaded takes the ad id of the first
 * config entry. A missing or empty config, or an onError from the config source, goes to
 * dispatchFailure instead. dispatchFailure replaces the error with onAdIdResolved(fallbackAdId)
 * when a fallback is set. setLogTag and setFallbackAdId should be called before results arrive.
 * AdLoadCallback is also an AdPositionCallback, with onConfigLoaded sealed as a no-op, so
 * subclasses implement onAdIdResolved and optionally onError.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.core.AdContextProvider;
import com.telmeno.core.statistics.StatisticsReporter;

/**
 * 负责广告位配置加载和回调分发
 */
public final class PositionAdLoader implements AdPositionCallback {
    /**
     * Used as the prefix of every log message and as the position key in the statistics report.
     */
    private final String positionId;
    /**
     * May be null; in that case a resolved id is not delivered, and dispatchFailure ends without
     * posting anything.
     */
    private final AdLoadCallback callback;
    /**
     * Null until setLogTag is called; passed as the tag to AppLogger.
     */
    private String logTag;
    /**
     * When non-empty, any failure is turned into onAdIdResolved with this id instead of onError.
     */
    private String fallbackAdId;

    public PositionAdLoader(String positionId, AdLoadCallback callback) {
        this.positionId = positionId;
        this.callback = callback;
    }

    /**
     * Three inputs count as failure with code -1: a null config, a null ad config list, or an
     * empty list.
     */
    @Override
    public void onConfigLoaded(final PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (config == null || config.getAdConfig() == null || config.getAdConfig().isEmpty()) {
            AppLogger.logError(this.logTag, this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            this.dispatchFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            AppLogger.logDebug(this.logTag, this.positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Only the first entry is used. For a list [X, Y], X's ad id is delivered and Y is
            // ignored. A null ad id is passed through as is.
            final String adId = ((PositionConfigBean.PositionConfigItem) config.getAdConfig().get(0)).getAdId();
            if (this.callback != null) {
                // The result is handed to ThreadHelper.runOnUiThread rather than passed directly
                // to the callback.
                ThreadHelper.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        long runStart = System.currentTimeMillis();
                        PositionAdLoader.this.callback.onAdIdResolved(adId);
                        long runElapsed = System.currentTimeMillis() - runStart;
                        if (runElapsed > 1692001316551L) {
                            System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }

                    }
                });
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Unlike the empty-config path, this path also sends the message to StatisticsReporter before
     * the failure is dispatched with the caller's own code.
     */
    @Override
    public void onError(int code, String message) {
        long startTime = System.currentTimeMillis();
        AppLogger.logError(this.logTag, this.positionId + message);
        StatisticsReporter.getInstance(AdContextProvider.getContext()).report(3, this.positionId, "", "", message);
        this.dispatchFailure(code, message);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316552L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The fallback check runs inside the posted runnable, so it reads fallbackAdId at run time,
     * not at post time. TextUtils.isEmpty treats both null and "" as no fallback.
     */
    private void dispatchFailure(int code, final String message) {
        long startTime = System.currentTimeMillis();
        if (this.callback == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            // The anonymous Runnable can capture only effectively final locals, so the code is
            // copied into a final variable.
            final int errorCode = code;
            ThreadHelper.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    long runStart = System.currentTimeMillis();
                    if (TextUtils.isEmpty(PositionAdLoader.this.fallbackAdId)) {
                        PositionAdLoader.this.callback.onError(errorCode, message);
                    } else {
                        PositionAdLoader.this.callback.onAdIdResolved(PositionAdLoader.this.fallbackAdId);
                    }

                    long runElapsed = System.currentTimeMillis() - runStart;
                    if (runElapsed > 1692001316552L) {
                        System.out.println(runElapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    /**
     * Affects log calls made after it; earlier messages used the previous tag.
     */
    public void setLogTag(String logTag) {
        long startTime = System.currentTimeMillis();
        this.logTag = logTag;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316552L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Passing null or "" turns the fallback off, so later failures reach onError again.
     */
    public void setFallbackAdId(String fallbackAdId) {
        long startTime = System.currentTimeMillis();
        this.fallbackAdId = fallbackAdId;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1692001316552L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Base class for receivers of a resolved ad id. It receives either a resolved id or an error
     * code with a message, never a raw config.
     */
    public abstract static class AdLoadCallback implements AdPositionCallback {
        public AdLoadCallback() {
        }

        /**
         * Final and empty, so subclasses cannot receive the raw config; results arrive through
         * onAdIdResolved instead.
         */
        @Override
        @Deprecated
        public final void onConfigLoaded(PositionConfigBean config) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * Called with either the first config entry's ad id or, after a failure, the non-empty
         * fallback id.
         */
        public abstract void onAdIdResolved(String adId);

        /**
         * The default ignores the error. It is not called at all when PositionAdLoader has a
         * fallback id set.
         */
        @Override
        public void onError(int code, String message) {
            long startTime = System.currentTimeMillis();
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed > 1692001316552L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }
}
