/*
 * Holds at most one TubePage: createContentPage builds it from a KsDramaInfo and keeps it for
 * pause, resume and destroy. Each page event is turned into a new KsDrama and sent to the matching
 * listener. Reward requests go through the interact listener, and its answer is passed back to the
 * page. A second createContentPage replaces the held page without destroying the old one.
 */
package com.syvetor.basis.componentprovider.thridggsdk.drama.ks

import com.kwad.sdk.tube.TubePage

/** Opens a Kuaishou drama in a content page and forwards the page's reports to the app's listeners. */
class KsContentProvider {
    private var page: TubePage? = null

    fun createContentPage(
        info: KsDramaInfo,
        dramaListener: GZKsContentPage.DramaListener,
        playListener: GZKsContentPage.PlayListener,
        interactListener: GZKsContentPage.InteractListener
    ): GZKsContentPage.ContentPage {
        // A missing drama or detail falls back to an empty Detail, so the page still builds with
        // that Detail's default id and total.
        val detail = info.drama?.detail ?: KsDrama.Detail()
        // The total is raised to at least 1: a detail total of 0 gives 1, and 12 stays 12.
        // freeEpisodes is passed through as is.
        val tube = TubePage(detail.id, maxOf(detail.total, 1), info.freeEpisodes, object : TubePage.Listener {
            // Builds a new KsDrama on every callback, so listeners never get the same object
            // twice. allowInteract is the inverse of the episode's locked flag, and episodeCount
            // repeats episodeNumber.
            private fun drama(p: TubePage.Episode) = KsDrama().also { d ->
                d.detail = detail
                d.duration = p.durationMs
                d.info = KsDrama.Info().also {
                    it.episodeIndex = p.index
                    it.episodeNumber = p.total
                    it.duration = p.durationMs
                    it.episodeId = p.id
                    it.allowInteract = !p.locked
                    it.title = detail.title
                    it.episodeCount = p.total
                    it.coverUrl = detail.coverImage
                }
            }

            override fun onLoaded(e: TubePage.Episode) = dramaListener.onDramaLoaded(drama(e))
            override fun onShown(e: TubePage.Episode) = dramaListener.onDramaShown(drama(e))
            override fun onHidden(e: TubePage.Episode) = dramaListener.onDramaHidden(drama(e))
            override fun onDestroyed(e: TubePage.Episode) = dramaListener.onDramaDestroyed(drama(e))
            override fun onRefresh(e: TubePage.Episode) = playListener.onDramaRefresh(drama(e))
            override fun onPause(e: TubePage.Episode) = playListener.onPlayPause(drama(e))
            override fun onResume(e: TubePage.Episode) = playListener.onPlayResume(drama(e))
            // The end of an episode is reported to the play listener as onEpisodeChanged.
            override fun onCompleted(e: TubePage.Episode) = playListener.onEpisodeChanged(drama(e))
            override fun canPlay(e: TubePage.Episode) = interactListener.canInteract(drama(e))
            // The page's granted callback receives (true, 0) on a reward or (false, code) on a
            // failure, and it hears nothing until the interact listener answers.
            override fun askReward(activity: android.app.Activity?, e: TubePage.Episode, granted: (Boolean, Int) -> Unit) {
                interactListener.requestReward(activity, drama(e), object : GZKsContentPage.InteractListener.RewardCallback {
                    override fun onRewarded() = granted(true, 0)
                    override fun onFailed(code: Int) = granted(false, code)
                })
            }
        })
        page = tube
        return object : GZKsContentPage.ContentPage {
            override fun getFragment() = tube.fragment
        }
    }

    /**
     * pause, resume and destroy do nothing while no page is held.
     */
    fun pause() { page?.pause() }

    fun resume() { page?.resume() }

    fun destroy() {
        page?.destroy()
        // Clearing the field makes a later pause, resume or destroy do nothing instead of reaching
        // the destroyed page.
        page = null
    }
}
