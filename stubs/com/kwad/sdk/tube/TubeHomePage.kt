// Stand-in for the Kuaishou content SDK's drama home ("tube" feed) page: a list fragment holding one plain placeholder drama; a tap on it is reported to the listener.
package com.kwad.sdk.tube

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment

class TubeHomePage(val userId: String?, val freeEpisodes: Int, val pageType: Int, private val listener: Listener) {

    class Drama(val id: Long, val title: String, val total: Int)

    interface Listener {
        fun onDramaClick(drama: Drama)
    }

    val dramas: List<Drama> = listOf(Drama(1L, "Kuaishou drama", 10))

    val fragment: Fragment = PageFragment().also { it.page = this }

    internal fun click(drama: Drama) = listener.onDramaClick(drama)

    class PageFragment : Fragment() {
        var page: TubeHomePage? = null

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
            val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
            page?.let { p ->
                p.dramas.forEach { drama ->
                    list.addView(TextView(inflater.context).apply {
                        text = drama.title
                        tag = drama.id
                        setPadding(32, 32, 32, 32)
                        setOnClickListener { p.click(drama) }
                    })
                }
            }
            return list
        }
    }
}
