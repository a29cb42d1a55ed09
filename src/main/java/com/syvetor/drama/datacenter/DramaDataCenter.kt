package com.syvetor.drama.datacenter

import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDrama
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDramaInfo
import com.syvetor.drama.model.DramaUserInfo
import com.syvetor.drama.model.ReceiveAwardData
import com.syvetor.drama.model.RedpackResult
import com.syvetor.drama.model.UserInfoDetail
import java.math.BigDecimal
import unnamed.Callback2

/**
 * The app's drama data: the user's drama state (tickets, balance, level, membership, red packets)
 * as the backend last gave it, the dramas opened, and the player's reports on them.
 * Members here are the ones the player page calls.
 */
class DramaDataCenter private constructor() {

    /** The user's drama state as last received from the backend. */
    @Volatile
    var userInfo: DramaUserInfo? = null

    /** The red packet the player page should show, as last received from the backend. */
    @Volatile
    var redpackResult: RedpackResult? = null

    /** Dramas known by id (from the home lists and searches). */
    private val dramas = HashMap<String, DramaProgress>()

    /** The Kuaishou drama picked on the Kuaishou home page, for the player to open. */
    var ksDramaData: KsDramaInfo? = null

    private var primary: DramaProgress? = null
    private var secondary: DramaProgress? = null

    /** Play reports sent for dramas: (drama id, episode, type). */
    val playReports = ArrayList<Triple<String, Int, Int>>()

    fun putDrama(drama: DramaProgress) {
        dramas[drama.getDramaId()] = drama
    }

    fun loadDramaItem(dramaId: String, callback: (DramaProgress?) -> Unit) {
        callback(dramas[dramaId])
    }

    /** The app's drama for a Kuaishou drama, with its episodes (locked ones as the page reports them). */
    fun loadDramaItemFromTube(drama: KsDrama, callback: Callback2<DramaProgress, Unit>) {
        val progress = DramaProgress()
        progress.dramaSourceType = 2
        progress.ksDrama = drama
        val count = drama.info?.episodeCount ?: 0
        progress.episode = ArrayList()
        for (i in 1..count) {
            progress.episode.add(DramaProgress.EpisodeInfo.create(i, i == drama.info.episodeIndex && !drama.info.allowInteract))
        }
        callback.invoke(progress)
    }

    /**
     * Reports playing an episode: type 1 = started, 2 = watched long enough, 3 = finished the drama.
     * Success gets the episode (type 1/2) or the tickets awarded (type 3); a locked episode fails.
     */
    fun fetchPlayInfo(
        drama: DramaProgress, dramaNo: Long, episode: Int, type: Int, name: String?, extra: String?,
        source: Int, success: (Int) -> Unit, fail: () -> Unit
    ) {
        val ep = drama.getEpisode(episode)
        if (type != 3 && ep != null && ep.locked) {
            fail()
            return
        }
        playReports.add(Triple(drama.getDramaId(), episode, type))
        when (type) {
            2 -> ep?.finished = true
            3 -> {
                val award = userInfo?.configInfo?.globalAdAwardTicket ?: 0
                userInfo?.let { it.currMovieTicket += award; it.totalMovieTicket += award }
                success(award)
                return
            }
        }
        success(episode)
    }

    fun getPrimaryConfig(): DramaProgress? = primary

    fun setPrimaryConfig(drama: DramaProgress?) {
        primary = drama
    }

    fun getSecondaryConfig(): DramaProgress? = secondary

    fun setSecondaryConfig(drama: DramaProgress?) {
        secondary = drama
    }

    /** Part of an episode that must be watched before it counts as watched. */
    fun getPrice(callback: (Double) -> Unit) {
        callback(userInfo?.configInfo?.viewFinishEpisodeRatio ?: 1.0)
    }

    /** The user's mode tag, which tells a withdraw (lottery) user. */
    fun fetchName(callback: (String?) -> Unit) {
        callback(userInfo?.userMode)
    }

    fun isWithdrawTagged(tag: String?): Boolean = !tag.isNullOrEmpty() && hasWithdrawTag(tag)

    fun hasWithdrawTag(tag: String): Boolean = (userInfo?.lotteryAndLevelWithdrawVersion ?: 0) > 0 && tag == userInfo?.userMode

    /** Current and total movie tickets; -1, -1 when the state is unknown. */
    fun refresh(callback: (Int, Int) -> Unit) {
        val info = userInfo
        if (info == null) callback(-1, -1) else callback(info.currMovieTicket, info.totalMovieTicket)
    }

    fun fetchMovieTicketCount(callback: (Int) -> Unit) {
        callback(userInfo?.currMovieTicket ?: 0)
    }

    /** Tickets one rewarded ad gives. */
    fun getCount(callback: (Int) -> Unit) {
        callback(userInfo?.configInfo?.globalAdAwardTicket ?: 0)
    }

