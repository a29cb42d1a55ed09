/*
 * Stores a timestamp in private shared preferences and later checks whether it falls on the
 * current calendar day, giving a once-per-day flag. Both methods get the application from
 * AdContextProvider; when it is null, recording does nothing and the check reports false.
 */
package unnamed;

import android.app.Application;
import android.content.Context;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContextProvider;

import java.util.Calendar;

public class DailyFlag {
    /**
     * The preferences file name and the key are decoded once, when the class loads, and both
     * methods share them.
     */
    private static final String prefsName = StringDecoder.decode(new byte[]{}, new byte[]{});
    private static final String timeKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 记录当前时间
     */
    public static void recordToday(){
        if(AdContextProvider.getApplication() != null){
            long time = Calendar.getInstance().getTimeInMillis();
            AdContextProvider.getApplication().getSharedPreferences(prefsName,Context.MODE_PRIVATE).edit().putLong(timeKey,time).apply();
        }
    }

    /**
     * 判断今天是否记录过
     * @return 记录的时间是今天时返回true
     */
    public static boolean wasRecordedToday(){
        Application application = AdContextProvider.getApplication();
        if(application != null){
            long time = AdContextProvider.getApplication().getSharedPreferences(prefsName,Context.MODE_PRIVATE).getLong(timeKey,0);
            // Zero is the getLong default, so a missing record counts as not recorded today.
            if(time == 0) {
                return false;
            }
            Calendar last = Calendar.getInstance();
            last.setTimeInMillis(time);

            // Year and day of year are compared in the default time zone, so a record at 23:59 and
            // a check at 00:01 count as different days.
            Calendar today = Calendar.getInstance();
            return today.get(Calendar.YEAR) == last.get(Calendar.YEAR)
                    && today.get(Calendar.DAY_OF_YEAR) == last.get(Calendar.DAY_OF_YEAR);
        }
        return false;
    }
}
