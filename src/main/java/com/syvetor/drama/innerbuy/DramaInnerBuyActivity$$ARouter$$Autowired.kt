/*
 * When ARouter calls inject with the target activity, it fills the activity's activityPageEntry
 * from the launching intent's extras. The field's current value is kept when there are no extras
 * or the key is absent. Any target other than DramaInnerBuyActivity makes the cast throw.
 */
package com.syvetor.drama.innerbuy

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.syvetor.vipgift.StringDecoder

// Copies the route extras into DramaInnerBuyActivity's fields
public open class `DramaInnerBuyActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val substitute = target as DramaInnerBuyActivity
        substitute.activityPageEntry = substitute.intent.extras?.getString(StringDecoder.decode(
            byteArrayOf(), byteArrayOf()
        ), substitute.activityPageEntry) ?: substitute.activityPageEntry
    }
}
