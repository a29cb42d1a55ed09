package com.syvetor.drama.datacenter

import com.alibaba.fastjson.JSON
import com.android.volley.Response
import com.syvetor.basis.net.HttpRequests
import com.syvetor.basis.net.NetworkUtils2
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDrama
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDramaInfo
import com.syvetor.drama.model.DramaUserInfo
import com.syvetor.drama.model.ReceiveAwardData
import com.syvetor.drama.model.RedpackResult
import com.syvetor.drama.model.UserInfoDetail
import com.syvetor.vipgift.StringDecoder
import org.json.JSONArray
import org.json.JSONObject
import unnamed.Callback2
import unnamed.MainThreadPoster
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * The drama data centre: the user's drama data from the backend (user mode, level, tickets, balance,
 * membership, configs, watch history) plus the drama catalogue, with every query the app makes on them.
 * Data is fetched once and kept; the refresh calls fetch again. Callbacks run on the main thread.
 */
class DramaDataCenter {

    companion object {
        private val holder: DramaDataCenter by lazy { DataCenterFactory() }

        @JvmField
        val companion: Companion = this

        fun getInstance(): DramaDataCenter = holder

        @get:JvmName("instanceValue")
        val instance: DramaDataCenter
            get() = holder

        fun getPrimaryConfig(): DramaDataCenter = holder

        @get:JvmName("primaryConfigValue")
        val primaryConfig: DramaDataCenter
            get() = holder

        fun getDataCenter(): DramaDataCenter = holder

        val configCenter: DramaDataCenter
            get() = holder

        fun getInstanceLazy(): DramaDataCenter = holder

        fun get(): DramaDataCenter = holder

        private fun hidden(): String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    }

    @Volatile
    private var userInfo: DramaUserInfo? = null
    private val catalogue = ArrayList<DramaProgress>()
    private val progressCache = LinkedHashMap<String, DramaProgress>()

    /** The drama the user picked last (the new-user tip sets it). */
    var dramaProgress: DramaProgress? = null

    /** The Kuaishou drama picked on the Kuaishou home page, for the player to open. */
    var ksDramaData: KsDramaInfo? = null

    /** The app's drama for a Kuaishou drama, with its episodes (locked ones as the page reports them). */
    fun loadDramaItemFromTube(drama: KsDrama, callback: Callback2<DramaProgress, Unit>) {
        val progress = DramaProgress()
        progress.dramaSourceType = 2
        progress.ksDrama = drama
        progress.episode = ArrayList()
        val count = drama.info?.episodeCount ?: 0
        for (i in 1..count) {
            progress.episode.add(DramaProgress.EpisodeInfo.create(i, i == drama.info.episodeIndex && !drama.info.allowInteract))
        }
        MainThreadPoster.post { callback.invoke(progress) }
    }

    private var primaryProgress: DramaProgress? = null
    private var secondaryProgress: DramaProgress? = null

    // region loading

    /**
     * Fetches the user's drama data from the backend; `since` = time of the data already held. Only an answer
     * with the success code carries data; each fetch answers its own callback.
     */
    fun fetchDramaData(since: Long, callback: (Boolean) -> Unit) {
        val body = JSONObject()
        body.put(hidden(), since)
        post(body, { json ->
            val data = if (isOk(json)) json.optJSONObject(hidden()) ?: json else null
            val info = try {
                data?.let { JSON.parseObject(it.toString(), DramaUserInfo::class.java) }
            } catch (e: Exception) {
                null
            }
            if (info != null) {
                val dramas = parseDramas(data?.optJSONArray(hidden()))
                synchronized(catalogue) {
                    userInfo = info
                    catalogue.clear()
                    catalogue.addAll(dramas)
                }
            }
            MainThreadPoster.post { callback(info != null) }
        }, { MainThreadPoster.post { callback(false) } })
    }

    private fun parseDramas(array: JSONArray?): List<DramaProgress> {
        if (array == null) return emptyList()
        return try {
            JSON.parseArray(array.toString(), DramaProgress::class.java) ?: emptyList()
        } catch (e: Exception) {
            emptyList()
        }
    }

    /** Runs `callback` once the data is held (fetching it first when it is not). */
    private fun ensureData(callback: (Boolean) -> Unit) {
        if (userInfo != null) {
            MainThreadPoster.post { callback(true) }
        } else {
            fetchDramaData(Long.MIN_VALUE, callback)
        }
    }

