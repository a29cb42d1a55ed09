package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.alibaba.android.arouter.facade.template.IProvider
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import com.syvetor.basis.componentprovider.syh.bean.DeviceActivateBean
import com.telmeno.core.debugtools.model.DebugModel
import org.json.JSONObject
import unnamed.ModuleInfo
import unnamed.PendingCallback
import unnamed.PermissionListener

/**
 * Hooks of the main module, called by the launch screen, the main screen and the app lifecycle.
 */
interface IMainBusinessService : IProvider, LifecycleHandler {
    fun interface FragmentCallback {
        fun addFragment(fragment: LayoutBaseFragment)
    }

    /** The launch screen got its intent. */
    fun onLaunchIntent(activity: Activity?, intent: Intent?)

    fun onActivityCreate(activity: Activity?, bundle: Bundle?)

    fun onActivityStart(activity: Activity?)

    fun runWithActivity(activity: Activity?, first: Runnable?, second: Runnable?)

    /** The main screen is up: hand it the launch target. */
    fun dispatchLaunchTarget(activity: Activity?)

    fun isBlocked(): Boolean

    fun applyFullScreenBars(activity: Activity)

    fun applyTransparentStatusBar(activity: Activity)

    fun onStart()

    fun onStop()

    fun onMainPageEnter(activity: Activity?)

    fun isEnabled(): Boolean

    fun getExtraFlag(): Boolean?

    fun isFeatureEnabled(): Boolean

    fun onRefresh()

    /** Asks to open the launch page; true when the service opened it. */
    fun openLaunchPage(): Boolean

    fun isIntercepted(): Boolean

    /** Work to run once the launch page is done. */
    fun getPendingCallback(): PendingCallback?

    fun createModuleFragment(entity: ModuleInfo?): LayoutBaseFragment?

    fun isAllowed(value: String?): Boolean

    fun parseConfig(content: JSONObject?)

    fun checkPermission(listener: PermissionListener?)

    fun addModuleFragment(activity: Activity?, entity: ModuleInfo?, callback: FragmentCallback?)

    fun onStateChange(value: Boolean)

    /** The device activation answered. */
    fun onDeviceActivated(bean: DeviceActivateBean?) {}

    /** The module's entries for the debug panel, if it has any. */
    fun getDebugModel(): DebugModel? = null

    override fun isRouteBlocked(): Boolean = isBlocked()
}
