/*
 * Reports the price of ads with position type 5. It takes the loader's eCPM and hands it to
 * ArpuTracker for conversion. When the converted BigDecimal arrives, it logs the value with the
 * position id and passes it to the callback as a string. The callback-only track overload does
 * nothing, and the tracker id is 6.
 */
package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.math.BigDecimal;

public class EcpmReportHandler implements AdTracker {

    private static final String logTag = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override
    public void track(AdLoader adLoader, ResultCallback callback) {

        long startTime = System.currentTimeMillis();
        // Null loaders produce no report.
        if (adLoader == null) {
            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed - 1692001316698L > 0L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        } else {
            if (adLoader.getPositionType() == 5) {
                // The position id is captured here, so the lambda uses the value read before
                // conversion rather than reading the loader again.
                String positionId = adLoader.getPositionId();
                // Narrowed to int, so any fractional part is dropped: an eCPM of 12.9 is passed on
                // as 12.
                int ecpm = (int) adLoader.getEcpm();
                ArpuTracker.getInstance().convertEcpm(ecpm, (s -> logEcpmPrice(positionId, callback, s)));
            }

            long elapsed = System.currentTimeMillis() - startTime;
            if (elapsed - 1692001316698L > 0L) {
                System.out.println(elapsed + com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }


    private static void logEcpmPrice(String positionId, ResultCallback callback, BigDecimal value) {
        long startTime = System.currentTimeMillis();
        // BigDecimal.toString may use exponent notation for some scales, such as 1E+3, and the
        // callback receives that form as is.
        String price = value.toString();
        AppLogger.logDebug(logTag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
        AppLogger.logDebug(logTag, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + price);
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

        return 6;
    }
}