    private fun allDramas(callback: (List<DramaProgress>) -> Unit) {
        ensureData {
            val list = synchronized(catalogue) { ArrayList(catalogue) }
            callback(list)
        }
    }

    /** Whether the backend answered with its success code (200), read as UploadEventFilter reads answers. */
    private fun isOk(json: JSONObject): Boolean = json.optInt(hidden()) == 200

    /** POSTs `fields` to the backend; the answer (a JSON object) comes back on the main thread. */
    private fun post(fields: JSONObject, onSuccess: (JSONObject) -> Unit, onError: (String) -> Unit) {
        val url = NetworkUtils2.buildUrl(NetworkUtils2.getBaseHost(null), hidden(), hidden(), null)
        HttpRequests.send(url, NetworkUtils2.wrapParams(fields, null),
            Response.Listener { onSuccess(it) },
            Response.ErrorListener { onError(it.message ?: "") })
    }

    // endregion

    // region cached data

    fun getCachedDrama(): DramaUserInfo? = userInfo

    fun getSummaryInfo(): DramaUserInfo.MemberInfo.UserMemberInfo? = userInfo?.memberInfo?.userMemberInfo

    fun getPlayInfo(): DramaUserInfo.MemberInfo? = userInfo?.memberInfo

    fun getRecommendList(): List<DramaUserInfo.ViewDramaDetail>? = userInfo?.viewDramaDetails

    fun getWithdrawList(): List<DramaUserInfo.WithdrawInfo>? = userInfo?.withdrawInfos

    /** The user's experience (paired with [getOrderType], the level). */
    fun getLastUpdateTime(): Long = userInfo?.userExp ?: 0L

    /** The user's level. */
    fun getOrderType(): Int = userInfo?.userLevel ?: 0

    /** The movie tickets the user holds now. */
    fun getPageCount(): Int = userInfo?.currMovieTicket ?: 0

    /** The movie tickets the user got in all. */
    fun getCategoryId(): Int = userInfo?.totalMovieTicket ?: 0

    fun getPrimaryConfig(): DramaProgress? = primaryProgress

    fun setPrimaryConfig(progress: DramaProgress?) {
        primaryProgress = progress
    }

    fun getSecondaryConfig(): DramaProgress? = secondaryProgress

    fun setSecondaryConfig(progress: DramaProgress?) {
        secondaryProgress = progress
    }

    private fun idOf(progress: DramaProgress): String? = when {
        progress.dpDrama != null -> progress.dpDrama.id.toString()
        progress.ksDrama?.detail != null -> progress.ksDrama.detail.id.toString()
        else -> null
    }

    /** The progress kept for `id`, else the drama of `list` with that id. */
    fun findCache(id: String?, list: List<DramaProgress>): DramaProgress? {
        if (id == null) return null
        synchronized(progressCache) { progressCache[id] }?.let { return it }
        return list.firstOrNull { idOf(it) == id }
    }

    fun cacheProgress(progress: DramaProgress) {
        val id = idOf(progress) ?: return
        synchronized(progressCache) { progressCache[id] = progress }
    }

    /** The most recently watched drama. */
    fun getLastProgress(): DramaProgress? = synchronized(progressCache) {
        progressCache.values.filter { it.lastViewTime != null }.maxByOrNull { it.lastViewTime }
            ?: progressCache.values.lastOrNull()
    }

    /** The first recommended drama of the config that is in the catalogue. */
    fun getRecommendDrama(): DramaProgress? {
        val ids = userInfo?.configInfo?.recommendDramaConfigs?.mapNotNull { it.id } ?: return null
        val list = synchronized(catalogue) { ArrayList(catalogue) }
        for (id in ids) {
            findCache(id, list)?.let { return it }
        }
        return null
    }

    /** 1-based place of the drama among the recommended ones, 0 when it is not one of them. */
    fun getDialogIndex(progress: DramaProgress?): Int {
        if (progress == null) return 0
        val id = idOf(progress) ?: return 0
        val index = userInfo?.configInfo?.recommendDramaConfigs?.indexOfFirst { it.id == id } ?: -1
        return index + 1
    }

    // endregion

    // region user mode, level, content source

    fun fetchName(callback: (String?) -> Unit) {
        ensureData { callback(userInfo?.userMode) }
    }

    /** Whether the user mode carries the withdraw tag. */
    fun isWithdrawTagged(userMode: String?): Boolean = userMode != null && userMode == hidden()

    /** Whether the user mode carries the level-withdraw tag. */
    fun hasWithdrawTag(userMode: String?): Boolean = userMode != null && userMode == hidden()

