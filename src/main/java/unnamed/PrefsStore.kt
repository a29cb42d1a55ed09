/*
 * Persists app state as key-value entries in stores obtained through Meow.getInstance().getMMkv,
 * grouped into three stores: one for counts, the string list, dates, times and two counter
 * objects, one for identifiers such as device, channel, version, account, token and user, and one
 * for playback positions per drama. Every accessor fetches its store again on each call and does
 * nothing, or returns a default, when getMMkv yields null. Structured values go through fastjson:
 * the list as a JSON array and the counters as JSON objects, with parse failures swallowed and
 * treated as absent. incrementCounter and recordEvent each load, update and save their object
 * within one call.
 */
package unnamed

import android.text.TextUtils
import android.text.format.DateUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONArray
import com.syvetor.basis.utils.Meow
import com.syvetor.basis.utils.date.DateStyle
import com.syvetor.basis.utils.date.DateUtil
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.vipgift.StringDecoder
import java.util.Date

object PrefsStore {

    /**
     * Store and key names are produced by StringDecoder.decode when the object initializes;
     * preferenceStore, settingsStore and positionStore are passed to getMMkv, and the rest are
     * keys within those stores.
     */
    private val preferenceStore = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val counterKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val eventKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val settingsStore = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val deviceIdKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val channelKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val versionKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val tokenKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val userKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val startTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val positionStore = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val countKeyPrefix = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val listKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val dateKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val expireTimeKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    private val accountKey = StringDecoder.decode(byteArrayOf(), byteArrayOf())

    /**
     * Reads the current value through getCount and writes it back plus one under countKeyPrefix +
     * string, so a count of 3 becomes 4 and an absent entry goes from 0 to 1.
     */
    fun increaseCount(string: String) {
        Meow.getInstance().getMMkv(preferenceStore)?.encode(countKeyPrefix + string, getCount(string) + 1)
    }

    fun getCount(string: String): Long {
        return Meow.getInstance().getMMkv(preferenceStore)?.decodeLong(countKeyPrefix + string, 0L) ?: 0L
    }

    /**
     * Overwrites the previous list as a whole with its JSON array text; loadList reads the same
     * key.
     */
    fun saveList(list: List<String>) {
        Meow.getInstance().getMMkv(preferenceStore)?.encode(listKey, JSONArray.toJSONString(list))
    }

    fun loadList(): List<String> {
        val mmkv = Meow.getInstance().getMMkv(preferenceStore)
        if (mmkv != null) {
            val value = mmkv.decodeString(listKey, "")
            // An absent entry decodes as empty text and is skipped, and malformed JSON falls
            // through to the empty list below.
            if (!TextUtils.isEmpty(value)) {
                try {
                    return JSONArray.parseArray(value, String::class.java)
                } catch (e: Exception) {}
            }
        }
        return emptyList()
    }

    /**
     * Does nothing when the store, the progress or its dpDrama is null. The entry is keyed by the
     * drama id and joins the drama's current value and the position with a comma, tying the
     * position to that value.
     */
    fun savePosition(dramaProgress: DramaProgress?, position: Long) {
        val mmkv = Meow.getInstance().getMMkv(positionStore) ?: return
        val dramaDetailModel = dramaProgress?.dpDrama ?: return
        mmkv.encode(dramaDetailModel.id.toString(), "${dramaDetailModel.current},$position")
    }

    /**
     * Returns 0 unless an entry exists for this drama id and its first piece equals the drama's
     * current value; the second piece is then parsed as a Long, and any exception while reading or
     * parsing it also yields 0.
     */
    fun getPosition(dramaProgress: DramaProgress?): Long {
        val mmkv = Meow.getInstance().getMMkv(positionStore) ?: return 0
        val dramaDetailModel = dramaProgress?.dpDrama ?: return 0
        val content: String? = mmkv.decodeString(dramaDetailModel.id.toString(), "")
        if (TextUtils.isEmpty(content)) return 0

        val ssps: List<String> = content?.split(*arrayOf<String>(), ignoreCase = true) ?: return 0
        if (ssps[0] == dramaDetailModel.current.toString()) {
            try {
                return ssps[1].toString().toLong()
            } catch (e: Exception) {
            }
        }
        return 0
    }

    /**
     * The identifier setters and getters below share settingsStore, each under its own key;
     * getters return null when the key was never set or no store is available.
     */
    fun setDeviceId(deviceId: String) {
        Meow.getInstance().getMMkv(settingsStore)?.encode(deviceIdKey, deviceId)
    }

    fun getDeviceId(): String? {
        return Meow.getInstance().getMMkv(settingsStore)?.decodeString(deviceIdKey, null)
    }

    fun setChannel(channel: String) {
        Meow.getInstance().getMMkv(settingsStore)?.encode(channelKey, channel)
    }

    fun getChannel(): String? {
        return Meow.getInstance().getMMkv(settingsStore)?.decodeString(channelKey, null)
    }

    fun setVersion(version: String) {
        Meow.getInstance().getMMkv(settingsStore)?.encode(versionKey, version)
    }

    fun getVersion(): String? {
        return Meow.getInstance().getMMkv(settingsStore)?.decodeString(versionKey, null)
    }

    fun setAccountId(uniqueId: String) {
        Meow.getInstance().getMMkv(settingsStore)?.encode(accountKey, uniqueId)
    }

    fun getAccountId(): String? {
        return Meow.getInstance().getMMkv(settingsStore)?.decodeString(accountKey, null)
    }

    /**
     * Stores today's date formatted with DateStyle.YYYY_MM_DD; isToday compares against this exact
     * text.
     */
    fun saveToday() {
        Meow.getInstance().getMMkv(preferenceStore)?.encode(dateKey, DateUtil.format(Date(), DateStyle.YYYY_MM_DD))
    }

