/*
 * Keeps one shared DramaOverallWebView overlay, moves it onto whichever activity is in front, and
 * tells its page which screen it sits on. onActivityShown creates or reloads the overlay once the
 * primary config reports a withdraw-tagged name, attaches it, and registers
 * WindowLifecycleCallbacks, which later calls attach for other activities. attachToActivity
 * detaches the overlay, and performAttach adds it to the new content root on the main looper,
 * records the current activity and drains queued page-start work. onPageStart sends the page
 * message at once or queues it while no activity is current or a move is running, and release
 * resets all of this so it can start again.
 */
package com.syvetor.drama.windows

import android.app.Activity
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.JsonUtils
import com.syvetor.basis.componentprovider.ComponentProvider
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.basis.utils.AppContext
import com.syvetor.basis.utils.LogUtils
import com.syvetor.basis.widget.WidgetUtils
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.play.DramaPlayActivity
import com.syvetor.drama.play.EpisodeIndex
import com.syvetor.drama.web.DramaOverallWebView
import com.syvetor.vipgift.StringDecoder
import com.syvetor.web.view.BaseWebView
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper
import org.greenrobot.eventbus.EventBus
import org.json.JSONException
import unnamed.MainThreadPoster
import unnamed.ResultCallback2
import unnamed.WebViewHelper
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicBoolean

class DramaWindowManager : DramaWindowListener {

    /**
     * Built only on first registration, and the same instance is later passed to unregister in
     * release, so both calls refer to one callbacks object.
     */
    private val controller by lazy {
        WindowLifecycleCallbacks(this)
    }

    companion object {
        @JvmField
        val TAG = StringDecoder.decode(
            byteArrayOf(),
            byteArrayOf()
        )
    }

    private var webView: DramaOverallWebView? = null

    /**
     * Holds the localClassName of each activity the overlay was attached to; release does not
     * clear it, so isActivityVisited stays true across releases.
     */
    private val visitedActivityNames = mutableSetOf<String>()
    /**
     * Empty until the first performAttach and again after release; onPageStart treats empty as not
     * attached yet and queues its work.
     */
    private var currentActivityName = ""
    /**
     * Stores the simple class name, not localClassName; performAttach skips its automatic
     * onPageStart for an activity of this class.
     */
    private var firstActivityClassName: String? = null
    override fun rememberFirstActivity(activity: Activity) {
        firstActivityClassName = activity::class.simpleName
    }

    // WindowLifecycleCallbacks re-attaches the overlay to each resumed activity through attach()
    override fun attach(activity: Activity) {
        attachToActivity(activity)
    }

    /**
     * Set at the start of attachToActivity and cleared when performAttach finishes or the overlay
     * is already in place, so it blocks overlapping moves and marks when page loads must wait.
     */
    private val transitionInProgress = AtomicBoolean(false)
    /**
     * Page loads deferred by onPageStart; runPendingTasks runs them after each completed attach.
     */
    private val pendingTasks = CopyOnWriteArrayList<() -> Unit>()

    override fun onActivityShown(activity: Activity) {
        // The name arrives through a callback; for names that are not withdraw-tagged, nothing is
        // created or attached.
        DramaDataCenter.primaryConfig.fetchName { name ->
            if (DramaDataCenter.primaryConfig.isWithdrawTagged(name)) {
                val mainService: IMainService =
                    ComponentProvider.getInstance().getMainService()
                mainService.runTask {
                    // Skips an activity that was destroyed before this task ran, so no view is
                    // built on a dead context.
                    if (activity.isDestroyed) {
                        return@runTask
                    }

                    // The first show builds the overlay with this activity as its context; later
                    // shows keep the same view and reload its page.
                    if (webView == null) {
                        webView = DramaOverallWebView(activity)
                    } else {
                        webView?.reload()
                    }
                    attachToActivity(activity)

                    // Registers the callbacks once; release resets the flag, so a show after
                    // release registers again.
                    if (!lifecycleRegistered) {
                        lifecycleRegistered = true
                        AppContext.getApplication()?.registerActivityLifecycleCallbacks(controller)
                    }
                }
            }
        }
    }

