/*
 * Decides whether an ad placement may be shown to the current user, using rules supplied as a JSON
 * array string. updateRules parses the rules into an in-memory map keyed by placement, then writes
 * the raw string to an MMKV store on a background runner. isAllowed reads that map through
 * getRules, which reloads and reparses the stored string only while the map is still null. A rule
 * is kept only if one of its user groups passes UserGroupCodec.containsUserGroup. Its dayAndTimes
 * value gives a day limit counted from account creation and a usage-day limit, where -1 means no
 * usage limit.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.annotation.JSONField;
import com.syvetor.basis.componentprovider.account.UserInfo;
import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.AppUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.basis.utils.MmkvManager;
import com.syvetor.basis.utils.TimeUtils;
import com.syvetor.vipgift.b;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 广告投放频率管理类
 */
public class FrequencyLimiter {

    private static final String prefixTag = b.a(new byte[]{}, new byte[]{});
    private static final String cacheKey = b.a(new byte[]{}, new byte[]{});
    private static final String logTag = b.a(new byte[]{}, new byte[]{}) + FrequencyLimiter.class.getSimpleName();

    /**
     * Stays null until some parse yields a list; each such parse replaces the whole map rather
     * than merging into it. There is no synchronization between the thread that writes it in
     * updateRules and the threads that read it in isAllowed.
     */
    private Map<String, LimitRule> rules = null;
    private final MMKV store;

    private FrequencyLimiter() {
        this.store = MmkvManager.getInstance().getMmkv(b.a(new byte[]{}, new byte[]{}));
    }

    /**
     * Holder idiom: the JVM creates the single instance lazily, on the first getInstance call, and
     * class initialization makes that creation thread-safe.
     */
    private static final class InstanceHolder {
        private static final FrequencyLimiter instance = new FrequencyLimiter();
    }

    public static FrequencyLimiter getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * A null or empty string is ignored, so the previous rules remain in force. Parsing happens
     * before persisting, so isAllowed sees the new rules at once, while the store catches up
     * asynchronously.
     */
    public void updateRules(String rulesString) {
        if (!TextUtils.isEmpty(rulesString)) {
            parseRules(rulesString);

            FrequencyLimiter parent = this;
            CachedTaskRunner.getInstance().execute(() -> {
                parent.persist(rulesString);
            });
        }
    }

    /**
     * Any exception from the store is swallowed, and the in-memory rules stay in force regardless.
     */
    private void persist(String rulesString) {
        try {
            store.encode(cacheKey, rulesString);
        } catch (Exception e) {
            // persisting is best effort
        }
    }

