package com.syvetor.basis.componentprovider

import android.content.Context
import com.syvetor.basis.utils.LogUtils
import java.lang.reflect.Proxy

/** Device activation with the backend (token and attributed channel once activated). */
interface IActivationService {
    fun activate()

    fun getToken(): String?

    fun getChannel(): String?
}

/** Background tasks of the user (task centre). */
interface ITaskService {
    fun start()
}

/** Reporting of app events to the backend. */
interface IReportService {
    fun init(context: Context)
}

/** Statistics events: set up, and flushed once analytics may start. */
interface IEventService {
    fun init(context: Context)

    fun flush()
}

/** Work that runs while the app is in the background. */
interface IBackgroundService {
    fun start()
}

/** App settings: the channel the install is attributed to (empty for a natural install). */
interface IConfigService {
    fun getChannelId(): String?
}

/** The user's status kept by the app (account, membership), fetched again on refresh. */
interface IStatusService {
    fun refresh()
}

/** Where the VIP gift flow's result reaches the app. */
interface IResultCallback {
    fun onFinished(isAdFlagHandled: Boolean, isVip: Boolean)

    fun onTimeout()
}

/**
 * Stands for a service no module has registered: each call is logged and skipped, and answers
 * null, false or zero.
 */
internal inline fun <reified T> unregistered(): T {
    val type = T::class.java
    return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { proxy, method, args ->
        when (method.name) {
            "toString" -> "unregistered " + type.simpleName
            "hashCode" -> System.identityHashCode(proxy)
            "equals" -> proxy === args?.get(0)
            else -> {
                LogUtils.warn("ComponentProvider", type.simpleName + " not registered, " + method.name + " skipped")
                when (method.returnType) {
                    java.lang.Boolean.TYPE -> false
                    Integer.TYPE -> 0
                    java.lang.Long.TYPE -> 0L
                    java.lang.Float.TYPE -> 0f
                    java.lang.Double.TYPE -> 0.0
                    else -> null
                }
            }
        }
    } as T
}
