/*
 * Rebuilds episode lock and finish state for a fixed list of drama ids and delivers the rebuilt
 * progress records to successCallback on the main thread. For each id, the center finds a record
 * in the given progress list. Episodes 1..total are created with true, and entries from
 * unLockEpisodes and 1..indexUnlock replace them with false-flagged ones. finishEpisodes then sets
 * finished on the resulting list, and each record goes to center.cacheProgress before being
 * collected.
 */
package com.syvetor.drama.datacenter

import unnamed.MainThreadPoster
import unnamed.TaskRunner

internal class DramaProgressLoader(
    private val dramaIds: List<String>,
    private val center: DramaDataCenter,
    private val successCallback: (List<DramaProgress>) -> Unit
) : (List<DramaProgress>) -> Unit {
    /**
     * All work runs on the TaskRunner executor, and successCallback is called only through
     * MainThreadPoster.
     */
    override fun invoke(dramaProgresses: List<DramaProgress>) {
        TaskRunner.getInstance().execute {
            val output = ArrayList<DramaProgress>()
            // Output keeps dramaIds order; ids with no record or no dpDrama are skipped, so the
            // output may be shorter than dramaIds.
            for (dramaId in dramaIds) {
                val cache = center.findCache(dramaId, dramaProgresses)

                if (cache == null || cache.dpDrama == null) {
                    continue
                }

                // A total of zero or less leaves this set empty.
                val allEpisode = sortedSetOf<DramaProgress.EpisodeInfo>()

                for (index in 1..cache.dpDrama.total) {
                    allEpisode.add(DramaProgress.EpisodeInfo.create(index, true))
                }

                val unlockEpisode = sortedSetOf<DramaProgress.EpisodeInfo>()
                val unLockEpisodes = cache.unLockEpisodes

                // Two parts mean an inclusive start..end range and one part a single number; a
                // non-numeric part throws, and that whole entry is dropped.
                unLockEpisodes?.forEach { episode ->
                    val subSplit = episode.split(*emptyArray<String>())

                    if (subSplit.isNotEmpty()) {
                        try {
                            if (subSplit.size > 1) {
                                val startIndex = subSplit[0].toInt()
                                val endIndex = subSplit[1].toInt()

                                for (itemIndex in startIndex..endIndex) {
                                    unlockEpisode.add(
                                        DramaProgress.EpisodeInfo.create(
                                            itemIndex,
                                            false
                                        )
                                    )
                                }
                            } else {
                                unlockEpisode.add(
                                    DramaProgress.EpisodeInfo.create(
                                        subSplit[0].toInt(),
                                        false
                                    )
                                )
                            }
                        } catch (_: Exception) {
                        }
                    }
                }

                for (i in 1..cache.indexUnlock) {
                    unlockEpisode.add(DramaProgress.EpisodeInfo.create(i, false))
                }

                // A sorted set's add keeps an element it already counts as equal, so matching
                // entries are removed first; otherwise the true-flagged ones would stay. Unlocked
                // numbers above total are added as well.
                allEpisode.removeAll(unlockEpisode)
                allEpisode.addAll(unlockEpisode)

                cache.episode = ArrayList(allEpisode)

                // Finish numbers are 1-based, so entry "3" marks cache.episode[2]. A number past
                // the list throws and is swallowed, ending that entry with earlier range episodes
                // already marked.
                cache.finishEpisodes?.forEach { finishEntry ->
                    val finishSplit = finishEntry.split(*emptyArray<String>())

                    if (finishSplit.isNotEmpty()) {
                        try {
                            if (finishSplit.size > 1) {
                                val startIndex = finishSplit[0].toInt()
                                val endIndex = finishSplit[1].toInt()

                                for (finishIndex in startIndex..endIndex) {
                                    val finishedEpisode = cache.episode[finishIndex - 1]

                                    finishedEpisode.finished = true
                                }
                            } else {
                                val finishedEpisode = cache.episode[finishSplit[0].toInt() - 1]

                                finishedEpisode.finished = true
                            }
                        } catch (_: Exception) {
                        }
                    }
                }

                center.cacheProgress(cache)

                output.add(cache)
            }

            // Posted even when output is empty.
            MainThreadPoster.post {
                successCallback(output)
            }
        }
    }
}
