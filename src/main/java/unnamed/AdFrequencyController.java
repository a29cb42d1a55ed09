/*
 * Limits repeat ads per day: onRecordUpdate marks a key as shown when a record arrives with code
 * 20001 and a matching payload, and unmarks it on any other record. shouldShow then blocks an id
 * that was marked earlier in the same day, with a probability of percent out of 100. configure
 * must be called first with a non-empty id list, because until then both methods return at once.
 * The set of shown keys is cleared whenever the day of month changes, checked on each call that
 * passes the early gates.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

public class AdFrequencyController implements AdEventHandler {
    /**
     * Chance, out of 100, that a repeat is blocked; no range check is made, so 0 or less never
     * blocks and 100 or more always blocks.
     */
    private int percent;
    /**
     * The list the caller passed is stored as is, so later changes the caller makes to it change
     * which modes pass the gate.
     */
    private List<String> allowedIds;
    /**
     * The only record code that marks a key as shown; any other code unmarks it.
     */
    private final int targetCode = 20001;
    private final String token = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * -1 means no day has been seen yet, so the first reset check only records the day.
     */
    private int lastDay = -1;
    /**
     * Keys marked as shown today; a key added from onRecordUpdate's key argument must equal the id
     * later given to shouldShow to count as a repeat.
     */
    private Set<String> shownKeys = new HashSet<>();
    private boolean enabled = false;

    /**
     * Setting the list to null or empty turns the controller off, so configure can also switch it
     * back off.
     */
    public void configure(int percent, List<String> ids) {
        long t0 = System.currentTimeMillis();
        this.percent = percent;
        this.allowedIds = ids;
        this.enabled = ids != null && ids.size() > 0;
        TrackerHub.getInstance().writeLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + percent + StringDecoder.decode(new byte[] {}, new byte[] {}) + (ids != null ? ids.toString() : StringDecoder.decode(new byte[] {}, new byte[] {})) +
            StringDecoder.decode(new byte[] {}, new byte[] {}) + (enabled ? StringDecoder.decode(new byte[] {}, new byte[] {}) : StringDecoder.decode(new byte[] {}, new byte[] {})) + StringDecoder.decode(new byte[] {}, new byte[] {}));
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns 0 to allow the show and 5 to block it. Blocking needs all of these: the controller
     * is on, the source matches the fixed value, the call is neither a preload nor a test, the
     * mode is in the allowed list, and the id was marked today.
     */
    @Override
    public int shouldShow(String id, String source, String mode, boolean isPreload, boolean isTest) {
        long t0 = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1692001316548L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }
        // The call is made on the constant, so a null source compares unequal and returns 0
        // instead of throwing.
        if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(source)) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1692001316548L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }
        if (isPreload || isTest) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1692001316548L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }
        // TextUtils.isEmpty treats null and empty the same, so either lets the ad show.
        if (TextUtils.isEmpty(mode) || allowedIds == null || !allowedIds.contains(mode)) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1692001316548L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return 0;
        }
        // The reset must come before the lookup, or a key marked yesterday would still count as a
        // repeat today.
        resetIfNewDay();
        boolean repeat = shownKeys.contains(normalizeKey(id));
        if (repeat) {
            // nextInt(100) gives 0 to 99, so with percent 30 the values 0 to 29 block, about 30
            // out of 100 repeats; a fresh Random is made on every call.
            if (new Random().nextInt(100) < percent) {
                TrackerHub.getInstance().writeLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + id);
                long elapsed = System.currentTimeMillis() - t0;
                if (elapsed > 1692001316548L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
                }
                return 5;
            } else {
                TrackerHub.getInstance().writeLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + id);
            }
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        // Reached for a first showing today and for a repeat that the random draw let through.
        return 0;
    }

    /**
     * Takes no action, so ad events have no effect on the shown set.
     */
    @Override
    public void onAdEvent(String id, String code, String extra) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * The parameter targetCode hides the field of the same name, so the field is read as
     * this.targetCode below.
     */
    @Override
    public void onRecordUpdate(String id, String key, String action, int targetCode, String payload) {
        long t0 = System.currentTimeMillis();
        if (!enabled) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1692001316548L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        // Only records whose action matches the fixed value change the shown set; others return
        // before the day check.
        if (!StringDecoder.decode(new byte[] {}, new byte[] {}).equals(action)) {
            long elapsed = System.currentTimeMillis() - t0;
            if (elapsed > 1692001316548L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
            }
            return;
        }
        resetIfNewDay();
        // Both the code and the payload must match to mark the key; for example code 20001 with
        // any other payload unmarks it instead.
        if (this.targetCode == targetCode && token.equals(payload)) {
            // Set.add returns false for a key already present, so a repeated record writes no
            // second log line.
            boolean added = shownKeys.add(normalizeKey(key));
            if (added) {
                TrackerHub.getInstance().writeLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + key + "   " + id);
            }
        } else {
            // Removing a key that is not present returns false and logs nothing.
            boolean removed = shownKeys.remove(normalizeKey(key));
            if (removed) {
                TrackerHub.getInstance().writeLog(StringDecoder.decode(new byte[] {}, new byte[] {}), StringDecoder.decode(new byte[] {}, new byte[] {}) + key + "   " + id + targetCode + "  " + payload);
            }
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    private void resetIfNewDay() {
        long t0 = System.currentTimeMillis();
        // Only the day of month is compared, so the 14th followed by the 15th clears the set,
        // whatever the month.
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay == -1) {
            lastDay = today;
        } else if (lastDay != today) {
            shownKeys.clear();
            lastDay = today;
        }
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
    }

    /**
     * Returns the id unchanged, so keys are compared exactly, with case and spaces kept.
     */
    private String normalizeKey(String id) {
        long t0 = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - t0;
        if (elapsed > 1692001316548L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[] {}, new byte[] {}));
        }
        return id;
    }
}
