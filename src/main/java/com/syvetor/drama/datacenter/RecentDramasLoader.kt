/*
 * Collects at most eight progress records matching the center's recommend list, copying each
 * entry's viewing state onto its cached record. The scan runs on the TaskRunner executor, and the
 * result, in recommend-list order, is posted to callback on the main thread.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster
import unnamed.TaskRunner

internal class RecentDramasLoader(
    private val center: DramaDataCenter,
    private val callback: (List<DramaProgress>) -> Unit
) : (List<DramaProgress>) -> Unit {
    override fun invoke(playDramaProgresses: List<DramaProgress>) {
        TaskRunner.getInstance().execute {
            val limitResult = ArrayList<DramaProgress>()
            val historyList = center.getRecommendList()

            if (historyList != null) {
                for (historyEntry in historyList) {
                    // Entries with no cached record are skipped and don't count toward the limit.
                    val cachedProgress = center.findCache(historyEntry.id, playDramaProgresses)

                    if (cachedProgress != null) {
                        val dramaProgress = cachedProgress

                        // Writes go to the record findCache returned, not to a new object.
                        dramaProgress.dpDrama.current = historyEntry.lastViewNo

                        dramaProgress.lastViewNo = historyEntry.lastViewNo
                        dramaProgress.lastViewTime = historyEntry.lastViewTime
                        dramaProgress.unLockEpisodes = historyEntry.unLockEpisodes
                        dramaProgress.finishEpisodes = historyEntry.finishEpisodes
                        dramaProgress.viewOrder = historyEntry.viewOrder

                        limitResult.add(dramaProgress)
                    }

                    // At most 8 recent dramas are handed back
                    if (limitResult.size >= 8) {
                        break
                    }
                }
            }

            // Posted even when the recommend list is null, giving an empty list.
            MainThreadPoster.post {
                callback(limitResult)
            }
        }
    }
}
