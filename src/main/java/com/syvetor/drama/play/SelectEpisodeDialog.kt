/*
 * Shows a bottom-sheet style dialog for picking an episode of a drama, splitting the episode list
 * into pages of 21 that appear as tabs over a ViewPager2. The layout is filled in init: title,
 * episode count and ticket count. A TabLayoutMediator then ties each page to a tab and restyles it
 * through updateTabTextView. An episode tap dismisses the dialog without animation and passes the
 * episode to onEpisodeClickListener, and a cancel passes null to the same callback. A tap on the
 * ticket area dismisses the dialog, posts an EpisodeIndex event and opens a route once the login
 * observer reports.
 */
package com.syvetor.drama.play

import android.graphics.Color
import android.graphics.Typeface
import android.view.View
import android.view.animation.AnimationSet
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayout.OnTabSelectedListener
import com.google.android.material.tabs.TabLayout.Tab
import com.google.android.material.tabs.TabLayoutMediator
import com.syvetor.basis.base.dialog.AnimationDialog
import com.syvetor.drama.R
import com.syvetor.drama.constant.DramaConstants
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.datacenter.DramaProgress.EpisodeInfo
import com.syvetor.drama.util.ListChunker
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

import org.greenrobot.eventbus.EventBus

import unnamed.Callback2
import unnamed.NoArgSupplier
import unnamed.TransitionAnimations

/**
 * The three callbacks are kept as given and run from UI listeners. onEpisodeClickListener gets
 * either the chosen episode or null when the dialog is cancelled.
 */