    private fun attachToActivity(activity: Activity) {
        LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()) + activity)

        // 避免同时进行多次挂载
        if (!transitionInProgress.compareAndSet(false, true)) {
            // A call made while another move is pending returns without attaching or queuing this
            // activity.
            return
        }

        // 已挂载在当前页面时不再处理，否则先移除当前视图
        webView?.let {
            val root = activity.findViewById<View>(android.R.id.content)
            // For example, resuming the activity that already holds the overlay finds it as a
            // child of that content root, clears the flag and returns with no re-add and no fade.
            if (root is ViewGroup && it.parent == root) {
                transitionInProgress.set(false)
                return
            }
            // A view can have only one parent, so it must leave the old root before addView; its
            // WebView is paused while detached and resumed in performAttach.
            WidgetUtils.removeFromParent(it)
            it.getWebView()?.onPause()
        }

        // 延迟挂载到页面
        handler.removeCallbacksAndMessages(null)
        // Earlier pending posts were just removed, so only the latest attach runs, about 10 ms
        // later on the main looper; the flag stays set meanwhile, so onPageStart calls in that
        // window are queued.
        handler.postDelayed({
            performAttach(activity)
        }, 10)
    }


    private fun performAttach(activity: Activity) {
        // If the content root is not a ViewGroup, nothing is added, but the activity is still
        // recorded and the flag cleared below.
        val root = activity.findViewById<View>(android.R.id.content)
        if (root is ViewGroup) {
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))

            // 确保视图状态一致
            webView?.overlayVisible = false

            // 添加到根布局
            root.addView(webView)

            // 恢复WebView
            webView?.getWebView()?.onResume()

            // 每次都执行出现动画
            webView?.animate()?.cancel()
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            // Starting from alpha 0 and cancelling the running animation makes each attach fade in
            // from fully transparent instead of continuing an earlier fade.
            webView?.alpha = 0f
            webView?.animate()?.cancel()
            LogUtils.log(TAG, StringDecoder.decode(byteArrayOf(), byteArrayOf()))
            webView?.animate()
                ?.alpha(1f)
                ?.start()
        }

        // 更新状态
        currentActivityName = activity.localClassName
        // For any activity but the first one, onPageStart is called here; currentActivityName is
        // already set but the flag is still true, so the load is queued and then run by
        // runPendingTasks two lines below.
        if (activity::class.simpleName != firstActivityClassName) {

            onPageStart(activity, activity.javaClass.simpleName)
        }
        visitedActivityNames.add(activity.localClassName)
        transitionInProgress.set(false)
        runPendingTasks()

    }

    private var lifecycleRegistered = false
    /**
     * Runs queued tasks in the order they were added, then empties the list.
     */
    private fun runPendingTasks() {
        if (pendingTasks.isNotEmpty()) {
            for (task in pendingTasks) {
                task.invoke()
            }
            pendingTasks.clear()
        }
    }

    /**
     * Compares localClassName, so two instances of the same activity class count as one.
     */
    override fun isActivityVisited(activity: Activity): Boolean {
        return visitedActivityNames.contains(activity.localClassName)
    }

    // 首次加载标记
    private var firstLoad = true

    override fun onPageStart(
        activity: Activity,
        pageName: String
    ) {
        LogUtils.log(
            TAG, StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + pageName + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + transitionInProgress.get() + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + currentActivityName
        )
        // For example, with currentActivityName set and no move running the load happens now;
        // right after release, with the name empty, it waits for the next attach.
        if (currentActivityName.isNotEmpty() && !transitionInProgress.get()) {
            loadPageIfShown(activity, pageName)
        } else {
            pendingTasks.add {
                loadPageIfShown(
                    activity,
                    pageName
                )
            }
        }
    }


    /**
     * Only installs a ready callback; the message is sent once the overlay reports true, and false
     * or null readiness sends nothing.
     */
    private fun loadPageIfShown(
        activity: Activity,
        pageName: String
    ) {
        LogUtils.log(
            TAG,
            StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + pageName + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + currentActivityName + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + webView + StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            ) + webView?.getWebView()
        )
        if (isCurrentActivity(activity)) {
            webView?.setWebCallback(object : ResultCallback2<Boolean>() {
                override fun onResult(ready: Boolean?) {
                    if (ready == true) {
                        // The first ready page gets its message after 200 ms, and firstLoad flips
                        // only after that post runs; release sets it back to true.
                        if (firstLoad) {
                            // 首次加载：延迟执行
                            MainThreadPoster.postDelayed({
                                postJsonMessage(pageName)
                                firstLoad = false
                            }, 200)
                        } else {
                            // 后续加载：立即执行
                            postJsonMessage(pageName)
                        }
                    }
                }
            })
        }
    }

    /**
     * Matches by localClassName, so any instance of the same activity class counts as current.
     */
    private fun isCurrentActivity(activity: Activity): Boolean {
        return currentActivityName == activity.localClassName
    }

    private fun postJsonMessage(pageName: String) {
        if (webView?.getWebView() != null) {
            try {
                val jsonObject: JSONObject = JSONObject()
                jsonObject.put(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), pageName
                )
                // The script URL is a decoded prefix, the JSON object holding the page name, and a
                // closing parenthesis.
                val url: String = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                ) + jsonObject + ")"
                // The null check above is what makes these two non-null assertions hold; the same
                // URL is then reported to the analytics helper.
                webView?.getWebView()!!.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(webView?.getWebView()!!, url)
                logMessage(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    ), jsonObject
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * The empty default lets callers without a payload log just the method label.
     */
    private fun logMessage(
        method: String,
        jsonObject: JSONObject = JSONObject()
    ) {
        LogUtils.log(
            TAG, method + StringDecoder.decode(byteArrayOf(), byteArrayOf()) + JsonUtils.formatJson(
                jsonObject.toJSONString()
            )
        )
    }

    /**
     * Only reloads when the activity is the current one and the overlay has a WebView; otherwise
     * the call is ignored.
     */
    override fun reloadPage(activity: Activity) {
        if (isCurrentActivity(activity) && webView?.getWebView() != null) {
            try {
                val url: String = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                webView?.getWebView()?.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(webView?.getWebView()!!, url)

                logMessage(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Two decoded event types map to EpisodeIndex 0 and 1, posted on the default EventBus only
     * when the current activity name contains DramaPlayActivity's simple name; other types are
     * ignored.
     */
    override fun onDramaEvent(eventType: String) {
        if (eventType == StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        ) {
            if (DramaPlayActivity::class.simpleName?.let { currentActivityName.contains(it) } == true) {
                EventBus.getDefault().post(
                    EpisodeIndex(
                        0
                    )
                )
            }
        } else if (eventType == StringDecoder.decode(
                byteArrayOf(), byteArrayOf()
            )
        ) {
            if (DramaPlayActivity::class.simpleName?.let { currentActivityName.contains(it) } == true) {
                EventBus.getDefault().post(
                    EpisodeIndex(
                        1
                    )
                )
            }
        }
    }

    private val handler by lazy { Handler(Looper.getMainLooper()) }
    /**
     * Resets the overlay, current name, first-load and registration state; visitedActivityNames
     * and firstActivityClassName are kept.
     */
    override fun release() {
        webView?.let { WidgetUtils.removeFromParent(it) }
        webView?.getWebView()?.destroy()
        webView = null
        currentActivityName = ""
        firstLoad = true
        lifecycleRegistered = false
        AppContext.getApplication()?.unregisterActivityLifecycleCallbacks(controller)


    }

    /**
     * Same script load as reloadPage, but with no check on which activity is current.
     */
    override fun reload() {
        if (webView?.getWebView() != null) {
            try {
                val url: String = StringDecoder.decode(
                    byteArrayOf(),
                    byteArrayOf()
                )
                webView?.getWebView()?.loadUrl(url)
                SensorsDataAutoTrackHelper.loadUrl2(webView?.getWebView()!!, url)
                logMessage(
                    StringDecoder.decode(
                        byteArrayOf(),
                        byteArrayOf()
                    )
                )
            } catch (e: JSONException) {
                e.printStackTrace()
            }
        }

    }

    /**
     * Returns true, so the caller treats back as handled, only when the overlay is visible and the
     * script call does not throw; a failed cast or script error returns false.
     */
    override fun handleBack(): Boolean {
        if (webView?.overlayVisible == true) {
            webView?.getWebView()?.let {
                try {
                    WebViewHelper.evaluateScript(
                        it as BaseWebView,
                        StringDecoder.decode(
                            byteArrayOf(),
                            byteArrayOf()
                        )
                    )
                    return true
                } catch (e: Exception) {
                    return false
                }
            }
        }
        return false
    }

}
