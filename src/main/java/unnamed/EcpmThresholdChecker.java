/*
 * Decides whether an ecpm string passes either of two tests against figures from
 * ConfigProvider.getConfigInfo(). The first test picks the first EcpmRange whose bounds contain
 * the config's videoTimes, and passes if ecpm is at least that range's value. If that fails, it
 * averages the last recentTimes entries of the split ecpmHistory, multiplies by beyondPercent and
 * a decoded factor, and passes if ecpm reaches the result. Debug mode only adds logging, and a
 * null config gives false.
 */
package unnamed;

import com.syvetor.basis.componentprovider.syh.ConfigInfo;
import com.syvetor.basis.componentprovider.syh.ConfigProvider;
import com.syvetor.basis.utils.DebugModeUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.Arrays;
import java.util.List;

public class EcpmThresholdChecker {

    private static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns true as soon as one test passes. A null list or null rule skips that test. Parse
     * failures inside the try blocks are swallowed, so control falls through to the next test or
     * to false.
     */
    public static boolean isEcpmQualified(List<EcpmRange> ecpmRangeList, RecentPercentRule recentPercentRule, String ecpm) {
        if (DebugModeUtils.isDebugMode()) {
            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (ecpmRangeList != null) {
                LogUtils.log(TAG, ecpmRangeList.toString());
            }
            if (recentPercentRule != null) {
                LogUtils.log(TAG, recentPercentRule.toString());
            }
            LogUtils.log(TAG, ecpm);
        }

        ConfigInfo configInfo = ConfigProvider.getConfigInfo();
        if (configInfo != null) {
            // Unlike the other log calls, this one runs whether or not debug mode is on.
            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + configInfo.toString());
            // 视频次数区间
            if(ecpmRangeList != null) {
                long videoCount = configInfo.videoTimes;
                // Ranges are scanned in list order, and only the first one containing videoCount
                // is tried. Example: with videoTimes 5 and ranges 0..3 → "10" and 4..9 → "20", an
                // ecpm of "25" passes on the second range, while "15" breaks out to the formula
                // test.
                for (EcpmRange ecpmRange : ecpmRangeList) {
                    if (ecpmRange.startVideoTimes <= videoCount && videoCount <= ecpmRange.endVideoTimes) {
                        if (DebugModeUtils.isDebugMode()) {
                            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmRange.toString());
                        }
                        try {
                            // Throws for a null or non-numeric ecpm or range value; the catch
                            // turns that into a failed range test.
                            BigDecimal ecpmBigDecimal = new BigDecimal(ecpm);
                            BigDecimal decimalThreshold = new BigDecimal(ecpmRange.ecpm);
                            if (ecpmBigDecimal.compareTo(decimalThreshold) >= 0) {
                                if (DebugModeUtils.isDebugMode()) {
                                    LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            // ignored.
                        }
                        // Reached when the matching range did not pass, whether by comparison or
                        // by exception; later ranges are not checked.
                        break;
                    }
                }
            }

            if (DebugModeUtils.isDebugMode()) {
                LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            // 阈值公式
            if (recentPercentRule != null) {
                String ecpmHistory = configInfo.ecpmHistory;
                if (ecpmHistory != null) {
                    // String.split drops trailing empty strings, and a history without any
                    // separator gives a one-element list.
                    List<String> ecpmList = Arrays.asList(ecpmHistory.split(StringDecoder.decode(new byte[]{}, new byte[]{})));
                    int recentTimes = recentPercentRule.recentTimes;
                    if (DebugModeUtils.isDebugMode()) {
                        LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + ecpmList.size());
                    }
                    // If the history holds fewer entries than recentTimes, the formula test is
                    // skipped. With recentTimes 0, the sublist below is empty and the division by
                    // zero throws inside the try, so the test fails.
                    if (ecpmList.size() >= recentTimes) {
                        if (DebugModeUtils.isDebugMode()) {
                            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                        }
                        int size = ecpmList.size();
                        List<String> subList;
                        if (size > recentTimes) {
                            int index = size - recentTimes;
                            // Keeps the newest recentTimes entries. For example, 5 entries with
                            // recentTimes 3 keep the entries at indices 2 to 4.
                            subList = ecpmList.subList(index, ecpmList.size());
                        } else {
                            subList = ecpmList;
                        }
                        BigDecimal totalEcpmBigDecimal = new BigDecimal(0);
                        // This loop is outside the try, so a non-numeric history entry throws
                        // NumberFormatException out of the method to the caller.
                        for (String s : subList) {
                            BigDecimal bigDecimal = new BigDecimal(s);
                            totalEcpmBigDecimal = totalEcpmBigDecimal.add(bigDecimal);
                        }

                        try {
                            // divide with a RoundingMode keeps the scale of the sum. For example,
                            // "10", "20" and "25" sum to 55, and 55/3 rounds HALF_UP to 18 at
                            // scale 0.
                            BigDecimal averageEcpm = totalEcpmBigDecimal.divide(new BigDecimal(subList.size()), RoundingMode.HALF_UP);
                            // A null or non-numeric beyondPercent makes new BigDecimal throw here,
                            // and the catch below treats that as a failed test.
                            BigDecimal threshold = averageEcpm.multiply(new BigDecimal(recentPercentRule.beyondPercent).multiply(new BigDecimal(StringDecoder.decode(new byte[]{}, new byte[]{}))));
                            if (DebugModeUtils.isDebugMode()) {
                                LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + threshold.toString());
                            }
                            BigDecimal ecpmBigDecimal = new BigDecimal(ecpm);
                            // The comparison is inclusive, so an ecpm equal to the threshold
                            // passes.
                            if (ecpmBigDecimal.compareTo(threshold) >= 0) {
                                if (DebugModeUtils.isDebugMode()) {
                                    LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                                return true;
                            }
                        } catch (Exception e) {
                            // ignored。
                        }
                    }
                }
            }
        }

        if (DebugModeUtils.isDebugMode()) {
            LogUtils.log(TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Reached when the config is null, neither test applied, or both failed.
        return false;
    }

}
