/*
 * Copies routing arguments into CSJDramaPlayFragment's public fields. inject casts the target,
 * then reads each value from the fragment's arguments Bundle under a key decoded by StringDecoder.
 * If a key is absent, the field keeps its current value as the default.
 */
package com.syvetor.drama.play.csj

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.vipgift.StringDecoder

class `CSJDramaPlayFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val fragment = target as CSJDramaPlayFragment
        // arguments!! throws when the fragment was created without an arguments Bundle.
        fragment.dramaId = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.dramaId)
        fragment.moduleName = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.moduleName)
        fragment.moduleOrder = fragment.arguments!!.getInt(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.moduleOrder)
        fragment.searchKeywords = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.searchKeywords)
        fragment.continueEntrance = fragment.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), fragment.continueEntrance)
    }
}
