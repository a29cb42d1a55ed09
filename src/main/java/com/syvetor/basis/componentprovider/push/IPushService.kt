package com.syvetor.basis.componentprovider.push

import android.app.Application

/** The push component: set up once at app start. */
interface IPushService {
    fun init(application: Application)
}
