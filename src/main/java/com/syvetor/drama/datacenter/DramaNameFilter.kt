/*
 * Keeps the progress entries whose drama title contains the search name, case-sensitively, and
 * hands the collected list to the callback through the main-thread poster.
 */
package com.syvetor.drama.datacenter

import unnamed.Callback2
import unnamed.MainThreadPoster

//处理查询剧名
internal class DramaNameFilter(
    private val dramaName: String,
    private val dramaItemResult: MutableList<DramaProgress>,
    private val callback: Callback2<List<DramaProgress>, Unit>,
) : Callback2<List<DramaProgress>, Unit> {
    override fun invoke(list: List<DramaProgress>) {
        for (item in list) {
            // Entries without a drama are skipped.
            item.dpDrama?.let { drama ->
                if (drama.title.contains(dramaName)) {
                    // Matches are appended to the list supplied by the caller, so anything already
                    // in it is kept.
                    dramaItemResult.add(item)
                }
            }
        }
        MainThreadPoster.post {
            callback.invoke(dramaItemResult)
        }
    }
}
