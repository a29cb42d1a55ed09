/*
 * Decides whether a reward applies on this launch by checking cached sign-in counters against a
 * rule chosen for this device. checkSignIn reads four cached values: a day count, a times count,
 * the sign date and a JSON rule list. It picks the rule whose lastLetter matches the final
 * character of the device key. It then recomputes the day count from today's date, optionally
 * saves updated counters, and passes the rule and counters to isRewardEligible.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.basis.net.NetworkUtils2;
import com.syvetor.basis.utils.AppContext;
import com.syvetor.basis.utils.CacheManager;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.date.DateUtils;
import com.syvetor.vipgift.StringDecoder;

import java.util.Date;
import java.util.List;

public class SignInChecker {

    public static final String cacheKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Returns false for a missing cached value, an empty device key, no matching rule, a date
     * interval of -1 or any exception. Counters are written to the cache only when updateState is
     * true.
     */
    public static boolean checkSignIn(boolean updateState) {
        CacheManager cacheManager = CacheManager.getInstance(AppContext.getContext());
        int days = cacheManager.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        int times = cacheManager.getInt(StringDecoder.decode(new byte[]{}, new byte[]{}), -1);
        String signDate = cacheManager.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        String jsonStr = cacheManager.getString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + days + StringDecoder.decode(new byte[]{}, new byte[]{}) + times + StringDecoder.decode(new byte[]{}, new byte[]{}) + signDate);
        LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + jsonStr);

        // The -1 and empty-string defaults passed to the getters mark a value that was never
        // stored, so any of them aborts the check.
        if (TextUtils.isEmpty(signDate) || days == -1 || times == -1 || TextUtils.isEmpty(jsonStr)) {
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return false;
        }

        try {
            // A malformed JSON string throws here and is handled by the catch block, which returns
            // false.
            List<DayRecord> dayRecords = JSON.parseArray(jsonStr, DayRecord.class);
            if (dayRecords == null) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            String deviceKey = NetworkUtils2.getDeviceKey(AppContext.getContext());
            if (TextUtils.isEmpty(deviceKey)) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }
            // The key is known to be non-empty here, so substring gets a valid start index and
            // yields exactly one character.
            String lastLetter = deviceKey.substring(deviceKey.length() - 1);

            // find the record matching the last character of the device key
            Integer firstDay = null;
            Integer firstTime = null;
            // Only the first record with a matching lastLetter is used; any later duplicates are
            // ignored because of the break.
            for (DayRecord dayRecord : dayRecords) {
                if (lastLetter.equals(dayRecord.lastLetter)) {
                    firstDay = dayRecord.firstDay;
                    firstTime = dayRecord.firstTime;
                    LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + dayRecord.lastLetter + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstDay + StringDecoder.decode(new byte[]{}, new byte[]{}) + firstTime);
                    break;
                }
            }

            // A device whose last character matches no record gets no reward.
            if (firstDay == null || firstTime == null) {
                return false;
            }

            Date cDate = new Date();
            String currentData = DateUtils.formatDate(cDate);
            // The interval is measured from the stored sign date to today as formatted by
            // DateUtils; a result of -1 is treated as unusable below.
            int interval = DateUtils.daysBetween(currentData, signDate);
            LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + currentData + StringDecoder.decode(new byte[]{}, new byte[]{}) + signDate + StringDecoder.decode(new byte[]{}, new byte[]{}) + interval);

            if (interval == -1) {
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                return false;
            }

            if (updateState) {
                // The day count is the interval plus one. For example, with a sign date of
                // yesterday the interval is 1 and newDays is 2. If the cached days is already 2,
                // times rises by one, say from 2 to 3. Otherwise days becomes 2 and times resets
                // to 1.
                int newDays = interval + 1;
                if (days == newDays) {
                    times++;
                } else {
                    days = newDays;
                    times = 1;
                    // Days is written only when it changes, while times is written on every
                    // updating call, and commit persists both.
                    cacheManager.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), days);
                }
                cacheManager.putInt(StringDecoder.decode(new byte[]{}, new byte[]{}), times);
                cacheManager.commit();
                LogUtils.log(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + times + StringDecoder.decode(new byte[]{}, new byte[]{}) + days);
            }

            // When updateState is false, the cached days and times are passed through unchanged.
            boolean result = isRewardEligible(firstDay, firstTime, days, times);
            LogUtils.print(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + result);
            return result;
        } catch (Exception e) {
            // Every failure inside the try block is logged as a stack trace and reported as not
            // eligible.
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Each rule value selects a condition. firstDay 0 requires currentDays > 1, 1 requires
     * currentDays == 1, and 2 accepts any day. firstTime 0 requires currentTimes > 1, 1 requires
     * currentTimes == 1, and 2 accepts any count. Both conditions must hold. For example, firstDay
     * 1, firstTime 0, currentDays 1 and currentTimes 3 gives true.
     */
    public static boolean isRewardEligible(int firstDay, int firstTime, int currentDays, int currentTimes) {
        if (firstDay == 0 && firstTime == 0) {
            LogUtils.print(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return currentDays > 1 && currentTimes > 1;
        } else if (firstDay == 0 && firstTime == 1) {
            LogUtils.print(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return currentDays > 1 && currentTimes == 1;
        } else if (firstDay == 0 && firstTime == 2) {
            LogUtils.print(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return currentDays > 1;
        } else if (firstDay == 1 && firstTime == 0) {
            LogUtils.print(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return currentDays == 1 && currentTimes > 1;
        } else if (firstDay == 1 && firstTime == 1) {
            LogUtils.print(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return currentDays == 1 && currentTimes == 1;
        } else if (firstDay == 1 && firstTime == 2) {
            LogUtils.print(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return currentDays == 1;
        } else if (firstDay == 2 && firstTime == 0) {
            LogUtils.print(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return currentTimes > 1;
        } else if (firstDay == 2 && firstTime == 1) {
            LogUtils.print(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return currentTimes == 1;
        } else if (firstDay == 2 && firstTime == 2) {
            LogUtils.print(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            return true;
        }

        // A firstDay or firstTime outside the range 0 to 2 matches no branch and is never
        // eligible.
        return false;
    }

}
