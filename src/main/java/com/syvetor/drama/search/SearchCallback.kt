/*
 * searchRecordListCallback receives strings, every other method receives DramaProgress items, and
 * no parameter is nullable.
 */
package com.syvetor.drama.search

import com.syvetor.drama.datacenter.DramaProgress

/** What SearchPresenter delivers to the search page. */
interface SearchCallback {
    fun searchRecordListCallback(list: List<String>)

    fun guestYouLikeDramaListCallback(list: List<DramaProgress>)

    fun allSeeDramaListCallback(list: List<DramaProgress>)

    fun searchDramaTipCallback(list: List<DramaProgress>)

    fun searchDramaResultCallback(list: List<DramaProgress>)
}
