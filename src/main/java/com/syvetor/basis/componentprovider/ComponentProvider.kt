package com.syvetor.basis.componentprovider

import com.syvetor.basis.componentprovider.account.AccountProvider
import com.syvetor.basis.componentprovider.account.AccountService
import com.syvetor.basis.componentprovider.account.UserService
import com.syvetor.basis.componentprovider.content.ContentService
import com.syvetor.basis.componentprovider.device.DeviceService
import com.syvetor.basis.componentprovider.main.IMainBusinessService
import com.syvetor.basis.componentprovider.push.IPushService
import android.app.Application
import com.syvetor.basis.componentprovider.main.IMainService
import com.syvetor.basis.componentprovider.main.LifecycleHandler
import com.syvetor.basis.componentprovider.main.PageConfig
import com.syvetor.basis.componentprovider.main.SensorMainBusinessService
import com.syvetor.basis.componentprovider.syh.ISyhInnerBuyService
import com.syvetor.basis.componentprovider.web.IWebBusinessService
import com.syvetor.basis.pay.InnerBuyService
import com.syvetor.basis.componentprovider.thridggsdk.DramaService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsContentProvider
import unnamed.MainThreadPoster

/**
 * The app's service registry: modules register their services here at start (the Application),
 * callers look them up. Reached as ComponentProvider.get()/getInstance()/instance/DEFAULT.get().
 */
class ComponentProvider private constructor() {

    /** The main module's business hooks (launch, main page, foreground/background). */
    @Volatile
    var mainBusinessService: IMainBusinessService = SensorMainBusinessService()

    /** The in-app purchase service (WeChat Pay / Alipay). */
    @Volatile
    var innerBuyService: ISyhInnerBuyService = InnerBuyService()

    /** The web module's provider: the JavaScript interface that app web views give their pages. */
    @Volatile
    var webBusinessService: IWebBusinessService? = null

    @Volatile
    var activationService: IActivationService = unregistered()

    @Volatile
    var taskService: ITaskService = unregistered()

    @Volatile
    var reportService: IReportService = unregistered()

    @Volatile
    var eventService: IEventService = unregistered()

    @Volatile
    var backgroundService: IBackgroundService = unregistered()

    /** The attributed channel is the one the device activation answered. */
    @Volatile
    var configService: IConfigService = object : IConfigService {
        override fun getChannelId(): String? = activationService.getChannel()
    }

    /** The user's status is the account info, asked of the backend again. */
    @Volatile
    var statusService: IStatusService = object : IStatusService {
        override fun refresh() = getAccountService().refreshUserInfo()
    }

    /** The VIP gift result goes to the main module's state hook (a timeout is no VIP). */
    @Volatile
    var resultCallback: IResultCallback = object : IResultCallback {
        override fun onFinished(isAdFlagHandled: Boolean, isVip: Boolean) = mainBusinessService.onStateChange(isVip)
        override fun onTimeout() = mainBusinessService.onStateChange(false)
    }

    private val mainService: IMainService = object : IMainService {
        override fun runTask(task: () -> Unit) = MainThreadPoster.post { task() }
        override fun post(task: () -> Unit) = MainThreadPoster.postLater { task() }
    }

    private val pageConfig = PageConfig()

    fun getMainService(): IMainService = mainService

    /** App foreground/background goes to the main business service. */
    fun getLifecycleHandler(): LifecycleHandler = mainBusinessService

    fun getPageConfig(): PageConfig = pageConfig

    /** The ad service (ads). */
    fun getAdService(): com.syvetor.basis.componentprovider.ad.IAdProvider =
        com.syvetor.basis.componentprovider.ad.AdComponent.getInstance().getAdProvider()

    /** Cached ads and the ad service (ads). */
    fun getAdComponent(): com.syvetor.basis.componentprovider.ad.AdComponent =
        com.syvetor.basis.componentprovider.ad.AdComponent.getInstance()

    private val initialization = Initialization()

    /** What the app was set up with at start. */
    fun getInitialization(): Initialization = initialization

