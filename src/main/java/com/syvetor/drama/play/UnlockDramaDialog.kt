/*
 * Modal dialog offering open, close and member actions for one episode of a drama. show(dramaItem,
 * episode, style) stores its inputs and opens the dialog. style selects one of three layouts. The
 * open and close buttons stash the matching caller runnable and dismiss, and callDismiss runs it
 * afterwards. The member button runs gotoMemberRunnable at once and leaves the dialog open. The
 * title shows a count from DramaDataCenter, and the content text is rebuilt in onStart.
 */
package com.syvetor.drama.play

import android.app.Activity
import android.view.View
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.syvetor.drama.R
import com.syvetor.drama.base.NavBarColor000000Dialog
import com.syvetor.drama.datacenter.DramaDataCenter
import com.syvetor.drama.datacenter.DramaProgress
import com.syvetor.vipgift.StringDecoder
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper

class UnlockDramaDialog(var activity: Activity) : NavBarColor000000Dialog(activity, R.style.drama_common_animation_dialog2)  {

    /**
     * 2 and 3 choose alternative layouts; any other value uses the default one.
     */
    private var style: Int = 1

    /**
     * Action deferred until the dialog has been dismissed; it stays null if no open or close
     * button was tapped.
     */
    private var runnable: Runnable? = null
    var openRunnable: Runnable? = null
    var closeRunnable: Runnable? = null
    var gotoMemberRunnable: Runnable? = null

    private var dramaItem: DramaProgress? = null
    private var episode: DramaProgress.EpisodeInfo? = null

    private val tvUnlockitle by lazy { findViewById<TextView?>(R.id.tv_unlock_title) }
    private val tvTitleContent by lazy { findViewById<TextView?>(R.id.tv_title_content) }
    private val ivLottieAnimationView by lazy { findViewById<LottieAnimationView?>(R.id.iv_lottie_animation_view) }

    override fun getLayoutResource(): Int {
        if (style == 2) return R.layout.gz_drama_un_lock_drama_dialog2
        else if (style == 3) return  R.layout.gz_drama_un_lock_drama_dialog3
        return R.layout.gz_drama_un_lock_drama_dialog
    }

    override fun init() {
        super.init()
        // Back presses and outside touches can't close it, so only the buttons end the dialog.
        setCancelable(false)
        setCanceledOnTouchOutside(false)


        findViewById<View>(R.id.iv_open)?.setOnClickListener {
            runnable = openRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<View>(R.id.iv_close)?.setOnClickListener {
            runnable = closeRunnable
            dismiss()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        findViewById<View>(R.id.iv_member)?.setOnClickListener {
            // Clears any stashed action, so a later dismissal doesn't run open or close.
            runnable = null
            gotoMemberRunnable?.run()
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }
        DramaDataCenter.getInstance().getCount {
            tvUnlockitle?.text = it.toString()
        }
    }

    override fun onStart() {
        super.onStart()
        var dramaId  = dramaItem?.getDramaId()
        // Only ids longer than 8 characters are shortened to their first 7 plus a suffix; a
        // 10-character id keeps 7, and an 8-character id stays whole.
        if(!dramaId.isNullOrEmpty() && dramaId.length > 8){
             dramaId = dramaId.substring(0,7) + StringDecoder.decode(byteArrayOf(), byteArrayOf())
        }
        tvTitleContent?.text = "$dramaId ${episode?.episodeName}"
    }

    fun show(dramaItem: DramaProgress?, episode: DramaProgress.EpisodeInfo?, style: Int) {
        this.dramaItem = dramaItem
        this.episode = episode
        // Stored before show() so getLayoutResource can read the requested style.
        this.style = style
        show()
    }

    override fun callDismiss() {
        super.callDismiss()
        // Runs after the base dismissal logic, so the caller's action sees the dialog already
        // closed.
        runnable?.run()
    }
}
