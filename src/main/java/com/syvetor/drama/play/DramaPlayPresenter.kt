/*
 * Connects a drama playback view to the shared DramaDataCenter. It decides whether a movie ticket
 * can be used, unlocks or awards episodes, and runs rewarded ads for tickets and red packets. Four
 * AdTipController instances are built once in init, two for each ad kind, and a stored counter
 * picks which one each ad call uses. Each ad call sets an AdEventListener on the chosen controller
 * and then calls showAd, so load, reward, error and close events turn into data-center requests
 * and view callbacks. The view is cleared in onDestroy, so later callbacks reach it only through
 * safe calls and then do nothing.
 */
package com.syvetor.drama.play

import com.syvetor.basis.componentprovider.syh.AdEventListener
import com.syvetor.basis.componentprovider.syh.bean.AdRequest
import com.syvetor.drama.cache.AdTipController
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.RedpackResult
import com.syvetor.drama.model.UserInfoDetail
import com.syvetor.vipgift.StringDecoder
import unnamed.Presenter
import unnamed.PrefsStore

/**
 * The view is a nullable var so onDestroy can drop it; callbacks that arrive after that still run
 * but reach no view.
 */
class DramaPlayPresenter(var view: DramaPlayView?) : Presenter {
    /**
     * Holds the last key handled by syncTicketTitle; a different key causes one throwaway
     * controller to be built before the new key is stored here.
     */
    private var lastTicketTitle: String
    /**
     * selectTicketPresenter switches between this controller and the bulk one, so both must be
     * built in init before any ad call.
     */
    private var ticketPresenterDefault: AdTipController
    private var ticketPresenterBulk: AdTipController
    private var lastRedpackTitle: String
    /**
     * selectRedpackPresenter switches between this controller and the advanced one.
     */
    private var redpackPresenterDefault: AdTipController
    private var redpackPresenterAdvanced: AdTipController

    init {
        // Each request takes view?.activity once, at construction, and keeps that context for the
        // life of the presenter.
        ticketPresenterDefault = AdTipController(AdRequest().also {
            it.context = view?.activity
            it.key = StringDecoder.decode(ByteArray(0), ByteArray(0))
        })
        ticketPresenterBulk = AdTipController(AdRequest().also {
            it.context = view?.activity
            it.key = StringDecoder.decode(ByteArray(0), ByteArray(0))
        })
        lastTicketTitle = ByteArray(0).toString(Charsets.UTF_8)
        redpackPresenterDefault = AdTipController(AdRequest().also {
            it.context = view?.activity
            it.key = StringDecoder.decode(ByteArray(0), ByteArray(0))
        })
        redpackPresenterAdvanced = AdTipController(AdRequest().also {
            it.context = view?.activity
            it.key = StringDecoder.decode(ByteArray(0), ByteArray(0))
        })
        lastRedpackTitle = ByteArray(0).toString(Charsets.UTF_8)
    }

    // Policy: pick variant when a counter reaches threshold
    private fun selectTicketPresenter(): AdTipController? {
        val cnt = PrefsStore.getCount(StringDecoder.decode(ByteArray(0), ByteArray(0)))
        // Counts of 0, 1 or 2 return the default controller; a count of 3 or more returns the bulk
        // one.
        return if (cnt >= 3L) ticketPresenterBulk else ticketPresenterDefault
    }

    // Policy: pick variant when a counter reaches threshold
    private fun selectRedpackPresenter(): AdTipController? {
        val cnt = PrefsStore.getCount(StringDecoder.decode(ByteArray(0), ByteArray(0)))
        // A count of 0 keeps the default controller; a count of 1 or more switches to the advanced
        // one.
        return if (cnt >= 1L) redpackPresenterAdvanced else redpackPresenterDefault
    }

