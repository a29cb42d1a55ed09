/*
 * The boolean queries default so that nothing is blocked or intercepted, the launch page is left
 * to its caller and the extra feature is off. The factory and lookup methods default to null, so a
 * module subclass overrides only the hooks it needs.
 */
package com.syvetor.basis.componentprovider.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.syvetor.basis.base.fragment.LayoutBaseFragment
import org.json.JSONObject
import unnamed.ModuleInfo
import unnamed.PendingCallback
import unnamed.PermissionListener

/**
 * Base of the main module's business service: every hook does nothing until a module overrides it.
 * Permission checks answer "granted" and modules are allowed unless a module says otherwise.
 */
open class SensorMainBusinessService : IMainBusinessService {
    /**
     * init is required by ARouter's IProvider, and this base needs no setup there.
     */
    override fun init(context: Context) {}
    override fun onLaunchIntent(activity: Activity?, intent: Intent?) {}
    override fun onActivityCreate(activity: Activity?, bundle: Bundle?) {}
    override fun onActivityStart(activity: Activity?) {}
    override fun runWithActivity(activity: Activity?, first: Runnable?, second: Runnable?) {}
    override fun dispatchLaunchTarget(activity: Activity?) {}
    /**
     * IMainBusinessService's default isRouteBlocked returns isBlocked, so false here also leaves
     * the relaunch route to the splash open.
     */
    override fun isBlocked(): Boolean = false
    override fun applyFullScreenBars(activity: Activity) {}
    override fun applyTransparentStatusBar(activity: Activity) {}
    override fun onStart() {}
    override fun onStop() {}
    override fun onMainPageEnter(activity: Activity?) {}
    override fun onAppForeground() {}
    override fun onAppBackground() {}
    /**
     * The two flags differ by default: isEnabled is true while isFeatureEnabled is false, so a
     * module turning the feature on overrides the second.
     */
    override fun isEnabled(): Boolean = true
    override fun getExtraFlag(): Boolean? = null
    override fun isFeatureEnabled(): Boolean = false
    override fun onRefresh() {}
    /**
     * False tells the caller that the service did not open the launch page, so the caller still
     * has to handle it.
     */
    override fun openLaunchPage(): Boolean = false
    override fun isIntercepted(): Boolean = false
    /**
     * No work waits for the launch page here, so callers receive null and must handle it.
     */
    override fun getPendingCallback(): PendingCallback? = null
    override fun createModuleFragment(entity: ModuleInfo?): LayoutBaseFragment? = null
    override fun isAllowed(value: String?): Boolean = true
    override fun parseConfig(content: JSONObject?) {}
    /**
     * With a null listener nothing is called. Otherwise the listener is told "granted" at once, on
     * the calling thread.
     */
    override fun checkPermission(listener: PermissionListener?) {
        listener?.onPermissionGranted()
    }
    override fun addModuleFragment(activity: Activity?, entity: ModuleInfo?, callback: IMainBusinessService.FragmentCallback?) {}
    override fun onStateChange(value: Boolean) {}
}