    fun getSavedDate(): String? {
        return Meow.getInstance().getMMkv(preferenceStore)?.decodeString(dateKey, null)
    }

    fun setExpireTime(time: Long) {
        Meow.getInstance().getMMkv(preferenceStore)?.encode(expireTimeKey, time)
    }

    /**
     * Sets the expiry one hour ahead: 60 * 60 * 1000 = 3,600,000 ms added to the current time.
     */
    fun refreshExpireTime() {
        setExpireTime(System.currentTimeMillis() + (60 * 60 * 1000))
    }

    /**
     * A stored 0 or missing entry counts as unset: the expiry is initialised one hour ahead and
     * returned. The returned value comes from a second clock reading, so it can be a few
     * milliseconds later than the stored one.
     */
    fun getExpireTime(): Long {
        var saveTime = Meow.getInstance().getMMkv(preferenceStore)?.decodeLong(expireTimeKey, 0L) ?: 0L
        if (saveTime == 0L) {
            refreshExpireTime()
            saveTime = System.currentTimeMillis() + (60 * 60 * 1000)
        }
        return saveTime
    }

    /**
     * True only when the saved text equals today's formatted date; if saveToday was never called
     * the saved value is null and this returns false.
     */
    fun isToday(): Boolean {
        val date = DateUtil.format(Date(), DateStyle.YYYY_MM_DD)
        val savedDate = getSavedDate()
        return date == savedDate
    }

    /**
     * Returns null when there is no store, no stored text, or the text fails to parse as a
     * DailyCounter.
     */
    fun loadCounter(): DailyCounter? {
        val mmkv = Meow.getInstance().getMMkv(preferenceStore)
        if (mmkv != null) {
            try {
                val value = mmkv.decodeString(counterKey, "")
                if (!TextUtils.isEmpty(value)) {
                    return JSON.parseObject(value, DailyCounter::class.java)
                }
            } catch (e: Exception) {
            }
        }
        return null
    }

    fun incrementCounter() {
        // Example: with a=5, b=20 and c from yesterday this leaves a=1, b=21 and c set to now; had
        // c been today, a would become 6.
        var counter = loadCounter() ?: DailyCounter()
        val currentDaily = counter.a
        val currentTotal = counter.b
        
        // 更新每日计数
        if (DateUtils.isToday(counter.c)) {
            // 如果是今天，增加计数
            counter.a = currentDaily + 1
        } else {
            // 如果不是今天，重置计数
            counter.a = 1
        }
        
        // 更新总计数
        counter.b = currentTotal + 1
        // c is stamped only after the comparison above, because DateUtils.isToday on this value
        // decides at the next call whether a continues or restarts at 1.
        counter.c = System.currentTimeMillis()
        
        saveCounter(counter)
    }

    private fun saveCounter(counter: DailyCounter) {
        Meow.getInstance().getMMkv(preferenceStore)?.encode(counterKey, JSON.toJSONString(counter))
    }

    fun setToken(token: String) {
       Meow.getInstance().getMMkv(settingsStore)?.encode(tokenKey, token)
    }

    fun getToken(): String? {
        return Meow.getInstance().getMMkv(settingsStore)?.decodeString(tokenKey, null)
    }

    fun setUserId(userId: String) {
        Meow.getInstance().getMMkv(settingsStore)?.encode(userKey, userId)
    }

    fun getUserId(): String? {
        return Meow.getInstance().getMMkv(settingsStore)?.decodeString(userKey, null)
    }

    fun setStartTime(startTime: Long) {
       Meow.getInstance().getMMkv(preferenceStore)?.encode(startTimeKey, startTime)
    }

    /**
     * When no start time is stored the current time is returned but not saved, so each call before
     * setStartTime yields a fresh value.
     */
    fun getStartTime(): Long {
        return Meow.getInstance().getMMkv(preferenceStore)?.decodeLong(startTimeKey, System.currentTimeMillis()) ?: System.currentTimeMillis()
    }

    /**
     * 保存事件数据
     * 如果是新的一天，每日计数重置为1；如果是同一天，每日计数递增
     * 总计数始终递增
     */
    fun recordEvent() {
        // Applies the same update as incrementCounter to an EventCounter stored under eventKey, so
        // the two counts move independently.
        var counter = loadEvent() ?: EventCounter()
        val currentDaily = counter.a
        val currentTotal = counter.b
        
        // 更新每日计数
        if (DateUtils.isToday(counter.c)) {
            // 如果是今天，增加计数
            counter.a = currentDaily + 1
        } else {
            // 如果不是今天，重置计数
            counter.a = 1
        }
        
        // 更新总计数
        counter.b = currentTotal + 1
        counter.c = System.currentTimeMillis()
        
        saveEvent(counter)
    }

    /**
     * 保存事件计数数据
     */
    private fun saveEvent(counter: EventCounter) {
        Meow.getInstance().getMMkv(preferenceStore)?.encode(eventKey, JSON.toJSONString(counter))
    }

    /**
     * 从存储中加载事件计数数据
     */
    private fun loadEvent(): EventCounter? {
        val mmkv = Meow.getInstance().getMMkv(preferenceStore)
        if (mmkv != null) {
            try {
                val value = mmkv.decodeString(eventKey, "")
                if (!TextUtils.isEmpty(value)) {
                    return JSON.parseObject(value, EventCounter::class.java)
                }
            } catch (e: Exception) {
            }
        }
        return null
    }

    /**
     * 获取最近记录日的每日执行次数
     */
    fun getEventCount(): Int {
        // a is not reset here when c is older than today; only the next recordEvent resets it.
        // Returns 0 when nothing is stored or parsing fails.
        return loadEvent()?.a ?: 0
    }

}