class SelectEpisodeDialog constructor(
    val activity: FragmentActivity,
    val dramaItem: DramaProgress,
    var onEpisodeClickListener: Callback2<in EpisodeInfo?, Unit>,
    var onTicketContentClickListener: NoArgSupplier<Unit>,
    var onTabChangeClickListener: NoArgSupplier<Unit>
) : AnimationDialog(activity, R.style.drama_common_animation_dialog) {

    companion object {
        /**
         * Builds the dialog and shows it at once, returning it so the caller can dismiss it later.
         */
        fun show(
            activity: FragmentActivity,
            dramaItem: DramaProgress,
            onEpisodeClickListener: Callback2<in DramaProgress.EpisodeInfo?, Unit>,
            onTicketContentClickListener: NoArgSupplier<Unit>,
            onTabChangeClickListener: NoArgSupplier<Unit>
        ): SelectEpisodeDialog {
            val dialog = SelectEpisodeDialog(
                activity,
                dramaItem,
                onEpisodeClickListener,
                onTicketContentClickListener,
                onTabChangeClickListener
            )
            dialog.show()
            return dialog
        }
    }

    private var tabLayoutMediator: TabLayoutMediator? = null

    override fun getLayoutResource(): Int {
        return R.layout.gz_drama_detail_select_episode_dialog
    }

    /**
     * Wires every view and listener; each findViewById result is null-checked except the tab
     * layout and pager, which the mediator needs and forces with !!.
     */
    override fun init() {
        window?.let {
            BarUtils.setNavBarColor(
                it,
                ContextCompat.getColor(
                    it.context, R.color.color_ffffff
                )
            )
            // The navigation bar is colored white before being hidden, so it matches the sheet if
            // it shows again.
            BarUtils.setNavBarVisibility(it, false)
        }

        val title = findViewById<TextView>(R.id.drama_title)
        val totalEpisodeNum = findViewById<TextView>(R.id.drama_episode_total)
        val ticketCount = findViewById<TextView>(R.id.current_tickect_count)
        val tabLayout = findViewById<TabLayout>(R.id.tab_episode_layout)
        val viewPager: ViewPager2? = findViewById(R.id.tab_episode_view_pager)
        val gTicket: Group? = findViewById(R.id.g_tickect)

        title?.text = dramaItem.dpDrama.title
        totalEpisodeNum?.text = StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ) + dramaItem.getEpisodeCount() + ""

        // The order matters: the dialog closes and the caller is told first, then the EventBus
        // event goes out, and navigation waits for the login observer's value.
        findViewById<View>(R.id.ticket_content)?.setOnClickListener {
            dismiss()
            onTicketContentClickListener.invoke()
            EventBus.getDefault().post(EpisodeIndex(1))
            DramaConstants.observeLoginState {
                ARouter.getInstance()
                    .build(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        )
                    )
                    .withString(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ), it + StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ) + dramaItem.dpDrama.dramaId
                    )
                    .withBoolean(
                        StringDecoder.decode(
                            byteArrayOf(), byteArrayOf()
                        ), true
                    )
                    .navigation()
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        // INVISIBLE rather than GONE keeps the ticket group's space, so the header layout does not
        // shift when tickets are hidden.
        DramaDataCenter.instance.checkLotteryWithdraw {
            if (it) {
                gTicket?.visibility = View.INVISIBLE
            } else {
                gTicket?.visibility = View.VISIBLE
            }
        }

        // Only the lottery ticket count is displayed; the second value from refresh is not used
        // here.
        DramaDataCenter.instance.refresh { lotteryTickets, exchangesTickets ->
            val lotteryTicketCount = lotteryTickets
            ticketCount?.text = lotteryTicketCount.toString() + ""
        }

        // The pages are built from 21-episode slices. The indexing below reads the first and last
        // items, so it assumes each slice is non-empty and in ascending episodeIndex order.
        val slices = ListChunker.chunked(dramaItem.episode, 21)
        val tabs = ArrayList<TabItem>()
        val currentIndex = dramaItem.lastViewNo
        var selectTabPosition = 0
        slices.forEachIndexed { index, list ->
            val listSize = list.size
            val maxEpisode = list[listSize - 1].episodeIndex
            val minEpisode = list[0].episodeIndex
            // A one-episode slice gets a plain title such as "43", others get a range such as
            // "22-42".
            val tabTitle = if (listSize > 1)
                "${minEpisode}-${maxEpisode}"
            else
                "${minEpisode}"
            // Counts the slices that end before the last viewed episode, which gives the tab to
            // open. Example: with episodes 1..50 and lastViewNo 30, the slices end at 21, 42 and
            // 50; only 21 < 30, so tab 1 ("22-42") is selected.
            if (maxEpisode < currentIndex)
                selectTabPosition++
            val page = TabEpisodePageFragment()
            val episodes = ArrayList<EpisodeInfo?>()
            episodes.addAll(list)
            page.episodes = episodes
            page.currentIndex = currentIndex
            // Closes without the out-animation before handing over the episode, so the caller can
            // act on the choice right away.
            page.onItemClickListener = Callback2 {
                dismissNoAnimation()
                onEpisodeClickListener.invoke(it)
            }
            tabs.add(TabItem(tabTitle, page))
        }

        val adapter = EpisodePagerAdapter(activity, tabs)
        viewPager?.adapter = adapter
        // The custom tab view is set before updateTabTextView, which relies on customView being
        // non-null and holding text1 and under_line.
        tabLayoutMediator = TabLayoutMediator(tabLayout!!, viewPager!!, { tab, position ->
            tab.setCustomView(R.layout.gz_drama_detail_select_episode_tab)
            updateTabTextView(tab, position == selectTabPosition)
            tab.text = tabs[position].title
            tab.view.setOnLongClickListener {
                return@setOnLongClickListener true
            }
            tab.view.setOnClickListener {
            }
        })
        tabLayoutMediator?.attach()

        // Deferred until the pager is laid out with its adapter. The selection listener is added
        // only after setCurrentItem, so the initial jump does not invoke onTabChangeClickListener.
        viewPager.post {
            viewPager.setCurrentItem(selectTabPosition)

            tabLayout.addOnTabSelectedListener(object : OnTabSelectedListener {
                override fun onTabSelected(tab: Tab?) {
                    tab?.let {
                        updateTabTextView(it, true)
                    }
                    onTabChangeClickListener.invoke()

                    SensorsDataAutoTrackHelper.trackTabLayoutSelected(this, tab);
                }

                override fun onTabUnselected(tab: Tab?) {
                    tab?.let {
                        updateTabTextView(it, false)
                    }
                }

                override fun onTabReselected(tab: Tab?) {
                }

            })
        }

        // A cancel (back press or outside touch) reports null, so the caller can tell "closed
        // without choosing" from a pick.
        setOnCancelListener {
            onEpisodeClickListener.invoke(null)
        }

    }

    /**
     * 更新 TabView
     */
    private fun updateTabTextView(tab: Tab, isSelect: Boolean) {
        // Selected tabs get bold text and a visible underline. Unselected tabs go back to normal
        // weight, and their underline is set INVISIBLE so the tab keeps its height.
        if (isSelect) {
            val textView =
                tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.VISIBLE
        } else {
            val textView =
                tab.customView!!.findViewById<View>(android.R.id.text1) as TextView
            val underLine = tab.customView!!.findViewById<View>(R.id.under_line)
            textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
            textView.setTextColor(Color.parseColor(StringDecoder.decode(byteArrayOf(), byteArrayOf())))
            underLine.visibility = View.INVISIBLE
        }
    }

    /**
     * Serves the page fragments already built in init by position, rather than creating new ones
     * in createFragment.
     */
    private class EpisodePagerAdapter(
        activity: FragmentActivity,
        var tabs: List<TabItem>
    ) :
        FragmentStateAdapter(activity) {
        override fun createFragment(position: Int): Fragment {
            return getPage(position)
        }

        override fun getItemCount(): Int {
            return tabs.size
        }

        fun getPage(position: Int): TabEpisodePageFragment {
            return tabs[position].fragment
        }

    }

    /**
     * Slides the dialog up from the bottom edge on show; getOutAnimation reverses it.
     */
    override fun getInAnimation(): AnimationSet {
        return TransitionAnimations.createSlideInFromBottom(context)
    }

    override fun getOutAnimation(): AnimationSet {
        return TransitionAnimations.createSlideOutToBottom(context)
    }

    /**
     * Pairs a tab's title with the page fragment shown under it; the tab list's order sets both
     * tab and page positions.
     */
    private class TabItem(
        var title: String,
        var fragment: TabEpisodePageFragment
    )
}
