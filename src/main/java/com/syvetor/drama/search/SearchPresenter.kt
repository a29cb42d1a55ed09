/*
 * Drives the drama search screen and reports every result to a SearchCallback. It keeps the
 * history of search strings in PrefsStore and loads recommended and matching dramas from
 * DramaDataCenter. History loads run on the io scheduler and are delivered on the Android main
 * thread, while saves and clears are posted to the main thread through MainThreadPoster. Tip
 * lookups and full searches both go through refreshDramaItems, recording a click before the
 * request and an exposure with the result count after it. Two disposables hold the running history
 * load and tip request, and onDestroy disposes both and drops the callback.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.vipgift.StringDecoder
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import unnamed.DramaEventTracker
import unnamed.MainThreadPoster
import unnamed.Presenter
import unnamed.PrefsStore

class SearchPresenter(private var callback: SearchCallback? = null): Presenter {

    /**
     * Overwritten by each loadSearchRecords call, so only the latest history subscription is
     * disposed in onDestroy.
     */
    private var searchDisposable: Disposable? = null
    /**
     * Replaced on each non-blank fetchSearchTips call, which disposes the previous one first, so
     * at most one tip request stays subscribed.
     */
    private var tipDisposable: Disposable? = null

    /**
     * The saved list replaces the whole stored history, and the write happens later on the main
     * thread rather than during this call.
     */
    fun saveSearchRecords(list: List<String>) {
        MainThreadPoster.post {
            persistRecords(list)
        }
    }

    private fun persistRecords(list: List<String>) {
        PrefsStore.saveList(list)
    }

    fun loadSearchRecords() {
        // The emitter only calls onNext and never onComplete, so this subscription stays open
        // until it is disposed.
        searchDisposable = Observable.create { emitter: ObservableEmitter<List<String>> ->
            emitSearchRecords(emitter)
        }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe { list: List<String> ->
                deliverSearchRecords(list)
            }
    }

    private fun emitSearchRecords(emitter: ObservableEmitter<List<String>>) {
        emitter.onNext(PrefsStore.loadList())
    }

    private fun deliverSearchRecords(list: List<String>) {
        callback?.searchRecordListCallback(list)
    }

    fun clearSearchRecords() {
        MainThreadPoster.post {
            clearRecordsInternal()
        }
    }

    private fun clearRecordsInternal() {
        PrefsStore.saveList(emptyList())
    }

    fun loadRecommendedDramas() {
        DramaDataCenter.instance.loadCategories({ list ->
            callback?.allSeeDramaListCallback(list)
        }, { list ->
            callback?.guestYouLikeDramaListCallback(list)
        })
    }

    fun fetchSearchTips(searchText: String) {
        // Cancel the previous tip request before starting a new one
        tipDisposable?.dispose()
        // Blank input, meaning empty or whitespace only, clears the tips without tracking or
        // querying.
        if (searchText.isBlank()) {
            callback?.searchDramaTipCallback(emptyList())
        } else {
            DramaEventTracker.trackClick(searchText, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            tipDisposable = Observable.create { emitter: ObservableEmitter<List<DramaProgress>> ->
                emitDramaSuggestions(searchText, emitter)
            }.subscribe { dramas ->
                deliverDramaTips(searchText, dramas)
            }
        }
    }

    private fun emitDramaSuggestions(searchText: String, emitter: ObservableEmitter<List<DramaProgress>>) {
        DramaDataCenter.instance.refreshDramaItems(searchText) { list ->
            emitter.onNext(list)
        }
    }

    private fun deliverDramaTips(searchText: String, dramas: List<DramaProgress>) {
        DramaEventTracker.trackExposure(searchText, StringDecoder.decode(byteArrayOf(), byteArrayOf()), dramas.size)
        callback?.searchDramaTipCallback(dramas)
    }

    /**
     * searchSource is forwarded to both the click and the exposure tracking calls.
     */
    fun searchDrama(searchKey: String, searchSource: String) {
        if (searchKey.isBlank()) {
            callback?.searchDramaResultCallback(emptyList())
        } else {
            DramaEventTracker.trackClick(searchKey, searchSource)
            DramaDataCenter.instance.refreshDramaItems(searchKey) { list ->
                DramaEventTracker.trackExposure(searchKey, searchSource, list.size)
                callback?.searchDramaResultCallback(list)
            }
        }
    }

    override fun onDestroy() {
        searchDisposable?.dispose()
        tipDisposable?.dispose()
        // With the callback cleared, any result that arrives after destruction becomes a no-op
        // through the safe calls.
        callback = null
    }

    override fun onStart() {}

    override fun onStop() {}
}
