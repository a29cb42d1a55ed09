/*
 * Builds the module's web addresses and sends the app to them through ARouter, with each address
 * passed as a string extra. Every address is made by joining a host with decoded path parts. Some
 * addresses take their host from selectBaseUrl and the rest from NetworkUtils2.getBaseUrl. All the
 * vals are computed once, in declaration order, when the object is first used. The callback
 * methods ask DramaDataCenter.configCenter for a state and then pass on, or open, one of these
 * addresses from inside that call's callback.
 */
package com.syvetor.drama.constant

import android.app.Activity
import android.text.TextUtils
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.basis.componentprovider.ComponentProvider
import com.syvetor.basis.net.NetworkUtils2
import com.syvetor.basis.utils.AppUtils2
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.web.WindowHolder
import com.syvetor.vipgift.StringDecoder
import unnamed.Callback2
import unnamed.RemoteConfigKeys

object DramaConstants {

    /** The first-commit callers reach the object as DramaConstants.instance. */
    val instance: DramaConstants get() = this

    /**
     * This is the host used outside the test environment; selectBaseUrl chooses between it and
     * alternateBaseUrl.
     */
    val defaultBaseUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    val alternateBaseUrl = StringDecoder.decode(byteArrayOf(), byteArrayOf())
    /**
     * Kotlin initialises these vals from top to bottom, so defaultBaseUrl and alternateBaseUrl
     * must stay above this line. If they moved below it, selectBaseUrl would read them while they
     * are still unset.
     */
    val webRoot = "${selectBaseUrl()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    /**
     * dramaListUrl and dramaDetailUrl end with RemoteConfigKeys.CONFIG_UC_P. The navigate methods
     * then add a decoded part and the current user id after it.
     */
    val dramaListUrl = "${selectBaseUrl()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${RemoteConfigKeys.CONFIG_UC_P}"
    val dramaDetailUrl = "${selectBaseUrl()}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${RemoteConfigKeys.CONFIG_UC_P}"
    /**
     * AppUtils2.getContext() is read when the object is first used. After that the host stays
     * fixed in these vals for the life of the process.
     */
    val rankUrl =
        "${NetworkUtils2.getBaseUrl(AppUtils2.getContext())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    val categoryUrl =
        "${NetworkUtils2.getBaseUrl(AppUtils2.getContext())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    val searchUrl =
        "${NetworkUtils2.getBaseUrl(AppUtils2.getContext())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    val collectUrl =
        "${NetworkUtils2.getBaseUrl(AppUtils2.getContext())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    val historyUrl =
        "${NetworkUtils2.getBaseUrl(AppUtils2.getContext())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    val followUrl =
        "${NetworkUtils2.getBaseUrl(AppUtils2.getContext())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    val noticeUrl =
        "${NetworkUtils2.getBaseUrl(AppUtils2.getContext())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"
    val playUrl =
        "${NetworkUtils2.getBaseUrl(AppUtils2.getContext())}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}"

    /**
     * The id is added exactly as given after playUrl and a decoded part, with no empty check and
     * no encoding.
     */
    fun buildFeedbackUrl(id: String) = "$playUrl${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$id"
    /**
     * The user id is read on each call, so unlike the fixed base parts, the address follows
     * whichever account is active at call time.
     */
    fun buildWebUserUrl() =
        "$webRoot${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${RemoteConfigKeys.CONFIG_UC_P}${StringDecoder.decode(byteArrayOf(), byteArrayOf())}${ComponentProvider.AdComponent.getInstance().getAccountProvider().getUserId()}"

    /**
     * The listener is called from inside the checkLotteryWithdraw callback: it gets categoryUrl
     * when the check gives true and rankUrl otherwise.
     */
    fun observeLoginState(listener: Callback2<String, Unit>) {
        DramaDataCenter.configCenter.checkLotteryWithdraw {
            if (it) {
                listener.invoke(categoryUrl)
            } else {
                listener.invoke(rankUrl)
            }
        }
    }


    /**
     * The result depends on the name that fetchName passes back. With no name, historyUrl opens. A
     * name with hasWithdrawTag opens followUrl. A name with isWithdrawTagged opens
     * WindowHolder.window. Any other name does nothing.
     */
    fun requestLoginRedirect(activity: Activity?) {
        DramaDataCenter.configCenter.fetchName {
            if (it != null) {
                // hasWithdrawTag is tested first, so a name that passes both checks goes to
                // followUrl and never to the window.
                if (DramaDataCenter.configCenter.hasWithdrawTag(it)) {
                    ARouter.getInstance()
                        .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                        .withString(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            followUrl
                        )
                        .withBoolean(
                            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                            true
                        )
                        .navigation()
                } else if (DramaDataCenter.configCenter.isWithdrawTagged(it)) {
                    // When activity is null the window is skipped and nothing else opens.
                    if (activity != null) {
                        WindowHolder.window.open(activity)
                    }
                }
            } else {
                ARouter.getInstance()
                    .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
                    .withString(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        historyUrl
                    )
                    .withBoolean(
                        StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                        true
                    )
                    .navigation()
            }
        }
    }

    fun navigateToPlay(index: String) {
        // For example, index "3" gives noticeUrl, then a decoded part, then "3", while an empty
        // index gives noticeUrl alone.
        val url = if (!TextUtils.isEmpty(index)) {
            "$noticeUrl${StringDecoder.decode(byteArrayOf(), byteArrayOf())}$index"
        } else {
            noticeUrl
        }
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                url
            )
            .withBoolean(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                true
            )
            .navigation()
    }

    /**
     * Unlike the other routes, this one sets two boolean extras, the first false and the second
     * true.
     */
    fun navigateToDramaList() {
        ARouter.getInstance()
            .build(StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            .withString(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()), "$dramaListUrl${
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }${ComponentProvider.AdComponent.getInstance().getAccountProvider().getUserId()}")
            .withBoolean(StringDecoder.decode(
                byteArrayOf(),
                byteArrayOf()
            ), false)
            .withBoolean(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                true
            )
            .navigation()
    }

    /**
     * This builds the same route shape as navigateToDramaList, but starts from dramaDetailUrl.
     */
    fun navigateToDramaDetail() {
        ARouter.getInstance()
            .build(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
            )
            .withString(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                "$dramaDetailUrl${
                    StringDecoder.decode(byteArrayOf(), byteArrayOf())
                }${ComponentProvider.AdComponent.getInstance().getAccountProvider().getUserId()}")
            .withBoolean(
                StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ),
                false
            )
            .withBoolean(
                StringDecoder.decode(byteArrayOf(), byteArrayOf()),
                true
            ).navigation()
    }

    // Picks the base host according to the current network environment.
    private fun selectBaseUrl(): String {
        // It is called only while webRoot, dramaListUrl and dramaDetailUrl are first set, so a
        // later environment change does not alter them.
        return if (NetworkUtils2.isTestEnvironment()) alternateBaseUrl else defaultBaseUrl
    }
}
