/*
 * Bridges a drama screen to its data and its playback. Detail loads go through the shared
 * DramaDataCenter and come back through the listener. Playback first asks the data center for
 * lottery state, picks a bottom margin from it, then opens the detail view through the ad
 * component's drama service. The lifecycle hooks do nothing, and a null listener silently drops
 * every result.
 */
package com.syvetor.drama.play.csj

import android.content.Context
import com.blankj.utilcode.util.SizeUtils
import com.syvetor.basis.componentprovider.ComponentProvider
import com.syvetor.drama.R
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.util.DimenUtils
import unnamed.Presenter

class CsjDramaPresenter(var listener:DramaDetailListener?):Presenter{

    /**
     * Pixel dimensions are converted to dp once, when the presenter is constructed.
     */
    private val smallMargin = SizeUtils.px2dp(DimenUtils.getDimension(R.dimen.gz_dp_10).toFloat())
    private val mediumMargin = SizeUtils.px2dp(DimenUtils.getDimension(R.dimen.gz_dp_20).toFloat())
    private val largeMargin = SizeUtils.px2dp(DimenUtils.getDimension(R.dimen.gz_dp_62).toFloat())

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    fun loadDramaDetail(dramaId:String){
        DramaDataCenter.getInstance().loadDramaItem(dramaId){
            listener?.requestDramaDetailResult(it)
        }
    }

    fun playDramaItem(context:Context,dramaItem:DramaProgress){
        DramaDataCenter.getInstance().checkLotteryAndLevelWithdraw{ isLotteryOpened, lotteryLevel ->
            // Larger margin when the lottery is open at level 2
            var margin = mediumMargin
            // Example: a closed lottery, or an open one at level 1, keeps mediumMargin.
            if(isLotteryOpened && lotteryLevel==2){
                margin = largeMargin
            }

            ComponentProvider.AdComponent.getInstance().getDramaService().showDramaDetail(context,dramaItem.dpDrama,smallMargin,margin,
                null,listener?.requestDramaDetailOnIGZDPDramaListener(dramaItem),{
                    listener?.requestDramaDetailResultDpWidget(it)
                })
        }
    }

}
