/*
 * Copies routing arguments from a KSDramaPlayFragment's arguments Bundle into its fields when
 * ARouter injects it. Each value is read under a key returned by StringDecoder.dec, with the
 * field's current value as the fallback, so an absent key leaves the field unchanged.
 */
package com.syvetor.drama.play.ks

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.vipgift.StringDecoder

class `KSDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws for any other target type, and each `!!` below throws if the fragment
        // has no arguments Bundle.
        val substitute: KSDramaPlayFragment = target as KSDramaPlayFragment
        substitute.moduleName = substitute.arguments!!.getString(StringDecoder.dec(byteArrayOf(), byteArrayOf()), substitute.moduleName)
        substitute.moduleOrder = substitute.arguments!!.getInt(StringDecoder.dec(byteArrayOf(), byteArrayOf()), substitute.moduleOrder)
        substitute.searchKeywords = substitute.arguments!!.getString(StringDecoder.dec(byteArrayOf(), byteArrayOf()), substitute.searchKeywords)
        substitute.continueEntrance = substitute.arguments!!.getString(StringDecoder.dec(byteArrayOf(), byteArrayOf()), substitute.continueEntrance)
    }
}
