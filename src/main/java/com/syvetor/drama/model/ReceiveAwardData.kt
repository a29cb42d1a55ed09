package com.syvetor.drama.model

import com.alibaba.fastjson.annotation.JSONField
import com.syvetor.drama.datacenter.DramaProgress

/** Result of receiving a drama-finish award. */
class ReceiveAwardData {
    @JSONField(name = "userName")
    var userName: String? = null
    @JSONField(name = "userId")
    var userId: String? = null
    @JSONField(name = "awardExp")
    var awardExp: Long = 0
    @JSONField(name = "userExp")
    var userExp: Long = 0
    @JSONField(name = "userLevel")
    var userLevel: Int = 0
    @JSONField(name = "awardBalance")
    var awardBalance: Double = 0.0
    @JSONField(name = "balance")
    var balance: Double = 0.0
    @JSONField(name = "totalBalance")
    var totalBalance: Double = 0.0
    @JSONField(name = "sceneCode")
    var sceneCode: Int = 0
    @JSONField(serialize = false, deserialize = false)
    var dataCenterInfo: DramaProgress? = null

    /** The same drama as [dataCenterInfo]: the presenter sets it under this name, the activity reads the other. */
    @get:JSONField(serialize = false, deserialize = false)
    var dramaItem: DramaProgress?
        get() = dataCenterInfo
        set(value) {
            dataCenterInfo = value
        }
}
