/*
 * Feeds an InnerBuyView with carousel dramas, a goods list and payment results. loadCarouselDramas
 * chains three DramaDataCenter calls (summary list, count, drama items) and uses the count to pick
 * one of two ways of building the list. payOrder passes the string returned by InnerBuyManager to
 * startPolling, which calls refreshBalance on every tick until a success or maxCount replies.
 * Payment and polling results are posted through MainThreadPoster. onDestroy nulls callback so
 * that any later result is dropped.
 */
package com.syvetor.drama.innerbuy

import android.app.Activity
import android.text.TextUtils
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.DramaUserInfo
import com.syvetor.drama.util.DramaViewStyler
import com.syvetor.vipgift.StringDecoder
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.MainThreadPoster
import unnamed.Presenter
import unnamed.ResultCallback2
import java.util.concurrent.TimeUnit

class InnerBuyPresenter(
    var callback: InnerBuyView?
) : Presenter {
    val tag = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Current polling stream; startPolling disposes and replaces it, and refreshBalance disposes
     * it when polling ends.
     */
    private var subscription: Disposable? = null
    /**
     * Number of refreshBalance replies received in the current polling run; startPolling resets it
     * to 0.
     */
    private var count = 0
    private val maxCount = 3

    fun loadCarouselDramas() {
        DramaDataCenter.instance.fetchSummaryList { list ->
            if (list.isNullOrEmpty()) {
                callback?.carouselDramasCallback(emptyList(), 0)
                return@fetchSummaryList
            }
            // Only entries with a non-empty id are looked up as dramas; entries without an id are
            // turned into items locally by toDataItem below.
            val recommendIds = arrayListOf<String>()
            for (info in list) {
                if (TextUtils.isEmpty(info.id).not()) {
                    info.id?.let { recommendIds.add(it) }
                }
            }
            DramaDataCenter.instance.fetchCount { count ->
                if (count == 1 && recommendIds.isNotEmpty()) {
                    DramaDataCenter.instance
                        .loadDramaItems(recommendIds) { progressList ->
                            val dramas = arrayListOf<DramaProgress?>()
                            // Walks the summary list rather than progressList, so the carousel
                            // keeps the summary order; an id with no matching progress adds
                            // nothing, so dramas can be shorter than list.
                            for (info in list) {
                                if (TextUtils.isEmpty(info.id)) {
                                    dramas.add(DramaViewStyler.toDataItem(count, info))
                                } else {
                                    if (!progressList.isNullOrEmpty()) {
                                        for (progress in progressList) {
                                            if (progress != null && info.id == progress.dpDrama?.id.toString()) {
                                                dramas.add(progress)
                                                break
                                            }
                                        }
                                    }
                                }
                            }
                            // Pad two items at each end so the carousel can wrap around
                            val dataItems = arrayListOf<DramaProgress?>()
                            val listSize = dramas.size
                            // Example: dramas [A, B, C] becomes [B, C, A, B, C, A, B], with the
                            // original run at indices 2 to size-3; with fewer than two items
                            // nothing is added.
                            if (listSize >= 2) {
                                dataItems.add(dramas[listSize - 2])
                                dataItems.add(dramas[listSize - 1])
                                dataItems.addAll(dramas)
                                dataItems.add(dramas[0])
                                dataItems.add(dramas[1])
                            } else {
                                dataItems.addAll(dramas)
                            }
                            var originCenterId: String = ""
                            var originCenterDramaName: String = ""
                            // The first summary entry flagged center == 1 gives the id and name of
                            // the item the carousel should start on.
                            for (info in list) {
                                if (info.center == 1) {
                                    originCenterId = info.id ?: ""
                                    originCenterDramaName = info.dramaName ?: ""
                                    break
                                }
                            }
                            var centerIndex = 0
                            for (i in 0 until dataItems.size) {
                                val dataItem: DramaProgress = dataItems[i] as DramaProgress
                                // Six or more items means padding is present, so only the middle
                                // copy is searched and the index points at an original item, not a
                                // wrap copy; in the [B, C, A, B, C, A, B] example a center on B
                                // gives 3, not 0.
                                if (dataItems.size >= 6) {
                                    if (i > 1 && i < dataItems.size - 2) {
                                        if (dataItem.getDramaCreateTime()
                                                .toString() == originCenterId || dataItem.getDramaId() == originCenterDramaName
                                        ) {
                                            centerIndex = i
                                            break
                                        }
                                    }
                                } else {
                                    if (dataItem.getDramaCreateTime()
                                            .toString() == originCenterId || dataItem.getDramaId() == originCenterDramaName
                                    ) {
                                        centerIndex = i
                                        break
                                    }
                                }
                            }
                            // If nothing matches, centerIndex stays 0.
                            callback?.carouselDramasCallback(dataItems, centerIndex)
                        }
                } else {
                    // 兜底逻辑
                    val recommendDramas =
                        arrayListOf<DramaUserInfo.DramaConfigInfo.RecommendDrama>()
                    // Same wrap padding as in the detailed branch, applied to the raw summary
                    // entries before toDataList converts them.
                    val listSize = list.size
                    if (listSize >= 2) {
                        recommendDramas.add(list[listSize - 2])
                        recommendDramas.add(list[listSize - 1])
                        recommendDramas.addAll(list)
                        recommendDramas.add(list[0])
                        recommendDramas.add(list[1])
                    } else {
                        recommendDramas.addAll(list)
                    }
                    var centerIndex = 0
                    // With no break, the last center entry inside the searched range wins, unlike
                    // the first-match rule in the detailed branch.
                    for ((i, info) in recommendDramas.withIndex()) {
                        if (recommendDramas.size >= 6) {
                            if (info.center == 1 && i > 1 && i < recommendDramas.size - 2) {
                                centerIndex = i
                            }
                        } else {
                            if (info.center == 1) {
                                centerIndex = i
                            }
                        }
                    }
                    callback?.carouselDramasCallback(
                        DramaViewStyler.toDataList(count, recommendDramas),
                        centerIndex
                    )
                }
            }
        }
    }

    fun loadGoodsList() {
        InnerBuyManager.instance.loadDramaList(object :
            ResultCallback2<MutableList<DramaUserInfo.MemberInfo.MemberGoods>>() {
            override fun onResult(result: MutableList<DramaUserInfo.MemberInfo.MemberGoods>?) {
                // A null result reaches the view as an empty list, so goodsListCallback is never
                // given null.
                if (result == null) {
                    callback?.goodsListCallback(emptyList())
                } else {
                    callback?.goodsListCallback(result)
                }
            }
        })
    }

    fun payOrder(activity: Activity, commodity: String, @ISyhInnerBuyService.PayMode mode: Int) {
        // On success the first callback's string goes to startPolling and later comes back as the
        // commodity in orderWithCommodityCallback; the second callback reports failure with its
        // string straight away.
        InnerBuyManager.instance.payWithInnerBuy(activity,
            commodity,
            mode,
            object : ResultCallback2<String>() {
                override fun onResult(result: String) {
                    startPolling(result)
                }
            },
            object : ResultCallback2<String>() {
                override fun onResult(result: String) {
                    MainThreadPoster.post {
                        callback?.orderWithCommodityCallback(false, result)
                    }
                }
            })
    }

    fun startPolling(commodity: String) {
        // Disposing any earlier stream and resetting count makes a second payment start a fresh
        // run of up to maxCount replies instead of mixing with the old run.
        subscription?.dispose()
        count = 0
        subscription = Observable.interval(500, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(Schedulers.io())
            .subscribe {
                // Each 500 ms tick starts a new refresh even if earlier ones have not replied, so
                // more requests than maxCount can be sent; count tracks replies, not ticks.
                refreshBalance(commodity, it)
            }
    }

    private fun refreshBalance(commodity: String, tick: Long) {
        DramaDataCenter.instance.refreshBalance { result ->
            count++
            if (result || count >= maxCount) {
                subscription?.dispose()
                // callback is read when the posted block runs, so after onDestroy nothing is
                // reported.
                MainThreadPoster.post { callback?.orderWithCommodityCallback(result, commodity) }
            }
        }
    }

    override fun onStart() { }

    override fun onStop() { }

    override fun onDestroy() {
        // Every view call goes through callback?., so nulling it turns later results from loads,
        // payment and polling into no-ops.
        callback = null
    }
}