    fun checkMovieTicket(
        episode: DramaProgress.EpisodeInfo,
        addMovieTicketSuccessMovieTicketBalanceBean: UserInfoDetail?
    ) {
        // Nothing reaches the view until the asynchronous name lookup calls back.
        DramaDataCenter.getInstance().fetchName { dramaName ->
            if (DramaDataCenter.getInstance().isWithdrawTagged(dramaName)) {
                if (episode.locked) {
                    view?.canNotUserMovieTicket(episode)
                } else {
                    view?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
                }
            } else {
                // Otherwise the balance is refreshed and curr decides: curr 2 allows the ticket,
                // curr 0 refuses it.
                val callback: (Int, Int) -> Unit = { curr, total ->
                    if (curr == -1 || total == -1) {
                        //如果返回异常, 则还是调用
                        if (curr > 0) {
                            // When either value is -1, the same curr > 0 rule still applies: curr
                            // 4 with total -1 allows the ticket, while curr -1 refuses it.
                            view?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
                        } else {
                            view?.canNotUserMovieTicket(episode)
                        }
                    } else if (curr > 0) {
                        view?.canUserMovieTicket(episode, addMovieTicketSuccessMovieTicketBalanceBean)
                    } else {
                        view?.canNotUserMovieTicket(episode)
                    }
                }
                DramaDataCenter.getInstance().refresh(callback)
            }
        }
    }

    fun syncTicketTitle() {
        // The key is taken from the controller the counter selects now, which is the same choice
        // requestTicketAd makes.
        val presenter = selectTicketPresenter() ?: return
        val currentTitle = presenter.adRequest.key ?: return
        // A controller is built and released at once only when the key has changed; repeated calls
        // with the same key do nothing.
        if (lastTicketTitle != currentTitle) {
            val wrapper = AdTipController(AdRequest().also {
                it.context = view?.activity
                it.key = currentTitle
            })
            wrapper.release()
            lastTicketTitle = currentTitle
        }
    }

    fun requestTicketAd(
        dramaProgress: DramaProgress,
        playCursor: Int,
        episodeInfo: DramaProgress.EpisodeInfo,
        onResult: (Boolean) -> Unit
    ) {
        // The listener is set on the shared controller before showAd, replacing any listener from
        // an earlier call.
        val presenter = selectTicketPresenter() ?: return
        presenter.setListener(object : AdEventListener() {

            override fun onError(s: String) {
                super.onError(s)
                // onResult reports only whether the ad loaded: false here, true in onLoaded.
                onResult.invoke(false)
                view?.addMovieTicketError(
                    StringDecoder.decode(ByteArray(0), ByteArray(0)),
                    playCursor,
                    episodeInfo
                )
            }

            override fun onLoaded() {
                super.onLoaded()
                onResult.invoke(true)
                // The ad is shown only after a successful load, on the view's current activity.
                presenter.showWithTitle(
                    view?.activity,
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                )
            }

            override fun onReward() {
                super.onReward()
                val targetIndex = episodeInfo.episodeIndex
                // The unlock is triggered by the reward event, not by close, so closing without a
                // reward unlocks nothing.
                unlockByTicket(dramaProgress, playCursor, targetIndex)
            }

            override fun onClose() {
                super.onClose()
                // After every close, the title sync runs again against whichever controller the
                // counter now selects.
                syncTicketTitle()
            }
        })
        presenter.showAd()
    }

    fun unlockByTicket(dramaItem: DramaProgress, current: Int, unLockCurrent: Int) {
        // A drama with no episode list is sent with a count of 0.
        val episodeCount = dramaItem.episode?.size ?: 0
        DramaDataCenter.getInstance().loadMovieTicket(
            dramaItem,
            unLockCurrent,
            episodeCount,
            { userDetail ->
                userDetail.dataCenterInfo = dramaItem
                // The episode is looked up in both outcomes, so the view gets the same episode on
                // success and on error.
                val episode = dramaItem.getEpisode(unLockCurrent)
                view?.addMovieTicketSuccess(userDetail, current, episode)
            },
            { message ->
                val episode = dramaItem.getEpisode(unLockCurrent)
                view?.addMovieTicketError(message, current, episode)
            }
        )
    }

    fun awardMovieTicket(
        dramaItem: DramaProgress,
        coins: Long,
        current: Int, callbackAd: String, rewardId: String, callbackMovieTicket: Int,
    ) {
        // On success the balance is refreshed, so the view receives the award together with the
        // current and total counts; failure is ignored silently.
        DramaDataCenter.getInstance().fetchPlayInfo(
            dramaItem,
            coins,
            current,
            3,
            callbackAd,
            rewardId,
            callbackMovieTicket,
            { awardMovieTicket: Int ->
                DramaDataCenter.getInstance().refresh { curr, total ->
                    val userInfoDetail = UserInfoDetail()
                    userInfoDetail.awardMovieTicket = awardMovieTicket
                    userInfoDetail.currMovieTicket = curr
                    userInfoDetail.totalMovieTicket = total
                    userInfoDetail.dataCenterInfo = dramaItem
                    // current here is the play position passed in, not the refreshed ticket count.
                    view?.addMovieTicketByOverSuccess(userInfoDetail, current)
                }
            },
            {}
        )
    }