    class Initialization {
        private val adPosition = AdPosition()

        fun getAdPosition(): AdPosition = adPosition
    }

    /** Ad slot ids the app was set up with. */
    class AdPosition {
        private var goldCoinsAwardTaskCenterLandingPageSlot: String = ""

        fun getRealTimeDramaGoldCoinsAwardTaskCenterLandingPageSlot(): String = goldCoinsAwardTaskCenterLandingPageSlot

        fun setRealTimeDramaGoldCoinsAwardTaskCenterLandingPageSlot(slot: String) {
            goldCoinsAwardTaskCenterLandingPageSlot = slot
        }
    }

    private val accountServiceInstance by lazy { AccountService() }

    /** The account component (sign-in, account info). */
    @get:JvmName("accountServiceValue")
    val accountService: AccountService
        get() = accountServiceInstance

    fun getAccountService(): AccountService = accountServiceInstance

    fun getAccountProvider(): AccountProvider = AccountProvider.getInstance()

    private val userServiceInstance by lazy { UserService() }

    fun getUserService(): UserService = userServiceInstance

    /** The push component; the app registers its push service here (none by default). */
    @Volatile
    private var pushServiceInstance: IPushService = object : IPushService {
        override fun init(application: Application) = Unit
    }

    fun getPushService(): IPushService = pushServiceInstance

    fun setPushService(service: IPushService) {
        pushServiceInstance = service
    }

    private val deviceServiceInstance by lazy { DeviceService() }

    fun getDeviceService(): DeviceService = deviceServiceInstance

    /** Kuaishou drama content pages. */
    val ksContentProvider: KsContentProvider by lazy { KsContentProvider() }

    /** Services of the ad/content component. */
    class AdComponent private constructor() {
        private val service by lazy { DramaService() }

        fun getDramaService(): DramaService = service

        /** The ad service (ads). */
        fun getAdService(): com.syvetor.basis.componentprovider.ad.IAdProvider =
            com.syvetor.basis.componentprovider.ad.AdComponent.getInstance().getAdProvider()

        fun getAdProvider(): com.syvetor.basis.componentprovider.ad.IAdProvider = getAdService()

        private val statisticsService by lazy { com.syvetor.basis.componentprovider.ad.SensorsStatisticsService() }

        /** The CSJ draw-video feed. */
        fun getDrawWidgetService() = com.syvetor.basis.componentprovider.thridggsdk.DrawWidgetService()

        /** The content SDK's news channels and channel fragments (both names). */
        fun getNewsService(): ContentService = ContentService.getInstance()

        fun getContentService(): ContentService = ContentService.getInstance()

        /** The user backend (its base request answers with the device's guid). */
        fun getService(): unnamed.UserApiClient = unnamed.UserApiClient.getInstance()

        /** The app's statistics service the ad SDK events go to (ads). */
        fun getStatisticsService(): com.syvetor.basis.componentprovider.ad.IStatisticsService = statisticsService

        /** The account's user service (the ad SDK refreshes the user's config through it). */
        fun getUserService(): UserService = ComponentProvider.getInstance().getUserService()

        companion object {
            private val INSTANCE by lazy { AdComponent() }

            @JvmStatic
            fun getInstance(): AdComponent = INSTANCE

            @JvmStatic
            fun get(): AdComponent = INSTANCE

            /** The app's service registry. */
            @JvmStatic
            fun getProvider(): ComponentProvider = ComponentProvider.getInstance()

            fun getAccountProvider(): AccountProvider = AccountProvider.getInstance()
        }

        fun getAccountProvider(): AccountProvider = AccountProvider.getInstance()
    }

    companion object {
        private val provider = ComponentProvider()

        @JvmField
        val DEFAULT: Companion = this

        @JvmStatic
        fun get(): ComponentProvider = provider

        @JvmStatic
        fun getInstance(): ComponentProvider = provider

        @get:JvmName("instance")
        val instance: ComponentProvider
            get() = provider
    }
}