    private void parseRules(String rulesString) {
        if (rulesString == null) {
            return;
        }

        try {
            // If parseArray returns null, the map is left as it was. If it throws, the error is
            // swallowed, and any map already assigned below keeps the entries added so far.
            List<LimitRule> list = JSON.parseArray(rulesString, LimitRule.class);
            if (list != null) {
                // An empty JSON array produces an empty map, and isAllowed refuses every placement
                // when the map is empty.
                rules = new HashMap<>();
                for (LimitRule rule : list) {
                    String[] userGroups = rule.splitUserGroups();
                    if (userGroups == null) {
                        continue;
                    }
                    for (String userGroup : userGroups) {
                        boolean matched = UserGroupCodec.containsUserGroup(userGroup);
                        if (matched) {
                            // When two rules share an adPlacement, the later one wins. A rule with
                            // several matching groups is simply put again under the same key.
                            rules.put(rule.adPlacement, rule);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // malformed rules are ignored
        }
    }

    /**
     * The store is read only while rules is null. If the stored string is empty or unparsable,
     * rules stays null, so every call reads and parses again.
     */
    private Map<String, LimitRule> getRules() {
        if (rules == null) {
            String rulesString = store.decodeString(cacheKey, "");
            parseRules(rulesString);
        }

        return rules;
    }

    /**
     * Returns true only when a rule exists for the placement, the account age is within the day
     * limit, and the usage days are within the times limit. Every other path returns false,
     * including any exception.
     */
    public boolean isAllowed(String targetAdPlacement) {
        LogUtils.debug(logTag, b.a(new byte[]{}, new byte[]{}));
        LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}));

        Map<String, LimitRule> localRules = getRules();

        if (localRules == null) {
            LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}));
            LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}));
            LogUtils.debug(logTag, b.a(new byte[]{}, new byte[]{}));
            return false;
        }

        if (localRules.isEmpty()) {
            LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}));
            LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}));
            LogUtils.debug(logTag, b.a(new byte[]{}, new byte[]{}));
            return false;
        }

        if (localRules.containsKey(targetAdPlacement)) {
            LimitRule rule = localRules.get(targetAdPlacement);
            if (rule != null) {
                LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}));

                String dayAndTimes = rule.dayAndTimes;
                try {
                    // parts[0] is the day limit and parts[1] is the times limit. A missing part or
                    // a non-numeric value throws, and the catch below turns that into false.
                    String[] parts = dayAndTimes.split(b.a(new byte[]{}, new byte[]{}));
                    int days = Integer.parseInt(parts[0]);
                    int times = Integer.parseInt(parts[1]);

                    LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}) + days);
                    LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}) + times);

                    UserInfo account = ComponentProvider.getInstance().getAccountProvider().getUserInfo();
                    long currentTimeMillis = System.currentTimeMillis();
                    // With no account, the current time is used as the registration time, so diff
                    // comes out as the day count between now and now.
                    long registerTime = account == null ? currentTimeMillis : account.createTime;
                    long diff = TimeUtils.daysBetween(registerTime, System.currentTimeMillis());

                    LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}) + diff + b.a(new byte[]{}, new byte[]{}));

                    // Example: days=7 with diff=3 passes on to the usage check; with diff=7 the
                    // placement is refused, because the comparison is strict.
                    if (diff < days) {
                        LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}) + diff);

                        // A times value of -1 skips the usage check entirely and allows the
                        // placement.
                        if (times == -1) {
                            LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}) + times);
                            LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}));
                            LogUtils.debug(logTag, b.a(new byte[]{}, new byte[]{}));
                            return true;
                        }

                        long usageDays = AppUtils.getUsageDays();
                        LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}) + usageDays + b.a(new byte[]{}, new byte[]{}));

                        // The comparison is inclusive. With times=5, a usageDays of 5 is allowed
                        // and 6 is refused.
                        if (usageDays <= times) {
                            LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}) + times);
                            LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}));
                            LogUtils.debug(logTag, b.a(new byte[]{}, new byte[]{}));
                            return true;
                        } else {
                            LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}) + diff);
                            LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}));
                            LogUtils.debug(logTag, b.a(new byte[]{}, new byte[]{}));
                            return false;
                        }
                    } else {
                        LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}) + diff);
                        LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}));
                        LogUtils.debug(logTag, b.a(new byte[]{}, new byte[]{}));
                        return false;
                    }
                } catch (Exception e) {
                    LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}) + e.toString());
                    LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}));
                    LogUtils.debug(logTag, b.a(new byte[]{}, new byte[]{}));
                    return false;
                }
            } else {
                LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}));
                LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}));
                LogUtils.debug(logTag, b.a(new byte[]{}, new byte[]{}));
                return false;
            }

        } else {
            LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}));
            LogUtils.debug(logTag, targetAdPlacement + b.a(new byte[]{}, new byte[]{}));
            LogUtils.debug(logTag, b.a(new byte[]{}, new byte[]{}));
            return false;
        }
    }

    /**
     * The fields are filled by fastjson from the JSON keys named in the annotations. dayAndTimes
     * holds two integers joined by the separator that isAllowed splits on.
     */
    public static class LimitRule {
        @JSONField(name = "adPlacement")
        public String adPlacement;

        @JSONField(name = "userGroup")
        public String userGroup;

        /**
         * 是否满足广告投放条件
         * First:能占用广告位多少天<br>
         * Second:能占用广告位多少次<br>
         */
        @JSONField(name = "dayAndTimes")
        public String dayAndTimes;

        /**
         * Returns null when userGroup is absent, and parseRules then skips the rule. Otherwise it
         * yields the separated group codes, each of which is checked individually.
         */
        public String[] splitUserGroups() {
            if (userGroup != null) {
                return userGroup.split(b.a(new byte[]{}, new byte[]{}));
            }
            return null;
        }
    }
}
