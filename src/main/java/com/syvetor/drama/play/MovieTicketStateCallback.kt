/*
 * Chooses which movie-ticket banner to show from a tag string and fills in the withdraw-user
 * banner's text. When isWithdrawTagged accepts the tag, the withdraw-user layout is shown, the
 * common one is made invisible, and the ticket count is fetched. Its callback first writes a text
 * with the current episode index. If more than one unlocked episode is listed, that text is then
 * replaced with a range or a list. Otherwise only the two layouts swap visibility.
 */
package com.syvetor.drama.play

import android.view.View
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.model.UserInfoDetail
import com.syvetor.vipgift.StringDecoder
import unnamed.Callback2

class MovieTicketStateCallback(
    private val dramaPlayActivity: DramaPlayActivity,
    private val episode: DramaProgress.EpisodeInfo,
    private val ticketBalance: UserInfoDetail?
) : Callback2<String?, Unit> {
    override fun invoke(p1: String?) {
        if (DramaDataCenter.getInstance().isWithdrawTagged(p1)) {
            dramaPlayActivity.flUseMovieTicketLotteryAndLevelWithdrawUser.setVisibility(View.VISIBLE)
            // INVISIBLE rather than GONE keeps both layouts' space reserved, so switching between
            // them does not shift the layout.
            dramaPlayActivity.flUseMovieTicketCommonUser.setVisibility(View.INVISIBLE)
            DramaDataCenter.getInstance().fetchMovieTicketCount { count ->
                dramaPlayActivity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(
                    StringDecoder.decode(byteArrayOf(), byteArrayOf()) + episode.episodeIndex
                            + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                )

                // If ticketBalance or its list is null, or the list holds only one episode, the
                // single-episode text set above stays.
                if (ticketBalance != null && ticketBalance.currUnlockEpisodes != null && ticketBalance.currUnlockEpisodes.size > 1) {
                    val unlockList: List<Int?> = ticketBalance.currUnlockEpisodes
                    val first: Int = unlockList[0]!!
                    val last: Int = unlockList[unlockList.size - 1]!!
                    // 解锁集数连续时显示区间，否则逐个列出
                    if (last - first == count - 1) {
                        dramaPlayActivity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + first + "-"
                                    + last + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    } else {
                        var s = ""
                        // Appends the unlocked episode numbers to one string in list order.
                        for (i in unlockList) {
                            if (s != "") {
                                s += ""
                            }
                            s += i
                        }
                        dramaPlayActivity.tvFlUseMovieTicketLotteryAndLevelWithdrawUser.setText(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()) + s
                                    + StringDecoder.decode(byteArrayOf(), byteArrayOf())
                        )
                    }
                }
            }
        } else {
            dramaPlayActivity.flUseMovieTicketLotteryAndLevelWithdrawUser.setVisibility(View.INVISIBLE)
            dramaPlayActivity.flUseMovieTicketCommonUser.setVisibility(View.VISIBLE)
        }
    }
}