    /** After a rewarded ad: the tickets it gives; one of them unlocks the episode. */
    fun loadMovieTicket(
        drama: DramaProgress, episode: Int, episodeCount: Int,
        success: (UserInfoDetail) -> Unit, fail: (String) -> Unit
    ) {
        val info = userInfo
        val ep = drama.getEpisode(episode)
        if (info == null || ep == null) {
            fail("")
            return
        }
        val award = info.configInfo?.globalAdAwardTicket ?: 0
        info.currMovieTicket += award
        info.totalMovieTicket += award
        val detail = UserInfoDetail()
        detail.awardMovieTicket = award
        if (info.currMovieTicket > 0) {
            info.currMovieTicket -= 1
            ep.locked = false
            detail.currUnlockEpisodes = arrayListOf(episode)
        }
        detail.currMovieTicket = info.currMovieTicket
        detail.totalMovieTicket = info.totalMovieTicket
        detail.userLevel = info.userLevel
        detail.userExp = info.userExp
        detail.newUser = info.newUser
        success(detail)
    }

    /** True when the user is a member whose membership is still running (server time). */
    fun refreshBalanceNow(callback: (Boolean) -> Unit) {
        val info = userInfo
        val member = info?.memberInfo?.userMemberInfo
        callback(member != null && member.expireTime > info.currTime)
    }

    fun checkLotteryWithdraw(callback: (Boolean) -> Unit) {
        callback((userInfo?.lotteryAndLevelWithdrawVersion ?: 0) > 0)
    }

    fun checkLotteryAndLevelWithdraw(callback: (Boolean, Int) -> Unit) {
        val version = userInfo?.lotteryAndLevelWithdrawVersion ?: 0
        callback(version > 0, version)
    }

    fun fetchConfig(callback: (RedpackResult?) -> Unit) {
        callback(redpackResult)
    }

    fun getCachedDrama(): DramaUserInfo? = userInfo

    fun loadDetail(callback: (DramaUserInfo.BalanceInfo) -> Unit) {
        userInfo?.balanceInfo?.let(callback)
    }

    fun queryLoginState(callback: (Boolean) -> Unit) {
        callback(userInfo != null)
    }

    fun queryVipState(callback: (Boolean) -> Unit) = refreshBalanceNow(callback)

    /**
     * Pays a red packet step: adds its amount to the balance and answers the amount added
     * (null when there is nothing to pay). step -1 = gave up, 0..n = progress step.
     */
    fun loadPrices(redpackId: Int, step: Int, watched: Int, callback: (String?) -> Unit) {
        val balance = userInfo?.balanceInfo
        val redpack = redpackResult?.redpack
        val amount: Double? = when {
            balance == null -> null
            redpack != null && redpack.id == redpackId -> {
                val prices = redpack.progress?.priceList
                if (step > 0 && prices != null && step <= prices.size) prices[step - 1].toDouble() else redpack.amount
            }
            else -> null
        }
        if (amount == null || balance == null) {
            callback(null)
            return
        }
        addBalance(balance, amount)
        callback(BigDecimal.valueOf(amount).stripTrailingZeros().toPlainString())
    }

    /** Amount shown for a red packet price (as money text). */
    fun calculatePrice(price: String, callback: (String) -> Unit) {
        callback(BigDecimal(price).stripTrailingZeros().toPlainString())
    }

    /** Records a rebate earned from an ad worth [amount], then goes on. */
    fun calculateDiscount(amount: String, next: () -> Unit) {
        userInfo?.balanceInfo?.let { addBalance(it, amount.toDoubleOrNull() ?: 0.0) }
        next()
    }

    private fun addBalance(balance: DramaUserInfo.BalanceInfo, amount: Double) {
        balance.balance += amount
        balance.showBalance = BigDecimal.valueOf(balance.balance).stripTrailingZeros().toPlainString()
    }

    /** The episode award for a member: the balance and experience configured per episode. */
    fun loadReceiveAward(drama: DramaProgress, success: (ReceiveAwardData) -> Unit, fail: () -> Unit) {
        val info = userInfo
        val award = info?.configInfo?.episodeBalanceAward ?: 0.0
        if (info == null || award <= 0.0) {
            fail()
            return
        }
        info.balanceInfo?.let { addBalance(it, award) }
        val data = ReceiveAwardData()
        data.awardBalance = award
        data.balance = info.balanceInfo?.balance ?: award
        data.totalBalance = data.balance
        data.userLevel = info.userLevel
        data.userExp = info.userExp
        data.dataCenterInfo = drama
        success(data)
    }

    /** Server time and the user's level. */
    fun fetchTimeAndLevel(callback: (Long, Int) -> Unit) {
        callback(userInfo?.currTime ?: 0L, userInfo?.userLevel ?: 0)
    }

    /** Balance units per yuan shown in the success dialog. */
    fun getRate(callback: (Double) -> Unit) {
        callback(1.0)
    }

    /** The first withdraw offer the user's level/balance may reach, or null. */
    fun submitWithdraw(detail: UserInfoDetail, callback: (DramaUserInfo.WithdrawInfo?) -> Unit) {
        callback(userInfo?.withdrawInfos?.firstOrNull())
    }

    companion object {
        private val INSTANCE by lazy { DramaDataCenter() }

        @JvmStatic
        fun get(): DramaDataCenter = INSTANCE

        @JvmStatic
        fun getInstance(): DramaDataCenter = INSTANCE

        @get:JvmName("instance")
        val instance: DramaDataCenter
            get() = INSTANCE

        /** The data center, under the name some callers use. */
        fun getPrimaryConfig(): DramaDataCenter = INSTANCE
    }
}
