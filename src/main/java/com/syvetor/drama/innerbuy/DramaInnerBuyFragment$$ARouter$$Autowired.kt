/*
 * Fills DramaInnerBuyFragment's activityPageEntry from the fragment's arguments bundle when
 * ARouter injects it.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.vipgift.StringDecoder

class `DramaInnerBuyFragment$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null
    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val instance = target as DramaInnerBuyFragment
        // This throws if the fragment has no arguments; a missing key keeps the current
        // activityPageEntry as the default.
        instance.activityPageEntry = instance.arguments!!.getString(StringDecoder.decode(byteArrayOf(), byteArrayOf()), instance.activityPageEntry)
    }
}
