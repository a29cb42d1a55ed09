package com.syvetor.basis.componentprovider

import com.syvetor.basis.componentprovider.thridggsdk.DramaService
import com.syvetor.basis.componentprovider.thridggsdk.drama.ks.KsContentProvider

/** Entry point to the app's component services. */
class ComponentProvider private constructor() {

    /** Kuaishou drama content pages. */
    val ksContentProvider: KsContentProvider by lazy { KsContentProvider() }

    /** Services of the ad/content component. */
    class AdComponent private constructor() {
        private val service by lazy { DramaService() }

        fun getDramaService(): DramaService = service

        companion object {
            private val INSTANCE by lazy { AdComponent() }

            @JvmStatic
            fun getInstance(): AdComponent = INSTANCE
        }
    }

    companion object {
        private val INSTANCE by lazy { ComponentProvider() }

        @JvmStatic
        fun getInstance(): ComponentProvider = INSTANCE

        @get:JvmName("instance")
        val instance: ComponentProvider
            get() = INSTANCE
    }
}
