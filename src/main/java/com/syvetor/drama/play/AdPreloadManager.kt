/*
 * Hands out preloaded ad caches and shows ads. checkAdLoadedList reads the registry's valid
 * caches, keeps loadedCaches in step with them by fileName, and gives at most one new cache per
 * run to adLoadCallback, provided its ecpm passes the threshold taken from the cached drama. The
 * flags paused and adShowing make a run return early. adShowing stays set until the completion
 * lambda given to adLoadCallback is run. Checks run on the main looper, either from registry
 * events or from the one delayed checkRunnable. canShowAd takes one entry from loadedCaches, and
 * showAd plays the ad through the single shared AdTipController.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import com.syvetor.basis.componentprovider.syh.AdEventListener
import com.syvetor.basis.componentprovider.syh.bean.AdRequest
import com.syvetor.basis.componentprovider.syh.bean.ValidCache
import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.LogUtils
import com.syvetor.drama.cache.AdTipController
import com.syvetor.drama.cache.CacheRegistry
import com.syvetor.drama.cache.ResourceLoader
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.vipgift.StringDecoder
import unnamed.EcpmThresholdChecker

class AdPreloadManager {

    companion object {
        @JvmField
        val TAG: String = StringDecoder.decode(byteArrayOf(), byteArrayOf())
        /**
         * Lazy singleton, so getInstance and instance always return the same object.
         */
        @get:JvmName("instance")
        val instance by lazy { AdPreloadManager() }
        /**
         * Delay before the fallback check that scheduleCheck posts.
         */
        private const val TIMEOUT_MS: Long = 60_000L

        fun getInstance(): AdPreloadManager = instance
    }

    private var cacheListener: ((ResourceLoader) -> Unit)? = null
    private var paused: Boolean = false
    private var adShowing: Boolean = false

    /**
     * Caches already handed to adLoadCallback, in ValidCache's natural order; first() is the ecpm
     * baseline and canShowAd removes entries from the front.
     */
    private val loadedCaches = sortedSetOf<ValidCache>()
    /** 记录所有已展示的广告 cache，防止重复展示 */
    private val shownCaches = sortedSetOf<ValidCache>()

    /**
     * Main-looper handler, so every posted check runs on the main thread.
     */
    private val handler by lazy { Handler(Looper.getMainLooper()) }

    private val adManager: AdTipController

    /**
     * Builds the one AdRequest, with the application context, that adManager uses for every
     * showAd.
     */
    init {
        val adRequest = AdRequest()
        adRequest.setContext(AppContext.getApplication() as Context)
        adRequest.setPositionId(StringDecoder.decode(byteArrayOf(), byteArrayOf()))

        this.adManager = AdTipController(adRequest)
    }

    /**
     * The listener is created only once, but it is added to the registry on every call. After
     * that, a check runs at once, a fallback is posted, and refreshAll is called so that registry
     * changes start more checks.
     */
    fun registerCacheListener() {
        if (cacheListener == null) {
            this.cacheListener = { it: ResourceLoader ->
                checkAdLoadedList()
            }
        }

        if (cacheListener != null) {
            CacheRegistry.registry.addListener(cacheListener!!)
        }

        adShowing = false
        scheduleCheck()
        CacheRegistry.registry.refreshAll()
    }

    /**
     * Only makes later checks return early; checks already posted stay queued.
     */
    fun pause() {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        paused = true
    }

    fun resume() {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
        paused = false
        // Posts a new check 10 seconds after resuming instead of checking at once.
        handler.postDelayed({
            checkAdLoadedList()
        }, 10_000L)
    }

    private fun scheduleCheck() {
        checkAdLoadedList()
        // Removing the runnable first keeps at most one fallback check pending.
        handler.removeCallbacks(checkRunnable)
        handler.postDelayed(checkRunnable, TIMEOUT_MS)
    }

    /**
     * Lazy, so the same Runnable instance is used every time; removeCallbacks only matches that
     * instance.
     */
    private val checkRunnable: Runnable by lazy {
        Runnable {
            LogUtils.log(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            checkAdLoadedList()
        }
    }

    /**
     * Clears both flags but leaves any posted checks in the handler queue.
     */
    fun unregisterCacheListener() {
        cacheListener?.let {
            CacheRegistry.registry.removeListener(it)
        }

        paused = false
        adShowing = false
    }

    /**
     * Receives loadedCaches itself, not a copy.
     */
    var cacheSetListener: ((Set<ValidCache>) -> Unit)? = null
    /**
     * Arguments are isFirstLoad, the chosen cache and a completion lambda; until that lambda runs,
     * adShowing blocks every check.
     */
    var adLoadCallback: ((Boolean, ValidCache, () -> Unit) -> Unit)? = null
    var cacheSelectedListener: ((ValidCache) -> Unit)? = null

    fun checkAdLoadedList(isFirstLoad: Boolean = false) {
        // Each run cancels the pending fallback; only a completed hand-out reposts it.
        handler.removeCallbacks(checkRunnable)

        if (paused) {
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        if (adShowing) {
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            return
        }

        val validCaches = CacheRegistry.registry.getValidCaches()
        if (validCaches.isNotEmpty()) {
            // Passes the first cache not yet in shownCaches to cacheSelectedListener, at most one
            // per run.
            for (it in validCaches) {
                val resKey = it.fileName
                if (isShown(resKey)) continue

                cacheSelectedListener?.invoke(it)
                break
            }

            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + validCaches)

            val removeCaches =
                sortedSetOf<ValidCache>()
            // Drops loaded entries whose fileName no longer appears among the valid caches.
            for (item in loadedCaches) {
                val stillValid = validCaches.any { it.fileName == item.fileName }
                if (!stillValid) removeCaches.add(item)
            }
            loadedCaches.removeAll(removeCaches)
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadedCaches)
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            for (cache in validCaches) {
                val resKey = cache.fileName
                if (!isLoaded(resKey)) {
                    LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm)

                    // 如果 loadedCaches 已有数据且首个 cache 的 ecpm >= 当前 cache ecpm，停止检查
                    if (loadedCaches.isNotEmpty() && loadedCaches.first().ecpm >= cache.ecpm) {
                        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        break
                    }

                    val userInfo = DramaDataCenter.getInstance().getCachedDrama()
                    if (userInfo == null || !EcpmThresholdChecker.isEcpmQualified(
                            userInfo.highEcpmJudgeList,
                            userInfo.highEcpmComparePre,
                            cache.ecpm.toString()
                        )
                    ) {
                        // A missing cached drama or an ecpm below the threshold skips only this
                        // candidate.
                        continue
                    }

                    LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + cache.ecpm)

                    loadedCaches.add(cache)
                    // Adding the cache to shownCaches stops it from being picked for
                    // cacheSelectedListener again.
                    shownCaches.add(cache)
                    LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + loadedCaches)

                    cacheSetListener?.invoke(loadedCaches)
                    // Set before the callback, so a check started from inside the callback returns
                    // early.
                    adShowing = true
                    adLoadCallback?.invoke(isFirstLoad, cache) {
                        adShowing = false
                        handler.removeCallbacks(checkRunnable)
                        // Once the ad finishes, the next check is posted 10 seconds later.
                        handler.postDelayed(checkRunnable, 10_000)
                    }
                    // Returns before the final cacheSetListener call, so only one cache is handed
                    // out per run.
                    return
                } else {
                    cacheSetListener?.invoke(loadedCaches)
                }
            }
        } else {
            // An empty registry empties loadedCaches, and listeners then get an empty set.
            loadedCaches.clear()
        }

        cacheSetListener?.invoke(loadedCaches)
    }

    private fun isLoaded(resKey: String): Boolean {
        // Matches by fileName, not by set ordering, so two caches with the same fileName count as
        // loaded.
        return loadedCaches.any { it.fileName == resKey }
    }

    private fun isShown(resKey: String): Boolean {
        return shownCaches.any { it.fileName == resKey }
    }

    /**
     * Has a side effect: a true result that comes from loadedCaches removes its first entry. When
     * loadedCaches is empty, the result is true if any valid cache passes the ecpm threshold, and
     * no state changes.
     */
    fun canShowAd(): Boolean {
        val validCaches = CacheRegistry.registry.getValidCaches()
        if (validCaches.isNotEmpty()) {
            val removeCaches =
                sortedSetOf<ValidCache>()
            for (item in loadedCaches) {
                val stillValid = validCaches.any { it.fileName == item.fileName }
                if (!stillValid) removeCaches.add(item)
            }
            loadedCaches.removeAll(removeCaches)
        }

        // With no valid caches the pruning above is skipped, so older loaded entries can still be
        // used here.
        if (loadedCaches.isNotEmpty()) {
            loadedCaches.pollFirst()
            return true
        } else if (validCaches.isNotEmpty()) {
            for (cache in validCaches) {
                val userInfo = DramaDataCenter.getInstance().getCachedDrama()
                if (userInfo != null && EcpmThresholdChecker.isEcpmQualified(
                        userInfo.highEcpmJudgeList,
                        userInfo.highEcpmComparePre,
                        cache.ecpm.toString()
                    )
                ) {
                    return true
                }
            }
        }

        return false
    }

    fun showAd(activity: Activity, validCache: ValidCache, adPosId: Int, taskId: Int, callback: (String?) -> Unit) {
        // Replaces adManager's listener on each call, so only the latest callback is notified.
        adManager.setListener(object : AdEventListener() {
            override fun onAdLoaded() {
                super.onAdLoaded()
                adManager.showWithTitle(
                    activity,
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )
                // Showing an ad runs a check straight away, but it returns early while adShowing
                // is still set.
                checkAdLoadedList()
            }

            override fun onAdFailed(error: String?) {
                super.onAdFailed(error)
                callback.invoke(null)
            }

            override fun onAdClosed() {
                super.onAdClosed()

                // A taskId of 0 is sent as 1, and any other value is sent unchanged; the callback
                // gets the tid returned by loadPrices.
                DramaDataCenter.getInstance().loadPrices(adPosId, if (taskId == 0) 1 else taskId, 1) { tid ->
                    callback.invoke(tid)
                }
            }

        })
        // Starts the load, and onAdLoaded then shows the ad.
        adManager.showAd()
    }
}