    fun syncRedpackTitle() {
        // Works like syncTicketTitle, but uses the red-packet controller choice and
        // lastRedpackTitle.
        val presenter = selectRedpackPresenter() ?: return
        val currentTitle = presenter.adRequest.key ?: return
        if (lastRedpackTitle != currentTitle) {
            val wrapper = AdTipController(AdRequest().also {
                it.context = view?.activity
                it.key = currentTitle
            })
            wrapper.release()
            lastRedpackTitle = currentTitle
        }
    }

    fun getRedpackText(): String? {
        // Returns null when no controller is chosen or when adInfo has no detail; otherwise it
        // returns detailValue as text.
        val presenter = selectRedpackPresenter() ?: return null
        val info = presenter.adInfo
        return info.detail?.let { "${info.detailValue}" }
    }

    fun watchRedEnvelopeAd(
        dramaId: Int,
        episodeIndex: Int,
        onAdReward: () -> Unit,
        watchRedEnvelopeAdFunction: (String?) -> Unit
    ) {
        // Replaces any listener left on the shared red-packet controller by an earlier call.
        val presenter = selectRedpackPresenter() ?: return
        presenter.setListener(object : AdEventListener() {

            override fun onError(s: String) {
                super.onError(s)
                // An error passes null to the caller, but only while a view is attached.
                if (view != null) watchRedEnvelopeAdFunction.invoke(null)
            }

            override fun onLoaded() {
                super.onLoaded()
                // onAdReward runs at load time, before the ad is shown or any reward is granted.
                onAdReward.invoke()
                presenter.showWithTitle(
                    view?.activity,
                    StringDecoder.decode(ByteArray(0), ByteArray(0))
                )
            }

            override fun onReward() {
                super.onReward()
                // The reward loads prices for this episode and forwards the message, again only
                // while a view is attached.
                DramaDataCenter.getInstance()
                    .loadPrices(dramaId, episodeIndex, 1) { message: String? ->
                        if (view != null) {
                            watchRedEnvelopeAdFunction.invoke(message)
                        }
                    }
            }

            override fun onClose() {
                super.onClose()
                syncRedpackTitle()
            }
        })
        presenter.showAd()
    }

    fun checkRedpackProgress() {
        // The config is fetched only when the withdraw check reports false.
        DramaDataCenter.getInstance().checkLotteryWithdraw { isWithdraw: Boolean ->
            if (!isWithdraw) {
                DramaDataCenter.getInstance()
                    .fetchConfig { lotterySwitch: RedpackResult? ->
                        if (lotterySwitch != null) {
                            // redpack takes priority: when both are present only the progress
                            // variant is applied, and a null result applies nothing.
                            if (lotterySwitch.redpack != null) {
                                view?.applyProgressRedpackBean(lotterySwitch.redpack!!)
                            } else if (lotterySwitch.radarRedpack != null) {
                                view?.applyRadarRedpackBean(lotterySwitch.radarRedpack!!)
                            }
                        }
                    }
            }
        }
    }

    fun receiveAward(dramaItem: DramaProgress, episodeIndex: Int) {
        // Failure is ignored; on success the drama item is attached to the data before it reaches
        // the view with the episode index.
        DramaDataCenter.getInstance().loadReceiveAward(
            dramaItem,
            { receiveAwardData ->
                receiveAwardData.dramaItem = dramaItem
                view?.receiveAwardSuccess(episodeIndex, receiveAwardData)
            },
            {}
        )
    }

    fun requestRedpackAd(onResult: (AdTipController?) -> Unit
    ) {
        // Unlike the other ad flows, this sets no reward or close handlers; it hands the loaded
        // controller back to the caller to use, or null on error.
        val presenter = selectRedpackPresenter() ?: return
        presenter.setListener(object : AdEventListener() {
            override fun onError(s: String) {
                super.onError(s)
                onResult.invoke(null)
            }

            override fun onLoaded() {
                super.onLoaded()
                onResult.invoke(presenter)
            }
        })
        presenter.showAd()
    }

    override fun onResume() {
    }

    override fun onDestroy() {
        // Only the view is dropped; the controllers and their listeners stay, and pending
        // callbacks find the view null.
        view = null
    }

    override fun onCreate() {

    }
}
