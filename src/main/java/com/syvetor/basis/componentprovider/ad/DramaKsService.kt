/*
 * Builds a Kuaishou drama home page for one user and returns its fragment. When the page reports a
 * picked drama, the drama is copied into a KsDrama and passed on as KsDramaInfo. The companion
 * holds a shared instance that is created on first use.
 */
package com.syvetor.basis.componentprovider.ad

import android.content.Context
import androidx.fragment.app.Fragment
import com.kwad.sdk.tube.TubeHomePage
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDrama
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsDramaInfo

/** Kuaishou drama content: opens the SDK's drama home page for a user; a picked drama goes to [onDramaClick]. */
class DramaKsService {

    class ContentPageResult(val fragment: Fragment?)

    fun openContentPage(
        context: Context?,
        userId: String?,
        unlockCount: Int,
        pageType: Int,
        onDramaClick: (KsDramaInfo?) -> Unit
    ): ContentPageResult {
        /**
         * Only the id, title and total are copied. freeEpisodes is set to the unlockCount given to
         * openContentPage, so the callback sees the free count the page was opened with.
         */
        val page = TubeHomePage(userId, unlockCount, pageType, object : TubeHomePage.Listener {
            override fun onDramaClick(drama: TubeHomePage.Drama) {
                val detail = KsDrama.Detail()
                detail.id = drama.id
                detail.title = drama.title
                detail.total = drama.total
                val ksDrama = KsDrama()
                ksDrama.detail = detail
                onDramaClick(KsDramaInfo(ksDrama).also { it.freeEpisodes = unlockCount })
            }
        })
        /**
         * The result's fragment is nullable, so callers check it before adding it to a screen.
         */
        return ContentPageResult(page.fragment)
    }

    companion object {
        @JvmStatic
        val instance: DramaKsService by lazy { DramaKsService() }
    }
}
