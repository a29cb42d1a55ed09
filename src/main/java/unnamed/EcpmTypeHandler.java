/*
 * Converts the eCPM of ads with position type 6 or 4, the same types CountingRequestHandler
 * counts, through ArpuTracker. It logs the resulting BigDecimal with the position id, then reports
 * it as a string through the callback. Other types and null loaders are skipped, the callback-only
 * track does nothing, and the tracker id is 7.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class EcpmTypeHandler implements AdTracker {

    private static final String logTag = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void track(AdLoader adLoader, ResultCallback callback) {

        long startTime = System.currentTimeMillis();
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed - 1692001316698L > 0L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            int positionType = adLoader.getPositionType();
            // Types other than 6 and 4 return without converting, so the callback is never invoked
            // for them.
            if (positionType == 6 || positionType == 4) {
                // The cast to int drops any fraction before conversion.
                int ecpm = (int) adLoader.getEcpm();
                ArpuTracker.getInstance().convertEcpm(ecpm, (s -> reportEcpm(adLoader, callback, s)));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed - 1692001316698L > 0L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

    private static void reportEcpm(AdLoader adLoader, ResultCallback callback, BigDecimal value) {
        long startTime = System.currentTimeMillis();
        // Unlike EcpmReportHandler, the position id is read from the loader when the converted
        // value arrives, not when track was called.
        String positionId = adLoader.getPositionId();
        String price = value.toString();
        AppLogger.logDebug(logTag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        AppLogger.logDebug(logTag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
        // The callback receives the plain toString form, so a BigDecimal of 1.50 gives "1.50".
        callback.onResult(price);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed - 1692001316698L > 0L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void track(ResultCallback resultCallback) {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed - 1692001316698L > 0L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public int getTrackerId() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed - 1692001316698L > 0L) {
            System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return 7;
    }
}