    /** Whether the lottery/level withdraw pool is on for the user. */
    fun checkLotteryWithdraw(callback: (Boolean) -> Unit) {
        ensureData { callback((userInfo?.lotteryAndLevelWithdrawVersion ?: 0) > 0) }
    }

    /** Whether the lottery/level withdraw pool is on, and its version (mode). */
    fun checkLotteryAndLevelWithdraw(callback: (Boolean, Int) -> Unit) {
        ensureData {
            val version = userInfo?.lotteryAndLevelWithdrawVersion ?: 0
            callback(version > 0, version)
        }
    }

    /** The user's experience and level. */
    fun fetchTimeAndLevel(callback: (Long, Int) -> Unit) {
        ensureData(LastUpdateCallback(callback, this))
    }

    /** The drama content source: 1 = CSJ (DP), 2 = Kuaishou. */
    fun fetchCount(callback: (Int) -> Unit) {
        ensureData { callback(userInfo?.dramaSourceType ?: 1) }
    }

    fun loadSdkType(callback: (Int) -> Unit) {
        fetchCount(callback)
    }

    /** Experience range [start, end) of a level. */
    fun loadLevelRange(level: Int, callback: Callback2<Pair<Long, Long>?, Unit>) {
        ensureData {
            val config = userInfo?.configInfo?.lvConfigs?.firstOrNull { it.lv == level }
            callback.invoke(config?.let { Pair(it.startExp, it.endExp) })
        }
    }

    fun saveProgress(exp: Long, level: Int) {
        userInfo?.let {
            it.userExp = exp
            it.userLevel = level
        }
    }

    /** Adds experience; the level goes up when the level's range is passed. */
    fun addExp(exp: Long) {
        fetchTimeAndLevel(AddExpCallback(exp, this))
    }

    // endregion

    // region drama lists

    /** The heat groups of the home page: each configured type with its dramas, in config order. */
    fun loadDramaList(callback: (List<DramaHeatGroup>) -> Unit) {
        allDramas { list ->
            val configs = userInfo?.configInfo?.dramaTypeConfigs ?: emptyList()
            val groups = configs.sortedBy { it.ord }.map { config ->
                val excluded = config.excludeIds ?: emptyList<String>()
                val dramas = list.filter { it.heatType == config.type && idOf(it) !in excluded }
                    .sortedByDescending { it.heatNum }
                DramaHeatGroup(config.typeName, dramas)
            }
            callback(groups)
        }
    }

    /** The recently watched dramas (at most 8). */
    fun fetchTags(callback: (List<DramaProgress>) -> Unit) {
        allDramas(RecentDramasLoader(this, callback))
    }

    /** "All see" (by heat) and "guess you like" (the recommended ones) for the search page. */
    fun loadCategories(allSee: (List<DramaProgress>) -> Unit, guessLike: (List<DramaProgress>) -> Unit) {
        allDramas { list ->
            allSee(list.sortedByDescending { it.heatNum })
            val ids = userInfo?.configInfo?.recommendDramaConfigs?.mapNotNull { it.id } ?: emptyList()
            guessLike(ids.mapNotNull { findCache(it, list) })
        }
    }

    /** The dramas whose title contains `key`. */
    fun refreshDramaItems(key: String, callback: (List<DramaProgress>) -> Unit) {
        allDramas(DramaNameFilter(key, ArrayList(), Callback2 { callback(it) }))
    }

    /** The dramas with these ids, with their episode lock/finish state. */
    fun loadDramaItems(ids: List<String>, callback: (List<DramaProgress>?) -> Unit) {
        allDramas(DramaProgressLoader(ids, this, callback))
    }

    fun loadDramaItem(id: String, callback: (DramaProgress?) -> Unit) {
        loadDramaItems(listOf(id), FirstProgressCallback(callback))
    }

    fun fetchDetailList(callback: (List<DramaUserInfo.DramaConfigInfo.RecommendDrama>) -> Unit) {
        ensureData { callback(userInfo?.configInfo?.recommendDramaConfigs ?: emptyList()) }
    }

    fun fetchSummaryList(callback: (List<DramaUserInfo.DramaConfigInfo.RecommendDrama>?) -> Unit) {
        ensureData(CarouselDramasCallback(callback, this))
    }

    fun fetchSummaryRecords(callback: (MutableList<DramaUserInfo.MemberInfo.MemberGoods>) -> Unit) {
        ensureData(MemberGoodsCallback({ callback(it?.toMutableList() ?: mutableListOf()) }, this))
    }

