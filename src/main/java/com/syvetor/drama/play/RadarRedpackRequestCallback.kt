/*
 * Starts a red-envelope ad through the presenter, using the bean's redpack id and the Int
 * argument, and handles the outcome in a lambda. A null outcome shows a short message and hides it
 * after a delay. A non-null outcome hides loading at once and is passed to the (String?) -> Unit
 * argument. Both paths then post EpisodeIndex(0).
 */
package com.syvetor.drama.play

import com.syvetor.drama.model.RadarRedpackBean
import com.syvetor.vipgift.StringDecoder
import org.greenrobot.eventbus.EventBus
import unnamed.BiCallback
import unnamed.Callback2

/**
 * 雷达红包领取请求：显示加载后通过 presenter 发起请求，并处理返回结果
 */
class RadarRedpackRequestCallback(
    private val dramaPlayActivity: DramaPlayActivity,
    private val radarRedpackBean: RadarRedpackBean
) : BiCallback<Int, (String?) -> Unit, Unit> {
    override fun invoke(p1: Int, p2: (String?) -> Unit) {
        dramaPlayActivity.showLoadingWithAni()
        DramaPlayActivity.getPresenter(dramaPlayActivity).watchRedEnvelopeAd(
            radarRedpackBean.redpackId,
            p1,
            HideLoadingCallback(dramaPlayActivity),
            { errorCode ->
                if (errorCode == null) {
                    // 无结果时显示提示，1 秒后隐藏加载
                    dramaPlayActivity.showLoading(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    // Clearing pending messages first means a second null outcome restarts the
                    // one-second timer, instead of an earlier post hiding the new message early.
                    dramaPlayActivity.loadingV2DialogNoADHandler.removeCallbacksAndMessages(null)
                    dramaPlayActivity.loadingV2DialogNoADHandler
                        .postDelayed({ dramaPlayActivity.hideLoading() }, 1000)
                } else {
                    dramaPlayActivity.hideLoading()
                    // The caller's callback receives the value only after loading is hidden.
                    p2.invoke(errorCode)
                }

                // 每次回调都发送 EpisodeIndex 事件
                EventBus.getDefault().post(EpisodeIndex(0))
            })
    }
}
