package com.syvetor.basis.componentprovider

import android.content.Context
import com.telmeno.core.deviceActivate.DeviceActivateManager
import com.telmeno.core.statistics.StatisticsReporter
import unnamed.AccountManager
import unnamed.AlarmHeartbeat
import unnamed.AlarmSchedulerRegistry
import unnamed.BackgroundExecutor
import unnamed.DeviceIdManager
import unnamed.StatCacheManager

/** Device activation: the device id the device-id module gives (kept or awaited); the channel the activation answer attributed. */
class ActivationService : IActivationService {
    @Volatile
    private var token: String? = null

    override fun activate() = DeviceIdManager.requestDeviceId { token = it }

    override fun getToken(): String? = token

    override fun getChannel(): String? = DeviceActivateManager.getInstance().activateBean?.activityChannel
}

/** The user's task centre: the user's points from the account backend. */
class TaskService : ITaskService {
    override fun start() = AccountManager.getInstance().requestPointsInfo(null)
}

/** App event reports: the statistics reporter over the upload cache (the launch report's flush sends what was cached before consent). */
class ReportService : IReportService {
    override fun init(context: Context) {
        StatisticsReporter.getInstance(context)
    }
}

/** Statistics events: the upload cache, flushed once analytics may start. */
class EventService : IEventService {
    @Volatile
    private var cache: StatCacheManager? = null

    override fun init(context: Context) {
        cache = StatCacheManager.getInstance(context)
    }

    override fun flush() {
        cache?.flush()
    }
}

/** Background work: the app's alarm schedulers, and the heartbeat armed on the background task executor. */
class BackgroundService(private val context: Context) : IBackgroundService {
    override fun start() {
        AlarmSchedulerRegistry.getInstance(context)
        BackgroundExecutor.getInstance().executor.execute(AlarmHeartbeat::start)
    }
}