    /** The watch history for the web page. */
    fun getHistoryList(callback: (List<DramaHistoryItem>) -> Unit) {
        fetchTags { list ->
            callback(list.map { progress ->
                DramaHistoryItem().apply {
                    id = idOf(progress)
                    title = progress.getDramaId()
                    coverImage = progress.getDramaPosterUrl()
                    total = progress.dpDrama?.total ?: progress.getEpisodeCount()
                    lastViewNo = progress.lastViewNo
                    lastViewTime = progress.lastViewTime
                }
            })
        }
    }

    /** Id of the most recently watched drama, or null. */
    fun fetchNewestId(callback: (String?) -> Unit) {
        fetchTags(FirstProgressCallback { progress -> callback(progress?.let { idOf(it) }) })
    }

    // endregion

    // region balance, tickets, membership

    fun loadDetail(callback: (DramaUserInfo.BalanceInfo) -> Unit) {
        ensureData { callback(userInfo?.balanceInfo ?: DramaUserInfo.BalanceInfo()) }
    }

    private fun isMember(): Boolean {
        val info = userInfo ?: return false
        val member = info.memberInfo?.userMemberInfo ?: return false
        val now = if (info.currTime > 0) info.currTime else System.currentTimeMillis()
        return member.expireTime > now
    }

    /** Fetches the data again and answers whether the user is a member (polled after a payment). */
    fun refreshBalance(callback: (Boolean) -> Unit) {
        fetchDramaData(getLastUpdateTime()) { callback(isMember()) }
    }

    /** Whether every episode is open to the user (a member). */
    fun refreshBalanceNow(callback: (Boolean) -> Unit) {
        ensureData { callback(isMember()) }
    }

    fun checkSummaryLoaded(callback: (Boolean) -> Unit) {
        ensureData(PlayInfoPresenceCallback(callback, this))
    }

    fun checkMemberUser(callback: (Boolean) -> Unit) {
        ensureData { callback(isMember()) }
    }

    /** Whether a membership can be opened (goods are on sale). */
    fun checkMemberWorks(callback: (Boolean) -> Unit) {
        ensureData { callback(!getPlayInfo()?.memberGoodsConfigs.isNullOrEmpty()) }
    }

    /** Whether the backend knows the user. */
    fun queryLoginState(callback: (Boolean) -> Unit) {
        ensureData { success -> callback(success && (userInfo?.userCtime ?: 0L) > 0L) }
    }

    fun queryVipState(callback: (Boolean) -> Unit) {
        ensureData { callback(isMember()) }
    }

    /** Episodes every user may watch unlocked. */
    fun fetchDetailCount(callback: (Int) -> Unit) {
        ensureData { callback(userInfo?.configInfo?.unlockEpisodeConfigInfo?.globalUnlockEpisode ?: 0) }
    }

    /** Withdraw ratio of the user's balance. */
    fun getRate(callback: (Double) -> Unit) {
        ensureData { callback(userInfo?.balanceInfo?.userWithdrawInfo?.withdrawRatio ?: 0.0) }
    }

    /** Share of an episode that counts as watched to the end. */
    fun getPrice(callback: (Double) -> Unit) {
        ensureData { callback(userInfo?.configInfo?.viewFinishEpisodeRatio ?: 0.0) }
    }

    /** Tickets an ad award gives. */
    fun getCount(callback: (Int) -> Unit) {
        ensureData { callback(userInfo?.configInfo?.globalAdAwardTicket ?: 0) }
    }

    fun fetchMovieTicketCount(callback: (Int) -> Unit) {
        ensureData { callback(getPageCount()) }
    }

    /** Fetches again and answers (tickets held, tickets got in all). */
    fun refresh(callback: (Int, Int) -> Unit) {
        fetchDramaData(getLastUpdateTime(), PageCountCallback(callback, this))
    }

    /** The money an amount gives at the user's withdraw ratio. */
    fun lookupKey(balanceInfo: DramaUserInfo.BalanceInfo, amount: String): String =
        scaled(amount, balanceInfo.userWithdrawInfo?.withdrawRatio ?: 0.0)

    /** The cash back of an amount at the user's cash-back ratio. */
    fun buildKey(balanceInfo: DramaUserInfo.BalanceInfo, amount: String): String =
        scaled(amount, balanceInfo.userWithdrawInfo?.cashbackRatio ?: 0.0)

