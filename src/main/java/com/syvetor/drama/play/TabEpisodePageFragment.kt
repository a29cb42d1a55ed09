/*
 * Shows a drama's episodes as a three-column grid, with the current episode highlighted. Set
 * episodes, currentIndex and onItemClickListener from outside before the view is created, because
 * the grid is only built inside the refreshBalanceNow callback, which reads them then. That
 * callback's boolean is captured as memberUserWhetherItWorks and passed into the adapter with
 * currentIndex. Tapping a cell forwards the matching episode to onItemClickListener. The nested
 * adapter picks each cell's colours and background in a fixed order of checks.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.util.DimenUtils
import com.syvetor.drama.util.GridSpaceItemDecoration
import com.syvetor.vipgift.StringDecoder
import unnamed.Callback2

class TabEpisodePageFragment : LayoutBaseFragment() {

    var episodes: List<DramaProgress.EpisodeInfo?>? = null
    var currentIndex :Int? = null
    /**
     * Set only from the refreshBalanceNow result and copied into the adapter at construction, so
     * later changes here don't reach the cells already built.
     */
    private var memberUserWhetherItWorks: Boolean = false

    override fun layoutResID(): Int {
        return R.layout.gz_fragment_tab_episode_page
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvContent = view.findViewById<RecyclerView>(R.id.rv_content)
        DramaDataCenter.getInstance().refreshBalanceNow{
            this.memberUserWhetherItWorks = it
            // The adapter is created only after the callback fires, so the grid stays empty until
            // then; currentIndex is read at this moment.
            tabEpisodePageAdapter = TabEpisodePageAdapter(currentIndex, memberUserWhetherItWorks)
            tabEpisodePageAdapter?.setNewData(episodes)
            // The first argument, 3, matches the span count of the GridLayoutManager below; the
            // same 8dp size is used for all four spacing values.
            rvContent.addItemDecoration(
                GridSpaceItemDecoration(
                    3,
                    DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_8),
                    DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_8),
                    DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_8),
                    DimenUtils.getDimensionPixelSize(R.dimen.gz_dp_8)
                )
            )
            // position indexes straight into episodes, the same list given to setNewData, so
            // clicks line up with the bound cells.
            tabEpisodePageAdapter?.setOnItemClickListener { _, _, position ->
                onItemClickListener?.invoke(episodes?.get(position))
            }
            rvContent.layoutManager = GridLayoutManager(context, 3)
            rvContent.adapter = tabEpisodePageAdapter
        }
    }

    private var tabEpisodePageAdapter: TabEpisodePageAdapter? = null
    var onItemClickListener: Callback2<DramaProgress.EpisodeInfo?, Unit>? = null

    /**
     * Both constructor values are fixed for this adapter's lifetime, so a new current episode or
     * flag value needs a new adapter.
     */
    class TabEpisodePageAdapter(val currentIndex :Int?, val memberUserWhetherItWorks: Boolean) :
        BaseQuickAdapter<DramaProgress.EpisodeInfo, BaseViewHolder>(R.layout.gz_fragment_tab_episode_page_item) {

        override fun convert(helper: BaseViewHolder, item: DramaProgress.EpisodeInfo?) {
            // A null item returns before any view is touched.
            item?:let {
                return
            }
            item.episodeName?.let { helper.setText(R.id.tv_title, it) }

            when{
                // Checked first, so the current episode keeps its selected background even when
                // the flag is true or the episode is locked.
                item.episodeIndex == currentIndex -> {
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_select_item
                    )
                    helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                }

                // When the flag is true, every non-current episode takes this branch and
                // item.locked is never checked.
                memberUserWhetherItWorks -> {
                    helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_unlock_item
                    )
                }

                item.locked -> {
                    helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_unlock_item
                    )
                }

                else -> {
                    helper.setTextColor(R.id.tv_title, Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
                    helper.setBackgroundRes(
                        R.id.fl_item,
                        R.drawable.gz_fragment_tab_episode_page_unlock_item
                    )
                }
            }
        }
    }
}
