package com.syvetor.drama.windows

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syvetor.basis.base.activity.BaseTitleBarActivity
import com.syvetor.vipgift.StringDecoder

class WindowLifecycleCallbacks(private val overlay: DramaWindowListener) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
    }

    override fun onActivityDestroyed(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (overlay.shouldSkip(activity)) {
            overlay.attach(activity)
            return;
        }
        if (activity is BaseTitleBarActivity) {
            if (activity.javaClass.name.contains(StringDecoder.decode(byteArrayOf(),byteArrayOf()), true)) {
                overlay.attach(activity)
            }
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }
}