    private fun scaled(amount: String, ratio: Double): String = try {
        val value = BigDecimal(amount)
        val result = if (ratio > 0) value.multiply(BigDecimal.valueOf(ratio)) else value
        result.setScale(2, RoundingMode.DOWN).stripTrailingZeros().toPlainString()
    } catch (e: NumberFormatException) {
        amount
    }

    fun calculatePrice(amount: String, callback: (String) -> Unit) {
        loadDetail(ShowBalanceCallback(amount, Callback2 { callback(it) }, this))
    }

    fun calculateDiscount(amount: String, callback: () -> Unit) {
        loadDetail(ShowFanliCallback(amount, Callback2 { callback() }, this))
    }

    /** Hands back the withdraw entry the user reached with these tickets, or null. */
    fun submitWithdraw(detail: UserInfoDetail, callback: (DramaUserInfo.WithdrawInfo?) -> Unit) {
        fetchTimeAndLevel(WithdrawMatchCallback(this, callback, detail))
    }

    // endregion

    // region play reports and awards

    /**
     * Reports play of an episode. type 1 = start, 2 = watched to the end, 3 = finish award.
     * success gets the tickets awarded.
     */
    fun fetchPlayInfo(
        progress: DramaProgress, id: Long, episode: Int, type: Int, title: String?, extra: String?,
        source: Int, success: (Int) -> Unit, fail: () -> Unit
    ) {
        val body = JSONObject()
        body.put(hidden(), id)
        body.put(hidden(), episode)
        body.put(hidden(), type)
        body.put(hidden(), title ?: "")
        body.put(hidden(), extra ?: "")
        body.put(hidden(), source)
        post(body, { json ->
            if (!isOk(json)) return@post fail()
            progress.lastViewNo = episode
            progress.lastViewTime = System.currentTimeMillis().toString()
            cacheProgress(progress)
            success(json.optInt(hidden(), 0))
        }, { fail() })
    }

    /** Unlocks an episode with a movie ticket. */
    fun loadMovieTicket(
        progress: DramaProgress, episode: Int, episodeCount: Int,
        success: (UserInfoDetail) -> Unit, fail: (String) -> Unit
    ) {
        val body = JSONObject()
        progress.dpDrama?.let { body.put(hidden(), it.id) }
        body.put(hidden(), episode)
        body.put(hidden(), episodeCount)
        post(body, { json ->
            val detail = if (!isOk(json)) null else try {
                JSON.parseObject((json.optJSONObject(hidden()) ?: json).toString(), UserInfoDetail::class.java)
            } catch (e: Exception) {
                null
            }
            if (detail == null) {
                fail("")
            } else {
                progress.getEpisode(episode)?.locked = false
                userInfo?.let {
                    it.currMovieTicket = detail.currMovieTicket
                    it.totalMovieTicket = detail.totalMovieTicket
                }
                success(detail)
            }
        }, fail)
    }

    /** Receives the drama-finish award. */
    fun loadReceiveAward(progress: DramaProgress, success: (ReceiveAwardData) -> Unit, fail: () -> Unit) {
        val body = JSONObject()
        progress.dpDrama?.let { body.put(hidden(), it.id) }
        body.put(hidden(), progress.lastViewNo)
        post(body, { json ->
            val data = if (!isOk(json)) null else try {
                JSON.parseObject((json.optJSONObject(hidden()) ?: json).toString(), ReceiveAwardData::class.java)
            } catch (e: Exception) {
                null
            }
            if (data == null) fail() else {
                if (data.awardExp > 0) addExp(data.awardExp)
                success(data)
            }
        }, { fail() })
    }

    /** Reports a red-packet / reward-ad step; answers the amount it gave, or null. */
    fun loadPrices(id: Int, index: Int, type: Int, callback: (String?) -> Unit) {
        val body = JSONObject()
        body.put(hidden(), id)
        body.put(hidden(), index)
        body.put(hidden(), type)
        post(body, { json ->
            val amount = json.optString(hidden(), "")
            callback(if (amount.isEmpty()) null else amount)
        }, { callback(null) })
    }

    /** The red packet configuration of the play page. */
    fun fetchConfig(callback: (RedpackResult?) -> Unit) {
        post(JSONObject(), { json ->
            val result = try {
                JSON.parseObject((json.optJSONObject(hidden()) ?: json).toString(), RedpackResult::class.java)
            } catch (e: Exception) {
                null
            }
            callback(result)
        }, { callback(null) })
    }

    // endregion
}
