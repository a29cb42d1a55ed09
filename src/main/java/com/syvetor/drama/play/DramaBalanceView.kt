/*
 * Hosts one of two balance views, chosen once at construction by a DramaDataCenter check, and
 * forwards the BalanceAnimationHost calls to it. While attached to a window, it listens on the
 * default EventBus for DramaEvent and refreshes the chosen child on the main thread.
 */
package com.syvetor.drama.play

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.model.UserInfoDetail
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DramaEvent

internal class DramaBalanceView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs), BalanceAnimationHost {

    /**
     * Null until the level check calls back, so dispatchLayout and refresh calls made before then
     * do nothing.
     */
    private var child: BalanceAnimationHost? = null

    init {
        DramaDataCenter.getInstance().checkLotteryAndLevelWithdraw { levelWithDrawShow, levelType ->
            if (levelWithDrawShow && levelType == 2){
                val view1 = DramaBalanceView2(context)
                child = view1
                addView(view1)
            } else {
                val view1 = DramaBalanceView1(context)
                child = view1
                addView(view1)
            }
        }
    }

    override fun dispatchLayout(
        targetParentView: ViewGroup,
        startLocation: IntArray?,
        endLocation: IntArray?,
        detail: UserInfoDetail
    ) {
        child?.dispatchLayout(targetParentView, startLocation, endLocation, detail);
    }

    override fun refresh() {
        child?.refresh();
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with unregister in onDetachedFromWindow, so events reach this view only while it
        // is attached.
        EventBus.getDefault().register(this)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Any DramaEvent triggers a refresh, whatever it carries.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshBalanceEvent(event: DramaEvent) {
        this.refresh()
    }
}
