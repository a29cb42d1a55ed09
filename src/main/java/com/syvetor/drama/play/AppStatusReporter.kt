/*
 * Sends a TipReporter event with the play activity's current drama, module name, module order and
 * search keywords when the app goes to the background. Returning to the foreground sends nothing.
 */
package com.syvetor.drama.play

import android.app.Activity
import com.blankj.utilcode.util.Utils
import com.syvetor.vipgift.StringDecoder
import unnamed.TipReporter

class AppStatusReporter(
    private val activity: DramaPlayActivity,
) : Utils.OnAppStatusChangedListener {
    override fun onForeground(activity2: Activity?) {
    }

    override fun onBackground(activity: Activity?) {
        // The activity's fields are read when the callback fires, so the event carries whatever
        // drama is set at that moment.
        TipReporter.trackEventType52(
            this.activity.dramaItem,
            this.activity.moduleName,
            this.activity.moduleOrder,
            this.activity.searchKeywords,
            StringDecoder.decode(byteArrayOf(), byteArrayOf()),
        )
    }
}
