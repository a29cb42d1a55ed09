/*
 * Groups the types KsContentProvider works with: ContentPage wraps the page's fragment, and three
 * listeners each receive a KsDrama built for the event.
 */
package com.syvetor.basis.componentprovider.thridggsdk.drama.ks

import android.app.Activity
import androidx.fragment.app.Fragment

/** Listener and page types of the Kuaishou drama content page. */
interface GZKsContentPage {
    interface ContentPage {
        fun getFragment(): Fragment
    }

    interface DramaListener {
        fun onDramaLoaded(drama: KsDrama?)
        fun onDramaShown(drama: KsDrama?)
        fun onDramaHidden(drama: KsDrama?)
        fun onDramaDestroyed(drama: KsDrama?)
    }

    interface PlayListener {
        fun onDramaRefresh(drama: KsDrama?)
        fun onPlayPause(drama: KsDrama?)
        fun onPlayResume(drama: KsDrama?)
        fun onEpisodeChanged(drama: KsDrama?)
        fun onPlayProgress(drama: KsDrama?, current: Int, total: Int)
    }

    interface InteractListener {
        /**
         * KsContentProvider passes this answer to the page as canPlay for the episode.
         */
        fun canInteract(drama: KsDrama?): Boolean
        fun requestReward(activity: Activity?, drama: KsDrama?, callback: RewardCallback?)

        /**
         * KsContentProvider turns onRewarded into granted(true, 0) and onFailed(code) into
         * granted(false, code) for the page.
         */
        interface RewardCallback {
            fun onRewarded()
            fun onFailed(code: Int)
        }
    }
}
