/*
 * Opens an in-app purchase screen through ARouter and reacts when an InnerBuyClosedEvent arrives
 * on the default EventBus. run registers this instance as a subscriber before it navigates, so the
 * close event can reach eventInnerBuyDone. That handler dismisses the unlock dialog, unregisters,
 * refreshes the balance, and then reports success or failure for the held episode to the activity.
 */
package com.syvetor.drama.play

import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.drama.innerbuy.InnerBuyClosedEvent
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class InnerBuyNavigator(private val dramaPlayActivity: DramaPlayActivity, private val episode: DramaProgress.EpisodeInfo) : Runnable {
    override fun run() {
        // The isRegistered check keeps repeated run calls from registering the same subscriber
        // twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                StringDecoder.decode(byteArrayOf(), byteArrayOf())
            )
            .navigation(dramaPlayActivity)
    }

    // 内购页关闭后：关闭解锁弹窗、注销订阅并刷新余额
    @Subscribe
    fun eventInnerBuyDone(event: InnerBuyClosedEvent) {
        dramaPlayActivity.unlockDramaDialog.dismissNoAnimation()
        // Unregistering here means the handler fires once per run; a later close event reaches it
        // only after run registers again.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        DramaDataCenter.getInstance().refreshBalanceNow { p1 ->
            if (p1) {
                dramaPlayActivity.dramaRewardArrived(episode, null)
            } else {
                // On failure an EpisodeIndex(1) event is posted before the failure callback, while
                // the red-packet request flow posts EpisodeIndex(0).
                EventBus.getDefault().post(EpisodeIndex(1))
                dramaPlayActivity.dramaRewardArrivedFail(episode)
            }
            dramaPlayActivity.resumeScanRedPacked()
        }
    }
}
